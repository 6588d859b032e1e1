/*
 * Builds a single message page from an image file. The file is encoded directly into the area's
 * inner box, which is the size minus two frame unit widths, at x shifted by one frame unit. An
 * IOException is swallowed, so that area simply gets no page from this object.
 */
package milato.bx05.area.page;

import java.io.File;
import java.io.IOException;

import milato.bx05.Bx5GScreenProfile;
import milato.bx05.message.area.AreaPage;
import milato.bx05.message.area.TextCaptionArea;
import milato.bx05.utils.ImageBinary;

public class ImageFileBxPage extends BxPage 
{
	private String filePath;

	public ImageFileBxPage(String filePath)
	{
		this.filePath = filePath;
	}
	
	public String getFilePath()
	{
		return filePath;
	}

	@Override
	protected byte getPageStyle() 
	{
		return 0;
	}

	@Override
	public void accept(TextCaptionArea area, Bx5GScreenProfile profile) 
	{
		try
		{
			// The file is read only here, at accept time, so its contents are taken as they are
			// when the message is built.
			byte[] pd=ImageBinary.encode(new File(this.filePath),
					area.getX()+area.getFrameSetting().getUnitWidth(),
					area.getWidth()-area.getFrameSetting().getUnitWidth()*2,
					area.getHeight()-area.getFrameSetting().getUnitWidth()*2, 
					profile.getColorType(),
					profile.getMatrixType());
			AreaPage page=this.createAreaPage(area);
			page.setPageData(pd);
			area.getPages().add(page);
		}
		catch(IOException ex)
		{
		}
	}
	
}
