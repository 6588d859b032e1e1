package com.cytadex.special.aiphoto;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.cytadex.config.Setting;
import com.cytadex.model.aiphoto.ComfyNodeModel;
import com.cytadex.model.aiphoto.ComfyRequest;
import com.cytadex.stand.ComfyServer;
import com.cytadex.stand.StandUtil;
import com.cytadex.util.GlobalParam;
import com.cytadex.util.PathUtil;
import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

/**
 * The AI photo booth's run, as PlayAIPhoto drives it: log in, fetch the recipe's options, submit
 * the photo with them, poll until the picture is made, then keep and upload it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.cytadex.TestApp.class)
public class ComfyInterfaceTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Before
    public void setUp() throws Exception {
        GlobalParam.applicationContext = RuntimeEnvironment.getApplication();
        Setting.close();
        MMKV.initialize(tmp.getRoot().getPath());
        PathUtil.caapPhotoResPath = tmp.newFolder("photo").getPath();
    }

    @Test
    public void photoRunsThroughTheRecipeAndIsUploaded() throws Exception {
        ComfyServer server = new ComfyServer(0, 0);
        try {
            server.addRecipe("r1", "189:LoadImage:image", "31:KSampler:seed");
            Setting.setStringItem("comfyHost", server.url());
            assertNull(ComfyInterface.queryOption("r1"));

            ComfyInterface.login();
            String[] option = new String[1];
            waitFor(() -> (option[0] = ComfyInterface.queryOption("r1")) != null);
            ArrayList<ComfyNodeModel> nodes = ComfyInterface.handleOption(option[0]);
            assertEquals("189", nodes.get(0).id);
            File photo = tmp.newFile("photo.jpg");
            Files.write(photo.toPath(), StandUtil.png(32, 24, (x, y) -> x * 8 << 16 | y * 10));
            ComfyRequest request = new ComfyRequest("u-1");
            ComfyInterface.sendRequest2("r1", new File[]{photo}, nodes, request);

            waitFor(() -> ComfyInterface.queryByUuid("u-1").bitmap != null && !server.uploads.isEmpty());
            assertTrue(request.imageUrl.startsWith(server.url() + "/cf/view/"));
            assertNotNull(request.generatedFile);
            assertArrayEquals(Files.readAllBytes(request.generatedFile.toPath()), server.uploads.get(0).get("file"));
        } finally {
            server.close();
            Setting.close();
        }
    }

    @Test
    public void aQueryTheServiceRefusesFailsTheRequest() throws Exception {
        ComfyServer server = new ComfyServer(0, 0);
        try {
            Setting.setStringItem("comfyHost", server.url());
            ComfyRequest request = new ComfyRequest("u-2");
            request.setRequestId("q-2");
            ComfyInterface.addRequest(request);
            // not logged in, the service answers 401
            ComfyInterface.queryResult("q-2");

            waitFor(() -> request.isError);
            assertTrue(request.errorDetail, request.errorDetail.contains("login first"));
        } finally {
            server.close();
            Setting.close();
        }
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(100);
        }
        assertTrue(condition.getAsBoolean());
    }
}
