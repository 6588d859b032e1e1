/*
 * Polls one GPIO line on the board once per run of a background thread and turns its level into
 * press, hold and release callbacks. init stores the line index and the callback and must come
 * before start, since the polling thread reads both fields. start runs only when the board API
 * object is exactly the XHApi class, and replaces any thread it started before. The pass keeps
 * isKeyDown and keyDown between runs to tell a new press from a held key and to ignore presses
 * that come within one second of the last accepted one.
 */
package com.telsaza.device.gpio;

import com.cytadex.thread.DaemThread;
import com.cytadex.util.BoardUtil;
import com.cytadex.util.LogUtil;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class GpioKeyDetect {

    private int gpioIndex = 0;
    /**
     * Time of the last accepted press; -1 means no press has been accepted yet, so the first press
     * is never held back.
     */
    private long keyDown = -1;
    private boolean isKeyDown = false;
    private DaemThread keyDetectThread;
    private Callback mCallback;
    private int mCount = -1;

    public void init(int gpioIndex, Callback callback) {
        this.gpioIndex = gpioIndex;
        this.mCallback = callback;
    }

    public void start() {
        try {
            Class<?> cls = Class.forName("com.cytadex.boards.xinhua.XHApi");
            // An exact class comparison, so a subclass of XHApi is also rejected and the method
            // returns without polling.
            if (BoardUtil.boardApi.getClass() != cls) {
                LogUtil.i("Device", "ElevatorDetect is applied for xh api ");
                return;
            }
        } catch (ClassNotFoundException e) {
            // A missing XHApi class stops start with an unchecked exception rather than a silent
            // return.
            throw new RuntimeException(e);
        }
        if (keyDetectThread != null) {
            keyDetectThread.shutdownGracefully();
        }
        keyDetectThread = new DaemThread(new Runnable() {
            @Override
            public void run() {
                int val = readXHGpioValue(gpioIndex);
                LogUtil.i("Device", "gpio " + gpioIndex + " value " + val);

                if (val == 1 && !isKeyDown) {
                    // For example, a press accepted at 0 ms, released at 400 and pressed again at
                    // 900 is ignored because 900 is under 1000; isKeyDown stays false, so a later
                    // pass still holding the key accepts it once more than 1000 ms have passed.
                    if (keyDown == -1 || System.currentTimeMillis() - keyDown > 1000) {
                        isKeyDown = true;
                        keyDown = System.currentTimeMillis();
                        if (mCallback != null) {
                            mCallback.onPressDown();
                        }
                    }
                } else if (val == 1 && isKeyDown) {
                    if (mCallback != null) {
                        mCallback.onLongPressDown();
                    }
                } else if (val == 0 && isKeyDown) {
                    isKeyDown = false;
                    if (mCallback != null) {
                        mCallback.onPressUp();
                    }
                }
            }
        }, "key detect", 1 * 1000);
        keyDetectThread.start();
    }

    public interface Callback {
        void onPressDown();

        void onLongPressDown();

        void onPressUp();
    }

    /**
     * Calls readGpioValue through reflection on the shared board API; any reflection failure is
     * printed and reported as -1.
     */
    private int readXHGpioValue(int gpioIndex) {
        try {
            Class<?> cls = Class.forName("com.cytadex.boards.xinhua.XHApi");
            Method method = cls.getMethod("readGpioValue", int.class);
            return (int) method.invoke(BoardUtil.boardApi, gpioIndex);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return -1;
    }

    public void stop() {
        if (keyDetectThread != null) {
            keyDetectThread.shutdownGracefully();
        }
    }
}
