/*
 * Plays a looping slideshow of the menu entries whose type is "4", mixing videos and still images
 * inside one RelativeLayout. The constructor builds the list with initLpList, clears and shows the
 * layout, adds a full-size ImageView, creates a movShow2 for videos and starts the first entry
 * through setPlay. setPlay picks the next existing file from index k. Videos go to movShow2.
 * Images are handed through the volatile imgPath and imgDur fields to a background thread, which
 * decodes the file, shows it and, once the duration has elapsed, calls back so setPlay runs again
 * on the UI thread. stopPlay ends the loop.
 */
package com.cytadex.digitalMan2;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;

public class lpPlay {
    /**
     * Listener handed to the constructor; a tap anywhere on the layout reports it with a null text
     * and type 1.
     */
    public interface lpCb {
        void cb(String txt, int type);
    };

    /**
     * One playlist entry: a path relative to para.movPath (type 1, .mp4) or para.imgPath (type 2),
     * and the image display time as read from the menu.
     */
    public class lpFile {
        public String path=null;
        public int type=0;
        public int duration=0;
    };

    private movShow2 mvShw2=null;
    private volatile ImageView iview=null;
    private RelativeLayout mLay=null;
    /**
     * Hand-off slot from setPlay to the polling thread: set to the next image's full path, and
     * cleared once the thread has shown it.
     */
    private volatile String imgPath=null;
    /**
     * Display time in milliseconds for the current image; the polling thread zeroes it when the
     * time is up.
     */
    private volatile int imgDur=0;

