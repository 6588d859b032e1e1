package com.cytadex.widget.duihuan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.cytadex.brplay.R;
import com.cytadex.widget.PlayDuiHuan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

/** The scan-to-add-points result page: a later scan's result is shown in place, its back button still leads back, and it leaves with the page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.cytadex.TestApp.class)
public class DHQrcodePAResultFragmentTest {

    @Test
    public void backStillWorksAfterALaterScanSwitchesTheLayout() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FragmentManager fm = activity.getSupportFragmentManager();
        showResultThenAFailedScan(fm);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertNull(activity.findViewById(R.id.tv_dh_qrpa_result_tips2));

        activity.findViewById(R.id.btn_dh_qrpa_back).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, fm.getBackStackEntryCount());
    }

    @Test
    public void theSwitchedLayoutGoesWithThePage() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FragmentManager fm = activity.getSupportFragmentManager();
        showResultThenAFailedScan(fm);
        shadowOf(Looper.getMainLooper()).idle();

        fm.popBackStack("add_point", 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(activity.findViewById(R.id.img_dh_qrpa_result));
    }

    /** A success result page over "add_point"; the next scan's reply (the id the request is sent with) fails. */
    private static void showResultThenAFailedScan(FragmentManager fm) {
        fm.beginTransaction().add(android.R.id.content, new Fragment()).addToBackStack("add_point").commit();
        DHQrcodePAResultFragment result = DHQrcodePAResultFragment.newInstance("1", "5", "A", "");
        fm.beginTransaction().replace(android.R.id.content, result).addToBackStack(null).commit();
        shadowOf(Looper.getMainLooper()).idle();

        long msgId = DHTool.generateMsgId() + 1;
        result.handleQrcode("http://127.0.0.1/?uuid=u1&fid=9");
        PlayDuiHuan.receiveRequest337(msgId, "{\"code\":200,\"data\":{\"cardStatus\":\"0\",\"score\":\"0\",\"msg\":\"无效\"}}");
    }
}
