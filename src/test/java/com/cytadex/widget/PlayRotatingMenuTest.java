package com.cytadex.widget;

import static com.cytadex.widget.Player.task;
import static com.cytadex.widget.Player.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cytadex.brplay.R;
import com.cytadex.bus.Messenger;
import com.cytadex.protobuf.FloatingMenuRes;
import com.cytadex.protobuf.TaskRes;
import com.cytadex.net.ProtocolDefine;
import com.cytadex.protobuf.MessageBase;
import com.cytadex.stand.AppServer;
import com.cytadex.stand.MiniHttp;
import com.cytadex.stand.StandUtil;
import com.cytadex.util.PathUtil;

import com.google.protobuf.Any;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * The rotating floating menu the server sends, as MainActivity shows it (and keeps it in brmedia/menu1.clz for the
 * next start), without a theme: docked to the nearer edge, opened by its centre button, its icons fetched, and
 * a tapped icon sending its command as a tag change.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1080dp-h1920dp")
public class PlayRotatingMenuTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private Player player;
    private MiniHttp icons;
    private AppServer server;
    private final Object listener = new Object();

    @After
    public void tearDown() {
        Messenger.getDefault().unregister(listener);
        if (player != null) {
            player.stop();
        }
        icons.close();
        if (server != null) {
            server.stop();
        }
    }

    private FloatingMenuRes.BubbleMenu bubble(String name, String no) {
        return FloatingMenuRes.BubbleMenu.newBuilder().setName(name).setNo(no).setKey(no)
                .setIcon("http://127.0.0.1:" + icons.port() + "/icon/" + no + ".png").build();
    }

    @Test
    public void openedMenuShowsItsIconsAndATapChangesTheTag() throws Exception {
        Player.storage(tmp.getRoot());
        byte[] png = StandUtil.png(32, 32, (x, y) -> 0x3366CC);
        icons = new MiniHttp(0, r -> new MiniHttp.Response(200, "image/png", png));
        BlockingQueue<String> tags = new LinkedBlockingQueue<>();
        Messenger.getDefault().register(listener, "PlayManager_tag_changed", String.class, tags::add);
        player = Player.start(task("menu", TaskRes.Template.newBuilder()));
        server = Rig.serverLink();
        // portrait design grid (resolution 1): x 900 of 1080, y 960 of 1920
        server.push(MessageBase.Message.newBuilder().setType(ProtocolDefine.TYPE_FLOATING_MENU).setDetail(Any.pack(
                FloatingMenuRes.FloatingMenu.newBuilder().setEnable("0").setResolution("1").setX(900).setY(960).setW(160).setH(380)
                        .addBubbleMenu(bubble("报修", "5")).addBubbleMenu(bubble("呼叫", "7")).build())).build());
        RelativeLayout layoutFloating = player.controller.get().findViewById(R.id.ly_floating);
        waitFor("menu shown", () -> layoutFloating.getChildCount() == 3);
        assertTrue("kept for the next start", new File(PathUtil.baseMediaPath + "menu1.clz").isFile());

        // docked right: flush with the edge, closed until the centre button is pressed
        RecyclerView menu = (RecyclerView) layoutFloating.getChildAt(1);
        assertEquals(1080 - 160, ((RelativeLayout.LayoutParams) menu.getLayoutParams()).leftMargin);
        assertEquals(View.INVISIBLE, menu.getVisibility());
        layoutFloating.getChildAt(2).performClick();
        assertEquals(View.VISIBLE, menu.getVisibility());
        waitFor("icons shown", () -> menu.getChildCount() == 2);
        assertEquals("报修", ((TextView) menu.getChildAt(0).findViewById(R.id.txt_rmtext)).getText().toString());
        waitFor("icons fetched", () -> new File(PathUtil.imgResPath + "7.png").isFile());

        menu.getChildAt(1).findViewById(R.id.ly_rmitem).performClick();
        assertEquals("SP01:7", tags.poll(Rig.WAIT, TimeUnit.MILLISECONDS));

        layoutFloating.getChildAt(2).performClick();
        assertEquals(View.INVISIBLE, menu.getVisibility());
        assertTrue(tags.isEmpty());
    }
}
