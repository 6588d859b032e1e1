/*
 * Static helpers shared by the exchange screens: guarded fragment commits, message and order id
 * generation, reading map fields as strings, and a config-driven notice tip and home switch.
 * Config lookups run on one shared single-thread executor, so they run one at a time in submission
 * order. Resulting view changes and fragment transactions are handed back to the UI thread. The id
 * counters are atomic, so concurrent callers get distinct values.
 */
package com.cytadex.widget.duihuan;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.cytadex.brplay.R;
import com.cytadex.util.LogUtil;
import com.cytadex.widget.PlayDuiHuan;

import java.util.Map;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public class DHTool {

    private static final String TAG = "CustomArea";

    /**
     * Seeded with the current time when the class loads; each later call returns the previous
     * value plus one.
     */
    private static final AtomicLong MSG_ID_GENERATOR = new AtomicLong(System.currentTimeMillis());
    /**
     * Starts at a random value below 10000, so two process runs are less likely to begin at the
     * same sequence.
     */
    private static final AtomicInteger SEQ_GENERATOR = new AtomicInteger(new Random().nextInt(10000));
    
    /**
     * Config lookups run here instead of on the UI thread, and they run one after another.
     */
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    /**
     * 安全提交 FragmentTransaction
     * @param activity FragmentActivity
     * @param ft FragmentTransaction
     * @param tag 标识来源
     */
    public static void safeCommit(FragmentActivity activity, FragmentTransaction ft, String tag) {
        // In any of these cases the transaction is dropped silently instead of committed.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            LogUtil.i(TAG, "safeCommit activity is null or finishing or destroyed tag = " + tag);
            return;
        }

        FragmentManager fm = activity.getSupportFragmentManager();

        // `commit()` throws `IllegalStateException` after state is saved, so the transaction is
        // skipped instead.
        if (fm.isStateSaved()) {
            LogUtil.i(TAG, "safeCommit state saved tag = " + tag);
            return;
        }

        ft.commit();
    }

    public static long generateMsgId() {
        return MSG_ID_GENERATOR.incrementAndGet();
    }

    /**
     * Builds an order id from the device SN (or "UNKNOWN"), the current time in
     * milliseconds and a zero-padded sequence number.
     */
    public static String generateOrderId() {
        // The static `testSN` value is used as the serial-number prefix.
        String sn = PlayDuiHuan.testSN;
        if (sn == null || sn.isEmpty()) {
            sn = "UNKNOWN";
        }
        long timestamp = System.currentTimeMillis();
        // The mask keeps 0 to 65535 even after the counter wraps negative; `%04d` pads to at least
        // four digits, so 42 becomes "0042" while 12345 stays "12345".
        int seq = SEQ_GENERATOR.incrementAndGet() & 0xFFFF;
        return sn + timestamp + String.format("%04d", seq);
    }

    public static String getFieldValue(Map map, String fieldName) {
        String result = "";
        if (map == null || fieldName == null) {
            return result;
        }

        Object fieldObj = map.get(fieldName);
        // Gson numbers arrive as `Double`; `intValue()` truncates, so 3.7 gives "3" and 200.0
        // gives "200".
        if (fieldObj instanceof java.lang.Number) {
            return String.valueOf(((Number) fieldObj).intValue());
        }

        if (fieldObj instanceof String) {
            return (String)fieldObj;
        }

        // Any other type, or a missing key, is logged and yields the empty string.
        String className = fieldObj != null ? fieldObj.getClass().getName() : "null";
        LogUtil.i(TAG, "unexpected type " + fieldName + ", actual type: " + className);

        return result;
    }

    public static void setNoticeTip(View view) {
        final LinearLayout llNoticeTip = view.findViewById(R.id.ll_duihuan_noticetip);
        final TextView tvNoticeTips = view.findViewById(R.id.tv_duihuan_noticetips);
        if (llNoticeTip != null && tvNoticeTips != null) {
            // Both views must exist or nothing happens; the config read runs on the executor.
            EXECUTOR.execute(() -> {
                String tips = PlayDuiHuan.DHApiHandler.getInstance().getConfigFieldString("tips");

                view.post(() -> {
                    // A null or empty tip hides the whole tip row.
                    if (tips != null && !tips.equals("")) {
                        llNoticeTip.setVisibility(View.VISIBLE);
                        tvNoticeTips.setText(tips);
                    } else {
                        llNoticeTip.setVisibility(View.GONE);
                    }
                });
            });
        }
    }

    /**
     * 切换到主页Fragment
     * 
     * @param currentFragment 当前Fragment
     * @param defaultSwitch 默认的Fragment切换
     */
    public static void switchHomeOr(Fragment currentFragment, Runnable defaultSwitch) {
        EXECUTOR.execute(() -> {
            if (!switchHomeInternal(currentFragment)) {
                // `defaultSwitch` runs on the executor thread, so it must move to the UI thread
                // itself before touching fragments.
                defaultSwitch.run();
            }
        });
    }

    public static void switchHome(Fragment currentFragment) {
        EXECUTOR.execute(() -> {
            switchHomeInternal(currentFragment);
        });
    }

    private static boolean switchHomeInternal(Fragment currentFragment) {
        try {
            String versionName = PlayDuiHuan.DHApiHandler.getInstance().getConfigFieldString("versionName");
            // Returns true only when a switch is requested to a home type the caller is not
            // already showing; other version names, the matching current type, or an exception
            // give false.
            if ("图书馆".equals(versionName) && !(currentFragment instanceof DHLibraryHomeFragment)) {
                switchFragment(currentFragment, new DHLibraryHomeFragment(), "->Library");
                return true;
            } else if ("基础教育".equals(versionName) && !(currentFragment instanceof DHFirstFragment)) {
                switchFragment(currentFragment, new DHFirstFragment(),"->First");
                return true;
            }
        } catch (Exception e) {
            LogUtil.e(TAG, "switchHome error = ", e);
        }
        return false;
    }

    private static void switchFragment(Fragment currentFragment, Fragment targetFragment, String tag) {
        LogUtil.i(TAG, "switchFragment message = " + tag);
        FragmentActivity activity = currentFragment.getActivity();
        // Activity state is checked before posting, and the saved-state check repeats inside the
        // UI runnable because state may change in between.
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            activity.runOnUiThread(() -> {
                if (activity.getSupportFragmentManager().isStateSaved()) return;
                activity.getSupportFragmentManager().beginTransaction()
                        .replace(R.id.frag_duihuan, targetFragment)
                        .addToBackStack("main_page")
                        .commit();
            });
        }

    }
}
