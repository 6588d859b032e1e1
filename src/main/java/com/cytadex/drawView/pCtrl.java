package com.cytadex.drawView;

/**
 * One stroke point: position x,y and pen width w.
 */
public class pCtrl {
    public float x;
    public float y;
    public float w;

    public pCtrl() {
    }

    public pCtrl(float x, float y, float w) {
        set(x, y, w);
    }

    public void set(float x, float y, float w) {
        this.x = x;
        this.y = y;
        this.w = w;
    }

    public void set(pCtrl pc) {
        set(pc.x, pc.y, pc.w);
    }
}
