/*
 * Holds a clock display area's parts and converts them to and from the TimeClockArea message. The
 * parts are a background bitmap, a time offset and up to twelve optional unit objects, one per
 * kind. One constructor starts empty for callers to fill through setters. The other rebuilds the
 * units from an already decoded TimeClockArea. generate() copies geometry, frame, offset and
 * background into a fresh TimeClockArea, appends the bytes of each non-null unit, and serializes
 * the result through DataExFactory with the profile's message constants.
 */
package milato.bx05.area;

import java.util.Arrays;

import milato.bx05.Bx5GException;
import milato.bx05.Bx5GScreenProfile;
import milato.bx05.area.unit.AmPmBxUnit;
import milato.bx05.area.unit.AnalogClockBxUnit;
import milato.bx05.area.unit.CounterBxUnit;
import milato.bx05.area.unit.DayBxUnit;
import milato.bx05.area.unit.FestivalBxUnit;
import milato.bx05.area.unit.HourBxUnit;
import milato.bx05.area.unit.MinuteBxUnit;
import milato.bx05.area.unit.MonthBxUnit;
import milato.bx05.area.unit.SecondBxUnit;
import milato.bx05.area.unit.TimerBxUnit;
import milato.bx05.area.unit.WeekBxUnit;
import milato.bx05.area.unit.YearBxUnit;
import milato.bx05.message.Bx05MessageEnv;
import milato.bx05.message.area.TimeClockArea;
import milato.bx05.message.area.unit.AbstractUnit;
import milato.bx05.message.area.unit.AnalogClockUnit;
import milato.bx05.message.area.unit.CommonUnit;
import milato.bx05.message.area.unit.CounterUnit;
import milato.bx05.message.area.unit.TimerUnit;
import milato.bx05.message.common.UnitType;

import uia.message.DataExFactory;
import uia.message.codec.BlockCodecException;

/**
 * 預設時間區域.
 * 
 *
 */
public class DefaultTimeClockBxArea extends BxArea {

	/**
	 * Raw background bytes, sent as they are. If still null when generate() runs, they are created
	 * there and kept in this field, so a later change of size or colour mode does not rebuild them
	 * unless the field is set back to null.
	 */
	private byte[] backgroundPic;
	/**
	 * Copied unchanged into the message; neither constructor sets it, so it is 0 until
	 * setTimeDifferent is called.
	 */
	private int timeDifferent;

	/**
	 * Each unit field is optional: generate() skips null ones, and at most one unit of each kind
	 * can be held.
	 */
	private TimerBxUnit timer;
	private FestivalBxUnit festival;
	private CounterBxUnit counter;
	private AnalogClockBxUnit analogClock;
	private WeekBxUnit week;
	private AmPmBxUnit amPm;
	private SecondBxUnit second;
	private MinuteBxUnit minute;
	private HourBxUnit hour;
	private DayBxUnit day;
	private MonthBxUnit month;
	private YearBxUnit year;

	public DefaultTimeClockBxArea(int x, int y, int width, int height, Bx5GScreenProfile profile) {
		super(x, y, width, height, profile);
	}

