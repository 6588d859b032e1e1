package milato.bx05.message.file;

/**
 * A time of day a program plays in: start and end hour, minute and second, one byte each.
 */
public class PlayPeriodSetting {

	protected int startHour;
	protected int startMinute;
	protected int startSecond;
	protected int endHour;
	protected int endMinute;
	protected int endSecond;

	public void setStartHour(int startHour) {
		this.startHour = startHour;
	}

	public void setStartMinute(int startMinute) {
		this.startMinute = startMinute;
	}

	public void setStartSecond(int startSecond) {
		this.startSecond = startSecond;
	}

	public void setEndHour(int endHour) {
		this.endHour = endHour;
	}

	public void setEndMinute(int endMinute) {
		this.endMinute = endMinute;
	}

	public void setEndSecond(int endSecond) {
		this.endSecond = endSecond;
	}
}
