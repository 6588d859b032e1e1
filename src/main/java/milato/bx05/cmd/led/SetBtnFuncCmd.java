/*
 * Package-private command that sends itself as the SetBtnFunc message, so inherited fields set
 * before accept are what is sent, with an ACK expected.
 */
package milato.bx05.cmd.led;

import milato.bx05.Bx5GController;
import milato.bx05.Bx5GRequestCmd;
import milato.bx05.Bx5GResponseCmd;
import milato.bx05.message.global.ACK;
import milato.bx05.message.led.SetBtnFunc;

final class SetBtnFuncCmd extends SetBtnFunc implements Bx5GRequestCmd<ACK>{
    
    @Override
    public Bx5GResponseCmd<ACK> accept(Bx5GController c) {
        return Bx5GResponseCmd.create("global.ACK", c.send(this,"led.SetBtnFunc"));
    }

}
