package com.cytadex.digitalMan;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.util.Log;
import android.view.Surface;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import org.webrtc.VideoFrame;

/**
 * Mattes the avatar: the remote stream (or, while one plays, the local greeting clip fed through
 * vSurf) is drawn into texture txt[0] with its green backdrop keyed out to black, which
 * viewUtils.drawFresh treats as empty and fills with the background. Runs on its own EGL context
 * shared with the view's, on the thread that built it; getRemoteMovData only copies the planes.
 */
public class imgMatting implements SurfaceTexture.OnFrameAvailableListener {
    private static final String TAG = "webrtc";

    public final Object wrtcLock = new Object();
    /** 0 the matted frame (read by drawFresh), 1-3 the Y, U, V planes, 4 the clip (external). */
    public int[] txt = {-1, -1, -1, -1, -1};
    public Surface vSurf = null;

    private final int w, h;
    private EGLDisplay eDpy = EGL14.EGL_NO_DISPLAY;
    private EGLContext eCtx = EGL14.EGL_NO_CONTEXT;
    private EGLSurface eSurf = EGL14.EGL_NO_SURFACE;
    private SurfaceTexture vText = null;
    private final float[] movMtx = new float[16];
    private final int[] fbo = new int[1];
    private int mPrg = 0, vHdl = 0, useHdl = 0, mtxHdl = 0;
    private FloatBuffer mVertBuf = null;
    private ByteBuffer[] planes = new ByteBuffer[3];
    private int frmW = 0, frmH = 0;
    private boolean newFrm = false, newMov = false;

    public imgMatting(EGLContext gCtx, Context ctx, int w, int h) {
        this.w = w;
        this.h = h;
        try {
            eDpy = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY);
            int[] ver = new int[2];
            EGL14.eglInitialize(eDpy, ver, 0, ver, 1);
            int[] attr = {EGL14.EGL_RED_SIZE, 8, EGL14.EGL_GREEN_SIZE, 8, EGL14.EGL_BLUE_SIZE, 8, EGL14.EGL_ALPHA_SIZE, 8,
                    EGL14.EGL_RENDERABLE_TYPE, 0x40 /* EGL_OPENGL_ES3_BIT */, EGL14.EGL_SURFACE_TYPE, EGL14.EGL_PBUFFER_BIT, EGL14.EGL_NONE};
            EGLConfig[] cfg = new EGLConfig[1];
            int[] num = new int[1];
            EGL14.eglChooseConfig(eDpy, attr, 0, cfg, 0, 1, num, 0);
            eCtx = EGL14.eglCreateContext(eDpy, cfg[0], gCtx, new int[]{EGL14.EGL_CONTEXT_CLIENT_VERSION, 3, EGL14.EGL_NONE}, 0);
            eSurf = EGL14.eglCreatePbufferSurface(eDpy, cfg[0], new int[]{EGL14.EGL_WIDTH, 1, EGL14.EGL_HEIGHT, 1, EGL14.EGL_NONE}, 0);
            EGL14.eglMakeCurrent(eDpy, eSurf, eSurf, eCtx);
            initPrg();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initPrg() {
        // cord follows the image rows (0 = top) without a flip, so drawFresh reads txt[0] upright
        String vss = "#version 300 es\n" +
                "precision highp float;" +
                "in vec4 pos;" +
                "out vec2 cord;" +
                "void main(){" +
                "    gl_Position = pos;" +
                "    cord=vec2(0.5+pos.x*0.5, 0.5+pos.y*0.5);" +
                "}";
        // a pixel whose green stands 0.15 above red and blue is backdrop; kept pixels never go fully black
        String fss = "#version 300 es\n" +
                "#extension GL_OES_EGL_image_external_essl3 : require\n" +
                "precision highp float;" +
                "in vec2 cord;" +
                "out vec4 outClr;" +
                "uniform sampler2D ty,tu,tv;" +
                "uniform samplerExternalOES tm;" +
                "uniform float useMov;" +
                "uniform mat4 mtx;" +
                "void main(){" +
                "   vec3 c;" +
                "   if(useMov > 0.0){" +
                "       c=texture(tm,(mtx*vec4(cord.x,1.0-cord.y,0.0,1.0)).xy).rgb;" +
                "   }else{" +
                "       float y=texture(ty,cord).r,u=texture(tu,cord).r-0.5,v=texture(tv,cord).r-0.5;" +
                "       c=vec3(y+1.402*v, y-0.344*u-0.714*v, y+1.772*u);" +
                "   }" +
                "   float key=step(0.15,c.g-max(c.r,c.b));" +
                "   outClr=vec4(max(c,vec3(0.004))*(1.0-key),1.0);" +
                "}";
        mPrg = linkPrg(mkShdr(GLES20.GL_VERTEX_SHADER, vss), mkShdr(GLES20.GL_FRAGMENT_SHADER, fss));
        mVertBuf = getVertBuff();
        vHdl = GLES20.glGetAttribLocation(mPrg, "pos");
        useHdl = GLES20.glGetUniformLocation(mPrg, "useMov");
        mtxHdl = GLES20.glGetUniformLocation(mPrg, "mtx");
        GLES20.glGenTextures(5, txt, 0);
        for (int i = 0; i < 5; i++) {
            int tp = (i == 4) ? GLES11Ext.GL_TEXTURE_EXTERNAL_OES : GLES20.GL_TEXTURE_2D;
            GLES20.glBindTexture(tp, txt[i]);
            GLES20.glTexParameterf(tp, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameterf(tp, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameterf(tp, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
            GLES20.glTexParameterf(tp, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        }
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, txt[0]);
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, w, h, 0, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null);
        GLES20.glGenFramebuffers(1, fbo, 0);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, fbo[0]);
        GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D, txt[0], 0);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        vText = new SurfaceTexture(txt[4]);
        vText.setOnFrameAvailableListener(this);
        vSurf = new Surface(vText);
    }

    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
        synchronized (wrtcLock) {
            newMov = true;
        }
    }

