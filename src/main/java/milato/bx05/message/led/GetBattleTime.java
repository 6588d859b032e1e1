package milato.bx05.message.led;

import milato.bx05.message.Request;

/**
 * Asks for the battle (count-up) time; the reply is led.ReturnBattleTime.
 */
public class GetBattleTime extends Request {

	public static final String ID = "led.GetBattleTime";

	public GetBattleTime() {
		setCmdGroup((byte) 0xA3);
		setCmd((byte) 0x09);
	}
}
