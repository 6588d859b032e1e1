package milato.bx05.message;

/**
 * Body of a request: a reserved byte, the command group and the command, then the fields of the
 * message (layouts in bx05.xml).
 */
public abstract class Request {

	protected byte cmdGroup;

	protected byte cmd;

	public byte getCmdGroup() {
		return cmdGroup;
	}

	public void setCmdGroup(byte cmdGroup) {
		this.cmdGroup = cmdGroup;
	}

	public byte getCmd() {
		return cmd;
	}

	public void setCmd(byte cmd) {
		this.cmd = cmd;
	}

	/**
	 * Length of the data after the command; messages whose layout carries it override this.
	 */
	public int getDataLen() {
		return 0;
	}
}
