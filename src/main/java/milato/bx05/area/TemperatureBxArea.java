/*
 * Holds the settings for an area that shows a temperature reading and converts them to and from
 * the TemperatureArea message. The message constructor reads the byte codes back into enums,
 * booleans and colors, and generate() writes them out again. generate() also renders a glyph table
 * of digits, signs and the unit letter through WordBinary and serializes the result with
 * DataExFactory. The two directions use the same byte codes and the same profile color coding, so
 * a change on one side must be matched on the other.
 */
package milato.bx05.area;

import java.awt.Color;

import milato.bx05.Bx5GException;
import milato.bx05.Bx5GScreenProfile;
import milato.bx05.message.area.TemperatureArea;
import milato.bx05.utils.WordBinary;

import uia.message.DataExFactory;

public final class TemperatureBxArea extends BxArea 
{
	/**
	 * Sensor codes are written unchanged into the message's sensor type byte; DS18B20 (0) is the
	 * default.
	 */
	public static byte SENSOR_DS18B20=0;
	public static byte SENSOR_SHT1_SERIES=1;
	
	/**
	 * The unit shown after the number: generate writes C as 0 and F as 1, and picks the glyph
	 * table ending in the matching letter.
	 */
	public static enum DisplayType
	{
		C,
		F
	}
	
	/**
	 * Optional text rendered as the last glyph entry; when it is null, generate turns the static
	 * text option off.
	 */
	private String staticText;
	private byte sensorType;
	private DisplayType displayType;
	/**
	 * True is written as temperature mode 1 and false as 0; the message constructor reads only
	 * mode 1 as true.
	 */
	private boolean fractionalPart;
	/**
	 * P is written as correction polarity 0 and any other value as 1; the message constructor maps
	 * 0 back to P and every other code to N.
	 */
	private PolarType correctionPolar;
	private byte correction;
	/**
	 * Threshold polarity and value pass to and from the message as raw bytes, with no range check.
	 */
	private byte threshPolar;
	private byte thresh;
	private Color color;
	/**
	 * Sent as the message's error color field; it is red by default.
	 */
	private Color oocColor;
	
	
	public TemperatureBxArea(int x, int y, int width, int height,
			Bx5GScreenProfile profile) 
	{
		super(x, y, width, height, profile);
		
		sensorType=SENSOR_DS18B20;//默认DS18B20传感器。
		displayType=DisplayType.C;//默认摄氏度
		correctionPolar=PolarType.P;//默认正向矫正正数。
		this.color=Color.white;//默认白色
		this.oocColor=Color.red;//默认红色。
	}

	/**
	 * Rebuilds the settings from a received TemperatureArea by reversing the byte codes that
	 * generate writes. Colors go through the profile's decodeColor, so the same profile should
	 * encode them again.
	 */
	public TemperatureBxArea(TemperatureArea area,Bx5GScreenProfile profile)
	{
		super(area.getX(),area.getY(),area.getWidth(),area.getHeight(),profile);
		setAreaFrame(area.getFrameSetting());
		this.sensorType=area.getSensorType();
		this.displayType=area.getTemperatureUnit()==0?DisplayType.C:DisplayType.F;
		this.fractionalPart=area.getTemperatureMode()==1;
		this.correction=area.getCorrection();
		this.correctionPolar=area.getCorrectionPolar()==0?PolarType.P:PolarType.N;
		this.threshPolar=area.getThreshPolar();
		this.thresh=area.getThresh();
		this.color=this.getScreenProfile().decodeColor(area.getColor());
		this.oocColor=this.getScreenProfile().decodeColor(area.getErrColor());
	}
	
	public byte getSensorType()
	{
		return this.sensorType;
	}
	
	public void setSensorType(byte sensorType)
	{
		this.sensorType=sensorType;
	}

	public DisplayType getDisplayType() 
	{
		return displayType;
	}

	public void setDisplayType(DisplayType displayType)
	{
		this.displayType = displayType;
	}

	public boolean isFractionalPart() 
	{
		return fractionalPart;
	}

	public void setFractionalPart(boolean fractionalPart) 
	{
		this.fractionalPart = fractionalPart;
	}

	public PolarType getCorrectionPolar()
	{
		return correctionPolar;
	}

