package milato.bx05.message.led;

import java.util.ArrayList;

import milato.bx05.message.Request;

/**
 * The times of day the screen is on; off outside them.
 */
public class ScreenTimingOnOff extends Request {

	public static final String ID = "led.ScreenTimingOnOff";

	protected ArrayList<TimeInfo> groups = new ArrayList<TimeInfo>();

	public ScreenTimingOnOff() {
		setCmdGroup((byte) 0xA3);
		setCmd((byte) 0x16);
	}

	public int getGroupNum() {
		return groups.size();
	}

	public ArrayList<TimeInfo> getGroups() {
		return groups;
	}

	public void setGroups(ArrayList<TimeInfo> groups) {
		this.groups = groups;
	}

	public static class TimeInfo {
		protected int startHour;
		protected int startMinute;
		protected int endHour;
		protected int endMinute;

		public TimeInfo(int startHour, int startMinute, int endHour, int endMinute) {
			this.startHour = startHour;
			this.startMinute = startMinute;
			this.endHour = endHour;
			this.endMinute = endMinute;
		}

		@Override
		public String toString() {
			return String.format("%02d:%02d-%02d:%02d", startHour, startMinute, endHour, endMinute);
		}
	}
}
