package com.cytadex.widget;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.SurfaceTexture;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;

import com.cytadex.brplay.databinding.ActivityMainBinding;
import com.cytadex.config.Setting;
import com.cytadex.protobuf.TaskRes;
import com.cytadex.ui.MainActivity;
import com.cytadex.util.PathUtil;
import com.cytadex.viewmodel.AreaViewModel;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.function.Consumer;
import java.util.function.BooleanSupplier;

/**
 * The player on a device that holds a task: the task lies where the server link saves it, MainActivity starts,
 * picks it up (PlayManager parses its templates into areas) and builds each area's widget.
 */
final class Player {
    private static final long WAIT = 60000;
    private static Activity screen;
    final ActivityController<MainActivity> controller;

    private Player(ActivityController<MainActivity> controller) {
        this.controller = controller;
    }

    /** The app's storage and settings in root (as BRApplication sets them up). */
    static void storage(File root) {
        ReflectionHelpers.setStaticField(PathUtil.class, "isInited", false);
        PathUtil.initPath(root.getPath() + "/");
        for (String dir : PathUtil.mediaDirectories) {
            new File(dir).mkdirs();
        }
    }

    /** One all-day interval with the template. */
    static TaskRes.Task task(String name, TaskRes.Template.Builder... templates) {
        TaskRes.Interval.Builder interval = TaskRes.Interval.newBuilder().setStartTime("000000").setEndTime("235959");
        for (TaskRes.Template.Builder template : templates) {
            interval.addTemplate(template.setDuring("235959"));
        }
        return TaskRes.Task.newBuilder().setTaskName(name).setMd5(name + "-1").setResolution("1920*1080")
                .addInterval(interval).build();
    }

    static TaskRes.Area.Builder area(int type, int l, int t, int w, int h) {
        return TaskRes.Area.newBuilder().setTypeValue(type).setL(String.valueOf(l)).setT(String.valueOf(t))
                .setW(String.valueOf(w)).setH(String.valueOf(h));
    }

    static Player start(TaskRes.Task task) throws IOException {
        try (FileOutputStream out = new FileOutputStream(PathUtil.taskResPath + "Task--" + task.getTaskName() + ".protoGen")) {
            task.writeTo(out);
        }
        Player player = new Player(Robolectric.buildActivity(MainActivity.class).setup());
        screen = player.controller.get();
        return player;
    }

    private ActivityMainBinding main() {
        View content = ((ViewGroup) controller.get().findViewById(android.R.id.content)).getChildAt(0);
        return DataBindingUtil.getBinding(content);
    }

    RelativeLayout layout() {
        return main().includePlay.layoutPlay;
    }

    /** The area of that type PlayManager has put on the screen's list (waiting for it, the main thread left alone). */
    AreaViewModel area(int type) throws InterruptedException {
        List<AreaViewModel> areas = main().getPlayViewModel().areas;
        long end = System.currentTimeMillis() + WAIT;
        while (System.currentTimeMillis() < end) {
            for (AreaViewModel area : new ArrayList<>(areas)) {
                if (area != null && area.areaType == type) {
                    return area;
                }
            }
            Thread.sleep(20);
        }
        throw new AssertionError("no area of type " + type);
    }

    /**
     * Waits (a minute at most) for the condition, running what the app posts to the main thread one task at a time; after
     * each, the display gives each new surface view of the screen and its dialogs (the vice screen) its surface.
     */
    static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + WAIT;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            if (shadowOf(Looper.getMainLooper()).isIdle()) {
                Thread.sleep(10);
            } else {
                shadowOf(Looper.getMainLooper()).runOneTask();
            }
            display();
        }
        assertTrue(what, condition.getAsBoolean());
    }

    private static void display() {
        if (screen != null) {
            display.accept(screen.getWindow().getDecorView());
        }
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            display.accept(dialog.getWindow().getDecorView());
        }
    }

    /** What gives the surface views under a root their surfaces; by default a surface is there at once. */
    static Consumer<View> display = Player::surfaces;
    private static final Set<Object> SHOWN = Collections.newSetFromMap(new WeakHashMap<>());

    private static void surfaces(View root) {
        for (TextureView view : Rig.all(root, TextureView.class)) {
            if (view.getSurfaceTextureListener() != null && SHOWN.add(view.getSurfaceTextureListener())) {
                view.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(false), 1920, 1080);
            }
        }
        for (SurfaceView view : Rig.all(root, SurfaceView.class)) {
            for (SurfaceHolder.Callback callback : new ArrayList<>(shadowOf(view).getFakeSurfaceHolder().getCallbacks())) {
                if (SHOWN.add(callback)) {
                    callback.surfaceCreated(view.getHolder());
                }
            }
        }
    }

    /** The player leaves the screen (its task stops) and the storage root is given up. */
    void stop() {
        controller.pause().stop().destroy();
        screen = null;
        shadowOf(Looper.getMainLooper()).idle();
        Setting.close();
        ReflectionHelpers.setStaticField(PathUtil.class, "isInited", false);
    }
}
