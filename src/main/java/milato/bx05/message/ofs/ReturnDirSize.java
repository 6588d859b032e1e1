package milato.bx05.message.ofs;

import milato.bx05.message.Response;

/**
 * Reply to ofs.StartReadDir: the number of files listed.
 */
public class ReturnDirSize extends Response {

	public static final String ID = "ofs.ReturnDirSize";

	protected int dirNum;

	public ReturnDirSize() {
		super(0xA1, 0x84);
	}

	public int getDirNum() {
		return dirNum;
	}

	public void setDirNum(int dirNum) {
		this.dirNum = dirNum;
	}
}
