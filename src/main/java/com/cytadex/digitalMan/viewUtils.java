/*
 * Static helpers for a video view: they report when a USB audio device is attached or detached,
 * build and draw a GLES 3.0 program that composites a streamed video frame with two 2D textures,
 * and start and stop MediaPlayer instances. All the drawing state lives in a movPara: the program,
 * uniform locations, texture ids, uniform values, and the SurfaceTexture/Surface pair that video
 * is decoded into. initPrg must run first on a thread with a current EGL context. drawFresh and
 * updateTtx then run on that same thread, and releaseSurf frees the pair.
 */
package com.cytadex.digitalMan;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.media.MediaPlayer;
import android.opengl.EGL14;
import android.opengl.EGLContext;
import android.opengl.GLES10;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.GLUtils;
import android.view.Surface;

import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.Random;

import javax.microedition.khronos.opengles.GL10;

public class viewUtils {
    /**
     * Only one callback is held, so each lsnUsbMic call replaces it and every receiver registered
     * so far reports to the latest one.
     */
    static  private viewUtils.micEvt  micCb=null;

    public interface micEvt{
        void cb(int type);
    }

    public static void lsnUsbMic(Context mContext, viewUtils.micEvt cb){
         viewUtils.micCb=cb;
        IntentFilter  filter=new IntentFilter();
        filter.addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED);
        filter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
        // A new receiver instance is registered on every call.
        mContext.registerReceiver(new USBReceiver(), filter);
    }

    private static class USBReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            try{
                // A broadcast with no device throws here and is only logged; devices whose product
                // name is missing or lacks "Audio" are ignored.
                UsbDevice device = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
                String  nm=device.getProductName();
                if(nm==null || nm.contains("Audio")==false){
                    return;
                }
                // Attach and detach both reach the callback with type 0, so the callback cannot
                // tell them apart.
                switch (intent.getAction()) {
                    case UsbManager.ACTION_USB_DEVICE_DETACHED:
                    case UsbManager.ACTION_USB_DEVICE_ATTACHED: {
                        if(viewUtils.micCb!=null)viewUtils.micCb.cb(0);
                        break;
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }

        }
    }

    /**
     * Releases the Surface before its SurfaceTexture and nulls both fields, so a second call does
     * nothing.
     */
    public  static  void    releaseSurf( viewUtils.movPara vo){
        if(vo.vSurf!=null){
            vo.vSurf.release();
        }
        vo.vSurf=null;
        if(vo.vText!=null){
            vo.vText.release();
        }
        vo.vText=null;
    }

    /**
     * Draws one frame as a full-screen quad with the program from initPrg. Unit 0 gets the stream
     * (txtId[0]), unit 1 gets vid, and unit 2 gets txtId[2]. A negative vid leaves unit 1 with
     * whatever texture it already has.
     */
    public static void drawFresh(viewUtils.movPara vo,int vid)   {
        GLES20.glClear( GLES20.GL_COLOR_BUFFER_BIT);
        GLES20.glUseProgram(vo.mPrg);
        GLES20.glUniform4fv(vo.wHdl, 1, vo.win,  0);
        GLES20.glUniform4fv(vo.zHdl, 1, vo.zom, 0);
        GLES20.glUniform4fv(vo.sHdl, 1, vo.swh,  0);
        GLES20.glUniform4fv(vo.cHdl, 1, vo.ctl,  0);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, vo.txtId[0]);
        GLES20.glUniform1i(vo.hdl[0], 0);
        if(vid>=0) {
            GLES20.glActiveTexture(GLES20.GL_TEXTURE1);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, vid);
            GLES20.glUniform1i(vo.hdl[1], 1);
        }
        GLES20.glActiveTexture(GLES20.GL_TEXTURE2);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, vo.txtId[2]);
        GLES20.glUniform1i(vo.hdl[2], 2);
        // GL_TEXTURE2 is still active with txtId[2] bound, so the bitmap goes into that texture;
        // it is uploaded once and cleared so later frames reuse it.
        if(vo.bgBmp!=null){
            GLUtils.texImage2D(GLES20.GL_TEXTURE_2D,0,vo.bgBmp,0);
            vo.bgBmp=null;
        }
        GLES20.glEnableVertexAttribArray(vo.vHdl);
        GLES20.glVertexAttribPointer(vo.vHdl, 2, GLES20.GL_FLOAT, false,0,vo.mVertBuf );
        // Four vertices of two floats each from mVertBuf form the full-screen strip.
        GLES10.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glDisableVertexAttribArray(vo.vHdl);
    }

    /**
     * Latches the newest decoded frame into txtId[0] only while uptSurf is set, then clears the
     * flag; it must run on the thread whose context owns the texture.
     */
    public static void updateTtx(viewUtils.movPara vo){
        if(vo.uptSurf){
            if(vo.vText!=null){
                vo.vText.updateTexImage();
                vo.uptSurf=false;
            }
        }
    }

    /**
     * Records the current EGL context, compiles and links both shaders, looks up the attribute and
     * uniform locations, creates the textures, and wraps texture 0 in a SurfaceTexture with the
     * given frame listener.
     */
    public   static  void   initPrg(viewUtils.movPara  vo,int w,int h, SurfaceTexture.OnFrameAvailableListener lsn ){
        int     vshd,fshd,i;
        vo.gCtx= EGL14.eglGetCurrentContext();
        {
            // Maps clip-space corners to texture coordinates with y flipped: pos (-1,1) gives cord
            // (0,0), and pos (1,-1) gives cord (1,1).
            String vss="#version 300 es\n" +
                    "precision highp float;" +
                    "in vec4 pos;" +
                    "out vec2 cord;" +
                    "void main(){" +
                    "    gl_Position = pos;" +
                    "    cord=vec2(0.5+pos.x*0.5, 0.5-pos.y*0.5);"+
                    "}";
            // The base colour mixes the stream and txt2 by swh.r. The overlay path runs only when
            // the six-term sum reaches 6. With swh.g=1, that means zom.b>=0 and cord lies in the
            // rectangle x from win.r to win.r+win.b, y from win.g to win.g+win.a; with swh.g=0 the
            // sum stays below 6. Inside, txt1 is sampled at (cord-win.xy)*zom.rg over a 3x3 grid
            // spaced zom.ba/3. Taps where txt1 is not black count toward j. With j>=8 and a
            // non-black centre, the output is txt1's centre; with j from 2 to 7 it is the
            // Gaussian-weighted blend; otherwise it is the base colour.
            String fss= "#version 300 es\n" +
                    "#extension GL_OES_EGL_image_external_essl3 : require\n" +
                    "precision highp float;" +
                    "in  vec2 cord;" +
                    "out vec4  outClr;" +
                    "uniform samplerExternalOES txt0;" +
                    "uniform sampler2D txt1;" +
                    "uniform sampler2D txt2;" +
                    "uniform  vec4  win,zom,swh,ctrl;" +
                    "vec4     p[9],p2[9], cur,zmx;" +
                    "float    gauss[9]=float[](0.09474,0.11831,0.09474,0.11831,0.14478,0.11831,0.09474,0.11831,0.09474);"+
                    "void getClr(vec2 v,vec2 v2,vec2 v3,vec4 z,float en,vec4 clr){"+
                   "    z*=0.33333;"+
                   "    p[0]=texture(txt1,v+vec2(-z.b,-z.a));"+
                   "    p[1]=texture(txt1,v+vec2(0.0, -z.a));"+
                   "    p[2]=texture(txt1,v+vec2(z.b, -z.a));"+
                   "    p[3]=texture(txt1,v+vec2(-z.b,0.0));"+
                   "    p[4]=texture(txt1,v);"+
                   "    p[5]=texture(txt1,v+vec2(z.b, 0.0));"+
                   "    p[6]=texture(txt1,v+vec2(-z.b,z.a));"+
                   "    p[7]=texture(txt1,v+vec2(0.0, z.a));"+
                   "    p[8]=texture(txt1,v+vec2(z.b, z.a));"+
                   "    p2[0]=texture(txt2,v2+vec2(-z.b,-z.a))*(1.0-en)+en*texture(txt0,v3+vec2(-z.b,-z.a));"+
                   "    p2[1]=texture(txt2,v2+vec2(0.0, -z.a))*(1.0-en)+en*texture(txt0,v3+vec2(0.0, -z.a));"+
                   "    p2[2]=texture(txt2,v2+vec2(z.b, -z.a))*(1.0-en)+en*texture(txt0,v3+vec2(z.b, -z.a));"+
                   "    p2[3]=texture(txt2,v2+vec2(-z.b, 0.0))*(1.0-en)+en*texture(txt0,v3+vec2(-z.b, 0.0));"+
                   "    p2[4]=clr;"+
                   "    p2[5]=texture(txt2,v2+vec2(z.b, 0.0))*(1.0-en)+en*texture(txt0,v3+vec2(z.b, 0.0));"+
                   "    p2[6]=texture(txt2,v2+vec2(-z.b,z.a))*(1.0-en)+en*texture(txt0,v3+vec2(-z.b,z.a));"+
                   "    p2[7]=texture(txt2,v2+vec2(0.0, z.a))*(1.0-en)+en*texture(txt0,v3+vec2(0.0, z.a));"+
                   "    p2[8]=texture(txt2,v2+vec2(z.b, z.a))*(1.0-en)+en*texture(txt0,v3+vec2(z.b, z.a));"+
                   "}"+
                   "vec2 chkClr(){"+
                   "   int   i;"+
                   "   vec4  nc=vec4(0.0);"+
                   "   float j=0.0,en;"+
                   "   for(i=0;i<9;i++){"+
                   "       en=step(0.001,p[i].r+p[i].g+p[i].b);"+
                   "       nc+=(p[i]*en+p2[i]*(1.0-en))*gauss[i];"+
                   "       j+=en;"+
                   "   }"+
                   "   cur=nc;"+
                   "   return vec2(step(8.0,j)*step(0.001,p[4].r+p[4].g+p[4].b),step(j,7.0)*step(2.0,j));"+
                   "}"+
                   "void main() {"+
                   "   vec2 cord2=vec2(cord.x*ctrl.r,cord.y);"+
                   "   vec4 clr=texture(txt0,cord2)*swh.r+texture(txt2,cord)*(1.0-swh.r);"+
                   "   float en=swh.g+step(0.0,zom.b)+step(win.r,cord.x)+step(cord.x,win.b+win.r) + step(win.g,cord.y) +step(cord.y,win.a+win.g) ;" +
                   "   if(en >= 6.0){"+
                   "       vec2 nv=vec2((cord.x-win.r)*zom.r,(cord.y-win.g)*zom.g);" +
                   "\t\tgetClr(nv,cord,cord2,zom,swh.r,clr);" +
                   "       vec2  en=chkClr();" +
                   "       outClr=clr*(1.0-en.x)+p[4]*en.x;"+
                   "       outClr=outClr*(1.0-en.y)+cur*en.y;"+
                   "    }else{" +
                   "       outClr =clr;" +
                   "    }"+
                   "}";
            vshd=imgMatting.mkShdr(GLES20.GL_VERTEX_SHADER,vss);
            fshd=imgMatting.mkShdr(GLES20.GL_FRAGMENT_SHADER,fss);
            vo.mPrg=imgMatting.linkPrg(vshd,fshd);
            vo.mVertBuf=imgMatting.getVertBuff();
            vo.vHdl=GLES20.glGetAttribLocation(vo.mPrg, "pos");
            vo.wHdl=GLES20.glGetUniformLocation(vo.mPrg, "win");
            vo.zHdl=GLES20.glGetUniformLocation(vo.mPrg, "zom");
            vo.sHdl=GLES20.glGetUniformLocation(vo.mPrg, "swh");
            vo.cHdl=GLES20.glGetUniformLocation(vo.mPrg, "ctrl");
            // 1/1.1875 is about 0.842, so cord.x=1.0 samples the stream at x of about 0.842.
            if(w<h && w>=1080){
                // scale the horizontal sampling of the stream texture in portrait layouts
                vo.ctl[0]=1.0f/1.1875f;
            }
            // Entry i holds the location of sampler "txt"+i, the order drawFresh relies on for
            // units 0 to 2.
            for(i=0;i<vo.hdl.length;i++){
                vo.hdl[i]=GLES20.glGetUniformLocation(vo.mPrg, "txt"+i);
            }
        }
        for(i=0;i<vo.txtId.length;i++){
            // No texture is made for index 1: txtId[1] stays -1 because drawFresh takes unit 1
            // from its vid argument. Index 0 becomes an external OES texture and index 2 a plain
            // 2D one.
            if(i==1)    continue;
            int[] txt=new int[1];
            int   tp= i>0 ? GLES20.GL_TEXTURE_2D : GLES11Ext.GL_TEXTURE_EXTERNAL_OES;
            GLES20.glGenTextures(1,txt,0);
            GLES20.glBindTexture(tp,txt[0] );
            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D,GLES20.GL_TEXTURE_MIN_FILTER,GLES20.GL_LINEAR);
            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D,GLES20.GL_TEXTURE_MAG_FILTER,GLES20.GL_LINEAR);
            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D,GLES20.GL_TEXTURE_WRAP_S,GLES20.GL_CLAMP_TO_EDGE);
            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D,GLES20.GL_TEXTURE_WRAP_T,GLES20.GL_CLAMP_TO_EDGE);
            vo.txtId[i]=txt[0];
        }
        // The Surface built on this SurfaceTexture is what a MediaPlayer renders into; each frame
        // reaches txtId[0] only when updateTexImage runs.
        vo.vText =new SurfaceTexture(vo.txtId[0]);
        vo.vText.setOnFrameAvailableListener(lsn);
        vo.vText.updateTexImage();
        vo.vSurf=new Surface(  vo.vText);
        GLES20.glClearColor(0.1f, 0.1f, 0.1f, 1.0f);
    }




	/**
	 * Stops, resets and releases each non-null player and nulls its slot; an exception aborts the
	 * rest of the loop and is only logged.
	 */
	public static void stopMov(MediaPlayer[] player){
		try{
			if(player!=null){
				for(int i=0;i<player.length;i++){
					MediaPlayer mp=player[i];
					if(mp!=null){
						mp.stop();
						mp.reset();
						mp.release();
						player[i]=null;
					}
				}
			}
		}catch (Exception e){
			e.printStackTrace();
		}
	}



    /**
     * The caller's reference is not cleared, so the caller must drop it after this returns.
     */
    public static void stopMov(MediaPlayer player){
        try{
            if(player!=null){
                    player.stop();
                    player.reset();
                    player.release();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public interface movCb{
        void cb(int type);
    }

    /**
     * Releases any given player, then builds, prepares synchronously and starts a new one. The
     * callback gets 0 on prepared, 1 on completion and -1 on error. Because onError returns false,
     * MediaPlayer also fires completion after an error.
     */
    public static MediaPlayer startMov(MediaPlayer player, Surface vSurf,String url,int stereo,final movCb cb) {

        try {
            if (player != null) {
                player.reset();
                player.release();
            }
            player = new MediaPlayer();
            player.setDataSource(url); // 设置数据源
            player.setSurface(vSurf);
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                  if(cb!=null)  cb.cb(1);
                }
            });
            player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    if(cb!=null)  cb.cb(0);
                }
            });
            player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
                    if(cb!=null)  cb.cb(-1);
                    return false;
                }
            });
            player.prepare();
            player.start();
            // A stereo of 0 plays at volume 0.001 rather than fully muted; any other value plays
            // at full volume.
            if(stereo==0)
                player.setVolume(0.001f,0.001f);
            else
                player.setVolume(1.0f,1.0f);

        } catch (Exception e) {
            e.printStackTrace();
            // On any failure, null is returned, and the player passed in has already been
            // released, so the caller must not reuse it either way.
            if (player != null) player.release();
            return null;
        }
        return player;
    }


	
    /**
     * A plain record of one clip entry; movPara keeps two lists of these.
     */
    public static class fakeItem{
		public String 	name=null;//名称
		public String  path=null;//保存路径
		public String  content=null;//说话内容
		public long    dur=0;//时长
	}



    /**
     * Shared state for one view. win is the overlay rectangle (x, y, width, height) in texture
     * space. zom.rg scales overlay coordinates and zom.ba sets the sample spacing. swh.r mixes the
     * stream against txt2 and swh.g gates the overlay. ctl[0] scales the stream's x. The defaults
     * give swh all zero, so only txt2 shows and the overlay stays off.
     */
    public static  class   movPara{
        public FloatBuffer mVertBuf =null;
        public float[]   win={1.0f,1.0f,1.0f,1.0f};
        public float[]   zom={1.0f,1.0f,0.0f,0.0f};
        public float[]   swh={0.0f,0.0f,0.0f, 0.0f};
        public float[]   ctl={1.0f,1.0f,1.0f,1.0f};
        public int[]     hdl={-1,-1,-1};
        public int[]     txtId={-1,-1,-1};
        public int       mPrg=0;
        public int       vHdl=0,wHdl=0,zHdl=0,sHdl=0,cHdl=0;
        public int       streamW=0,streamH=0;
        public    Object  showLock=new Object();
        public Bitmap    bgBmp=null;
        public SurfaceTexture vText=null;
        public EGLContext  gCtx=null;
        public Surface  vSurf=null;
        /**
         * updateTtx latches a frame only while this is true and then resets it.
         */
        public boolean  uptSurf=false;
        public boolean  start=false;
        public ArrayList<fakeItem>  dawdle=new ArrayList<fakeItem>();
		public ArrayList<fakeItem>  greet=new ArrayList<fakeItem>();
		public Random random=new Random();
    }

}
