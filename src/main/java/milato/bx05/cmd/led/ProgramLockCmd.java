/*
 * Locks or unlocks a named program: the command is itself the ProgramLock message, and both
 * constructors fill the name, a 1 or 0 lock byte and the duration before it sends itself.
 */
package milato.bx05.cmd.led;

import milato.bx05.Bx5GController;
import milato.bx05.Bx5GRequestCmd;
import milato.bx05.Bx5GResponseCmd;
import milato.bx05.message.global.ACK;
import milato.bx05.message.led.ProgramLock;

public final class ProgramLockCmd extends ProgramLock implements Bx5GRequestCmd<ACK>{

    public ProgramLockCmd(String programName, boolean isLocked, int duration){
        super.setProgramName(programName);
        byte lock = isLocked?(byte)1:(byte)0;
        super.setLocked(lock);
        super.setLockDuration(duration);
    }

    /**
     * Also sets the nonvolatile byte, which the three-argument constructor never sets.
     */
    public ProgramLockCmd(String programName, boolean isLocked, int duration, byte nonvolatile){
        super.setProgramName(programName);
        byte lock = isLocked?(byte)1:(byte)0;
        super.setLocked(lock);
        super.setNonvolatile(nonvolatile);
        super.setLockDuration(duration);
    }

    @Override
    public Bx5GResponseCmd<ACK> accept(Bx5GController c) {
        return Bx5GResponseCmd.create("global.ACK", c.send(this,"led.ProgramLock"));
    }

}
