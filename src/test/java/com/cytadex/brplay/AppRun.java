package com.cytadex.brplay;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.IXHManager;
import android.app.Application;
import android.app.Dialog;
import android.app.Presentation;
import android.app.Service;
import android.app.XHManagerService;
import android.app.ZysjSystemManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.IBinder;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.bsd.systemservice.BSDInterfacesService;
import com.cynelin.lxmanager.CyneLinService;
import com.cytadex.config.Setting;
import com.cytadex.middleboard.service.CommandExecutorService;
import com.cytadex.middleboard.service.YZGExecutorService;
import com.cytadex.middlesp.service.MiddleSPService;
import com.cytadex.stand.AppServer;
import com.cytadex.stand.Calls;
import com.cytadex.stand.MiniHttp;
import com.cytadex.ui.StartActivity;
import com.cytadex.util.GlobalParam;
import com.cytadex.util.PathUtil;
import com.mellania.opensdk.model.ISDKService;
import com.mellania.sdkservice.service.SDKService;
import com.selravo.service.SystemAPIService;
import com.telsaza.middlednpprinter.service.DNPPrinterService;
import com.telsaza.middleprinter.service.PrinterService;
import com.telsaza.service.ScreenCastService;
import com.telsaza.test15.service.MiddleService;
import com.yf.apiserver.YFAPIServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDisplayManager;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPausedSystemClock;
import org.robolectric.shadows.ShadowServiceManager;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

