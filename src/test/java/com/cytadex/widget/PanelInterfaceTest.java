package com.cytadex.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.cytadex.brplay.R;
import com.cytadex.brplay.databinding.PanelGridItemBinding;
import com.cytadex.bus.Messenger;
import com.cytadex.config.DataSource;
import com.cytadex.config.Setting;
import com.cytadex.ui.DaemActivity;
import com.cytadex.util.GlobalParam;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The debug panel as BaseFirstActivity.initPanel2 builds it (here in DaemActivity): the info grid
 * bound to the device data, and one log tab a log type, the checked tab's log shown alone.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.cytadex.TestApp.class)
public class PanelInterfaceTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private ActivityController<DaemActivity> controller;

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
        Setting.close();
    }

    /** The log tab of logType; null before its fragment is added. */
    private Fragment log(int logType) {
        for (Fragment f : controller.get().getSupportFragmentManager().getFragments()) {
            if (f.getArguments() != null && f.getArguments().getInt("logType") == logType) {
                return f;
            }
        }
        return null;
    }

    @Test
    public void gridShowsTheDeviceDataAndEachTabShowsItsOwnLog() throws Exception {
        Rig.settings(tmp);
        GlobalParam.appBranchCode = 1;
        Setting.setStringItem("cpuTypeF", "RK3588");
        DataSource.getInstance().getServerAddressObservable().set("127.0.0.1:7100");
        controller = Robolectric.buildActivity(DaemActivity.class).setup();
        DaemActivity activity = controller.get();

        GridView grid = activity.findViewById(R.id.grid_panel);
        Rig.until("grid laid out", () -> grid.getChildCount() == 4);
        PanelGridItemBinding system = DataBindingUtil.getBinding(grid.getChildAt(0));
        assertEquals("系统信息", system.gridToptitle.getText().toString());
        assertEquals("RK3588", system.txtGridValue1.getText().toString());
        PanelGridItemBinding link = DataBindingUtil.getBinding(grid.getChildAt(2));
        assertEquals("连接信息", link.gridToptitle.getText().toString());
        assertEquals("127.0.0.1:7100", link.txtGridValue2.getText().toString());
        DataSource.getInstance().getServerAddressObservable().set("127.0.0.1:7200");
        Rig.until("grid follows the data", () -> link.txtGridValue2.getText().toString().equals("127.0.0.1:7200"));
        // a view the grid recycles from another cell shows the cell of the position it is asked for
        PanelGridItemBinding reused = DataBindingUtil.getBinding(grid.getAdapter().getView(2, grid.getAdapter().getView(0, null, grid), grid));
        assertEquals("连接信息", reused.gridToptitle.getText().toString());
        reused.executePendingBindings();
        assertEquals("127.0.0.1:7200", reused.txtGridValue2.getText().toString());

        // communicate, download, play; the first one checked
        RadioGroup tabs = activity.findViewById(R.id.rg_tab_bar);
        assertEquals(3, tabs.getChildCount());
        Rig.until("first tab shown", () -> log(R.id.rg_communicate).isVisible());
        assertTrue(log(R.id.rg_play).isHidden());
        ((RadioButton) activity.findViewById(R.id.rg_play)).setChecked(true);
        Rig.until("play tab shown", () -> log(R.id.rg_play).isVisible());
        assertTrue(log(R.id.rg_communicate).isHidden());
        assertTrue(log(R.id.rg_download).isHidden());

        // the network test adds its tab once and shows it
        Messenger.getDefault().sendNoMsg("MainActivity_show_testtab");
        Messenger.getDefault().sendNoMsg("MainActivity_show_testtab");
        assertEquals(4, tabs.getChildCount());
        Rig.until("network test tab shown", () -> log(R.id.rg_nettest) != null && log(R.id.rg_nettest).isVisible());
        assertFalse(log(R.id.rg_play).isVisible());
    }
}
