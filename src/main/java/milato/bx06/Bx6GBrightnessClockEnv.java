package milato.bx06;

import java.util.Arrays;

public class Bx6GBrightnessClockEnv {
	private final byte[] levels=new byte[48];

	public Bx6GBrightnessClockEnv() {
		Arrays.fill(levels, (byte) 15); 
	}

	/**
	 * setup at time point
	 * @param startTimePoint
	 * @param level
	 */
	public void setup(int startTimePoint, int level){
		int timePoint=Math.max(0, Math.min(startTimePoint, 47));
		// Levels 1..16 are stored as 0..15 after clamping, so 16 stores 15, 0 stores 0 and 20
		// stores 15.
		level = Math.max(1, Math.min(16, level))-1;
		levels[timePoint]=(byte) level;
	}
	
	/**
	 * generate brightness data to controller
	 * @return
	 */
	public byte[] generate(){
		return levels;
	}
}
