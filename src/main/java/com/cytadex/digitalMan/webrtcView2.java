/*
 * Runs an on-screen talking figure that is driven by voice. A GL surface draws a looping
 * background video together with a remote WebRTC video stream, which imgMatting processes. A
 * receive-only WebRTC session is negotiated over HTTP with the server at mUrl, and the server
 * returns a sessionid that the later calls reuse. run() streams microphone audio to an ASR
 * endpoint and hands recognized text through chatRqst, under mute, to the chat thread. That thread
 * streams answers from the chat API, posts text pieces to the server and polls ASR status until
 * speaking ends. UI work goes through mHandler messages that doMsg handles, and stop() clears
 * thdRun to end every loop.
 */
package com.cytadex.digitalMan;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.opengl.GLES30;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.cytadex.brplay.R;
import com.cytadex.config.Setting;
import com.cytadex.util.ThreadUtils;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import org.json.JSONObject;
import org.webrtc.IceCandidate;
import org.webrtc.MediaStreamTrack;
import org.webrtc.SessionDescription;
import org.webrtc.VideoFrame;
import org.webrtc.VideoSink;
import org.webrtc.VideoTrack;

/**
 * Serves as its own WebRTC listener, GL renderer, frame listener and the Runnable for the audio
 * thread, so most fields are shared across threads; only mute, showLock, wrtcLock and this are
 * used as locks.
 */
public class webrtcView2 implements SurfaceTexture.OnFrameAvailableListener, GLSurfaceView.Renderer, webrtcConnLsn, Runnable {
	private static final String TAG = "webrtc";
	  
	private GLSurfaceView gView = null;
	
	/**
	 * Slot 0 plays the looping background into vpara.vSurf; slot 1 plays a short greet or dawdle
	 * clip into imgM.vSurf.
	 */
	private MediaPlayer mPlay[] = new MediaPlayer[2];
	private Context ctx = null;
	
	private webrtcConn mConnection = null;
	
	/**
	 * The three default endpoints are replaced in the constructor when para supplies long enough
	 * values.
	 */
	private String mUrl = "http://192.168.1.109";
	private String chatUrl = Setting.at("https://api.coze.cn/v3/chat", "cozeHost");
	private String cozaTkUrl = "http://192.168.1.97:6767";
	private String asrUrl = null;
	private String conversationId = null;
	/**
	 * Token for the chat API; expire is compared against epoch seconds in checkAuthorization.
	 */
	private String Authorization = null;
	private String bot_id = "YOUR_BOT_ID";
	
	private String answerStr = null;
	/**
	 * tipRqst and chatRqst are one-slot mailboxes guarded by mute; a new value overwrites one the
	 * chat thread has not yet taken.
	 */
	private String tipRqst = null;
    private String chatRqst = null;
    /**
     * partialStr gathers streamed text not yet split off; partialStrs holds every piece already
     * posted for the current answer.
     */
    private String partialStr = null;
    private String partialStrs = null;
    
    private String welcomeStr = "我在,有什么可以帮你?";
	
	private JSONObject sdp = null;
	
	private RelativeLayout mLay = null;
	
	private boolean thdRun = true;
	/**
	 * Set by interruptChat; the chat thread sends -3 and clears it once chatResetTime has passed
	 * since mStamp.
	 */
	private boolean iconTip = false;
	/**
	 * True while the figure is taken to be speaking; recognized text is dropped while it is set.
	 */
	private boolean chkSpk = false;
	private boolean initRdr = false;
	private boolean withSplit = true;
	private int sessionid = 0;
	/**
	 * Length in ms of the chat window after mStamp; para can only raise it above 15000.
	 */
	private int chatResetTime = 20000;
	/**
	 * Speaking state: 0 idle, 1 answer posted and waiting for ASR status 1 or an error, 2 waiting
	 * for the status to leave 1.
	 */
	private int spkLock = 0;
	private long expire = 0;
	private long mStamp = 0;
	private long overTime = 0;
	/**
	 * errStamp and errDur give the start and length of the current fake clip; the chat thread
	 * stops mPlay[1] once errDur ms have passed.
	 */
	private long errStamp = 0;
	private long errDur = 0;
	/**
	 * Time that speaking ended or a clip started; recognized text within 2000 ms after it is
	 * ignored.
	 */
	private long mDelay = 0;
	private httpConn mHttp = new httpConn();
	private digitalUi.digitalBtn dgBtn = new digitalUi.digitalBtn();
	private Handler mHandler = null;
	private Object mute = new Object();
	private audioCap mCap = null;
	
	private webrtcConnLsn mListener = null;
	
