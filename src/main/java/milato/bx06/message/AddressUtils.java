/*
 * Converts an IPv4 address between dotted text and a four-byte array; the two read overloads undo
 * each other for valid input.
 */
package milato.bx06.message;

import java.math.BigInteger;

public class AddressUtils {

	public static byte[] read(String strIpAddr) {
		// Dots become commas before splitting, so either separator works; fewer than four parts
		// makes s[3] throw, and values above 127 wrap, so 200 is stored as -56.
		String[] s = strIpAddr.replace(".", ",").split(",");
		int one = Integer.parseInt(s[0]);
		int two = Integer.parseInt(s[1]);
		int three = Integer.parseInt(s[2]);
		int four = Integer.parseInt(s[3]);
		return new byte[] {
				(byte)one, (byte)two, (byte)three, (byte)four
		};
	}
	
	public static String read(byte[] bytes) {
		// The leading zero byte makes BigInteger read the byte as unsigned, turning -56 back into
		// 200.
		int one = new BigInteger(new byte[]{0,bytes[0]}).intValue();
		int two = new BigInteger(new byte[]{0,bytes[1]}).intValue();
		int three = new BigInteger(new byte[]{0,bytes[2]}).intValue();
		int four = new BigInteger(new byte[]{0,bytes[3]}).intValue();
		return String.format("%s.%s.%s.%s"
				, one
				, two
				, three
				, four
				);
	}
	
}
