package milato.bx05.area;

/**
 * Prayer times a prayer area shows and a prayer time configuration can sound alarms at.
 */
public final class PrayerBxArea {

	/**
	 * The prayer times, uiIndex being their number in the controller's table.
	 */
	public enum TimeType {
		SUBUH(0),
		SUNRISE(1),
		DHUHA(2),
		DZUHUR(3),
		ASHAR(4),
		MAGHRIB(5),
		ISYA(6),
		MIDNIGHT(7);

		public final int uiIndex;

		TimeType(int uiIndex) {
			this.uiIndex = uiIndex;
		}
	}

	private PrayerBxArea() {
	}
}
