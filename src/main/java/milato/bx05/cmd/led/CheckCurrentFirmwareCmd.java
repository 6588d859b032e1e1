/*
 * Queries the running firmware by sending a new CheckCurrentFirmware message, and decodes the
 * reply under the led.ReturnCurrentFirmwareStatus name; no state is kept between calls.
 */
package milato.bx05.cmd.led;

import milato.bx05.Bx5GController;
import milato.bx05.Bx5GRequestCmd;
import milato.bx05.Bx5GResponseCmd;
import milato.bx05.message.led.CheckCurrentFirmware;
import milato.bx05.message.led.ReturnCurrentFirmwareStatus;

public final class CheckCurrentFirmwareCmd implements Bx5GRequestCmd<ReturnCurrentFirmwareStatus>{
    
    @Override
    public Bx5GResponseCmd<ReturnCurrentFirmwareStatus> accept(Bx5GController c) {
        return Bx5GResponseCmd.create("led.ReturnCurrentFirmwareStatus", 
                c.send(new CheckCurrentFirmware(),"led.CheckCurrentFirmware"));
    }

}
