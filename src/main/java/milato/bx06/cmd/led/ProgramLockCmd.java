/*
 * Fills the inherited ProgramLock body in its constructor with a program name, a lock flag sent as
 * 1 or 0, and a lock duration. The second constructor also sets a nonvolatile byte. accept then
 * sends the command itself and expects an ACK.
 */
package milato.bx06.cmd.led;

import milato.bx06.Bx6GController;
import milato.bx06.Bx6GRequestCmd;
import milato.bx06.Bx6GResponseCmd;
import milato.bx06.message.global.ACK;
import milato.bx06.message.led.ProgramLock;

public final class ProgramLockCmd extends ProgramLock implements Bx6GRequestCmd<ACK>{
	public ProgramLockCmd(String programName,boolean locked,int lockDuration){
		super();
		setProgramName(programName);
		setLocked(locked?(byte)0x01:(byte)0x00);
		setLockDuration(lockDuration);
	}
	
	/**
	 * Same as the first constructor, except that nonvolatile is set explicitly here; the first
	 * constructor leaves it at ProgramLock's default.
	 */
	public ProgramLockCmd(String programName,boolean locked,int lockDuration, byte nonvolatile){
		super();
		setProgramName(programName);
		setLocked(locked?(byte)0x01:(byte)0x00);
		setLockDuration(lockDuration);
		setNonvolatile(nonvolatile);
	}

	@Override
	public Bx6GResponseCmd<ACK> accept(Bx6GController controller){
		return Bx6GResponseCmd.create("global.ACK", controller.send(this, "led.ProgramLock"));
	}

}
