/*
 * Plays one video with MediaPlayer on this SurfaceView. With rect true it plays inside a windowed
 * player built by dmTools.initViewLay; otherwise it plays full size in the layout with a progress
 * overlay from dmTools.initPPrgLay. Opening needs two things: a parsed uri, set through the
 * Handler message that the constructor and changeMv post, and a surface holder from
 * surfaceCreated. openVideo runs on each of these and starts only once both exist. A background
 * thread refreshes the time text and progress bar while thdRun is true. Close events, completion
 * and stopMov stop the player, empty and hide the layout and report type 0 through movCb; an error
 * stops and reports but leaves the layout.
 */
package com.cytadex.digitalMan2;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

public class movShow extends SurfaceView {
	/**
	 * Receives type 0 with null text and object whenever playback ends, fails or is closed.
	 */
	public interface movCb {
		void cb(String txt, int type, Object obj);
	}
	
	private MediaPlayer mediaPlayer=null;
	private MediaPlayer.OnCompletionListener onCpltListener=null;
	private MediaPlayer.OnPreparedListener onPreListener=null;

	private SurfaceHolder surfaceHolder = null;
	private Handler mHandler = null;
	private Uri uri = null;
	private Context ctx = null;
	private RelativeLayout mLay=null;
	private movCb mCb=null;
	private int[] xy = new int[]{0,0,0,0};
	private View self=null;
	private dmTools.playView pView=null;
	private boolean movInWin=false;
	/**
	 * Keeps the progress thread looping; every stop path clears it.
	 */
	private boolean thdRun=true;
	
	/**
	 * Video length in ms, set once prepared. It is 0 before the first prepare and after completion
	 * or an error, which pauses progress updates.
	 */
	private long movDur=0;
	private long movCur=0;
	private int prg=0;
	public int mSer=0;
	
	private String mPath=null;