    /** Copies the frame's I420 planes (tightly packed) for the next drawFrm; the caller holds wrtcLock. */
    public void getRemoteMovData(VideoFrame f, float[] swh) {
        VideoFrame.I420Buffer b = f.getBuffer().toI420();
        try {
            frmW = b.getWidth();
            frmH = b.getHeight();
            int cw = (frmW + 1) / 2, ch = (frmH + 1) / 2;
            planes[0] = copyPlane(planes[0], b.getDataY(), b.getStrideY(), frmW, frmH);
            planes[1] = copyPlane(planes[1], b.getDataU(), b.getStrideU(), cw, ch);
            planes[2] = copyPlane(planes[2], b.getDataV(), b.getStrideV(), cw, ch);
            newFrm = true;
            swh[1] = 1.0f;
        } finally {
            b.release();
        }
    }

    private static ByteBuffer copyPlane(ByteBuffer dst, ByteBuffer src, int stride, int pw, int ph) {
        if (dst == null || dst.capacity() != pw * ph) {
            dst = ByteBuffer.allocateDirect(pw * ph);
        }
        dst.clear();
        for (int r = 0; r < ph; r++) {
            ByteBuffer row = src.duplicate();
            row.position(r * stride);
            row.limit(r * stride + pw);
            dst.put(row);
        }
        dst.flip();
        return dst;
    }

