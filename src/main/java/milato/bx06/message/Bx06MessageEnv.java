/*
 * Setup and helpers for the BX06 codecs. initial registers two XML layouts with DataExFactory
 * under the two domain names; createMessageContext builds a map of X offset, color depth and size
 * factor under fixed keys; calculateWidth pads a width to whole 32-pixel blocks; isACK and isNACK
 * test a response's second and third bytes.
 */
package milato.bx06.message;

import java.util.HashMap;
import java.util.Map;

import uia.message.DataExFactory;

public class Bx06MessageEnv {

	public static final String  BX06FAU_DOMAIN = "BXG6FAU";

	public static final String  BX06_DOMAIN = "BXG6";

	public static int calculateWidth(int offsetx,int width, boolean derectly) {
		if(derectly) {
			return width;
		}
		// round up to a multiple of 32, taking the offset within the 32-pixel block into account
		offsetx = offsetx % 32;
		// Example: offsetx 40, width 50 gives offset 8, (8+50)/32 = 1.81, ceiling 2, so 64.
		return (int)Math.ceil(((double)(offsetx + width)) / 32.0) * 32;
		
	}
	
	public static Map<String,Object> createMessageContext(int colorDepth, int calculatedSizeFactor, int offsetX) {
		HashMap<String,Object> context = new HashMap<String, Object>();
		context.put("EXTRA7", offsetX);
		context.put("COLOR_BYTES", Integer.valueOf(colorDepth));
		context.put("UNIT_DATA_FACTOR", calculatedSizeFactor);
		return context;
	}
	
	public static Map<String,Object> createMessageContext(int colorDepth, int calculatedSizeFactor) {
		return createMessageContext(colorDepth,calculatedSizeFactor,0);
	}
	
	/**
	 * Resources are found relative to this class's package; a missing file gives register a null
	 * stream.
	 */
	public static void initial() throws Exception {
		DataExFactory.register(
				BX06_DOMAIN
				,Bx06MessageEnv.class.getResourceAsStream("bx06.xml"));
		DataExFactory.register(
				BX06FAU_DOMAIN
				,Bx06MessageEnv.class.getResourceAsStream("bx06_fau.xml"));
	}
	
	public static boolean isACK(byte[] response) {
		// The response needs at least three bytes; 0xA0 is cast to byte because Java bytes are
		// signed.
		return response[1] == (byte) 0xA0 && response[2] == 0x00;
	}
	
	public static boolean isNACK(byte[] response) {
		return response[1] == (byte) 0xA0 && response[2] == 0x01;
	}
	
}
