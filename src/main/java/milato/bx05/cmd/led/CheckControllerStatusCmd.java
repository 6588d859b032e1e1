/*
 * Asks the controller for its status by sending a new CheckControllerStatus message, and decodes
 * the reply under the led.ReturnControllerStatus name into a typed response.
 */
package milato.bx05.cmd.led;

import milato.bx05.Bx5GController;
import milato.bx05.Bx5GRequestCmd;
import milato.bx05.Bx5GResponseCmd;
import milato.bx05.message.led.CheckControllerStatus;
import milato.bx05.message.led.ReturnControllerStatus;

public final class CheckControllerStatusCmd implements Bx5GRequestCmd<ReturnControllerStatus>{
    
    @Override
    public Bx5GResponseCmd<ReturnControllerStatus> accept(Bx5GController c) {
        return Bx5GResponseCmd.create("led.ReturnControllerStatus", 
                c.send(new CheckControllerStatus(),"led.CheckControllerStatus"));
    }

}
