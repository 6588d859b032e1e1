/*
 * Package-private command that sends a new CheckControllerStatus message under the name
 * led.CheckFPGAStatus and decodes the reply as led.ReturnFPGAStatus, typed as
 * ReturnControllerStatus.
 */
package milato.bx05.cmd.led;

import milato.bx05.Bx5GController;
import milato.bx05.Bx5GRequestCmd;
import milato.bx05.Bx5GResponseCmd;
import milato.bx05.message.led.CheckControllerStatus;
import milato.bx05.message.led.ReturnControllerStatus;

final class CheckFPGAStatusCmd implements Bx5GRequestCmd<ReturnControllerStatus>{
    
    @Override
    public Bx5GResponseCmd<ReturnControllerStatus> accept(Bx5GController c) {
        return Bx5GResponseCmd.create("led.ReturnFPGAStatus", 
                c.send(new CheckControllerStatus(),"led.CheckFPGAStatus"));
    }

}
