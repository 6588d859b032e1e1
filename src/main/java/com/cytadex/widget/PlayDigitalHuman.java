/*
 * Plays a video avatar on a SurfaceView and switches its clip in response to bus messages, tag
 * selections and the surface lifecycle. setLayout wires the views and registers the surface
 * callback, and setConfig then builds clip lists and lookup maps from a DigPeo config and
 * downloads every clip on a worker thread. When the surface is created, a loader thread waits for
 * the first default clip file to exist and plays it; after that the completion listener keeps
 * cycling the default clips. Every switch goes through playVideo, which replaces the MediaPlayer
 * and prepares the new one asynchronously. The clip lists and position counters are shared by the
 * loader thread, bus consumers and player callbacks; stop() ends the wait, releases the player and
 * unregisters from the bus.
 */
package com.cytadex.widget;

import android.content.Context;
import android.graphics.PixelFormat;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.cytadex.brplay.DownloadManager;
import com.cytadex.brplay.PlayManager;
import com.cytadex.brplay.R;
import com.cytadex.bus.Action;
import com.cytadex.bus.Consumer;
import com.cytadex.bus.Messenger;
import com.cytadex.protobuf.DigPeoRes;
import com.cytadex.skin.SkinManager;
import com.cytadex.util.CommonUtil;
import com.cytadex.util.LogUtil;
import com.cytadex.util.PathUtil;
import com.telsaza.device.custom.SerialPortControl;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PlayDigitalHuman {

    private Context mContext;
    private SurfaceView dhVideoSV;
    private SurfaceHolder mSurfaceHolder;
    private MediaPlayer mediaPlayer;
    private RecyclerView recyclerView;
    /**
     * Default clips are cycled by playDefaultPos; handleDefaultAction rebuilds this list and
     * resets the position to 0.
     */
    private List<MediaPath> defaultVideoPaths = new ArrayList<>();
    private int playDefaultPos = 0;

    private List<MediaPath> bodysenseVideoPaths = new ArrayList<>();
    private int playBodysensePos = 0;

    private List<MediaPath> wakeupVideoPaths = new ArrayList<>();
    private int playWakeupPos = 0;

    /**
     * Used only by startDownload to fetch voice-tag clips; playback finds those clips through the
     * two maps below.
     */
    private List<MediaPath> commandVideoPaths = new ArrayList<>();
    /**
     * commandMap1 maps an action's command text to its local clip path for playVoiceTag, and
     * commandMap2 maps the action number to the same path for playVoiceTag2. A repeated key keeps
     * the path of the later action.
     */
    private HashMap<String, String> commandMap1 = new HashMap<>();
    private HashMap<String, String> commandMap2 = new HashMap<>();
    /**
     * Command texts in action order; this same list object is handed to the voice-tag adapter in
     * setLayout.
     */
    private List<String> tagNames = new ArrayList<>();
    /**
     * Cleared by stop() so the surfaceCreated loader loop can exit before any default clip is
     * found.
     */
    private boolean needLoading = true;

    /**
     * bytes is sent over the serial port when the voice button is clicked, and bytes2 is sent by
     * playVideo before clips that are not loop or break clips.
     */
    private byte[] bytes = {(byte) 0xAA, (byte) 0x55,0x01, (byte) 0x55, (byte) 0xAA};
    private byte[] bytes2 = {(byte) 0xAA, (byte) 0x55,0x02,(byte) 0x55, (byte) 0xAA};

    public SurfaceHolder.Callback callback = new SurfaceHolder.Callback() {
        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            // Runs off the surface callback thread because it sleeps while waiting for downloads
            // to finish.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Log.i("Test20240528","DigitalHuman Init start ");
                    MediaPath videoPath = null;
                    // Polls every 200 ms. An empty list means setConfig has not filled it yet, so
                    // the loop keeps waiting. A missing file advances the position with
                    // wrap-around and waits 800 ms more. For example, with 3 clips where clip 0 is
                    // missing and clip 1 exists, clip 1 is found about 1 s after clip 0 was
                    // checked.
                    while(needLoading){
                        try {
                            Thread.sleep(200);
                            if(playDefaultPos >= defaultVideoPaths.size()){
                                continue;
                            }
                            videoPath = defaultVideoPaths.get(playDefaultPos);
                            Log.i("Test20240528","check  "+videoPath.localPath);
                            if(!new File(videoPath.localPath).exists()){
                                Log.i("Test20240528","DigitalHuman not exists "+videoPath.localPath);
                                playDefaultPos ++;
                                if(playDefaultPos >= defaultVideoPaths.size() ){
                                    playDefaultPos = 0;
                                }
                                Thread.sleep(800);
                                continue;
                            }
                            break;
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                    // videoPath is null only if the loop ended before any clip was checked. A path
                    // already found missing still goes to playVideo, which rejects it with its own
                    // existence check.
                    if(videoPath == null){
                        return;
                    }
                    playVideo(videoPath.localPath,"for initial");
                }
            }).start();
        }
        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        }
        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
        }
    };

    private MediaPlayer.OnPreparedListener onPreparedListener = new MediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(MediaPlayer mp) {
            // Because playVideo uses prepareAsync, playback starts only from this callback.
            startVideo();
        }
    };

    private MediaPlayer.OnCompletionListener onCompletionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mp) {
            // With no default clips, playback simply ends after the current clip.
            if(defaultVideoPaths.isEmpty()){
                return;
            }
            // Any finished clip, including a tag, wakeup or bodysense clip, resumes the default
            // loop at the clip after the last default played. For example, with 3 clips, position
            // 2 wraps to 0.
            playDefaultPos ++;
            if(playDefaultPos >= defaultVideoPaths.size() ){
                playDefaultPos = 0;
            }
            playVideo(defaultVideoPaths.get(playDefaultPos).localPath,"for complete");
        }
    };

    /**
     * Returning false means that, for errors the player itself reports, MediaPlayer goes on to
     * call the completion listener, which moves the default loop on to the next clip and releases
     * this player.
     */
    private MediaPlayer.OnErrorListener onErrorListener = new MediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(MediaPlayer mp, int what, int extra) {
            LogUtil.i("PlayDetail", "DigitalHuman Play play failed: " + what + " " + extra);
            return false;
        }
    };

    /**
     * Must run before any playVideo call, since playVideo uses mContext and mSurfaceHolder set
     * here. The tag panel height is 0.382 of params.height, truncated: 1000 gives 382.
     */
    public void setLayout(View rootView, RelativeLayout.LayoutParams params){
        mContext = rootView.getContext();
        LinearLayout ly_recycle = rootView.findViewById(R.id.ly_recycle);
        ly_recycle.setBackground(SkinManager.getInstance(1).getDrawable(R.drawable.digital_panel_bg));
        RelativeLayout.LayoutParams params_recycle = (RelativeLayout.LayoutParams)ly_recycle.getLayoutParams();
        params_recycle.height = (int)(params.height * 0.382);
        ly_recycle.setLayoutParams(params_recycle);

        ImageView corporation_icon = rootView.findViewById(R.id.img_corporationicon);
        corporation_icon.setBackground(SkinManager.getInstance(1).getDrawable(R.drawable.digitalhuman_logo));

        View voice_btn = rootView.findViewById(R.id.btn_menu);
        voice_btn.setBackground(SkinManager.getInstance(1).getDrawable(R.drawable.digitalhuman_voice_btn));
        voice_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i("Test20240701","voice btn clicked");
                SerialPortControl.getInstance().sendAll(bytes);
            }
        });

        recyclerView = rootView.findViewById(R.id.recycle_voicetag);

        VoiceTagLayoutManager voiceTagLayoutManager = new VoiceTagLayoutManager(1, 1);
        recyclerView.setLayoutManager(voiceTagLayoutManager);

        recyclerView.scrollTo(0,100);
        PlayManager.getInstance().loadTagMap();
        VoiceTagAdapter voiceTagAdapter = new VoiceTagAdapter(rootView.getContext(),tagNames,0, 0, 0, 0);
        voiceTagAdapter.setPlayHumanDigital(this);
        recyclerView.setAdapter(voiceTagAdapter);

        dhVideoSV = rootView.findViewById(R.id.sv_dhvideo);
        if(mSurfaceHolder == null){
            mSurfaceHolder = dhVideoSV.getHolder();
        }
        // A translucent format, together with placing the surface on top, draws the video above
        // the window's other views and lets transparent pixels show what is beneath.
        mSurfaceHolder.setFormat(PixelFormat.TRANSLUCENT);
        mSurfaceHolder.addCallback(callback);

        dhVideoSV.setZOrderOnTop(true);
        dhVideoSV.setZOrderMediaOverlay(true);
    }
    /**
     * Chooses between the two config layouts using the action types; no other version value can
     * come back from checkDigitalHumanVersion.
     */
    public void setConfig(DigPeoRes.DigPeo bodysense){

        int version = checkDigitalHumanVersion(bodysense.getDigActionList());
        if(version == 1){
            setConfigVersion1(bodysense);
        }else if(version == 2){
            setConfigVersion2(bodysense);
        }
    }
    /**
     * In this layout, action 0 holds the comma-separated default clip URLs and each later action
     * is a single voice-command clip. The bodysense and wakeup lists are not touched here.
     */
    public void setConfigVersion1(DigPeoRes.DigPeo bodysense){
        commandMap1.clear();
        commandMap2.clear();
        tagNames.clear();
        List<DigPeoRes.DigAction> digActions = bodysense.getDigActionList();
        DigPeoRes.DigAction digAction_0 = digActions.get(0);
        handleDefaultAction(digAction_0);

        for(int i = 1;i<bodysense.getDigActionList().size();i++){
            DigPeoRes.DigAction digAction = digActions.get(i);
            MediaPath videoPath = new MediaPath();
            videoPath.downloadUrl = digAction.getPlayer();
            // The local name comes from the URL's file name, so two URLs ending in the same name
            // share one local file.
            videoPath.localPath = PathUtil.cadhVideoResPath + CommonUtil.getFileName(digAction.getPlayer());

            commandMap1.put(digAction.getCommand(), videoPath.localPath);
            commandMap2.put(digAction.getNo(), videoPath.localPath);

            tagNames.add(digAction.getCommand());
            commandVideoPaths.add(videoPath);
        }
        // Downloads run on their own thread so setConfig returns at once; the surfaceCreated
        // loader waits until a default clip exists.
        new Thread(new Runnable() {
            @Override
            public void run() {
                startDownload(bodysense);
            }
        }).start();
        Log.i("Test20240528", "set config ");
        // The literal AA000000 plays the next wakeup clip, or the next default clip when there are
        // no wakeup clips. Any other string is treated as an action number and looked up in
        // commandMap2.
        Messenger.getDefault().register(this, "PlayDigitalHuman_set_voicetag", String.class, new Consumer<String>() {
            @Override
            public void call(String dataTag) {
                if(dataTag.equals("AA000000")){
                    Log.i("Test20240628","receive break command");
                    if(wakeupVideoPaths.size() > 0){
                        // The position is advanced before playing, so with 2 wakeup clips the
                        // first AA000000 plays index 1; with one clip the position wraps straight
                        // back to 0.
                        playWakeupPos++;
                        if(playWakeupPos >= wakeupVideoPaths.size()){
                            playWakeupPos = 0;
                        }
                        playVideo(wakeupVideoPaths.get(playWakeupPos).localPath,"for break");

                    }else{
                        playDefaultPos ++;
                        if(playDefaultPos >= defaultVideoPaths.size() ){
                            playDefaultPos = 0;
                        }
                        playVideo(defaultVideoPaths.get(playDefaultPos).localPath,"for complete");
                    }
                }else{
                    playVoiceTag2(dataTag);
                }
            }
        });
    }

    /**
     * Routes each action by its type "0" to "3"; other types are ignored. A repeated type 0, 1 or
     * 3 action clears its list again, so the last one of each type wins.
     */
    public void setConfigVersion2(DigPeoRes.DigPeo bodysense){
        commandMap1.clear();
        commandMap2.clear();
        tagNames.clear();
        List<DigPeoRes.DigAction> digActions = bodysense.getDigActionList();
        for(DigPeoRes.DigAction digAction: digActions){
            if(digAction.getType().equals("0")){
                //默认
                handleDefaultAction(digAction);
            }
            else if(digAction.getType().equals("1")){
                //体感
                handleBodysenseAction(digAction);

            }
            else if(digAction.getType().equals("2")){
                //语音
                MediaPath videoPath = new MediaPath();
                videoPath.downloadUrl = digAction.getPlayer();
                videoPath.localPath = PathUtil.cadhVideoResPath + CommonUtil.getFileName(digAction.getPlayer());

                commandMap1.put(digAction.getCommand(), videoPath.localPath);
                commandMap2.put(digAction.getNo(), videoPath.localPath);

                tagNames.add(digAction.getCommand());
                commandVideoPaths.add(videoPath);
            }
            else if(digAction.getType().equals("3")){
                //唤醒
                handleWakupAction(digAction);
            }
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                startDownload(bodysense);
            }
        }).start();

        Messenger.getDefault().register(this, "PlayDigitalHuman_set_voicetag", String.class, new Consumer<String>() {
            @Override
            public void call(String dataTag) {
                if(dataTag.equals("AA000000")){
                    Log.i("Test20240628","receive break command");
                    if(wakeupVideoPaths.size() > 0){
                        playWakeupPos++;
                        if(playWakeupPos >= wakeupVideoPaths.size()){
                            playWakeupPos = 0;
                        }
                        playVideo(wakeupVideoPaths.get(playWakeupPos).localPath,"for break");

                    }else{
                        playDefaultPos ++;
                        if(playDefaultPos >= defaultVideoPaths.size() ){
                            playDefaultPos = 0;
                        }
                        playVideo(defaultVideoPaths.get(playDefaultPos).localPath,"for complete");
                    }
                }else{
                    playVoiceTag2(dataTag);
                }
            }
        });
        // Each bodysense message plays the next bodysense clip in rotation; an empty list makes
        // the message do nothing.
        Messenger.getDefault().register(this, "PlayDigitalHuman_set_voicetag_by_bodysense", new Action() {
            @Override
            public void call() {
                if(bodysenseVideoPaths.isEmpty()){
                    return;
                }
                playBodysensePos++;
                if(playBodysensePos >= bodysenseVideoPaths.size()){
                    playBodysensePos = 0;
                }
                playVideo(bodysenseVideoPaths.get(playBodysensePos).localPath,"for bodysense");
            }
        });
    }
    /**
     * needLoading is cleared first so a loader thread still waiting stops, then the player is
     * released, and then unregistering stops bus messages from starting new clips.
     */
    public void stop(){
        needLoading = false;
        stopPlayback();
        Messenger.getDefault().unregister(this);
    }
    /**
     * Called on a worker thread. It queues the default clips first, then the bodysense, wakeup and
     * voice-tag clips, and finally the theme skin.
     */
    public void startDownload(DigPeoRes.DigPeo bodysense) {
        for(MediaPath path:defaultVideoPaths){
            Log.i("Test20240628","start download "+path.downloadUrl+" "+path.localPath);
            DownloadManager.getInstance().handleGeneralDownload(CommonUtil.getFileName(path.downloadUrl),
                    path.localPath,
                    path.downloadUrl, "DigitalHuman", 110, 1);
        }
        for(MediaPath path:bodysenseVideoPaths){
            Log.i("Test20240628","start download "+path.downloadUrl+" "+path.localPath);
            DownloadManager.getInstance().handleGeneralDownload(CommonUtil.getFileName(path.downloadUrl),
                    path.localPath,
                    path.downloadUrl, "DigitalHuman", 110, 1);
        }
        for(MediaPath path:wakeupVideoPaths){
            Log.i("Test20240628","start download "+path.downloadUrl+" "+path.localPath);
            DownloadManager.getInstance().handleGeneralDownload(CommonUtil.getFileName(path.downloadUrl),
                    path.localPath,
                    path.downloadUrl, "DigitalHuman", 110, 1);
        }
        for(MediaPath path:commandVideoPaths){
            Log.i("Test20240628","start download "+path.downloadUrl+" "+path.localPath);
            DownloadManager.getInstance().handleGeneralDownload(CommonUtil.getFileName(path.downloadUrl),
                    path.localPath,
                    path.downloadUrl, "DigitalHuman", 110, 1);
        }
        String skinUrl = bodysense.getTheme();
        // A null or empty theme skips the skin download; otherwise the skin is saved under the
        // skin directory with a "dhskin--" prefix.
        if (skinUrl != null && !skinUrl.equals("")) {
            DownloadManager.getInstance().handleGeneralDownload(
                    CommonUtil.getFileName(skinUrl), PathUtil.skinResPath + "dhskin--" + CommonUtil.getFileName(skinUrl),
                    skinUrl, "DigitalHuman", 111, 1
            );
        }
    }

    /**
     * Starts whichever player is current, and does nothing after stopPlayback has cleared it.
     */
    public void startVideo() {
        if (mediaPlayer != null) {
            mediaPlayer.start();
        }
    }
    /**
     * Looks up a clip by command text. An unknown tag gives a null path, which playVideo logs and
     * ignores.
     */
    public void playVoiceTag(String voiceTag) {
        if (commandMap1 != null && commandMap1.size() > 0) {
            String content = commandMap1.get(voiceTag);
            Log.i("Test20240528", String.format("select tag %s path %s", voiceTag, content));
            playVideo(content,"for tag "+voiceTag);
        }
    }
    /**
     * Same as playVoiceTag but keyed by action number, as received from the bus.
     */
    public void playVoiceTag2(String serialCommand) {
        if (commandMap2 != null && commandMap2.size() > 0) {
            String path = commandMap2.get(serialCommand);
            Log.i("Test20240528", String.format("select serialCommand %s path %s", serialCommand, path));
            playVideo(path,"for serial "+serialCommand);
        }
    }

    /**
     * Synchronized, as is stopPlayback, because it is reached from the loader thread, bus
     * consumers and player callbacks, and each of these replaces mediaPlayer.
     */
    public synchronized void playVideo(String path,String desc) {
        if(path == null || !new File(path).exists()){
            LogUtil.i("Play", String.format("DigitalHuman play path not exists %s %s",path,desc));
            return;
        }
        LogUtil.i("Play", "DigitalHuman play path " + path+" "+desc);
        // In this class, the serial send happens only for tag, serial and bodysense plays;
        // initial, loop-completion and break plays skip it.
        if(!desc.equals("for break1") && !desc.equals("for break")
                && !desc.equals("for complete") && !desc.equals("for initial")){
            SerialPortControl.getInstance().sendAll(bytes2);
        }
        Uri uri = Uri.parse(path);

        try {
            // The previous player is released before a new one is made, so only one player drives
            // the surface and the old player's listeners stop firing.
            if (mediaPlayer != null) {
                mediaPlayer.reset();
                mediaPlayer.release();
                mediaPlayer = null;
            }
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setOnPreparedListener(onPreparedListener);
            mediaPlayer.setOnCompletionListener(onCompletionListener);
            mediaPlayer.setOnErrorListener(onErrorListener);
            mediaPlayer.setDataSource(mContext,uri);
            mediaPlayer.setDisplay(mSurfaceHolder);
            mediaPlayer.setScreenOnWhilePlaying(true);
            // This returns immediately; onPrepared starts the clip once preparation finishes.
            mediaPlayer.prepareAsync();
            LogUtil.i("PlayDetail", "DigitalHuman Play open video finished");
        } catch (Exception e) {
            // This direct call only logs and does not reach the completion listener; the player
            // is then released, so nothing plays until the next tag, serial, wakeup or bodysense
            // event. The value 1 matches MediaPlayer.MEDIA_ERROR_UNKNOWN.
            onErrorListener.onError(mediaPlayer, 1, 0);
            stopPlayback();
            e.printStackTrace();
        }
    }


    /**
     * Exceptions from stop or release are caught and only logged, so stop() goes on to unregister.
     */
    private synchronized void stopPlayback() {
        try{
            if (mediaPlayer != null) {
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Returns 1 only if every action has an empty type, and 2 as soon as one non-empty type is
     * found; for example, types "" and "2" give 2.
     */
    private int checkDigitalHumanVersion(List<DigPeoRes.DigAction> digitalHumanA) {
        boolean version1 = true;
        for(DigPeoRes.DigAction digAction: digitalHumanA){
            if(!digAction.getType().equals("")){
                version1 = false;
                break;
            }
        }
        if(version1){
            return 1;
        }
        return 2;
    }

    /**
     * Splits the player field on commas, so "a.mp4,b.mp4" gives two clips. The position reset
     * makes the loop restart from the first clip.
     */
    private void handleDefaultAction(DigPeoRes.DigAction digAction_0) {
        String[] mediaPaths = digAction_0.getPlayer().split(",");
        defaultVideoPaths.clear();
        playDefaultPos = 0;
        for(String mediaPath:mediaPaths){
            MediaPath videoPath = new MediaPath();
            videoPath.downloadUrl = mediaPath;
            videoPath.localPath = PathUtil.cadhVideoResPath + CommonUtil.getFileName(mediaPath);
            defaultVideoPaths.add(videoPath);
        }
    }

    /**
     * Follows the same split-and-reset pattern as handleDefaultAction, for the rotation used by
     * bodysense messages.
     */
    private void handleBodysenseAction(DigPeoRes.DigAction digAction_0) {
        String[] mediaPaths = digAction_0.getPlayer().split(",");
        bodysenseVideoPaths.clear();
        playBodysensePos = 0;
        for(String mediaPath:mediaPaths){
            MediaPath videoPath = new MediaPath();
            videoPath.downloadUrl = mediaPath;
            videoPath.localPath = PathUtil.cadhVideoResPath + CommonUtil.getFileName(mediaPath);
            bodysenseVideoPaths.add(videoPath);
        }
    }
    /**
     * Follows the same pattern, for the rotation used by the AA000000 message.
     */
    private void handleWakupAction(DigPeoRes.DigAction digAction_0) {
        String[] mediaPaths = digAction_0.getPlayer().split(",");
        wakeupVideoPaths.clear();
        playWakeupPos = 0;
        for(String mediaPath:mediaPaths){
            MediaPath videoPath = new MediaPath();
            videoPath.downloadUrl = mediaPath;
            videoPath.localPath = PathUtil.cadhVideoResPath + CommonUtil.getFileName(mediaPath);
            wakeupVideoPaths.add(videoPath);
        }
    }

    /**
     * Pairs a clip's download URL with the file path it is saved to and played from.
     */
    class MediaPath{
        public String localPath;
        public String downloadUrl;
    }
}
