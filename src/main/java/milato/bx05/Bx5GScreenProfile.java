/*
 * Describes one screen for the Bx5G code: its resolution, series and color value type, plus a
 * matrix type that, unlike the other fields, can be changed after construction. The color type
 * drives all the color handling: encodeColor and decodeColor pick a codec by it,
 * createMessageConst hands its byte count and data factor to the message environment, and
 * isFullColor groups the two 2-byte types together. The series object is consulted only for the
 * font data reversal flag.
 */
package milato.bx05;

import java.awt.Color;
import java.util.Map;

import milato.bx05.message.Bx05MessageEnv;
import milato.bx05.series.Bx5G;
import milato.bx05.utils.ColorType1;
import milato.bx05.utils.ColorType2;
import milato.bx05.utils.ColorType2Gray;
import milato.bx05.utils.ColorType565;

/**
 * 用于存放屏幕相关的信息：
 * 
 * + Bx5G系列号
 * + 屏幕分辨率（宽度x高度）
 * + 颜色值类型
 * 
 * 另外还提供了屏幕颜色值编解码等接口。
 *
 */
public final class Bx5GScreenProfile {
	private final int width;
	private final int height;
	private final Bx5G bx5g;
	private final ScreenColorType colorType;
	private ScreenMatrixType matrixType;
	
	/**
	 * 通过直接接收屏幕参数，构造屏幕信息对象。
	 * @param width 屏幕宽度。
	 * @param height 屏幕高度。
	 * @param bx5g Bx5G系列。
	 */
	public Bx5GScreenProfile(int width, int height, Bx5G bx5g) {
		this.width = width;
		this.height = height;
		this.bx5g = bx5g;
		// Without an explicit color type the profile is dual-color (DOUBLE); both constructors
		// start the matrix type at RG.
		this.colorType = ScreenColorType.DOUBLE;
		this.matrixType = ScreenMatrixType.RG;
	}

	/**
	 * 通过直接接收屏幕参数，构造屏幕信息对象。
	 * @param width 屏幕宽度。
	 * @param height 屏幕高度。
	 * @param bx5g Bx5G系列。
	 * @param colorType 屏幕颜色值类型。
	 */
	public Bx5GScreenProfile(int width, int height, Bx5G bx5g, ScreenColorType colorType) {
		this.width = width;
		this.height = height;
		this.bx5g = bx5g;
		this.colorType = colorType;
		this.matrixType = ScreenMatrixType.RG;
	}

	/**
	 * 获得屏幕的颜色值类型。
	 * @return 屏幕的颜色值类型。
	 */
	public ScreenColorType getColorType() {
		return colorType;
	}

	public ScreenMatrixType getMatrixType() {
		return matrixType;
	}

	public void setMatrixType(ScreenMatrixType matrixType) {
		this.matrixType = matrixType;
	}

	public int getWidth() {
		return this.width;
	}

	public int getHeight() {
		return this.height;
	}

	public boolean isFullColor() {
		return this.colorType==ScreenColorType.COLOR 
				|| this.colorType==ScreenColorType.COLOR_GRAY;
	}

	public boolean isReverseFontData() {
		return bx5g.isReverseFontData();
	}
	
	public Map<String, Object> createMessageConst(){
		// Passes the two per-type numbers from the enum table, e.g. COLOR gives colorBytes 2 and
		// unitDataFactor 64, while SINGLE gives 1 and 4.
		return Bx05MessageEnv.createInitialValues(colorType.colorBytes, colorType.unitDataFactor);
	}

	/**
	 * 编码颜色值
	 * @param color 颜色
	 * @return 编码后的值
	 */
	public int encodeColor(Color color){
		// Each of the four color types has its own codec, so a value encoded here is only
		// meaningful to a profile with the same color type.
		switch(colorType){
		case SINGLE: 
			return ColorType1.encode(color);
		case DOUBLE:
			return ColorType2.encode(color);
		case COLOR_GRAY: 
			return ColorType2Gray.encode(color);
		case COLOR: 
			return ColorType565.encode(color);
		}
		return 1;
	}
	
	/**
	 * 解码颜色值
	 * @param value 编码值
	 * @return 解码出来的颜色值
	 */
	public Color decodeColor(int value){
		switch(colorType){
		case SINGLE: 
			return ColorType1.decode(value);
		case DOUBLE: 
			return ColorType2.decode(value);
		case COLOR_GRAY: 
			return ColorType2Gray.decode(value);
		case COLOR: 
			return ColorType565.decode(value);
		}
		return null;
	}

	@Override
	public String toString() {
		// colorType prints through its own toString, i.e. its description, and COLOR and
		// COLOR_GRAY also share byte count and factor, so those two print identically in this
		// string.
		return String.format("%s %s(%s,%s) - matrix:%s colorBytes:%s unitDataFactor:%s", 
				this.bx5g, this.colorType, this.width, this.height, 
				this.matrixType, this.colorType.colorBytes, this.colorType.unitDataFactor);
	}

	/**
	 * 颜色值类型，对应：
	 * <table border="1" cellspacing="0" cellpadding="4" summary="">
	 * <tr><th align="left">枚举</th><th align="left">说明</th><th align="left">颜色值字节数</th><th align="left">unit内数据长度因子</th></tr>
	 * <tr><td>SINGLE</td><td>单基色</td><td>1</td><td>4</td></tr>
	 * <tr><td>DOUBLE</td><td>双基色</td><td>1</td><td>8</td></tr>
	 * <tr><td>COLOR</td><td>全彩</td><td>2</td><td>64</td></tr>
	 * <tr><td>COLOR_GRAY</td><td>全彩</td><td>2</td><td>64</td></tr>
	 * </table>
	 */
	public enum ScreenColorType{
		SINGLE(0x01, "单基色", 1, 4), 
	    DOUBLE(0X03, "双基色", 1, 8), 
	    /**
	     * COLOR_GRAY and COLOR share description, byte count and factor; they differ only in the
	     * wire value and in the codec that encodeColor and decodeColor choose.
	     */
	    COLOR_GRAY(0XFE, "全彩", 2, 64), 
	    COLOR(0XFF, "全彩", 2, 64);
		/**
		 * The code carried in messages; typeOf maps it back to a constant.
		 */
		public final int value;
		private final String desc;
		private final int colorBytes; //颜色值字节数
		private final int unitDataFactor; //unit内数据长度因子
		
		/**
		 * Matches the decimal form of each constant's value (0xFE is 254, so typeOf(254) gives
		 * COLOR_GRAY); any other code returns null, so callers must check the result.
		 */
		public static ScreenColorType typeOf(int colorType){
			switch(colorType){
			case 1:
				return SINGLE;
			case 3:
				return DOUBLE;
			case 254:
				return COLOR_GRAY;
			case 255:
				return COLOR;
			}
			return null;
		}
		
		ScreenColorType(int value, String desc, int colorBytes, int unitDataFactor){
			this.value = value;
			this.desc = desc;
			this.colorBytes = colorBytes;
			this.unitDataFactor = unitDataFactor;
		}

		@Override
		public String toString() {
			return this.desc;
		}
	}
	
	/**
	 * Only stored, set and printed in this class; no method here reads it to choose behavior.
	 */
	public enum ScreenMatrixType{
		RG, RGGR, COLOR
	}
}
