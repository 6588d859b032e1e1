package milato.bx06.area.unit;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;

import milato.bx06.Bx6GScreenProfile;
import milato.bx06.file.ProgramDataBxFile;
import milato.bx06.message.area.unit.CommonUnit;
import milato.bx06.message.common.UnitType;
import milato.bx06.utils.WordBinary;

import uia.message.DataExFactory;

/**
 * Clock unit that shows today's festival; the controller picks the name from the glyphs written
 * to the program data, in the order of FESTIVALS.
 */
public class FestivalBxUnit {

	public static final String[] FESTIVALS = { "元旦", "春节", "元宵节", "清明节", "劳动节", "端午节", "中秋节", "国庆节" };

	private final int x;
	private final int y;
	private final Bx6GScreenProfile screenProfile;
	private Font font;
	private Color unitColor;

	public FestivalBxUnit(int x, int y, Bx6GScreenProfile screenProfile) {
		this.x = x;
		this.y = y;
		this.screenProfile = screenProfile;
		this.font = new Font("宋体", Font.PLAIN, 12);
		this.unitColor = Color.red;
	}

	public void setFont(Font font) {
		this.font = font;
	}

	public void setUnitColor(Color unitColor) {
		this.unitColor = unitColor;
	}

	/**
	 * The unit's layout (unit.CommonUnit); the festival glyphs go to the program data.
	 */
	public byte[] generate(ProgramDataBxFile pd) {
		byte[] glyphs = WordBinary.encode(FESTIVALS, font, screenProfile.isReverseFontData()).getFull();
		CommonUnit unit = new CommonUnit(UnitType.FESTIVAL);
		unit.setX(x);
		unit.setY(y);
		unit.setUnitColor(screenProfile.encodeColor(unitColor));
		unit.setDataOffset(pd.getCurrentOffset());
		unit.setDataLen(glyphs.length);
		pd.add(glyphs);
		try {
			return DataExFactory.serialize("BXG6FAU", CommonUnit.ID, unit, screenProfile.createMessageContext());
		} catch (Exception e) {
			throw new IllegalStateException("CommonUnit serialize failed", e);
		}
	}

	/**
	 * Draws the first festival name at the unit's place in an area at (areaX, areaY).
	 */
	public void preview(Graphics2D graphics, int areaX, int areaY) {
		graphics.setFont(font);
		graphics.setColor(unitColor);
		graphics.drawString(FESTIVALS[0], areaX + x, areaY + y + graphics.getFontMetrics().getAscent());
	}
}
