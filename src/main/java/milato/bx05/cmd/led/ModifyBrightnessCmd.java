/*
 * Builds a ModifyBrightness message from a mode and a brightness table, sends it and expects an
 * ACK. Both constructors start with 48 entries of 15. Each setup method switches the mode; the
 * manual, clock and sensor-env methods also replace or rewrite the table, while automatic sensor
 * mode keeps whatever table is already there.
 */
package milato.bx05.cmd.led;

import java.util.Arrays;

import milato.bx05.Bx5GBrightnessClockEnv;
import milato.bx05.Bx5GBrightnessSensorEnv;
import milato.bx05.Bx5GController;
import milato.bx05.Bx5GRequestCmd;
import milato.bx05.Bx5GResponseCmd;
import milato.bx05.message.global.ACK;
import milato.bx05.message.led.ModifyBrightness;

public final class ModifyBrightnessCmd implements Bx5GRequestCmd<ACK>{
    /**
     * Each constant's value byte is the mode code written into the message by accept.
     */
    public static enum ModeType{
        SENSOR_WITH_ENV((byte)3),
        SENSOR_AUTO((byte)2),
        CLOCK((byte)1),
        MANUAL((byte)0); 

        public final byte value;
        private ModeType(byte v){
            this.value = v;
        }
    }

    private byte[] brightness;
    private ModeType mode;

    public ModifyBrightnessCmd() {
        this.brightness = new byte[48];
        Arrays.fill(this.brightness, (byte)15);
        this.mode = ModeType.MANUAL;
    }

    
    public ModifyBrightnessCmd(ModeType type) {
        this.brightness = new byte[48];
        Arrays.fill(this.brightness, (byte)15);
        this.mode = type;
    }

    public void setupManualBrightness(int brightness){
        this.mode = ModeType.MANUAL;
        for(int i=0;i<this.brightness.length;i++){
            // The input is clamped to 1..16 and then shifted down by one, so stored bytes range
            // from 0 to 15: 20 gives 15, 0 gives 0, and 8 gives 7.
            this.brightness[i] = (byte)(Math.min(Math.max(brightness, 1),16)-1);
        }
    }

    public void setupClockBrightnessEnv(Bx5GBrightnessClockEnv env){
        this.mode = ModeType.CLOCK;
        // The env's generated array replaces the table outright, so its length, not 48, is what
        // accept passes on.
        this.brightness = env.generate();
    }

    
    public void setupSensorBrightness(){
        this.mode = ModeType.SENSOR_AUTO;
    }

    public void setupSensorBrightnessEnv(Bx5GBrightnessSensorEnv env){
        this.mode = ModeType.SENSOR_WITH_ENV;
        this.brightness = env.generate();
    }

    @Override
    public Bx5GResponseCmd<ACK> accept(Bx5GController c) {
        ModifyBrightness mb = new ModifyBrightness();
        mb.setBrightnessMode(this.mode.value);
        // Whatever array is current, from a constructor or a setup method, goes out as the
        // half-hour values.
        mb.setHalfHourValues(this.brightness);
        return Bx5GResponseCmd.create("global.ACK", c.send(mb,"led.ModifyBrightness"));
    }
    
}
