package com.cytadex.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.cytadex.boards.common.CommonApi;
import com.cytadex.brplay.R;
import com.cytadex.brplay.databinding.ActivityDaemBinding;
import com.cytadex.bus.Messenger;
import com.cytadex.config.DataSource;
import com.cytadex.config.Setting;
import com.cytadex.util.BoardUtil;
import com.cytadex.util.GlobalParam;
import com.cytadex.util.PathUtil;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The debug panel of the panel screen (DaemActivity, a BaseFirstActivity): its buttons ask for the password before
 * the settings or the test tab open, and the test screens the test pages ask for cover it (its grid and log tabs:
 * widget.PanelInterfaceTest).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.cytadex.TestApp.class, qualifiers = "w1920dp-h1080dp-land-mdpi")
public class DebugPanelTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private final List<String> bus = new CopyOnWriteArrayList<>();
    private ActivityController<DaemActivity> controller;
    private DaemActivity activity;
    private ActivityDaemBinding screen;

    @Before
    public void setUp() {
        GlobalParam.applicationContext = RuntimeEnvironment.getApplication();
        GlobalParam.appBranchCode = 3;
        DataSource.getInstance().setNkversion("15-unknown");
        PathUtil.initPath(tmp.getRoot().getPath() + "/");
        Setting.close();
        MMKV.initialize(tmp.getRoot().getPath());
        Setting.setStringItem("passwd", "4321");
        Setting.setStringItem("secretpwd", "8888");
        // the board adapter the start picks (the panel waits for it to read the memory age)
        BoardUtil.boardApi = new CommonApi();
        Messenger.getDefault().register(this, "ControlPCManager_timing_disable", () -> bus.add("timing disable"));
        controller = Robolectric.buildActivity(DaemActivity.class).setup();
        activity = controller.get();
        screen = DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
        Messenger.getDefault().unregister(this);
        GlobalParam.appBranchCode = 0;
        BoardUtil.boardApi = null;
        Setting.close();
    }

    /** "Settings" asks for the password: a wrong one is cleared, the right one opens the settings screen. */
    @Test
    public void settingsButtonAsksThePasswordThenOpensTheSettings() {
        assertEquals(View.VISIBLE, screen.includePanel2.getRoot().getVisibility());
        header(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        EditText password = editText(dialog.getWindow().getDecorView());
        password.setText("0000");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog.isShowing());
        assertEquals("", password.getText().toString());
        assertNull(shadowOf(activity.getApplication()).getNextStartedActivity());

        password.setText("4321");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        Intent settings = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(ConfigActivity.class.getName(), settings.getComponent().getClassName());
        assertEquals(List.of("timing disable"), bus);
    }

    /**
     * "Test 2" takes the secret password too and opens the second test tab; the colour screen a test page asks for
     * covers the panel until tapped.
     */
    @Test
    public void secondTestTabAndTestScreens() {
        header(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        editText(dialog.getWindow().getDecorView()).setText("8888");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, screen.includePanel2.includeTest2Home.getVisibility());
        assertEquals(View.INVISIBLE, screen.includePanel2.gridPanel.getVisibility());

        Messenger.getDefault().send(new String[]{"0", "#FF0000"}, "MainActivity_show_testscreen");
        assertEquals(View.VISIBLE, screen.lyScreentest.getVisibility());
        assertEquals(Color.RED, ((ColorDrawable) screen.lyScreentest.getBackground()).getColor());
        screen.lyScreentest.performClick();
        assertEquals(View.GONE, screen.lyScreentest.getVisibility());
    }

    /** The log tab still shows the lines sent after the app was left and opened again. */
    @Test
    public void logTabTakesLinesAgainAfterTheAppComesBack() {
        controller.pause().stop().start().resume();
        Messenger.getDefault().send("back again\n", "LogFragment_send_screen_log" + R.id.rg_communicate);
        shadowOf(Looper.getMainLooper()).idle();

        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.getArguments() != null && f.getArguments().getInt("logType") == R.id.rg_communicate) {
                TextView log = (TextView) ((ViewGroup) f.getView()).getChildAt(0);
                assertTrue(log.getText().toString(), log.getText().toString().endsWith("back again\n"));
                return;
            }
        }
        throw new AssertionError("no communicate log tab");
    }

    /** The n-th button of the panel's header row. */
    private View header(int index) {
        return ((ViewGroup) screen.includePanel2.includePorcelainHeader2.getRoot()).getChildAt(index);
    }

    private static EditText editText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = editText(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
