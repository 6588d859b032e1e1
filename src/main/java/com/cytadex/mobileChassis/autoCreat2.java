/*
 * Runs autonomous map exploration on a background thread. startMapping starts zigzagLoop, which
 * repeatedly asks scanKits whether unexplored area remains, looks around, takes small nudges
 * toward a slight-move heading, then turns to the best exploration direction and drives ahead.
 * Motion goes through rotateAngle and straightMoveDistance. These send text move commands through
 * bp and poll the shared spara fields (pose, laserDist, rotSta, movSta, done) until the move
 * completes, an obstacle appears or a timeout passes. isRunning is the stop flag shared across
 * threads, and stopMapping clears it.
 */
package com.cytadex.mobileChassis;

import android.os.SystemClock;
import android.util.Log;
import android.view.View;

import com.cytadex.mobileChassis.controller.RobotActionController;

import java.util.concurrent.atomic.AtomicBoolean;

public class autoCreat2 {

    /**
     * Limit on x displacement in cruiseStraight, in the same units as pose.
     */
    private static final double MAX_LINE_LENGTH = 20;

    private static final double STRIP_STEP = 0.8;

    /**
     * Forward laser reading below which straight moves and cruiseStraight stop.
     */
    private static final double OBSTACLE_SAFE_DIST = 0.6;

    /**
     * Third field of straight move commands; turns use 0.4 instead.
     */
    private static final double LINE_SPEED = 0.3;

    private RobotActionController controller;
    private scanKits.sharePara spara;
    private baseKits.bsPara bp;
    private scanKits.endCb mCb;


    /**
     * compareAndSet in startMapping lets only one loop start; the polling loops exit once this
     * turns false.
     */
    private final AtomicBoolean isRunning = new AtomicBoolean(false);

    /**
     * Latest mapping thread, kept so a new start can wait for a run that is still stopping.
     */
    private volatile Thread mapThread;
    /**
     * Set while a deferred start waits on the previous thread; stopMapping clears it to cancel
     * that start.
     */
    private volatile boolean startPending = false;


    /**
     * True after stopMapping so zigzagLoop skips its end callback; reset when a new run starts.
     */
    private boolean forceStop = false;


    public autoCreat2(RobotActionController controller, scanKits.sharePara para,
                     baseKits.bsPara bp,scanKits.endCb cb)
    {
        this.controller = controller;
        this.spara=para;
        this.mCb=cb;
        this.bp=bp;
    }


    /**
     * If isRunning is already true, compareAndSet fails and the call does nothing; the deferral
     * below covers a stopped run whose thread is still in cleanup.
     */
    public void startMapping() {
        final Thread prev = mapThread;
        if (prev != null && prev.isAlive() && !isRunning.get()) {
            // The previous run is still winding down; start once it has finished, unless
            // stopMapping comes first.
            startPending = true;
            new Thread(() -> {
                try {
                    // Blocks only this watcher thread, not the caller of startMapping.
                    prev.join();
                } catch (InterruptedException e) {
                    return;
                }
                // Checked after the join so a stopMapping during the wait cancels the start; the
                // recursive call re-evaluates the state from scratch.
                if (startPending) {
                    startPending = false;
                    startMapping();
                }
            }).start();
            return;
        }
        // Cleared before the thread starts so this run's end callback is reported.
        forceStop = false;
        if (isRunning.compareAndSet(false, true)) {
            mapThread = new Thread(this::zigzagLoop, "Mapping-Thread");
            mapThread.start();
            Log.i("TXT","启动");
        }
    }

    /**
     * The loop thread notices isRunning at its next check and does its own cleanup, so it may stay
     * alive briefly afterwards, which startMapping allows for.
     */
    public void stopMapping() {
        forceStop = true;
        startPending = false;
        isRunning.set(false);
        stopMove();
        Log.i("TXT","已停止");
    }

    private double toAngle=0;
    private int mode=1;
    /**
     * Casts one ray from the current pose along toAngle and signals cb(1), but only when mode is
     * 0; exceptions are printed, not rethrown.
     */
    public void funTest(View view){


        try {
            if(mode==0) {
                scanKits.rayTrace(spara.pose.x, spara.pose.y, toAngle,spara.laserDist);
                if(mCb!=null)
                    mCb.cb(1);
            }

        }catch (Exception e){
            e.printStackTrace();
        }
    }


