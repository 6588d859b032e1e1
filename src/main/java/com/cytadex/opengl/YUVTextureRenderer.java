package com.cytadex.opengl;

import android.opengl.GLES20;
import android.opengl.GLSurfaceView;

import com.cytadex.util.LogUtil;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Draws NV21 camera frames on a GLSurfaceView (OpenGL ES 2.0): the Y plane and the interleaved
 * VU plane go to two textures and the fragment shader turns them into RGB (BT.601). The feeder
 * (CameraHelper2) hands each frame to updateFrame and asks the view to render; the picture is
 * turned clockwise by the set rotation and may be mirrored.
 */
public class YUVTextureRenderer implements GLSurfaceView.Renderer {

    private static final String VERTEX_SHADER =
            "attribute vec4 aPosition;\n" +
            "attribute vec2 aTexCoord;\n" +
            "varying vec2 vTexCoord;\n" +
            "void main() {\n" +
            "  gl_Position = aPosition;\n" +
            "  vTexCoord = aTexCoord;\n" +
            "}\n";

    private static final String FRAGMENT_SHADER =
            "precision mediump float;\n" +
            "varying vec2 vTexCoord;\n" +
            "uniform sampler2D yTexture;\n" +
            "uniform sampler2D vuTexture;\n" +
            "void main() {\n" +
            "  float y = texture2D(yTexture, vTexCoord).r;\n" +
            "  vec4 vu = texture2D(vuTexture, vTexCoord);\n" +
            "  float v = vu.r - 0.5;\n" +
            "  float u = vu.a - 0.5;\n" +
            "  gl_FragColor = vec4(y + 1.402 * v, y - 0.344 * u - 0.714 * v, y + 1.772 * u, 1.0);\n" +
            "}\n";

    /** Full-screen quad as a triangle strip: bottom-left, bottom-right, top-left, top-right. */
    private static final float[] VERTICES = {-1f, -1f, 1f, -1f, -1f, 1f, 1f, 1f};

    private final Object frameLock = new Object();
    private byte[] frame;
    private int frameWidth;
    private int frameHeight;
    private boolean frameChanged;
    private int rotation;
    private boolean mirror;
    private boolean texCoordsChanged = true;

    private int program;
    private final int[] textures = new int[2];
    private int positionHandle;
    private int texCoordHandle;
    private FloatBuffer vertexBuffer;
    private FloatBuffer texCoordBuffer;
    private ByteBuffer yBuffer;
    private ByteBuffer vuBuffer;

    /**
     * rotation in degrees clockwise (0, 90, 180, 270); mirror flips left and right.
     */
    public void setRotation(int rotation, boolean mirror) {
        synchronized (frameLock) {
            this.rotation = ((rotation % 360) + 360) % 360;
            this.mirror = mirror;
            texCoordsChanged = true;
        }
    }

