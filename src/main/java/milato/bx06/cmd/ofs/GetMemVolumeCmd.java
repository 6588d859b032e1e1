package milato.bx06.cmd.ofs;

import milato.bx06.Bx6GController;
import milato.bx06.Bx6GRequestCmd;
import milato.bx06.Bx6GResponseCmd;
import milato.bx06.message.ofs.GetMemVolume;
import milato.bx06.message.ofs.ReturnMemVolume;

/**
 * Holds no state of its own; every accept builds a new GetMemVolume request and reads the reply as
 * ofs.ReturnMemVolume.
 */
public final class GetMemVolumeCmd implements
		Bx6GRequestCmd<ReturnMemVolume> {

	/**
	 * Init this IOCmd for getting mem volume.
	 */
	public GetMemVolumeCmd() {
	}

	/**
	 * get mem volume of the remote controller.
	 * @param c Bx6GController
	 * @return response which includes the mem volume
     */
	@Override
	public Bx6GResponseCmd<ReturnMemVolume> accept(Bx6GController c) {
		return Bx6GResponseCmd.create("ofs.ReturnMemVolume", c
				.send(new GetMemVolume(), "ofs.GetMemVolume"));
	}

}
