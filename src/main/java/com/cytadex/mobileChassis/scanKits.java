/*
 * Keeps a 200 by 200 occupancy grid around the origin and drives the chassis with text move
 * commands to explore it. lookAround turns the robot in place and feeds each laser reading to
 * rayPath, which counts the cells a beam crosses as free and, through setEdge, the cell just past
 * a short reading as an edge. updateGridSta later fixes cells whose counts pass a threshold.
 * bestExpDir and smallAngleExp score candidate headings with evaluateDir against the grid and
 * store chosen headings in fwds. appendTrace records the path, which backMv replays in reverse
 * with rotateAngle and straightMove. All state is static, and the motion loops poll sharePara
 * flags to end their waits.
 */
package com.cytadex.mobileChassis;

import android.os.SystemClock;
import android.util.Log;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class scanKits {

    public static final int mapWH = 200;
    
    /**
     * Serves both as the array size and, in getLogicXY, as the cell width in thousandths of a map
     * unit, so one cell spans 0.2 units and the grid spans about 40.
     */
    private static final int gridWH = 200;
    /**
     * Offset that shifts signed cell numbers -100..99 to array indices 0..199.
     */
    private static final int wh = gridWH/2; //half grid num
    /**
     * Only readings shorter than this make setEdge vote for an edge cell; longer readings only
     * mark free space.
     */
    private static final double maxValidDist = 1.2f;   
    /**
     * Farthest distance evaluateDir samples along a candidate heading.
     */
    private static final double maxLaserDist = 5.0f;       
    /**
     * lookAround files readings below this as near samples.
     */
    private static final double minNearValue = 0.5;
    /**
     * straightMove stops waiting once laserDist falls below this.
     */
    private static final double OBSTACLE_SAFE_DIST=0.6;//obstacle safe distance


    /**
     * Filled by lookAround while it turns and read by getSlightMov; lookAround clears both lists
     * at its start.
     */
    public static ArrayList<nearSta> nears = new ArrayList<nearSta>();
    public static ArrayList<farSta> fars = new ArrayList<farSta>();
    /**
     * Path points appended by appendTrace, then replayed newest first and cleared by backMv.
     */
    public static ArrayList<traceCls> traces = new ArrayList<traceCls>();
    public enum GSta {FREE,EMPTY,EDGE,MARK,};
    /**
     * A null entry in mGrid means unexplored. cnt is a vote: rayPath adds 1 each time a beam
     * passes through the cell, and setEdge subtracts 1 when a short reading ends just before it.
     * updateGridSta turns counts above 5 into fix EMPTY and counts below -2 into fix EDGE; sta
     * keeps the kind the cell was created with.
     */
    public static class Grid{
        int cnt = 0;
        GSta sta = GSta.FREE;
        GSta fix = GSta.FREE;
        public Grid(GSta sta){
            this.sta = sta;
        }
    };
    /**
     * Progress callback; lookAround always passes 1.
     */
    public static interface endCb{
        void cb(int retVal);        
    };
    /**
     * Indexed [x][y] by getLogicXY. Entries stay null until a beam first reaches them, and
     * cleanALlGrid resets all of them to null.
     */
    public static final Grid mGrid[][] = new Grid[gridWH][gridWH];	
    public static class traceCls{
        public double x,y,yaw;
        public traceCls(double x, double y, double yaw){
            this.x = x;
            this.y = y;
            this.yaw = yaw;
        }
    };
    public static class farSta{
        public double yaw,dist;
        public farSta(double dist, double yaw){
            this.yaw = yaw;
            this.dist = dist;
        }
    };
    public static class nearSta{
        public double yaw,dist;
        public nearSta(double dist, double yaw){
            this.yaw = yaw;
            this.dist = dist;
        }
    };	
    /**
     * State the motion loops poll while they wait. rotSta 1 or done -1 ends a wait, and both are
     * then reset. manual or pause 1 blocks new moves. laserDist below OBSTACLE_SAFE_DIST ends a
     * straight move. pose is the current position and yaw.
     */
    public static class sharePara {
        public int rotSta = 0;
        public int movSta = 0;
        public int done = 0;
        public int manual = 0;
        public int pause = 0;
        public double laserDist = 0;

        public static class Pose {	
            public double x,y,yaw;
        }
        public Pose pose = new Pose();
    }
    /**
     * Headings chosen by bestExpDir; the last entry seeds smallAngleExp.
     */
    public static ArrayList<Double> fwds = new ArrayList<Double>();
   
    /**
     * Drives back along traces from the newest point to the oldest, iterating over the copy t so
     * that points appended meanwhile are not followed. The first two loops only log the points and
     * the leg lengths. The replay stops early when bp.backRunning turns false.
     */
    public static void backMv(baseKits.bsPara bp, sharePara spara){
    		int i = 0;
    		ArrayList<traceCls> t = new ArrayList<traceCls>();
    		for(i =0; i < traces.size(); i++){
    			t.add(traces.get(i));
    			Log.i("TXT", i + "======" + traces.get(i).x + " , " +traces.get(i).y);
    		}
    		double lastx = spara.pose.x;
    		double lasty = spara.pose.y;
    		for(i = t.size()-1; i >= 0; i--){
    			traceCls j = t.get(i);
    			double dist = Math.sqrt((j.x-lastx)*(j.x-lastx) + (j.y-lasty)*(j.y-lasty));				
    			lastx = j.x;
    			lasty = j.y;
    			Log.i("TXT",dist + "==" + j.x + "==" + j.y);										
    		}  
    		Log.i("TXT","=======================BACK==================================");
    		for(i =t.size()-1; i >= 0; i--)
    		{	
    			if(!bp.backRunning)
    				break;
    			traceCls tmp = t.get(i);
    			if((Math.abs(spara.pose.x-tmp.x) < 0.002f) && (Math.abs(spara.pose.y-tmp.y) < 0.002f)){
    				continue;
    			}
    			
    			double yaw = 0;
    			double fwd0 = Math.sqrt((spara.pose.x-tmp.x)*(spara.pose.x-tmp.x) + (spara.pose.y-tmp.y)*(spara.pose.y-tmp.y));            				
    			// Faces the stored yaw reversed by pi, wrapped once by 2pi when above pi: a stored
    			// yaw of 1.0 gives 4.14 and then -2.14. The turn does not aim at the point; the
    			// robot then drives fwd0, the straight-line distance to it.
    			yaw = tmp.yaw+Math.PI;
    			if(yaw > Math.PI)
    				yaw-=2*Math.PI;

				Log.i("TXT",yaw*180.0/Math.PI+"="+"("+tmp.x+","+tmp.y+")=="+"("+spara.pose.x+","+spara.pose.y+")"+"="+"fwd: " +(yaw-spara.pose.yaw)*180.0/Math.PI);
    			// rotateAngle rounds the difference to whole degrees and wraps it, so a difference
    			// of 5.5 rad (315 degrees) becomes a -45 degree turn.
    			rotateAngle(spara, bp,yaw - spara.pose.yaw);

	            straightMove(spara, bp, fwd0);
    			SystemClock.sleep(1000);
		}
    		rotateAngle(spara, bp,Math.PI);
			Log.i("TXT","===========================================================");
		// Cleared even when the replay stopped early.
		traces.clear();
    }
    /**
     * Drops a point that lies within 0.3 of the last stored point on both axes, but only once two
     * points exist, so the first two are always kept. With a last point at (1.0, 1.0), (1.2, 1.25)
     * is dropped and (1.2, 1.35) is added.
     */
    public static void appendTrace(double x,double y,double yaw ){
 	   if(scanKits.traces.size()>1){			
 		   if(Math.abs(scanKits.traces.get(scanKits.traces.size()-1).x-x)<0.3f&&Math.abs(scanKits.traces.get(scanKits.traces.size()-1).y-y)<0.3f){
 			   return;
 		   }
 	   }
 	   scanKits.traces.add(new traceCls(x,y,yaw));
 	   Log.i("TXT","append:"+"==== "+x+", "+y+", "+yaw);
    }
    /**
     * Returns the direction opposite the mean far-reading yaw, taken on the circle (atan2 of the
     * summed sines and cosines, so yaws of 3.0 and -3.0 average to pi, not 0): a mean of 2.0
     * gives 5.14. Returns 0 unless both lists hold more than 80 samples. av1 is only logged.
     */
    public static double getSlightMov(){
     double anotherDir = 0;
 	   if((nears.size() > 80)&&(fars.size() > 80)){
 		   double av1 = 0,av2 = 0,sin2 = 0,cos2 = 0;
 		   int i =0;
 			for(i=0; i<nears.size(); i++){
 				av1 += nears.get(i).yaw;
 			}
 			for(i=0; i<fars.size(); i++){
 				sin2 += Math.sin(fars.get(i).yaw);
 				cos2 += Math.cos(fars.get(i).yaw);
 			}
 			av2 = Math.atan2(sin2, cos2);
 			av1 /= nears.size();
 			Log.i("TXT","====="+nears.size()+" : "+av1+" "+"====="+fars.size()+" : "+av2);
 			anotherDir = av2+Math.PI;
 			if(anotherDir > 2*Math.PI)
 				anotherDir -= 2*Math.PI;
  	   }
 	   return anotherDir;
    }
    
    /**
     * Sends one straight move of fwd in thousandths, with 0.3 as the command's third field. It
     * then polls every 80 ms until the robot is within 0.005 of the distance from its start pose,
     * laserDist drops below OBSTACLE_SAFE_DIST, done is -1, the timeout passes or backRunning
     * turns false.
     */
    private static void straightMove(sharePara spara, baseKits.bsPara bp, double fwd){
        double x, y;
        int timeouts;
        long ts = 0;
        
        x = spara.pose.x;
        y = spara.pose.y;
    	
        if((spara.manual == 1) ||(spara.pause == 1)){
            Log.i("TXT","========"+(spara.manual==1?"manual":"pause"));
            return;
        }
        // A distance under one thousandth would truncate to a zero move, so the method returns at
        // once.
        if(Math.abs((fwd*1000))<1){
            return;
        }
        // The timeout in ms is the distance in thousandths divided by 0.3, plus 8000: fwd = 1.5
        // gives 5000 + 8000 = 13000.
        timeouts = (int)(Math.abs(fwd*1000/0.3f)) + 8000;
        //目标点为直线方向下，运行中发现障碍物，其状态应描述为obstacle
        
        spara.movSta = 0;
        bp.sendCommand("move[" + (int)(fwd*1000) + "," + 0 + ",0.3]");

        ts = SystemClock.elapsedRealtime();
        while(bp.backRunning){ 	
            // Complete straight move
            if((Math.sqrt((x-spara.pose.x)*(x-spara.pose.x) + (y-spara.pose.y)*(y-spara.pose.y))>=Math.abs(fwd)-0.005)){ 
            		break;    						
            }
            // Robot stay in front obstacle
            if((spara.laserDist < OBSTACLE_SAFE_DIST)||(spara.done == -1)){
                Log.i("TXT","======================obstacle");
                break;
            }
            //timeout
            if(SystemClock.elapsedRealtime()-ts>timeouts){
                break;
            }
            SystemClock.sleep(80);
        }

    }

    /**
     * Turns by angle radians and waits while backRunning is true; it matches the public overload
     * except for that run flag and the log line.
     */
    private static void rotateAngle(sharePara spara, baseKits.bsPara bp, double angle){
        int rot;
        long ts;    	
        
        if((spara.manual == 1) ||(spara.pause == 1)){
            Log.i("TXT","========"+(spara.manual==1?"manual":"pause"));
            return;
        }
        
        //round to whole degrees
        rot = (int)(angle*180.0f/3.1415927f + (angle<0?-0.5f:0.5f));
        // Wraps the rounded turn into -180..180 so the robot turns the short way: 4.0 rad gives
        // 229.18 + 0.5, which truncates to 229 and then wraps to -131. A single wrap covers inputs
        // within 540 degrees either side.
        if(rot > 180)
            rot -= 360;
        else if(rot < -180)
            rot += 360;

        //Notify to move
        if(Math.abs(rot)<1){
            return;
        }
        bp.sendCommand("move[" + 0 + "," + rot + ",0.4]");
        ts = SystemClock.elapsedRealtime();

        // Cleared here so only a completion flag raised after this point ends the wait.
        spara.rotSta = 0;
        while(bp.backRunning){ 	
            // Both flags are reset on exit so that the next wait starts clean.
            if((spara.rotSta == 1)||(spara.done == -1)){
                spara.rotSta = 0;
                spara.done = 0;
                break;
            }
            // After 32 s without completion the robot is told to stop.
            if(SystemClock.elapsedRealtime()-ts>32000){
                bp.stopMove();
                break;
            }
            SystemClock.sleep(80);
        }    	
    }
    /**
     * A nonzero smallAngleExp result is used, made relative to ang. Otherwise offsets up to pi on
     * both sides are scored in 0.017 rad (about 1 degree) steps; the best heading is stored in fwds
     * and its offset returned. Only a strictly higher score wins, so ties keep the smaller offset, positive
     * first. If nothing scores above 0, the offset is 0.
     */
    public static double bestExpDir(double x, double y, double ang){
    	double small = smallAngleExp(x,y);
		if(small!=0.0f){ fwds.add(small); return (small-ang); }
    	double maxScore = 0, index=0 ,score;
    	for(double deg = 0; deg < Math.PI; deg += 0.017){
    		score = evaluateDir(x, y,ang+deg);
    		if(score > maxScore){
    			maxScore = score;
    			index = deg;
    		}
    		score = evaluateDir(x, y,ang-deg);
    		if(score > maxScore){
    			maxScore = score;
    			index = -deg;
    		}			
    	}
    	// The absolute heading is stored rather than the offset, so the next smallAngleExp
    	// searches around it.
    	fwds.add(ang+index);
    	return index;    	
    }
    /**
     * Searches offsets below pi/3 on either side of the last heading in fwds, with the same
     * scoring and tie rule as bestExpDir, and returns the absolute heading. With fwds empty it
     * returns 0; if no offset scores above 0, it returns the last heading unchanged.
     */
    public static double smallAngleExp(double x, double y){
    	double maxScore = 0, index=0 ,ang=0 ,score;
    	if(fwds.size()>0){
    	 ang = fwds.get(fwds.size()-1);
		for(double deg = 0; deg < Math.PI/3; deg += 0.017){
    		score = evaluateDir(x, y,ang+deg);
    		if(score > maxScore){
    			maxScore = score;
    			index = deg;
    		}
    		score = evaluateDir(x, y,ang-deg);
    		if(score > maxScore){
    			maxScore = score;
    			index = -deg;
    		}			
    	}
    	return ang+index; 
    	}else{
    		return 0;
    	}   	    	
    }
    /**
     * Scores heading a by sampling every 0.1 out to maxLaserDist. A known non-edge cell adds 1
     * when it differs from the cell of the previous known sample, the first unexplored cell adds
     * 20, and an edge returns the score so far minus 20. Leaving the grid ends the walk and keeps
     * the score. Samples in cells A, A, B, null and then an edge give 1 + 1 + 20 - 20 = 2.
     */
    private static double evaluateDir(double x, double y, double a){
        boolean first = false;

        double loop = 0.1, tx,ty;
        double score=0;

        double ang;
        // Yaw is turned into an angle counted counterclockwise from +x, so that cos and sin step
        // along x and y.
        ang = euler2Cartesian(a);
        int pre_gx = 10000;
        int pre_gy = 10000;


        while(loop < maxLaserDist){   
            tx = x + loop*Math.cos(ang);
            ty = y + loop*Math.sin(ang);

            int[] xy = new int[2];
            if(!getLogicXY((float)tx, (float)ty, xy)){
                break;
            }
            Grid g = mGrid[xy[0]][xy[1]];

            if(g == null){
                // Only the first unexplored cell adds 20, so a long unexplored stretch scores no
                // more than a short one.
                if(!first){
                    score +=20; // 增则未探索区
                    first = true;
                }
            }
            else if(g.fix == GSta.EDGE || (g.fix == GSta.FREE && g.sta == GSta.EDGE)){
                return score-20;
            }
            else {
                score +=(xy[0]==pre_gx&&xy[1]==pre_gy)?0:1;
                pre_gx = xy[0];
                pre_gy = xy[1];

            }
            loop += 0.1;	
        }	

        return score;
    }
    
    /**
     * Fixes each cell whose vote passed a threshold and pins its count at 100 or -100. Reversing a
     * fixed cell then takes more than 100 opposite votes before a later call.
     */
    public static void updateGridSta() {
        int i,j;
        for(i =0; i < gridWH; i++){
            for(j =0; j < gridWH; j++){
                if(mGrid[i][j] != null){

                        if(mGrid[i][j].cnt > 5){
                                mGrid[i][j].cnt = 100;
                                mGrid[i][j].fix = GSta.EMPTY;
                        }					
                        else if(mGrid[i][j].cnt < -2){
                        	mGrid[i][j].cnt = -100;
                                mGrid[i][j].fix = GSta.EDGE;
                        }
                }
            }
        }                
    }
    /**
     * Scans the 101 by 101 cell window (about 10 units each way) centred on the point, clipped to
     * the grid, and returns true at the first null cell. A point off the grid returns false.
     */
    public static boolean hasUnexplored(double tx, double ty){
        int[]xy = new int[2];
        if(!getLogicXY((float)tx, (float)ty, xy)){
            return false;
        }
    	for(int i=-50;i<=50;i++){
    	for(int j=-50;j<=50;j++){
    		int gx = xy[0]+i;
    		int gy = xy[1]+j;
    		if(gx < 0 || gx >= gridWH || gy < 0 || gy >= gridWH){
    			continue;
    		}
    		if(mGrid[gx][gy]==null){
    			return true;
    		}
    	}
    	}
        return false;
    }
    /**
     * Makes two passes, each a 180-degree turn in the command format rotateAngle uses. While
     * turning it records each change in laserDist or yaw: rayPath updates the grid, and readings
     * are sorted into nears or fars. A pass ends on rotation complete or done -1 (both reset),
     * manual or pause, a 32 s timeout, or mbSthead turning false. It returns 1.
     */
    public static int lookAround(AtomicBoolean mbSthead, sharePara spara, baseKits.bsPara bp, endCb mCb){
    	int i =0;
        long ts,ts1;
        double lastDis=0;
        // Set far outside any radian yaw, so the first poll always records a sample.
        double lastYaw=110;
        nears.clear();
        fars.clear();
        //twice to confirm
        for(i = 0; i < 2; i++){
            //Notify to move
            bp.sendCommand("move[" + 0 + "," + 180 + ",0.22]");
            ts = SystemClock.elapsedRealtime();
            // A ts1 of 0 makes the first recorded sample of each pass call mCb at once.
            ts1 = 0;
            spara.done = 0;
            spara.rotSta = 0;
            while(mbSthead.get()){
                long tts = SystemClock.elapsedRealtime();
                if(tts-ts>32000){
                    bp.stopMove();
                    break;
                }
                //if any change,record!!!
                double curDis=spara.laserDist;
                double curYaw=spara.pose.yaw;
                double dYaw=Math.abs(curYaw-lastYaw);
                
                // A sample is taken when the distance changes or the yaw moves more than 0.004
                // rad. It enters nears or fars only if the yaw moved more than 0.01, and readings
                // from 0.5 to 0.75 go to neither list.
                if((lastDis != curDis)||(dYaw>0.004f)){
                	 lastDis = curDis;
                     lastYaw = curYaw;                
	                if(lastDis<minNearValue&&dYaw>0.01f){
	                	nears.add(new nearSta(lastDis,lastYaw));
	                } else if((lastDis>0.75)&&dYaw>0.01f){
	                	fars.add(new farSta(lastDis,lastYaw));
	                }
	                rayPath(spara.pose.x, spara.pose.y, spara.pose.yaw, spara.laserDist);
                
	                //notify at most once per second
	                if((tts-ts1)>=1000){
	                    if(mCb != null)
	                        mCb.cb(1);
	                    ts1 = tts;
	                }
                }

                SystemClock.sleep(20);
                if((spara.rotSta == 1)||(spara.done == -1)){
                    spara.rotSta = 0;
                    spara.done = 0;
                    break;
                }
                if((spara.manual == 1) ||(spara.pause == 1)){
                	break;
                }
            }
        }
        
        if(mCb != null)
            mCb.cb(1);
    	return 1;
    }
    /**
     * Runs the same turn and wait as the private overload, but loops while mbSthead is true and
     * logs the command when type is 0.
     */
    public static void rotateAngle(AtomicBoolean mbSthead, sharePara spara, baseKits.bsPara bp, double angle,int type){
    	int rot;
        long ts;
        double yaw = spara.pose.yaw;
        
        if((spara.manual == 1) ||(spara.pause == 1)){
            Log.i("TXT","========"+(spara.manual==1?"manual":"pause"));
            return;
        }
        
        //round to whole degrees
        rot = (int)(angle*180.0f/3.1415927f + (angle<0?-0.5f:0.5f));
        if(rot > 180)
            rot -= 360;
        else if(rot < -180)
            rot += 360;

        //Notify to move
        if(Math.abs(rot)<1){
            return;
        }
        String s="move[" + 0 + "," + rot + ",0.4]";
        bp.sendCommand(s);
        if(type==0)Log.i("TXT","rot===========> "+s);
        ts = SystemClock.elapsedRealtime();

        spara.rotSta = 0;
        while(mbSthead.get()){ 	
            if((spara.rotSta == 1)||(spara.done == -1)){
                spara.rotSta = 0;
                spara.done = 0;
                break;
            }
            if(SystemClock.elapsedRealtime()-ts>32000){
                bp.stopMove();
                break;
            }
            SystemClock.sleep(80);
        } 
    }
    
    /**
     * Returns false as soon as a sample taken every 0.1 along the beam falls off the grid, and
     * true otherwise.
     */
    public static boolean rayTrace(double x, double y, double a, double dis){
        double ang;
        ang = euler2Cartesian(a);
        double loop = 0.1;
        while(loop < dis){		
            double tx = x + loop*Math.cos(ang);
            double ty = y + loop*Math.sin(ang);

            int[] xy = new int[2];
            if(!getLogicXY((float)tx, (float)ty, xy)){
                return false;
            }
            setBdata(xy[0],xy[1], GSta.MARK);
            loop += 0.1;	
        }
        return true;//maxdist	
    }
    /**
     * Samples every 0.1 along the beam, stopping short of dis. A first visit creates the cell as
     * EMPTY with cnt 0, and each later visit adds 1. setEdge then votes on the cell past the end
     * of the beam. If a sample falls off the grid, the method returns false and setEdge is not
     * called.
     */
    public static boolean rayPath(double x, double y, double a, double dis){
        double ang;
        ang = euler2Cartesian(a);
        double loop = 0.1;
        while(loop < dis){
            double tx = x + loop*Math.cos(ang);
            double ty = y + loop*Math.sin(ang);

            int[] xy = new int[2];
            if(!getLogicXY((float)tx, (float)ty, xy)){
                return false;
            }
            if(mGrid[xy[0]][xy[1]] == null){
                mGrid[xy[0]][xy[1]] = new Grid(GSta.EMPTY);
                setBdata(xy[0],xy[1], GSta.EMPTY);
            }
            else{
                mGrid[xy[0]][xy[1]].cnt++;
            }
            loop += 0.1;
        }
        //set edge obstacle with dist
        setEdge(x, y, a,dis);
        
        return true;//maxdist	   	
    }
    
    /**
     * Only readings shorter than maxValidDist count. The cell 0.2 beyond the reading is created as
     * EDGE if it is unexplored, and otherwise its count drops by 1. dis 0.8 votes on the point 1.0
     * along the beam, while dis 2.0 votes on nothing.
     */
    public static void setEdge(double x, double y, double a, double dis){
        double ang;
        ang = euler2Cartesian(a);

        if(dis<maxValidDist){
					double tx = x + (dis+0.2)*Math.cos(ang);
					double ty = y + (dis+0.2)*Math.sin(ang);
	                int[] xy = new int[2];
	                if(!getLogicXY((float)tx, (float)ty, xy)){
	                  return;
	                }
	                if(mGrid[xy[0]][xy[1]] == null){
						mGrid[xy[0]][xy[1]] = new Grid(GSta.EDGE);
						setBdata(xy[0],xy[1], GSta.EDGE);
	                }
	                else{
	                	mGrid[xy[0]][xy[1]].cnt--;
	                }
        }
    }
    /**
     * Marks every cell unexplored and empties fwds, so the next bestExpDir runs a full search;
     * nears, fars and traces are kept.
     */
    public static void cleanALlGrid(){
        for(int i = 0; i <  gridWH; i++){
            for(int j = 0; j < gridWH; j++){
                mGrid[i][j] = null;
            }
        }		
        fwds.clear();
    }
    private static void setBdata(int x, int y, GSta sta){
    }
    /**
     * Takes thousandths and divides by gridWH; Java division truncates toward zero. x = 1.05 gives
     * 1050 / 200 = 5, which is index 105, and any x in (-0.2, 0.2) lands in index 100. xy is
     * written only on success.
     */
    public static boolean getLogicXY(float x, float y, int[] xy){
        int tx = (int)(x*1000) / gridWH;
        int ty = (int)(y*1000) / gridWH;
        if(tx < wh && tx >= -wh && ty < wh && ty >= -wh){
            xy[0] = tx + wh;
            xy[1] = ty + wh;
            return true;
        }
        return false;
    }
    
    /**
     * Inverse of euler2Cartesian: adds 2pi to a negative angle, then returns pi/2 minus it,
     * wrapped into (-pi, pi]. An input of pi gives -pi/2.
     */
    public static double cartesian2euler(double ang){
    	//变换到旋转坐标系
    	double anga = ang;
    	if(anga < 0){
    		anga += 2*Math.PI;
    		Log.i("TXT","===1============"+(anga*180.0/Math.PI));
    	}
    	if(anga >= 0 && anga <= 0.5f*(Math.PI) )
    	{
    		anga = 0.5f*(Math.PI) - anga;
    	}
    	else if(anga >= 1.5f*(Math.PI) )
    	{
    		anga = (Math.PI) - (anga-1.5f*(Math.PI));
    	}
    	else{
    		anga =  -(anga-0.5f*(Math.PI));    		
    		Log.i("TXT","====2==========="+(anga*180.0/Math.PI));
    	}
    	
    	return anga;
    }
    
    /**
     * After one 2pi wrap toward [-pi, pi], returns pi/2 minus the yaw, wrapped into [0, 2pi). Yaw
     * 0 gives pi/2, pi/2 gives 0, pi gives 3pi/2 and -pi/2 gives pi.
     */
    public static double euler2Cartesian(double angb){
    	double ang;
    	if(angb > (Math.PI) ){
            ang = angb - 2*(Math.PI);
        }
        else if(angb < -(Math.PI) ){
            ang = angb + 2*(Math.PI);
        }
        else{
            ang = angb;
        }
        if(ang >= 0 && ang <= 0.5f*(Math.PI) ){
            ang = 0.5f*(Math.PI) - ang;
        }
        else if(ang > 0.5f*(Math.PI) ){
            ang = 2*(Math.PI) - (ang-0.5f*(Math.PI));
        }
        else{
            ang = 0.5f*(Math.PI) - ang;
        }
        return ang;
    }
}
