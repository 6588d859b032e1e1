package milato.bx06.area.page;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

import milato.bx06.Bx6GScreenProfile;
import milato.bx06.area.AbstractTextCaptionBxArea;
import milato.bx06.file.ProgramDataBxFile;
import milato.bx06.message.area.AbstractTextCaptionArea;
import milato.bx06.message.area.AreaPage;
import milato.bx06.utils.ImageBinary;

/**
 * A page showing a picture file, stretched to the area inside its frame.
 */
public class ImageFileBxPage extends BxPage {
	private final String path;

	public ImageFileBxPage(String path) {
		this.path = path;
	}

	@Override
	protected byte getPageStyle() {
		return 1;
	}

	@Override
	public void accept(AbstractTextCaptionArea area, Bx6GScreenProfile sp, ProgramDataBxFile pd) {
		int unitWidth = area.getFrameSetting().getUnitWidth();
		BufferedImage image = scaled(area.getWidth() - 2 * unitWidth, area.getHeight() - 2 * unitWidth);
		byte[] data = ImageBinary.encode(image, area.getX() + unitWidth, sp.getColorType(), sp.getMatrixType(),
				sp.getGamma());
		AreaPage page = createAreaPage(area);
		page.setDataOffset(pd.getCurrentOffset());
		page.setDataLen(data.length);
		area.getPages().add(page);
		pd.add(data);
	}

	@Override
	public void preview(AbstractTextCaptionBxArea area, Graphics2D g2d) {
		int unitWidth = area.getFrameSetting().getDisplayFlag() == 0 ? 0 : area.getFrameSetting().getUnitWidth();
		g2d.drawImage(scaled(area.getWidth() - 2 * unitWidth, area.getHeight() - 2 * unitWidth),
				area.getX() + unitWidth, area.getY() + unitWidth, null);
	}

	private BufferedImage scaled(int width, int height) {
		BufferedImage source;
		try {
			source = ImageIO.read(new File(path));
		} catch (IOException e) {
			throw new IllegalStateException("read " + path + " failed", e);
		}
		if (source == null) {
			throw new IllegalStateException(path + " is no picture");
		}
		BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = image.createGraphics();
		g.setColor(Color.black);
		g.fillRect(0, 0, width, height);
		g.drawImage(source.getScaledInstance(width, height, Image.SCALE_DEFAULT), 0, 0, null);
		g.dispose();
		return image;
	}
}
