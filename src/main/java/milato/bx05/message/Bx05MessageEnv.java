/*
 * Shares Bx05 message helpers: initial registers two XML definitions, loaded from this package's
 * resources, with DataExFactory under the BXG5 and BXG5FAU domains; isACK and isNACK test bytes 1
 * and 2 of a frame; the rest round a width to 8 and build a value map.
 */
package milato.bx05.message;

import java.util.HashMap;
import java.util.Map;

import uia.message.DataExFactory;

public class Bx05MessageEnv {
	
	public static final String BX05_DOMAIN = "BXG5";
	public static final String BX05FAU_DOMAIN = "BXG5FAU";
	
	public static boolean isACK(byte[] buf){
		return buf[1] == (byte)0xA0 && buf[2] == 0x00;
	}
	public static boolean isNACK(byte[] buf){
		return buf[1] == (byte)0xA0 && buf[2] == 0x01;
	}
	
	public static void initial() throws Exception{
		DataExFactory.register(BX05_DOMAIN,Bx05MessageEnv.class.getResourceAsStream("bx05.xml"));
		DataExFactory.register(BX05FAU_DOMAIN,Bx05MessageEnv.class.getResourceAsStream("bx05_fau.xml"));
	}
	
	public static int calculateWidth(int start, int width, boolean raw){
		if (raw){
			return width;
		}
		
		// Rounds the offset of start within its group of 8, plus width, up to a multiple of 8; for
		// example, start 5 and width 10 give ceil(15 / 8.0) = 2, so the result is 16.
		return (int) Math.ceil((start % 8 + width) / 8.0) * 8;
	}
	
	
	public static Map<String,Object> createInitialValues(int colorBytes,int unitDataFactor){
		Map<String,Object> values = new HashMap<String,Object>();
		values.put("COLOR_BYTES", colorBytes);
		values.put("UNIT_DATA_FACTOR", unitDataFactor);
		return values;
	}
	
}
