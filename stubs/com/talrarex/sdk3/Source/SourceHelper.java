// Stand-in for the talrarex sdk3 source helper: keeps the power-on and current source.
package com.talrarex.sdk3.Source;

public class SourceHelper {
    public static EnumSource powerOnSource = EnumSource.ANDROID;
    public static EnumSource source = EnumSource.ANDROID;

    public void setAppointSourcePowerOn(EnumSource s) { powerOnSource = s; }
    public EnumSource getAppointSourcePowerOn() { return powerOnSource; }
    public void changeToSource(EnumSource s) { source = s; }
}
