/*
 * Reads the controller's brightness settings by sending a new GetBrightnessValue message and
 * decoding the reply under the led.ReturnBrightnessValue name; the command keeps no state.
 */
package milato.bx05.cmd.led;

import milato.bx05.Bx5GController;
import milato.bx05.Bx5GRequestCmd;
import milato.bx05.Bx5GResponseCmd;
import milato.bx05.message.led.GetBrightnessValue;
import milato.bx05.message.led.ReturnBrightnessValue;

public final class GetBrightnessValueCmd implements Bx5GRequestCmd<ReturnBrightnessValue>{

    @Override
    public Bx5GResponseCmd<ReturnBrightnessValue> accept(Bx5GController c) {
        return Bx5GResponseCmd.create("led.ReturnBrightnessValue", 
                c.send(new GetBrightnessValue(),"led.GetBrightnessValue"));
    }
}
