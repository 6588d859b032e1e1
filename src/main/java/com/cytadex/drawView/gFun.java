/*
 * Turns raw pointer samples into smoothed, speed-weighted strokes for up to two pens.
 * getEventAxis, getDataAxis and test all feed appendAxisValue, whose addAxis2Lst runs each point
 * through a pBeizer curve and stores interpolated samples in that pen's pAxSets. drawSoftPen later
 * walks each set from its pos index and stamps ellipses, thinner where consecutive samples lay far
 * apart. Throughout, a point at the origin (0,0) separates strokes: it restarts the curve and is
 * where drawing compacts the list. All state is static and shared by every caller.
 */
package com.cytadex.drawView;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.Log;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.Random;

public class gFun {
    private static final int TBL_LEN = 256;
    /**
     * Set to 1 once squareTbl holds i*i for i = 0..255; the table is filled lazily on the first
     * getSqrtVal call.
     */
    private static int squareTblInit = 0;
    // 画笔最大、最小线宽 这里根据实际情况自行调节参数，使得绘制视觉效果最佳
    private static final int maxSpeed = 128;
    private static final int minSpeed = 6;
    /**
     * Distances are clamped into [minSpeed, maxSpeed]. getRealWidth scales by (maxSpeed - dist) /
     * baseSpeed, so a distance of 40 gives 88/40 = 2.2 times the pen width.
     */
    private static final int baseSpeed = 40;

    private static final int MAXLINE = 2;  // 双笔
    /**
     * One slot per pen, index 0 or 1, created on the first appendAxisValue for that index; larger
     * indexes are ignored.
     */
    private static pAxSets[] mEvt = new pAxSets[MAXLINE];
    private static int[] squareTbl = new int[TBL_LEN];
    private static Random random = new Random();
    public static int penWidth = 1;

    private static int initSquareTbl() {
        for (int i = 0; i < TBL_LEN; i++) {
            squareTbl[i] = i * i;
        }
        return 1;
    }

    // 查平方表求整数平方根
    private static int getSqrtVal(int val) {
        if (squareTblInit == 0) {
            squareTblInit = initSquareTbl();
        }
        int th = TBL_LEN - 1;
        int tl = 0;
        // Six halvings of [0, 255] leave a window a few entries wide, and the scan then finds the
        // floor square root. Example val = 100: th becomes 127, 63, 31, 15, tl becomes 7, th
        // becomes 11, and the scan returns 10. Values of 254² and above all give 254.
        for (int k = 0; k < 6; k++) {
            int mid = (tl + th) / 2;
            if (val < squareTbl[mid]) {
                th = mid;
            } else {
                tl = mid;
            }
        }
        for (; tl < th; tl++) {
            if (tl == th - 1) {
                return tl;
            }
            if (val >= squareTbl[tl] && val < squareTbl[tl + 1]) {
                return tl;
            }
        }
        return (val < squareTbl[1]) ? 0 : TBL_LEN;
    }

    private static int getHypot(float x, float y) {
        // The squared length is truncated to int before the lookup. Example (3, 4): 25 gives 5.
        return getSqrtVal((int) (x * x + y * y));
    }

    private static float getRealWidth(int penWidth, float dist) {
        // Example with penWidth 1: dist 6 gives 3.05, dist 40 gives 2.2, dist 128 gives 0.
        // drawSoftLine later raises any width below 2 to 2.
        return (penWidth * (maxSpeed - dist)) / baseSpeed;
    }

    public static class pAxis {
        public float x;
        public float y;
        /**
         * Interpolated distance for this sample; 0 together with x = y = 0 marks a stroke
         * separator.
         */
        public float dist;

        public pAxis() {
            this.dist = 0.0f;
            this.y = 0.0f;
            this.x = 0.0f;
        }
    }

