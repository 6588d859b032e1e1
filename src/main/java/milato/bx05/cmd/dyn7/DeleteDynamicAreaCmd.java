/*
 * Deletes dynamic areas on the controller by sending this object itself as the DeleteDynamicArea
 * message, so the superclass fields, such as the deleteAll flag, are what the controller receives.
 */
package milato.bx05.cmd.dyn7;

import milato.bx05.Bx5GController;
import milato.bx05.Bx5GRequestCmd;
import milato.bx05.Bx5GResponseCmd;
import milato.bx05.message.Bx05MessageHeader;
import milato.bx05.message.dyn7.DeleteDynamicArea;
import milato.bx05.message.global.ACK;

public final class DeleteDynamicAreaCmd extends DeleteDynamicArea implements Bx5GRequestCmd<ACK>{

    public DeleteDynamicAreaCmd() {
    }
    /**
     * Passes deleteAll to the DeleteDynamicArea constructor, which holds the value that gets sent.
     */
    public DeleteDynamicAreaCmd(boolean deleteAll) {
        super(deleteAll);
    }

    @Override
    public Bx5GResponseCmd<ACK> accept(Bx5GController c) {
        Bx05MessageHeader header = c.getHeader();
        // The header comes from the controller, and its protocol version is set to 240 before the
        // message is sent with that header.
        header.setProtocolVer(240);
        return Bx5GResponseCmd.create("global.ACK",
                c.send(header,this,"dyn7.DeleteDynamicArea"));
    }
    
}
