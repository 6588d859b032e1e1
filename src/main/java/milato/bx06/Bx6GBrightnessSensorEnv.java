package milato.bx06;

import java.util.Arrays;

import uia.utils.IntegerUtils;

/**
 * This is brightness control by env light sensor data. <br>
 * Please ensure the conditions that make sense. there are 16 points of light
 * levels. <br>
 * and<br>
 * cond1< cond2<cond3.... cond16
 * <br>
 * <h1>Usage</h1>
 * <ul>
 * <li>use setup()  to configure the brightness level conditions work with. 1 - 16</li>
 * <li>use generate() to build the setting configuration binary data.</li>
 * </ul>
 */
public class Bx6GBrightnessSensorEnv {
	private final int[] envLevels=new int[16];
	private final int[] levels=new int[16];

	public Bx6GBrightnessSensorEnv() {
		Arrays.fill(levels, 15);
	}

	/**
	 * setup condition of level
	 * @param level
	 * @param envLevel
	 * @param brightnessLevel 1 - 16
	 */
	public void setup(int level, int envLevel, int brightnessLevel){
		level = Math.max(0, Math.min(level, 15));
		// Clamped to 0..0xFFFF because generate writes only two bytes per condition.
		envLevels[level]=Math.max(0, Math.min(0xFFFF, envLevel));
		// Stored as 0..15, so brightness 16 becomes 15.
		levels[level]=Math.max(1, Math.min(16, brightnessLevel))-1;
	}
	
	/**
	 * generate brightness data to controller
	 * @return
	 */
	public byte[] generate(){
		byte[] bs=new byte[48];
		for(int i=0;i<16;i++){
			byte[] tmps=IntegerUtils.byteValue(envLevels[i]);
			// Conditions take bytes 0..31, two each with tmps[3] first; brightness levels take
			// bytes 32..47.
			bs[i*2] = tmps[3];
			bs[i*2+1] = tmps[2];
			bs[32+i] = (byte) levels[i];
		}
		return bs;
	}
}
