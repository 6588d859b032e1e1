/*
 * Holds the settings for one dynamic area and turns them into a DynamicAreaInfo through
 * generate(). The setters can be called in any order before generate. Each call to generate builds
 * a new info object from the current field values, so the same rule can be generated more than
 * once.
 */
package milato.bx06.cmd.dyn;

import java.util.ArrayList;

import milato.bx06.Bx6GException;
import milato.bx06.message.dyn.DynamicAreaInfo;

//动态分区属性
public class DynamicBxAreaRule{
	private int id=0;        		   	//分区ID
	private byte runMode=0x00;     			//停留时间模式
	private byte immediatePlay=0x00;   		//立即播放
	private int timeout=60;      		    //超时时间(单位秒)
	private ArrayList<Integer> programs=new ArrayList<> ();	//相关节目信息
	/**
	 * True by default; generate sends it as byte 1 for true and 0 for false.
	 */
	private boolean relativeAllPrograms=true; //相关节目全选
	
	public int getId () {
		return id;
	}
	public void setId (int id) {
		this.id = id;
	}
	public byte getRunMode () {
		return runMode;
	}
	public void setRunMode (byte runMode) {
		this.runMode = runMode;
	}
		
	public byte getImmediatePlay () {
		return immediatePlay;
	}
	public void setImmediatePlay (byte immediatePlay) {
		this.immediatePlay = immediatePlay;
	}
	public int getTimeout () {
		return timeout;
	}
	public void setTimeout (int timeout) {
		this.timeout = timeout;
	}
	
	public boolean isRelativeAllPrograms () {
		return relativeAllPrograms;
	}
	public void setRelativeAllPrograms (boolean relativeAllPrograms) {
		this.relativeAllPrograms = relativeAllPrograms;
	}
	
	
	public void addRelativeProgram(Integer value) {
		// Clamps the number to 0..0x3E7: for example 1200 becomes 0x3E7 and -5 becomes 0.
		// Duplicates are kept, and a null value throws NullPointerException when it is unboxed.
		value=Math.max(0, Math.min(0x3E7, value));
		programs.add(value);
	}
	
	
	public DynamicAreaInfo generate() throws Bx6GException {
		DynamicAreaInfo info=new DynamicAreaInfo();
		info.setAreaId(id);
		info.setRunMode(runMode);
		info.setTimeout(timeout);
		info.setRelateAllPrograms((byte)(relativeAllPrograms?1:0));
		info.setPrograms(programs);
		info.setImmediatePlay(immediatePlay);
		return info;
	}
}
