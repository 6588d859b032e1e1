/*
 * Prints an indented trace of message blocks reported to this BlockListener. deep counts open
 * sequences and lists: it rises when b is true and falls otherwise, and space turns it into two
 * spaces per level. reset sets it back to zero so an unbalanced run does not shift the next run's
 * indent.
 */
package milato.bx05.message;

import uia.message.BlockInfo;
import uia.message.BlockListener;
import uia.utils.ByteUtils;

public class Bx05MessageListener implements BlockListener{

	private int deep;
	
	public void reset(){
		this.deep = 0;
	}
	
	@Override
	public void seqTouched(String name, boolean b, int i) {
		if (b){
			deep++;
			System.out.println(space()+"s> " + name);
		}else{
			
			deep--;
		}
	}

	@Override
	public void listTouched(String name, boolean b, int i) {
		if (b){
			deep++;
			System.out.println(space()+"l> " + name);
		}else{
			
			deep--;
		}
	}

	@Override
	public void valueHandled(String name, BlockInfo block) {
		// String and Number values print with their raw bytes in hex; any other value prints only
		// the hex.
		if (block.getValue() instanceof String){
			System.out.println(space()+"  v> " + name + "=" + block.getValue()
					+" ("+ByteUtils.toHexString(block.getData())+")"
					);
		}else if (block.getValue() instanceof Number){
			System.out.println(space()+"  v> " + name + "=" + block.getValue()+" ("+ByteUtils.toHexString(block.getData())+")");
		}else{
			System.out.println(space()+"  v> " + name +"="+ByteUtils.toHexString(block.getData()));
		}
	}

	private String space(){
		String result = "";
		
		for(int i = 0;i < deep;i++){
			result += "  ";
		}
		return result;
	}
}
