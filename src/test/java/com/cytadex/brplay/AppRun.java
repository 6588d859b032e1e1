package com.cytadex.brplay;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.IXHManager;
import android.app.Application;
import android.app.Service;
import android.app.XHManagerService;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.cytadex.config.Setting;
import com.cytadex.middlesp.service.MiddleSPService;
import com.cytadex.stand.AppServer;
import com.cytadex.stand.MiniHttp;
import com.cytadex.ui.StartActivity;
import com.cytadex.util.PathUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowServiceManager;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

/**
 * Starts the app as Android would, in Robolectric, and keeps it running: `mvn test -Prun` (README "Start the app").
 * BRApplication is the manifest's; the launcher intent opens StartActivity, and each activity and service of its own
 * that the app starts is created in turn (other apps' services it binds are handed in as the tests hand them). The
 * app-server stand-in runs here on 127.0.0.1 (Setting mip/mipport point at it), pushes
 * the -Drun.push files to the app on connect and each file put in run/push later; the folder of the first pushed file
 * is served on http://127.0.0.1:7001/ for the task's media; a file "x y" named *.tap put in run/push taps the screen
 * there. -Drun.settings=key=value,... sets Settings before the start; -Drun.camera=picture gives the device a camera
 * filming that picture (Camera); -Drun.storage and -Drun.board set up the device (Device). The plugin files the
 * build packs are served under /plugins/. The main screen is saved to run/screen.png every -Drun.shot seconds. Not a test:
 * surefire runs it only in the run profile.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(application = AppRun.Device.class, qualifiers = "w1920dp-h1080dp-land-mdpi", shadows = {SleepingSystemClock.class, Screen.ShadowSurface.class, Screen.ShadowTexture.class,
        Screen.ShadowGLSurface.class, Screen.ShadowViewSurface.class, Screen.ShadowPlayer.class,
        Camera.ShadowCamera1.class, Camera.ShadowSession.class, Camera.ShadowReader.class, Camera.ShadowFrame.class, Camera.ShadowYuv.class})
public class AppRun {
    /** The activities and services the app started, in order. */
    final List<String> started = new ArrayList<>();
    final List<ServiceController<? extends Service>> services = new ArrayList<>();
    Activity top;
    private ShadowApplication shadow;
    private long last;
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

        AppServer server = new AppServer(Integer.getInteger("run.port", 0));
        for (String push : pushes) {
            server.pushOnConnect(AppServer.parse(read(new File(push))));
        }
        int port = server.start();
        File media = pushes.length > 0 ? new File(pushes[0]).getAbsoluteFile().getParentFile() : dir;
        File build = new File(System.getProperty("plugins.dir", "target/plugins")).getParentFile();
        MiniHttp http = new MiniHttp(Integer.getInteger("run.mediaPort", 7001), r -> (r.path.startsWith("/plugins/") ? files(build) : files(media)).handle(r));
        System.out.println("app server on 127.0.0.1:" + port + ", media " + media + " on http://127.0.0.1:" + http.port() + "/");

        launch(RuntimeEnvironment.getApplication(), port);
        System.out.println("app files in " + PathUtil.basePath);
        long shot = System.currentTimeMillis();
        while (System.currentTimeMillis() < end) {
            step();
            File[] files = pushDir.listFiles();
            for (File f : files == null ? new File[0] : files) {
                if (f.getName().endsWith(".tap") && top != null) {
                    // "x y": a tap on the screen there
                    String[] xy = read(f).trim().split("\\s+");
                    long t = SystemClock.uptimeMillis();
                    float x = Float.parseFloat(xy[0]), y = Float.parseFloat(xy[1]);
                    top.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
                    top.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
                    System.out.println("tap " + x + " " + y);
                    f.delete();
                    continue;
                }
                if (f.getName().endsWith(".say")) {
                    // a visitor speaks to the device: the mic hears a moment (0.3 s) of sound
                    voice.set(60);
                    System.out.println("say");
                    f.delete();
                    continue;
                }
                if (f.getName().endsWith(".gpio")) {
                    // "pin level": the XH box's GPIO pin at that level (pin 0 is the elevator call key)
                    String[] pin = read(f).trim().split("\\s+");
                    Device.xh.XHSetGpioValue(Integer.parseInt(pin[0]), Integer.parseInt(pin[1]));
                    System.out.println("gpio " + pin[0] + " " + pin[1]);
                    f.delete();
                    continue;
                }
                System.out.println("push " + f + " to " + server.push(AppServer.parse(read(f))) + " app(s)");
                f.delete();
            }
            if (top != null && System.currentTimeMillis() - shot >= shotMs) {
                shot = System.currentTimeMillis();
                Bitmap screen = Screen.draw(top.getWindow().getDecorView());
                try (FileOutputStream out = new FileOutputStream(new File(dir, "screen.png"))) {
                    screen.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                screen.recycle();
            }
        }
        http.close();
        server.stop();
    }

    /** The device as its operator sets it up (storage, permissions, the server setting), then the launcher opened. */
    void launch(Application app, int serverPort) {
        ShadowEnvironment.addExternalDir("sdcard");
        shadow = shadowOf(app);
        shadow.grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setScanResults(new ArrayList<>());
        // other apps' services the app binds, handed in as the tests hand them: the middlesp vending service
        ComponentName middlesp = new ComponentName("com.cytadex.middlesp", "com.cytadex.middlesp.service.MiddleSPService");
        shadow.setComponentNameAndServiceForBindServiceForIntent(new Intent().setComponent(middlesp), middlesp, new MiddleSPService());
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
        Camera.install(app, System.getProperty("run.camera"));
        // the mic hears silence, but a visitor while one speaks (*.say)
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                Arrays.fill(data, offset, offset + size, (byte) (voice.getAndDecrement() > 0 ? 0x20 : 0));
                return size;
            }
        });
        last = System.currentTimeMillis();
        Robolectric.buildActivity(StartActivity.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
    }

    /** The real time since the last step passes on the main looper; what the app asked to start of its own is started. */
    void step() throws Exception {
        Thread.sleep(50);
        long now = System.currentTimeMillis();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(now - last));
        last = now;
        Intent next = shadow.getNextStartedActivity();
        if (next != null && next.getComponent() != null) {
            System.out.println("start " + next.getComponent().getClassName());
            started.add(next.getComponent().getClassName());
            top = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                    .setup().get();
        }
        Intent service = shadow.getNextStartedService();
        if (service != null && service.getComponent() != null
                && service.getComponent().getPackageName().equals(RuntimeEnvironment.getApplication().getPackageName())) {
            System.out.println("start " + service.getComponent().getClassName());
            started.add(service.getComponent().getClassName());
            services.add(Robolectric.buildService(Class.forName(service.getComponent().getClassName()).asSubclass(Service.class), service)
                    .create().startCommand(0, 1));
        }
        if (top != null) {
            Screen.create(top.getWindow().getDecorView());
        }
    }

    /**
     * The device, set up before the app starts: -Drun.storage=dir keeps its storage (the app's external files) in dir
     * across starts, as a device keeps it over a reboot; -Drun.board=model is its Build.MODEL (e.g. ZK-IE805, an XH
     * box), with the XH firmware's service XH_service, whose GPIO pins *.gpio files in run/push set.
     */
    public static class Device extends BRApplication {
        static final XHManagerService xh = new XHManagerService();

        @Override
        public void onCreate() {
            if (System.getProperty("run.storage") != null) {
                ShadowEnvironment.setExternalStoragePublicDirectory(new File(System.getProperty("run.storage")).getAbsoluteFile().toPath());
            }
            if (System.getProperty("run.board") != null) {
                ShadowBuild.setModel(System.getProperty("run.board"));
                ShadowServiceManager.addBinderService("XH_service", IXHManager.class, xh);
            }
            super.onCreate();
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
