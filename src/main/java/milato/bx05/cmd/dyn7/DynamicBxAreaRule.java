/*
 * Holds the settings for one dynamic area: id, run mode, immediate-play flag, timeout and a list
 * of program names. UpdateDynamicAreaCmd reads the id, run mode, timeout and play flag from it
 * when it builds the DynamicArea7 it sends.
 */
package milato.bx05.cmd.dyn7;

import java.util.ArrayList;

public class DynamicBxAreaRule {
    private int id;
    private byte runMode;
    private byte immediatePlay;
    private int timeout;
    private ArrayList<String> programs;

    /**
     * The defaults are id 0, run mode 0, immediate play 1 and timeout 60, and the id-only
     * constructor keeps the same three values.
     */
    public DynamicBxAreaRule() {
        this(0, 
                (byte) 0,
                (byte) 1,
                60);
    }

    public DynamicBxAreaRule(int id){
        this(id, 
                (byte) 0,
                (byte) 1,
                60);
    }

    public DynamicBxAreaRule(int id, byte runMode, byte immediatePlay, int timeout) {
        this.id = id;
        this.runMode = runMode;
        this.immediatePlay = immediatePlay;
        this.timeout = timeout;

        // Each instance starts with its own empty program list, whichever constructor is used.
        this.programs = new ArrayList<>();
    }
    
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public byte getRunMode() {
        return runMode;
    }

    public void setRunMode(byte runMode) {
        this.runMode = runMode;
    }

    public byte getImmediatePlay() {
        return immediatePlay;
    }

    public void setImmediatePlay(byte immediatePlay) {
        this.immediatePlay = immediatePlay;
    }

    public int getTimeout() {
        return timeout;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }
    
    /**
     * Names are appended in call order, and duplicates and null are kept, as ArrayList allows.
     */
    public void addProgram(String p){
        this.programs.add(p);
    }
}
