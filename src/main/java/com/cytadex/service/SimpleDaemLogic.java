/*
 * Wraps optional start and stop Runnables under a name, running each on the matching call and
 * logging, not rethrowing, any Exception it throws.
 */
package com.cytadex.service;

import com.cytadex.util.LogUtil;

public class SimpleDaemLogic extends AbstractDaemLogic {

    /**
     * Shadows the parent's private name field; this copy labels the log messages.
     */
    private String name;
    private Runnable startRunn;
    private Runnable stopRunn;

    public SimpleDaemLogic(String name, Runnable startRunn, Runnable stopRunn) {
        this.name = name;
        this.startRunn = startRunn;
        this.stopRunn = stopRunn;
    }

    @Override
    public void start() {
        // A null Runnable makes the call a no-op; Errors are not caught and still propagate.
        if (startRunn != null) {
            try {
                startRunn.run();
            } catch (Exception e) {
                e.printStackTrace();
                LogUtil.e("Temp", "load logic error: " + name, e);
            }
        }
    }

    @Override
    public void stop() {
        if (stopRunn != null) {
            try {
                stopRunn.run();
            } catch (Exception e) {
                // Both hooks log the same text, so only the name tells failures apart.
                e.printStackTrace();
                LogUtil.e("Temp", "load logic error: " + name, e);
            }
        }
    }
}
