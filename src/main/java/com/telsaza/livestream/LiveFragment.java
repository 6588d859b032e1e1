/*
 * Fragment, reached through an ARouter route, that plays a live stream into a NodePlayerView.
 * onCreateView inflates the binding, has ARouter fill streamURL from the arguments, and registers
 * a one-shot layout listener. On the first global layout the listener removes itself, and
 * startLiveStream builds and starts a NodePlayer with a short buffer, hardware decoding and TCP
 * transport for RTSP. onPause releases the player, and player events are only logged.
 */
package com.telsaza.livestream;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import cn.nodemedia.NodePlayer;
import cn.nodemedia.NodePlayerDelegate;
import cn.nodemedia.NodePlayerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.cytadex.util.LogUtil;
import com.telsaza.livestream.databinding.LiveBinding;

@Route(path = "/livestream_module/LiveFragment")
public class LiveFragment extends Fragment implements NodePlayerDelegate, ViewTreeObserver.OnGlobalLayoutListener {
    private static final String TAG_PLAY = "Play";

    private LiveBinding binding;
    private NodePlayer nodePlayer;

    /**
     * Filled by the ARouter injector from the "streamURL" argument, and read only when the player
     * starts.
     */
    @Autowired
    public String streamURL;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.live, container, false);
        // Waiting for the first layout means the surface has been measured before the player is
        // attached to it.
        binding.playSurface.getViewTreeObserver().addOnGlobalLayoutListener(this);
        // Injection runs here, before any layout pass, so streamURL is already set when
        // onGlobalLayout starts playback.
        ARouter.getInstance().inject(this);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * 开启直播
     */
    private void startLiveStream(){
        NodePlayerView playSurface = binding.playSurface;
        playSurface.setRenderType(NodePlayerView.RenderType.SURFACEVIEW);
        playSurface.setUIViewContentMode(NodePlayerView.UIViewContentMode.ScaleAspectFill);
        nodePlayer = new NodePlayer(getContext(), "YOUR_NODEMEDIA_LICENSE_KEY");
        nodePlayer.setNodePlayerDelegate(this);
        // 设置播放的view
        nodePlayer.setPlayerView(playSurface);
        // 设置播放的url
        nodePlayer.setInputUrl(streamURL);
        LogUtil.i(TAG_PLAY,"live stream: " + streamURL);
        // 缓冲时长 300ms
        nodePlayer.setBufferTime(300);
        // 最大缓冲时长 1000ms
        nodePlayer.setMaxBufferTime(1000);
        // 启用硬件解码
        nodePlayer.setHWEnable(true);
        // udp/tcp
        nodePlayer.setRtspTransport("tcp");

        // 启动
        nodePlayer.start();
    }

    @Override
    public void onEventCallback(NodePlayer player, int event, String msg) {
        // Each event code and message is logged at error level, and nothing else reacts to them.
        LogUtil.e(TAG_PLAY,"event " + event + " msg: " + msg);
    }

    @Override
    public void onGlobalLayout() {
        LogUtil.i(TAG_PLAY,"livestream start");
        // Removed first, so later layout passes do not build a second player.
        binding.playSurface.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        startLiveStream();
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.i(TAG_PLAY,"livestream pause");
        if (nodePlayer != null) {
            // The player is created only by the one-shot layout listener, so once it is released
            // here it is not started again while this view exists.
            nodePlayer.release();
        }
    }

    @Override
    public void onDestroy() {
        LogUtil.i(TAG_PLAY,"livestream destroy");
        super.onDestroy();
    }
}
