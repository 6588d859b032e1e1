/*
 * A package-private command that keeps the func byte given at construction, sends it in a new
 * GetStopWatch body, and reads the reply as a ReturnStopWatchValue response.
 */
package milato.bx06.cmd.led;

import milato.bx06.Bx6GController;
import milato.bx06.Bx6GRequestCmd;
import milato.bx06.Bx6GResponseCmd;
import milato.bx06.message.led.GetStopWatch;
import milato.bx06.message.led.ReturnStopWatchValue;

final class GetStopWatchCmd implements Bx6GRequestCmd<ReturnStopWatchValue> {
	
	private byte func;
	
	public GetStopWatchCmd(byte func){
		this.func=func;
	}
	
	@Override
	public Bx6GResponseCmd<ReturnStopWatchValue> accept(Bx6GController controller){
		GetStopWatch msgBody=new GetStopWatch(func);
		
		return Bx6GResponseCmd.create("led.ReturnStopWatchValue", controller.send(msgBody, "led.GetStopWatch"));
	}
	

}
