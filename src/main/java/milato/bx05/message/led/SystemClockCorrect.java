package milato.bx05.message.led;

import java.util.Calendar;
import java.util.Date;

import milato.bx05.message.Request;

/**
 * Sets the controller clock (now, or the given time).
 */
public class SystemClockCorrect extends Request {

	public static final String ID = "led.SystemClockCorrect";

	protected int year;
	protected int month;
	protected int day;
	protected int hour;
	protected int minute;
	protected int second;
	protected int week;

	public SystemClockCorrect(Date time) {
		setCmdGroup((byte) 0xA3);
		setCmd((byte) 0x23);
		Calendar c = Calendar.getInstance();
		c.setTime(time);
		this.year = c.get(Calendar.YEAR);
		this.month = c.get(Calendar.MONTH) + 1;
		this.day = c.get(Calendar.DAY_OF_MONTH);
		this.hour = c.get(Calendar.HOUR_OF_DAY);
		this.minute = c.get(Calendar.MINUTE);
		this.second = c.get(Calendar.SECOND);
		// 1 Monday .. 7 Sunday
		this.week = (c.get(Calendar.DAY_OF_WEEK) + 5) % 7 + 1;
	}

	public int getYear() {
		return year;
	}

	public int getMonth() {
		return month;
	}

	public int getDay() {
		return day;
	}

	public int getHour() {
		return hour;
	}

	public int getMinute() {
		return minute;
	}

	public int getSecond() {
		return second;
	}

	public int getWeek() {
		return week;
	}

	public SystemClockCorrect() {
		this(new Date());
	}
}
