package milato.bx06.message.area;

import java.util.ArrayList;

import milato.bx06.message.common.AreaType;
import milato.bx06.message.file.ScreenFrame;

/**
 * 时钟区域: the background picture lies in the program data (dataOffset, dataLen); units are the
 * layouts of the clock's parts (unit.CommonUnit, unit.TimerUnit).
 */
public class TimeClockArea extends AbstractArea {

	public static final String ID = "area.TimeClockArea";

	protected ScreenFrame frameSetting = new ScreenFrame();
	protected byte backgroundFlag;
	protected int transparency;
	protected int timeDifferent;
	protected byte battleStartupMode;
	protected int battleStartYear;
	protected int battleStartMonth;
	protected int battleStartDay;
	protected int battleStartHour;
	protected int battleStartMinute;
	protected int battleStartSecond;
	protected int battleStartWeek;
	protected int dataOffset;
	protected int dataLen;
	protected ArrayList<byte[]> units = new ArrayList<byte[]>();

	@Override
	public AreaType getAreaType() {
		return AreaType.TIME_CLOCK;
	}

	public ScreenFrame getFrameSetting() {
		return frameSetting;
	}

	public void setFrameSetting(ScreenFrame frameSetting) {
		this.frameSetting = frameSetting;
	}

	public void setBackgroundFlag(byte backgroundFlag) {
		this.backgroundFlag = backgroundFlag;
	}

	public void setTransparency(int transparency) {
		this.transparency = transparency;
	}

	public void setTimeDifferent(int timeDifferent) {
		this.timeDifferent = timeDifferent;
	}

	public void setBattleStartupMode(byte battleStartupMode) {
		this.battleStartupMode = battleStartupMode;
	}

	public void setBattleStartYear(int battleStartYear) {
		this.battleStartYear = battleStartYear;
	}

	public void setBattleStartMonth(int battleStartMonth) {
		this.battleStartMonth = battleStartMonth;
	}

	public void setBattleStartDay(int battleStartDay) {
		this.battleStartDay = battleStartDay;
	}

	public void setBattleStartHour(int battleStartHour) {
		this.battleStartHour = battleStartHour;
	}

	public void setBattleStartMinute(int battleStartMinute) {
		this.battleStartMinute = battleStartMinute;
	}

	public void setBattleStartSecond(int battleStartSecond) {
		this.battleStartSecond = battleStartSecond;
	}

	public void setBattleStartWeek(int battleStartWeek) {
		this.battleStartWeek = battleStartWeek;
	}

	public void setDataOffset(int dataOffset) {
		this.dataOffset = dataOffset;
	}

	public void setDataLen(int dataLen) {
		this.dataLen = dataLen;
	}

	public int getUnitNum() {
		return units.size();
	}

	public ArrayList<byte[]> getUnits() {
		return units;
	}
}
