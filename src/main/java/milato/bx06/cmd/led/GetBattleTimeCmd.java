/*
 * A package-private command that sends a new GetBattleTime body and reads the controller reply as
 * a ReturnBattleTime response through the "led.ReturnBattleTime" key.
 */
package milato.bx06.cmd.led;

import milato.bx06.Bx6GController;
import milato.bx06.Bx6GRequestCmd;
import milato.bx06.Bx6GResponseCmd;
import milato.bx06.message.led.GetBattleTime;
import milato.bx06.message.led.ReturnBattleTime;

final class GetBattleTimeCmd implements Bx6GRequestCmd<ReturnBattleTime> {
	
	public GetBattleTimeCmd(){
	}
	
	@Override
	public Bx6GResponseCmd<ReturnBattleTime> accept(Bx6GController controller){
		GetBattleTime msgBody=new GetBattleTime();
		
		return Bx6GResponseCmd.create("led.ReturnBattleTime", controller.send(msgBody, "led.GetBattleTime"));
	}
}
