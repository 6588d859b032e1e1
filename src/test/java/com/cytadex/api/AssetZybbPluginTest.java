package com.cytadex.api;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.cytadex.bookfalltool.ZybbHelper;
import com.cytadex.util.GlobalParam;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.file.Files;

/**
 * The ZYBB asset plugin in the update folder: PluginLoader loads it as an asset package, from which the price
 * boards' fonts come (in a class of its own: PluginLoaderTest's plugin list counts the plugins the loader holds).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.cytadex.TestApp.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AssetZybbPluginTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void priceBoardFontsComeFromTheAssetPlugin() throws Exception {
        GlobalParam.applicationContext = RuntimeEnvironment.getApplication();
        File updateDir = tmp.newFolder("update");
        Files.copy(new File(System.getProperty("plugins.dir"), "assetzybb.plug").toPath(), new File(updateDir, "assetzybb.plug").toPath());
        assertNull(ZybbHelper.getTypeFace("zihun-feiyinkuangxiang.ttf"));

        PluginLoader.getInstance().loadAllPlugin(updateDir.getPath());

        assertNotNull(ZybbHelper.getTypeFace("AlibabaPuHuiTi-2-115-Black.otf"));
        assertNotNull(ZybbHelper.getTypeFace("zihun-feiyinkuangxiang.ttf"));
    }
}
