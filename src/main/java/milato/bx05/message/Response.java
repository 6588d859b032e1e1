package milato.bx05.message;

import milato.bx05.message.common.ErrorType;

/**
 * Body of a reply: a reserved byte, the command group and the command, the error code, then the
 * fields of the message (layouts in bx05.xml).
 */
public abstract class Response {

	protected byte cmdGroup;

	protected byte cmd;

	protected ErrorType error = ErrorType.NO;

	protected Response(int cmdGroup, int cmd) {
		this.cmdGroup = (byte) cmdGroup;
		this.cmd = (byte) cmd;
	}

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

	public ErrorType getError() {
		return error;
	}

	public void setError(ErrorType error) {
		this.error = error;
	}
}
