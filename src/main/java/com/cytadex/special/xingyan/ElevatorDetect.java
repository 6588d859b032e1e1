/*
 * Runs an elevator video call from a GPIO button. A press shows a 3-2-1 countdown over a layout,
 * holding the button gets a token and starts the Agora engine, and a press during a call stops it.
 * startBackground wires the GPIO callbacks, starts XZLogicManager, creates a main-thread handler,
 * installs the Agora callback (again whenever the loaded message arrives) and starts a watchdog
 * that polls the engine status. stopBackground undoes these steps. setLayout supplies the
 * container that the countdown image and remote video are drawn into. triggerHandled and the
 * countdown are shared by the GPIO callbacks, the Agora callbacks and the watchdog, while view
 * changes are posted to the main looper.
 */
package com.cytadex.special.xingyan;

import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.cytadex.api.agora.IAgoraCallback;
import com.cytadex.brplay.BRApplication;
import com.cytadex.brplay.ConfigProto;
import com.cytadex.brplay.PlayManager;
import com.cytadex.brplay.R;
import com.cytadex.bus.Consumer;
import com.cytadex.bus.Messenger;
import com.cytadex.thread.DaemThread;
import com.cytadex.util.CommonUtil;
import com.cytadex.util.GlobalFunc;
import com.cytadex.util.GlobalInter;
import com.cytadex.util.GlobalParam;
import com.cytadex.util.LogUtil;
import com.telsaza.device.gpio.GpioKeyDetect;

public class ElevatorDetect {

    /**
     * Volatile so the double-checked locking in getInstance does not publish a half-built object.
     */
    private static volatile ElevatorDetect instance = null;
    private GpioKeyDetect gpioKeyDetect;
    /**
     * Set to 3 by a press and lowered by each long-press event. Starting at -1 means a long press
     * with no earlier press goes negative and shows nothing.
     */
    private int mCountDown = -1;
    private RelativeLayout layout;
    private ImageView imageView;
    /**
     * True from the moment the countdown reaches 0 until the call ends, the engine stops, or a
     * press stops it. While it is true, a press ends the call instead of starting a countdown.
     */
    private boolean triggerHandled = false;
    private DaemThread daemThread;
    private Handler handler;
    private String appId = "YOUR_AGORA_APP_ID";
    /**
     * The limits are counted in watchdog polls, not in milliseconds.
     */
    private final int CONNECTING_TIMEOUT = 60;
    private final int CONNECTED_TIMEOUT = 360;
    private int timeoutCount1 = 0, timeoutCount2 = 0;

    public static ElevatorDetect getInstance() {
        if (null == instance) {
            synchronized (ElevatorDetect.class) {
                if (null == instance) {
                    instance = new ElevatorDetect();
                }
            }
        }
        return instance;
    }

    public void setLayout(RelativeLayout layout) {
        this.layout = layout;
    }

    public void startBackground() {
        LogUtil.i("Elevator", "Elevator Detect start");
        gpioKeyDetect = new GpioKeyDetect();
        gpioKeyDetect.init(0, new GpioKeyDetect.Callback() {
            @Override
            public void onPressDown() {
                handlePressDown();
            }

            @Override
            public void onLongPressDown() {
                handleLongPressDown();
            }

            @Override
            public void onPressUp() {
                handlePressUp();
            }
        });
        gpioKeyDetect.start();
        XZLogicManager.getInstance().start();
        handler = new Handler(Looper.getMainLooper());
        // Installs the callback now if the Agora interface already exists. The bus registration
        // below installs it again when the interface announces it has loaded.
        setInterfaceCallback();
        Messenger.getDefault().register(this, "ElevatorDetect_send_agora_loaded", String.class, new Consumer<String>() {
            @Override
            public void call(String s) {
                setInterfaceCallback();
            }
        });
        startCheckTimeout();
    }

