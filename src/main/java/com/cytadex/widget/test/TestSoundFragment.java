/*
 * Builds a sound test screen that records from the built-in microphone or a chosen ALSA capture
 * card, plays the capture back, loops a bundled WAV asset and sets the music stream volume.
 * onCreateView starts one background loop (recordThread) that runs until onDestroy clears mRun.
 * The UI thread only changes shared flags (recPause, recPlay, curId, curFd), and the loop polls
 * them on each pass. Captured 16-bit mono PCM builds up in audioData, with dataLen as its fill
 * count, and playback turns it into stereo first. A per-chunk amplitude check drives a Glide GIF
 * that resumes while sound is heard and pauses after silence.
 */
package com.cytadex.widget.test;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.graphics.Color;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.cytadex.brplay.R;
import com.cytadex.digitalMan.audCap;
import com.cytadex.digitalMan2.AudioPlayer;
import com.cytadex.digitalMan2.dmTools;
import com.cytadex.util.LogUtil;
import com.cytadex.widget.dropMenu;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;

public class TestSoundFragment extends Fragment {
    /**
     * Built the first time the microphone is chosen, restarted on later recordings, and stopped
     * and released only by the background loop when it exits.
     */
    private AudioRecord mRec = null;
    private AudioManager mAudioManager;
    private int max_volume;

    private CheckBox default_pcm = null;
    private dropMenu list_pcm = null;
    private TextView btn_record = null;
    private TextView btn_play = null;
    private ImageView wav_img = null;
    private RequestManager wavMgr = null;
    /**
     * Parallel lists: entry k in the drop menu (cardLst) is ALSA card number cardId.get(k), which
     * recordEvent hands to audCap as curId.
     */
    private ArrayList<Integer> cardId = new ArrayList<>();
    private ArrayList<String> cardLst = new ArrayList<>();

