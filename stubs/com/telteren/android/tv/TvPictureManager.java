// Stand-in for the SLX board TV picture manager: keeps the backlight state.
package com.telteren.android.tv;

public class TvPictureManager {
    private static TvPictureManager instance;

    public boolean backlight = true;

    public static synchronized TvPictureManager getInstance() {
        if (instance == null) {
            instance = new TvPictureManager();
        }
        return instance;
    }

    public synchronized void disableBacklight() { backlight = false; }
    public synchronized void enableBacklight() { backlight = true; }
}