    private void setInterfaceCallback() {
        if (GlobalInter.iAgoraInter != null) {
            GlobalInter.iAgoraInter.setCallback(new IAgoraCallback() {
                @Override
                public SurfaceView handleVideoConnected() {
                    LogUtil.i("Elevator", "handleVideoConnected from host");
                    PlayManager.getInstance().awesomeHappen4();
                    // 创建一个SurfaceView
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (null != layout) {
                                SurfaceView localSurfaceView = new SurfaceView(GlobalParam.applicationContext);
                                //小窗在上
                                localSurfaceView.setZOrderMediaOverlay(true);
                                // The surface fills the layout and is added after the countdown
                                // image, so it is drawn above that image.
                                RelativeLayout.LayoutParams lp = CommonUtil.composeLayoutFullScreen(layout);
                                layout.addView(localSurfaceView, lp);
                                LogUtil.i("Elevator", "handleVideoConnected add surfaceView");
                                layout.setVisibility(View.VISIBLE);
                                GlobalInter.iAgoraInter.setupRemoteVideo(localSurfaceView);
                            }
                        }
                    });
                    return null;
                }

                @Override
                public void handleVideoDisconnected() {
                    LogUtil.i("Elevator", "handleVideoDisconnected from host");
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            cleanLayout();
                        }
                    });
                    // Cleared so that the next press starts a new countdown.
                    triggerHandled = false;
                }

                @Override
                public void onStartEngine() {

                }

                @Override
                public void onStopEngine() {
                    LogUtil.i("Elevator", "onStopEngine from host");
                    Messenger.getDefault().send("agora engine stop from inside", "PlayManager_task_reset2");
                    triggerHandled = false;
                }

                @Override
                public void onError() {

                }
            });
            LogUtil.i("Elevator", "agoraInter set callback");
        }
    }

    public void stopBackground() {
        // Undoes startBackground: GPIO detection, XZLogicManager, the engine or layout, bus
        // registrations and the watchdog.
        gpioKeyDetect.stop();
        XZLogicManager.getInstance().stop();
        stopPlay();
        Messenger.getDefault().unregister(this);
        stopCheckTimeout();
    }

    public void stopPlay() {
        // Without an Agora interface there is no engine to stop, so only the layout is cleared.
        if (GlobalInter.iAgoraInter != null) {
            GlobalInter.iAgoraInter.stopEngine(true, "stop from background");
        } else {
            cleanLayout();
        }
    }

    private void handlePressDown() {
        if (triggerHandled) {
            stopPlay();
            triggerHandled = false;
        } else {
            mCountDown = 3;
            setCountDownImage(mCountDown);
        }
    }

    private void handleLongPressDown() {
        // Trace: a press sets 3 and shows digit 3. Long-press events then give 2 (shown), 1
        // (shown) and 0, and the third event triggers the call. Any later events go below 0 and do
        // nothing.
        mCountDown--;
        if (mCountDown >= 1) {
            setCountDownImage(mCountDown);
        } else if (mCountDown == 0) {
            if (!triggerHandled) {
                handleTrigger();
                triggerHandled = true;
                return;
            }
        }
    }

    private void handlePressUp() {
        // Releasing before the trigger hides the countdown. After the trigger, the connecting
        // image stays on screen.
        if (!triggerHandled) {
            setCountDownImage(-1);
        }
    }

    private void handleTrigger() {
        // Both a device ID and a token from XZLogicManager are needed before the engine is
        // started.
        if (!ConfigProto.elevatorDeviceId.equals("")) {
            String token = XZLogicManager.getInstance().tokenRefresh(ConfigProto.elevatorDeviceId);
            if (token != null) {
                LogUtil.i("Elevator", "get token success");
                PlayManager.getInstance().awesomeHappen3();
                // -2 shows the connecting image.
                setCountDownImage(-2);
                // The current system volume is kept in GlobalFunc.pastVolume before the bus
                // message raises it to 100.
                GlobalFunc.pastVolume = GlobalFunc.getSystemVolume(BRApplication.getApplication());
                Messenger.getDefault().send(100, "BRApplication_set_volume");
                if (GlobalInter.iAgoraInter != null) {
                    GlobalInter.iAgoraInter.startEngine(GlobalParam.applicationContext, appId, ConfigProto.elevatorDeviceId, token);
                }
            } else {
                LogUtil.i("Elevator", "token is null");
                setCountDownImage(-1);
                triggerHandled = false;
            }
        } else {
            LogUtil.i("Elevator", "elevator id is empty");
            setCountDownImage(-1);
            triggerHandled = false;
        }
    }

    // -2: connecting, -1: hidden, 1..3: countdown digit
    private void setCountDownImage(final int countdown) {
        // View work is posted to the main looper because callers run on the GPIO and Agora
        // callback threads. The image view is created lazily once a layout exists, so with no
        // layout nothing is shown. Values not listed in the switch leave the image unchanged.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (layout != null && imageView == null) {
                    imageView = new ImageView(layout.getContext());
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.MATCH_PARENT,
                            RelativeLayout.LayoutParams.MATCH_PARENT);
                    layout.addView(imageView, params);
                }
                LogUtil.i("Elevator", "setCountDownImage " + countdown + " imageView null?" + (imageView == null) + " layout null?" + (layout == null));
                if (imageView != null) {
                    LogUtil.i("Elevator", "setCountDownImage " + countdown + " imageView is null?" + (imageView == null));
                    switch (countdown) {
                        case -2:
                            imageView.setVisibility(View.VISIBLE);
                            imageView.setImageResource(R.drawable.elevator_connecting);
                            break;
                        case -1:
                            imageView.setVisibility(View.INVISIBLE);
                            break;
                        case 3:
                            imageView.setVisibility(View.VISIBLE);
                            imageView.setImageResource(R.drawable.elevator_countdown3);
                            break;
                        case 2:
                            imageView.setVisibility(View.VISIBLE);
                            imageView.setImageResource(R.drawable.elevator_countdown2);
                            break;
                        case 1:
                            imageView.setVisibility(View.VISIBLE);
                            imageView.setImageResource(R.drawable.elevator_countdown1);
                            break;
                    }
                }
            }
        });
    }

    private void cleanLayout() {
        // removeAllViews drops both the countdown image and the remote surface. imageView is
        // nulled so the next countdown creates a fresh view and adds it again.
        if (layout != null) {
            layout.removeAllViews();
            imageView = null;
        }
    }

    // polls the agora status every second and stops the engine when a state lasts too long
    private void startCheckTimeout() {
        // Each counter is reset here, when its limit fires, or when a poll sees the engine idle,
        // so time spent in a state does not add up across separate calls.
        timeoutCount1 = 0;
        timeoutCount2 = 0;
        daemThread = new DaemThread(new Runnable() {
            @Override
            public void run() {
                // Status 0, 1 and 2 are handled as idle, connecting and connected, matching the
                // log text. Other values change no counter.
                if (GlobalInter.iAgoraInter != null) {
                    int status = GlobalInter.iAgoraInter.getStatus();
                    if (status == 0) {
                        LogUtil.i("Elevator", "agora status: idle");
                        timeoutCount1 = 0;
                        timeoutCount2 = 0;
                    } else if (status == 1) {
                        timeoutCount1++;
                        LogUtil.i("Elevator", "agora status: connecting, timeoutcount: " + timeoutCount1);
                        // Example: the 61st connecting poll since the last reset pushes
                        // timeoutCount1 to 61, which stops the engine and resets the counter.
                        // timeoutCount1 keeps its value while the engine is connected, and only an
                        // idle poll or the limit firing clears it.
                        if (timeoutCount1 > CONNECTING_TIMEOUT) {
                            GlobalInter.iAgoraInter.stopEngine(true, "connecting time out");
                            LogUtil.i("Elevator", "stop engine for timeout");
                            timeoutCount1 = 0;
                        }
                    } else if (status == 2) {
                        timeoutCount2++;
                        // This is logged only when the limit fires, so ordinary connected polls
                        // leave no log line.
                        if (timeoutCount2 > CONNECTED_TIMEOUT) {
                            LogUtil.i("Elevator", "agora status: connected, timeoutcount: " + timeoutCount2);
                            GlobalInter.iAgoraInter.stopEngine(true, "connected time out");
                            timeoutCount2 = 0;
                        }
                    }
                }
            }
        }, "agoraTimeout", 1000);
        daemThread.start();
    }

    private void stopCheckTimeout() {
        if (daemThread != null) {
            // The counters are reset the next time startCheckTimeout runs.
            daemThread.shutdownGracefully();
        }
    }
}