    private int frequence = 16000; //录音频率，单位hz.
    /**
     * The loop reads this many bytes per mic read into a 16384-byte buffer, so this minimum size
     * for 16 kHz mono 16-bit must stay at or below 16384.
     */
    private int m_bufsize = AudioRecord.getMinBufferSize(frequence, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
    /**
     * mRun keeps the loop alive, recPause makes it idle, and recPlay is a one-shot playback
     * request that the loop consumes only while paused.
     */
    private boolean mRun = false;
    private boolean recPause = true;
    private boolean recPlay = false;
    /**
     * Negative means read from the built-in AudioRecord; otherwise it is the ALSA card number to
     * capture with audCap.
     */
    private int curId = -1;
    /**
     * Count of valid bytes in audioData; it drops back to 0 whenever the next chunk would not fit,
     * so older audio is overwritten.
     */
    private int dataLen = 0;
    /**
     * Card currently opened through audCap, or -1 when none is open; stopping sets it to -1 so the
     * next start opens the card again.
     */
    private int curFd = -1;
    private byte[] audioData = null;
    private AudioPlayer pcm = null;
    private MediaPlayer mediaPlayer;
    /**
     * Capture rate in effect: frequence for the mic, or the nonzero value returned by initAudioCap
     * for a card.
     */
    private int realSamples = 0;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View root = inflater.inflate(R.layout.frag_test_sound, container, false);

        // The loop starts before onViewCreated looks up the views, but it touches views only
        // through view.post and records nothing until the record button clears recPause.
        recordThread(root, root.getContext());

        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        wav_img = (ImageView)view.findViewById(R.id.wav_img);

        default_pcm = (CheckBox)view.findViewById(R.id.default_pcm);
        default_pcm.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            }
        });
        // Checked by default, so a recording uses the microphone unless a card is picked from the
        // menu.
        default_pcm.setChecked(true);
        btn_record = (TextView)view.findViewById(R.id.btn_record);
        // Tag 0 means idle; each click flips the tag and passes i==0 to recordEvent, so the first
        // click starts and the second stops.
        btn_record.setTag(0);
        btn_record.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View vv) {
                try {
                    int i = (Integer)vv.getTag();
                    vv.setTag(i == 0? 1: 0);
                    ((TextView)vv).setText(i==0?R.string.test_sound_record_stop: R.string.test_sound_record_start);
                    ((TextView)vv).setTextColor(i==0? Color.BLUE: Color.BLACK);

                    recordEvent(view, view.getContext(), i==0);
                } catch(Exception e) {
                    e.printStackTrace();
                }
            }
        });
        btn_play = (TextView)view.findViewById(R.id.btn_play);
        btn_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View vv) {
                // 1024 bytes is 512 samples, or 32 ms at 16 kHz; anything shorter shows a toast
                // instead of asking the loop to play.
                if(dataLen < 1024)
                    Toast.makeText(vv.getContext(), "请先录音", Toast.LENGTH_SHORT).show();
                else
                    recPlay = true;
            }
        });

        // Runs a root shell synchronously and waits for it before the menu is filled; if nothing
        // is found, the menu keeps its layout items.
        getPCMLst(cardId, cardLst);
        list_pcm = (dropMenu)view.findViewById(R.id.list_pcm);
        if(!cardLst.isEmpty())
            list_pcm.setItemsData(cardLst);
        // Picking any card clears the default checkbox, so the next start uses cardId at the
        // menu's current index.
        list_pcm.setCb(new dropMenu.locCb() {
            @Override
            public void cb(String str, int idx) {
                default_pcm.setChecked(false);
            }
        });

        dataLen = 0;

        Button button = (Button)view.findViewById(R.id.btn_playsound);
        button.setText(getContext().getResources().getString(R.string.test_sound_play));
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Button btn = (Button)v;
                // The same button toggles between stopping the player and creating a fresh one for
                // the asset.
                if(mediaPlayer != null && mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                    mediaPlayer.release();
                    mediaPlayer = null;
                    btn.setText(getContext().getResources().getString(R.string.test_sound_play));
                } else {
                    try {
                        // openFd works only for assets stored uncompressed in the APK, and an
                        // IOException here is rethrown unchecked.
                        AssetFileDescriptor fd = getContext().getAssets().openFd("soundtest.WAV");
                        if(mediaPlayer != null)
                            mediaPlayer.release();
                        mediaPlayer = new MediaPlayer();
                        mediaPlayer.setOnPreparedListener(onPreparedListener);
                        mediaPlayer.setOnCompletionListener(onCompletionListener);
                        mediaPlayer.setOnErrorListener(onErrorListener);
                        mediaPlayer.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
                        fd.close();
                        // Preparation finishes in the background, and onPreparedListener then
                        // starts looped playback, so the label switches to stop before sound
                        // begins.
                        mediaPlayer.prepareAsync();
                    } catch (IOException e) {
                        throw new RuntimeException(e);
                    }
                    btn.setText(getContext().getResources().getString(R.string.test_sound_stop));
                }
            }
        });

        SeekBar seekBar_volume = (SeekBar)view.findViewById(R.id.seekbar_volume);
        TextView textView = (TextView)view.findViewById(R.id.txt_testvolumeinfo);
        mAudioManager = (AudioManager)getContext().getSystemService(Context.AUDIO_SERVICE);
        // The seek bar maps one-to-one onto the music stream's volume index, from 0 to max_volume.
        max_volume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        int currentVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        seekBar_volume.setMax(max_volume);
        seekBar_volume.setProgress(currentVolume);
        textView.setText(getContext().getResources().getString(R.string.test_sound_volume) + "：" + seekBar_volume.getProgress());
        seekBar_volume.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                Log.i("Test20240325", "seekbar change " + progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                Log.i("Test20250319", "seekbar adjust " + seekBar.getProgress());
                // The volume is written only when the drag ends; flags 0 change it without showing
                // the system volume panel.
                if(seekBar.getProgress() <= max_volume && seekBar.getProgress() >= 0) {
                    try {
                        mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, seekBar.getProgress(), 0);
                        textView.setText(getContext().getResources().getString(R.string.test_sound_volume) + "：" + seekBar.getProgress());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releases the asset player only while it is playing, which stops the looping sound when
        // the screen leaves the foreground.
        if(mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing mRun ends the loop after its current pass, which can take up to a 1 s idle
        // sleep; the loop thread then releases the recorder, player and audCap itself.
        if(wavMgr != null) {
            wavMgr.onStop();
            wavMgr = null;
        }
        mRun = false;
    }

    private MediaPlayer.OnPreparedListener onPreparedListener = new MediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(MediaPlayer mp) {
            // Looping has no end, so the completion listener never fires for normal playback.
            mp.setLooping(true);
            mp.start();
        }
    };

    private MediaPlayer.OnCompletionListener onCompletionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mp) {
        }
    };

    private MediaPlayer.OnErrorListener onErrorListener = new MediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(MediaPlayer mp, int what, int extra) {
            LogUtil.i("PlayDetail", "test Audio Play failed: " + what + " " + extra);
            // Returning false tells MediaPlayer the error was not handled, so it also calls the
            // completion listener.
            return false;
        }
    };

    /**
     * Fills id and drv from /proc/asound/cards read through su. For example, " 1 [Device ]:
     * USB-Audio - USB Audio Device" loses its spaces and becomes
     * "1[Device]:USB-Audio-USBAudioDevice". That gives dev_id 1 and s "Device", and because the
     * line has USB-Audio, the text after the first dash, "USBAudioDevice", becomes the name shown.
     * The card is kept only if /proc/asound/card1/pcm0c exists.
     */
    private void getPCMLst(ArrayList<Integer> id, ArrayList<String> drv) {
        Process p = null;
        try {
            id.clear();
            drv.clear();
            p = Runtime.getRuntime().exec("su");
            OutputStream outputStream = p.getOutputStream();
            DataOutputStream dataOutputStream = new DataOutputStream(outputStream);
            // The command goes in before exit, so the shell prints the card list and then ends,
            // which lets readLine reach end of stream.
            dataOutputStream.writeBytes("cat /proc/asound/cards\n");

            BufferedReader br = new BufferedReader(
                    new InputStreamReader(p.getInputStream()));

            dataOutputStream.writeBytes("exit\n");
            dataOutputStream.flush();
            dataOutputStream.close();

            String line = "";
            while((line = br.readLine()) != null) {
                // HDMI entries are skipped before parsing.
                if(line.contains("hdmi"))
                    continue;

                line = line.replace(" ", "");
                if(line.contains("[")) {
                    // A header line that does not start with a number throws here; the catch logs
                    // it, and the lists keep the cards added so far.
                    int dev_id = Integer.parseInt(line.substring(0, line.indexOf("[")));
                    String s = line.substring(line.indexOf("[") + 1, line.indexOf("]"));
                    // only cards that have a capture device
                    if(chkDev("/proc/asound/card" + dev_id + "/pcm0c")) {
                        if(line.contains("USB-Audio")) {
                            String usb = line.substring(line.indexOf("USB-Audio") + 9);
                            int i = usb.indexOf("-");
                            if(i >= 0) {
                                s = usb.substring(i + 1);
                            }
                        }
                        id.add(dev_id);
                        drv.add(s);
                    }
                }
            }
            // Waits for the shell to end after its output has been fully read.
            p.waitFor();
            outputStream.close();
        } catch(Exception e) {
            e.printStackTrace();
        } finally {
            // Closes the process streams and destroys the shell even when parsing failed.
            if(p != null) {
                try {
                    p.getInputStream().close();
                    p.getErrorStream().close();
                } catch(IOException e) {
                    e.printStackTrace();
                }
                p.destroy();
            }
        }
    }

    /**
     * True only if the capture node path exists; the node is not opened or read.
     */
    private boolean chkDev(String path) {
        File file = new File(path);
        if(file.exists()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Decodes m_bytes as little-endian 16-bit samples and counts quiet ones strictly inside plus
     * or minus actAmp. It checks every second index below len/2 and returns 1 (loud) when at most
     * len/10 are quiet. For len 1280, it checks indexes 0 to 638 (320 samples), and the result is
     * loud if 128 or fewer of them are quiet.
     */
    private int chkAmplitude(byte[] m_bytes, int len, int actAmp) {
        short[] shortData = new short[m_bytes.length / 2];
        ByteBuffer.wrap(m_bytes).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().get(shortData);

        int n = 0;
        for(int i = 0;i < len / 2;i+=2) {
            if(shortData[i] > -actAmp && shortData[i] < actAmp)
                n++;
        }
        return (n <= len/10 ? 1: 0);
    }

    /**
     * Writes each 2-byte mono sample twice to form interleaved left and right frames, so bytes
     * [a,b] become [a,b,a,b] and the output is twice inputAudioLen.
     */
    private byte[] mono2stereo(byte[] inputAudio, int inputAudioLen) {
        int stereoDataLen = 2 * inputAudioLen;
        byte[] stereoAudio = new byte[stereoDataLen];
        for (int i = 0; i < inputAudioLen; i += 2) { // 2 bytes per sample (16-bit audio)
            // Copy mono data to left and right channels
            stereoAudio[2 * i] = inputAudio[i]; // Low byte of sample
            stereoAudio[2 * i + 1] = inputAudio[i + 1]; // High byte of sample
            stereoAudio[2 * i + 2] = inputAudio[i]; // Low byte of sample
            stereoAudio[2 * i + 3] = inputAudio[i + 1]; // High byte of sample
        }
        return stereoAudio;
    }

    /**
     * On stop (rec false), sets recPause, stops the mic only when it is the source, pauses the GIF
     * on the UI thread and sets curFd to -1. On start, it clears the buffer count, chooses the
     * source and then clears recPause.
     */
    private void recordEvent(View root, Context ctx, boolean rec) {
        try {
            if(!rec) {
                recPause = true;
                if(curId < 0 && mRec != null)
                    mRec.stop();
                if(wavMgr != null ) {
                    root.post(new Runnable() {
                        @Override
                        public void run() {
                            wavMgr.pauseAllRequests();
                        }
                    });
                }
                curFd = -1;
            } else {
                if(audioData == null)
                    audioData = new byte[2097152];
                dataLen = 0;

                if(default_pcm.isChecked()) {
                    if(mRec == null && mAudioManager != null) {
                        AudioManager.OnAudioFocusChangeListener focusChangeListener = new AudioManager.OnAudioFocusChangeListener() {
                            @Override
                            public void onAudioFocusChange(int focusChange) {
                                //do nothing
                            }
                        };

                        // The recorder is created only if focus on the voice call stream is
                        // granted; without RECORD_AUDIO permission the method returns with
                        // recPause unchanged, so the loop keeps idling.
                        int result = mAudioManager.requestAudioFocus(focusChangeListener,
                                AudioManager.STREAM_VOICE_CALL,
                                // Request permanent focus.
                                AudioManager.AUDIOFOCUS_GAIN);

                        if(result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                            if (ActivityCompat.checkSelfPermission(ctx, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                                return;
                            }
                            mRec = new AudioRecord(MediaRecorder.AudioSource.MIC, frequence, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, m_bufsize);
                            mRec.startRecording();
                            curId = -1;
                        }
                    } else if(mRec != null) {
                        // A recorder kept from an earlier run is restarted rather than rebuilt.
                        mRec.startRecording();
                        curId = -1;
                    }
                } else {
                    // With an empty card list this get throws; the catch logs it and recPause
                    // stays true, so nothing records.
                    curId = cardId.get(list_pcm.getIndex());
                }

                Log.i("TXT", "=======cardId========" + curId);
                // Cleared last, so the loop sees the source settings before it starts reading.
                recPause = false;
            }
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs the capture, playback and waveform logic on a plain thread until mRun is false, then
     * releases every audio resource it used.
     */
    private void recordThread(View view, Context ctx) {
        mRun = true;
        new Thread() {
            public void run() {
                byte[] buf = new byte[16384];

                // cnt is a hysteresis counter held between 0 and 6; shut is the GIF state: -1
                // unknown, 1 running, 0 paused.
                int cnt = 0;
                int shut = -1;
                boolean capUsed = false;

                // Opens the capture nodes to this app's user (and their audio group) so audCap can access them.
                dmTools.execShell("chown " + android.os.Process.myUid() + " /dev/snd/pcmC*c && chmod 660 /dev/snd/pcmC*c");
                while(mRun) {
                    // While paused, the loop sleeps 1 s per pass, or after 50 ms plays the whole
                    // capture once when recPlay is set.
                    if(recPause) {
                        if(!recPlay)
                            SystemClock.sleep(1000);
                        else {
                            SystemClock.sleep(50);
                            if(pcm == null) {
                                // Created lazily at the capture rate and reused for later playback
                                // requests.
                                pcm = new AudioPlayer(frequence);
                            }
                            pcm.play(mono2stereo(audioData, dataLen));
                            recPlay = false;
                        }
                        // the waveform state starts over after a pause
                        cnt = 0;
                        shut = -1;
                        continue;
                    }

                    int ret = 0;
                    if(curId < 0) {
                        if(mRec != null) {
                            int n = mRec.read(buf, 0, m_bufsize);
                            if(n > 0) {
                                // A chunk that would reach the end of the buffer restarts writing
                                // at 0 and drops the earlier capture.
                                if(dataLen + n >= audioData.length) {
                                    dataLen = 0;
                                }
                                System.arraycopy(buf, 0, audioData, dataLen, n);
                                ret = n;
                                dataLen += ret;
                            }
                        }
                        realSamples = frequence;
                    } else {
                        // Because curFd is -1 after every stop, each new card recording runs chown
                        // again, uninitializes, waits 1 s and calls initAudioCap. For example,
                        // starting card 2 compares 2 with -1 and reopens the card.
                        if(curFd < 0 || curId != curFd) {
                            dmTools.execShell("chown " + android.os.Process.myUid() + " /dev/snd/pcmC*c && chmod 660 /dev/snd/pcmC*c");
                            if(curId != curFd) {
                                audCap.uninitAudioCap();

                                SystemClock.sleep(1000);
                            }

                            // Zero means the open failed and a toast is shown; curFd is set either
                            // way, so a failed open is not retried until the next stop and start.
                            ret = audCap.initAudioCap(curId, frequence);
                            capUsed = true;
                            if(ret == 0) {
                                view.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        Toast.makeText(ctx, "打开设备失败", Toast.LENGTH_SHORT).show();
                                    }
                                });
                            } else {
                                realSamples = ret;
                                Log.i("TXT", "=============real frequence:" + realSamples);
                            }

                            curFd = curId;
                        }

                        // capFrames' return value is used directly as the byte count to copy and
                        // to check for amplitude.
                        ret = audCap.capFrames(buf);
                        if(dataLen + ret >= audioData.length) {
                            dataLen = 0;
                        }
                        System.arraycopy(buf, 0, audioData, dataLen, ret);
                        dataLen += ret;
                    }

                    if(ret > 0) {
                        // Threshold 48 sets the quiet band; loud chunks raise cnt toward 6 and
                        // quiet ones lower it toward 0.
                        if (chkAmplitude(buf, ret, 48 * 1) == 1) {
                            if (cnt < 6)
                                cnt++;
                        } else {
                            if (cnt > 0)
                                cnt--;
                        }

                        // Reaching 6 starts the GIF once per transition; Glide is created on the
                        // UI thread the first time it is needed.
                        if (cnt >= 6) {
                            if (shut != 1) {
                                view.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (wavMgr == null && wav_img != null) {
                                            wavMgr = Glide.with(ctx);
                                            wavMgr.asGif().load(R.drawable.record2).into(wav_img);
                                        }
                                        if (wavMgr != null) {
                                            wavMgr.resumeRequests();
                                        }
                                    }
                                });
                                shut = 1;
                            }

                        } else {
                            // Counts between 1 and 5 change nothing, so brief pauses in speech do
                            // not flicker the animation; only a fall to 0 pauses it.
                            if (cnt <= 0 && shut != 0) {
                                if (wavMgr != null) {
                                    view.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            wavMgr.pauseAllRequests();
                                        }
                                    });
                                }
                                shut = 0;
                            }
                        }
                    }

                }

                // Runs on the loop thread after mRun is cleared, so these objects are released by
                // the same thread that used them.
                if(mRec != null) {
                    mRec.stop();
                    mRec.release();
                    mRec = null;
                }
                if(pcm != null) {
                    pcm.destroy();
                    pcm = null;
                }

                if(capUsed)
                    audCap.uninitAudioCap();
            }
        }.start();
    }
}
