/*
 * Collects on/off time windows and sends them as the groups of one ScreenTimingOnOff message, then
 * expects an ACK. addTime appends any window. The three sample methods build windows relative to
 * the current time, print them to standard output and append them. Windows accumulate in insertion
 * order across calls, and accept sends whatever list has been built.
 */
package milato.bx05.cmd.led;

import java.util.ArrayList;
import java.util.Calendar;

import milato.bx05.Bx5GController;
import milato.bx05.Bx5GRequestCmd;
import milato.bx05.Bx5GResponseCmd;
import milato.bx05.message.global.ACK;
import milato.bx05.message.led.ScreenTimingOnOff;
import milato.bx05.message.led.ScreenTimingOnOff.TimeInfo;

public final class ScreenTimingOnOffCmd implements Bx5GRequestCmd<ACK>{
    private ArrayList<TimeInfo> times;

    public ScreenTimingOnOffCmd(){
        this.times = new ArrayList<>();
    }

    /**
     * Values go to TimeInfo unchecked here, and duplicate or overlapping windows are all kept.
     */
    public void addTime(int startHour,int startMinute,int endHour,int endMinute){
        times.add(new TimeInfo(startHour,startMinute,endHour,endMinute));
    }

    public void addSample1() {
        Calendar cl = Calendar.getInstance();
        // Calendar.add rolls over hours and days, so at 23:58 this window runs from 23:59 to 0:00.
        cl.add(Calendar.MINUTE, 1);
        int startHour = cl.get(Calendar.HOUR_OF_DAY);
        int startMin = cl.get(Calendar.MINUTE);
        
        cl.add(Calendar.MINUTE, 1);
        int endHour = cl.get(Calendar.HOUR_OF_DAY);
        int endMin = cl.get(Calendar.MINUTE);
        
        TimeInfo info =new TimeInfo (startHour,startMin,endHour,endMin);
        System.out.println("TimeInfo sample1: "+info);
        times.add(info);
    }

    public void addSample2(){
        Calendar cl = Calendar.getInstance();
        cl.add(Calendar.MINUTE, 1);
        int startHour = cl.get(Calendar.HOUR_OF_DAY);
        int startMin = cl.get(Calendar.MINUTE);
        
        cl.add(Calendar.MINUTE, 1);
        int endHour = cl.get(Calendar.HOUR_OF_DAY);
        int endMin = cl.get(Calendar.MINUTE); 
        
        // Start and end are swapped here, so the window begins one minute after it ends: at 10:00
        // it runs from 10:02 to 10:01.
        TimeInfo info =new TimeInfo (endHour,endMin,startHour,startMin);
        System.out.println("TimeInfo sample2: "+info);
        times.add(info);
    }

    public void addSample3(){
        Calendar cl = Calendar.getInstance();
        cl.add(Calendar.MINUTE, 1);
        int startHour = cl.get(Calendar.HOUR_OF_DAY);
        int startMin = cl.get(Calendar.MINUTE);
        
        // The end is fixed at hour 24, minute 0, so the window runs from one minute from now to
        // 24:00.
        int endHour = 24;
        int endMin = 0; 
        
        TimeInfo info =new TimeInfo (startHour,startMin,endHour,endMin);
        System.out.println("TimeInfo sample3: "+info);
        times.add(info);

    }

    @Override
    public Bx5GResponseCmd<ACK> accept(Bx5GController c) {
        ScreenTimingOnOff cmd = new ScreenTimingOnOff();
        cmd.setGroups(times);
        return Bx5GResponseCmd.create("global.ACK", 
                c.send(cmd,"led.ScreenTimingOnOff"));
    }


}
