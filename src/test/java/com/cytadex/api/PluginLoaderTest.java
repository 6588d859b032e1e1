package com.cytadex.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.cytadex.brplay.R;
import com.cytadex.fragment.PluginFragment;
import com.cytadex.util.GlobalInter;
import com.cytadex.util.GlobalParam;
import com.tencent.shadow.dynamic.apk.ApkClassLoader;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.nio.file.Files;

/**
 * An inner face plugin in the update folder: PluginLoader loads its factory from the plugin's own
 * APK, unpacks its native library, starts the engine, and the plugin list shows it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.cytadex.TestApp.class)
public class PluginLoaderTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** The seetaface plugin that the build packs, with a native library as a vendor's plugin carries one. */
    private void plugin(File dir) throws Exception {
        File plug = new File(dir, "seetaface.plug");
        Files.copy(new File(System.getProperty("plugins.dir"), "seetaface.plug").toPath(), plug.toPath());
        try (FileSystem zip = FileSystems.newFileSystem(plug.toPath())) {
            Files.createDirectories(zip.getPath("lib", Build.CPU_ABI));
            Files.write(zip.getPath("lib", Build.CPU_ABI, "libseetaface.so"), new byte[]{0x7f, 'E', 'L', 'F'});
        }
    }

    @Test
    public void innerPluginLoadsFromItsApkAndIsListed() throws Exception {
        GlobalParam.applicationContext = RuntimeEnvironment.getApplication();
        File updateDir = tmp.newFolder("update");
        plugin(updateDir);

        PluginLoader.getInstance().loadAllPlugin(updateDir.getPath());

        // the engine is the plugin's own copy of the class, and started (it finds no face before init)
        ClassLoader pluginClasses = GlobalInter.iSeetafaceInter.getClass().getClassLoader();
        assertTrue(pluginClasses instanceof ApkClassLoader);
        assertNotNull(GlobalInter.iSeetafaceInter.processImage(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)));
        assertSame(com.cytadex.api.seetaface.ISeetafaceInter.class, GlobalInter.iSeetafaceInter.getClass().getInterfaces()[0]);
        File[] unpacked = new File(GlobalParam.applicationContext.getFilesDir(), "SeetafaceImplLoader").listFiles();
        assertTrue(new File(unpacked[0], "libseetaface.so").isFile());

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new PluginFragment()).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = ((MaterialDialog) ShadowDialog.getLatestDialog()).getCustomView().findViewById(R.id.recycler_plugin);
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 800, 600);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("seeta-face", ((TextView) list.getChildAt(0).findViewById(R.id.txt_plugname)).getText().toString());
        assertEquals("1.0", ((TextView) list.getChildAt(0).findViewById(R.id.txt_plugversion)).getText().toString());
    }
}
