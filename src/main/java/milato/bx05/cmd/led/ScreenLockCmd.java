/*
 * Locks or unlocks the screen: the flag given at construction is turned into a ScreenLock message
 * on each accept, and the reply is read as an ACK.
 */
package milato.bx05.cmd.led;

import milato.bx05.Bx5GController;
import milato.bx05.Bx5GRequestCmd;
import milato.bx05.Bx5GResponseCmd;
import milato.bx05.message.global.ACK;
import milato.bx05.message.led.ScreenLock;

public final class ScreenLockCmd implements Bx5GRequestCmd<ACK>{
    private boolean locked;

    public ScreenLockCmd(boolean lock){
        this.locked = lock;
    }

    @Override
    public Bx5GResponseCmd<ACK> accept(Bx5GController c) {
        ScreenLock cmd = new ScreenLock();
        // true is sent as byte 1 and false as byte 0.
        cmd.setLocked(this.locked?(byte)1:(byte)0);
        return Bx5GResponseCmd.create("global.ACK", c.send(cmd,"led.ScreenLock"));
    }

}