	private viewUtils.movPara vpara = new viewUtils.movPara();
	private imgMatting imgM = null;
	/**
	 * Per-button debounce stamps: index 1 for pause, index 2 for record.
	 */
	private long clkStamp[] = {0, 0, 0};

	private digitalUi.digitalPara para = null;

	public webrtcView2(RelativeLayout lay, Context context, digitalUi.digitalPara para)
	{
		mLay = lay;
		ctx = context;
		mListener = this;
		this.para = para;
		// bgType is forced to 1, so the background comes from a video rather than a bitmap.
		para.init = 1;
		para.bgType = 1;
		try {

			Log.i("webrtc", "===1======"+para.cozeTokenUrl);
			Log.i("webrtc", "===2======"+para.asrUrl);
			Log.i("webrtc", "===3======"+para.powerServerUrl);
			
			gView = new GLSurfaceView(context);
			gView.setEGLContextClientVersion(3); //设置opengl版本号
	        gView.setRenderer(this);    //设置渲染器
	        gView.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY); //设置渲染模式
	        
	        RelativeLayout.LayoutParams l1 = new RelativeLayout.LayoutParams(para.bgW, para.bgH);
	        l1.leftMargin = 0;
	        l1.topMargin = 0;
	        lay.addView(gView, l1);  //加入容器
	        
			if(para.cozeTokenUrl != null && para.cozeTokenUrl.length() > 6)
			{
				cozaTkUrl = para.cozeTokenUrl;

				if(!cozaTkUrl.startsWith("http"))
	    		{
	    			cozaTkUrl = "http://"+cozaTkUrl;
	    		}
			}
			
			if(para.asrUrl != null && para.asrUrl.length() > 6)
			{
				asrUrl = para.asrUrl;

				if(!asrUrl.startsWith("http"))
	    		{
	    			asrUrl = "http://"+asrUrl;
	    		}
			}
			
			// Values up to 15000 are ignored, so 10000 leaves the 20000 ms default.
			if(para.chatResetTime > 15000)
				chatResetTime = para.chatResetTime;
			
			if(para.botId != null && para.botId.length() > 4)
				bot_id = para.botId;
			
    		if(para.powerServerUrl != null && para.powerServerUrl.length() > 4)
    		{
    			mUrl = para.powerServerUrl;

    			if(!mUrl.startsWith("http"))
        		{
        			mUrl = "http://"+mUrl;
        		}
    		}
    		
    		initUi(lay, context, 0, 0, 0, 0, para);
    		
    		// Only the connection object is built here; run() creates the peer connection and the
    		// first offer after a one-second wait.
    		mConnection = webrtcConn.initialize(ctx, this);
    		mConnection.setMaxVol(ctx);
    		
    		Log.i(TAG, "chatResetTime:"+chatResetTime+"===bot_id:"+bot_id+"===powerServerUrl:"+mUrl);
    		
    		vpara.dawdle.clear();
    		vpara.greet.clear();

			// win holds the figure's rectangle as fractions of the background, and zom holds
			// inverse scales and 3.0 divided by the figure size. E.g. bgW 1080, manX 270, manW 540
			// give win[0] 0.25, win[2] 0.5, zom[0] 2.0 and zom[2] about 0.00556.
			if(para.bgW != 0)
			{
				vpara.win[0] = (float)para.manX / (float)para.bgW;
				vpara.win[1] = (float)para.manY / (float)para.bgH;
				vpara.win[2] = (float)para.manW / (float)para.bgW;
				vpara.win[3] = (float)para.manH / (float)para.bgH;

				vpara.zom[0] = (float)para.bgW / (float)para.manW;
				vpara.zom[1] = (float)para.bgH / (float)para.manH;
				vpara.zom[2] = 3.0f / (float)para.manW;
				vpara.zom[3] = 3.0f / (float)para.manH;
			}

			// Greet items are copied only when dawdle is non-empty. dur becomes errDur, the
			// timeout for the clip: 10 s for dawdle and 5 s for greet.
			if(para.dawdle.size() > 0)
			{
				for(int i=0; i<para.dawdle.size(); i++)
				{
					viewUtils.fakeItem fake = new viewUtils.fakeItem();
					
					fake.content = para.dawdle.get(i).content;
					fake.name = para.dawdle.get(i).name;
					fake.path = para.dawdle.get(i).path;
					fake.dur = 10000;
					
					vpara.dawdle.add(fake);
				}
				
				for(int i=0; i<para.greet.size(); i++)
				{
					viewUtils.fakeItem fake = new viewUtils.fakeItem();
					
					fake.content = para.greet.get(i).content;
					fake.name = para.greet.get(i).name;
					fake.path = para.greet.get(i).path;
					fake.dur = 5000;
					
					vpara.greet.add(fake);
				}
			}
    		
    		// The chat thread starts before run() and runs until stop() clears thdRun. run() makes
    		// no offer once thdRun is cleared.
    		runCozeThd();

    		//Starts the new thread
			new Thread(this).start();
			

			// Requests a redraw about every 33 ms (~30 fps) until stop(), then releases imgM. imgM is
			// created only once, after the first remote frame has given the stream size and the GL
			// surface exists. Since bgType was forced to 1, the bitmap branch is not taken here.
			new Thread()
	   		{
	   			public void run()
	   			{
	   				try
	   				{
	   					if(para.bgType == 0)
	   					{
							String movF = digitalUi.getBgRes(para);
							
							vpara.bgBmp = digitalUi.getBitmap(movF);
	   					}
	   					
	   					while(thdRun)
	   					{
	   						SystemClock.sleep(33);
	   					
	   						if(gView != null) gView.requestRender();
	   						
	   						if(vpara.streamW != 0 && vpara.start && imgM == null)
	   						{
	   							imgM = new imgMatting(vpara.gCtx, ctx, vpara.streamW, vpara.streamH);
	   						}
	   						
	   						if(imgM != null)
	   						{
	   							imgM.drawFrm(vpara.swh, vpara.zom);
	   						}
	   					}
	   				}
	   				catch(Exception e)
	   				{
	   					e.printStackTrace();
	   				}
	   				finally
	   				{
	   					// imgM's context is current on this thread only, so it is freed here as the thread
	   					// ends; under showLock, so onDrawFrame never samples a deleted txt[0].
	   					if(imgM != null)
	   					{
	   						synchronized(vpara.showLock)
	   						{
	   							imgM.release();
	   						}
	   					}
	   				}
	   			}
	   		}.start();
	   		
	   		
	   		// Stopping and nulling mCap on a mic event makes run() build a new audioCap on its
	   		// next pass.
	   		viewUtils.lsnUsbMic(context, new viewUtils.micEvt() {
				
				@Override
				public void cb(int act) {
					
					if(mCap != null)
					{
						mCap.stop();
						mCap = null;
					}
				}
			});
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Removes the GL view and, under showLock so no frame is drawn in between, stops both players
	 * and frees the surfaces; thread shutdown is left to stop().
	 */
	public void stop(RelativeLayout lay)
	{
		try
		{
			if(gView != null)
			{
				lay.removeView(gView);
				gView = null;
			}
			
			synchronized(vpara.showLock)
			{
				viewUtils.stopMov(mPlay);
				
				viewUtils.releaseSurf(vpara);
				
				mPlay[1] = null;
				mPlay[0] = null;
			}
			
			digitalUi.removeView(mLay, dgBtn);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * Clearing thdRun ends the chat, render and audio loops at their next check, and message 1
	 * removes the UI views on the handler's thread.
	 */
	public void stop()
	{
		try
		{
			thdRun = false;
			
			closeRtcConnection();
			mHandler.sendMessage(Message.obtain(mHandler, 1));
			
			if(mCap != null)
			{
				mCap.stop();
				mCap = null;
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * Buttons are matched by key: 1 record, 2 pause, 3 clean; other keys get no button.
	 */
	private void initUi(RelativeLayout lay, final Context ctx, int bw, int bh, int iw, int ih, digitalUi.digitalPara para)
    {
    	try
    	{  		
			for(int i=0; i<para.btn.length; i++)
    		{
    			if(para.btn[i].key == 1)
    			{
    				dgBtn.record = digitalUi.btnView(lay, ctx, R.drawable.ly, para.btn[i].w, para.btn[i].h, para.btn[i].x, para.btn[i].y, para.btn[i].name, 1);
    			}
    			else if(para.btn[i].key == 2)
    			{
    				dgBtn.pause = digitalUi.btnView(lay, ctx, R.drawable.zt, para.btn[i].w, para.btn[i].h, para.btn[i].x, para.btn[i].y, para.btn[i].name, 0);
    			}
    			else if(para.btn[i].key == 3)
    			{
    				dgBtn.clean = digitalUi.btnView(lay, ctx, R.drawable.qp, para.btn[i].w, para.btn[i].h, para.btn[i].x, para.btn[i].y, para.btn[i].name, 0);
    			}
    		}
			
			digitalUi.recordTipView(lay, ctx, para.recW, para.recH, para.recX, para.recY, dgBtn);
			digitalUi.initChatView2(ctx, lay, para.chatW, para.chatH, para.chatX, para.chatY, dgBtn);
			digitalUi.initChatView3(ctx, lay, para.tipW, para.tipH, para.tipX, para.tipY, dgBtn);
			
			if(dgBtn.clean != null)
			{
				dgBtn.clean.setOnClickListener(new View.OnClickListener() {
            		
    		    	@Override
    		        public void onClick(View v) {
    		    		
    		    		digitalUi.clearView(dgBtn.lst_data);
    		    		dgBtn.chat2.setVisibility(View.INVISIBLE);
    		    	}
    			});
			}
			
			if(dgBtn.pause != null)
			{
				dgBtn.pause.setOnClickListener(new View.OnClickListener() {
            		
    		    	@Override
    		        public void onClick(View v) {
    		    		
    		    		// Clicks within 1000 ms of the last accepted one are ignored.
    		    		// interruptChat does network calls, so it runs on its own thread.
    		    		if(SystemClock.elapsedRealtime() - clkStamp[1] > 1000)
    		    		{
    		    			clkStamp[1] = SystemClock.elapsedRealtime();
    		    			
    		    			new Thread()
    		    	   		{
    		    	   			public void run()
    		    	   			{
    		    	   				interruptChat(1, null);
    		    	   			}
    		    	   		}.start();
    		    		}
    		    	}
    			});
			}
			
			if(dgBtn.record != null)
			{
				dgBtn.record.setOnClickListener(new View.OnClickListener() {
            		
    		    	@Override
    		        public void onClick(View v) {
    		    		
    		    		if(SystemClock.elapsedRealtime() - clkStamp[2] > 1000)
    		    		{
    		    			clkStamp[2] = SystemClock.elapsedRealtime();
    		    			
	    		    		new Thread()
	    		    		{
	    		    			public void run()
	    		    			{
	    		    				// Record passes flag 0 with the welcome phrase, while pause
	    		    				// passes flag 1 with no text.
	    		    				interruptChat(0, welcomeStr);
	    		    			}
	    		    		}.start();
    		    		}
    		    	}
    			});
			}
			
			// The no-argument Handler binds to the Looper of the calling thread, so the
			// constructor must run on a thread with a Looper; messages reach doMsg on that thread.
			mHandler = new Handler(){
		        @Override
		        public void handleMessage(Message msg) {
		        	doMsg(msg);
		        }
		    };
    	}
    	catch(Exception e)
    	{
    		e.printStackTrace();
    	}
    }
	
	/**
	 * Dispatches on msg.what: 1 removes the UI, -1 the mask, -2 and -3 swap the record icon, -4
	 * plays a fake clip, -5 and -6 show a tip, -7 shows follow-up tips. Any other code appends the
	 * bundle's msg text.
	 */
	private void doMsg(Message msg)
	{
		try
		{
			if(msg.what == 1)
			{
				digitalUi.removeView(mLay, dgBtn);      
			}
			else if(msg.what == -1)
			{		
				mLay.removeView(dgBtn.mask);
			}
			else if(msg.what == -2 || msg.what == -3)
			{
				// -2 shows ly2 with true, and -3 restores ly with false.
				digitalUi.setBg((msg.what == -2) ? R.drawable.ly2 : R.drawable.ly, (msg.what == -2) ? true : false);
			}
			else if(msg.what == -4)
			{
				Bundle data = msg.getData();
				int type = data.getInt("type");
				
				// Type 0 picks from greet and any other type from dawdle; an empty list makes
				// nextInt throw, and the catch below absorbs it.
				int index = vpara.random.nextInt(((type == 0) ? vpara.greet : vpara.dawdle).size());
				
				viewUtils.fakeItem item = (type == 0) ? vpara.greet.get(index) : vpara.dawdle.get(index);
				// The name after the last "/" is joined to movFolder; e.g. path "a/b/hi.mp4" gives
				// movFolder + "hi.mp4".
				String movF = para.movFolder + item.path.substring(item.path.lastIndexOf("/")+1);
				
				if(item != null && imgM != null && digitalUi.checkFile(movF))
				{
					mPlay[1] = viewUtils.startMov(mPlay[1], imgM.vSurf, movF, 1, new viewUtils.movCb() {

			    		@Override
			    		public void cb(int act) {
			    			
			    			// While the clip plays (act 0) swh[2] is 0.05; when it ends it drops
			    			// to 0 and the timeout is disarmed.
			    			vpara.swh[2] = (act == 0) ? 0.05f : 0;
			    			
			    			if(act != 0)
			    			{
			    				errStamp = errDur = 0;
			    			}
			    		}
			    	});
					
					digitalUi.appendText(mHandler, item.content, 1, 2);	

					// Arms the chat thread's timeout for this clip.
					errStamp = SystemClock.elapsedRealtime();
					errDur = item.dur;
										
					if(mPlay[1] != null)
					mDelay = SystemClock.elapsedRealtime();	
				}
			}
			else if(msg.what == -5 || msg.what == -6)
			{
				long nnw = SystemClock.elapsedRealtime();
				
				// -5 is suppressed while speaking, but -6 is not; either way a tip shows only
				// inside the chat window.
				if(chkSpk && msg.what != -6)
				{
					Log.i(TAG, "TXT===> locked");
					return;
				}

				if(nnw - mStamp < chatResetTime)
				{
					digitalUi.showTip(dgBtn, (msg.what == -5) ? true : false, para);       
				}
			}
			else if(msg.what == -7)
			{
				digitalUi.showFollowTip(ctx, dgBtn, para, new digitalUi.followUpCb() {
		    		
		    		@Override
		    		public void cb(String act) {
		    			
		    			// The chosen follow-up becomes the next question the chat thread sends.
		    			synchronized(mute)
		    			{
		    				tipRqst = act;
		    			}
		    		}
		    	});
			}
			else
			{
				Bundle data = msg.getData();
				String words = data.getString("msg");
				int fwd = data.getInt("fwd");
				int separate = data.getInt("separate");
				
				digitalUi.appendView(ctx, words, fwd, separate, dgBtn, withSplit);
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * Resets mStamp, which opens a fresh chat window. Without greet clips it posts the welcome
	 * phrase (flag 0) or empty text (flag 1) and shows words. With greet clips, flag 1 posts empty
	 * text and flag 0 calls appendFakeView with type 0. It then cancels the running chat, nulls
	 * conversationId, switches the icon with -2 and sets iconTip.
	 */
	private void interruptChat(int flag, String words)
	{
		mStamp = SystemClock.elapsedRealtime();
		
		if(vpara.greet.size() < 1)
		{
			mHttp.postData(mUrl, sessionid, (flag != 1) ? welcomeStr : "", true);	
			
			if(words != null && mHandler != null)
			digitalUi.appendText(mHandler, words, 1, 1);	
		}
		else
		{
			if(flag == 1)
			{
				mHttp.postData(mUrl, sessionid, "", true);
			}
			else
			{
				digitalUi.appendFakeView(mHandler, 0);
			}		
		}  					
		mHttp.cozeCancleChat(Authorization, bot_id, chatUrl, conversationId);
		conversationId = null;
		mHandler.sendMessage(Message.obtain(mHandler, -2));
		iconTip = true;
	}
	
	private void closeRtcConnection()
	{	
		if(mConnection != null)
			mConnection.close();
	}

	@Override
	public void onAddStream(MediaStreamTrack track) {
		Log.d(TAG, "onAddStream "+track.kind());
		track.setEnabled(true);
  		if(track.kind().equals("video"))
  		{
  			VideoTrack v = (VideoTrack)track;
  			VideoSink vs = new VideoSink() {
  				
				@Override
				public void onFrame(VideoFrame videoFrame) {
					if(imgM != null)
					{
						synchronized(imgM.wrtcLock)
						{
							imgM.getRemoteMovData(videoFrame, vpara.swh);	
						}
					}   				
					else if(vpara.streamW == 0)
					{
						VideoFrame.Buffer b = videoFrame.getBuffer();
						
						vpara.streamW = b.getWidth();
	  					vpara.streamH = b.getHeight();
					}
				}
			};
			v.addSink(vs);
			
			vpara.swh[1] = 1.0f;
  		}
	}

	@Override
	public void onLocalOffer(SessionDescription description) {
		try
		{ 	
	  		String spd = description.description;
	  		String output = null;
	  			
	  		if(spd != null && spd.length()>32)
	  		{
	  			Log.i(TAG, "spd==>  "+spd);
	  			spd = spd.replace("a=sendrecv", "a=recvonly");
  				output = spd;
	  		}
	  		
  			if(sdp == null && output != null)
		 	{
  				Log.i(TAG, "sdp1====> "+output);
  				output = mHttp.getRtcSdp(output, mUrl, 0);
  				
  				if(output != null && output.length() > 10)
  				{
  					sdp = new JSONObject(output);
  					
	  				Log.i(TAG, "sdp2====> "+sdp.toString());
	  				
		  			sessionid = sdp.optInt("sessionid");
		  			mConnection.createAnswerFromRemoteOffer(sdp.optString("sdp"));
  				}
  				else
  				{
  					Log.i(TAG, "sdp3====> "+output);
  					SystemClock.sleep(2000);
		  			mConnection.createOffer();
  				}
		 	}      
		}
		catch(Exception e)
		{
			Log.e(TAG, "Failed to handle onLocalOffer", e);
		}		
	}

	@Override
	public void onLocalAnswer(SessionDescription answer) {
		Log.d(TAG, "onLocalAnswer answer="+answer);
	}

	@Override
	public void onIceCandidateReceived(IceCandidate iceCandidate) {
		
	}

	@Override
	public void onIceGatheringChange(String state) {
		
	}

	/**
	 * On DISCONNECTED the connection is rebuilt on the UI thread. Clearing sdp lets the next offer
	 * be posted and makes run() wait before starting another capture.
	 */
	@Override
	public void onIceConnectionChange(String state) {
		Log.d(TAG, "onIceConnectionChange state="+state);
		
		if(state != null && state.toUpperCase().equals("DISCONNECTED"))
		{		
			ThreadUtils.runOnUiThread(new Runnable() {
      	   		
                @Override
                public void run() {
                	
                	closeRtcConnection();
                	sdp = null;
                	
                	mConnection = webrtcConn.initialize(ctx, mListener);
                	SystemClock.sleep(500);
                	mConnection.createPeerConnection();
                	mConnection.createOffer();
                }
            });
		}
	}
	
	/**
	 * Reuses the token while the current epoch second is at or before expire; e.g. with exp 1000
	 * it is reused at 1000 and fetched again at 1001. A fetch succeeds only when code is 0. On
	 * failure it returns false and keeps the old token.
	 */
	private boolean checkAuthorization()
	{
		try
		{
			long current = System.currentTimeMillis() / 1000;
			
			if(Authorization != null && current <= expire)
				return true;
			
			String str = mHttp.getCozeId((cozaTkUrl == null) ? mUrl : cozaTkUrl);
			
			if(str != null)
			{
				JSONObject json = new JSONObject(str);
			
				if(json.optInt("code") == 0)
				{
					JSONObject result = json.optJSONObject("result");
				
					Authorization = result.optString("token");
					expire = result.optLong("exp");
				
					return true;
				}
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		
		return false;
	}
	
	/**
	 * Loops until thdRun is cleared. Each pass may send one chat request, restore the icon, poll
	 * ASR status to track speaking, and time out a fake clip.
	 */
	private void runCozeThd()
	{
		new Thread()
		{
			public void run()
			{
				try
				{	
					while(thdRun)
					{	
						String act = null;
						
						synchronized(mute)
						{  							
							if(chatRqst != null)
							{
		  						// The request is copied and its slot cleared under the lock, so a
		  						// new request can arrive while this one runs; chatRqst wins over
		  						// tipRqst.
		  						act = new String(chatRqst.toCharArray());
		  						chatRqst = null;
							}

							if(act == null && tipRqst != null)
							{
		  						act = new String(tipRqst.toCharArray());
		  						tipRqst = null;
							}
						}
						
						// Nothing is sent until a token exists; the thread waits 500 ms instead.
						if(Authorization == null || act == null)
						{
							SystemClock.sleep(500);
						}
						else
						{
							// Resets the split buffers, marks speaking, and empties follow_up so
							// cozeRequest can fill it for this answer.
							partialStr = null;
							partialStrs = null;
							
							digitalUi.appendFakeView(mHandler, 1);
							spkLock = 1;
							chkSpk = true;
							para.follow_up.clear();
							
							String content = mHttp.cozeRequest(act, Authorization, bot_id, chatUrl, conversationId, para.follow_up, new httpConn.contentCb() {

								@Override
								public void cb(String str, String cid) {
									// newChat is true only when a stored id differs from the one
									// returned; the first answer, with none stored, is not new.
									boolean newChat = (conversationId != null && !conversationId.equals(cid)) ? true : false;
									
									conversationId = cid;
									
									if(withSplit)
									{
										if(partialStr == null)
										{
											partialStr = str;
										}
										else
										{
											partialStr += str;
										}

    		  							// Once the gathered text passes chkStrSplit, the cleaned
    		  							// piece is posted to the server. The cumulative text is
    		  							// then shown, so partialStrs grows as "A", then "AB".
    		  							if(digitalUi.chkStrSplit(partialStr))
    		  							{
    		  								partialStr = digitalUi.chkStr(partialStr);
    		  								
    		  								mHttp.postData(mUrl, sessionid, partialStr, !chkSpk);
    		  								Log.i(TAG, "partial=====>: "+partialStr);
    		  								
    		  								
    		  								if(partialStrs == null)
    		  								{
    		  									partialStrs = partialStr;
    		  								}
    		  								else
    		  								{
    		  									partialStrs += partialStr;
    		  								}
    		  								
    		  								partialStr = null;
    		  								
    		  								if(partialStrs != null && partialStrs.length() > 1)
    		  								{
    		  									digitalUi.appendText(mHandler, partialStrs, 1, newChat ? 1 : 0);	
    		  								}	
    		  							}

    		  							// Every streamed chunk refreshes overTime and keeps the
    		  							// speaking state on.
    		  							spkLock = 1;
    		  							chkSpk = true;
    		  							overTime = SystemClock.elapsedRealtime();
									}
								}
							});
  							
  							// A null content means the request gave no answer, so the speaking
  							// state is cleared.
  							if(content != null)
  							{
  								answerStr = content;

  								// When streaming produced no accepted piece, the whole answer is
  								// posted once here, so text is never sent twice; else a last piece
  								// with no split mark is posted and shown here.
  								if(withSplit && partialStrs != null && partialStr != null)
  								{
  									partialStr = digitalUi.chkStr(partialStr);
  									mHttp.postData(mUrl, sessionid, partialStr, !chkSpk);
  									digitalUi.appendText(mHandler, partialStrs + partialStr, 1, 0);
  								}
  								if(!withSplit || partialStrs == null)
  								{
  									content = digitalUi.chkStr(content);

  		  							if(content != null && content.length() > 0)
  		  							{
  		  								spkLock = 1;	
  		  								chkSpk = true;   								
  		  							}
  		  							
  		  							overTime = SystemClock.elapsedRealtime();
  		  							
  		  							mHttp.postData(mUrl, sessionid, content, true);

  		  							digitalUi.appendText(mHandler, content, 1, 1);
  		  							
  		  							Log.i(TAG, "all=====>: "+content);
  								}
  								
  								partialStr = null;
  	  							partialStrs = null;
  							}
  							else
  							{
  								spkLock = 0;	
  								chkSpk = false; 
  							}
  							
  							// Follow-up suggestions filled in by cozeRequest are shown through -7.
  							if(para.follow_up.size() > 0 && mHandler != null)
  							{	
  								mHandler.sendMessage(Message.obtain(mHandler, -7));
  							}
						}
						
						// Restores the record icon once the chat window has run out after an
						// interrupt.
						if(iconTip && SystemClock.elapsedRealtime() - mStamp > chatResetTime)
						{
							mHandler.sendMessage(Message.obtain(mHandler, -3));
							iconTip = false;
						}
						
						// Trace with statuses 0, 1, 1, 0: the first pass stays at 1; the next
						// moves to 2 and its second poll sees 1, so speaking continues; the final
						// 0 clears chkSpk, sets mDelay and returns to 0.
						if(spkLock == 1)
						{
							int sta = mHttp.getAsrSta(sessionid, mUrl);
							
							Log.i(TAG, (SystemClock.elapsedRealtime() - overTime)+"====asr status 1===="+sta);
							
							if(sta < 0 || sta == 1)
							{
								spkLock = 2;
							}
						}
						
						if(chkSpk && spkLock == 2)
						{
							int sta = mHttp.getAsrSta(sessionid, mUrl);
							
							Log.i(TAG, (SystemClock.elapsedRealtime() - overTime)+"====asr status 2===="+sta);
							
							if(sta < 0)
							{
								chkSpk = false;
							}
							else
							{
								chkSpk = (sta == 1) ? true : false;
							}
							
							// Each poll in state 2 refreshes mStamp, keeping the chat window open
							// while speaking.
							mStamp = SystemClock.elapsedRealtime();
							
							if(!chkSpk)
							{
								mDelay = SystemClock.elapsedRealtime();
								spkLock = 0;
							}  							
						}
						
						// Stops a fake clip that has run longer than its dur.
						if(errDur > 0 && mPlay[1] != null && SystemClock.elapsedRealtime() - errStamp > errDur)
						{
							viewUtils.stopMov(mPlay[1]);

							errStamp = errDur = 0;	
							vpara.swh[2] = 0;
							mPlay[1] = null;

						}
					}
				}
				catch(Exception e)
				{
					e.printStackTrace();
				}
			}
		}.start();
	}
	
	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		vpara.start = true;
 		viewUtils.initPrg(vpara, para.bgW, para.bgH, this);
 
		para.bgType = 1;
		
		if(para.bgType == 1)
		{
			String movF = digitalUi.getBgRes(para);
			
			if(movF != null)
			{
				mPlay[0] = viewUtils.startMov(mPlay[0], vpara.vSurf, movF, 0, new viewUtils.movCb() {
    	    		
    	    		@Override
    	    		public void cb(int act) 
    	    		{
    	    			if(act != 0)
    	    			{
    	    				mPlay[0].start();
    	    			}
    	    		}
    	    	});
				vpara.swh[0] = 1.0f;
			}
		}
	}

	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height) {
		GLES30.glViewport(0, 0, width, height);	
	}

	@Override
	public void onFrameAvailable(SurfaceTexture surfaceTexture) {
		synchronized (this)
        {
			vpara.uptSurf = true;       
        }	
	}

	@Override
	public void onDrawFrame(GL10 gl) {
		synchronized(vpara.showLock)
		{
			synchronized (this) 
			{
				viewUtils.updateTtx(vpara);
			}
			
			viewUtils.drawFresh(vpara, (imgM == null) ? -1 : imgM.txt[0]);
		}
	}
	
	@Override
	public void run() {
		try {

			SystemClock.sleep(1000);
			if(!thdRun) return;
			
			mConnection.createPeerConnection();
			mConnection.createOffer();
			
			while(thdRun)
			{
				if(sdp == null)
				{
					SystemClock.sleep(1000);
					continue;
				}
				
				if(!checkAuthorization())
				{
					SystemClock.sleep(3000);
					continue;
				}

					
				try
				{   					
					if(mCap == null)
					mCap =  new audioCap();
					
					// Each buffer is sent to asrUrl, or to mUrl on port 50000 when asrUrl is null.
					// The callback returns 1 when text is dropped as busy or as self-speech, and 0
					// otherwise.
					mCap.getAudioData(1200, new audioCap.audioDataCb()
					{
						@Override
						public int cb(byte[] buffer) 
						{
	    					JSONObject json = mHttp.doAudioData((asrUrl == null) ? mUrl+":50000/api/v1/asr" : asrUrl+"/api/v1/asr", buffer, buffer.length, "zh");
	    					
	    					try
	    					{
	    						boolean wake = false;
	    						String content = mHttp.parseAsrTxt(json);
	    						
	    						if(content != null)
	    						{			   							
	    							// A wake word interrupts the chat at once and clears the
	    							// speaking state, so the text is handled below.
	    							wake = digitalUi.chkWakeWords(content);
	    							
	    							if(wake)
	    							{
	    								interruptChat(0, null);  								
	    								spkLock = 0;
	    								chkSpk = false;
	    							}
	    							
	    							if(!wake)
	    							{
	    								// Text that arrives while speaking, or within 2000 ms of
	    								// mDelay, is dropped; e.g. text 1500 ms after speaking
	    								// ended is ignored.
	    								if(chkSpk || SystemClock.elapsedRealtime() - mDelay < 2000)
	    								{
	    			   						Log.i(TAG, "============="+"busy"+"============="
	    			   								+(SystemClock.elapsedRealtime() - mDelay<1300));
	    			   						
	    			   						return 1;
	    								}
	        			   				else if((answerStr != null && answerStr.endsWith("result")) ||
	        			   							welcomeStr.contains("result"))
	    			   					{
	    			   						Log.i(TAG, "============="+"self"+"=============");
	    			   						return 1;
	    			   					}
	    							}
	    							
	    							Log.i(TAG, "========Content========="+content);
	    								 
	    							// Inside the chat window, text that is neither a wake word nor
	    							// an echo of the welcome phrase goes into chatRqst and is
	    							// shown. The window is extended; text outside it only leads to
	    							// message 6 when staEn is false.
	    							if(SystemClock.elapsedRealtime() - mStamp < chatResetTime && mHandler != null)
	    							{
	    								boolean recon = digitalUi.chkWelcomCon(content, welcomeStr);
	    								
	    								if(!wake)
	    								{
	    									if(!recon)
	    									{
		    									synchronized(mute)
												{
		    										chatRqst = content;
												}	
	    									}
	    									
	    									mHttp.postData(mUrl, sessionid, "", true);
	    								}
	    								
	    								if(!recon && !wake)
	    								digitalUi.appendText(mHandler, content, 0, 0);      								
	    								
	    								mStamp = SystemClock.elapsedRealtime();
	    							}
	    								    							
	    							if(!dgBtn.staEn && mHandler != null && SystemClock.elapsedRealtime() - mStamp > chatResetTime)
	    								mHandler.sendMessage(Message.obtain(mHandler, 6));
	    						}
	    						
	    					}
	    					catch(Exception e)
	    					{
	    						e.printStackTrace();
	    					}
							
	    					// Refreshes the token after each buffer, so a lapse is caught during
	    					// long captures.
	    					checkAuthorization();
	    							
	    					return 0;
						}
					}, new audioCap.audioAct()
					{
						// act 1 maps to tip message -5 and any other act to -6.
						@Override
						public void cb(int act) {
							if(mHandler != null)
							mHandler.sendMessage(Message.obtain(mHandler, (act == 1) ? -5 : -6));
						}				
					});
					
					// Once capture returns, the recorder is stopped and dropped, so the next pass
					// creates a fresh one.
					if(mCap != null)
					{
						mCap.stop();
						mCap = null;
					}
					
					SystemClock.sleep(3000);
				}
				catch(Throwable t)
				{
					t.printStackTrace();
				}
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
}
