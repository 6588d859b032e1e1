/*
 * Process-wide static settings for the drawing classes: a linked Application and the anti-alias
 * flag that createPaint reads.
 */
package j2a.awt;

import android.app.Application;
import android.graphics.Paint;

public class AwtEnv {
    private static Application APP;
    private static boolean PAINT_ANTI_ALIAS_FLAG;

    public static void link(Application app){
        APP = app;
    }

    public static void configPaintAntiAliasFlag(boolean flag){
        PAINT_ANTI_ALIAS_FLAG = flag;
    }

    public static Paint createPaint(){
        // The flag is read on each call, so set it before graphics objects create their paints.
        return PAINT_ANTI_ALIAS_FLAG ? new Paint(Paint.ANTI_ALIAS_FLAG) : new Paint();
    }

}
