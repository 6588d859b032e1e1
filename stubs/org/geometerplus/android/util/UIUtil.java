// Stand-in for the e-book reader library's UI helper: executors that run work off the UI thread behind a progress bar.
package org.geometerplus.android.util;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;

import org.geometerplus.zlibrary.core.application.ZLApplication;

public abstract class UIUtil {
	private static final Handler ourMainHandler = new Handler(Looper.getMainLooper());

	/** The progress bar is centred in its default size. */
	public static ZLApplication.SynchronousExecutor createExecutor(Activity activity, String key) {
		return createExecutor(activity, key, 0f, Gravity.CENTER, 0, 0);
	}

	/**
	 * The progress bar is scale times the screen width wide, 120 pixels high, and placed at (x, y)
	 * with the gravity; a scale of 0 keeps its default size and place.
	 */
	public static ZLApplication.SynchronousExecutor createExecutor(final Activity activity, final String key,
			final float scale, final int gravity, final int x, final int y) {
		return new ZLApplication.SynchronousExecutor() {
			@Override
			public void execute(final Runnable action, final Runnable uiPostAction) {
				final Dialog progress = showProgress(activity, scale, gravity, x, y);
				new Thread(new Runnable() {
					@Override
					public void run() {
						try {
							action.run();
						} finally {
							ourMainHandler.post(new Runnable() {
								@Override
								public void run() {
									if (progress != null && progress.isShowing()) {
										try {
											progress.dismiss();
										} catch (RuntimeException e) {
											// the activity went away meanwhile
										}
									}
									if (uiPostAction != null) {
										uiPostAction.run();
									}
								}
							});
						}
					}
				}, key).start();
			}

			@Override
			public void executeAux(String key, Runnable action) {
				action.run();
			}
		};
	}

	private static Dialog showProgress(Activity activity, float scale, int gravity, int x, int y) {
		if (activity == null || activity.isFinishing() || Looper.myLooper() != Looper.getMainLooper()) {
			return null;
		}
		try {
			final Dialog dialog = new Dialog(activity);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			final ProgressBar bar = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
			bar.setIndeterminate(true);
			dialog.setContentView(bar);
			dialog.setCancelable(false);
			final Window window = dialog.getWindow();
			if (window != null) {
				window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
				if (scale > 0) {
					final WindowManager.LayoutParams params = window.getAttributes();
					params.width = (int) (activity.getResources().getDisplayMetrics().widthPixels * scale);
					params.height = 120;
					params.gravity = gravity;
					params.x = x;
					params.y = y;
					window.setAttributes(params);
				}
			}
			dialog.show();
			return dialog;
		} catch (RuntimeException e) {
			return null;
		}
	}
}
