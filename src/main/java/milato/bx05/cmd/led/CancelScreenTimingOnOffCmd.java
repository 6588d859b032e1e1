/*
 * Sends a newly built CancelScreenTimingOnOff message through the controller's header-less send
 * and wraps the reply as a global ACK; the command holds no state.
 */
package milato.bx05.cmd.led;

import milato.bx05.Bx5GController;
import milato.bx05.Bx5GRequestCmd;
import milato.bx05.Bx5GResponseCmd;
import milato.bx05.message.global.ACK;
import milato.bx05.message.led.CancelScreenTimingOnOff;

public final class CancelScreenTimingOnOffCmd implements Bx5GRequestCmd<ACK>{

    @Override
    public Bx5GResponseCmd<ACK> accept(Bx5GController c) {
        return Bx5GResponseCmd.create("global.ACK", 
                c.send(new CancelScreenTimingOnOff(),"led.CancelScreenTimingOnOff"));
    }
   
}
