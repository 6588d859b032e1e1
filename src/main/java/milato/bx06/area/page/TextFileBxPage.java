package milato.bx06.area.page;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import milato.bx06.Bx6GScreenProfile;
import milato.bx06.area.AbstractTextCaptionBxArea;
import milato.bx06.file.ProgramDataBxFile;
import milato.bx06.message.area.AbstractTextCaptionArea;

/**
 * A text page whose text is read (UTF-8) from a file each time the page is rendered.
 */
public class TextFileBxPage extends TextBxPage {
	private final String path;

	public TextFileBxPage(String path, Font font, Color foreground, Color background) {
		super("", font, foreground, background);
		this.path = path;
	}

	@Override
	public void accept(AbstractTextCaptionArea area, Bx6GScreenProfile sp, ProgramDataBxFile pd) {
		setText(read());
		super.accept(area, sp, pd);
	}

	@Override
	public void preview(AbstractTextCaptionBxArea area, Graphics2D g2d) {
		setText(read());
		super.preview(area, g2d);
	}

	private String read() {
		try {
			return new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8);
		} catch (IOException e) {
			throw new IllegalStateException("read " + path + " failed", e);
		}
	}
}
