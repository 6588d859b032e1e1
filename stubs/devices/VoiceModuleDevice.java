// Stand-in for the voice-command module on a serial port (9600 8N1): reports each recognised command word an operator or test speaks.
package devices;

import java.io.IOException;
import java.util.Arrays;

/** Command word 1..4 is reported as four bytes AA, BB, CC or DD; word 0 (silence) as four 00. */
public class VoiceModuleDevice extends SerialDevice {
    private static final byte[] CODES = {0x00, (byte) 0xAA, (byte) 0xBB, (byte) 0xCC, (byte) 0xDD};

    public VoiceModuleDevice() throws IOException {
    }

    public static void main(String[] args) throws IOException {
        serve(new VoiceModuleDevice(), "voice <0..4>", args);
    }

    public void recognise(int word) {
        byte[] f = new byte[4];
        Arrays.fill(f, CODES[word]);
        send(f);
    }

    @Override
    protected boolean command(String[] w) {
        if (w.length == 2 && w[0].equals("voice") && w[1].matches("[0-4]")) {
            recognise(Integer.parseInt(w[1]));
            return true;
        }
        return false;
    }

    @Override
    protected int consume(byte[] b, int n) {
        return n;
    }
}
