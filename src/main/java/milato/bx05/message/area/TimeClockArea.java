/*
 * Models a clock area holding a frame, a time offset, background image bytes and raw unit byte
 * blocks, and supplies length callbacks for the message codec. BackgroundPicFx derives the
 * background byte count from geometry and colour settings in the shared datas map. UnitsFx gives
 * each unit block's length, and on decode finds it by parsing the unit's own header. Both unbox
 * map entries directly, so the keys they read must already be in the map.
 */
package milato.bx05.message.area;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import milato.bx05.message.Bx05MessageEnv;
import milato.bx05.message.common.AreaType;

import uia.message.fx.ValueFx;

/**
 * 时钟区域.
 */
public class TimeClockArea extends AbstractArea {
	/**
	 * 属性ID.
	 */
	public static final String ID = "area.TimeClockArea";

	/**
	 * 显示属性区.
	 */
	private AreaFrame frameSetting;
	
	/**
	 * 与时区时间的偏差.
	 */
	private int timeDifferent;
	
	/**
	 * 背景图像.
	 */
	private byte[] backgroundPic;
	
	/**
	 * 时钟单元列表.
	 */
	private List<byte[]> units;
	
	public TimeClockArea() {
		super();
		
		frameSetting = new AreaFrame();
		timeDifferent = 0;
		backgroundPic = new byte[8];
		units = new ArrayList<byte[]>();
	}

	@Override
	public AreaType getAreaType() {
		return AreaType.TIME_CLOCK;
	}

	public AreaFrame getFrameSetting() {
		return frameSetting;
	}

	public void setFrameSetting(AreaFrame frameSetting) {
		this.frameSetting = frameSetting;
	}

	public int getTimeDifferent() {
		return timeDifferent;
	}

	public void setTimeDifferent(int timeDifferent) {
		this.timeDifferent = timeDifferent;
	}

	public byte[] getBackgroundPic() {
		return backgroundPic;
	}

	public void setBackgroundPic(byte[] backgroundPic) {
		this.backgroundPic = backgroundPic;
	}

	public int getUnitNum() {
		return this.units.size();
	}

	public List<byte[]> getUnits() {
		return units;
	}

	public void setUnits(List<byte[]> units) {
		this.units = units;
	}

	public int size() {
		// Frame size plus 12 fixed bytes plus the background and every unit; e.g. a frame of F
		// bytes, the default 8-byte background and no units give F + 20.
		int size = frameSetting.size() 
				+ 9 
				+ 2
				+ backgroundPic.length
				+ 1;
		for(byte[] unit:units) {
			size+=unit.length;
		}
		return size;
	}


	public static class BackgroundPicFx implements ValueFx {

		@Override
		public int encode(String id, Object value, Map<String, Object> datas) {
			int unitSize = (Integer)datas.get("COLOR_BYTES");
			boolean flag = true;
			if (unitSize==1) {
				flag = false;
			}
			int shift = (Integer)datas.get("UNIT_DATA_FACTOR");
			int unitWidth = 0;
			// A missing unitWidth counts as 0; decode takes it from the decoded AreaFrame instead.
			Integer tmpInt = (Integer)datas.get("unitWidth");
			if (tmpInt!=null) {
				unitWidth = tmpInt;
			}
			Integer tmpX = (Integer)datas.get("x");
			// The area is inset by unitWidth on each side: x=0, width=64, height=32, unitWidth=2
			// give x=2, width 60 (held in tmpY) and height 28 (held in y).
			Integer x = tmpX + unitWidth;
			int width = (Integer)datas.get("width");
			int tmpWidth = 2*unitWidth;
			Integer tmpY = width - tmpWidth;
			Integer y = (Integer)datas.get("height") - tmpWidth;
			int tmp;
			tmp = Bx05MessageEnv.calculateWidth(x,  tmpY, flag);
			// Multiplying before dividing by 32 truncates only once; a calculated width of 8,
			// height 28 and factor 32 give 8*28*32/32 = 224.
			tmp = tmp * y * shift/32;
			return tmp;
		}

