/*
 * Activates a firmware file on the controller: the name given at construction is put into a new
 * FirmwareActivate message on each accept, and the reply is read as an ACK.
 */
package milato.bx05.cmd.led;

import milato.bx05.Bx5GController;
import milato.bx05.Bx5GRequestCmd;
import milato.bx05.Bx5GResponseCmd;
import milato.bx05.message.global.ACK;
import milato.bx05.message.led.FirmwareActivate;

public final class FirmwareActivateCmd implements Bx5GRequestCmd<ACK>{
    private String name;

    public FirmwareActivateCmd(String fileName) {
        this.name = fileName;
    }

    @Override
    public Bx5GResponseCmd<ACK> accept(Bx5GController c) {
        FirmwareActivate a = new FirmwareActivate();
        // The stored name is passed to setFirmwareName unchanged, including null.
        a.setFirmwareName(this.name);
        return Bx5GResponseCmd.create("global.ACK", 
                c.send(a,"led.FirmwareActivate"));
    }

}
