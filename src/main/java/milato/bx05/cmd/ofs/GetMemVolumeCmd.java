/*
 * Queries storage volume. accept sends a new ofs.GetMemVolume request and expects an
 * ofs.ReturnMemVolume reply, not the plain ACK used by the setter commands.
 */
package milato.bx05.cmd.ofs;

import milato.bx05.Bx5GController;
import milato.bx05.Bx5GRequestCmd;
import milato.bx05.Bx5GResponseCmd;
import milato.bx05.message.ofs.GetMemVolume;
import milato.bx05.message.ofs.ReturnMemVolume;

/**
 * 获取卡存储容量信息.
 */
public final class GetMemVolumeCmd implements Bx5GRequestCmd<ReturnMemVolume> {

	@Override
	public Bx5GResponseCmd<ReturnMemVolume> accept(Bx5GController controller) {
		GetMemVolume req = new GetMemVolume();

		return Bx5GResponseCmd.create("ofs.ReturnMemVolume", controller.send(req, "ofs.GetMemVolume"));
	}

}
