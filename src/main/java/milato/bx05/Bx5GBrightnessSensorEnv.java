package milato.bx05;

import java.util.Arrays;

import uia.utils.IntegerUtils;

/**
 * The Class Bx5GBrightnessSensorEnv.
 */
public class Bx5GBrightnessSensorEnv {
	private final int[] envLevels;
	private final int[] levels;
	
	/**
	 * Instantiates a new bx5 ge brightness sensor env.
	 */
	public Bx5GBrightnessSensorEnv(){
		this.envLevels = new int[16];
		this.levels = new int[16];
		// 15 is level 16 stored zero-based.
		Arrays.fill(levels,15);
	}
	
	/**
	 * Setup.
	 *
	 * @param levelCode the level code: 0~15
	 * @param ad the ad: 0~65535
	 * @param level the level: 1~16
	 */
	public void setup(int levelCode,int ad,int level){
		levelCode = Math.max(0,Math.min(levelCode,16-1));
		// Clamping keeps ad within two bytes.
		ad = Math.max(0,Math.min(65535,ad));
		level = Math.max(1,Math.min(16,level));
		envLevels[levelCode] = ad;
		levels[levelCode] = level-1;
	}
	
	/**
	 * Generate.
	 *
	 * @return the byte[]
	 */
	public byte[] generate(){
		// Bytes 0 to 31 hold 16 ad values, two bytes each. Bytes 32 to 47 hold the zero-based
		// levels.
		byte[] arr = new byte[48];
		for(int x=0;x<16;x++){
			byte[] tmp = IntegerUtils.byteValue(this.envLevels[x]);
			// Takes bytes 3 and then 2 of byteValue's result, in that order.
			arr[x*2+0] = tmp[3];
			arr[x*2+1] = tmp[2];
			arr[x+32] = (byte)this.levels[x];
		}
		return arr;
	}
}
