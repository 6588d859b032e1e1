package milato.bx05.message.file;

/**
 * The frame around the whole screen of a program: displayFlag 0 has none; otherwise its style,
 * speed, step and the unitData of a frame unitWidth pixels wide.
 */
public class ScreenFrame {

	protected byte displayFlag;
	protected int displayStyle = 1;
	protected int displaySpeed = 10;
	protected int moveStep = 1;
	protected int unitWidth;
	protected byte[] unitData = new byte[0];

	public byte getDisplayFlag() {
		return displayFlag;
	}

	public void setDisplayFlag(byte displayFlag) {
		this.displayFlag = displayFlag;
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
		this.moveStep = moveStep;
	}

	public int getUnitWidth() {
		return unitWidth;
	}

	public void setUnitWidth(int unitWidth) {
		this.unitWidth = unitWidth;
	}

	public byte[] getUnitData() {
		return unitData;
	}

	public void setUnitData(byte[] unitData) {
		this.unitData = unitData;
	}

	public int getUnitDataLen() {
		return unitData.length;
	}
}
