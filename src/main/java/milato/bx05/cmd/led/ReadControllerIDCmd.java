/*
 * Reads the controller's ID by sending a new ReadControllerID message and decoding the reply under
 * the led.ReturnControllerID name into a typed response.
 */
package milato.bx05.cmd.led;

import milato.bx05.Bx5GController;
import milato.bx05.Bx5GRequestCmd;
import milato.bx05.Bx5GResponseCmd;
import milato.bx05.message.led.ReadControllerID;
import milato.bx05.message.led.ReturnControllerID;

public final class ReadControllerIDCmd implements Bx5GRequestCmd<ReturnControllerID>{

    @Override
    public Bx5GResponseCmd<ReturnControllerID> accept(Bx5GController c) {
        return Bx5GResponseCmd.create("led.ReturnControllerID", 
                c.send(new ReadControllerID(),"led.ReadControllerID"));
    }

}
