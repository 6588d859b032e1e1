package milato.bx05.cmd.led;

import milato.bx05.Bx5GController;
import milato.bx05.Bx5GRequestCmd;
import milato.bx05.Bx5GResponseCmd;
import milato.bx05.message.led.ReadCopyrightInfo;
import milato.bx05.message.led.ReturnCopyrightInfo;

public final class ReadCopyrightInfoCmd implements Bx5GRequestCmd<ReturnCopyrightInfo>{

    @Override
    public Bx5GResponseCmd<ReturnCopyrightInfo> accept(Bx5GController c) {
        return Bx5GResponseCmd.create("led.ReturnCopyrightInfo", 
                c.send(new ReadCopyrightInfo(),"led.ReadCopyrightInfo"));
    }

}
