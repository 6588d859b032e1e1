/*
 * Plays background audio for an AreaViewModel on a thread that its own constructor starts. With a
 * non-empty bgAudioPathList it plays the listed files in turn, wrapping to the first after the
 * last; otherwise it loops the single bgAudioPath by rebuilding the player on each completion.
 * Each MediaPlayer is prepared asynchronously and started from onPrepared, and an error stops
 * playback and sets isError on the view model. stop() sets a flag that both synchronized start
 * methods check, so no new player is built after it.
 */
package com.cytadex.widget;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;

import com.cytadex.util.LogUtil;
import com.cytadex.viewmodel.AreaViewModel;

import java.io.File;
import java.io.IOException;
import java.util.List;

public class PlayAudio implements Runnable {
	private Context mContext;
	private String mediaPath;
	private Uri mediaUri;
	private MediaPlayer mediaPlayer;
	private AreaViewModel mAreaViewModel;

	private List<String> mediaPathList = null;
	private boolean needStop = false;
	/**
	 * Index of the current list entry; -1 means nothing has been chosen yet, so the first advance
	 * lands on 0.
	 */
	private int pos = -1;

	private int audioDuration;

	private MediaPlayer.OnPreparedListener onPreparedListener = new MediaPlayer.OnPreparedListener() {
		@Override
		public void onPrepared(MediaPlayer player) {
			startMedia();
		}
	};

	private MediaPlayer.OnCompletionListener onCompletionListener = new MediaPlayer.OnCompletionListener() {
		@Override
		public void onCompletion(MediaPlayer mp) {
			// In single-file mode completion restarts the same file, so it loops until stop().
			startAudio();
		}
	};
	/**
	 * In list mode completion moves on to the next entry.
	 */
	private MediaPlayer.OnCompletionListener onCompletionListener2 = new MediaPlayer.OnCompletionListener() {
		@Override
		public void onCompletion(MediaPlayer mp) {
			playNextMedia();
		}
	};

	private MediaPlayer.OnErrorListener onErrorListener = new MediaPlayer.OnErrorListener() {
		@Override
		public boolean onError(MediaPlayer mp, int what, int extra) {
			LogUtil.i("PlayDetail", "Audio Play failed: " + mediaPath);
			stopAudio();
			showError();
			// Returning false reports the error to MediaPlayer as unhandled.
			return false;
		}
	};

	public PlayAudio(Context context, AreaViewModel areaViewModel) {
		this.mContext = context;
		this.mAreaViewModel = areaViewModel;
		if (areaViewModel.bgAudioPathList != null && areaViewModel.bgAudioPathList.size() > 0) {
			mediaPathList = areaViewModel.bgAudioPathList;
		} else {
			mediaPath = areaViewModel.bgAudioPath;
			mediaUri = Uri.parse(areaViewModel.bgAudioPath);
		}
		// The thread makes only the first start; later players are created from MediaPlayer
		// callbacks.
		new Thread(this).start();
	}

	@Override
	public void run() {
		if (mediaPathList == null || mediaPathList.size() <= 0) {
			startAudio();
		} else {
			playNextMedia();
		}
	}

	/**
	 * Synchronized with stop(), so a stop either lands before the needStop check or waits until
	 * this player is set up and then releases it.
	 */
	private synchronized void startAudio() {
		if (needStop) {
			return;
		}
		File file = new File(mediaPath);
		if (file.exists() == false) {
			LogUtil.i("PlayDetail", "Audio Play " + mediaPath + " not exists");
			showError();
			return;
		}
		try {
			if (mediaPlayer != null) {
				// The previous player is released before a new one is built, so each pass of the
				// loop holds exactly one player.
				mediaPlayer.release();
				mediaPlayer = null;
			}
			mediaPlayer = new MediaPlayer();

			mediaPlayer.setOnPreparedListener(onPreparedListener);
			mediaPlayer.setOnCompletionListener(onCompletionListener);
			mediaPlayer.setOnErrorListener(onErrorListener);

			mediaPlayer.setDataSource(mContext, mediaUri);
			mediaPlayer.prepareAsync();
		} catch (IOException e) {
			e.printStackTrace();
			showError();
		} catch (Exception e) {
			e.printStackTrace();
			showError();
		}
	}

	private synchronized void playNextMedia() {
		if (needStop) {
			return;
		}
		LogUtil.i("PlayDetail", "Audio Play playNextMedia");
		if (mediaPlayer != null) {
			mediaPlayer.stop();
			mediaPlayer.release();
			mediaPlayer = null;
		}
		getNextMediaPath();

		File file = new File(mediaPath);
		if (file.exists() == false) {
			LogUtil.i("PlayDetail", "Audio Play " + mediaPath + " not exists");
			int cnt = 0;
			int size = mediaPathList.size();
			// Scans forward for an existing file. Example with three entries, all missing: the
			// first miss enters the loop and the next two raise cnt to 2, which equals size - 1,
			// so it logs and returns with no player; if an existing entry turns up first, cnt is
			// still below size - 1 and the loop breaks to play it.
			while (true) {
				getNextMediaPath();
				file = new File(mediaPath);
				if (file.exists() == false) {
					LogUtil.i("PlayDetail", "Audio Play " + mediaPath + " not exists");
					cnt++;
					if (cnt < size - 1) {
						continue;
					}
				}
				if (cnt == size - 1) {
					LogUtil.i("PlayDetail", "Audio Play nothing exists");
					return;
				}
				break;
			}
		}

		LogUtil.i("PlayDetail", "Audio Play " + mediaPath);
		mediaUri = Uri.parse(mediaPath);

		try {
			mediaPlayer = new MediaPlayer();
			mediaPlayer.setOnPreparedListener(onPreparedListener);
			mediaPlayer.setOnCompletionListener(onCompletionListener2);
			mediaPlayer.setOnErrorListener(onErrorListener);
			mediaPlayer.setDataSource(mContext, mediaUri);
			mediaPlayer.prepareAsync();
		} catch (IOException e) {
			e.printStackTrace();
			// In list mode a setup failure is only logged, and isError is left as it was.
			LogUtil.e("PlayDetail", "Audio Play error " + mediaPath, e);
		} catch (Exception e) {
			e.printStackTrace();
			LogUtil.e("PlayDetail", "Audio Play error" + mediaPath, e);
		}
	}

	private void getNextMediaPath() {
		if (pos == -1) {
			pos = 0;
		} else {
			pos++;
		}
		// Wraps past the end: with three entries, pos 2 advances to 3 and resets to 0.
		if (pos >= mediaPathList.size()) {
			pos = 0;
		}
		mediaPath = mediaPathList.get(pos);
	}

	public synchronized void stop() {
		// needStop is set before the player is released and is never cleared, so this object
		// cannot play again after stop().
		needStop = true;
		stopAudio();
	}

	private void startMedia() {
		if (mediaPlayer != null) {
			mediaPlayer.start();
			// The duration is read after start and is only logged.
			audioDuration = mediaPlayer.getDuration();
			LogUtil.i("Play", "Audio Play Dur[" + audioDuration + "]== now play " + mediaPath);
		}
	}

	private void stopAudio() {
		if (mediaPlayer != null) {
			mediaPlayer.stop();
			mediaPlayer.release();
			mediaPlayer = null;
		}
	}

	private void showError() {
		mAreaViewModel.isError = true;
	}
}