	/**
	 * Rebuilds units from encoded unit byte arrays, reading the unit kind from the fifth byte
	 * (index 4), so every array must be at least five bytes long or an
	 * ArrayIndexOutOfBoundsException escapes. The decoded unit is cast to the subtype matching its
	 * kind: ANALOG, COUNTER and TIMER use their own types and the rest use CommonUnit. If two
	 * arrays share a kind, the later one replaces the earlier, and any kind without a case here is
	 * decoded and then dropped.
	 */
	public DefaultTimeClockBxArea(TimeClockArea area, Bx5GScreenProfile profile) throws BlockCodecException {
		super(area.getX(), area.getY(), area.getWidth(), area.getHeight(), profile);
		setAreaFrame(area.getFrameSetting());

		for (byte[] bs : area.getUnits()) {
			UnitType ut = UnitType.typeOf(bs[4]);
			AbstractUnit unit = ut.deserialize(bs);
			switch (ut) {

			case YEAR:
				year = new YearBxUnit((CommonUnit) unit, getScreenProfile());
				break;
			case MONTH:
				month = new MonthBxUnit((CommonUnit) unit, getScreenProfile());
				break;
			case DAY:
				day = new DayBxUnit((CommonUnit) unit, getScreenProfile());
				break;
			case HOUR:
				hour = new HourBxUnit((CommonUnit) unit, getScreenProfile());
				break;
			case MINUTE:
				minute = new MinuteBxUnit((CommonUnit) unit, getScreenProfile());
				break;
			case SECOND:
				second = new SecondBxUnit((CommonUnit) unit, getScreenProfile());
				break;
			case AMPM:
				amPm = new AmPmBxUnit((CommonUnit) unit, getScreenProfile());
				break;
			case WEEK:
				week = new WeekBxUnit((CommonUnit) unit, getScreenProfile());
				break;

			case ANALOG:
				analogClock = new AnalogClockBxUnit((AnalogClockUnit) unit, getScreenProfile());
				break;

			case COUNTER:
				counter = new CounterBxUnit((CounterUnit) unit, getScreenProfile());
				break;

			case FESTIVAL:
				festival = new FestivalBxUnit((CommonUnit) unit, getScreenProfile());
				break;

			case TIMER:
				timer = new TimerBxUnit((TimerUnit) unit, getScreenProfile());
				break;
			}
		}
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

	public YearBxUnit getYear() {
		return year;
	}

	public void setYear(YearBxUnit year) {
		this.year = year;
	}

	public MonthBxUnit getMonth() {
		return month;
	}

	public void setMonth(MonthBxUnit month) {
		this.month = month;
	}

	public DayBxUnit getDay() {
		return day;
	}

	public void setDay(DayBxUnit day) {
		this.day = day;
	}

	public HourBxUnit getHour() {
		return hour;
	}

	public void setHour(HourBxUnit hour) {
		this.hour = hour;
	}

	public MinuteBxUnit getMinute() {
		return minute;
	}

	public void setMinute(MinuteBxUnit minute) {
		this.minute = minute;
	}

	public SecondBxUnit getSecond() {
		return second;
	}

	public void setSecond(SecondBxUnit second) {
		this.second = second;
	}

	public AmPmBxUnit getAmPm() {
		return amPm;
	}

	public void setAmPm(AmPmBxUnit amPm) {
		this.amPm = amPm;
	}

	public WeekBxUnit getWeek() {
		return week;
	}

	public void setWeek(WeekBxUnit week) {
		this.week = week;
	}

	public AnalogClockBxUnit getAnalogClock() {
		return analogClock;
	}

	public void setAnalogClock(AnalogClockBxUnit analogClock) {
		this.analogClock = analogClock;
	}

	public CounterBxUnit getCounter() {
		return counter;
	}

	public void setCounter(CounterBxUnit counter) {
		this.counter = counter;
	}

	public FestivalBxUnit getFestival() {
		return festival;
	}

	public void setFestival(FestivalBxUnit festival) {
		this.festival = festival;
	}

	public TimerBxUnit getTimer() {
		return timer;
	}

	public void setTimer(TimerBxUnit timer) {
		this.timer = timer;
	}

	public String toString() {
		return String.format("時間區域 (%s, %s, %s, %s)", getX(), getY(), getWidth(), getHeight());
	}

	public byte[] generate() throws Bx5GException {

		try {

			TimeClockArea ca = new TimeClockArea();
			ca.setX(getX());
			ca.setY(getY());
			ca.setWidth(getWidth());
			ca.setHeight(getHeight());
			ca.setFrameSetting(getFrameSetting());

			ca.setTimeDifferent(timeDifferent);

			// Default background has one row of calculateWidth(x, width, fullColor) bytes per
			// pixel row, every byte 0xFF; for example, a row width of 8 bytes and a height of 16
			// gives 128 bytes.
			if (backgroundPic == null) {
				int w = Bx05MessageEnv.calculateWidth(getX(), getWidth(), getScreenProfile().isFullColor());
				backgroundPic = new byte[w * getHeight()];
				Arrays.fill(backgroundPic, (byte) 0xFF);
			}
			ca.setBackgroundPic(backgroundPic);

			// Units are appended in this fixed order (year, month, day, week, hour, minute,
			// second, AM/PM, analog, timer, counter, festival), whatever order the constructor
			// read them in.
			if (year != null)
				ca.getUnits().add(year.generate());

			if (month != null)
				ca.getUnits().add(month.generate());

			if (day != null)
				ca.getUnits().add(day.generate());

			if (week != null)
				ca.getUnits().add(week.generate());

			if (hour != null)
				ca.getUnits().add(hour.generate());

			if (minute != null)
				ca.getUnits().add(minute.generate());

			if (second != null)
				ca.getUnits().add(second.generate());

			if (amPm != null)
				ca.getUnits().add(amPm.generate());

			if (analogClock != null)
				ca.getUnits().add(analogClock.generate());

			if (timer != null)
				ca.getUnits().add(timer.generate());

			if (counter != null)
				ca.getUnits().add(counter.generate());

			if (festival != null)
				ca.getUnits().add(festival.generate());

			ca.getUnits();

			// Any failure here or in a unit's generate() is caught below and rethrown as
			// Bx5GException with the cause attached.
			return DataExFactory.serialize(
					"BXG5FAU", 
					"area.TimeClockArea",
					ca, getScreenProfile().createMessageConst());

		} catch (Exception e) {
			throw new Bx5GException("TimeClockArea serialize failed", e);
		}
	}

}
