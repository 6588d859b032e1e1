package milato.bx06.message.dyn;

import java.util.ArrayList;

/**
 * One dynamic area of an update: its id, how it plays, the programs it shows with (all when
 * relateAllPrograms is 1), then the area's layout (content).
 */
public class DynamicAreaInfo {

	protected int areaId;
	protected byte runMode;
	protected int timeout;
	protected byte immediatePlay;
	protected byte relateAllPrograms;
	protected ArrayList<Integer> programs = new ArrayList<Integer>();
	protected byte[] content = new byte[0];

	public int getAreaId() {
		return areaId;
	}

	public void setAreaId(int areaId) {
		this.areaId = areaId;
	}

	public void setRunMode(byte runMode) {
		this.runMode = runMode;
	}

	public void setTimeout(int timeout) {
		this.timeout = timeout;
	}

	public void setImmediatePlay(byte immediatePlay) {
		this.immediatePlay = immediatePlay;
	}

	public void setRelateAllPrograms(byte relateAllPrograms) {
		this.relateAllPrograms = relateAllPrograms;
	}

	public int getProgramNum() {
		return programs.size();
	}

	public void setPrograms(ArrayList<Integer> programs) {
		this.programs = programs;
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

	/**
	 * Bytes of the layout: id 1, run mode 1, timeout 2, immediate play 1, relate all 1, program
	 * count 1, 2 a program, content length 4, the content.
	 */
	public int size() {
		return 7 + 2 * programs.size() + 4 + content.length;
	}
}
