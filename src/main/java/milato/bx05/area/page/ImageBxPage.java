/*
 * Turns a list of buffered images into one message page each. accept() scales every image to the
 * area's inner size, encodes it at the inner x position with the profile's color and matrix types,
 * and appends a page. An empty list adds no pages, and preview draws nothing.
 */
package milato.bx05.area.page;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;

import milato.bx05.Bx5GScreenProfile;
import milato.bx05.area.TextCaptionBxArea;
import milato.bx05.message.area.AreaPage;
import milato.bx05.message.area.TextCaptionArea;
import milato.bx05.utils.ImageBinary;

public class ImageBxPage extends BxPage 
{
	private ArrayList<BufferedImage> images;

	public ImageBxPage()
	{
		this.images=new ArrayList<BufferedImage>();
	}
	

	public void addImage(BufferedImage img)
	{
		this.images.add(img);
	}
	
	public void clearImages()
	{
		this.images.clear();
	}

	@Override
	protected byte getPageStyle() 
	{
		return 0;
	}

	@Override
	public void preview(TextCaptionBxArea area, Graphics2D d) 
	{
	}

	@Override
	public void accept(TextCaptionArea area, Bx5GScreenProfile profile) 
	{
		// The inner box loses one frame unit on each side. For example, a 64×32 area with unit
		// width 1 scales images to 62×30 and encodes them at x+1.
		int x=area.getX()+area.getFrameSetting().getUnitWidth();
		int w=area.getWidth()-area.getFrameSetting().getUnitWidth()*2;
		int h=area.getHeight()-area.getFrameSetting().getUnitWidth()*2;
		for(BufferedImage m:this.images)
		{
			BufferedImage scalem=ImageBinary.scale(m, w, h);
			byte[] pd=ImageBinary.encode(scalem,
					x,
					profile.getColorType(),
					profile.getMatrixType());
			AreaPage page=this.createAreaPage(area);
			page.setPageData(pd);
			area.getPages().add(page);
		}
	}
}
