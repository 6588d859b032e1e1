/*
 * Package-private command that sends a newly built EraseExFlash message, with no fields set here,
 * and reads the reply under the global.ACK name.
 */
package milato.bx05.cmd.led;

import milato.bx05.Bx5GController;
import milato.bx05.Bx5GRequestCmd;
import milato.bx05.Bx5GResponseCmd;
import milato.bx05.message.global.ACK;
import milato.bx05.message.led.EraseExFlash;

final class EraseExFlashCmd implements Bx5GRequestCmd<ACK>{
    
    public EraseExFlashCmd(){

    }

    @Override
    public Bx5GResponseCmd<ACK> accept(Bx5GController c) {
        return Bx5GResponseCmd.create("global.ACK", 
                c.send(new EraseExFlash(),"led.EraseExFlash"));
    }

}
