/*
 * Collects start and end hour/minute pairs for timed screen switching and sends them all to a
 * controller in one message. Callers add entries through addTime or one of the sample helpers
 * first, then call accept, which hands the accumulated list to a ScreenTimingOnOff message and
 * wraps the controller's reply as an ACK response.
 */
package milato.bx06.cmd.led;

import java.util.ArrayList;
import java.util.Calendar;

import milato.bx06.Bx6GController;
import milato.bx06.Bx6GRequestCmd;
import milato.bx06.Bx6GResponseCmd;
import milato.bx06.message.global.ACK;
import milato.bx06.message.led.ScreenTimingOnOff;
import milato.bx06.message.led.ScreenTimingOnOff.TimeInfo;

/**
 * 命令：定时开关屏
 * 
 */
public final class ScreenTimingOnOffCmd implements Bx6GRequestCmd<ACK> {
	
	/**
	 * Entries pile up in call order and nothing here removes them, so each accept sends every
	 * entry added so far.
	 */
	private ArrayList<TimeInfo> times;
	
	/**
	 * 缺省构造函数
	 */
	public ScreenTimingOnOffCmd() {
		times = new ArrayList<TimeInfo>();
	}
	
	/**
	 * 添加定时开关屏的时间
	 * @param sH - 开始时
	 * @param sM - 开始分
	 * @param eH - 结束时
	 * @param eM - 结束分
	 */
	public void addTime(int sH, int sM, int eH, int eM) {
		times.add(new TimeInfo(sH, sM, eH, eM));
	}
	public void addSample1() {
		Calendar c=Calendar.getInstance();
		// Start is one minute from now and end one minute after that; Calendar rolls hour and day,
		// so at 23:59 the pair becomes 00:00 to 00:01.
		c.add(Calendar.MINUTE, 1);
		int h1=c.get(Calendar.HOUR_OF_DAY);
		int m1=c.get(Calendar.MINUTE);
		c.add(Calendar.MINUTE, 1);
		int h2=c.get(Calendar.HOUR_OF_DAY);
		int m2=c.get(Calendar.MINUTE);
		TimeInfo t=new TimeInfo(h1,m1,h2,m2);
		
		
		System.out.println("TimeInfo sample1: " + t);
		times.add(t);
	}
	public void addSample2() {
		Calendar c=Calendar.getInstance();
		c.add(Calendar.MINUTE, 1);
		int h1=c.get(Calendar.HOUR_OF_DAY);
		int m1=c.get(Calendar.MINUTE);
		c.add(Calendar.MINUTE, 1);
		int h2=c.get(Calendar.HOUR_OF_DAY);
		int m2=c.get(Calendar.MINUTE);
		// Start and end are swapped, so the start lies after the end, e.g. at 10:04 the entry is
		// 10:06 to 10:05.
		TimeInfo t=new TimeInfo(h2,m2,h1,m1);
		
		System.out.println("TimeInfo sample2: " + t);
		
		times.add(t);
	}
	public void addSample3() {
		Calendar c=Calendar.getInstance();
		c.add(Calendar.MINUTE, 1);
		int h1=c.get(Calendar.HOUR_OF_DAY);
		int m1=c.get(Calendar.MINUTE);
		// The end is a fixed hour of 24 with minute 0, outside the 0 to 23 range Calendar returns
		// for HOUR_OF_DAY.
		TimeInfo t=new TimeInfo(h1,m1,24,00);
		System.out.println("TimeInfo sample2: " + t);
		times.add(t);
	}
	
	
	
	

	@Override
	public Bx6GResponseCmd<ACK> accept(Bx6GController controller) {
		ScreenTimingOnOff out = new ScreenTimingOnOff();
		out.setGroups(times);
		return Bx6GResponseCmd.create("global.ACK", 
				controller.send(out,"led.ScreenTimingOnOff"));
	}
	
	
}
