package milato.bx05;

import java.util.Collections;
import java.util.List;

import milato.bx05.file.ProgramBxFile;
import milato.bx05.message.Response;
import milato.bx05.message.led.ReturnPingStatus;

/**
 * A BX-5 screen driven through its controller (as Bx6GScreen for BX-6).
 */
public abstract class Bx5GScreen {

	private final String name;

	protected final Bx5GController controller;

	protected Bx5GScreen(String name, Bx5GController controller) {
		this.name = name;
		this.controller = controller;
	}

	public String getName() {
		return name;
	}

	public Bx5GController getController() {
		return controller;
	}

	public boolean isConnected() {
		return controller.isConnected();
	}

	public void disconnect() {
		controller.disconnect();
	}

	public Bx5GScreenProfile getProfile() {
		return controller.getScreenProfile();
	}

	public Bx5GResponseCmd<ReturnPingStatus> ping() {
		return controller.ping();
	}

	public <T extends Response> Bx5GResponseCmd<T> execute(Bx5GRequestCmd<T> cmd) {
		return controller.execute(cmd);
	}

	/**
	 * Writes the programs; programs of the same names on the controller are replaced.
	 *
	 * @return whether every program was written.
	 */
	public boolean writePrograms(List<ProgramBxFile> programs) throws Bx5GException {
		return controller.createFileWriter().writePrograms(programs) == 0;
	}

	public boolean writeProgram(ProgramBxFile program) throws Bx5GException {
		return writePrograms(Collections.singletonList(program));
	}

	@Override
	public String toString() {
		return name + ", " + controller;
	}
}
