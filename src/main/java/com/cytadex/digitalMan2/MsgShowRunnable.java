/*
 * Shows a message by calling msgShow.msgView with the outer remoteDMan's callback, para, msgUi and
 * ctx plus the given mode and text. After that call returns, it records elapsed realtime in
 * menuClkStamp.
 */
package com.cytadex.digitalMan2;

import android.os.SystemClock;

class MsgShowRunnable implements Runnable {
    private final remoteDMan outer;
    private final int mode;
    private final String text;

    MsgShowRunnable(final remoteDMan outer, final int mode, final String text) {
        this.outer = outer;
        this.mode = mode;
        this.text = text;
    }

    @Override
    public void run() {
        msgShow.msgView(outer.muCallb, outer.para, outer.msgUi, outer.ctx, mode, text, 0, 0, null);

        outer.menuClkStamp = SystemClock.elapsedRealtime();
    }
}
