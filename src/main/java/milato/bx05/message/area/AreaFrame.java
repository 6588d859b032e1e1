package milato.bx05.message.area;

public class AreaFrame {

	private byte flag; //  byte	Standard light form type
	private int displayStyle; // byte	Area display style
	private int displaySpeed; // byte	This playback speed of the area
	private int moveStep; // byte	Moving step size of the area(1StepOne Line) Unit is line
	private byte[] backup; // byte	2	retention
	private int unitWidth; // int16	special type of canvas use,Unit pixel
	private byte[] unitData; // byte[]	Screen form data

	public AreaFrame(){
		flag = 0x00;
		displayStyle = 0x01;
		displaySpeed = 0x0A;
		moveStep = 0x01;
		backup = new byte[2];
		unitWidth = 0x00;
		unitData = new byte[64];
	}
	
	public int size(){
		// With flag 0 only the flag byte counts, so the size is 1. Otherwise it is unitData plus
		// 7. Example: the default 64 bytes with a nonzero flag gives 71.
		return (flag == 0 ? 1 : unitData.length + 7);
	}
	public byte getFlag() {
		return flag;
	}
	public void setFlag(byte flag) {
		this.flag = flag;
		// Setting flag 0 discards the unit data. A later nonzero flag does not bring it back, so
		// setUnitData must be called again.
		if (flag == 0x00){ 
			unitWidth = 0;
			unitData = new byte[0];
		}
	}
	public int getDisplayStyle() {
		return displayStyle;
	}
	public void setDisplayStyle(int displayStyle) {
		this.displayStyle = displayStyle;
	}
	public int getDisplaySpeed() {
		return displaySpeed;
	}
	public void setDisplaySpeed(int displaySpeed) {
		this.displaySpeed = displaySpeed;
	}
	public int getMoveStep() {
		return moveStep;
	}
	public void setMoveStep(int moveStep) {
		// Clamped to 1..16: 0 becomes 1 and 20 becomes 16.
		this.moveStep = Math.min(0x10, Math.max(0x01, moveStep));
	}
	
	public int getUnitWidth() {
		return unitWidth;
	}
	public void setUnitWidth(int unitWidth) {
		this.unitWidth = unitWidth;
	}
	public byte[] getBackup() {
		return backup;
	}

	public void setBackup(byte[] backup) {
		this.backup = backup;
	}

	public byte[] getUnitData() {
		return unitData;
	}
	public void setUnitData(byte[] unitData) {
		this.unitData = unitData;
	}
}
