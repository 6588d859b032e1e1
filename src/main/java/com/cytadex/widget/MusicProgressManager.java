/*
 * Keeps a SeekBar, a time label and a play/pause button in step with the current
 * MediaPlayerWrapper of a MusicListManager. start installs a listener that turns a finished drag
 * into seekTo. It also posts a runnable on the SeekBar that refreshes the bar, the text and the
 * button once a second and reposts itself until stop sets isStop. The bar's range is padded by 2%
 * of the duration at each end, so the drag handler subtracts the same 2% that the refresh adds.
 */
package com.cytadex.widget;

import android.util.Log;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import com.cytadex.skin.SkinManager;
import com.cytadex.util.GlobalFunc;
import com.cytadex.util.LogUtil;

import org.geometerplus.zlibrary.ui.android.R;

public class MusicProgressManager {

    private SeekBar seekBar;
    private int max = 0;
    private TextView textView;

    /**
     * Read by the refresh runnable before it reposts, so a run already under way when stop is
     * called schedules no further tick.
     */
    public boolean isStop = false;
    private Button playBtn;
    private Button playNextBtn;
    private Button playPrevBtn;

    private MusicListManager musicListManager;

    public MusicProgressManager(SeekBar seekBar, TextView textView, Button playBtn, MusicListManager musicListManager){
        this.seekBar = seekBar;
        this.textView = textView;
        this.playBtn = playBtn;
        this.musicListManager= musicListManager;
    }

    /**
     * The runnable is posted through the SeekBar, so each refresh runs on that view's UI thread.
     */
    public void start(){
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar1, int progress, boolean fromUser) {
            Log.i("Test20240325", "seekbar change "+progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar1) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar1) {
                Log.i("Test20240325", "seekbar adjust "+seekBar1.getProgress());
                try{
                    MediaPlayerWrapper mediaPlayerWrapper = musicListManager.getMediaPlayerWrapper();

                    int duration = mediaPlayerWrapper.getDuration();
                    // Maps the bar value back to milliseconds: a value above duration seeks to
                    // duration, otherwise the 2% pad is subtracted and the result is clamped at 0.
                    // Example: duration 200000 and value 54000 give 54000 - 4000 = 50000.
                    int seekBarValue = seekBar1.getProgress()>duration ? duration:seekBar1.getProgress()-duration/100*2<0?0:seekBar1.getProgress()-duration/100*2;
                    mediaPlayerWrapper.seekTo(seekBarValue);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
        isStop = false;
        seekBar.post(runnable);
        Log.i("Test20240912-2", "start post runnable "+this.toString());
    }

    public void stop(){
        isStop = true;
        // Cancels pending refreshes first, then clears the bar to 0.
        seekBar.removeCallbacks(runnable);
        Log.i("Test20240912-2", "stop post runnable "+this.toString()+" "+runnable.toString());
        seekBar.setProgress(0);
    }

    /**
     * One refresh tick; a null wrapper skips the update but still reposts.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            try{

                MediaPlayerWrapper mediaPlayerWrapper = musicListManager.getMediaPlayerWrapper();
                Log.i("Test20240912-2", "runnable "+MusicProgressManager.this.toString()+" "+toString());

                if(mediaPlayerWrapper!=null){

                    int position = mediaPlayerWrapper.getPosition();
                    int duration = mediaPlayerWrapper.getDuration();



                    // The padded max is duration plus 4%: duration 200000 gives 200000 + 2000*4 =
                    // 208000. Division truncates before multiplying, so durations under 100 ms get
                    // no pad.
                    if(duration/100*4+duration!=max){
                        seekBar.setMax(duration/100*4+duration);
                    }
                    // Position is shifted by the 2% pad: position 50000 of 200000 shows as 54000
                    // on a bar of 208000.
                    seekBar.setProgress(position+(duration/100*2));
                    textView.setText(convertMillisToHMS(position)+"/"+convertMillisToHMS(duration));

                    // The button tag records what the next press should do: false while playing
                    // (pause icon) and true otherwise (play icon). While playing, each tick also
                    // stores the current time in GlobalFunc.touchTimeForScreenSaver.
                    if(mediaPlayerWrapper.isPlaying()){
                        GlobalFunc.touchTimeForScreenSaver=System.currentTimeMillis();
                        playBtn.setTag(R.string.bookfall_needplaymp3, false);
                        playBtn.setBackground(SkinManager.getInstance().getDrawable(R.drawable.bookfall_mp3_pause));
                    }else{
                        playBtn.setTag(R.string.bookfall_needplaymp3, true);
                        playBtn.setBackground(SkinManager.getInstance().getDrawable(R.drawable.bookfall_mp3_play));
                    }

                }
            }catch (Exception e){
                // An error in one tick is logged and the loop carries on.
                e.printStackTrace();
                LogUtil.e("BookFall", "MusicProgressManager error ", e);
            }
            if(!isStop){
                seekBar.postDelayed(runnable, 1000);
            }
        }
    };


    /**
     * Splits milliseconds into hours, minutes and seconds, two digits each; hours are not capped
     * at 24. Example: 3725000 gives 01:02:05.
     */
    public String convertMillisToHMS(long millis) {
        long hours = millis / (1000 * 60 * 60);
        long minutes = (millis % (1000 * 60 * 60)) / (1000 * 60);
        long seconds = (millis % (1000 * 60)) / 1000;
        return String.format("%02d:%02d:%02d", hours, minutes, seconds);
    }
}
