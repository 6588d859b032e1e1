package com.cytadex.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

/**
 * An inner face plugin in the update folder: PluginLoader loads its factory from the plugin's own
 * APK, unpacks its native library, starts the engine, and the plugin list shows it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.cytadex.TestApp.class)
public class PluginLoaderTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** A plugin APK: aapt's manifest for the package, the factory's class files and a native library. */
    private File plugin(File dir) throws Exception {
        File manifest = tmp.newFile("AndroidManifest.xml");
        Files.write(manifest.toPath(), ("<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\""
                + " package=\"com.cytadex.seetaface\" android:versionName=\"2.1\"><application>"
                + "<meta-data android:name=\"PLUGIN_TYPE\" android:value=\"inner\"/>"
                + "<meta-data android:name=\"PLUGIN_ALIAS\" android:value=\"seeta-face\"/>"
                + "</application></manifest>").getBytes(StandardCharsets.UTF_8));
        File bare = new File(tmp.getRoot(), "bare.apk");
        Process aapt = new ProcessBuilder("aapt", "package", "-f", "-M", manifest.getPath(),
                "-I", "/usr/share/android-framework-res/framework-res.apk", "-F", bare.getPath()).inheritIO().start();
        assertEquals(0, aapt.waitFor());
        File plug = new File(dir, "seetaface.plug");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(plug)); ZipFile in = new ZipFile(bare)) {
            for (Enumeration<? extends ZipEntry> e = in.entries(); e.hasMoreElements(); ) {
                ZipEntry entry = e.nextElement();
                out.putNextEntry(new ZipEntry(entry.getName()));
                out.write(in.getInputStream(entry).readAllBytes());
            }
            for (String name : new String[]{"ISeetafaceFactoryImpl.class", "ISeetafaceFactoryImpl$1.class"}) {
                out.putNextEntry(new ZipEntry("com/cytadex/seetaface/" + name));
                try (InputStream classFile = com.cytadex.seetaface.ISeetafaceFactoryImpl.class.getResourceAsStream(name)) {
                    out.write(classFile.readAllBytes());
                }
            }
            out.putNextEntry(new ZipEntry("lib/" + Build.CPU_ABI + "/libseetaface.so"));
            out.write(new byte[]{0x7f, 'E', 'L', 'F'});
        }
        return plug;
    }

    @Test
    public void innerPluginLoadsFromItsApkAndIsListed() throws Exception {
        GlobalParam.applicationContext = RuntimeEnvironment.getApplication();
        File updateDir = tmp.newFolder("update");
        plugin(updateDir);

        PluginLoader.getInstance().loadAllPlugin(updateDir.getPath());

        // the engine is the plugin's own copy of the class, started once
        ClassLoader pluginClasses = GlobalInter.iSeetafaceInter.getClass().getClassLoader();
        assertTrue(pluginClasses instanceof ApkClassLoader);
        assertEquals(1, (int) (Integer) pluginClasses.loadClass("com.cytadex.seetaface.ISeetafaceFactoryImpl").getField("inits").get(null));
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
        assertEquals("2.1", ((TextView) list.getChildAt(0).findViewById(R.id.txt_plugversion)).getText().toString());
    }
}
