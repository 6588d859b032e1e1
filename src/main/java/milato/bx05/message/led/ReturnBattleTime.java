package milato.bx05.message.led;

import milato.bx05.message.Response;

/**
 * Reply to led.GetBattleTime, in seconds.
 */
public class ReturnBattleTime extends Response {

	public static final String ID = "led.ReturnBattleTime";

	protected int battleTime;

	public ReturnBattleTime() {
		super(0xA3, 0x89);
	}

	public int getBattleTime() {
		return battleTime;
	}

	public void setBattleTime(int battleTime) {
		this.battleTime = battleTime;
	}
}