    /** Renders the current source into txt[0]; swh[2] above 0 means the greeting clip plays. */
    public void drawFrm(float[] swh, float[] zom) {
        if (mPrg == 0) {
            return;
        }
        boolean mov = swh[2] > 0;
        synchronized (wrtcLock) {
            if (newMov) {
                newMov = false;
                vText.updateTexImage();
                vText.getTransformMatrix(movMtx);
            }
            if (newFrm) {
                newFrm = false;
                GLES20.glPixelStorei(GLES20.GL_UNPACK_ALIGNMENT, 1);
                int cw = (frmW + 1) / 2, ch = (frmH + 1) / 2;
                for (int i = 0; i < 3; i++) {
                    GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, txt[i + 1]);
                    GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_LUMINANCE, i == 0 ? frmW : cw, i == 0 ? frmH : ch,
                            0, GLES20.GL_LUMINANCE, GLES20.GL_UNSIGNED_BYTE, planes[i]);
                }
            }
        }
        if (!mov && frmW == 0) {
            return;
        }
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, fbo[0]);
        GLES20.glViewport(0, 0, w, h);
        GLES20.glUseProgram(mPrg);
        for (int i = 1; i < 5; i++) {
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0 + i - 1);
            GLES20.glBindTexture((i == 4) ? GLES11Ext.GL_TEXTURE_EXTERNAL_OES : GLES20.GL_TEXTURE_2D, txt[i]);
            GLES20.glUniform1i(GLES20.glGetUniformLocation(mPrg, new String[]{"ty", "tu", "tv", "tm"}[i - 1]), i - 1);
        }
        GLES20.glUniform1f(useHdl, mov ? 1.0f : 0.0f);
        GLES20.glUniformMatrix4fv(mtxHdl, 1, false, movMtx, 0);
        GLES20.glEnableVertexAttribArray(vHdl);
        GLES20.glVertexAttribPointer(vHdl, 2, GLES20.GL_FLOAT, false, 0, mVertBuf);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glDisableVertexAttribArray(vHdl);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        // the view's context samples txt[0] next: the frame must be complete
        GLES20.glFinish();
    }

    /**
     * Frees what the constructor made, on the thread that built it, once it stops calling drawFrm. The display is
     * the view's too, so it is not terminated. Afterwards txt[0] is -1 and drawFrm does nothing.
     */
    public void release() {
        try {
            if (vSurf != null) {
                vSurf.release();
                vSurf = null;
            }
            if (vText != null) {
                vText.release();
                vText = null;
            }
            if (eCtx != EGL14.EGL_NO_CONTEXT) {
                if (mPrg != 0) {
                    int[] n = new int[1], shd = new int[2];
                    GLES20.glGetAttachedShaders(mPrg, 2, n, 0, shd, 0);
                    for (int i = 0; i < n[0]; i++) {
                        GLES20.glDeleteShader(shd[i]);
                    }
                    GLES20.glDeleteProgram(mPrg);
                    mPrg = 0;
                }
                GLES20.glDeleteFramebuffers(1, fbo, 0);
                GLES20.glDeleteTextures(5, txt, 0);
                txt = new int[]{-1, -1, -1, -1, -1};
                EGL14.eglMakeCurrent(eDpy, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT);
                EGL14.eglDestroyContext(eDpy, eCtx);
                eCtx = EGL14.EGL_NO_CONTEXT;
            }
            if (eSurf != EGL14.EGL_NO_SURFACE) {
                EGL14.eglDestroySurface(eDpy, eSurf);
                eSurf = EGL14.EGL_NO_SURFACE;
            }
            EGL14.eglReleaseThread();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static int mkShdr(int type, String src) {
        int shd = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shd, src);
        GLES20.glCompileShader(shd);
        int[] ok = new int[1];
        GLES20.glGetShaderiv(shd, GLES20.GL_COMPILE_STATUS, ok, 0);
        if (ok[0] == 0) {
            Log.e(TAG, "shader: " + GLES20.glGetShaderInfoLog(shd));
            GLES20.glDeleteShader(shd);
            return 0;
        }
        return shd;
    }

    public static int linkPrg(int vs, int fs) {
        int prg = GLES20.glCreateProgram();
        GLES20.glAttachShader(prg, vs);
        GLES20.glAttachShader(prg, fs);
        GLES20.glLinkProgram(prg);
        int[] ok = new int[1];
        GLES20.glGetProgramiv(prg, GLES20.GL_LINK_STATUS, ok, 0);
        if (ok[0] == 0) {
            Log.e(TAG, "program: " + GLES20.glGetProgramInfoLog(prg));
            GLES20.glDeleteProgram(prg);
            return 0;
        }
        return prg;
    }

    /** The full-screen quad as a strip of four (x, y) vertices. */
    public static FloatBuffer getVertBuff() {
        float[] v = {-1.0f, -1.0f, 1.0f, -1.0f, -1.0f, 1.0f, 1.0f, 1.0f};
        FloatBuffer fb = ByteBuffer.allocateDirect(v.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        fb.put(v).position(0);
        return fb;
    }
}
