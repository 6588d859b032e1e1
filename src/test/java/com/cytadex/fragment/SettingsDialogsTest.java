package com.cytadex.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.cytadex.boards.common.CommonApi;
import com.cytadex.brplay.R;
import com.cytadex.config.DataSource;
import com.cytadex.config.Setting;
import com.cytadex.timing.databinding.DialogTimingBinding;
import com.cytadex.ui.ConfigActivity;
import com.cytadex.ui.KeepaliveconfigFragment;
import com.cytadex.ui.TreasureconfigFragment;
import com.cytadex.util.BoardUtil;
import com.cytadex.util.GlobalParam;
import com.cytadex.viewmodel.TimingViewModel;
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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowListPopupWindow;

/**
 * The settings dialogs: each shows the stored values, and its confirm button writes what was
 * edited back to Setting.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.cytadex.TestApp.class)
public class SettingsDialogsTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Before
    public void setUp() {
        GlobalParam.applicationContext = RuntimeEnvironment.getApplication();
        Setting.close();
        MMKV.initialize(tmp.getRoot().getPath());
    }

    @After
    public void tearDown() {
        BoardUtil.boardApi = null;
        Setting.close();
    }

    /**
     * Starts the settings screen, then clicks the row or button showing each text in turn, each
     * in the window the click before opened, and returns the last dialog shown.
     */
    private MaterialDialog openFromSettings(int... texts) {
        ConfigActivity activity = Robolectric.buildActivity(ConfigActivity.class).setup().get();
        View window = activity.getWindow().getDecorView();
        for (int text : texts) {
            View view = find(window, activity.getString(text));
            while (!view.hasOnClickListeners()) {
                view = (View) view.getParent();
            }
            view.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            window = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        }
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    /** For the dialogs no row or button reaches: opened where the settings screen opens its own. */
    private MaterialDialog open(Fragment fragment) {
        ConfigActivity activity = Robolectric.buildActivity(ConfigActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.dialog_fragment, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static void edit(MaterialDialog dialog, int id, String text) {
        ((EditText) dialog.getCustomView().findViewById(id)).setText(text);
    }

    private static String shown(MaterialDialog dialog, int id) {
        return ((EditText) dialog.getCustomView().findViewById(id)).getText().toString();
    }

    private static void confirm(MaterialDialog dialog) {
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void elevatorSettingSavesTheKeysTheElevatorInfoReads() {
        Setting.setStringItem("projectName", "Tower A");
        Setting.setStringItem("projectName2", "other page");
        MaterialDialog dialog = openFromSettings(R.string.config_content_header_custom, R.string.config_custom_tp02);
        assertEquals("Tower A", shown(dialog, R.id.edit_project_name));

        edit(dialog, R.id.edit_project_name, "Tower B");
        edit(dialog, R.id.edit_rescue_mobile, "96333");
        edit(dialog, R.id.edit_address_code, "310100");
        confirm(dialog);

        assertEquals("Tower B", Setting.getStringItem("projectName"));
        assertEquals("96333", Setting.getStringItem("rescueMobile"));
        assertEquals("310100", Setting.getStringItem("addressCode"));
        // the BME page keeps its own copy
        assertEquals("other page", Setting.getStringItem("projectName2"));
    }

    /** The external-device dialog on a fresh device starts at the first board, and saves the board chosen. */
    @Test
    public void externalDeviceDialogOpensOnAFreshDeviceAndSavesTheBoard() {
        MaterialDialog dialog = openFromSettings(R.string.config_content_header_externaldevice);
        String[] boards = dialog.getContext().getResources().getStringArray(R.array.hdboardtype);
        View board = find(dialog.getCustomView(), boards[0]);
        ((View) board.getParent()).performClick();
        ShadowListPopupWindow.getLatestListPopupWindow().performItemClick(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(boards[1], ((TextView) board).getText().toString());
        confirm(dialog);

        assertEquals(1, Setting.getIntItem("hdBoardType"));
    }

    @Test
    public void jgjSettingSavesRegisterNumberAndDomain() {
        MaterialDialog dialog = openFromSettings(R.string.config_content_header_custom, R.string.config_custom_jgj01);
        edit(dialog, R.id.edit_jgj_register_number, "31103101002020");
        edit(dialog, R.id.edit_jgj_domain, "http://127.0.0.1:8080");
        confirm(dialog);

        assertEquals("31103101002020", Setting.getStringItem("jgjRegisterNumber"));
        assertEquals("http://127.0.0.1:8080", Setting.getStringItem("jgjDomain"));
    }

    @Test
    public void priceBoardSettingKeepsTheIntervalWhenItIsNoNumber() {
        Setting.setLongItem("zybbRefreshInterval", 30);
        MaterialDialog dialog = open(new CustomZYBBPriceFragment());
        assertEquals("30", shown(dialog, R.id.edit_zybb_refresh_interval));

        edit(dialog, R.id.edit_zybb_url, "http://127.0.0.1/list");
        edit(dialog, R.id.edit_zybb_shop_id, "42");
        edit(dialog, R.id.edit_zybb_refresh_interval, "soon");
        confirm(dialog);
        assertEquals("http://127.0.0.1/list", Setting.getStringItem("zybbUrl"));
        assertEquals("42", Setting.getStringItem("zybbShopId"));
        assertEquals(30L, Setting.getLongItem("zybbRefreshInterval"));

        edit(dialog, R.id.edit_zybb_refresh_interval, "45");
        confirm(dialog);
        assertEquals(45L, Setting.getLongItem("zybbRefreshInterval"));
    }

    @Test
    public void appJumpSettingSavesSwitchGraceTimeAndPackage() {
        Setting.setIntItem("tpaEnable", 0);
        MaterialDialog dialog = openFromSettings(R.string.config_content_header_thirdpartyapp, R.string.config_thirdpartyapp_appjump);
        ((CheckBox) dialog.getCustomView().findViewById(R.id.checkbox_tpasettingenable)).setChecked(true);
        edit(dialog, R.id.edit_tpasetting_during, "120");
        edit(dialog, R.id.edit_tpasetting_packagename, "com.example.kiosk");
        confirm(dialog);

        assertEquals(1, Setting.getIntItem("tpaEnable"));
        assertEquals(120, Setting.getIntItem("tpaDuring"));
        assertEquals("com.example.kiosk", Setting.getStringItem("tpaPackageName"));
    }

    /**
     * The network page's server row opens the server settings, showing the address stored; an
     * empty port is not saved, as the service parses it at start.
     */
    @Test
    public void networkPageOpensTheServerSettings() {
        Setting.setStringItem("mip", "127.0.0.1");
        Setting.setStringItem("mipport", "6000");
        MaterialDialog dialog = openFromSettings(R.string.config_content_header_aboutnet, R.string.config_aboutnet_server);
        assertNotNull(find(dialog.getCustomView(), "127.0.0.1"));
        ((EditText) find(dialog.getCustomView(), "6000")).setText("");
        confirm(dialog);
        assertEquals("6000", Setting.getStringItem("mipport"));
    }

    /** An app ticked in a keep-alive dialog closed unsaved is not saved by the next one. */
    @Test
    public void keepAliveSavesOnlyTheAppShownTicked() {
        Setting.setIntItem("keepAliveTime", 60);
        Setting.setStringItem("keepAlivePackageName", "");
        MaterialDialog dialog = open(new KeepaliveconfigFragment());
        ViewGroup apps = (ViewGroup) ((ViewGroup) dialog.getCustomView().findViewById(R.id.layout_panel)).getChildAt(1);
        ((ViewGroup) apps.getChildAt(0)).getChildAt(2).performClick();
        dialog.getActionButton(DialogAction.NEGATIVE).performClick();

        confirm(open(new KeepaliveconfigFragment()));
        assertEquals("", Setting.getStringItem("keepAlivePackageName"));
    }

    /** On a board other than XH the display angle typed is let be, and the UI angle set back to 0 is saved. */
    @Test
    public void orientationOnAnotherBoardSavesTheUiAngleBackToZero() {
        DataSource.getInstance().setNkversion("RK3288");
        BoardUtil.boardApi = new CommonApi();
        Setting.setStringItem("uiDirection", "90");
        MaterialDialog dialog = openFromSettings(R.string.config_content_header_orientation);
        assertEquals("90", shown(dialog, R.id.edit_uiOrientation));
        edit(dialog, R.id.edit_orientation, "180");
        edit(dialog, R.id.edit_uiOrientation, "0");
        confirm(dialog);

        assertEquals("0", Setting.getStringItem("uiDirection"));
    }

    /** The "power" row's dialog: a day slot and the lead time typed into its field are saved. */
    @Test
    public void timingDialogSavesTheDaySlotAndTheLeadTime() {
        MaterialDialog dialog = openFromSettings(R.string.config_content_header_power);
        DialogTimingBinding binding = DataBindingUtil.getBinding(dialog.getCustomView());
        TimingViewModel.TimingDayPageViewModel day =
                (TimingViewModel.TimingDayPageViewModel) binding.getTimingViewModel().timingPageList.get(0);
        TimingViewModel.TimingDayPageViewModel.TimingDayItemViewModel slot1 =
                (TimingViewModel.TimingDayPageViewModel.TimingDayItemViewModel) day.timingDayItemList.get(0);
        slot1.startTimeStr.set("07:00");
        slot1.endTimeStr.set("22:00");
        ((EditText) binding.lyBeforepower.getChildAt(1)).setText("10");
        confirm(dialog);

        assertEquals("070000-220000", Setting.getStringItem("d1"));
        assertEquals("10", Setting.getStringItem("beforePower"));
    }

    @Test
    public void treasureDialogSavesWhatItsBoundFieldsHold() {
        DataSource.getInstance().setAppversion("1.0");
        Setting.setIntItem("tpaEnable", 0);
        Setting.setIntItem("h5ErrorRefreshEnable", 0);
        MaterialDialog dialog = open(new TreasureconfigFragment());
        // the app-jump section and the H5 section below the button grid, edited through the
        // two-way bindings of the view model
        LinearLayout root = (LinearLayout) dialog.getCustomView();
        LinearLayout tpa = (LinearLayout) root.getChildAt(1);
        LinearLayout h5 = (LinearLayout) root.getChildAt(2);
        assertEquals(View.VISIBLE, tpa.getVisibility());
        ((CheckBox) tpa.getChildAt(0)).setChecked(true);
        ((EditText) tpa.getChildAt(1)).setText("com.example.kiosk");
        ((EditText) tpa.getChildAt(2)).setText("90");
        ((CheckBox) h5.getChildAt(0)).setChecked(true);
        confirm(dialog);

        assertEquals(1, Setting.getIntItem("tpaEnable"));
        assertEquals("com.example.kiosk", Setting.getStringItem("tpaPackageName"));
        assertEquals(90, Setting.getIntItem("tpaDuring"));
        assertEquals(1, Setting.getIntItem("h5ErrorRefreshEnable"));
    }

    @Test
    public void treasureDialogWithNoDurationSavesNothingAndStaysOpen() {
        DataSource.getInstance().setAppversion("1.0");
        Setting.setIntItem("tpaEnable", 0);
        MaterialDialog dialog = open(new TreasureconfigFragment());
        LinearLayout tpa = (LinearLayout) ((LinearLayout) dialog.getCustomView()).getChildAt(1);
        ((CheckBox) tpa.getChildAt(0)).setChecked(true);
        ((EditText) tpa.getChildAt(2)).setText("");
        confirm(dialog);

        assertTrue(dialog.isShowing());
        assertEquals(0, Setting.getIntItem("tpaEnable"));
    }
}
