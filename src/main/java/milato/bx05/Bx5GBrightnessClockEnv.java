package milato.bx05;

import java.util.Arrays;

/**
 * The Class Bx5GBrightnessClockEnv.
 */
public class Bx5GBrightnessClockEnv {
	private final byte[] levels;
	
	/**
	 * Instantiates a new bx5 ge brightness clock env.
	 */
	public Bx5GBrightnessClockEnv(){
		// 48 slots, each defaulting to 0x0f, which is level 16 stored zero-based.
		levels = new byte[48];
		Arrays.fill(levels,(byte)0x0f);
	}
	
	/**
	 * Setup.
	 *
	 * @param hour the hour: 0~47
	 * @param level the level: 1~16
	 */
	public void setup(int hour,int level){
		// Out-of-range values are clamped, not rejected.
		hour = Math.max(0,Math.min(hour,48-1));
		level = Math.max(1,Math.min(16,level));
		levels[hour] = (byte)(level-1);
	}
	
	/**
	 * Generate.
	 *
	 * @return the byte[]
	 */
	public byte[] generate(){
		// Returns the live array, so later setup calls change it.
		return levels;
	}
}
