/*
 * Builds a brightness change made of a mode byte and a value table, sent in a ModifyBrightness
 * body that expects an ACK. Both constructors start with 48 entries of 0x0F. Each setup method
 * switches the mode, and the last call made before accept decides what is sent.
 */
package milato.bx06.cmd.led;

import java.util.Arrays;

import milato.bx06.Bx6GBrightnessClockEnv;
import milato.bx06.Bx6GBrightnessSensorEnv;
import milato.bx06.Bx6GController;
import milato.bx06.Bx6GRequestCmd;
import milato.bx06.Bx6GResponseCmd;
import milato.bx06.message.global.ACK;
import milato.bx06.message.led.ModifyBrightness;

public final class ModifyBrightnessCmd implements Bx6GRequestCmd<ACK> {
	/**
	 * Each constant's value is the mode byte written into the message.
	 */
	public static enum ModeType{
		SENSOR_WITH_ENV((byte)0x03),
		SENSOR_AUTO((byte)0x02),
		CLOCK((byte)0x01),
		MANUAL((byte)0x00);
		
		public final byte value;
		private ModeType(byte value){
			this.value=value;
		}
	}
	
	private byte[] brightness;
	private ModeType mode;
	
	public ModifyBrightnessCmd(){
		mode=ModeType.MANUAL;
		brightness=new byte[48];
		Arrays.fill(brightness, (byte)0x0F);
	}
	
	
	public ModifyBrightnessCmd(ModeType mode){
		brightness=new byte[48];
		Arrays.fill(brightness, (byte)0x0F);
		this.mode=mode;
	}
	
	
	public void setupManualBrightness(int b) {
		mode=ModeType.MANUAL;
		// Clamps the level to 1..16 and stores b-1, so entries hold 0..15: for example 20 becomes
		// 16 and is stored as 15, while 0 becomes 1 and is stored as 0.
		b=Math.max(1, b);
		b=Math.min(16, b);
		byte value=(byte)(b-1);
		for(int i=0;i<brightness.length;i++) {
			brightness[i]=value;
		}
	}
	
	public void setupClockBrightnessEnv(Bx6GBrightnessClockEnv cbe) {
		mode=ModeType.CLOCK;
		// The table is replaced by whatever cbe.generate returns, so its length then follows cbe
		// rather than staying at 48.
		brightness=cbe.generate();
	}
	
	public void setupSensorBrightness() {
		// Only the mode changes here; whatever table is current, including one from an earlier
		// setup, is still sent.
		mode=ModeType.SENSOR_AUTO;
	}
	
	public void setupSensorBrightnessEnv(Bx6GBrightnessSensorEnv sbe) {
		mode=ModeType.SENSOR_WITH_ENV;
		brightness=sbe.generate();
	}
	
	@Override
	public Bx6GResponseCmd<ACK> accept(Bx6GController controller){
		ModifyBrightness msgBody=new ModifyBrightness();
		msgBody.setBrightnessMode(mode.value);
		msgBody.setHalfHourValues(brightness);
		
		return Bx6GResponseCmd.create("global.ACK", controller.send(msgBody, "led.ModifyBrightness"));
	}

}