    private int  runBack=0;
    private void zigzagLoop() {
        try {
            startSlam(); // 启动激光扫描

            // lp counts consecutive iterations whose best heading equals the current yaw; lp1
            // counts nudges since the last full move. The local toAngle shadows the field.
            int  ret;
            int lp=0,lp1=0;
            double toAngle=0;
            // 未收到停止指令时一直循环
            while (isRunning.get()) {
                // Manual or paused idles one second per poll without touching the counters, and
                // still exits once isRunning clears.
                if(spara.manual==1||spara.pause==1) {
                    SystemClock.sleep(1000);
                    continue;
                }
                if(!scanKits.hasUnexplored(spara.pose.x,spara.pose.y))//阶段1检测是否完成地图
                    break;

                //阶段2，测量一圈，确定最佳前进方向
                ret=scanKits.lookAround(isRunning,spara,bp,mCb);
                // The grid status is refreshed only when lookAround returns a positive value.
                if(ret>0)scanKits.updateGridSta();

                //阶段4，微调整，确定最佳前进方向
                double slightMov=scanKits.getSlightMov();
                // At most three 0.5 m nudges in a row; lp1 resets after a full move, so the nudges
                // can resume later.
                if(slightMov!=0&&lp1<3){
                    scanKits.rotateAngle(isRunning,spara,bp,slightMov-spara.pose.yaw,0);
                    straightMoveDistance(0.5);
                    lp1++;
                    continue;
                }

                //阶段5，旋转跟随传感器最佳方向
                toAngle=scanKits.bestExpDir(spara.pose.x,spara.pose.y,spara.pose.yaw);
                // Logged in degrees, so pi/2 prints 90. Below, a changed heading resets lp, and a
                // second consecutive exact match with the current yaw ends exploration.
                Log.i("TXT","best============"+toAngle*180.f/Math.PI);

                // 方向连续两次不变则结束
                if(toAngle-spara.pose.yaw!=0)
                    lp=0;
                else if(++lp>=2)
                    break;
                scanKits.rotateAngle(isRunning,spara,bp,toAngle,0);

                // Drives the free distance capped at 2 m; readings of 0.1 or less skip the move.
                // Example: laserDist 3.5 gives a 2 m move, and 0.8 gives 0.8 m.
                float len= (float) spara.laserDist;
                if(len>0.1f)
                {
                    Log.i("TXT","move============"+len);
                    straightMoveDistance(Math.min(len,2.f));
                }
                lp1=0;

            }

            System.out.println("TXT---->建图完成!");

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs on a normal end and on an exception; clearing isRunning lets a later
            // startMapping pass compareAndSet.
            stopMove();
            pauseSlam();
            isRunning.set(false);
            Log.i("TXT","任务结束");
        }
        // Runs after cleanup: cb(0) reports the run's end, finished or failed, so the console's
        // 自动建图 button returns to idle; a run ended by stopMapping reports nothing.
        if(mCb!=null&&!forceStop)
            mCb.cb(0);
    }

    /**
     * Repeats 0.3 m steps, turning around and back around each step when toF is false. It returns
     * true only when the x displacement reaches MAX_LINE_LENGTH, and false on done == -1, an
     * obstacle or a stop.
     */
    private boolean cruiseStraight(boolean toF) throws InterruptedException {
        double x1=spara.pose.x;
        while (isRunning.get()) {

            if(!toF){
                rotateAngle(Math.PI,1);
                SystemClock.sleep(100);
                straightMoveDistance(0.3);
                SystemClock.sleep(100);
                rotateAngle(-Math.PI,1);
            }
            else
               straightMoveDistance(0.3);

            // done is reset to 0 so the next wait does not see this -1.
            if(spara.done==-1) {
                spara.done=0;
                return false;
            }

            if (spara.laserDist < OBSTACLE_SAFE_DIST) {
                stopMove();
                Log.i( "TXT", "检测障碍物，终止直行");
                return false;
            }


            if(Math.abs(spara.pose.x-x1)>=MAX_LINE_LENGTH) {
                Log.i( "TXT", "超过最大距离，终止直行");
                stopMove();
                return true;
            }

            Thread.sleep(300);
        }
        stopMove();
        return false;
    }

    /**
     * Sidesteps by turning +90°, moving and turning back; returns true whether or not the move
     * completed.
     */
    private boolean lateralShift(double distance) {

        rotateAngle(Math.PI / 2,0);
        SystemClock.sleep(100);
        straightMoveDistance(distance);
        SystemClock.sleep(100);
        rotateAngle(-Math.PI / 2,0);
        return true;

    }

