// Stand-in for the talrarex sdk3 audio helper.
package com.talrarex.sdk3.Audio;

public class AudioHelper {
    public static int volume;

    public void setVolume(int value) {
        volume = value;
    }
}
