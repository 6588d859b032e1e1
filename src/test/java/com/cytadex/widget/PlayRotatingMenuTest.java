package com.cytadex.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.cytadex.brplay.R;
import com.cytadex.bus.Messenger;
import com.cytadex.config.Setting;
import com.cytadex.model.RotatingMenuModel;
import com.cytadex.protobuf.FloatingMenuRes;
import com.cytadex.protobuftool.ProtobufConvertHelper;
import com.cytadex.skin.SkinManager;
import com.cytadex.stand.MiniHttp;
import com.cytadex.stand.StandUtil;
import com.cytadex.util.PathUtil;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * The rotating floating menu as MainActivity.createAreas3 builds it without a theme, from the
 * server's floating menu: docked to the nearer edge, opened by its centre button, its icons
 * fetched, and a tapped icon sending its command as a tag change.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PlayRotatingMenuTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private MiniHttp icons;
    private final Object listener = new Object();

    @After
    public void tearDown() {
        Messenger.getDefault().unregister(listener);
        icons.close();
        Setting.close();
    }

    private FloatingMenuRes.BubbleMenu bubble(String name, String no) {
        return FloatingMenuRes.BubbleMenu.newBuilder().setName(name).setNo(no).setKey(no)
                .setIcon("http://127.0.0.1:" + icons.port() + "/icon/" + no + ".png").build();
    }

    @Test
    public void openedMenuShowsItsIconsAndATapChangesTheTag() throws Exception {
        Rig.settings(tmp);
        SkinManager.getInstance(2).init(RuntimeEnvironment.getApplication());
        SkinManager.getInstance(2).restoreDefaultTheme();
        byte[] png = StandUtil.png(32, 32, (x, y) -> 0x3366CC);
        icons = new MiniHttp(0, r -> new MiniHttp.Response(200, "image/png", png));
        BlockingQueue<String> tags = new LinkedBlockingQueue<>();
        Messenger.getDefault().register(listener, "PlayManager_tag_changed", String.class, tags::add);
        // portrait design grid (resolution 1): x 900 of 1080, y 960 of 1920
        RotatingMenuModel model = ProtobufConvertHelper.floatingMenuToRotatingMenuModel(FloatingMenuRes.FloatingMenu.newBuilder()
                .setEnable("0").setResolution("1").setX(900).setY(960).setW(160).setH(380)
                .addBubbleMenu(bubble("报修", "5")).addBubbleMenu(bubble("呼叫", "7")).build());

        FragmentActivity activity = Rig.activity();
        RelativeLayout layoutFloating = Rig.screen(activity);
        Rig.until("laid out", () -> layoutFloating.getWidth() == 1080);
        new PlayRotatingMenu().init(activity, layoutFloating, model);

        // docked right: flush with the edge, closed until the centre button is pressed
        assertEquals(3, layoutFloating.getChildCount());
        RecyclerView menu = (RecyclerView) layoutFloating.getChildAt(1);
        assertEquals(1080 - 160, ((RelativeLayout.LayoutParams) menu.getLayoutParams()).leftMargin);
        assertEquals(View.INVISIBLE, menu.getVisibility());
        layoutFloating.getChildAt(2).performClick();
        assertEquals(View.VISIBLE, menu.getVisibility());
        Rig.until("icons shown", () -> menu.getChildCount() == 2);
        assertEquals("报修", ((TextView) menu.getChildAt(0).findViewById(R.id.txt_rmtext)).getText().toString());
        Rig.until("icons fetched", () -> new File(PathUtil.imgResPath + "7.png").isFile());

        menu.getChildAt(1).findViewById(R.id.ly_rmitem).performClick();
        assertEquals("SP01:7", tags.poll(Rig.WAIT, TimeUnit.MILLISECONDS));

        layoutFloating.getChildAt(2).performClick();
        assertEquals(View.INVISIBLE, menu.getVisibility());
        assertTrue(tags.isEmpty());
    }
}
