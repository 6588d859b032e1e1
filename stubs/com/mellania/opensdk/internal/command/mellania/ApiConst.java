// Stand-in for the mellania opensdk's constants.
package com.mellania.opensdk.internal.command.mellania;

public final class ApiConst {
    public enum ScreenID {
        SCREEN_ID_LVDS
    }
}
