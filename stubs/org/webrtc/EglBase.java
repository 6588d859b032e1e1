// Stand-in for org.webrtc.EglBase of the WebRTC Android library (its AAR needs native code): holds the EGL context renderers share.
package org.webrtc;

public interface EglBase {
    interface Context {
        android.opengl.EGLContext getRawContext();
    }

    Context getEglBaseContext();

    void release();

    /** Shares the EGL context current on the calling thread, if any. */
    static EglBase create() {
        final android.opengl.EGLContext ctx = currentContext();
        return new EglBase() {
            @Override
            public Context getEglBaseContext() {
                return () -> ctx;
            }

            @Override
            public void release() {
            }
        };
    }

    private static android.opengl.EGLContext currentContext() {
        try {
            return android.opengl.EGL14.eglGetCurrentContext();
        } catch (Throwable e) {
            return null;
        }
    }
}