    /**
     * Keeps the latest frame; the next onDrawFrame shows it.
     */
    public void updateFrame(byte[] nv21, int width, int height) {
        synchronized (frameLock) {
            frame = nv21;
            frameWidth = width;
            frameHeight = height;
            frameChanged = true;
        }
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        program = createProgram();
        positionHandle = GLES20.glGetAttribLocation(program, "aPosition");
        texCoordHandle = GLES20.glGetAttribLocation(program, "aTexCoord");
        GLES20.glGenTextures(2, textures, 0);
        for (int texture : textures) {
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        }
        vertexBuffer = floatBuffer(VERTICES);
        texCoordsChanged = true;
        GLES20.glClearColor(0f, 0f, 0f, 1f);
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        GLES20.glViewport(0, 0, width, height);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        int width;
        int height;
        synchronized (frameLock) {
            if (frame == null) {
                return;
            }
            width = frameWidth;
            height = frameHeight;
            if (frameChanged) {
                int ySize = width * height;
                if (yBuffer == null || yBuffer.capacity() != ySize) {
                    yBuffer = ByteBuffer.allocateDirect(ySize);
                    vuBuffer = ByteBuffer.allocateDirect(ySize / 2);
                }
                yBuffer.clear();
                yBuffer.put(frame, 0, ySize).position(0);
                vuBuffer.clear();
                vuBuffer.put(frame, ySize, ySize / 2).position(0);
                frameChanged = false;
            }
            if (texCoordsChanged) {
                texCoordBuffer = floatBuffer(texCoords(rotation, mirror));
                texCoordsChanged = false;
            }
        }
        GLES20.glUseProgram(program);

        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textures[0]);
        GLES20.glPixelStorei(GLES20.GL_UNPACK_ALIGNMENT, 1);
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_LUMINANCE, width, height, 0,
                GLES20.GL_LUMINANCE, GLES20.GL_UNSIGNED_BYTE, yBuffer);
        GLES20.glUniform1i(GLES20.glGetUniformLocation(program, "yTexture"), 0);

        GLES20.glActiveTexture(GLES20.GL_TEXTURE1);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textures[1]);
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_LUMINANCE_ALPHA, width / 2, height / 2, 0,
                GLES20.GL_LUMINANCE_ALPHA, GLES20.GL_UNSIGNED_BYTE, vuBuffer);
        GLES20.glUniform1i(GLES20.glGetUniformLocation(program, "vuTexture"), 1);

        GLES20.glEnableVertexAttribArray(positionHandle);
        GLES20.glVertexAttribPointer(positionHandle, 2, GLES20.GL_FLOAT, false, 0, vertexBuffer);
        GLES20.glEnableVertexAttribArray(texCoordHandle);
        GLES20.glVertexAttribPointer(texCoordHandle, 2, GLES20.GL_FLOAT, false, 0, texCoordBuffer);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glDisableVertexAttribArray(positionHandle);
        GLES20.glDisableVertexAttribArray(texCoordHandle);
    }

    /**
     * Texture coordinates (image top-left is 0,0) for the quad's corners, showing the image turned
     * clockwise by rotation. For a corner at (s, t) on screen (t downwards) the source point is
     * (s, t) at 0, (t, 1 - s) at 90, (1 - s, 1 - t) at 180 and (1 - t, s) at 270.
     */
    private static float[] texCoords(int rotation, boolean mirror) {
        float[] screen = {0f, 1f, 1f, 1f, 0f, 0f, 1f, 0f};
        float[] result = new float[8];
        for (int i = 0; i < 8; i += 2) {
            float s = mirror ? 1f - screen[i] : screen[i];
            float t = screen[i + 1];
            switch (rotation) {
                case 90:
                    result[i] = t;
                    result[i + 1] = 1f - s;
                    break;
                case 180:
                    result[i] = 1f - s;
                    result[i + 1] = 1f - t;
                    break;
                case 270:
                    result[i] = 1f - t;
                    result[i + 1] = s;
                    break;
                default:
                    result[i] = s;
                    result[i + 1] = t;
                    break;
            }
        }
        return result;
    }

    private static FloatBuffer floatBuffer(float[] values) {
        FloatBuffer buffer = ByteBuffer.allocateDirect(values.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        buffer.put(values).position(0);
        return buffer;
    }

    private static int createProgram() {
        int vertexShader = loadShader(GLES20.GL_VERTEX_SHADER, VERTEX_SHADER);
        int fragmentShader = loadShader(GLES20.GL_FRAGMENT_SHADER, FRAGMENT_SHADER);
        int program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program, vertexShader);
        GLES20.glAttachShader(program, fragmentShader);
        GLES20.glLinkProgram(program);
        int[] status = new int[1];
        GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, status, 0);
        if (status[0] != GLES20.GL_TRUE) {
            LogUtil.i("CustomArea", "yuv program link failed: " + GLES20.glGetProgramInfoLog(program));
        }
        return program;
    }

    private static int loadShader(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        int[] status = new int[1];
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, status, 0);
        if (status[0] == 0) {
            LogUtil.i("CustomArea", "yuv shader compile failed: " + GLES20.glGetShaderInfoLog(shader));
        }
        return shader;
    }
}
