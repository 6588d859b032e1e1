/*
 * Keeps a lock flag from construction. Each accept sends it as byte 1 or 0 in a new ScreenLock
 * body and returns the controller reply as a global ACK response.
 */
package milato.bx06.cmd.led;

import milato.bx06.Bx6GController;
import milato.bx06.Bx6GRequestCmd;
import milato.bx06.Bx6GResponseCmd;
import milato.bx06.message.global.ACK;
import milato.bx06.message.led.ScreenLock;

public final class ScreenLockCmd implements Bx6GRequestCmd<ACK>{
	private boolean locked;
	
	public ScreenLockCmd(boolean locked){
		this.locked=locked;
	}
	
	@Override
	public Bx6GResponseCmd<ACK> accept(Bx6GController controller){
		ScreenLock msgBody=new ScreenLock();
		msgBody.setLocked(locked?(byte)0x01:(byte)0x00);
		return Bx6GResponseCmd.create("global.ACK", controller.send(msgBody, "led.ScreenLock"));
	}
}