/**
 * Starts the app as Android would, in Robolectric, and keeps it running: `mvn test -Prun` (README "Start the app").
 * BRApplication is the manifest's; the launcher intent opens StartActivity, and each activity and service of its own
 * that the app starts is created in turn (other apps' services it binds are handed in as the tests hand them, before
 * BRApplication.onCreate: otherApps). The app-server stand-in runs here on 127.0.0.1 (Setting mip/mipport point at it), pushes
 * the -Drun.push files to the app on connect and each file put in run/push later (once it has not changed for a
 * second; one that is no message is reported and dropped); the folder of the first pushed file is served on
 * http://127.0.0.1:7001/ for the task's media; a file "x y" named *.tap put in run/push taps the screen there (the
 * topmost window there, a popup, a dialog, else the activity's, or a dialog above it), one named *.key presses its
 * keys ("MENU" or "82", several on a line). -Drun.settings=key=value,... sets Settings before the app is created
 * (Device); -Drun.camera=picture gives the device a camera filming that picture (Camera); -Drun.storage, -Drun.board,
 * -Drun.build and -Drun.branch set up the device (Device). The plugin files the build packs are served under /plugins/. The main
 * screen is saved to run/screen.png every -Drun.shot seconds, the second display's presentation to run/screen2.png.
 * Not a test: surefire runs it only in the run profile.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(application = AppRun.Device.class, qualifiers = "w1920dp-h1080dp-land-mdpi", shadows = {SleepingSystemClock.class, Screen.ShadowSurface.class, Screen.ShadowTexture.class,
        Screen.ShadowGLSurface.class, Screen.ShadowViewSurface.class, Screen.ShadowPlayer.class, Screen.ShadowShownToast.class,
        Camera.ShadowCamera1.class, Camera.ShadowSession.class, Camera.ShadowReader.class, Camera.ShadowFrame.class, Camera.ShadowYuv.class})
public class AppRun {
    /** The activities and services the app started, in order. */
    final List<String> started = new ArrayList<>();
    /** One for each service class the app started. */
    final List<ServiceController<? extends Service>> services = new ArrayList<>();
    /** The activities started and not finished, the top one last: top's. */
    final List<ActivityController<? extends Activity>> activities = new ArrayList<>();
    Activity top;
    private ShadowApplication shadow;
    /** How far the framework clock (SystemClock.uptimeMillis) is kept behind this machine's time: none on the run's device. */
    private long behind;
    /** For how many more mic reads a visitor is heard. */
    private final AtomicInteger voice = new AtomicInteger();

    @Test
    public void run() throws Exception {
        File dir = new File(System.getProperty("run.dir", "target/run"));
        File pushDir = new File(dir, "push");
        pushDir.mkdirs();
        String[] pushes = System.getProperty("run.push", "").isEmpty() ? new String[0] : System.getProperty("run.push").split(",");
        long shotMs = Long.getLong("run.shot", 10) * 1000;
        long end = System.currentTimeMillis() + Long.getLong("run.minutes", 60) * 60000;

        AppServer server = Device.server;
        for (String push : pushes) {
            server.pushOnConnect(AppServer.parse(read(new File(push))));
        }
        int port = Device.port;
        File media = pushes.length > 0 ? new File(pushes[0]).getAbsoluteFile().getParentFile() : dir;
        File build = new File(System.getProperty("plugins.dir", "target/plugins")).getParentFile();
        MiniHttp http = new MiniHttp(Integer.getInteger("run.mediaPort", 7001), r -> (r.path.startsWith("/plugins/") ? files(build) : files(media)).handle(r));
        System.out.println("app server on 127.0.0.1:" + port + ", media " + media + " on http://127.0.0.1:" + http.port() + "/");

        launch(RuntimeEnvironment.getApplication(), port);
        System.out.println("app files in " + PathUtil.basePath);
        long shot = System.currentTimeMillis();
        while (System.currentTimeMillis() < end) {
            step();
            File[] files = Optional.ofNullable(pushDir.listFiles()).orElse(new File[0]);
            // those ready in one step are taken in name order (1.tap before 2.tap)
            Arrays.sort(files);
            for (File f : files) {
                if (System.currentTimeMillis() - f.lastModified() < 1000 || top == null && f.getName().matches(".*\\.(tap|key)")) {
                    // taken once it has not changed for a second (cp may not have written it all yet)
                    continue;
                }
                try {
                    if (f.getName().endsWith(".tap")) {
                        // "x y": a tap on the screen there, on the topmost window there (a popup, a dialog, else the
                        // activity's) or on a dialog above it (a touch-modal window: it takes the taps outside it too)
                        String[] xy = read(f).trim().split("\\s+");
                        long t = SystemClock.uptimeMillis();
                        float x = Float.parseFloat(xy[0]), y = Float.parseFloat(xy[1]);
                        View root = top.getWindow().getDecorView();
                        int notModal = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
                        Map.Entry<View, Rect> to = null;
                        for (Map.Entry<View, Rect> w : Screen.windows(root, new Rect(0, 0, root.getWidth(), root.getHeight())).entrySet()) {
                            if (to == null || w.getValue().contains((int) x, (int) y)
                                    || (((WindowManager.LayoutParams) w.getKey().getLayoutParams()).flags & notModal) == 0) {
                                to = w;
                            }
                        }
                        Rect at = to.getValue();
                        to.getKey().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x - at.left, y - at.top, 0));
                        to.getKey().dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x - at.left, y - at.top, 0));
                        System.out.println("tap " + x + " " + y);
                    } else if (f.getName().endsWith(".key")) {
                        // key names or codes ("MENU", "82"): each pressed and released
                        for (String key : read(f).trim().split("\\s+")) {
                            int code = KeyEvent.keyCodeFromString(key);
                            top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
                            top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
                            System.out.println("key " + key + " " + code);
                        }
                    } else if (f.getName().endsWith(".say")) {
                        // a visitor speaks to the device: the mic hears a moment (0.3 s) of sound
                        voice.set(60);
                        System.out.println("say");
                    } else if (f.getName().endsWith(".gpio")) {
                        // "pin level": the XH box's GPIO pin at that level (pin 0 is the elevator call key)
                        String[] pin = read(f).trim().split("\\s+");
                        Device.xh.XHSetGpioValue(Integer.parseInt(pin[0]), Integer.parseInt(pin[1]));
                        System.out.println("gpio " + pin[0] + " " + pin[1]);
                    } else {
                        System.out.println("push " + f + " to " + server.push(AppServer.parse(read(f))) + " app(s)");
                    }
                } catch (Exception e) {
                    System.out.println("not taken " + f + ": " + e);
                }
                f.delete();
            }
            if (System.currentTimeMillis() - shot >= shotMs) {
                shot = System.currentTimeMillis();
                // once the app has closed, the device's screen with no activity on it (its toasts over it)
                save(Screen.draw(top != null ? top.getWindow().getDecorView() : null), new File(dir, "screen.png"));
                if (presentation() != null) {
                    save(Screen.draw(presentation().getWindow().getDecorView()), new File(dir, "screen2.png"));
                } else {
                    new File(dir, "screen2.png").delete();
                }
            }
        }
        http.close();
        server.stop();
    }

    /** The device as its operator sets it up (storage, permissions, the server setting), then the launcher opened. */
    void launch(Application app, int serverPort) {
        if (!(app instanceof Device)) {
            settings(serverPort);
            otherApps(app);
        }
        ShadowEnvironment.addExternalDir("sdcard");
        shadow = shadowOf(app);
        shadow.grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setScanResults(new ArrayList<>());
        Camera.install(app, System.getProperty("run.camera"));
        // the mic hears silence, but a visitor while one speaks (*.say)
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                Arrays.fill(data, offset, offset + size, (byte) (voice.getAndDecrement() > 0 ? 0x20 : 0));
                return size;
            }
        });
        // the run's device keeps this machine's time (Device); else the framework clock goes on from where it is
        behind = app instanceof Device ? 0 : System.currentTimeMillis() - SystemClock.uptimeMillis();
        activities.add(Robolectric.buildActivity(StartActivity.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup());
        top = activities.get(0).get();
    }

    /**
     * The other apps' services the app binds, installed beside it as on a device, handed in as the tests hand them,
     * each for the intent the app binds it with: the middlesp vending service, the DNP photo printer, the printer, the
     * middleboard app's command and YZG services, the screencast app's, and the boards' (com.android.systemui's
     * APIService, BSD's system service, CyneLin's lxmanager, YF's API server, the YH and JRX boards' middle service,
     * the "opensdk" system service, the XH firmware's XH_service (the run's device's: Device.xh) and the ZY firmware's
     * "zysj" system service).
     */
    static void otherApps(Application app) {
        serve(app, null, "com.cytadex.middlesp/.service.MiddleSPService", new MiddleSPService());
        serve(app, null, "com.telsaza.middlednpprinter/.service.DNPPrinterService", new DNPPrinterService());
        serve(app, null, "com.telsaza.middleprinter/.service.PrinterService", new PrinterService());
        serve(app, null, "com.cytadex.middleboard/.service.CommandExecutorService", new CommandExecutorService());
        serve(app, null, "com.cytadex.middleboard/.service.YZGExecutorService", new YZGExecutorService());
        serve(app, null, "com.cytadex.brpush/com.telsaza.service.ScreenCastService", new ScreenCastService());
        serve(app, null, "com.cynelin.lxmanager/.CyneLinService", new CyneLinService());
        serve(app, "api.intent.action.APIService", "com.android.systemui/.APIService", new SystemAPIService());
        serve(app, "bsd.android.system.iBSDInterfacesService", "com.bsd.systemservice/.BSDInterfacesService", new BSDInterfacesService());
        serve(app, "com.youngfeel.YFAPIServer", "com.yf.apiserver/.YFAPIServer", new YFAPIServer());
        serve(app, null, "com.telsaza.test15/.service.MiddleService", new MiddleService(app));
        ShadowServiceManager.addBinderService("opensdk", ISDKService.class, new SDKService());
        ShadowServiceManager.addBinderService("XH_service", IXHManager.class, Calls.printed(app instanceof Device ? Device.xh : new XHManagerService(), IXHManager.class));
        ((ShadowContextImpl) Shadow.extract(app.getBaseContext())).setSystemService("zysj", new ZysjSystemManager());
    }

    /** Binding component (action null), or action in component's package, reaches binder. */
    private static void serve(Application app, String action, String component, IBinder binder) {
        ComponentName name = ComponentName.unflattenFromString(component);
        Intent intent = action == null ? new Intent().setComponent(name) : new Intent(action).setPackage(name.getPackageName());
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, name, binder);
    }

    /** Setting mip/mipport point at the server on 127.0.0.1:serverPort; -Drun.settings are set. */
    static void settings(int serverPort) {
        Setting.setStringItem("mip", "127.0.0.1");
        Setting.setStringItem("mipport", String.valueOf(serverPort));
        for (String kv : System.getProperty("run.settings", "").split(",")) {
            if (kv.contains("=")) {
                String key = kv.substring(0, kv.indexOf('=')), value = kv.substring(kv.indexOf('=') + 1);
                Setting.setStringItem(key, value);
                if (value.matches("-?\\d{1,9}")) {
                    // a number is set for the int setting of that name too (e.g. elevatorAlarmEnable2=1)
                    Setting.setIntItem(key, Integer.parseInt(value));
                }
            }
        }
    }

    /**
     * The main looper idles up to this machine's time on the framework clock; what the app asked to start of its own
     * is started, or, running, gets the intent, and a finished activity leaves the screen, as on a device. Each frame
     * a view asks for moves the framework clock on by Robolectric's frame delay as it is scheduled: that time is idled
     * less, so the clock keeps this machine's time and never goes back.
     */
    void step() throws Exception {
        Thread.sleep(50);
        long due = System.currentTimeMillis() - behind - SystemClock.uptimeMillis();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.max(0, due)));
        Intent next = shadow.getNextStartedActivity();
        if (next != null && next.getComponent() != null) {
            String name = next.getComponent().getClassName();
            System.out.println("start " + name);
            started.add(name);
            // one running that its launch mode reuses (singleTask's anywhere, singleTop's on top) gets the intent,
            // the activities above it finished; else a new one goes on top, the one beneath paused, then stopped
            int mode = RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(next.getComponent(), 0).launchMode;
            boolean singleTop = mode == ActivityInfo.LAUNCH_SINGLE_TOP || (next.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0;
            ActivityController<? extends Activity> running = null;
            for (ActivityController<? extends Activity> a : activities) {
                if (a.get().getClass().getName().equals(name) && (mode >= ActivityInfo.LAUNCH_SINGLE_TASK || singleTop && a.get() == top)) {
                    running = a;
                }
            }
            if (running != null) {
                while (activities.get(activities.size() - 1) != running) {
                    ActivityController<? extends Activity> above = activities.remove(activities.size() - 1);
                    System.out.println("finish " + above.get().getClass().getName());
                    above.close();
                }
                System.out.println("new intent to " + name + " " + next.getAction());
                (running.get() == top ? running.pause().newIntent(next) : running.newIntent(next).restart()).resume();
            } else {
                ActivityController<? extends Activity> beneath = activities.isEmpty() ? null : activities.get(activities.size() - 1);
                if (beneath != null) {
                    beneath.pause();
                }
                activities.add(Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), next).setup());
                if (beneath != null) {
                    beneath.stop();
                }
            }
            top = activities.get(activities.size() - 1).get();
        }
        // a finished activity leaves the screen: the one beneath comes back to the front, resumed
        List<ActivityController<? extends Activity>> finished = new ArrayList<>();
        activities.removeIf(a -> a.get().isFinishing() && finished.add(a));
        for (ActivityController<? extends Activity> a : finished) {
            System.out.println("finish " + a.get().getClass().getName());
            if (a.get() == top) {
                a.pause();
                top = activities.isEmpty() ? null : activities.get(activities.size() - 1).restart().resume().get();
                System.out.println(top == null ? "no activity left: the app is closed" : "back to " + top.getClass().getName());
            }
        }
        finished.forEach(ActivityController::close);
        Intent service = shadow.getNextStartedService();
        if (service != null && service.getComponent() != null
                && service.getComponent().getPackageName().equals(RuntimeEnvironment.getApplication().getPackageName())) {
            String name = service.getComponent().getClassName();
            System.out.println("start " + name);
            started.add(name);
            // one running gets only the new intent
            ServiceController<? extends Service> running = services.stream()
                    .filter(s -> s.get().getClass().getName().equals(name)).findFirst().orElse(null);
            if (running == null) {
                services.add(running = Robolectric.buildService(Class.forName(name).asSubclass(Service.class), service).create());
            }
            running.withIntent(service).startCommand(0, Collections.frequency(started, name));
        }
        if (top != null) {
            Screen.create(top.getWindow().getDecorView());
        }
        if (presentation() != null) {
            Screen.create(presentation().getWindow().getDecorView());
        }
    }

    /** The presentation shown last on the second display and still showing, or null. */
    static Presentation presentation() {
        Presentation shown = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof Presentation && dialog.isShowing()) {
                shown = (Presentation) dialog;
            }
        }
        return shown;
    }

    /** Written whole beside file, then put in its place: a reader never sees it half-written. */
    static void save(Bitmap screen, File file) throws Exception {
        File part = new File(file.getPath() + ".part");
        try (FileOutputStream out = new FileOutputStream(part)) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        screen.recycle();
        Files.move(part.toPath(), file.toPath(), StandardCopyOption.ATOMIC_MOVE);
    }

    /**
     * The device, set up before the app starts: -Drun.storage=dir keeps its storage (the app's external files) in dir
     * across starts, as a device keeps it over a reboot; -Drun.board=model is its Build.MODEL (e.g. ZK-IE805, an XH
     * box); its XH firmware's service XH_service (xh, handed in by otherApps) has the GPIO pins *.gpio files in run/push set;
     * -Drun.build=FIELD=value,... sets those fields of android.os.Build (FINGERPRINT, PRODUCT, HOST, DISPLAY,
     * MANUFACTURER, BRAND, TIME) that tell the other boards apart (GlobalFunc.getSysVer). It has a second
     * display (1280x800) and its settings set by its operator: the server (started here) and -Drun.settings.
     * -Drun.branch=N makes it the build of app branch N. Its clock keeps this machine's time, set before the app is
     * created: the framework's System.currentTimeMillis (Robolectric's SystemClock.uptimeMillis) is this machine's,
     * as the app's own is, and each step keeps it there (step); elapsedRealtime counts from the device's start. It
     * shows 24 hours.
     */
    public static class Device extends BRApplication {
        static final XHManagerService xh = new XHManagerService();
        static final AppServer server = new AppServer(Integer.getInteger("run.port", 0));
        /** This machine's time when the device's clock was set to it. */
        static final long booted = System.currentTimeMillis();
        static int port;

        static {
            long sinceStart = SystemClock.elapsedRealtimeNanos();
            SystemClock.setCurrentTimeMillis(booted);
            // which set elapsedRealtime too: it counts on from the device's start
            ReflectionHelpers.setStaticField(ShadowPausedSystemClock.class, "currentRealtimeNs", sinceStart);
        }

        @Override
        public void onCreate() {
            try {
                port = server.start();
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            GlobalParam.applicationContext = this;
            // its clock shows 24 hours, as this machine's (C locale) does
            Settings.System.putString(getContentResolver(), Settings.System.TIME_12_24, "24");
            settings(port);
            ShadowDisplayManager.addDisplay("w1280dp-h800dp");
            if (System.getProperty("run.storage") != null) {
                ShadowEnvironment.setExternalStoragePublicDirectory(new File(System.getProperty("run.storage")).getAbsoluteFile().toPath());
            }
            if (System.getProperty("run.board") != null) {
                ShadowBuild.setModel(System.getProperty("run.board"));
            }
            for (String kv : System.getProperty("run.build", "").split(",")) {
                if (kv.contains("=")) {
                    String field = kv.substring(0, kv.indexOf('=')), value = kv.substring(kv.indexOf('=') + 1);
                    // TIME (the build's time, epoch ms) is a long
                    ReflectionHelpers.setStaticField(Build.class, field, field.equals("TIME") ? (Object) Long.parseLong(value) : value);
                }
            }
            // before the board's API binds them (initBoardApi)
            otherApps(this);
            super.onCreate();
            // -Drun.branch: the build of that branch (initAppBranch has set the player's, 1), e.g. 2 the PC control box
            GlobalParam.appBranchCode = Integer.getInteger("run.branch", GlobalParam.appBranchCode);
        }
    }

    /** Steps until done, for at most ms; whether it got done. */
    boolean until(BooleanSupplier done, long ms) throws Exception {
        long end = System.currentTimeMillis() + ms;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                return false;
            }
            step();
        }
        return true;
    }

    /** Serves the files of dir. */
    static MiniHttp.Handler files(File dir) {
        return r -> {
            File f = new File(dir, r.path);
            return f.isFile() && f.getCanonicalPath().startsWith(dir.getCanonicalPath())
                    ? new MiniHttp.Response(200, "application/octet-stream", Files.readAllBytes(f.toPath()))
                    : MiniHttp.Response.status(404);
        };
    }

    static String read(File file) throws Exception {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }
}