    public lpPlay(RelativeLayout lay, Context ctx, final uiManager.UIPara para, final lpCb cb) {
        try {
            mLay=lay;
            initLpList(para);
            lay.removeAllViews();
            lay.setVisibility(View.VISIBLE);
            lay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (cb != null) {
                        cb.cb(null,1);
                    }
                }
            });
            // The ImageView thread calls this off the UI thread when an image's time is up, so the
            // next setPlay is posted to the UI thread.
            initImageView(lay, ctx, para.act,new movShow2.movCb() {
                @Override
                public void cb(String txt, int type) {
                    para.act.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            setPlay(para);
                        }
                    });
                }
            });
            // Only type 2 from movShow2 advances the playlist; other types are ignored here.
            mvShw2=new movShow2(lay, ctx, new movShow2.movCb() {
                @Override
                public void cb(String txt, int type) {
                    if (type == 2) {
                        setPlay(para);
                    }
                }
            });
            setPlay(para);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
	
	/**
	 * Index of the entry setPlay tries first; after a successful start it points just past the
	 * entry that was started.
	 */
	private int k=0;

    private void setPlay(uiManager.UIPara para) {
        try {
            // Also resets k on an empty list; with no entries the loop below never runs, so the
            // modulo never divides by zero.
            if (k >= lpfile.size()) {k=0;}
			for (int n = 0; n < lpfile.size(); n++) {
                int i = (k + n) % lpfile.size();
                String str = lpfile.get(i).path;
                final String fstr = ((lpfile.get(i).type == 1) ? para.movPath : para.imgPath) + str;
                // A missing file costs a 500 ms sleep when called off the UI thread, before the
                // next entry is tried. Entries are tried from k onwards, wrapping around. If every
                // entry is missing, nothing is started and k keeps its value.
                if (!checkFile(fstr)) {
                    if (Looper.myLooper() != Looper.getMainLooper()) {
                        SystemClock.sleep(500);
                    }
                    continue;
                }

                if (lpfile.get(i).type == 1) {
                    mvShw2.setVideoPath(fstr,iview);
                } else {
                    // Durations under 1000 are taken as seconds and larger ones as milliseconds: 5
                    // gives 5000 ms, and 3000 stays 3000 ms. A duration of 0 gives 0 ms, so the
                    // image is replaced almost at once.
                    imgDur=((lpfile.get(i).duration<1000)?1000:1)*lpfile.get(i).duration;
                    // Written after imgDur, so when the thread picks up the path, the matching
                    // duration is already visible to it.
                    imgPath=fstr;
                }
                // The next call starts at the entry after this one; a skipped missing file is not
                // retried until the list wraps around.
                k=i+1;
                break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void stopPlay() {
        try {
            if (mvShw2 != null) {
                mvShw2.stopPlayback();
                mvShw2 = null;
            }
            // Clearing iview also ends the ImageView polling thread on its next check, within
            // about 100 ms.
            iview=null;
            mLay.removeAllViews();
            mLay.setVisibility(RelativeLayout.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initImageView(RelativeLayout lay,Context ctx,final Activity act,movShow2.movCb cb) {
        try {
            iview = new ImageView(ctx);
            iview.setScaleType(ImageView.ScaleType.FIT_XY);
            RelativeLayout.LayoutParams params =new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT);
            params.leftMargin = 0;
            params.topMargin = 0;
            lay.addView(iview, params);
            iview.setVisibility(View.GONE);

            // The thread lives as long as iview is set. Every 100 ms it picks up a new imgPath,
            // shows it and stamps the start time; once imgDur milliseconds have passed, it calls
            // cb with type 2. An st of 0 means no image is being timed.
            new Thread() {
                public void run() {
                    long st=0;
					while (iview!=null) {
                        SystemClock.sleep(100);
                        if (imgPath!=null) {
                            // If decoding fails, showImage returns quietly but the timer below
                            // still starts, so the bad image's slot elapses before the playlist
                            // moves on.
                            showImage(act, imgPath);
                            imgPath = null;
                            st= SystemClock.elapsedRealtime();
                        }
                        if ((st!=0) && ((SystemClock.elapsedRealtime()-st)>imgDur)) {
                            st=0;imgDur=0;
                            cb.cb(null,2);
                        }
                    }
                }
            }.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns 1 when at least one type "4" entry exists in the theme menus, para.menu or
     * para.menu2, and 0 otherwise; any exception also yields 0.
     */
    public static int chkLpList(uiManager.UIPara para) {
        try {
            if (para.themeIdx < para.uiPraLst.size()) {
                uiManager.UIPara tpara = para.uiPraLst.get(para.themeIdx);
                if (!tpara.themeMenu.isEmpty()) {
                    for (int i = 0; i < tpara.themeMenu.size(); i++) {
                        uiManager.MetaMenu mn = tpara.themeMenu.get(i);
                        for (int k = 0; k < mn.menu.size(); k++) {
                            if (mn.menu.get(k).type.equals("4")) {
                                return 1;
                            }
                        }
                    }
                }
            }
            for (int i = 0; i < para.menu.size(); i++) {
                if (para.menu.get(i).type.equals("4")) {
                    return 1;
                }
            }
            if (para.menu2!=null && para.menu2.size() > 0) {
                for (int i = 0; i < para.menu2.size(); i++) {
                    uiManager.MetaMenu mn = para.menu2.get(i);
                    for (int k = 0; k < mn.menu.size(); k++) {
                        if (mn.menu.get(k).type.equals("4")) {
                            return 1;
                        }
                    }
                }
            }
        } catch (Exception e) {}
        return 0;
    }

    private ArrayList<lpFile> lpfile=new ArrayList<lpPlay.lpFile>();

    /**
     * Rebuilds lpfile in menu order. Paths ending in ".mp4" (case-sensitive) become videos, and
     * all others become images.
     */
    private void initLpList(final uiManager.UIPara para) {
        try {
            lpfile.clear();
            if (para.themeIdx < para.uiPraLst.size()) {
                uiManager.UIPara tpara = para.uiPraLst.get(para.themeIdx);
                if (!tpara.themeMenu.isEmpty()) {
                    for (int i = 0; i < tpara.themeMenu.size(); i++) {
                        uiManager.MetaMenu mn = tpara.themeMenu.get(i);
                        for (int k = 0; k < mn.menu.size(); k++) {
                            if (mn.menu.get(k).type.equals("4")) {
                                lpFile lpf = new lpFile();
                                if (mn.menu.get(k).path.endsWith(".mp4")) {
                                    lpf.type = 1;
                                } else {
                                    lpf.type = 2;
                                }
                                lpf.duration = mn.menu.get(k).duration;
                                lpf.path = mn.menu.get(k).path;
                                lpfile.add(lpf);
                            }
                        }
                    }
                }
                // theme entries take precedence over the general menus
	            if (!lpfile.isEmpty()) {return;}
            }
            // Without theme entries, para.menu entries come first and para.menu2 entries are
            // appended after them.
            for (int i = 0; i < para.menu.size(); i++) {
                if (para.menu.get(i).type.equals("4")) {
                    lpFile lpf = new lpFile();
                    if (para.menu.get(i).path.endsWith(".mp4")) {
                        lpf.type = 1;
                    } else {
                        lpf.type = 2;
                    }
                    lpf.duration = para.menu.get(i).duration;
                    lpf.path = para.menu.get(i).path;
                    lpfile.add(lpf);
                }
            }
			if (para.menu2!=null && para.menu2.size() > 0) {
                for (int i = 0; i < para.menu2.size(); i++) {
					uiManager.MetaMenu mn=para.menu2.get(i);
					for (int k = 0; k < mn.menu.size(); k++) {
						if (mn.menu.get(k).type.equals("4")) {
							lpFile lpf = new lpFile();
							if (mn.menu.get(k).path.endsWith(".mp4")) {
								lpf.type = 1;
							} else {
								lpf.type = 2;
							}
							lpf.duration = mn.menu.get(k).duration;
							lpf.path = mn.menu.get(k).path;
							lpfile.add(lpf);
						}
					}
				}
			}
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only checks that the file exists; a file that exists but cannot be decoded or played still
     * counts as present.
     */
    private boolean checkFile(String strFile) {
        File file = new File(strFile);
        if(file.exists()) {
            return true;
        }else{
            return false;
        }
    }

    /**
     * Decodes on the calling polling thread and only posts the view update to the UI thread, which
     * keeps file reading off the UI thread. Showing the image also hides mvShw2.
     */
    private void showImage(Activity act,String path) {
        try {
			final Bitmap bmp=getBitmap(path);
			if (bmp==null) {return;}
            act.runOnUiThread(new Runnable() {
                @Override
                public void run() {
					try {
						if (iview!=null && bmp!=null) {
							iview.setImageBitmap(bmp);
							iview.setVisibility(View.VISIBLE);
						}
						if (mvShw2!=null) {
							mvShw2.setVisibility(View.GONE);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
	
	private Bitmap getBitmap(String path) {
		Bitmap bmp=null;
//request original bitmap
		BitmapFactory.Options options = new BitmapFactory.Options();
		// RGB_565 uses two bytes per pixel instead of four, halving memory for a full-size decode
		// (inSampleSize 1).
		options.inPreferredConfig = Bitmap.Config.RGB_565;
		options.inSampleSize = 1;
		FileInputStream is=null;
		try {
			is = new FileInputStream(path);
			try {
				// An OutOfMemoryError or a missing file leaves bmp null, which showImage treats as
				// nothing to show.
				bmp=BitmapFactory.decodeStream(is, null, options);
			} catch (OutOfMemoryError err) {
			} finally {
				try {is.close();} catch (IOException e) {}
			}
		} catch (FileNotFoundException e) {}
		return bmp;
	}
    
}
