package com.cytadex.widget;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;

import com.cytadex.config.Setting;
import com.cytadex.net.NettyClient;
import com.cytadex.protobuf.MessageBase;
import com.cytadex.stand.AppServer;
import com.cytadex.util.GlobalParam;
import com.cytadex.util.PathUtil;
import com.tencent.mmkv.MMKV;

import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCanvas;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** What the play-area tests share: settings on a fresh store, the play layout, areas as the template gives them. */
final class Rig {
    static final long WAIT = 30000;

    private Rig() {
    }

    /** The settings store and PathUtil's folders in tmp, as BRApplication sets them up. */
    static void settings(TemporaryFolder tmp) throws IOException {
        GlobalParam.applicationContext = RuntimeEnvironment.getApplication();
        Setting.close();
        MMKV.initialize(tmp.newFolder().getPath());
        Player.storage(tmp.getRoot());
    }

    /** The app-server stand-in on 127.0.0.1 with the server link connected to it. */
    static AppServer serverLink() throws InterruptedException {
        AppServer server = new AppServer(0);
        NettyClient.getInstance().changeSetting("127.0.0.1", server.start()).start("test");
        if (server.await(m -> m.getCmd() == MessageBase.Message.CommandType.PING, WAIT) == null) {
            throw new AssertionError("no link to the app server");
        }
        return server;
    }

    /** An activity whose content is the play layout (MainActivity's layoutPlay), 1080x1920. */
    static RelativeLayout screen(FragmentActivity activity) {
        RelativeLayout layoutPlay = new RelativeLayout(activity);
        activity.setContentView(layoutPlay, new ViewGroup.LayoutParams(1080, 1920));
        return layoutPlay;
    }

    static FragmentActivity activity() {
        return Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    /** Runs the main looper until done holds; the widgets' data comes in on their own threads. */
    static void until(String what, BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + WAIT;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError(what);
            }
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** The views of a type under root, in drawing order. */
    static <T> List<T> all(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(root)) {
            found.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(all(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return found;
    }

    /** The texts one drawing of a drawn widget writes. */
    static List<String> drawn(View widget) {
        Canvas canvas = new Canvas(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888));
        widget.draw(canvas);
        ShadowCanvas shadow = shadowOf(canvas);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < shadow.getTextHistoryCount(); i++) {
            texts.add(shadow.getDrawnTextEvent(i).text);
        }
        return texts;
    }
}