    /**
     * Passed negated, so 0.15 becomes the command move[-150,0,0.3].
     */
    private float BACKUP_DIST = 0.15f;
    /**
     * Makes up to three attempts. With under 0.8 ahead it reverses and retries without turning.
     * Otherwise it turns 90° and moves, and on failure turns back and reverses. Returns false
     * after three failures or a stop after the turn.
     */
    private boolean lateralShift2(double distance) {
        final int MAX_RETRY = 3;
        for (int i = 0; i < MAX_RETRY; i++) {
            //1. 停止当前动作
            stopMove();
            SystemClock.sleep(200);
            //2. 检测前方空间
            if (spara.laserDist < 0.8) { // 空间不足
                Log.i( "TXT", "横向旋转空间不足，后退调整");
                straightMoveDistance(-BACKUP_DIST);
                continue; // 重新尝试方向调整
            }

            //3. 执行横向平移（简化版）
            rotateAngle(Math.PI / 2,0);

            if(!isRunning.get()) return false;

            boolean success = straightMoveDistance(distance);
            if (success) {
                rotateAngle(-Math.PI / 2,0); // 恢复方向
                Log.i("TXT", "横向平移完成，偏移" + distance + "m");
                return true;
            }

            // 4. 碰撞后回退恢复
            rotateAngle(-Math.PI / 2,0);
            straightMoveDistance(-BACKUP_DIST); // 后退15cm
        }

        Log.i("TXT", "横向平移多次重试失败，边界阻断");
        return false; // 多次重试失败
    }

    //发送旋转指令并等待完成
    private void rotateAngle(double rad,int mode){

        double now=spara.pose.yaw;
        if(spara.manual==1||spara.pause==1) {
            Log.i("TXT","========"+(spara.manual==1?"manual":"pause"));
            return ;
        }
        // Adds 0.5 away from zero before truncating, which rounds to the nearest degree: pi/2
        // gives 90.5, so 90, and 0.005 rad gives 0.79, so 0, and is skipped.
        double deg=0.5f;
        if(rad<0)
            deg=-0.5f;
        deg+=180.*rad/ (float) Math.PI;

        if(Math.abs((int)deg)<1)
            return;
        String cmd="move[0,"+((int)deg)+",0.4]";
        bp.sendCommand(cmd);
        if(mode==0)
            Log.i("TXT","rot===========> "+cmd);
        long st=SystemClock.elapsedRealtime();
        // Cleared so the loop waits for a completion flag set after this point.
        spara.rotSta=0 ;
        while (isRunning.get()) {
            // Both flags are consumed so later waits start clean.
            if(spara.rotSta==1||spara.done==-1) {
                spara.rotSta=0 ;
                spara.done=0;
                break;
            }
            else if(SystemClock.elapsedRealtime()-st>16000){
                stopMove();
                return;
            }

            SystemClock.sleep(80);
        }

    }


    /**
     * distance is in metres and negative reverses. It polls the pose every 80 ms and returns true
     * only when the straight-line displacement reaches |distance| minus 6 mm. Manual, pause, an
     * obstacle, done == -1, a timeout or a stop all return false.
     */
    private boolean straightMoveDistance(double distance) {
        double initX = spara.pose.x;
        double initY = spara.pose.y;

        if(spara.manual==1||spara.pause==1) {
            Log.i("TXT","========"+(spara.manual==1?"manual":"pause"));
            return false;
        }


        // Metres to millimetres, truncated: 0.5 gives 500. Under 1 mm counts as done.
        int dis=(int)(distance*1000.f);
        if(Math.abs(dis)<1)
            return true;
        String cmd="move["+dis+",0,"+LINE_SPEED+"]";
        bp.sendCommand(cmd);
        Log.i("TXT","mov===========> "+cmd);
        long st=SystemClock.elapsedRealtime();

        // Timeout in ms is the travel time at 0.3 m/s plus 8 s; for 2 m that is 6666 + 8000 =
        // 14666.
        int req=(int)(Math.abs(distance)*1000./0.3f)+8000;
        spara.movSta=0 ;
        boolean res=false;
        while (isRunning.get()) {

            double currX = spara.pose.x;
            double currY = spara.pose.y;
            double dx = initX - currX;
            double dy = initY - currY;
            // 计算直线距离
            double linearDist = Math.sqrt(dx * dx + dy * dy);

            // 误差容忍（如 6mm）
            if (linearDist >= Math.abs(distance)-0.006f) {
                Log.i("TXT","======================reached");
                res=true;
                break;
            }
            else if(spara.laserDist < OBSTACLE_SAFE_DIST||spara.done==-1){
                Log.i("TXT","======================obstacle");
                break;
            }
            else if(SystemClock.elapsedRealtime()-st>req){
                break;
            }

            SystemClock.sleep(80);
        }
        // Runs after every exit from the loop, recording the pose and reporting cb(1).
        scanKits.appendTrace(spara.pose.x,spara.pose.y,spara.pose.yaw);
        scanKits.endCb cb=mCb;
        if(cb!=null)
            cb.cb(1);
        // A movSta of 1 from the chassis is consumed; otherwise the move is cancelled explicitly.
        if(spara.movSta==1) {
            spara.movSta = 0;
        }
        else
            stopMove();
        return res;
    }

    void stopMove(){
        controller.stopMove();
    }

    void startSlam(){

    }

    void pauseSlam(){

    }


}