	public void setCorrectionPolar(PolarType correctionPolar)
	{
		this.correctionPolar = correctionPolar;
	}

	public byte getCorrection()
	{
		return correction;
	}

	public void setCorrection(byte correction)
	{
		this.correction = correction;
	}

	public byte getThreshPolar() 
	{
		return threshPolar;
	}

	public void setThreshPolar(byte threshPolar) 
	{
		this.threshPolar = threshPolar;
	}

	public byte getThresh() 
	{
		return thresh;
	}

	public void setThresh(byte thresh) 
	{
		this.thresh = thresh;
	}

	public Color getColor()
	{
		return color;
	}

	public void setColor(Color color)
	{
		this.color = color;
	}

	public Color getOocColor() 
	{
		return oocColor;
	}

	public void setOocColor(Color oocColor) 
	{
		this.oocColor = oocColor;
	}

	public String getStaticText() 
	{
		return staticText;
	}

	public void setStaticText(String staticText) 
	{
		this.staticText = staticText;
	}
	
	@Override
	public String toString()
	{
		// A null static text prints as an empty string.
		return String.format("温度 (%s, %s, %s, %s) %s",
				this.getX(),
				this.getY(),
				this.getWidth(),
				this.getHeight(),
				this.staticText==null?"":this.staticText);
	}
	
	/* (non-Javadoc)
	 * @see milato.bx05.area.BxArea#generate()
	 */
	@Override
	public byte[] generate() throws Bx5GException
	{
		// Any failure in building, rendering or serializing is wrapped in a Bx5GException that
		// keeps the cause.
		try
		{
			TemperatureArea message=new TemperatureArea();
			message.setX(this.getX());
			message.setY(this.getY());
			message.setWidth(this.getWidth());
			message.setHeight(this.getHeight());
			message.setFrameSetting(this.getFrameSetting());
			message.setSensorType(this.sensorType);
			message.setTemperatureUnit(this.displayType==DisplayType.C?(byte)0:(byte)1);
			message.setTemperatureMode(this.fractionalPart?(byte)1:(byte)0);
			message.setCorrectionPolar(this.correctionPolar==PolarType.P?(byte)0:(byte)1);
			message.setCorrection(this.correction);
			message.setThreshPolar(this.threshPolar);
			message.setThresh(this.thresh);
			message.setColor(this.getScreenProfile().encodeColor(this.color));
			message.setErrColor(this.getScreenProfile().encodeColor(this.oocColor));
			// Any non-null static text sets the option to 1, even an empty string.
			message.setStaticTextOption(this.staticText!=null?(byte)1:(byte)0);
			// The two glyph tables differ only in the unit letter.
			if(this.displayType==DisplayType.C)
			{
				message.setFontData(
					WordBinary.encode(this.mode0(), this.getFont(), this.getScreenProfile().isReverseFontData()));
			}
			else
			{
				message.setFontData(
						WordBinary.encode(this.mode1(), this.getFont(), this.getScreenProfile().isReverseFontData()));
			}
			// Serialization uses the profile's message constants, so the output depends on the
			// profile given at construction.
			return DataExFactory.serialize("BXG5FAU", 
					"area.TemperatureArea", 
					message, 
					this.getScreenProfile().createMessageConst());
		}
		catch(Exception ex)
		{
			throw new Bx5GException("TemperatureArea serialize failed",ex);
		}
	}
	
	/**
	 * Fifteen-entry glyph table: digits at indices 0–9, then '.', '+' and '-', the unit letter at
	 * 13 and the static text at 14. A null static text becomes a single space, so the array never
	 * holds null and always keeps its length.
	 */
	private String[] mode0()
	{
		return new String[]
		{
				"0",
				"1",
				"2",
				"3",
				"4",
				"5",
				"6",
				"7",
				"8",
				"9",
				".",
				"+",
				"-",
				"C",
				this.staticText==null?" ":this.staticText
		};
	}
	
	/**
	 * Same layout as mode0 with F at index 13; keep the two tables in step.
	 */
	private String[] mode1()
	{
		return new String[]
		{
				"0",
				"1",
				"2",
				"3",
				"4",
				"5",
				"6",
				"7",
				"8",
				"9",
				".",
				"+",
				"-",
				"F",
				this.staticText==null?" ":this.staticText
		};
	}
}
