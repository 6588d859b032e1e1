package com.cytadex.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;

import com.cytadex.bookfalltool.AiPhotoHelper;
import com.cytadex.brplay.R;
import com.cytadex.config.Setting;
import com.cytadex.protobuf.AiCameraRes;
import com.cytadex.protobuf.TaskRes;
import com.cytadex.stand.ComfyServer;
import com.cytadex.stand.MiniHttp;
import com.cytadex.stand.StandUtil;
import com.cytadex.util.GlobalFunc;
import com.cytadex.util.PathUtil;
import com.cytadex.util.ToastUtils;
import com.cytadex.viewmodel.AreaViewModel;
import com.google.protobuf.Any;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/**
 * The AI photo booth (area type 32) as MainActivity builds it from its AiCamera payload: the first
 * page leads to the formula choice with the formulas' pictures fetched, a confirmed formula opens
 * the camera page, and with no touch for the screen-saver time the booth returns to its first page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PlayAIPhotoTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private ComfyServer comfy;
    private MiniHttp pictures;
    private PlayAIPhoto booth;

    @After
    public void tearDown() {
        if (booth != null) {
            booth.stop();
        }
        GlobalFunc.touchTimeForAIPhoto = -1;
        pictures.close();
        comfy.close();
        Setting.close();
    }

    private AiCameraRes.Formula formula(String id) {
        String url = "http://127.0.0.1:" + pictures.port() + "/f/" + id;
        return AiCameraRes.Formula.newBuilder().setName(id).setGenerateId(id).setType(1)
                .setStyleImg(url + "_style.png").setModelImg(url + "_model.png").setResultImg(url + "_result.png").build();
    }

    /** A finger tap in the middle of v; MainActivity stamps each touch for the booth's screen saver. */
    private static void tap(View v) {
        GlobalFunc.touchTimeForAIPhoto = System.currentTimeMillis();
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, v.getWidth() / 2f, v.getHeight() / 2f, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, v.getWidth() / 2f, v.getHeight() / 2f, 0));
    }

    @Test
    public void formulaChoiceLeadsToTheCameraAndIdleReturnsToTheFirstPage() throws Exception {
        Rig.settings(tmp);
        ToastUtils.init(RuntimeEnvironment.getApplication());
        comfy = new ComfyServer(0, 0);
        comfy.addRecipe("r1", "189:LoadImage:image");
        Setting.setStringItem("comfyHost", comfy.url());
        byte[] png = StandUtil.png(40, 40, (x, y) -> 0xCC8844);
        pictures = new MiniHttp(0, r -> new MiniHttp.Response(200, "image/png", png));
        AreaViewModel areaVM = Rig.area(TaskRes.Area.newBuilder().setTypeValue(32).setCustom(Any.pack(AiCameraRes.AiCamera.newBuilder()
                .addFormulas(formula("r1")).addFormulas(formula("r2")).setScreenSaverTime(1).build())));

        FragmentActivity activity = Rig.activity();
        RelativeLayout layoutPlay = Rig.screen(activity);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(1080, 1920);
        booth = new PlayAIPhoto(layoutPlay.getContext(), params);
        booth.setFormulaList(AiPhotoHelper.formulaReses2Formulas(areaVM.aiCamera.getFormulasList()));
        booth.setScreenSaverTime(areaVM.aiCamera.getScreenSaverTime());
        booth.start();
        layoutPlay.addView(booth, params);

        // no camera on this machine: said at once, the booth goes on
        assertEquals(activity.getString(R.string.aiphoto_camera), ShadowToast.getTextOfLatestToast());
        Rig.until("formula pictures fetched", () -> new File(PathUtil.caapImageResPath + "r2_result.png").isFile());
        View start = booth.getChildAt(2);
        Rig.until("laid out", () -> start.getWidth() > 0);
        start.performClick();

        // the choice page: the four frames of the first formula and its switches
        Rig.until("choice laid out", () -> booth.findViewById(R.id.ccv_confirm) != null && booth.findViewById(R.id.ccv_confirm).getWidth() > 0);
        assertEquals(4, Rig.all(booth, ImageView.class).stream().filter(v -> v.getId() == R.id.img_ap_sample).count());
        tap(booth.findViewById(R.id.ccv_switchRight));
        tap(booth.findViewById(R.id.ccv_confirm));

        // the camera page, waiting for the shot
        View camera = booth.findViewById(R.id.glsv_camera);
        assertEquals(View.VISIBLE, camera.getVisibility());
        assertEquals(activity.getString(R.string.aiphoto_tips1), ((StereoShadowTextView) booth.findViewById(R.id.sst_ap_tip)).getText().toString());
        assertEquals(View.VISIBLE, booth.findViewById(R.id.ccv_capture).getVisibility());

        // no touch for the screen-saver time: back to the first page
        Rig.until("first page again", () -> booth.findViewById(R.id.glsv_camera) == null);
        assertTrue(booth.getChildAt(2).hasOnClickListeners());
    }
}
