/*
 * Sends itself as an ofs.StartReadDir message and expects an ofs.ReturnDirSize reply; the request
 * fields are the ones inherited from StartReadDir.
 */
package milato.bx05.cmd.ofs;

import milato.bx05.Bx5GController;
import milato.bx05.Bx5GRequestCmd;
import milato.bx05.Bx5GResponseCmd;
import milato.bx05.message.ofs.ReturnDirSize;
import milato.bx05.message.ofs.StartReadDir;

public final class StartReadDirCmd extends StartReadDir implements Bx5GRequestCmd<ReturnDirSize> {
	
	public StartReadDirCmd() {
		super();
	}
	
	/**
	 * Fills file type and directory size through the inherited setters, so the object is ready to
	 * send without further calls.
	 */
	public StartReadDirCmd(byte fileType, int dirSize) {
		super();
		setFileType(fileType);
		setDirSize(dirSize);
	}

	@Override
	public Bx5GResponseCmd<ReturnDirSize> accept(Bx5GController controller) {
		return Bx5GResponseCmd.create("ofs.ReturnDirSize", controller.send(this, "ofs.StartReadDir"));
	}

}
