package milato.bx06;

import java.util.Collections;
import java.util.List;

import milato.bx06.cmd.ofs.FileDeleteCmd;
import milato.bx06.file.ProgramBxFile;
import milato.bx06.message.Response;
import milato.bx06.message.common.FileType;
import milato.bx06.message.global.ACK;
import milato.bx06.message.led.ReturnPingStatus;
import milato.bx06.message.ofs.ReturnDirBlock;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A screen driven through its controller: programs to write and delete, commands to run.
 */
public abstract class Bx6GScreen {
	private static final Logger logger = LoggerFactory.getLogger(Bx6GScreen.class);

	private final String name;

	protected final Bx6GController controller;

	protected Bx6GScreen(String name, Bx6GController controller) {
		this.name = name;
		this.controller = controller;
	}

	public String getName() {
		return name;
	}

	public Bx6GController getController() {
		return controller;
	}

	public boolean isConnected() {
		return controller.isConnected();
	}

	public void disconnect() {
		controller.disconnect();
	}

	public Bx6GScreenProfile getProfile() {
		return controller.getScreenProfile();
	}

	public Bx6GResponseCmd<ReturnPingStatus> ping() {
		return controller.ping();
	}

	public <T extends Response> Bx6GResponseCmd<T> execute(Bx6GRequestCmd<T> cmd) {
		return controller.execute(cmd);
	}

	/**
	 * Writes the programs; programs of the same names on the controller are replaced.
	 */
	public boolean writePrograms(List<ProgramBxFile> programs) throws Bx6GException {
		return controller.createFileWriter().writePrograms(programs);
	}

	public boolean writeProgram(ProgramBxFile program) throws Bx6GException {
		return writePrograms(Collections.singletonList(program));
	}

	/**
	 * Deletes every program file and program data file on the controller.
	 *
	 * @return false when the files could not be listed or deleted.
	 */
	public boolean deletePrograms() {
		try {
			FileDeleteCmd cmd = new FileDeleteCmd();
			for (ReturnDirBlock.FileInfo fi : controller.createFileReader().browse()) {
				if (fi.getFileType() == FileType.PROGRAM || fi.getFileType() == FileType.PROGRAM_DATA) {
					cmd.getFileNames().add(fi.getFileName());
				}
			}
			if (cmd.getFileNames().isEmpty()) {
				return true;
			}
			Bx6GResponseCmd<ACK> result = controller.execute(cmd);
			if (!result.isOK()) {
				logger.error(name + "> delete programs failed, " + result.getErrorType());
			}
			return result.isOK();
		} catch (Bx6GException e) {
			logger.error(name + "> delete programs failed", e);
			return false;
		}
	}

	@Override
	public String toString() {
		return name + ", " + controller;
	}
}
