/*
 * Prints a parse trace to standard output while blocks are visited. A sequence or list start
 * raises the depth and prints its id indented two spaces per level; an end lowers it; a value
 * prints its id, value and raw bytes in hex. reset sets the depth back to zero so the listener can
 * be reused.
 */
package milato.bx06.message;

import uia.message.BlockInfo;
import uia.message.BlockListener;
import uia.utils.ByteUtils;

public class Bx06MessageListener implements BlockListener{

	private int deep;
	
	public void reset() {
		deep = 0;
	}
	
	@Override
	public void seqTouched(String id, boolean isStart, int optionCode) {
		if(isStart) {
			deep++;
			System.out.println(space() + "s> " + id);
		}else {
			// Unbalanced start and end calls skew the depth until reset; a negative depth prints
			// no indent.
			deep --;
		}
	}

	@Override
	public void listTouched(String id, boolean isStart, int itemIndex) {
		if(isStart) {
			deep++;
			System.out.println(space() + "l> " + id);
		}else {
			deep --;
		}
	}

	@Override
	public void valueHandled(String id, BlockInfo bi) {
		if(bi.getValue() instanceof String) {
			System.out.println(space() + "  v> " + id + "=" + bi.getValue() + " (" + ByteUtils.toHexString(bi.getData()) + ")" );
		}else if(bi.getValue() instanceof Number) {
			System.out.println(space() + "  v> " + id + "=" + bi.getValue() + " (" + ByteUtils.toHexString(bi.getData()) + ")" );
		}else {
			// Values that are neither strings nor numbers print only their raw bytes.
			System.out.println(space() + "  v> " + id + "=" + ByteUtils.toHexString(bi.getData()) );
		}
	}

	private String space() {
		String r = "";
		for(int index=0; index < deep; index++) {
			r += "  ";
		}
		return r;
	}
}