    public static class pAxSets {
        /**
         * The last four clamped distances, newest at index 0; 0 means the slot is not yet filled.
         */
        public int[] dist;
        /**
         * Counts real points since the last separator: at 2 the curve is initialised, above 2 it
         * is sampled.
         */
        public int initBz;
        /**
         * Guards Axis and pos in appendAxisValue and during drawSoftLine's compaction.
         */
        public Object lock;
        public ArrayList<pAxis> Axis;
        /**
         * Next Axis index for drawSoftLine; after drawing it is left one back, so the last drawn
         * point is read again as the anchor.
         */
        public int pos;
        public Path path;
        public RectF rectF;
        /**
         * Most recently accepted point, used to drop duplicates and by callers to measure the
         * distance to the next sample.
         */
        public pCtrl last;
        public pBeizer bezier;

        public pAxSets() {
            initBz = 0;
            pos = 0;
            dist = new int[]{0, 0, 0, 0};
            last = null;
            bezier = new pBeizer();
            lock = new Object();
            rectF = new RectF();
            Axis = new ArrayList<>();
            path = new Path();
        }
    }

    // 添加点集
    public static int addAxis2Lst(pAxSets ts, float x, float y, int dist) {
        try {
            // A repeated point is dropped, including a second separator straight after one.
            if (ts.last != null && (ts.last.x == x) && (ts.last.y == y)) {
                return 0;
            }
            if (dist > maxSpeed) {
                dist = maxSpeed;
            } else if (dist < minSpeed) {
                dist = minSpeed;
            }
            pCtrl cur = new pCtrl(x, y, dist);
            // The origin restarts the curve; any other point advances the count.
            if ((x == 0.0f) && (y == 0.0f)) {
                ts.initBz = 0;
            } else {
                ts.initBz++;

            }
            // Needs two real points; at this moment last is the previous real point and cur the
            // new one.
            if (ts.initBz == 2) {  // 仅限于第一次
                ts.bezier.init(ts.last, cur);

            } else if (ts.initBz > 2) {
                ts.bezier.add(cur);
                float startWidth;
                // Called before the history shift at the end, so it averages the earlier samples,
                // not the current one.
                float startAvgWidth = getAvgWidth(ts);
                startWidth = startAvgWidth;
                float widthStep;
                float distStep;

                float endAvgWidth = (float) dist;
                // Step count example: start average 40, end 70 gives 15, clamped to 14, so
                // widthStep = 1/15 and distStep = 2. The samples' dist then runs 40, 42, 44 …
                // toward 70. When both ends are at maxSpeed, 22 steps are used.
                int widthStepNum = Math.abs((int) (endAvgWidth - startAvgWidth)) / 2;
                if (startAvgWidth >= maxSpeed && endAvgWidth >= maxSpeed) {
                    widthStepNum = 22;
                } else {
                    if (widthStepNum > 14) {
                        widthStepNum = 14;
                    } else if (widthStepNum < 8) {
                        widthStepNum = 8;
                    }
                }
                widthStep = 1.0f / (widthStepNum + 1);
                distStep = ((endAvgWidth - startAvgWidth) / (widthStepNum + 1));

                int m = 0;
                float i = 0.0f;
                // Samples h = 0, widthStep, 2·widthStep … while below 1, so the segment end (h =
                // 1) is left out; the next add makes it the new start.
                while (i < 1.0d) { //计算贝塞尔点集
                    pCtrl start = ts.bezier.get(i);
                    pAxis p = new pAxis();
                    p.x = start.x;
                    p.y = start.y;
                    p.dist = (m * distStep) + startWidth;
                    ts.Axis.add(p);
                    i += widthStep;
                    m++;
                }
            }
            // The separator marker is appended after any curve samples, with dist 0.
            if ((x == 0.0f) && (y == 0.0f)) {
                pAxis p = new pAxis();
                p.dist = 0.0f;
                p.y = 0.0f;
                p.x = 0.0f;
                ts.Axis.add(p);
            }
            ts.last = cur;
            ts.dist[3] = ts.dist[2];
            ts.dist[2] = ts.dist[1];
            ts.dist[1] = ts.dist[0];
            ts.dist[0] = dist;

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returns 1 once the set holds more than three entries, whether or not this call added
        // any.
        return ts.Axis.size() <= 3 ? 0 : 1;

    }

    // 获取均值
    public static float getAvgWidth(pAxSets ts) {
        // dist[0] is always counted, even if 0, while zeros in older slots are skipped. Example
        // {40, 60, 0, 0}: (40 + 60) / 2 = 50.
        float avg = ts.dist[0];
        int cnt = 1;
        if (ts.dist[1] != 0) {
            avg += ts.dist[1];
            cnt++;
        }
        if (ts.dist[2] != 0) {
            avg += ts.dist[2];
            cnt++;
        }
        if (ts.dist[3] != 0) {
            avg += ts.dist[3];
            cnt++;
        }
        return avg / cnt;
    }

    // 获取平均距离
    public static float getAvgDist(pAxSets ts, int pos) {
        // The same rule over Axis entries: the entry at pos plus up to three before it, skipping
        // separators (dist 0).
        float avg = ts.Axis.get(pos).dist;
        int cnt = 1;
        if (pos > 0 && ts.Axis.get(pos - 1).dist != 0.0f) {
            avg += ts.Axis.get(pos - 1).dist;
            cnt++;
        }
        if (pos > 1 && ts.Axis.get(pos - 2).dist != 0.0f) {
            avg += ts.Axis.get(pos - 2).dist;
            cnt++;
        }
        if (pos > 2 && ts.Axis.get(pos - 3).dist != 0.0f) {
            avg += ts.Axis.get(pos - 3).dist;
            cnt++;
        }
        return avg / cnt;
    }

    /*刷新画刷颜色*/
    public static void freshBrushColor(Bitmap bmp, Paint mPaint) {
        try {
            // Color.rgb gives alpha 255, so the whole brush bitmap becomes the paint's colour,
            // fully opaque.
            bmp.eraseColor(Color.rgb(Color.red(mPaint.getColor()), Color.green(mPaint.getColor()), Color.blue(mPaint.getColor())));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /*画笔画刷*/
    public static Bitmap genBrushBmp(int canvasWidth, int canvasHeight, Paint mPaint) {
        Bitmap bmp = null;
        try {
            Canvas canvas = new Canvas();
            bmp = Bitmap.createBitmap(canvasWidth, canvasHeight, Bitmap.Config.ARGB_8888);
            bmp.eraseColor(Color.rgb(Color.red(mPaint.getColor()), Color.green(mPaint.getColor()), Color.blue(mPaint.getColor())));
            canvas.setBitmap(bmp);
            Paint tmpPaint = new Paint();
            tmpPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.MULTIPLY));
            canvas.drawBitmap(bmp, 0, 0, tmpPaint); // 画刷

        } catch (Exception e) {
            e.printStackTrace();
        }
        return bmp;
    }

    /**
     * Empties each existing set and resets its draw position; dist history and last are kept. Mode
     * 0 then appends a separator, which addAxis2Lst drops if the set's last point is already the
     * origin.
     */
    public static void clearAllAxisSets(int iirftmode) {
        try {
            for (int i = 0; i < mEvt.length; i++) {
                if (mEvt[i] != null) {
                    mEvt[i].Axis.clear();
                    mEvt[i].pos = 0;
                    if (iirftmode == 0) {
                        appendAxisValue(0.0f, 0.0f, i, 0);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /*绘制点集*/
    public static void drawSoftLine(Paint paint, Canvas cacheCanvas, pAxSets ts, int penwidth, boolean bsSwDraw) {
        // Index 0 holds the anchor and index 1 the current point. An anchor at the origin means
        // "none yet", so the first point read becomes the anchor.
        float[] tmpX = new float[]{0.0f, 0.0f};
        float[] tmpY = new float[]{0.0f, 0.0f};
        float[] tmpDist = new float[]{0.0f, 0.0f};
        // Set on every call, overriding whatever alpha the colour had.
        paint.setAlpha(200);
        try {
            float width;
            while (ts.pos < ts.Axis.size()) {
                int t = ts.pos;
                if (tmpX[0] == 0.0f && tmpY[0] == 0.0f) {
                    tmpX[0] = ts.Axis.get(t).x;
                    tmpY[0] = ts.Axis.get(t).y;
                    // A separator read as the anchor: the already drawn entries before it are
                    // removed so it lands at index 0, and the pos++ below steps past it.
                    if (tmpX[0] == 0.0f && tmpY[0] == 0.0f) {
                        synchronized (ts.lock) {
                            for (int k = 0; k < ts.pos; k++) {
                                ts.Axis.remove(0);
                            }
                            ts.pos = 0;
                        }
                    } else {
                        if (bsSwDraw) {
                            width = (float) penwidth;
                        } else {
                            width = getRealWidth(penwidth, getAvgDist(ts, t));
                        }
                        tmpDist[0] = width;
                    }
                } else {
                    tmpX[1] = ts.Axis.get(t).x;
                    tmpY[1] = ts.Axis.get(t).y;
                    if (bsSwDraw) {
                        width = (float) penwidth;
                    } else {
                        width = getRealWidth(penwidth, getAvgDist(ts, t));
                    }
                    tmpDist[1] = width;
                    // A separator reached as the current point: the method returns without
                    // advancing pos or stepping back, so the next call starts on the separator and
                    // compacts.
                    if (tmpX[1] == 0.0f && tmpY[1] == 0.0f) {
                        return;
                    }
                    float distx = tmpX[0] - tmpX[1];
                    float disty = tmpY[0] - tmpY[1];
                    // Stamps per segment grow with the sample distance. Example dist 40, penwidth
                    // 1: 1 + 20 = 21 stamps; with penwidth 5 or more the divisor is 3, giving 14.
                    int sps = 1 + ((int) (ts.Axis.get(t).dist / ((float) (penwidth >= 5 ? 3 : 2))));
                    distx /= (float) sps;
                    disty /= (float) sps;
                    // Width changes linearly from the anchor's width toward the current width
                    // across the stamps.
                    float distz = ((tmpDist[1] - tmpDist[0]) / ((float) sps));
                    float beginPositionX = tmpX[0];
                    float beginPositionY = tmpY[0];
                    float beginPositionZ = tmpDist[0];
                    for (int i = 0; i < sps; i++) {
                        if (beginPositionZ < 2.0f) {
                            beginPositionZ = 2.0f;
                        }
                        if (bsSwDraw) {
                            // Each stamp's box spans x ± Z/4 and y ± Z/2: an ellipse Z/2 wide and
                            // Z tall, or in fixed-width mode a line along that box's diagonal.
                            cacheCanvas.drawLine((beginPositionX - (beginPositionZ / 4.0f)), (beginPositionY - (beginPositionZ / 2.0f)), (beginPositionX + (beginPositionZ / 4.0f)), (beginPositionY + (beginPositionZ / 2.0f)), paint);
                        } else {
                            ts.rectF.set((beginPositionX - (beginPositionZ / 4.0f)), (beginPositionY - (beginPositionZ / 2.0f)), (beginPositionX + (beginPositionZ / 4.0f)), (beginPositionY + (beginPositionZ / 2.0f)));
                            cacheCanvas.drawOval(ts.rectF, paint);
                        }
                        beginPositionX += distx;
                        beginPositionY += disty;
                        beginPositionZ += distz;
                    }
                    // The current point becomes the anchor of the next segment.
                    tmpX[0] = tmpX[1];
                    tmpY[0] = tmpY[1];
                    tmpDist[0] = tmpDist[1];
                }
                ts.pos++;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        cacheCanvas.save();
        cacheCanvas.restore();
        // Since the tmp arrays start empty on each call, stepping back one entry lets the next
        // call re-read the last drawn point as its anchor.
        if (ts.pos > 0) {
            ts.pos--;
        }
    }

    // 核心方法
    public static void drawSoftPen(Canvas cacheCanvas, Paint paint, boolean brmaldraw) {
        try {
            if (mEvt != null && mEvt.length > 0) { //循环画笔
                // Both pen slots are drawn in turn; slots never used stay null and are skipped.
                for (int i = 0; i < mEvt.length; i++) {  // 支持双笔
                    if (mEvt[i] != null) {
                        drawSoftLine(paint, cacheCanvas, mEvt[i], gFun.penWidth, brmaldraw);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null when the index is out of range or the pen was never used.
     */
    private static pCtrl getLastpCtrl(int index) {
        try {
            if (index < MAXLINE) {
                if (mEvt[index] != null) {
                    return mEvt[index].last;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /*添加数值*/
    public static int appendAxisValue(float x, float y, int index, int dist) {
        int re = 0;
        // An index of MAXLINE or more is ignored and returns 0.
        if (index < MAXLINE) {
            if (mEvt[index] == null) {
                mEvt[index] = new pAxSets();
            }
            // Same lock that drawSoftLine takes while compacting the list.
            synchronized (mEvt[index].lock) {
                // Capped at 1024 entries. When full, new points are dropped (returning 1) until
                // drawing reaches pos 1023, and then the whole set, curve count included, is
                // reset.
                if (mEvt[index].Axis.size() < 1024) {
                    re = addAxis2Lst(mEvt[index], x, y, dist);
                } else {
                    if (mEvt[index].pos >= 1023) {
                        mEvt[index].Axis.clear();
                        mEvt[index].pos = 0;
                        mEvt[index].initBz = 0;
                    } else {
                        re = 1;
                    }
                }
            }
        }
        return re;
    }

    /**
     * Feeds pen 0 one random point inside w × h and always returns true.
     */
    public static boolean test(int w, int h) {
        pCtrl pc = getLastpCtrl(0);
        int x = random.nextInt(w);
        int y = random.nextInt(h);
        float xdist;
        float ydist;
        // An ongoing stroke: the point is appended with its distance from the previous one.
        if (!(pc == null || (pc.x == 0.0f && pc.y == 0.0f))) {
            if (!(pc.x == ((float) x) && pc.y == ((float) y))) {
                xdist = pc.x - ((float) x);
                ydist = pc.y - ((float) y);
                appendAxisValue((float) x, (float) y, 0, getHypot(xdist, ydist));
                return true;
            }
        }
        // No stroke yet: a separator, then the point, both with distance 40.
        if ((pc == null || (pc.y < 1.0f && pc.x < 1.0f)) && x != 0 && y != 0) {
            appendAxisValue(0.0f, 0.0f, 0, 40);
            appendAxisValue((float) x, (float) y, 0, 40);
        }
        return true;
    }

    private static int showCnt = 0;
    private static int touchId1 = -1;
    private static int touchId2 = -1;

    public static boolean getDataAxis(byte[] buf, int dim, int width, int heigth) {
        int mult = 0;
        int add = 0;
        // Record length depends on dim (5, 6 or 10 bytes); the id byte sits at offset 0 for dim 0,
        // otherwise at offset 1.
        if (dim == 0) {
            mult = 5;
        } else if (dim == 1) {
            mult = 6;
        } else {
            mult = 10;
        }
        if (dim == 0) {
            add = 0;
        } else {
            add = 1;
        }
        // Rejects buffers that are not a whole number of records, and a zero target size.
        if (buf.length % mult != 0 || width == 0 || heigth == 0) {
            return false;
        }
        // Carried across records: 40 until the first measured distance, after which that value is
        // reused, for later stroke starts too.
        int dist = 40;
        boolean writed = false;
        for (int k = 0; k < buf.length; k += mult) {
            int touch = buf[k + add] & 0xff;
            // Ax is a little-endian 16-bit value after the id; Ay is 32768 minus the next 16-bit
            // value. The axes are swapped below: tx comes from Ay, ty from Ax.
            int Ax = (buf[k + add + 1] & 0xff) + ((buf[k + add + 2] << 8) & 0xff00);
            int Ay = 32768 - ((buf[k + add + 3] & 0xff) + ((buf[k + add + 4] << 8) & 0xff00));
            if (Ay < 0) {
                Ay = 0;
            }
            if (Ax > 32768) {
                Ax = 32767;
            }
            // A record with both values 0 is skipped.
            if ((Ay + Ax) < 1) {
                continue;
            }

            // Example width 1080, Ay 16384: tx = 540. The result is then kept at least 5 px inside
            // each edge.
            int tx = (int) ((Ay * width) / 32768.0f);
            int ty = (int) ((Ax * heigth) / 32768.0f);
            if (tx < 5) {
                tx = 5;
            }
            if (ty < 5) {
                ty = 5;
            }
            if (tx > width - 5) {
                tx = width - 5;
            }
            if (ty > heigth - 5) {
                ty = heigth - 5;
            }
            // Logs one record in every 20; the counter is static, so it runs on across calls.
            if (showCnt == 0) {
                Log.i("TXT", "type:" + dim + " id:" + touch + " x:" + tx + "(" + Ay + ") y:" + ty + "(" + Ax + ") sn:" + (k / 10) + " w:" + width + " h:" + heigth);
            }
            showCnt++;
            if (showCnt >= 20) {
                showCnt = 0;
            }
            // The first two ids are remembered. A third distinct id takes a slot by parity and
            // ends that pen's stroke with a separator.
            if (touchId1 < 0) {
                touchId1 = touch;
            } else {
                if (touchId2 < 0) {
                    touchId2 = touch;
                } else {
                    if (touchId1 != touch && touchId2 != touch) {
                        if (touch % 2 == 0) {
                            touchId1 = touch;
                            appendAxisValue(0.0f, 0.0f, 0, dist);
                        } else {
                            touchId2 = touch;
                            appendAxisValue(0.0f, 0.0f, 1, dist);
                        }
                    }
                }
            }
            // The pen is chosen by id parity.
            int i = touch % 2;
            pCtrl pc = getLastpCtrl(i);
            if (pc != null && (pc.x != 0.0f || pc.y != 0.0f) && !(pc.x == ((float) tx) && pc.y == ((float) ty))) {
                dist = getHypot(pc.x - ((float) tx), pc.y - ((float) ty));
                appendAxisValue((float) tx, (float) ty, i, dist);
            } else if ((pc == null || (pc.y < 1.0f && pc.x < 1.0f)) && tx != 0 && ty != 0) {
                appendAxisValue(0.0f, 0.0f, i, dist);
                appendAxisValue((float) tx, (float) ty, i, dist);
                appendAxisValue((float) (tx + 3), (float) ty, i, dist);
                appendAxisValue((float) tx, (float) (ty + 3), i, dist);
                appendAxisValue((float) (tx - 3), (float) ty, i, dist);
                appendAxisValue((float) tx, (float) (ty - 3), i, dist);
            } else {
                // Same position as the last point: nothing is added.
                continue;
            }
            writed = true;
        }
        return writed;
    }

    /**
     * The argument is unused; ends the strokes on all pens.
     */
    public static void stEdEvt(int iirft) {
        clearAllAxisSets(0);
    }

    public static void getEventAxis(MotionEvent event) {
        boolean clean = false;
        int dist = 40;
        // The action is the same for every pointer. The pointer index is the pen index, so any
        // pointer beyond the second is dropped by appendAxisValue.
        for (int i = 0; i < event.getPointerCount(); i++) {
            switch (event.getActionMasked() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN:
                    // DOWN starts a stroke with a separator, then breaks out to record the point
                    // below.
                    appendAxisValue(0.0f, 0.0f, i, 0);
                    break;
                case MotionEvent.ACTION_MOVE:
                    break;
                // Any pointer lifting ends the strokes on every pen, once per event, and records
                // no point.
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_POINTER_UP:
                    if (!clean) {
                        clearAllAxisSets(0);
                        clean = true;
                    }
                    continue;
                // All other actions, including POINTER_DOWN, are ignored.
                default:
                    continue;
            }
            pCtrl pc = getLastpCtrl(i);
            // Distance is measured only from a real previous point. Otherwise dist keeps 40, or
            // the value from an earlier pointer in this loop.
            if (pc != null && (pc.x != 0.0f || pc.y != 0.0f)) {
                if (pc.x == event.getX(i) && pc.y == event.getY(i)) {
                    continue;
                }
                dist = getHypot(pc.x - event.getX(i), pc.y - event.getY(i));
            }
            appendAxisValue(event.getX(i), event.getY(i), i, dist);
        }
    }
}
