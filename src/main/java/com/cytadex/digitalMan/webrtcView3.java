/*
 * Shows a remote digital-human video stream received over WebRTC on a GL surface, drawn over a
 * background bitmap or looping movie, and turns chat answers into speech requests. The constructor
 * builds the GLSurfaceView and starts four threads: render pacing, signalling (run), credential
 * polling and the chat worker. They share state through volatile flags, the vpara drawing
 * parameters and the mute and showLock monitors. Signalling goes from run's offer through
 * onLocalOffer's HTTP exchange to the applied answer. Chat requests from setRqstStr stream back
 * through asrCb while split pieces go to sendTts, and getTtsSta reports the end of speech.
 */
package com.cytadex.digitalMan;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.os.SystemClock;
import android.util.Log;
import android.widget.RelativeLayout;

import com.cytadex.config.Setting;
import com.cytadex.util.ThreadUtils;

import java.util.ArrayList;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import org.json.JSONObject;
import org.webrtc.IceCandidate;
import org.webrtc.MediaStreamTrack;
import org.webrtc.SessionDescription;
import org.webrtc.VideoFrame;
import org.webrtc.VideoSink;
import org.webrtc.VideoTrack;

public class webrtcView3 implements SurfaceTexture.OnFrameAvailableListener,
		GLSurfaceView.Renderer,webrtcConnLsn,Runnable {
	private final static String TAG = "webrtc";
	private volatile GLSurfaceView gView = null;
	private MediaPlayer  mPlay = null;
	private Context ctx = null;
	private webrtcConn   mConnection = null;
	private String chatUrl = Setting.at("https://api.coze.cn/v3/chat", "cozeHost");
	private String mUrl = "http://192.168.1.109";
	private String asrUrl = null;
	private String ttsUrl = null;
	private String spkUrl = null;
	private String cozaTkUrl = Setting.at("https://workflow.example/bms/api/workflowConifg", "workflowHost");
	private JSONObject	sdp = null;
	private RelativeLayout mLay = null;
	/**
	 * Cleared only by stop(); every worker loop in this class tests it.
	 */
	private volatile boolean thdRun = true;
	/**
	 * Bumped by interruptChat; a chat callback that captured an older value drops its text.
	 */
	private volatile int chatGen = 0;
	private int sessionid = 0;
	/**
	 * elapsedRealtime millis of the last sendTts; 0 means no speech is pending, so run stops
	 * polling.
	 */
	private long mStamp = 0;
	/**
	 * Seconds since the epoch after which checkAuthorization refetches credentials.
	 */
	private long expire = 0;
	private httpConn mHttp = new httpConn();
	private webrtcConnLsn mListener=null;
	private viewUtils.movPara vpara= new viewUtils.movPara();
	private digitalUi.digitalPara para = null;
	private imgMatting  imgM =  null;
	/**
	 * 0 idle, 1 speech posted but not yet confirmed, 2 confirmed speaking by the status endpoint.
	 */
	public int  plying = 0;
	/**
	 * Guards the chatRqst handoff between setRqstStr and the chat worker.
	 */
	private Object mute=new Object();
	private String Authorization = null;
	private String conversationId = null;
	private String chatRqst = null;
	private String bot_id = null;
	/**
	 * Streamed answer text collected until a split point is found.
	 */
	private String partialStr=null;
	private asrCb mCb;

	public  interface asrCb{
		/**
		 * fnl is 0 for a streamed fragment, 1 with the whole answer, and -1 with null text once
		 * speech has finished.
		 */
		public  void  cb(String txt, int fnl);
	}
	public webrtcView3(ArrayList<String> followupMsg, RelativeLayout lay, Context context, digitalUi.digitalPara para, asrCb cb){
		mLay = lay;
		ctx = context;
		mListener=this;
		this.para = para;
		mCb = cb;
		para.init = 1;
		try{
		    Log.i(TAG,"===1======"+para.asrUrl);
			Log.i(TAG,"===2======"+para.powerServerUrl);
			Log.i(TAG,"===3======"+para.ttsUrl);
			gView = new GLSurfaceView(context);
			gView.setEGLContextClientVersion(3);
			gView.setRenderer(this);
			gView.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
			RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(para.bgW, para.bgH);
			lp.leftMargin=0;
			lp.topMargin 	=0 ;
			lay.addView(gView, lp);
			// Values at or below the length threshold are ignored, so the defaults stay (asrUrl
			// and ttsUrl null, mUrl the built-in server).
			if(para.asrUrl!=null && para.asrUrl.length()>6)
				asrUrl = para.asrUrl;
			if(para.ttsUrl!=null && para.ttsUrl.length()>6)
				ttsUrl = para.ttsUrl;
			if(para.powerServerUrl!=null && para.powerServerUrl.length()>4)
				mUrl = para.powerServerUrl;
			spkUrl= para.isSpkUrl;
			mConnection = webrtcConn.initialize(ctx,this);
			mConnection.setMaxVol(ctx);
			// Window and zoom as fractions of the background, e.g. bgW 1080, manX 270, manW 540
			// gives win[0] 0.25, win[2] 0.5, zom[0] 2.0; only bgW is checked, so the other
			// divisors must be nonzero.
			if(para.bgW!=0) {
				vpara.win[0]=(float)para.manX/para.bgW;
				vpara.win[1]=(float)para.manY/para.bgH;
				vpara.win[2]=(float)para.manW/para.bgW;
				vpara.win[3]=(float)para.manH/para.bgH;
				vpara.zom[0]=(float)para.bgW/para.manW;
				vpara.zom[1]=(float)para.bgH/para.manH;
				vpara.zom[2]=3.0f/para.manW;
				vpara.zom[3]=3.0f/para.manH;
			}
			new Thread(this).start();
			(new Thread() {
				public void run() {
					try{
						if (para.bgType == 0){
							String fn = digitalUi.getBgRes(para);
							vpara.bgBmp = digitalUi.getBitmap(fn);
						}
						// Requests a frame about every 33 ms, roughly 30 fps, and also ends when
						// stop(lay) nulls gView.
						while(thdRun && gView!=null){
							SystemClock.sleep(33);
							if(gView!=null)
								gView.requestRender();
							// Waits for both the stream size from the video sink and
							// onSurfaceCreated's start flag and context before building the
							// matting.
							if(vpara.streamW!=0 && vpara.start && imgM==null){
								imgM = new imgMatting(vpara.gCtx,ctx,vpara.streamW,vpara.streamH);
							}
							if(imgM!=null)
								imgM.drawFrm(vpara.swh,vpara.zom);
						}
					}catch(Exception e){
						e.printStackTrace();
					}finally{
						// imgM's context is current on this thread only, so it is freed here as the thread
						// ends; under showLock, so onDrawFrame never samples a deleted txt[0].
						if(imgM!=null){
							synchronized (vpara.showLock) {
								imgM.release();
							}
						}
					}
				}
			}).start();
		}catch(Exception e){
			e.printStackTrace();
		}
		// These two start even if building the view threw above.
		runCheckAuthorization();
		runCozeThd(followupMsg);
	}
	/**
	 * Nulling gView ends the pacing thread, whose finally releases imgM; the movie and surface are
	 * released under showLock so onDrawFrame cannot draw them mid-release.
	 */
	public void  stop(RelativeLayout lay){
		try{
			if(gView!=null){
				lay.removeView(gView);
				gView=null;
			}
			synchronized (vpara.showLock) {
				viewUtils.stopMov(mPlay);
				viewUtils.releaseSurf(vpara);
				mPlay=null;
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	/**
	 * Ends every loop and the connection but leaves the view in the layout.
	 */
	public void	stop(){
		try{
			thdRun=false;
			closeRtcConnection();
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	private void closeRtcConnection() {
		if (mConnection != null) {
			mConnection.close();
		}
	}
	@Override
	public void onAddStream(MediaStreamTrack mediaStreamTrack) {
		Log.d(TAG, "onAddStream " + mediaStreamTrack.kind());
		mediaStreamTrack.setEnabled(true);
		// Before imgM exists only the first frame's size is kept; afterwards frames go to the
		// matting under its wrtcLock.
		if(mediaStreamTrack.kind().equals("video")) {
			((VideoTrack) mediaStreamTrack).addSink(new VideoSink() {
				@Override
				public void onFrame(VideoFrame videoFrame) {
					if (imgM != null) {
						synchronized (imgM.wrtcLock) {
							imgM.getRemoteMovData(videoFrame, vpara.swh);
						}
					} else{
						// remember the stream size so the matting can be created
						if(vpara.streamW==0) {
							VideoFrame.Buffer buff = videoFrame.getBuffer();
							vpara.streamW = buff.getWidth();
							vpara.streamH = buff.getHeight();
						}
					}
				}
			});
			vpara.swh[1] = 1.0f;
		}
	}

	@Override
	public void onLocalOffer(SessionDescription sessionDescription) {
		try {
			String strSdp = null;
			String spd = sessionDescription.description;
			if(spd!=null && spd.length()>32)
			{
				Log.i(TAG,"spd==>  "+spd);
				// Makes the offer receive-only.
				strSdp = sessionDescription.description.replace("a=sendrecv", "a=recvonly");
			}
			// Only the first answer is applied; a non-null sdp blocks repeats until a reconnect
			// clears it. A short or null reply waits 2 s and creates a new offer, which re-enters
			// this method.
			if (sdp == null && strSdp!=null) {
				Log.i(TAG,"sdp1====> "+strSdp);
				String result = mHttp.getRtcSdp(strSdp, mUrl,1);
				if (result != null && result.length()>10) {
					sdp = new JSONObject(result);
					Log.i(TAG,"sdp2====> "+sdp.toString());
					// Used by the TTS, interrupt and speaking-status requests.
					sessionid = sdp.optInt("sessionid");
					mConnection.createAnswerFromRemoteOffer(sdp.optString("sdp"));
					Log.i(TAG,"sdp3====> "+sessionid);
				}else{
					Log.i(TAG,"sdp4====> "+result);
					SystemClock.sleep(2000);
					mConnection.createOffer();
				}
			}
		} catch (Exception e) {
			Log.e(TAG, "Failed to handle onLocalOffer", e);
		}
	}

	@Override
	public void onLocalAnswer(SessionDescription sessionDescription) {
		Log.d(TAG, "onLocalAnswer answer=" + sessionDescription);
	}

	@Override
	public void onIceCandidateReceived(IceCandidate iceCandidate) {

	}

	@Override
	public void onIceConnectionChange(final String s) {
		Log.d(TAG, "onIceConnectionChange state=" + s);
		if (s != null) {
			// Compared case-insensitively; on the UI thread the old connection is closed and sdp
			// cleared so the new offer is posted again.
			if (s.toUpperCase().equals("DISCONNECTED")) {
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
	}

	@Override
	public void onIceGatheringChange(String s) {

	}

	@Override
	public void onSurfaceCreated(GL10 gl10, EGLConfig eglConfig) {
		// Lets the pacing thread create the matting.
		vpara.start = true;
		viewUtils.initPrg(vpara,para.bgW,para.bgH,this);
		// bgType 1 plays a movie into vSurf, restarting it whenever the callback mode is nonzero;
		// bgType 0 loads a bitmap on the pacing thread.
		if (para.bgType == 1){
			String fn = digitalUi.getBgRes(para);
			if (fn!=null){
				mPlay= viewUtils.startMov(mPlay,vpara.vSurf, fn, 0, new viewUtils.movCb() {
					@Override
					public void cb(int mode) {
						if(mode!=0){
							mPlay.start();
						}
					}
				});
				vpara.swh[0] = 1.0f;
			}
		}
	}

	@Override
	public void onSurfaceChanged(GL10 gl10, int width, int height) {
		GLES20.glViewport(0,0,width,height);
	}
	@Override
	public void onFrameAvailable(SurfaceTexture surf) {
		// Called off the GL thread; the flag is consumed by updateTtx under the same monitor in
		// onDrawFrame.
		synchronized(this){
			vpara.uptSurf = true;
		}
	}

	@Override
	public void onDrawFrame(GL10 gl10) {
		synchronized (vpara.showLock) {
			synchronized (this) {
				viewUtils.updateTtx(vpara);
			}
			// -1 is passed while no matting texture exists.
			viewUtils.drawFresh(vpara, imgM==null ? -1 : imgM.txt[0]);
		}
	}

	public String getAsrRlt(byte[] aud, int res){
		// Blocks only state 1, between sendTts and server confirmation; state 2 is not blocked
		// here.
		if(plying==1){
			Log.i("TXT", "======forbid asr while spking ===========");
			return null;
		}
		if(asrUrl==null  || aud==null) return null;
		JSONObject ret = mHttp.doAudioData2(asrUrl,aud,res,"zh");
		return mHttp.parseAsrTxt(ret);
	}
	private boolean getTtsSta(){
		// Checks at most once per 2 s after the last sendTts. State 1 moves to 2 when the server
		// reports res>0; from 2, res<=0 resets everything, reports fnl -1 and returns false, the
		// only false result.
		if(SystemClock.elapsedRealtime()-mStamp>2000){
			if(spkUrl!=null){
				int res = mHttp.getAsrSta2(sessionid,spkUrl);
				if(plying == 1){
					if(res>0) plying=2;
				}else if(plying>=2){
					if(res<=0){
						mStamp=0;plying=0;
						if(mCb!=null) mCb.cb(null,-1);
						return false;
					}
				}
			}
		}
		return true;
	}
	public void interruptChat(){
		// Bumped first so in-flight chunks of the current answer are dropped even when nothing is
		// playing.
		chatGen++;
		partialStr=null;
		if(plying==0) return;
		plying=0;
		(new Thread(){
			public void run(){
				mHttp.postData2(ttsUrl,sessionid,"",true);
			}
		}).start();
		mStamp=0;
	}
	public void sendTts(String txt){
		plying=1;
		// Set before the blocking post so run starts polling this speech.
		mStamp=SystemClock.elapsedRealtime();
		mHttp.postData2(ttsUrl,sessionid,txt,false);
	}
	private boolean checkAuthorization(){
	    try{
			long now = System.currentTimeMillis()/1000;
			// Refetches only when no token exists or it has expired; with no workflow configured
			// it returns true and keeps the constructor's URLs.
			if(Authorization==null || now>expire){
				if(para.workflow==null)
					return true;
				String msg = mHttp.getCozeId2(cozaTkUrl+"?id="+para.workflow);
				if(msg==null)return false;
				JSONObject jo=new JSONObject(msg);
				Log.i("TXT","Authorization===== code="+jo.optInt("code"));
				if(jo.optInt("code")!=0)
					return false;
				JSONObject result = jo.optJSONObject("result");
				JSONObject asr = result.optJSONObject("ASR").optJSONObject("custom");
				// Overwrites the ASR, speaking and TTS URLs both in para and in the fields.
				para.asrUrl=asr.optString("websocket");
				asrUrl = para.asrUrl;
				spkUrl = para.isSpkUrl = asr.optString("isSpeak");
				JSONObject tts = result.optJSONObject("TTS").optJSONObject("custom");
				para.ttsUrl=tts.optString("url");
				ttsUrl=para.ttsUrl;
				Log.i("TXT", "asrUrl===== "+asrUrl);
				Log.i("TXT", "ttsUrl===== "+ttsUrl);
				Log.i("TXT", "spkUrl===== "+spkUrl);
				JSONObject llm = result.optJSONObject("LLM").optJSONObject("custom");
				Authorization = llm.optString("api_token");
				bot_id = llm.optString("bot_id");
				if(Authorization!=null && bot_id!=null) {
					// Without an exp value the token lasts an hour, e.g. now 1000 gives expire
					// 4600.
					expire = llm.optLong("exp", now + 3600);
				}
			}
		}catch(Exception e){
			e.printStackTrace();
			return false;
		}
		return true;
	}
	private void runCheckAuthorization(){
		(new Thread(){
			public void run(){
				try{
					SystemClock.sleep(2000);
					// Checks every 3 s after a 2 s delay; the result is ignored and a fetch only
					// happens once expire passes.
					while(thdRun) {
						checkAuthorization();
						SystemClock.sleep(3000);
					}
				}catch(Exception e){
					e.printStackTrace();
				}
			}
		}).start();
	}
	public void run() {
		try{
			// Gives the connection a second before the first offer.
			SystemClock.sleep(1000);
			mConnection.createPeerConnection();
			mConnection.createOffer();
			while(thdRun){
				if(sdp==null){
					SystemClock.sleep(1000);
					continue;
				}
				// Speaking status is polled once per second only after the SDP exchange and while
				// a speech is pending.
				SystemClock.sleep(1000);
				if(mStamp>0)  getTtsSta();
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	public  void setRqstStr(String rqst){
		synchronized(mute){
			// Only the latest request is kept; one not yet taken by the worker is overwritten.
			chatRqst=rqst;
		}
	}
	private void runCozeThd(ArrayList<String> followupMsg){
		(new Thread(){
			public void run(){
				try{
					String rqst;
					String chkAuth="Bearer ";
					while(thdRun){
						synchronized(mute){
							// A request is taken and cleared only once credentials exist, so it
							// otherwise waits for checkAuthorization.
							if(chatRqst!=null && Authorization!=null && bot_id!=null){
								rqst = new String(chatRqst.toCharArray());
								chatRqst=null;
							}else
								rqst=null;
						}
						if(Authorization== null || rqst==null || bot_id==null){
							SystemClock.sleep(500);
							continue;
						}
						// Captured per request so interruptChat can cancel its remaining chunks.
						final int gen = chatGen;
						String hst = mHttp.cozeRequest(rqst,chkAuth+Authorization,bot_id, chatUrl,conversationId,followupMsg, new  httpConn.contentCb(){
							public void  cb(String msg,String cid){
								// Updated even for stale generations so the conversation
								// continues.
								conversationId=cid;
								if(gen!=chatGen) return;
								if(mCb!=null) mCb.cb(msg,0);
								if(partialStr==null)
									partialStr=msg;
								else
									partialStr+=msg;
								// Once a split point appears the text is cleaned by chkStr and
								// spoken if it has at least 6 characters.
								if(digitalUi.chkStrSplit(partialStr)){
									partialStr = digitalUi.chkStr(partialStr);
									if(partialStr.length()>=6) {// shorter pieces wait for more text
										sendTts(partialStr);
										partialStr = null;
									}
								}
							}
						});
						// A non-null result marks the answer as finished; the full text is
						// reported with fnl 1.
						if(hst!=null){
							// Leftover text that never reached a split point is spoken as the
							// answer's last piece.
							if(partialStr!=null) sendTts(digitalUi.chkStr(partialStr));
							partialStr=null;
							if(mCb!=null) mCb.cb(hst,1);
						}
					}
				}catch(Exception e){
					e.printStackTrace();
				}
			}
		}).start();
	}
}
