/*
 * Package-private, stateless command that sends a new GetBattleTime message and decodes the
 * controller's reply under the led.ReturnBattleTime name into a typed response.
 */
package milato.bx05.cmd.led;

import milato.bx05.Bx5GController;
import milato.bx05.Bx5GRequestCmd;
import milato.bx05.Bx5GResponseCmd;
import milato.bx05.message.led.GetBattleTime;
import milato.bx05.message.led.ReturnBattleTime;

final class GetBattleTimeCmd implements Bx5GRequestCmd<ReturnBattleTime> {
    
    public GetBattleTimeCmd(){
    }

    @Override
    public Bx5GResponseCmd<ReturnBattleTime> accept(Bx5GController c) {
        return Bx5GResponseCmd.create("led.ReturnBattleTime", 
                c.send(new GetBattleTime(),"led.GetBattleTime"));
    }

}
