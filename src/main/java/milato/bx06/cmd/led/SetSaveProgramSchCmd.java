/*
 * Tells the controller to save or discard program schedule edits, and returns its reply as an ACK
 * response.
 */
package milato.bx06.cmd.led;

import milato.bx06.Bx6GController;
import milato.bx06.Bx6GRequestCmd;
import milato.bx06.Bx6GResponseCmd;
import milato.bx06.message.global.ACK;
import milato.bx06.message.led.SetSaveProgramSch;

/**
 * 命令：保存/丢弃节目编辑
 * 
 */
public class SetSaveProgramSchCmd implements Bx6GRequestCmd<ACK> {
	
	private boolean saveFlag;

	/**
	 * 构造函数
	 * @param saveFlag - true：保存
	 * 					 false：丢弃编辑
	 */
	public SetSaveProgramSchCmd(boolean saveFlag) {
		this.saveFlag=saveFlag;
	}
	
	
	
	@Override
	public Bx6GResponseCmd<ACK> accept(Bx6GController controller) {
		SetSaveProgramSch out = new SetSaveProgramSch();
		// The flag goes out as a byte: true becomes 1 (save) and false becomes 0 (discard edits).
		out.setSaveFlag(saveFlag?(byte)1:
			(byte)0);
		return Bx6GResponseCmd.create("global.ACK", 
				controller.send(out,"led.SetSaveProgramSch"));
	}

}
