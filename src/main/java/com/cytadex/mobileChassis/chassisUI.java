/*
 * Builds the chassis control screen. It wires button and touch handlers onto a supplied layout,
 * opens a robot controller by device name, and reacts to the text replies that controller
 * delivers. Every reply passes through rosAckCb, which updates labels through post, tracks laser
 * distance and motion completion, and also advances a one-command-per-reply startup sequence in
 * initControl. Manual driving flows from the joystick, vector and up/down handlers into
 * doJoyStick2 and doCmd, which build "move[...]" strings; each "move" reply then pulls the next
 * queued entry from bp.cmds. Background threads refresh the map while mapping runs and, on the
 * older joystick path, resend the last move while thrRun holds.
 */
package com.cytadex.mobileChassis;

import android.content.Context;
import android.graphics.Color;
import android.os.Environment;
import android.os.SystemClock;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cytadex.brplay.R;
import com.cytadex.mobileChassis.controller.RobotActionController;
import com.cytadex.mobileChassis.controller.RosCallbackParser;
import com.cytadex.mobileChassis.util.FileLoggingTree;
import com.elvishew.xlog.XLog;

import java.util.ArrayList;
import java.util.Arrays;

import timber.log.Timber;

public class chassisUI {

    private baseKits.bsUI bu=new baseKits.bsUI();
    private baseKits.bsPara bp=new baseKits.bsPara();
    private scanKits.sharePara spara=new scanKits.sharePara();
    private autoCreat2 autoCrt2 =null;
    /**
     * Last core_data reply; an identical repeat is dropped so the core info panel is not redrawn.
     */
    private String coreData="";
    /**
     * Startup step counter from 0 to 8; each controller reply sends the next command, and nothing
     * more is sent once it reaches 8.
     */
    private int initCmd=0;
    /**
     * Last bracket text from an imu_angle reply, kept so unchanged values skip the label update.
     */
    private String imgAngle="";
    /**
     * Angle already commanded, so turns are sent relative as ang minus mvAngle.
     */
    private int mvAngle=0;
    private int lastAngle=0;
    private int lastDist=0;
    /**
     * Keeps the auxiCmdThd loop running; also guards against starting that thread twice.
     */
    private volatile boolean thrRun=false;
    /**
     * True routes joystick events to the queued doJoyStick2 path; false uses the timed doJoyStick
     * path and its resend thread.
     */
    private boolean newJoyStick=true;
    /**
     * True from a successful mapping or remap command until the guide button saves the map; it
     * keeps mappingFreshThd looping and blocks a second start.
     */
    private volatile boolean mappingRun=false;
    /**
     * Set to 1 after the first reply swaps the port panel for the info panel, so the swap happens
     * once.
     */
    private int infoShow=0;