	public movShow(int type,RelativeLayout lay,Context context, final String sPath
			, int w, int h, boolean rect, final Activity act
			, String sHead, int idx, movCb cb) {
		super(context);
		mCb=cb;
		mLay=lay;
		ctx = context;
		movInWin=rect;
		mSer=type;
		mPath=sPath;
		// Places this surface above a regular SurfaceView in the same window, while still behind
		// the window itself.
		this.setZOrderMediaOverlay(true);
		lay.removeAllViews();

		// Created without a Looper argument, so it binds to the constructing thread's Looper. The
		// constructor must therefore run on a Looper thread, normally the UI thread, and
		// setVideoPath runs there too.
		mHandler = new Handler() {
			public void handleMessage(Message msg) {
		    	switch(msg.what) {
			    	case 0:
			    	case 1:
			    		setVideoPath(mPath);
					break;
				}
			}
		};

		try {
			if (movInWin) {
				if (pView==null) {
					// Control events from the player chrome: 1 closes, 2 pauses, 3 resumes, and 4
					// seeks to the percentage in ePar1.
					pView=dmTools.initViewLay(null,lay, ctx, w, h, xy, ((sHead==null)?sPath:sHead),idx,new dmTools.plyEvtCb() {
						@Override
						public void cb(String path, int evt,int ePar1,int ePar2) {
							try {
								if (evt==1) {
									thdRun=false;
									stopPlayback();
									mLay.removeAllViews();
				        			mLay.setVisibility(RelativeLayout.GONE);
				        			if (mCb!=null) {
										mCb.cb(null,0,null);
				        			}
								}else if (evt==2) {
				        			if (mediaPlayer!=null) {
				        				mediaPlayer.pause();
				        			}
								}else if (evt==3) {
				        			if (mediaPlayer!=null) {
				        				mediaPlayer.start();
				        			}
								}else if (evt==4) {
									if (ePar1>=0) {
										if (movDur > 1000 && mediaPlayer!=null) {
							                // Rounds to the nearest millisecond: 120000 ms at 25
							                // gives (3000000+50)/100 = 30000 ms. Seeks wait until
							                // the duration exceeds one second.
							                long seekval = (movDur*ePar1+50)/100;
								        	seekTo(seekval);
						        		}
									}
								}
							} catch (Exception e) {
					            e.printStackTrace();
							}
						}
					});
				}

				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.MATCH_PARENT);
				// This WRAP_CONTENT width is replaced by the size listener in openVideo once the
				// video size is known.
				pView.mov_area.addView(this, params);
				self = this;
				lay.setVisibility(RelativeLayout.VISIBLE);

				syncThread(act);
			}else{
				RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT);
				params.leftMargin = 0;
				params.topMargin = 0;
				lay.addView(this,params);

				// Same event handling as the windowed branch.
				pView=dmTools.initPPrgLay(0,lay, ctx, w, h, ((sHead==null)?sPath:sHead), idx, new dmTools.plyEvtCb() {
					@Override
					public void cb(String path, int evt,int ePar1,int ePar2) {
						try {
							if (evt==1) {
								thdRun=false;
								stopPlayback();
								mLay.removeAllViews();
			        			mLay.setVisibility(RelativeLayout.GONE);
			        			if (mCb!=null) {
									mCb.cb(null,0,null);
			        			}
							}else if (evt==2) {
			        			if (mediaPlayer!=null) {
			        				mediaPlayer.pause();
			        			}
							}else if (evt==3) {
			        			if (mediaPlayer!=null) {
			        				mediaPlayer.start();
			        			}
							}else if (evt==4) {
								if (ePar1>=0) {
									if (movDur > 1000 && mediaPlayer!=null) {
						                long seekval = (movDur*ePar1+50)/100;
						                seekTo(seekval);
					        		}
								}
							}
						} catch (Exception e) {
				            e.printStackTrace();
						}
					}
				});
				lay.setVisibility(RelativeLayout.VISIBLE);

				syncThread(act);
			}
		} catch (Exception e) {
            e.printStackTrace();
		}

	    // Registered after the view is attached to a layout; surfaceCreated then supplies the
	    // holder that openVideo waits for.
	    getHolder().addCallback(mSHCallback);
		// Posting rather than calling lets setVideoPath run after construction finishes. If the
		// surface is not ready yet, openVideo returns and surfaceCreated opens the video later.
		sendMessage(0);
	}
	
	public void freshSkin(Context ctx,int idx) {
		if (pView!=null) {
			dmTools.freshSkin(ctx,pView, idx);
		}
	}

	/**
	 * Does nothing and sends no callback when no player exists.
	 */
	public void stopMov() {
		try {
			if (mediaPlayer!=null) {
				thdRun=false;
				stopPlayback();
				mLay.removeAllViews();
		        mLay.setVisibility(RelativeLayout.GONE);
	 			if (mCb!=null) {
					mCb.cb(null,0,null);
	 			}
			}			
		} catch (Exception e) {
            e.printStackTrace();
		}
	}

	public void pauseMov() {
		try {
			if (mediaPlayer!=null) {
				if (pView!=null) {
					// Goes through the play icon's click handler instead of pausing mediaPlayer
					// directly.
					pView.play_icon.callOnClick();
				}
			}			
		} catch (Exception e) {
            e.printStackTrace();
		}
	}

	private void syncThread(final Activity act) {
		thdRun=true;
		new Thread() {
			public void run() {
				try {
					prg=0;
					while (thdRun==true) {
						SystemClock.sleep(200);
			        	// Skips updates until the player is prepared, and again after completion
			        	// or an error resets movDur.
			        	if (mediaPlayer!=null && movDur > 100) {
				        	if (pView!=null && act!=null) {
				        		try {
				        			// getCurrentPosition can throw once the player is stopped or
				        			// released by another thread; that pass is skipped.
				        			movCur=mediaPlayer.getCurrentPosition();
				        		} catch (Exception e) {
				        			continue;
				        		}
				        		// Keeps the text and the bar from running past the end.
				        		if (movCur>movDur) {
				        			movCur=movDur;
				        		}
				        		act.runOnUiThread(new Runnable() {
					                @Override
					                public void run() {
										// Rounds to whole seconds: 3725400 ms gives 3725 s, split
										// into 1 h 2 min 5 s and shown as hh:mm:ss. A 3600 s video
										// stays in minutes and shows 60:00.
										int Cur=(int)(movCur+500)/1000;
										int Max=(int)(movDur+500)/1000;
										
										int Curh=Cur/3600;Cur=Cur%3600;
										int Curm=Cur/60;Cur=Cur%60;int Curs=Cur;
										int Maxh=Max/3600;Max=Max%3600;
										int Maxm=Max/60;Max=Max%60;int Maxs=Max;

										String str;
										// hours are shown only for videos longer than one hour
										if (Maxh*3600+Maxm*60+Maxs>3600) {
								        	str=String.format("%02d:%02d:%02d/%02d:%02d:%02d"
								        	, Curh,Curm,Curs,Maxh,Maxm,Maxs);
										} else {
											// Folds hours into minutes; Cur already holds the
											// remaining seconds.
											Curm+=Curh*60;Curs=Cur;
											Maxm+=Maxh*60;
								        	str=String.format("%02d:%02d/%02d:%02d", Curm,Curs,Maxm,Maxs);
										}
							        	pView.txt_prg.setText(str);

										// Whole percent: 30000 of 120000 ms gives 25. The bar is
										// only touched when the value changes.
										int val=(int)((float)(movCur*100)/movDur);
										if (val!=prg) {
											prg=val;
								        	pView.play_prg.setProgress(prg);
										}
					                }
					            });
				        	}
						}
					}
				} catch (Exception e) {
		            e.printStackTrace();
				}
			}
		}.start();
	}
    
    /**
     * Reuses this view for another file: mPath changes and the handler reopens it, which releases
     * the current MediaPlayer.
     */
    public void changeMv(String sPath) {
    	try {
    		mPath=sPath;
    		sendMessage(0);
    	} catch (Exception e) {
            e.printStackTrace();
    	}
    }

    private void seekTo(long ptime){
    	try {
    		if(mediaPlayer!= null){
    			mediaPlayer.seekTo((int)ptime);    			
			}
    	} catch (Exception e) {
            e.printStackTrace();
    	}
    }

    private void setVideoPath(String path) {
        try {
        	// Kept in uri so a later surfaceCreated can reopen it; without a surface, openVideo
        	// returns at once.
        	uri = Uri.parse(path);
	        openVideo();
	        requestLayout();
	        invalidate();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void sendMessage(int ID){
    	if(mHandler!=null){
		    Message message = Message.obtain(mHandler, ID);
		    mHandler.sendMessage(message);
    	}
	}

	private MediaPlayer.OnPreparedListener preparedListener = new MediaPlayer.OnPreparedListener() {
		@Override
		public void onPrepared(MediaPlayer mp) {
			try {
				// Starts as soon as preparation ends; movDur is read afterwards, so the progress
				// thread picks up on its next pass.
				mediaPlayer.start();
				if (onPreListener!=null){
					onPreListener.onPrepared(mediaPlayer);
				}
				movDur=mediaPlayer.getDuration();
		    } catch (Exception e) {
		        e.printStackTrace();
		    }
		}
	};

	private MediaPlayer.OnCompletionListener completionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mp) {
        	try {
    			if (onCpltListener!=null) {
    				onCpltListener.onCompletion(mediaPlayer);
    			}
    			movDur=0; //video complete, close it
    			thdRun=false;
				stopPlayback();
    			// Unlike the error path, completion also empties and hides the layout.
    			mLay.removeAllViews();
		        mLay.setVisibility(RelativeLayout.GONE);
	 			if (mCb!=null) {
					mCb.cb(null,0,null);
	 			}
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
    
    private MediaPlayer.OnErrorListener errorListener = new MediaPlayer.OnErrorListener() {
        public boolean onError(MediaPlayer player, int arg1, int arg2) {
			thdRun=false;
			movDur=0;
			stopPlayback();
 			if (mCb!=null) {
				mCb.cb(null,0,null);
 			}
            // Returning true marks the error as handled, so MediaPlayer does not also call the
            // completion listener.
            return true;
        }
    };

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
	    setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
	}

    SurfaceHolder.Callback mSHCallback = new SurfaceHolder.Callback() {
        public void surfaceChanged(SurfaceHolder holder, int format,
                int w, int h) {
        }

        public void surfaceCreated(SurfaceHolder holder) {
            surfaceHolder = holder;
            // Because uri is kept, a recreated surface reopens the same video from the start with
            // a new player.
            openVideo();
        }

        public void surfaceDestroyed(SurfaceHolder holder) {
            surfaceHolder = null;
            // Releases the player together with its display surface.
            stopPlayback();
        }
    };

    private void openVideo(){
    	try {
			if (uri == null || surfaceHolder == null) {// not ready for playback just yet, will try again later
	            return;
	        }

	        // Any existing player is reset and released first, so each open replaces the previous
	        // player instead of adding one.
	        if (mediaPlayer!=null) {
	        	mediaPlayer.reset();
	        	mediaPlayer.release();
	        	mediaPlayer = null;
	        }

	        mediaPlayer = new MediaPlayer();
	        mediaPlayer.setOnPreparedListener(preparedListener);
	        mediaPlayer.setOnCompletionListener(completionListener);
	        mediaPlayer.setOnErrorListener(errorListener); 
	        mediaPlayer.setDataSource(ctx,uri);
	        mediaPlayer.setDisplay(surfaceHolder);
	        mediaPlayer.setScreenOnWhilePlaying(true);
	        // prepareAsync returns at once; preparedListener starts playback when preparation
	        // ends.
	        mediaPlayer.prepareAsync();

	        if (movInWin) {
		        mediaPlayer.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {
					@Override
					public void onVideoSizeChanged(MediaPlayer mediaPlayer,
							int resizeW, int resizeH) {
			        	LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)self.getLayoutParams();
			        	// A landscape video fills pView.w and scales the height: 800 wide with
			        	// 1920x1080 gives 450 high. Otherwise the height is pView.h*10/11.2 and
			        	// the width scales: pView.h 560 gives 500 high, and 1080x1920 then gives
			        	// about 281 wide. A square video takes the second branch.
			        	if (resizeW>resizeH) {
			        		layoutParams.width=pView.w;
			        		layoutParams.height=(int)((float)(layoutParams.width*resizeH)/(float)resizeW);
			        	}else{
			        		layoutParams.height=(int)(pView.h*10.0f/11.2f);
			        		layoutParams.width=(int)((float)(layoutParams.height*resizeW)/(float)resizeH);
			        	}
			        	self.requestLayout();
					}
		        });
	        }
        } catch (Exception e) {
            // Any setup failure is routed to the error listener, which stops the player and
            // reports type 0.
            errorListener.onError(mediaPlayer, 1,0);
            e.printStackTrace();
        }
    }

    public void stopPlayback(){
        try {
        	if (mediaPlayer!=null) {
            	// stop can throw in some player states; it is caught separately so release still
            	// runs.
            	try {
            		mediaPlayer.stop();
            	} catch (Exception e) {
            		e.printStackTrace();
            	}
            	mediaPlayer.release();
            	mediaPlayer = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
