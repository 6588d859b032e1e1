/*
 * Draws a still image file onto a TextureView by decoding it to a bitmap and stretching it to fill
 * a stored target rectangle. The rectangle starts at the constructor's size and is replaced by the
 * surface size on each resize, while the other surface callbacks only log. Each drawBitmap call
 * decodes, locks, draws, posts and then recycles its bitmap.
 */
package com.cytadex.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.view.SurfaceHolder;
import android.view.TextureView;

import com.cytadex.util.LogUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public class PlayImageSub extends TextureView implements TextureView.SurfaceTextureListener {
	private Rect rect;
	private Paint paint = new Paint();
	private Matrix matrix = new Matrix();
	private Canvas mCanvas;
	private SurfaceHolder mSurfaceHolder;

	public PlayImageSub(Context context, int w, int h) {
		super(context);

		setSurfaceTextureListener(this);

		rect = new Rect(0, 0, w, h);
	}

	@Override
	public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
		LogUtil.i("Play", "PlayImageSub onSurfaceTextureAvailable");
	}

	@Override
	public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
		LogUtil.i("Play", "PlayImageSub onSurfaceTextureSizeChanged");
		rect = new Rect(0, 0, width, height);
	}

	@Override
	public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
		LogUtil.i("Play", "PlayImageSub onSurfaceTextureDestroyed");
		// Returning false tells TextureView that this listener, not the view, is responsible for
		// releasing the SurfaceTexture.
		return false;
	}

	@Override
	public void onSurfaceTextureUpdated(SurfaceTexture surface) {
		LogUtil.i("Play", "PlayImageSub onSurfaceTextureUpdated");
	}

	/**
	 * 绘制图片
	 * @param currentPath
	 */
	public void drawBitmap(String currentPath) {
		// Decoding runs before the lock, so only drawing is serialised.
		Bitmap mBitmap = getBitmap(currentPath);
		try {
			if (mBitmap != null) {
				// Guards the shared mCanvas field when several threads draw at once.
				synchronized (this) {
					try {
						// lockCanvas returns null when the surface is not available yet; nothing
						// is drawn then.
						mCanvas = lockCanvas();
						if (mCanvas != null) {
							LogUtil.i("Play", "now play " + currentPath + " " + imageTransScaleIn(mCanvas, mBitmap, rect, 1));
						} else {
							LogUtil.i("Play", "now play error canvas is null" + currentPath);
						}
						if (mCanvas != null) {
							unlockCanvasAndPost(mCanvas);
						}
					} catch (Exception e) {
						// The canvas is posted again on failure so the surface is not left locked.
						try {
							if (mCanvas != null) {
								unlockCanvasAndPost(mCanvas);
							}
						} catch (Exception ee) {
							ee.printStackTrace();
						}
						e.printStackTrace();
						LogUtil.e("Play", "now play lock error" + currentPath, e);
					}
				}
			} else {
				LogUtil.i("Play", "now play lock error bitmap is null" + currentPath);
			}
		} finally {
			// The bitmap serves a single frame and is recycled on every path.
			if (mBitmap != null && !mBitmap.isRecycled()) {
				mBitmap.recycle();
			}
		}
	}

	/**
	 * 将图片文件转为Bitmap
	 *
	 * @param path 文件路径
	 * @return Bitmap
	 */
	private Bitmap getBitmap(String path) {
		Bitmap bt = null;
		if (path == null) {
			LogUtil.i("CustomArea", "Image Play error: path is null");
			return bt;
		} else {
			File file = new File(path);
			if (!file.exists()) {
				LogUtil.i("CustomArea", "Image Play error: file not exists");
				return bt;
			}
		}
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inPurgeable = true;
		options.inInputShareable = true;
		// RGB_565 uses two bytes per pixel instead of four and drops transparency.
		options.inPreferredConfig = Bitmap.Config.RGB_565;
		options.inSampleSize = 1;

		// Paths without a dot are rejected before the file is opened.
		if (!path.contains(".")) {
			return bt;
		}

		FileInputStream fs;
		try {
			fs = new FileInputStream(path);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			return bt;
		}

		try {
			// decodeStream returns null for data it cannot decode; the Throwable catch also logs
			// errors such as OutOfMemoryError.
			bt = BitmapFactory.decodeStream(fs, null, options);
		} catch (Throwable t) {
			try {
				t.printStackTrace();
				LogUtil.e("CustomArea", "Image Play error: " + path, t);
			} catch (Throwable tt) {
				try {
					fs.close();
				} catch (IOException e1) {
					e1.printStackTrace();
				}
				throw tt;
			}
		}
		if (null != fs) {
			try {
				fs.close();
			} catch (IOException e) {
				e.printStackTrace();
				return bt;
			}
		}
		return bt;
	}

	 /**
     * 将图片缩放至区域大小后绘制
     * @param Canvas 画布
     * @param b 图片
     * @param r 绘制区域
     * @param flag 未使用
     * @return 始终为true
     */
    private boolean imageTransScaleIn(Canvas Canvas, Bitmap b,Rect r, int flag) {
        // Scales x and y separately, so aspect ratio is not kept: 1920x1080 into 960x540 gives 0.5
        // by 0.5, while 1000x1000 gives 0.96 by 0.54.
        int bmWidth = b.getWidth();
        int bmHeight = b.getHeight();

        int width = r.width();
        int height = r.height();

        paint.reset();
        // The surface is cleared and filled blue, which stays visible wherever the rectangle is
        // smaller than the canvas.
        Canvas.drawColor(Color.TRANSPARENT,PorterDuff.Mode.CLEAR);
        Canvas.drawColor(Color.BLUE);
        matrix.reset();
        matrix.postScale((float) width / bmWidth, (float) height
                / bmHeight);
        Canvas.drawBitmap(b, matrix, paint);
        return true;
    }
}
