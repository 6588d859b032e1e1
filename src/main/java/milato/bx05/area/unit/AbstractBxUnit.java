package milato.bx05.area.unit;

import java.awt.Color;
import java.awt.Font;

import milato.bx05.Bx5GScreenProfile;
import milato.bx05.message.area.unit.AbstractUnit;
import milato.bx05.message.area.unit.CommonUnit;
import milato.bx05.message.common.UnitType;
import milato.bx05.utils.WordBinary;

import uia.message.DataExFactory;

/**
 * A part of a clock area at (x, y) in the area, drawn in unitColor with the glyphs of its texts.
 * The common units (year, month, day, hour, minute, second, am/pm, week, festival) differ only in
 * their type and texts.
 */
public abstract class AbstractBxUnit {
	private final int x;
	private final int y;
	private final Bx5GScreenProfile profile;
	private Font font;
	private Color unitColor;

	protected AbstractBxUnit(int x, int y, Bx5GScreenProfile profile) {
		this.x = x;
		this.y = y;
		this.profile = profile;
		this.font = new Font("宋体", Font.PLAIN, 12);
		this.unitColor = Color.red;
	}

	/**
	 * A unit read back from a clock area.
	 */
	protected AbstractBxUnit(AbstractUnit unit, int color, Bx5GScreenProfile profile) {
		this(unit.getX(), unit.getY(), profile);
		this.unitColor = profile.decodeColor(color);
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	public Bx5GScreenProfile getProfile() {
		return profile;
	}

	public Font getFont() {
		return font;
	}

	public void setFont(Font font) {
		this.font = font;
	}

	public Color getUnitColor() {
		return unitColor;
	}

	public void setUnitColor(Color unitColor) {
		this.unitColor = unitColor;
	}

	protected abstract UnitType getUnitType();

	/**
	 * The texts whose glyphs the controller draws the unit with.
	 */
	protected abstract String[] getTexts();

	public byte[] generate() {
		CommonUnit unit = new CommonUnit(getUnitType());
		unit.setX(x);
		unit.setY(y);
		unit.setUnitColor(profile.encodeColor(unitColor));
		unit.setFontData(WordBinary.encode(getTexts(), font, profile.isReverseFontData()));
		return serialize(CommonUnit.ID, unit);
	}

	protected byte[] serialize(String layout, AbstractUnit unit) {
		try {
			return DataExFactory.serialize("BXG5FAU", layout, unit, profile.createMessageConst());
		} catch (Exception e) {
			throw new IllegalStateException(layout + " serialize failed", e);
		}
	}

	protected static final String[] DIGITS = { "0", "1", "2", "3", "4", "5", "6", "7", "8", "9" };
}