    public chassisUI(Context ctx, LinearLayout lay, RelativeLayout webLay, View retView){
        bp.mCtx=ctx;
        baseKits.bindView(bu,lay,webLay,retView);
        baseKits.bindBaseEvt(bu, bp, spara, lay, new glbKits.btnCb() {
            @Override
            public void cb(View v, int tag, String devName) {
                try{
                    // The old controller is stopped and cleared first, because initControl only
                    // builds a controller while bp.controller is null.
                    if(bp.controller!=null){
                        bp.controller.stopListen();
                        bp.controller = null;
                    }
                    initControl(devName);
                }catch (Exception ex){
                    ex.printStackTrace();
                }
            }
        });

        // Tag 0 means the next click starts drawing a wall; tag 1 means the next click submits the
        // drawn trace.
        lay.findViewById(R.id.btn_setwall).setTag(0);
        lay.findViewById(R.id.btn_setwall).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag is read before it is flipped, so the branches below test the state the
                // button had when clicked.
                int tag=(Integer)v.getTag();
                v.setTag(tag==0?1:0);
                ((TextView)v).setText(tag==0?"设置完成":"设置虚拟墙");
                ((TextView)v).setTextColor(tag==0?Color.RED:Color.WHITE); //#ffffffff
                if(tag==0){
                    baseKits.setVirtualWall(bu,bp,spara);
                }else{
                    String rt=bu.vwall.getTrace();
                    // A trace shorter than 32 characters is rejected with a toast; the tag has
                    // already gone back to 0, so the user starts drawing again.
                    if(rt==null||rt.length()<32){
                        glbKits.showToast(bp.mCtx,"请设置正确的虚拟墙坐标"); return ;
                    }
                    new Thread(){
                        @Override
                        public void run() {
                            // Runs off the UI thread; a null status counts as failure, and the
                            // result is posted back through v so views are only touched on the UI
                            // thread.
                            String status=glbKits.setRestrictLay(bp.rosIp,rt,bp.mapHeight,bp.resolution,bp.origin_x,bp.origin_y);
                            v.post(new Runnable() {
                                @Override
                                public void run() {
                                    glbKits.showToast(bp.mCtx,status!=null?"设置虚拟墙完成":"设置虚拟墙失败");
                                    // The drawn overlay is removed after both success and failure.
                                    if(bu.vwall!=null){
                                        bu.mark_lay.removeView(bu.vwall);
                                        bu.vwall=null;
                                    }
                                }
                            });
                        }
                    }.start();
                }
            }
        });
        lay.findViewById(R.id.btn_getwall).setTag(0);
        lay.findViewById(R.id.btn_getwall).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int tag=(Integer)v.getTag();
                // Tag 0 fetches the stored walls on a worker thread; tag 1 only hides the overlay.
                if(tag==0){
                    new Thread(){
                        @Override
                        public void run() {
                            ArrayList cords=new ArrayList<>();
                            glbKits.getRestrictLay(bp.rosIp,bp.mapHeight,bp.resolution,bp.origin_x,bp.origin_y,cords);
                            v.post(new Runnable() {
                                @Override
                                public void run() {
                                    // The button toggles only when more than one coordinate came
                                    // back, so a failed fetch leaves it ready to fetch again.
                                    if(cords.size()>1){
                                        v.setTag(tag==0?1:0);
                                        ((TextView)v).setText(tag==0?"关闭显示":"显示虚拟墙");
                                        ((TextView)v).setTextColor(tag==0?Color.RED:Color.WHITE);
                                        baseKits.getVirtualWall(bu,bp,spara,cords);
                                    }else{
                                        glbKits.showToast(bp.mCtx,"获取虚拟墙失败");
                                    }
                                }
                            });
                        }
                    }.start();
                }else{
                    v.setTag(tag==0?1:0);
                    ((TextView)v).setText(tag==0?"关闭显示":"显示虚拟墙");
                    ((TextView)v).setTextColor(tag==0?Color.RED:Color.WHITE);
                    if(bu.vwall!=null){
                        bu.mark_lay.removeView(bu.vwall);
                        bu.vwall=null;
                    }
                }
            }
        });
        lay.findViewById(R.id.btn_autoctr).setTag(0);
        lay.findViewById(R.id.btn_autoctr).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks do nothing until a controller exists.
                if(bp.controller==null) return;
                try{
                    int tag=(Integer) v.getTag();
                    v.setTag(tag==0?1:0);
                    ((TextView)v).setText(tag==0?"停止建图":"自动建图");
                    ((TextView)v).setTextColor(tag==0?Color.RED:Color.WHITE);

                    // runMapping becomes true when starting, that is, when the old tag was 0.
                    bp.runMapping =tag==0;
                    bu.btn_autopause.setVisibility(tag==0?View.VISIBLE:View.INVISIBLE);
                    bu.btn_seclay.setVisibility(tag==0?View.GONE:View.VISIBLE);
                    bu.gridImg.setVisibility(tag==0?View.VISIBLE:View.GONE);

                    // Called with false because onClick already runs on the UI thread.
                    cleanAnchorView(false);
                    // autoCrt2 is built once and reused. Its end callback with mode 0 re-clicks
                    // this button through post; the tag is then 1, so that click takes the stop
                    // branch.
                    if(autoCrt2==null){
                        autoCrt2=new autoCreat2(bp.controller,spara,bp, new scanKits.endCb() {
                            @Override
                            public void cb(int mode) {
                                if(mode==0){
                                    v.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            v.callOnClick();
                                        }
                                    });
                                }else{
                                    v.post(new Runnable() {
                                        @Override
                                        public void run() {
                                        }
                                    });
                                }
                            }
                        });
                    }
                    if(tag==0){
                        // The grid is cleared before a new automatic run starts.
                        scanKits.cleanALlGrid();
                        autoCrt2.startMapping();
                        // ChassisUI_autoEn is passed inverted to showPostInfo in rosAckCb while
                        // automatic mapping runs.
                        ChassisUI_autoEn=true;
                    }else if(autoCrt2!=null){
                        autoCrt2.stopMapping();
                        ChassisUI_autoEn=false;

                    }
                }catch (Exception ex){
                    ex.printStackTrace();
                }
            }
        });

        lay.findViewById(R.id.btn_funret).setTag(0);
        lay.findViewById(R.id.btn_funret).setVisibility(View.VISIBLE);
        lay.findViewById(R.id.btn_funret).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int tag=(Integer)v.getTag();
                v.setTag(tag==0?1:0);
                ((TextView)v).setText(tag==0?"返回中.":"原路返回");

                // A click while a return is running, or with tag 1, cancels: it clears
                // bp.backRunning and the recorded scanKits.traces.
                if(bp.backRunning||tag!=0){
                    bp.backRunning=false;
                    scanKits.traces.clear();
                }else{
                    // Set before the thread starts so a second click during the return enters the
                    // cancel branch.
                    bp.backRunning=true;
                    new Thread(){
                        @Override
                        public void run() {
                            scanKits.backMv(bp,spara);
                            // When backMv returns, the flag is cleared and the button is reset to
                            // tag 0 on the UI thread.
                            bp.backRunning=false;
                            v.post(new Runnable() {
                                @Override
                                public void run() {
                                    v.setTag(0);
                                    ((TextView)v).setText("原路返回");
                                }
                            });
                        }
                    }.start();
                }
            }
        });
        lay.findViewById(R.id.btn_coord).setVisibility(View.INVISIBLE);
        lay.findViewById(R.id.btn_coord).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new Thread(){
                    @Override
                    public void run() {

                    }
                }.start();
            }
        });

        bu.joystick_btn.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent g) {
                return glbKits.doJoystickBtn(v,g,new glbKits.vecBtn() {
                    @Override
                    public void cb(View v, int action, int tag,int mode) {
                        // spara.manual becomes 0 when mode is 1 and 1 for every other mode.
                        spara.manual=mode==1?0:1;
                        if(newJoyStick){
                            doJoyStick2(action,tag,mode);
                        }else{
                            doJoyStick(action,tag,mode);
                            // The resend thread is started once; thrRun stays true until a release
                            // with positive mode or uninitControl clears it.
                            if(!thrRun){
                                thrRun=true;
                                auxiCmdThd();
                            }
                        }
                    }
                });
            }
        });
        lay.findViewById(R.id.btn_guide).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(bp.controller!=null){
                    // While mapping, the map is saved and mappingRun is cleared, which also ends
                    // mappingFreshThd after its current sleep; otherwise navigation mode is
                    // requested.
                    if(mappingRun){
                        mappingRun=false;
                        bp.sendCommand("save_map");
                        glbKits.showToast(bp.mCtx,"地图已保存");
                    }else{
                        bp.sendCommand("model:navi");
                    }
                }
            }
        });
        lay.findViewById(R.id.btn_mapping).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mappingRun){
                    glbKits.showToast(bp.mCtx,"建图中....");
                    return ;
                }
                // mappingRun is set and the refresh thread started only when sendCommand reports
                // true.
                if(bp.sendCommand("model:mapping")){
                    mappingRun=true;
                    mappingFreshThd();
                }
            }
        });
        lay.findViewById(R.id.btn_remapping).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mappingRun){
                    glbKits.showToast(bp.mCtx,"建图中....");
                    return;
                }
                if(bp.sendCommand("model:remap")){
                    mappingRun=true;
                    mappingFreshThd();
                }
            }
        });
        // Two-element state shared by every touch on vectorBtn through this closure and handed to
        // doVectorVBtn.
        int vecTag[]=new int[]{0,0};
        bu.vectorBtn.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v,MotionEvent g) {
                return glbKits.doVectorVBtn(v, g, vecTag, new glbKits.vecBtn() {
                    @Override
                    public void cb(View v, int action, int tag,int mode) {
                        // Modes 2 and -2 drive continuous rotation. Other modes pass action as the
                        // angle with distance 0, so sndVectorVal sends either a pure turn or a
                        // stop when action is 0.
                        if(mode==2||mode==-2){
                            doContinuousRot(action,tag,mode);
                        }else{
                            spara.manual=mode==1?0:1;
                            sndVectorVal(v, action,0);
                        }
                    }
                });
            }
        });
        bu.updownBtn.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent g) {
                return glbKits.doUpdownBtn2(v, g, new glbKits.vecBtn() {
                    @Override
                    public void cb(View v, int action, int tag,int mode) {
                        spara.manual=mode==1?0:1;
                        // While emergencyBtn is 0, up/down presses only show a toast; otherwise
                        // tag is passed as the distance with angle 0.
                        if(bp.emergencyBtn==0){
                            glbKits.showToast(bp.mCtx,"请先关闭急停!");
                            return;
                        }
                        doJoyStick2(0,tag,mode);
                    }
                });
            }
        });
        initChassisLog();
    }

    /**
     * With ckLay true the cleanup is posted to bu.mLay so callers off the UI thread can use it;
     * with false it runs at once and the caller must already be on the UI thread.
     */
    public void cleanAnchorView(boolean ckLay){
        if(ckLay){
            bu.mLay.post(new Runnable() {
                @Override
                public void run() {
                    baseKits.cleanAnchorView(bu,bp);
                }
            });
        }else{
            baseKits.cleanAnchorView(bu,bp);
        }
    }

    /**
     * Dispatches a reply by its prefix; the first matching branch wins and unmatched replies are
     * ignored. It runs on whatever thread the controller calls back on, so view changes go through
     * post.
     */
    private void rosAckCb(String data){

        if(data.startsWith("sys:boot")){
            glbKits.showLog(glbKits.getString(bp.mCtx,R.string.text_ros_hostname)+data.replace("sys:boot:",""));
        }else if(data.startsWith("nav_result{")){
            baseKits.showNavaInfo(data,bu,bp);
        }else if(data.startsWith("core_data")){
            if(coreData.equals(data)) return ;
            coreData=data;
            baseKits.showCoreInfo(data,bu,bp);
        }else if(data.startsWith("imu_angle")){
            String bty=glbKits.getBracketStr(data);
            // Empty or unchanged values are skipped; the label shows at most five characters, so
            // "12.3456" appears as "12.34".
            if(bty.isEmpty()||bty.equals(imgAngle)) return ;
            imgAngle=bty;
            bu.mLay.post(new Runnable() {
                @Override
                public void run() {
                    bu.txt_imuangle.setText("角度: "+((imgAngle.length()>5)?imgAngle.substring(0,5):imgAngle));
                }
            });
        }else if(data.startsWith("base_vel")){
            // The bracket text is split at its first space, so "0.12 0.05" shows linear speed
            // "0.12" and angular speed "0.05".
            String bva=glbKits.getBracketStr(data);
            bu.mLay.post(new Runnable() {
                @Override
                public void run() {
                    bu.txt_linespeed.setText("线速度: "+bva.substring(0,bva.indexOf(" ")));
                    bu.txt_angular_speed.setText("角速度: "+bva.substring(bva.indexOf(" ")+1));
                }
            });
        }else if(data.startsWith("model")){
            // Text after the first colon selects the label: "1" and "2" each have their own text
            // and colour, and any other value falls to the third text in red.
            String modelStr=data.substring(data.indexOf(":")+1);
            if(modelStr==null||modelStr.length()<=0) return ;
            bu.mLay.post(new Runnable() {
                @Override
                public void run() {
                    bu.txt_model.setText("模式: "+(modelStr.equals("1")?"导航模式":(modelStr.equals("2")?"建图模式":"增量建图")));
                    bu.txt_model.setTextColor(modelStr.equals("1")?Color.BLACK:(modelStr.equals("2")?Color.BLUE:Color.RED));
                }
            });
        }else if(data.startsWith("hfls_version")){
            // The version is the text after the last space; if it contains a dash only the part
            // after the first dash is shown, so "abc-def" shows "def".
            String ver=data.substring(data.lastIndexOf(" ")+1);
            if(ver==null||ver.length()<=0) return ;
            bu.mLay.post(new Runnable() {
                @Override
                public void run() {
                    if(ver.contains("-")){
                        bu.txt_rosver.setText("版本: "+ver.substring(ver.indexOf("-")+1));
                    }else{
                        bu.txt_rosver.setText("版本: "+ver);
                    }
                }
            });
        }else if(data.startsWith("ip")){
            // Text after the first colon; if it holds another colon, the part after that becomes
            // bp.rosIp. For "ip:a:b", ipStr is "a:b" and rosIp becomes "b". The map button is then
            // clicked so the map is fetched with this address.
            String ipStr=data.substring(data.indexOf(":")+1);
            if(ipStr==null||ipStr.length()<=0) return ;
            if(ipStr.contains(":")) bp.rosIp=ipStr.substring(ipStr.indexOf(":")+1);
            bu.mLay.post(new Runnable() {
                @Override
                public void run() {
                    bu.txt_ipaddr.setText("地址: "+(bp.rosIp!=null?bp.rosIp:ipStr));
                    bu.btn_getmap.callOnClick();
                }
            });
        }else if(data.startsWith("set_flag_point")){
            Log.i("TXT","====="+data);
            bu.mLay.post(new Runnable() {
                @Override
                public void run() {
                    // Reported as success whenever the reply contains the character 0 anywhere.
                    glbKits.showToast(bp.mCtx,"设置锚点"+((data.contains("0"))?"成功":"失败"));
                }
            });
        }else if(data.startsWith("get_flag_point")){
            Log.i("TXT","====="+data);
            bu.mLay.post(new Runnable() {
                @Override
                public void run() {
                    // Reported as failure whenever the reply contains "-1".
                    glbKits.showToast(bp.mCtx,"获取锚点"+((data.contains("-1"))?"失败":"成功"));
                }
            });
        }else if(data.startsWith("apply_map")){
            bu.mLay.post(new Runnable() {
                @Override
                public void run() {
                    glbKits.showToast(bp.mCtx,"切换地图"+((data.contains("failed"))?"失败":"成功"));
                }
            });
            // The map is refreshed only when the reply does not contain "failed", and this call
            // runs on the callback thread.
            if(!data.contains("failed")) baseKits.freshMap(bu,bp);
        }else if(data.startsWith("laser[")){
            try{
                // A distance below 0.20 sets ChassisUI_obstacleEnable, which turns forward moves
                // into stops in sndVectorVal and doCmd; a parse error leaves both values
                // unchanged.
                float dist=Float.valueOf(glbKits.getBracketStr(data));
                spara.laserDist=dist;
                ChassisUI_obstacleEnable=(dist<0.20f);
            }catch (Exception ex){ ex.printStackTrace();}

        }else if(data.startsWith("move")){
            Log.i("TXT","=======> "+data);

            // Each move reply first sends the next queued command, before its done code is
            // examined.
            if(newJoyStick) doCmdQuene();

            // done:-1 sets spara.done; codes 17 and 18 set rotSta; codes 16 and 19 set movSta and
            // append the current pose to the trace.
            if(data.contains("done:-1")){
                spara.done=-1;
            }else if(data.contains("done:17")||data.contains("done:18")){
                spara.rotSta=1;
            }else if(data.contains("done:16")||data.contains("done:19")){
                spara.movSta=1;
                scanKits.appendTrace(spara.pose.x,spara.pose.y,spara.pose.yaw);
            }
        }else if(data.startsWith("nav:pose[")) {
            baseKits.showPostInfo(data,bu,bp,spara,!ChassisUI_autoEn);
        }
    }

    private boolean ChassisUI_obstacleEnable=false;
    private boolean ChassisUI_autoEn=false;
    /**
     * Builds one move string. Both values zero gives "move[0,0]". Only an angle gives
     * "move[0,ang,1.0]". Only a distance gives "move[dist*5,0]", so dist 3 gives "move[15,0]",
     * replaced by a stop when an obstacle is flagged and dist is positive. Both nonzero gives null
     * and sends nothing.
     */
    private void sndVectorVal(View v,int ang,int dist) {

        if(bp.controller==null) return ;

        String mov="move[0,0]";
        if(dist!=0||ang!=0){
            if(dist==0){
                mov="move[0,"+ang+",1.0]";
            }else if(ang==0){
                mov="move["+(dist*5)+",0]";
                if(ChassisUI_obstacleEnable&&( dist>0)){
                    mov="move[0,0]";
                }
            }else{
                mov=null;
            }
        }
        if(mov!=null){
            // The emergency check shows its toast only when there is a view and context to post
            // to; in that case nothing is sent.
            if(bp.emergencyBtn == 0&&v!=null&&bp.mCtx!=null){
                v.post(new Runnable() {
                    @Override
                    public void run() {
                        glbKits.showToast(bp.mCtx,"请先关闭急停!");
                    }
                });
                return ;
            }
            bp.sendCommand(mov);
            Log.i("TXT","send cmd=====> "+mov);
        }
    }


    /**
     * Plants a file logging tree into Timber; the constructor calls this once for each chassisUI
     * it builds.
     */
    private void initChassisLog() {
        // 日志库初始化
        XLog.init();
        // 日志功能配置
        Timber.plant(new FileLoggingTree(
                Log.VERBOSE,
                false,
                Environment.getExternalStorageDirectory().getPath(),
                LogConfig.APP_LOG_DIR,
                Arrays.asList(LogConfig.APP_LOG_DIR, LogConfig.LOG_POWER_BOARD)));
    }

    /**
     * Builds the controller only when none is set, taking the shared instance. A null devName
     * falls back to bp.devName, and an init failure is printed and logged to the app log tree.
     */
    private void initControl(String devName) {

        if(bp.controller==null){
            bp.controller = RobotActionController.getInstance();
            try {
                bp.controller.init(115200, (devName==null)?bp.devName:devName,new RosCallbackParser.RosCallback(){
                    @Override
                    public void onResult(String data) {
                        rosAckCb(data);
                        // On the first reply, if the info panel is still hidden, it replaces the
                        // port panel (on the UI thread: replies come on the controller's thread).
                        if(infoShow==0&&bu.lay_info.getVisibility()==View.GONE){
                            infoShow=1;
                            bu.mLay.post(new Runnable() {
                                @Override
                                public void run() {
                                    bu.lay_info.setVisibility(View.VISIBLE);
                                    bu.lay_port.setVisibility(View.GONE);
                                }
                            });
                        }
                        // Each reply sends the next startup command, so the sequence advances only
                        // as replies arrive. initCmd is never reset here, so the sequence runs
                        // once per chassisUI.
                        if(initCmd==0){
                            initCmd=1;
                            bp.sendCommand("model:request");
                        }else if(initCmd==1){
                            initCmd=2;
                            bp.sendCommand("keep_connect");
                        }else if(initCmd==2){
                            initCmd=3;
                            bp.sendCommand("ip:request");
                        }else if(initCmd==3){
                            initCmd=4;
                            bp.sendCommand("switch_lidar[on]");
                        }else if(initCmd==4){
                            initCmd=5;
                            bp.sendCommand("obs_3d[on]");
                        }else if(initCmd==5){
                            initCmd=6;
                            bp.sendCommand("nav:get_pose[on]");
                        }else if(initCmd==6){
                            initCmd=7;
                            bp.sendCommand("robot_radius[0.5]");
                        }else if(initCmd==7){
                            initCmd=8;
                            bp.sendCommand("pc_switch[1]");
                        }
                    }
                },LogConfig.APP_LOG_DIR);
            } catch (Exception e) {
                e.printStackTrace();
                Timber.tag(LogConfig.APP_LOG_DIR).e(e, "serial port open failed");
            }
        }
    }
    /**
     * Stops and clears the controller, and clears thrRun so the resend loop exits after its next
     * sleep.
     */
    public void uninitControl(){
        if(bp.controller!=null){
            bp.controller.stopListen();
            bp.controller = null;
        }
        thrRun=false;
    }
    /**
     * Works on the head of bp.cmds. If its angle differs from mvAngle, a relative turn is sent and
     * mvAngle updated; otherwise its distance is sent. The head is removed only when another entry
     * follows, so the last command is repeated on later replies. With mvAngle 0 and head (30,2),
     * one reply sends "move[0,30,1.1]" and the next sends "move[8,0]". Any exception is printed
     * and ignored.
     */
    private synchronized void doCmdQuene(){
        try{
            if(bp.cmds.isEmpty()) return;
            int ang=bp.cmds.get(0).angle;
            int dis=bp.cmds.get(0).move;
            if(Math.abs(ang-mvAngle)>0){
                doCmd(ang-mvAngle,0,3);
                mvAngle=ang;
            }else{
                doCmd(0,dis,4);
                if(bp.cmds.size()>1) bp.cmds.remove(0);
            }
        }catch (Exception ex){ ex.printStackTrace();}
    }
    /**
     * The angle takes priority. A nonzero ang gives "move[0,ang,1.1]"; otherwise dis gives
     * "move[dis*4,0]", so dis 2 gives "move[8,0]". The forward move becomes a stop when an
     * obstacle is flagged.
     */
    private void doCmd(int ang,int dis,int tag){
        String cmd;
        if(ang!=0){
            cmd="move[0,"+ang+",1.1]";
        }else{
            cmd="move[0,0]";
            if(dis!=0){
                cmd="move["+(dis*4)+",0]";
                if(ChassisUI_obstacleEnable&&dis>0) cmd="move[0,0]";
            }
        }
        bp.sendCommand(cmd);
    }
    /**
     * Mode 2 clears the queue and stops. Mode -2 sends a 180 turn whose sign follows ang, so ang 0
     * gives -180.
     */
    private synchronized void doContinuousRot(int ang,int dis,int mode){
        if(mode==2){
            bp.cmds.clear();
            doCmd(0,0,0);
        }else if(mode==-2){
            doCmd(ang>0?180:-180,0,0);
        }
    }
    /**
     * Mode 1 is a release: it clears the queue, stops, and records the pose. Otherwise the queue
     * is trimmed to its head and the new command appended, so it holds at most the current head
     * and the latest input.
     */
    private synchronized void doJoyStick2(int ang,int dis,int mode){
        if(mode==1){
            bp.cmds.clear();
            doCmd(0,0,0);
            scanKits.appendTrace(spara.pose.x,spara.pose.y,spara.pose.yaw);
        }else{
            if(bp.cmds.isEmpty()){
                bp.cmds.add(new glbKits.cmdLst(ang,dis));
            }else{
                // Removes from the end down to index 1, leaving only index 0.
                for(int i=bp.cmds.size()-1;i>0;i--) bp.cmds.remove(i);
                bp.cmds.add(new glbKits.cmdLst(ang,dis));
            }
            // A nonzero mode also sends at once and sets mvAngle to ang, so the queued entry with
            // that angle then goes straight to its distance when the next move reply arrives.
            if(mode != 0 && bp.controller!=null) {
                mvAngle = ang;
                scanKits.appendTrace(spara.pose.x, spara.pose.y, spara.pose.yaw);
                if (ang != 0) {
                    doCmd(ang, 0,1);
                } else if (dis != 0) {
                    doCmd(0, dis,2);
                }
            }
        }
    }
    /**
     * Time of the last move sent on the timed path; 0 means there is nothing for auxiCmdThd to
     * resend.
     */
    private long mvStamp=0;
    /**
     * A nonzero mode resets the timing state; a positive mode also stops the resend thread and
     * falls through to a stop, while a negative mode returns. A positive dis then sends
     * "move[dis*5,0]" at most once per 300 ms. If the angle changed, it sleeps 300 ms on the
     * calling thread before sending the relative turn.
     */
    private void doJoyStick(int ang,int dis,int mode){
        if(mode!=0){
            mvStamp=0;
            lastAngle=0;
            lastDist=0;
            mvAngle=0;

            if(mode>0) thrRun=false;
            if(mode<0) return ;
        }
        long nowStamp=SystemClock.elapsedRealtime();

        if(dis>0&&mode!=1){
            if((nowStamp-mvStamp)>=300){
                lastDist=dis;
                lastAngle=ang;

                if(bp.controller!=null){
                    String mov="move["+(dis*5)+",0]";
                    mvStamp=nowStamp;
                    bp.sendCommand(mov);
                    Log.i("TXT","cmd======="+mov);

                    if(ang!=mvAngle){
                        String rov="move[0,"+(ang-mvAngle)+"]";
                        mvAngle=ang;

                        SystemClock.sleep(300);
                        mvStamp=SystemClock.elapsedRealtime();
                        bp.sendCommand(rov);
                        Log.i("TXT","cmd======="+rov);
                    }
                }
            }
        }else{
            if(bp.controller!=null){
                bp.sendCommand("move[0,0]");
                mvStamp=nowStamp;
            }
        }
    }
    /**
     * Every 300 ms it skips while nothing has been sent, there is no controller, or the last send
     * was under 320 ms ago. Otherwise it resends the last forward distance and any pending turn,
     * and sends nothing when lastDist is 0.
     */
    private void auxiCmdThd(){
        new Thread(){
            @Override
            public void run() {
                while(thrRun){
                    SystemClock.sleep(300);
                    if(mvStamp==0||bp.controller==null) continue;
                    long nowStamp=SystemClock.elapsedRealtime();
                    if((nowStamp-mvStamp)<320) continue;

                    if(lastDist!=0){
                        String mov="move["+(lastDist*5)+",0]";
                        mvStamp=nowStamp;
                        bp.sendCommand(mov);
                        Log.i("TXT","cmd2======="+mov);

                        if(lastAngle!=mvAngle){
                            String rov="move[0,"+(lastAngle-mvAngle)+"]";
                            mvAngle=lastAngle;

                            SystemClock.sleep(300);
                            mvStamp=SystemClock.elapsedRealtime();
                            bp.sendCommand(rov);
                            Log.i("TXT","cmd2======="+rov);
                        }
                    }
                }
            }
        }.start();
    }
    /**
     * Reloads the map once per second while mappingRun stays true and a controller exists;
     * clearing mappingRun ends the loop after its current sleep.
     */
    private void mappingFreshThd(){
        new Thread(){
            @Override
            public void run() {
                while (mappingRun){
                    SystemClock.sleep(1000);
                    if(bp.controller!=null) baseKits.freshMap(bu,bp);
                }
            }
        }.start();
    }
}
