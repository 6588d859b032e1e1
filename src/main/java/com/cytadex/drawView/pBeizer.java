/*
 * Quadratic Bézier smoother over a stream of points. Each segment runs from one midpoint of
 * consecutive inputs to the next, with the input between them as control, so the curve passes
 * through the midpoints rather than the inputs. init must be called once with the first two points
 * before add or get, and each add moves the segment one input forward. Width w is interpolated
 * linearly, not along the curve.
 */
package com.cytadex.drawView;

public class pBeizer {
    private pCtrl mSrc = new pCtrl();
    private pCtrl mDest = new pCtrl();
    private pCtrl mNext = new pCtrl();
    private pCtrl mCtrl = new pCtrl();

    public void init(pCtrl sp, pCtrl np) {
        init(sp.x, sp.y, sp.w, np.x, np.y, np.w);
    }

    /**
     * Example on x with inputs 0 and 10: src 0, dest 5, ctrl 2.5, next 10.
     */
    public void init(float sx, float sy, float sw, float nx, float ny, float nw) {
        mSrc.set(sx, sy, sw);
        float x = getM(sx, nx);
        float y = getM(sy, ny);
        float w = getM(sw, nw);
        mDest.set(x, y, w);
        mCtrl.set(getM(sx, x), getM(sy, y), getM(sw, w));
        mNext.set(nx, ny, nw);
    }

    public void add(pCtrl pc) {
        add(pc.x, pc.y, pc.w);
    }

    /**
     * Continuing the example, add(20) gives src 5, ctrl 10, dest 15, next 20.
     */
    public void add(float nx, float ny, float nw) {
        /*next更新*/
        mSrc.set(mDest);
        mCtrl.set(mNext);
        float x = getM(mNext.x, nx);
        float y = getM(mNext.y, ny);
        float w = getM(mNext.w, nw);
        mDest.set(x, y, w);
        mNext.set(nx, ny, nw);
    }

    public pCtrl get(double h) {
        float x = (float) getX(h);
        float y = (float) getY(h);
        float w = (float) getW(h);
        pCtrl pc = new pCtrl();
        pc.set(x, y, w);
        return pc;
    }

    private double getX(double h) {
        return getVal(mSrc.x, mCtrl.x, mDest.x, h);
    }

    private double getY(double h) {
        return getVal(mSrc.y, mCtrl.y, mDest.y, h);
    }

    private double getW(double h) {
        return getW(mSrc.w, mDest.w, h);
    }

    private float getM(float val1, float val2) {
        return (float) ((val1 + val2) / 2.0d);
    }

    // 二次贝塞尔曲线取值
    private double getVal(double start, double middle, double end, double h) {
        // Expanded form of (1−h)²·start + 2h(1−h)·middle + h²·end. Example start 0, middle 10, end
        // 0, h 0.5: −5 + 10 = 5.
        return (end - middle * 2.0d + start) * h * h + (middle - start) * 2.0d * h + start;
    }

    private double getW(double w1, double w2, double h) {
        return w1 + (h * (w2 - w1));
    }

}