		@Override
		public int decode(String id, byte[] value, Map<String, Object> datas, int from, int to) {
			int unitSize = (Integer)datas.get("COLOR_BYTES");
			boolean flag = true;
			if (unitSize==1) {
				flag = false;
			}
			int shift = (Integer)datas.get("UNIT_DATA_FACTOR");
			int unitWidth = 0;
			// Needs the frame decoded earlier in the message and stored under frameSetting;
			// without it the inset is 0.
			AreaFrame af = (AreaFrame)datas.get("frameSetting");
			if (af!=null) {
				unitWidth = af.getUnitWidth();
			}
			Integer tmpX = (Integer)datas.get("x");
			Integer x = tmpX + unitWidth;
			int width = (Integer)datas.get("width");
			int tmpWidth = 2*unitWidth;
			Integer tmpY = width - tmpWidth;
			Integer y = (Integer)datas.get("height") - tmpWidth;
			int tmp;
			tmp = Bx05MessageEnv.calculateWidth(x,  tmpY, flag);
			tmp = tmp * y * shift/32;
			return tmp;
		}
	}
	
	public static class UnitsFx implements ValueFx {

		@Override
		public int encode(String id, Object value, Map<String, Object> datas) {
			byte[] data = (byte[]) value;
			return data.length;
		}

		@Override
		public int decode(String id, byte[] value, Map<String, Object> datas, int from, int to) {
			int ret = 0;
			// The result starts at COLOR_BYTES and adds a header size chosen by the type byte at
			// from+4. Most types then add a 4-byte length stored least significant byte first,
			// plus that length.
			int unitSize = (Integer)datas.get("COLOR_BYTES");
			ret = unitSize;
			switch(value[from+4]) {
			case 9://静态图像
				ret+=19;
				// The bytes are reversed so BigInteger reads them big-endian and signed; e.g. 10
				// 00 00 00 gives 16, and with COLOR_BYTES 1 a static image then totals 1+19+4+16 =
				// 40.
				byte[] tmpByte = new byte[4];
				tmpByte[0] = value[from+ret+3];
				tmpByte[1] = value[from+ret+2];
				tmpByte[2] = value[from+ret+1];
				tmpByte[3] = value[from+ret];
				BigInteger tmpLen = new BigInteger(tmpByte);
				ret+=4;
				ret+=tmpLen.intValue();
				break;
			case 2://静态文本
			case 3://动态文本
				ret+=7;
				tmpByte = new byte[4];
				tmpByte[0] = value[from+ret+3];
				tmpByte[1] = value[from+ret+2];
				tmpByte[2] = value[from+ret+1];
				tmpByte[3] = value[from+ret];
				tmpLen = new BigInteger(tmpByte);
				ret+=4;
				ret+=tmpLen.intValue();
				break;
			case 0:// 年
			case 1:// 月日
			case 4:// 星期
			case 5:// 时分秒
			case 6: // 12小时
			case 7:// 毫秒
			case 10: // 农历月日
				ret+=7;
				tmpByte = new byte[4];
				tmpByte[0] = value[from+ret+3];
				tmpByte[1] = value[from+ret+2];
				tmpByte[2] = value[from+ret+1];
				tmpByte[3] = value[from+ret];
				tmpLen = new BigInteger(tmpByte);
				ret+=4;
				ret+=tmpLen.intValue();
				break;
			case 8:// 自定义时钟数据
				// No length field here: the size is fixed at 3*COLOR_BYTES+17, e.g. 23 when
				// COLOR_BYTES is 2.
				ret+=2*unitSize+17;
				break;
			case 11: // 天干地支
				ret+=6;
				ret+=27;
				tmpByte = new byte[4];
				tmpByte[0] = value[from+ret+3];
				tmpByte[1] = value[from+ret+2];
				tmpByte[2] = value[from+ret+1];
				tmpByte[3] = value[from+ret];
				tmpLen = new BigInteger(tmpByte);
				ret+=4;
				ret+=tmpLen.intValue();
				break;
			default:
				// An unknown type yields 0, dropping even the COLOR_BYTES already counted.
				ret = 0;
				break;
			}
			
			return ret;
		}
		
	}
	
}
