/*
 * Sends itself as an ofs.ReadDirBlock message, so the block to read is set through inherited
 * ReadDirBlock fields before accept; the reply is read as ofs.ReturnDirBlock.
 */
package milato.bx05.cmd.ofs;

import milato.bx05.Bx5GController;
import milato.bx05.Bx5GRequestCmd;
import milato.bx05.Bx5GResponseCmd;
import milato.bx05.message.ofs.ReadDirBlock;
import milato.bx05.message.ofs.ReturnDirBlock;

/**
 * 读取目录块
 */
public final class ReadDirBlockCmd extends ReadDirBlock implements Bx5GRequestCmd<ReturnDirBlock> {

	@Override
	public Bx5GResponseCmd<ReturnDirBlock> accept(Bx5GController controller) {
		return Bx5GResponseCmd.create("ofs.ReturnDirBlock", controller.send(this, "ofs.ReadDirBlock"));
	}

}
