package com.cytadex.widget;

import static com.cytadex.widget.Player.area;
import static com.cytadex.widget.Player.task;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.cytadex.brplay.Camera;
import com.cytadex.brplay.R;
import com.cytadex.config.Setting;
import com.cytadex.model.aiphoto.FormulaContextModel;
import com.cytadex.protobuf.AiCameraRes;
import com.cytadex.protobuf.TaskRes;
import com.cytadex.stand.ComfyServer;
import com.cytadex.stand.MiniHttp;
import com.cytadex.stand.StandUtil;
import com.cytadex.util.GlobalFunc;
import com.cytadex.util.PathUtil;
import com.google.protobuf.Any;
import com.telsaza.middlednpprinter.service.DNPPrinterService;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;

/**
 * The AI photo booth (area type 32) as MainActivity builds it from its AiCamera payload: the first
 * page leads to the formula choice with the formulas' pictures fetched, a confirmed formula opens
 * the camera page, and with no touch for the screen-saver time the booth returns to its first page.
 * With the device's camera (Camera), the photo taken goes to ComfyUI and the picture made is shown.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1080dp-h1920dp-port-mdpi", shadows = {Camera.ShadowCamera1.class, Camera.ShadowSession.class,
        Camera.ShadowReader.class, Camera.ShadowFrame.class, Camera.ShadowYuv.class})
public class PlayAIPhotoTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private ComfyServer comfy;
    private MiniHttp pictures;
    private Player player;

    @Before
    public void setUp() {
        Player.storage(tmp.getRoot());
    }

    @After
    public void tearDown() {
        if (player != null) {
            player.stop();
        }
        GlobalFunc.touchTimeForAIPhoto = -1;
        pictures.close();
        comfy.close();
    }

    private AiCameraRes.Formula formula(String id) {
        String url = "http://127.0.0.1:" + pictures.port() + "/f/" + id;
        return AiCameraRes.Formula.newBuilder().setName(id).setGenerateId(id).setType(1)
                .setStyleImg(url + "_style.png").setModelImg(url + "_model.png").setResultImg(url + "_result.png").build();
    }

    /** A finger on the screen in the middle of v; MainActivity stamps each touch for the booth's screen saver. */
    private void tap(View v) {
        int[] at = new int[2];
        v.getLocationOnScreen(at);
        float x = at[0] + v.getWidth() / 2f;
        float y = at[1] + v.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        player.controller.get().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        player.controller.get().dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** The booth of a task with formulas r1 and r2 (ComfyUI knows r1), and the given screen-saver time. */
    private PlayAIPhoto booth(int screenSaverTime) throws Exception {
        comfy = new ComfyServer(0, 0);
        comfy.addRecipe("r1", "189:LoadImage:image");
        Setting.setStringItem("comfyHost", comfy.url());
        byte[] png = StandUtil.png(40, 40, (x, y) -> 0xCC8844);
        pictures = new MiniHttp(0, r -> new MiniHttp.Response(200, "image/png", png));
        player = Player.start(task("aiphoto", TaskRes.Template.newBuilder().addArea(area(32, 0, 0, 1080, 1920)
                .setCustom(Any.pack(AiCameraRes.AiCamera.newBuilder()
                .addFormulas(formula("r1")).addFormulas(formula("r2")).setScreenSaverTime(screenSaverTime).build())))));
        Player.waitFor("booth shown", () -> Rig.all(player.layout(), PlayAIPhoto.class).size() == 1);
        return Rig.all(player.layout(), PlayAIPhoto.class).get(0);
    }

    @Test
    public void formulaChoiceLeadsToTheCameraAndIdleReturnsToTheFirstPage() throws Exception {
        PlayAIPhoto booth = booth(1);
        Activity activity = player.controller.get();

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

    @Test
    public void theCameraPhotoGoesToComfyAndTheMadePictureIsShown() throws Exception {
        File picture = tmp.newFile("face.png");
        Files.write(picture.toPath(), StandUtil.png(64, 48, (x, y) -> x < 32 ? 0xE02020 : 0x2020E0));
        Camera.install(RuntimeEnvironment.getApplication(), picture.getPath());
        PlayAIPhoto booth = booth(0);
        Activity activity = player.controller.get();
        StereoShadowTextView tip = photoToComfy(booth, false);

        // ComfyUI's stand-in makes the picture from the photo it was sent: the camera's, red left, blue right
        Rig.until("picture made", () -> tip.getText().toString().equals(activity.getString(R.string.aiphoto_tips4)));
        Bitmap made = ((BitmapDrawable) ((ImageView) booth.findViewById(R.id.img_picresult)).getDrawable()).getBitmap();
        int left = made.getPixel(made.getWidth() / 4, made.getHeight() / 2);
        int right = made.getPixel(made.getWidth() * 3 / 4, made.getHeight() / 2);
        assertTrue(Integer.toHexString(left), (left >> 16 & 0xff) > 180 && (left & 0xff) < 80);
        assertTrue(Integer.toHexString(right), (right & 0xff) > 180 && (right >> 16 & 0xff) < 80);
    }

    @Test
    public void aFormulaComfyDoesNotKnowReturnsToTheCameraWithNoCountdownLeft() throws Exception {
        File picture = tmp.newFile("face.png");
        Files.write(picture.toPath(), StandUtil.png(64, 48, (x, y) -> 0x808080));
        Camera.install(RuntimeEnvironment.getApplication(), picture.getPath());
        PlayAIPhoto booth = booth(8);
        Activity activity = player.controller.get();
        photoToComfy(booth, true);

        // r2 has no recipe: the camera page with its toast, and the generation countdown stopped
        Rig.until("recipe error", () -> activity.getString(R.string.aiphoto_queryoption).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, booth.findViewById(R.id.glsv_camera).getVisibility());
        // with no countdown running, the idle watch (8 s) takes the booth back, long before the countdown's 122 s
        Rig.until("first page again", () -> booth.findViewById(R.id.glsv_camera) == null);
        assertEquals(activity.getString(R.string.aiphoto_queryoption), ShadowToast.getTextOfLatestToast());
    }

    /** 打印 after the picture is made: the photo printer gets it whole, and once printed the booth is back at its first page. */
    @Test
    public void printSendsTheMadePictureWholeToThePhotoPrinter() throws Exception {
        DNPPrinterService printer = new DNPPrinterService();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(new ComponentName(
                "com.telsaza.middlednpprinter", "com.telsaza.middlednpprinter.service.DNPPrinterService"), printer);
        File picture = tmp.newFile("face.png");
        Files.write(picture.toPath(), StandUtil.png(64, 48, (x, y) -> 0x808080));
        Camera.install(RuntimeEnvironment.getApplication(), picture.getPath());
        PlayAIPhoto booth = booth(0);
        Activity activity = player.controller.get();
        StereoShadowTextView tip = photoToComfy(booth, false);
        FormulaContextModel made = ReflectionHelpers.getField(booth, "formulaContextModel");
        Rig.until("picture made and saved", () -> tip.getText().toString().equals(activity.getString(R.string.aiphoto_tips4))
                && made.getCurrentComfyRequest().generatedFile != null);
        byte[] generated = Files.readAllBytes(made.getCurrentComfyRequest().generatedFile.toPath());
        booth.findViewById(R.id.img_ap_print).performClick();

        StereoShadowTextView print = booth.findViewById(R.id.sst_print);
        Rig.until("printing", () -> print.getText().toString().equals(activity.getString(R.string.aiphoto_tips5)));
        Rig.until("first page again", () -> booth.findViewById(R.id.glsv_camera) == null);
        assertArrayEquals(generated, Files.readAllBytes(printer.printed.get(0).toPath()));
    }

    /** Start, the formula (the first, or the next one), the shot, then 生成: the page's tip. */
    private StereoShadowTextView photoToComfy(PlayAIPhoto booth, boolean nextFormula) throws Exception {
        View start = booth.getChildAt(2);
        Rig.until("laid out", () -> start.getWidth() > 0);
        start.performClick();
        Rig.until("choice laid out", () -> booth.findViewById(R.id.ccv_confirm) != null && booth.findViewById(R.id.ccv_confirm).getWidth() > 0);
        if (nextFormula) {
            tap(booth.findViewById(R.id.ccv_switchRight));
        }
        tap(booth.findViewById(R.id.ccv_confirm));
        Rig.until("camera page laid out", () -> booth.findViewById(R.id.ccv_capture).getWidth() > 0);
        tap(booth.findViewById(R.id.ccv_capture));

        // the countdown, then the camera's frame is the photo
        StereoShadowTextView tip = booth.findViewById(R.id.sst_ap_tip);
        Rig.until("photo taken", () -> tip.getText().toString().equals(player.controller.get().getString(R.string.aiphoto_tips3)));
        booth.findViewById(R.id.img_ap_comfy).performClick();
        return tip;
    }
}
