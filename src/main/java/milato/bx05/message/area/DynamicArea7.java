package milato.bx05.message.area;

/**
 * A dynamic area to show at once: its id, how it plays, how long, and its layout (content).
 */
public class DynamicArea7 {

	public static final String ID = "area.DynamicArea7";

	protected int areaId;
	protected byte runMode;
	protected int timeout;
	protected byte immediatePlay;
	protected byte[] content = new byte[0];

	public int getAreaId() {
		return areaId;
	}

	public void setAreaId(int areaId) {
		this.areaId = areaId;
	}

	public byte getRunMode() {
		return runMode;
	}

	public void setRunMode(byte runMode) {
		this.runMode = runMode;
	}

	public int getTimeout() {
		return timeout;
	}

	public void setTimeout(int timeout) {
		this.timeout = timeout;
	}

	public byte getImmediatePlay() {
		return immediatePlay;
	}

	public void setImmediatePlay(byte immediatePlay) {
		this.immediatePlay = immediatePlay;
	}

	public byte[] getContent() {
		return content;
	}

	public void setContent(byte[] content) {
		this.content = content;
	}

	public int getContentLen() {
		return content.length;
	}
}
