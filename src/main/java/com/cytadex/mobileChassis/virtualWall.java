/*
 * A drawing view for virtual walls. In mode 0 a finger stroke is drawn in red and stored in cords
 * as consecutive point pairs, one pair per segment. getTrace turns those pairs into a JSON
 * waypoints string, setTrace draws a given point list, and clear discards both the drawing and
 * cords.
 */
package com.cytadex.mobileChassis;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

//虚拟墙
public class virtualWall extends View {
    /**
     * Only mode 0 accepts touches. The AttributeSet constructor leaves it at 0.
     */
    private int mode = 0;
    private Path  	mPath;
    private Paint   	mPaint;
    private float   	mLastX;
    private float   	mLastY;
    /**
     * Flat list of segment endpoints: entries 2k and 2k+1 form one segment, which getTrace relies
     * on.
     */
    public ArrayList<glbKits.point> cords = new ArrayList<glbKits.point>();
	
    public virtualWall(final Context context, int md) {
        super(context);
        mode = md;
        cords.clear();
        init();	
    }

    public virtualWall(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init();	
    }


    private void init() {
        mPaint = new Paint();
        mPaint.setColor(Color.RED);
        mPaint.setStrokeWidth(1.0f);  
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setAntiAlias(true);
        mPaint.setDither(true);
        mPath = new Path();             
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);    
        canvas.drawPath(this.mPath, this.mPaint);        
    }

    @Override
    public boolean onTouchEvent(final MotionEvent event) {
        // Coordinates are truncated to two decimals.
        final float x = (int)(event.getX()*100)/100.0f;
        final float y = (int)(event.getY()*100)/100.0f;
        if(mode == 0){
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Drop the unpaired start point left over from the previous stroke.
                if (cords.size() % 2 == 1) {
                    cords.remove(cords.size() - 1);
                }
                this.mPath.moveTo(x, y);
                this.mLastX = x;
                this.mLastY = y;
                cords.add(new glbKits.point(x,y));
                break;
            case MotionEvent.ACTION_MOVE:
                // A point is taken only after the finger moves more than 15 pixels on either axis
                // from the last point.
                if (Math.abs(mLastX - x) > 15 || Math.abs(mLastY - y) > 15) {
                    this.mPath.lineTo(x, y);

                    this.mLastX = x;
                    this.mLastY = y;
                    // Each accepted point closes the current segment and opens the next, so a
                    // stroke through A, B, C stores A B B C C. The trailing C is removed on the
                    // next touch-down.
                    cords.add(new glbKits.point(x,y));//end
                    cords.add(new glbKits.point(x,y));//start
                    this.invalidate();
                }
                break;
        }        	
        // Returning true in mode 0 keeps the following move events coming to this view; in any
        // other mode the touch is declined.
        return true;
        }
        return false;
      
    }
    
    //绘路径
	public void setTrace(ArrayList<glbKits.point> nodes){
		// Draws each node joined to the next as one connected chain, unlike the pairs in cords,
		// and neither reads nor changes cords.
		for(int i=0; i < nodes.size(); ){
			if(i > nodes.size()-2)break;
			glbKits.point ph = nodes.get(i);
			glbKits.point pt = nodes.get(++i);
			
			mPath.moveTo(ph.x,ph.y);
			mPath.lineTo(pt.x,pt.y);
		}		
		this.invalidate();
	}

	//获取绘制的虚拟墙的点坐标
	public String getTrace(){		

		int i;
		// The result has the form {"waypoints":[{"pose":{"point1":{x,y},"point2":{x,y}}},...]},
		// with coordinates truncated to ints, so 12.75 becomes 12.
		JSONObject waypoints = new JSONObject();
        try {
    		final JSONArray jsonArray = new JSONArray();
        	// Pairs each entry with the one after it, stepping by two.
        	for(i=0; i < cords.size(); ){
        		// A trailing unpaired entry is left out.
        		if(i > cords.size()-2)break;
        		glbKits.point ph = cords.get(i);
        		glbKits.point pt = cords.get(i+1);
        		i += 2;
        		
        		JSONObject obj = new JSONObject(); 
                JSONObject point1 = new JSONObject();
                point1.put("x",(int)(ph.x-0));
                point1.put("y",(int)(ph.y-0));
                JSONObject point2 = new JSONObject();
                point2.put("x", (int)(pt.x-0));
                point2.put("y", (int)(pt.y-0));

                obj.put("point1", point1);
                obj.put("point2", point2); 
                JSONObject childs = new JSONObject(); 
                // 把多项坐标整合
                childs.put("pose", obj);
                
                jsonArray.put(childs);
        	}
            waypoints.put("waypoints", jsonArray);

        } catch (Exception e) {
            // If an exception is thrown before the array is attached, the result is the empty
            // object "{}".
            e.printStackTrace();
        }
       
        // 返回整理的数据
        return waypoints.toString();	
	}
	
	public void clear(){
		// The drawn path and cords are both reset.
		mPath.reset();
		cords.clear();
		invalidate();
	}
}
