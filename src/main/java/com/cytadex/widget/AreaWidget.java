/*
 * Declares the start, pause and stop calls that every implementing widget provides.
 */
package com.cytadex.widget;

public interface AreaWidget {
    public void start();

    public void pause();

    public void stop();
}
