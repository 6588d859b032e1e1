package com.cytadex.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.cytadex.brplay.PlayManager;
import com.cytadex.brplay.R;
import com.cytadex.brplay.databinding.ChecktaskBinding;
import com.cytadex.config.Setting;
import com.cytadex.protobuf.TaskRes;
import com.cytadex.util.PathUtil;
import com.cytadex.viewmodel.ChecktaskViewModel;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;

/**
 * The check-task panel's preview: the panel lists the media of the task being checked, and a tapped
 * video that is on disk plays once in a PlayVideo4 at its area's place, behind the panel.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.cytadex.TestApp.class)
public class PlayVideo4Test {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void tearDown() {
        ReflectionHelpers.setField(PlayManager.getInstance(), "taskChecked", null);
        PlayManager.getInstance().setIsCheckingTask(false);
        Setting.close();
    }

    private static TaskRes.Area.Builder area(int type, TaskRes.Play.FileType fileType, String name) {
        return TaskRes.Area.newBuilder().setTypeValue(type).setL("100").setT("200").setW("640").setH("360")
                .addPlay(TaskRes.Play.newBuilder().setFileType(fileType).setPath("http://127.0.0.1:1/m/" + name).setFilename(name));
    }

    @Test
    public void tappedVideoPlaysOnceInItsArea() throws Exception {
        Rig.settings(tmp);
        String clip = PathUtil.videoResPath + "hall.mp4";
        Files.write(new File(clip).toPath(), new byte[]{1, 2, 3});
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.parse(clip)),
                new ShadowMediaPlayer.MediaInfo(2000, 0));
        // the task playing now, which the panel checks (PlayManager's task lookup sets it)
        ReflectionHelpers.setField(PlayManager.getInstance(), "taskChecked", TaskRes.Task.newBuilder().setTaskName("lobby")
                .addInterval(TaskRes.Interval.newBuilder().addTemplate(TaskRes.Template.newBuilder()
                        .addArea(area(0, TaskRes.Play.FileType.IMAGE, "poster.jpg"))
                        .addArea(area(2, TaskRes.Play.FileType.VIDEO, "hall.mp4")))).build());

        FragmentActivity activity = Rig.activity();
        RelativeLayout layoutPlay = Rig.screen(activity);
        ChecktaskViewModel checktask = new ChecktaskViewModel(activity.getApplication());
        ChecktaskBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.checktask, layoutPlay, false);
        binding.setChecktaskViewModel(checktask);
        layoutPlay.addView(binding.getRoot(), new RelativeLayout.LayoutParams(1080, 1920));
        RecyclerView media = binding.getRoot().findViewById(R.id.timing_tab);
        Rig.until("panel bound", () -> media.getAdapter() != null);
        checktask.show();
        // what MainActivity does on the panel's show message
        binding.layoutChecktask.setVisibility(View.VISIBLE);
        Rig.until("media listed", () -> media.getChildCount() == 2);
        ViewGroup panel = (ViewGroup) binding.getRoot();
        int children = panel.getChildCount();
        // the poster is not on disk: nothing to preview
        ((ViewGroup) media.getChildAt(0)).getChildAt(0).performClick();
        assertEquals(children, panel.getChildCount());
        Button video = (Button) ((ViewGroup) media.getChildAt(1)).getChildAt(0);
        assertEquals("hall.mp4", video.getText().toString());
        video.performClick();

        PlayVideo4 preview = (PlayVideo4) panel.getChildAt(0);
        assertEquals(children + 1, panel.getChildCount());
        assertEquals(640, preview.getLayoutParams().width);
        preview.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 640, 360);
        Rig.until("playing", () -> {
            MediaPlayer player = ReflectionHelpers.getField(preview, "mediaPlayer");
            return player != null && player.isPlaying();
        });
        MediaPlayer player = ReflectionHelpers.getField(preview, "mediaPlayer");
        assertEquals(DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.parse(clip)), shadowOf(player).getDataSource());
        // played once: at its end the player is let go
        Rig.until("played to the end", () -> ReflectionHelpers.getField(preview, "mediaPlayer") == null);
        assertEquals("1", checktask.selectedMediaInfoViewModel.getMediaType());
        checktask.onDestroy();
    }
}
