/*
 * Package-private command that asks for a stopwatch value by sending GetStopWatch built from a
 * stored function byte, decoding the reply as led.ReturnStopWatchValue.
 */
package milato.bx05.cmd.led;

import milato.bx05.Bx5GController;
import milato.bx05.Bx5GRequestCmd;
import milato.bx05.Bx5GResponseCmd;
import milato.bx05.message.led.GetStopWatch;
import milato.bx05.message.led.ReturnStopWatchValue;

final class GetStopWatchCmd implements Bx5GRequestCmd<ReturnStopWatchValue>{
    /**
     * Fixed at construction and passed to a new GetStopWatch on each accept, so one instance
     * always asks with the same value.
     */
    private byte func;

    public GetStopWatchCmd(byte func){
        this.func = func;
    }

    @Override
    public Bx5GResponseCmd<ReturnStopWatchValue> accept(Bx5GController c) {
        return Bx5GResponseCmd.create("led.ReturnStopWatchValue", 
                c.send(new GetStopWatch(func),"led.GetStopWatch"));
    }

}
