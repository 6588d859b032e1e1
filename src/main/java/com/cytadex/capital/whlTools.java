/*
 * Builds and drives a half-circle rotary menu on Android. It has a center button, one sector
 * ("city") view per wheelInfo, and a fan of small slot views per subItem. initMaterial renders
 * every bitmap first: scaling, clipping to pie sectors, stroking arcs and drawing titles.
 * initWheelView then turns those bitmaps into ImageViews placed so their pivots meet at the middle
 * of the layout's right edge, each tagged with a viewLoc that records its collapsed geometry.
 * setTouchEvt splits a gesture into a drag, which shifts the shared rotAngle and re-rotates every
 * view, or a tap, which setZmEvt hit-tests to expand a sector, spin it into place or fire wheelCB.
 * The hisWheel fields (rotAngle, lock, status flags) are the state all of these paths share.
 */
package com.cytadex.capital;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.ArrayList;

/**
 * Static holder for the wheel model classes and the drawing, layout and touch helpers; it keeps no
 * instance state.
 */
public class whlTools { // 转盘组件
	/**
	 * Wheel-wide settings plus the live rotation state read and written by every rotate, hit-test
	 * and clamp method below.
	 */
	public static class hisWheel {
		/**
		 * Angular width in degrees of one subItem slot. It also sets each sector's sweep (slot
		 * count times angle) and the step runThread turns per frame.
		 */
		public int angle = 6; // 角间隔
		/**
		 * initMaterial derives both radii from this: ctrRadius = whlW/2/3 and subRadius = whlW/2.
		 * The hit tests take the wheel center's x to be whlW.
		 */
		public int whlW = 0; // 转盘宽度<背景宽度=高度>
		/**
		 * Only its half is used, as the y of the wheel center in the hit tests.
		 */
		public int whlH = 0;
		/**
		 * When set, it is appended to bsPath and loaded in preference to resId.
		 */
		public String ctrPath = null; // 中心按钮图片路径
		public Bitmap ctrBmp = null; // 中心按钮图片对象
		public int ctrRadius = 0; // 中心按钮圆半径
		public int subRadius = 0; // 大半径
		public int resId = 0;

		/**
		 * Shared normal and pressed ring-slot bitmaps. They are built only when itBmp1 is null, so
		 * a caller may supply its own.
		 */
		public Bitmap itBmp1 = null;
		public Bitmap itBmp2 = null;
		/**
		 * Set by the caller. rotateCtrlImg spins it about its own middle and skips it while it or
		 * ctrBmp is null.
		 */
		public View ctrView = null; // 中心按钮对象
		public float angleStart = 0; // 转盘角度起始[0-360]
		public float angleEnd = 0; // 转盘角度终点 <最大－最小绝对值>
		/**
		 * Current wheel rotation in degrees, added to every view's rotation and every hit-test
		 * angle. Drags, runThread steps and the clamps in freshWheel and setMvEvt all change it.
		 */
		public int rotAngle = 0;
		/**
		 * Sectors in wheel order. The clamping code reads the last entry's angles, so it needs at
		 * least one entry.
		 */
		public ArrayList<wheelInfo> item = new ArrayList<wheelInfo>();
		/**
		 * Filled in by initMaterial. While null, taps still change the layout but no callback or
		 * fade thread runs.
		 */
		public wheelCB mcb = null; // 回调
		/**
		 * True while runThread animates. It makes setZmEvt ignore taps and keeps a second spin
		 * from starting.
		 */
		public boolean lock = false;
		/**
		 * Needed to post work to the UI thread. If it is null, runThread does nothing.
		 */
		public Activity act = null;
		/**
		 * Scales the fixed pixel offsets (60, 45, 40, 24, 17, 15, 55) used when building bitmaps
		 * and laying out expanded views.
		 */
		public float multi = 1; // 屏幕矫正倍数
		public String bsPath = null; // 基本路径
		public RelativeLayout mLay = null;
	}

	/**
	 * One slot button on a sector's outer ring. Its view is placed by initWheelView and re-posed
	 * by the rotate and expand code.
	 */
	public static class subItem {
		public String url = null;
		public String title = null;
		public Bitmap bmp1 = null; // 小按钮正常图片对象
		public Bitmap bmp2 = null; // 点击图片对象
		public View view = null; // 小按钮视图对象
		/**
		 * Follows the parent sector: 1 while the sector is expanded, 0 while collapsed.
		 */
		public int status = 0; // 按钮状态[0-初始状态；1-显示]
		public int resId = 0;
		/**
		 * Slot start in degrees. The hit test treats the slot as covering hisWheel.angle degrees
		 * from here.
		 */
		public float angleStart = 0; // 起始角度[0-360]
	}

	/**
	 * One sector: its own large view plus the slot buttons in item.
	 */
	public static class wheelInfo {
		/**
		 * Drawn onto the sector bitmap by drawCityText.
		 */
		public String capital = "无标题"; // 省会副标题
		public String bmpPath = null; // 图片路径
		public int resId = 0;
		public Bitmap bmp = null; // 图片对象
		public View view = null; // 省会按钮视图
		public int status = 0; // 按钮状态[0-初始状态；1-点击]
		/**
		 * The hit test accepts taps from angleStart to angleEnd once both are shifted by 180 plus
		 * rotAngle.
		 */
		public float angleStart = 0; // 转盘角度起始[0-360]
		public float angleEnd = 0; // 转盘角度终点 <最大－最小绝对值>
		/**
		 * Added to the sector view's rotation and subtracted from 180 for the clip start in
		 * initItemMaterial.
		 */
		public float angleHalf = 0; // 此省省会的占位角度
		public ArrayList<subItem> item = new ArrayList<subItem>();
	}

	/**
	 * Receives tap results. The shown calls pass (null, -1) for the center button, (url, 100) when
	 * a slot press starts and (url, 0) after the wheel collapses.
	 */
	public interface wheelCB {
		void cb(String url, int bstat);
	}

	/**
	 * marginWh (scaled by multi) trims an expanded sector view. angleOfst2 is added to every view
	 * rotation and to the tap angle. factorHgt makes a slot view a quarter as tall as it is wide.
	 */
	static final int marginWh = 45, // 外边宽度增量
			angleOfst2 = 270, // view的预合并小角度偏移度数
			factorHgt = 4;
	/**
	 * Fade step (1 to 5) shared by every drawback2 thread through this one static, so overlapping
	 * fades read each other's step.
	 */
	private static int kAlpha = 0;

	/**
	 * Stored as each ImageView's tag so later layout passes can go back to the collapsed position.
	 */
	public static class viewLoc { // 按钮位置描述
		/**
		 * w, h, x and y keep the collapsed size and margins. cw and ch are the rotation pivot,
		 * rewritten by rqstLay. img is 1 while the pressed bitmap is shown. type holds an imgType
		 * value.
		 */
		public int w = 0, h = 0, // view宽高<原始>
				x = 0, y = 0, // view坐上x/y
				cw = 0, // view旋转 center w
				ch = 0, // view旋转 center h
				img = 0, // 点击图片标记
				type = 0; // view类型
	}

	/**
	 * Values written to viewLoc.type by initWheelView.
	 */
	public static class imgType { // -图片标记
		public static int city = 1;
		public static int dynasty = 2;
	};

	/*
	 * 功能： 初始化转盘各类图片数据 参数： ctx-上下文 hisWhl-转盘对象 cb-点击事件回调 返回： 无
	 */
	public static void initMaterial(Context ctx, hisWheel hisWhl, wheelCB cb) {
		// The radii are set first because initCtrlMaterial and initItemMaterial both read them.
		// For example, whlW 900 gives ctrRadius 150 and subRadius 450.
		try {
			hisWhl.ctrRadius = (hisWhl.whlW / 2) / 3; // 中心按钮半径
			hisWhl.subRadius = (hisWhl.whlW / 2); // 外半径

			// Runs before the sector loop because initItemMaterial draws slot titles onto itBmp1
			// and itBmp2, which are built here.
			initCtrlMaterial(hisWhl, ctx);
			for (int i = 0; i < hisWhl.item.size(); i++) { // 各省图片处理
				initItemMaterial(hisWhl.bsPath, hisWhl.item.get(i), ctx, hisWhl.ctrRadius, hisWhl.subRadius,
						hisWhl.whlW, hisWhl.angle, hisWhl.itBmp1, hisWhl.itBmp2, hisWhl.multi);

			}
			// Assigned last, so an exception earlier in this method leaves mcb unset.
			hisWhl.mcb = cb;

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/*
	 * 功能： 转盘快速移动线程 参数： EndDegree-终点角度 hisWhl-转盘对象 返回： 无
	 */
	private static void runThread(final hisWheel hisWhl, int EndDegree) {
		// The lock check keeps a second spin from stacking on one already running.
		if (hisWhl.act == null || hisWhl.lock == true)
			return;
		// The target is measured against the 270-degree reference that setZmEvt adds to tap
		// angles. Anything within 10 degrees of it is treated as already in place.
		final int finalAngle = EndDegree - angleOfst2;
		if (finalAngle < 10 && finalAngle > -10)
			return;
		// Cleared only when the loop below finishes.
		hisWhl.lock = true;
		new Thread() { // 转盘转动线程
			public void run() {
				if (finalAngle > 0) {

					// With finalAngle 40 and angle 6, i takes 40, 34, 28, 22, 16, 10 and 4, so
					// rotAngle drops by 7 × 6 = 42 degrees over about 210 ms.
					for (int i = finalAngle; i >= 0; i = i - hisWhl.angle) {
						hisWhl.act.runOnUiThread(new Runnable() {
							public void run() {
								hisWhl.rotAngle = hisWhl.rotAngle - hisWhl.angle;
							}
						});
						// rotAngle is stepped on the Activity's UI thread. freshWheel posts the
						// clamp and the view updates there too, since views may only be
						// touched there.
						freshWheel(hisWhl);
						SystemClock.sleep(30);
					}
				} else {
					for (int i = finalAngle; i <= 0; i = i + hisWhl.angle) {
						hisWhl.act.runOnUiThread(new Runnable() {
							public void run() {
								hisWhl.rotAngle = hisWhl.rotAngle + hisWhl.angle;
							}
						});
						freshWheel(hisWhl);
						SystemClock.sleep(30);
					}
				}
				// Reset on this worker thread after the last step has been posted.
				hisWhl.lock = false;
			}
		}.start();
	}

	/*
	 * 功能： 转盘转动对转盘各类按钮刷新处理 参数： hisWhl-图片对象 返回： 无
	 */
	private static void freshWheel(final hisWheel hisWhl) {

		// Runs after each animation step. It clamps rotAngle to the range the last sector allows
		// and then re-rotates every view with no extra offset.
		hisWhl.act.runOnUiThread(new Runnable() {
			public void run() {
				try {
					// Reads the last sector, so an empty item list throws here; the catch below
					// prints that.
					float startA = (hisWhl.item.get(hisWhl.item.size() - 1).angleStart);
					int entA = (int) (hisWhl.item.get(hisWhl.item.size() - 1).angleEnd);
					// rotAngle stays as it is while the last sector's end, shifted by rotAngle, is
					// still at or past 180. In that case only positive values are pulled back to
					// 0.
					if (!(hisWhl.rotAngle < -hisWhl.item.get(hisWhl.item.size() - 1).angleStart)
							&& ((hisWhl.rotAngle + entA) >= 180)) {
						if (hisWhl.rotAngle >= 0) {
							hisWhl.rotAngle = 0;
						}
					} else {
						hisWhl.rotAngle = -(int) (hisWhl.item.get(hisWhl.item.size() - 1).angleStart);
						// Otherwise the wheel is pinned so the last sector ends exactly at 180.
						// For example, angleEnd 300 gives rotAngle -120.
						hisWhl.rotAngle = -(entA) + 180;
					}
					// Offset 0 here because the whole rotation is already in rotAngle.
					rotateCtrlImg(hisWhl, 0);
					rotateCityImg(hisWhl, 0);
					rotateDynastyImg(hisWhl, 0);

				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
		});
	}

	/*
	 * 功能：各省图片绘制处理 参数：whl-每省wheelInfo inRadius-内地圈半径 midRadius-中地圈半径 outRadius-转盘整体半径
	 * 返回：无
	 */
	private static void initItemMaterial(String bsPATH, wheelInfo whl, Context ctx, int inRadius, int midRadius,
			int outRadius, int angle, Bitmap itBmp, Bitmap itBmp2, float multi) {
		// Loads the sector image, clips it to a ring sector, writes the capital on it, then
		// renders each slot title onto copies of the shared ring bitmaps.
		Bitmap bmp = null;

		// 省会名称绘制
		if (whl.bmpPath != null) {
			// A file path wins over a resource id. If neither yields a bitmap, the sector gets no
			// image and initWheelView adds no sector view for it.
			whl.bmp = whlUtils.getBitmap(bsPATH + whl.bmpPath);
		} else if (whl.resId != 0) {
			whl.bmp = drawableToBmp(ctx, whl.resId);
		}
		if (whl.bmp != null) {
			bmp = whl.bmp;

			// Scaled to a square twice midRadius across, so the bitmap center becomes the sector's
			// center.
			bmp = whlUtils.getScaleBmp(bmp, midRadius * 2, midRadius * 2); // 根据地圈大小确定背景图大小
			int centerW = bmp.getWidth() / 2;
			int centerH = bmp.getHeight() / 2;

			// The sweep is slot count times angle plus 0.8 degrees. Five slots of 6 degrees give
			// 30.8. Starting at 180 - angleHalf places the sector around the left-pointing axis.
			whl.bmp = clipBmp2Sector(bmp, centerW, centerH, midRadius, (inRadius / 2) + 55 * multi, 180 - whl.angleHalf,
					whl.item.size() * angle + 0.8f, 0xff404080);

			// The text-size radius is two thirds of midRadius.
			whl.bmp = drawCityText(whl.bmp, whl.capital, midRadius * 2.0f / 3.0f, 0,
					whl.item.size() * angle, Color.WHITE);

		}
		String name = null;

		// 各省首都名称绘制
		for (int i = 0; i < whl.item.size(); i++) {
			// A slot with no title uses the unmodified ring bitmap for both normal and pressed
			// states.
			if (whl.item.get(i).title == null) {
				whl.item.get(i).bmp1 = itBmp;
				whl.item.get(i).bmp2 = itBmp;
			} else {
				name = whl.item.get(i).title;
				// Titles go onto copies of itBmp1 (normal) and itBmp2 (pressed), so each titled
				// slot gets its own pair.
				whl.item.get(i).bmp1 = drawDynastyText(itBmp, name, (float) ((outRadius + midRadius) / 2.0),
						(float) (angle), Color.BLACK);
				whl.item.get(i).bmp2 = drawDynastyText(itBmp2, whl.item.get(i).title,
						(float) ((outRadius + midRadius) / 2.0), (float) (angle), Color.BLACK);
			}
		}
	}

	/*
	 * 功能： 转盘view旋转 参数： vw-view对象 mode-版本标识[1-属性；2-动画] deg-起始角度 nDeg-终点角度 返回： 无
	 */
	public static void rotateView(View vw, int mode, float deg, float nDeg) {
		// Mode 1 animates the view's rotation property for one second. Any other mode runs a
		// RotateAnimation.
		if (mode == 1) {
			// 属性动画方式
			ObjectAnimator anim1 = ObjectAnimator.ofFloat(vw, "rotation", deg, nDeg);
			anim1.setDuration(1000);
			anim1.start();
		} else { // 动画方式
			// The pivot is the view's bottom-right corner (1.0, 1.0 relative to self).
			// setFillAfter keeps the end pose after the animation ends.
			RotateAnimation animation = new RotateAnimation(deg, nDeg, RotateAnimation.RELATIVE_TO_SELF,
					1.0f, RotateAnimation.RELATIVE_TO_SELF, 1.0f);
			animation.setDuration(1000);
			animation.setFillAfter(true);

			vw.startAnimation(animation);

		}
	}

	/*
	 * 功能：初始化转盘中心按钮 参数：hisWhl-转盘对象 ctx-上下文 返回：无
	 */
	private static void initCtrlMaterial(hisWheel hisWhl, Context ctx) {
		Bitmap bmp = null, bmp2 = null, bg = null;

		// Same precedence as the sector images: a path under bsPath, then a resource id.
		if (hisWhl.ctrPath != null) { // 中心文件
			hisWhl.ctrBmp = whlUtils.getBitmap(hisWhl.bsPath + hisWhl.ctrPath);
		} else if (hisWhl.resId != 0) {
			hisWhl.ctrBmp = drawableToBmp(ctx, hisWhl.resId);
		}
		if (hisWhl.ctrBmp != null) {
			// Scaled to the center circle's diameter. The clip below is a full 360-degree pie with
			// inner radius 0, which skips the inner fill and leaves a round button.
			bmp = whlUtils.getScaleBmp(hisWhl.ctrBmp, hisWhl.ctrRadius * 2, hisWhl.ctrRadius * 2); // 根据地圈大小确定背景图大小
			hisWhl.ctrBmp = clipBmp2Sector(bmp, bmp.getWidth() / 2, bmp.getHeight() / 2, hisWhl.ctrRadius, 0, -1, 360,
					Color.WHITE);
		}

		// 环图片
		if (hisWhl.itBmp1 == null) {
			// 背景绘制
			bmp = GradientDrawable2bmp(genShape("#d3945a" + "ff", "#e0b389" + "ff"), hisWhl.whlW, hisWhl.whlW / 4);
			// The gradient strip is whlW wide and whlW/4 tall. Its bottom-right corner is the pie
			// center, so radius whlW reaches the left edge. Sweeping angle + 0.3 degrees from 180
			// cuts one slot. The inner part out to whlW - 60*multi is filled solid.
			bmp = clipBmp2Sector(bmp, bmp.getWidth(), bmp.getHeight(), hisWhl.whlW,
					hisWhl.whlW - (60 * hisWhl.multi), 180, (hisWhl.angle + 0.3f), 0xffd3945a);
			// Strokes a 15 px arc 24*multi inside the outer radius across the slot.
			bmp = drawArc(bmp, bmp.getWidth(), bmp.getHeight(), hisWhl.whlW - (24 * hisWhl.multi), 180,
					(hisWhl.angle + 1f), "#ffffff", 15);

			// genShape(null, null) uses its default colors. This layer gets a solid white fill
			// inside subRadius + 15*multi, out to whlW - 40*multi.
			bg = GradientDrawable2bmp(genShape(null, null), hisWhl.whlW, hisWhl.whlW / 4);
			bg = clipBmp2Sector(bg, bg.getWidth(), bg.getHeight(), hisWhl.whlW - 40 * hisWhl.multi,
					hisWhl.subRadius + (15 * hisWhl.multi), 180, hisWhl.angle + 0.1f, 0xffffffff);
			// A null color makes drawArc use its default stroke color. The 4 px arc sits just
			// outside the white fill.
			bmp2 = drawArc(bg, bg.getWidth(), bg.getHeight(), hisWhl.subRadius + (17 * hisWhl.multi), 180, hisWhl.angle,
					null, 4);

			// The ring layer goes under the white layer, giving the normal slot image.
			hisWhl.itBmp1 = mergeBmp(bmp, bmp2);

			// 点击后效果
			hisWhl.itBmp2 = clipBmp2Sector(bmp, bmp.getWidth(), bmp.getHeight(), hisWhl.whlW,
					hisWhl.whlW - (45 * hisWhl.multi), 180, hisWhl.angle, 0xffffffff);
			// The pressed image re-clips the ring layer with a wider band (inner radius whlW -
			// 45*multi, white fill) and adds the same thin arc.
			hisWhl.itBmp2 = drawArc(hisWhl.itBmp2, hisWhl.itBmp2.getWidth(), hisWhl.itBmp2.getHeight(),
					hisWhl.subRadius + (17 * hisWhl.multi), 180, hisWhl.angle, null, 4);
		}
	}

	/*
	 * 功能：截取位图指定扇形位置 参数：bmp-位图对象 sectorX-扇形圆心x sectorY-扇形圆心y sectorW-扇形半径 sectorH-内圈半径<大于10时内圈填色>
	 * startA-起始角度<0-360> sweepA-扫过角度<0-360> colr－内圈色彩 返回：图片对象/null
	 */
	private static Bitmap clipBmp2Sector(Bitmap bmp, float sectorX, float sectorY, float sectorW, float sectorH,
			float startA, float sweepA, int colr) {
		// Copies only the pixels inside the pie sector into a new bitmap of the same size. With an
		// inner radius over 10, it also paints the inner disc with colr, leaving a ring sector.
		// Any exception returns null.
		Bitmap result = null;

		try {
			result = Bitmap.createBitmap(bmp.getWidth(), bmp.getHeight(), bmp.getConfig());

			Canvas canvas = new Canvas(result);
			Paint mPaint = new Paint();
			mPaint.setAntiAlias(true);
			mPaint.setFilterBitmap(true);
			// For a ring sector the outer radius shrinks by 5 px. For example, 800 becomes 795.
			if (sectorH > 10) {
				sectorW = sectorW - 5;
			}
			Path path = new Path();

			// arcTo with forceMoveTo starts a new contour at the arc's start. The lineTo back to
			// the center and the close then make the pie wedge.
			path.moveTo(sectorX, sectorY);
			path.arcTo(new RectF(sectorX - sectorW, sectorY - sectorW, sectorX + sectorW, sectorY + sectorW), startA, // 起始角度
					sweepA, true);
			path.lineTo(sectorX, sectorY);
			path.close();
			canvas.clipPath(path);
			canvas.drawBitmap(bmp, 0, 0, mPaint);
			// Painted after clipping so the inner fill covers the image, using the same start and
			// sweep.
			if (sectorH > 10) {
				result = cropSector(result, sectorX, sectorY, sectorH, startA, sweepA, colr);
			}

		} catch (Exception e) {
			e.printStackTrace();
			result = null;
		}
		return result;
	}

	private static Bitmap drawableToBmp(Context ctx, int resId) {
		Bitmap result = null;
		try {
			BitmapDrawable bmpDraw = (BitmapDrawable) ctx.getResources().getDrawable(resId);
			result = bmpDraw.getBitmap();
		} catch (Exception e) {
			result = null;
			e.printStackTrace();
		}

		return result;
	}

	/*
	 * 功能： 对图片指定半径处进行划分截取掉 参数： bmp-图片对象 c_x-指定半径处做为截取的起始位置点x c_y-指定半径处做为截取的起始位置点y
	 * r-指定半径 startA-起始角度<0-360> sweepA-扫过角度<0-360> 图片对象/null
	 */
	private static Bitmap cropSector(Bitmap bmp, float c_x, float c_y, float r, float startA, float sweepA, int colr) {
		Bitmap result = null;

		try {

			// Draws the source unchanged, then paints a filled pie of radius r in colr over it
			// (useCenter true).
			result = Bitmap.createBitmap(bmp.getWidth(), bmp.getHeight(), bmp.getConfig());

			Canvas canvas = new Canvas(result);
			Paint mPaint = new Paint();
			mPaint.setAntiAlias(true);
			mPaint.setFilterBitmap(true);
			canvas.drawBitmap(bmp, 0, 0, mPaint);
			mPaint.setColor(colr);
			// Canvas angles run clockwise from the positive x axis, so 180 points left.
			canvas.drawArc(new RectF(c_x - r, c_y - r, c_x + r, c_y + r), startA, sweepA, true, mPaint);
		} catch (Exception e) {
			e.printStackTrace();
			result = null;
		}
		return result;
	}

	/*
	 * 功能：生成背景图 参数：bClr－起始色彩； eClr-终止色彩 返回：
	 */
	private static GradientDrawable genShape(String bClr, String eClr) {
		// Builds a bottom-to-top linear gradient rectangle. Either color may be null to keep its
		// default, and a missing '#' is added.
		GradientDrawable result = null;
		Integer alpha = 0;
		String beginClr = "#e09850ff", endClr = "#f0b850ff";
		try {
			if (bClr != null) {
				beginClr = bClr;
			}
			if (eClr != null) {
				endClr = eClr;
			}
			// The '#' is added before the length checks, so "d3945aff" and "#d3945aff" are handled
			// the same way.
			if (beginClr.startsWith("#") == false) {
				beginClr = "#" + beginClr;
			}
			if (endClr.startsWith("#") == false) {
				endClr = "#" + endClr;
			}
			// Anything past seven characters is cut off before Color.parseColor, so "#d3945aff" is
			// parsed as "#d3945a". The drawable's alpha is set to 255 further down.
			if (beginClr.length() > 7) {
				String bAlphaStr = beginClr.substring(7);
				if (bAlphaStr != null && bAlphaStr.length() == 2) {
					alpha = Integer.parseInt(bAlphaStr, 16);
				}
				beginClr = beginClr.substring(0, 7);

			}
			if (endClr.length() > 7) {
				String eAlphaStr = endClr.substring(7);
				if (eAlphaStr != null && eAlphaStr.length() == 2) {
					alpha = Integer.parseInt(eAlphaStr, 16);
				}
				endClr = endClr.substring(0, 7);
			}
			// An unparseable color throws, and the catch returns null.
			int[] colors = { Color.parseColor(beginClr), Color.parseColor(endClr) };
			result = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, colors);
			result.setShape(GradientDrawable.RECTANGLE);

			result.setCornerRadius(0);
			result.setAlpha(255);

		} catch (Exception e) {
			e.printStackTrace();
			result = null;
		}

		return result;
	}

	/*
	 * 功能：生成背景图 参数：w, h－背景图宽高
	 * 返回：
	 */
	private static Bitmap GradientDrawable2bmp(GradientDrawable drawable2, int w, int h) {
		Bitmap result = null;
		// Renders the drawable across the whole new ARGB_8888 bitmap of w by h.
		result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(result);
		drawable2.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
		drawable2.draw(canvas);

		return result;
	}

	/*
	 * 功能：绘制圆弧 参数：bmp－背景图
	 * 返回：
	 */
	private static Bitmap drawArc(Bitmap bmp, float c_x, float c_y, float r, float startA, float sweepA, String crl,
			int strokeWt) {
		Bitmap result = null;
		Paint mPaint = null;
		Canvas canvas = null;
		try {
			// Copies bmp and strokes an open arc (no center wedge) of radius r, strokeWt wide,
			// around (c_x, c_y). Any failure returns null.
			result = Bitmap.createBitmap(bmp.getWidth(), bmp.getHeight(), bmp.getConfig());
			canvas = new Canvas(result);
			mPaint = new Paint();
			mPaint.setAntiAlias(true);
			mPaint.setFilterBitmap(true);

			mPaint.setStrokeWidth(strokeWt);;
			mPaint.setStyle(Paint.Style.STROKE);
			canvas.drawBitmap(bmp, 0, 0, mPaint);
			// A null color falls back to the fixed ARGB value below.
			if (crl != null) {
				mPaint.setColor(Color.parseColor(crl));
			} else
				mPaint.setColor(0xff945a20);
			canvas.drawArc(new RectF(c_x - r, c_y - r, c_x + r, c_y + r), startA, sweepA, false, mPaint);

		} catch (Exception e) {
			e.printStackTrace();
			result = null;
		}
		return result;
	}

	/*
	 * 功能：图片合并 参数：bmp1－底层图片； bmp2－顶层图片 返回：合并后的图片
	 */
	private static Bitmap mergeBmp(Bitmap bmp1, Bitmap bmp2) {
		Bitmap result = null;
		try {
			// The result takes bmp1's size, and bmp2 is drawn from the same top-left corner. Any
			// part of bmp2 beyond bmp1's bounds is dropped.
			Bitmap bmResult = Bitmap.createBitmap(bmp1.getWidth(), bmp1.getHeight(), Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(bmResult);
			canvas.drawBitmap(bmp1, 0, 0, null);
			canvas.drawBitmap(bmp2, 0, 0, null);
			result = bmResult;
		} catch (Exception e) {
			e.printStackTrace();
			result = null;
		}

		return result;

	}

	/*
	 * 功能：省会名称绘制 参数：bmp－图片对象 text-标题 返回：
	 */
	private static Bitmap drawCityText(Bitmap bmp, String text, float radious, float startA, float sweepA, int colr) {
		Bitmap result = null;
		Rect rect = null;
		int tWidth = 0;
		float angel;
		try {
			// Empty or null text returns the input bitmap itself rather than a copy.
			if (text == null || text.length() <= 0) {
				return bmp;
			}

			result = Bitmap.createBitmap(bmp.getWidth(), bmp.getHeight(), Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(result);
			Paint mPaint = new Paint();
			mPaint.setColor(colr);
			// Text size scales with the given radius: radius 250 gives 32. With midRadius 400, the
			// caller passes 266.7, giving about 34.1.
			mPaint.setTextSize((float) (radious * 32.0 / 250.0));
			mPaint.setAntiAlias(true);
			mPaint.setTextAlign(Paint.Align.CENTER);
			mPaint.setFilterBitmap(true);

			canvas.drawBitmap(bmp, 0, 0, mPaint);
			angel = (0.01745277f) * ((startA + sweepA) / 2);
			float cos = (float) Math.cos(angel);
			float sin = (float) Math.sin(angel);
			rect = new Rect();
			mPaint.getTextBounds(text, 0, text.length(), rect);
			tWidth = rect.height();
			float ofst = mPaint.measureText(text);

			// With center alignment, the baseline's center lands one text width left of the
			// quarter-width point, at half height.
			canvas.drawText(text, (bmp.getWidth() / 4 ) - ofst, bmp.getHeight() / 2, mPaint);

		} catch (Exception e) {
			e.printStackTrace();
			result = bmp;
		}
		return result;

	}

	/*
	 * 功能：按钮文字绘制 参数：bmp－图片对象 text-标题 返回：
	 */
	private static Bitmap drawDynastyText(Bitmap bmp, String text, float radious, float ctrlAngle, int colr) {
		Bitmap result = null;
		float tWidth = 0;
		float angel;
		try {
			// As in drawCityText, a missing title returns the shared input bitmap.
			if (text == null || text.length() <= 0) {
				return bmp;
			}
			angel = (0.01745277f) * ctrlAngle;
			float sin = (float) Math.sin(angel);
			int width = bmp.getWidth();
			int margin=bmp.getWidth()/4;
			result = Bitmap.createBitmap(bmp.getWidth(), bmp.getHeight(), Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(result);
			Paint mPaint = new Paint();
			mPaint.setColor(colr);
			// Integer arithmetic: width 800 gives size 32, and width 799 gives 31.
			mPaint.setTextSize(width * 32 / 800);
			mPaint.setAntiAlias(true);
			mPaint.setTextAlign(Paint.Align.CENTER);
			mPaint.setFilterBitmap(true);

			canvas.drawBitmap(bmp, 0, 0, mPaint);
			// Font spacing is both the line step between characters and the sideways offset.
			tWidth = mPaint.getFontSpacing();
			canvas.save();
			// The canvas is moved down one eighth of the width, then turned by half the slot angle
			// plus 1.8 minus 90 degrees. With angle 6 that is -85.2 degrees.
			canvas.translate(0, (margin) / 2);
			canvas.rotate(ctrlAngle / 2 + 1.8f - 90);
			// 逐字竖排绘制
			for (int i = 0; i < text.length(); i++) {
				// One character per step along the rotated y axis, starting four spacings out and
				// shifted 1.5 spacings across, so the title reads as a single column.
				canvas.drawText(text.substring(i, i + 1), -tWidth * 3 / 2, (i + 4) * tWidth, mPaint);

			}
			canvas.restore();

		} catch (Exception e) {
			e.printStackTrace();
			result = bmp;
		}
		return result;

	}

	/*
	 * 功能：根据model类型布局 参数；mdoel－类型 0-展开 1-收缩; rotateMode 0-首都; 1-省会; rw－view位置对象
	 * 返回：
	 */
	private static void rqstLay(View rw, int mode, int rotateMode, float multi) {// 展开,旋转方式[0-1,1-0]
		try {
			// A null view is ignored. Missing layout params or a missing viewLoc tag throw and are
			// caught below.
			if (rw == null)
				return;
			viewLoc lc = null;
			RelativeLayout.LayoutParams parms = null;
			parms = (RelativeLayout.LayoutParams) rw.getLayoutParams();
			lc = (viewLoc) rw.getTag();

			if (rotateMode == 1) { // dynasty
				if (mode == 0) { // extend
					// Grows a slot view by a quarter and shifts it up and left by the same amount,
					// so its bottom-right corner stays put. With w 200, h 50: left x-50 and width
					// 250 end at x+200; top y-12 and height 62 end at y+50.
					parms.leftMargin = lc.x - lc.w / 4;
					parms.topMargin = lc.y - lc.h / 4;
					parms.height = lc.h + lc.h / 4;
					parms.width = lc.w + lc.w / 4;
					// The slot pivot is the full width and height, which is the bottom-right
					// corner resting on the wheel center.
					lc.ch = parms.height;
					lc.cw = parms.width;
				} else { // drawback
					parms.height = lc.h;
					parms.width = lc.w;
					parms.leftMargin = lc.x;
					parms.topMargin = lc.y;
					lc.ch = parms.height;
					lc.cw = parms.width;
				}
			} else { // city
				if (mode == 0) {
					// The expanded sector view grows by half, minus twice marginWh*multi, while
					// its center stays fixed. With w 400 and multi 1: width 510, left x-55, center
					// x+200.
					parms.leftMargin = lc.x - lc.w / 4 + (int) (marginWh * multi);
					parms.topMargin = lc.y - lc.h / 4 + (int) (marginWh * multi);
					parms.height = lc.h + lc.h / 2 - (int) (marginWh * 2 * multi);
					parms.width = lc.w + lc.w / 2 - (int) (marginWh * 2 * multi);
					// The negative right margin is always half the current width in both branches.
					// The sector pivot is the view's middle.
					parms.rightMargin = -parms.width / 2;
					lc.ch = parms.height / 2;
					lc.cw = parms.width / 2;
				} else {
					parms.height = lc.h;
					parms.width = lc.w;
					parms.leftMargin = lc.x;
					parms.topMargin = lc.y;
					parms.rightMargin = -lc.w / 2;
					lc.ch = parms.height / 2;
					lc.cw = parms.width / 2;
				}

			}

			rw.requestLayout();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/*
	 * 功能：恢复按钮图片颜色(异步模式) 参数 返回：
	 */
	private static void drawback2(final View btnView, Context ctx, final hisWheel hisWhl, final String url) {
		// Gives press feedback on a background thread. With a view, the slot fades from 0.6 to 1.0
		// in five steps of 200 ms. Without one, it waits 50 ms. Either way the UI thread then
		// collapses the wheel and reports (url, 0).
		new Thread() {
			public void run() {
				// The null-view path is used when an earlier pressed slot is released by a tap
				// elsewhere.
				if (btnView == null) {
					SystemClock.sleep(50);
				} else {
					// Called on this background thread, not the UI thread.
					hisWhl.mcb.cb(url, 100);
					// kAlpha goes 1 to 5, so the posted alpha is 0.6, 0.7, 0.8, 0.9 and 1.0.
					for (int i = 0; i < 5; i++) {
						SystemClock.sleep(200);
						kAlpha = i+1; // 渐近变化标记
						hisWhl.act.runOnUiThread(new Runnable() {
							public void run() {
								btnView.setAlpha(0.5f+(kAlpha*0.1f));
							}
						});

					}
				}

				// Collapsing every sector and firing the final callback happen together on the UI
				// thread.
				hisWhl.act.runOnUiThread(new Runnable() {
					public void run() {
						drawback(hisWhl);
						if (btnView != null) {
							btnView.setAlpha(1f);
						}
						hisWhl.mcb.cb(url, 0);
					}
				});
			}
		}.start();
	}

	/*
	 * 功能：按钮布局整合封装函数 参数：hisWhl－图片对象 返回：
	 */
	private static void drawExtend(hisWheel hisWhl) {
		// Expands every sector not already expanded, along with its slots, and puts the normal
		// image back on any slot still showing the pressed one.
		try {
			viewLoc lc = null;
			wheelInfo whl = null;
			subItem item = null;
			int preHoldState = 0;
			for (int i = 0; i < hisWhl.item.size(); i++) {
				whl = hisWhl.item.get(i);
				preHoldState = whl.status;
				// Slot layout follows the sector's earlier status, so an already expanded sector
				// leaves its slots alone.
				if (whl.status != 1) {
					// 首都按钮处理
					whl.status = 1;

					rqstLay(whl.view, 0, 0, hisWhl.multi);
					lc = (viewLoc) whl.view.getTag();
					whl.view.setPivotX(lc.cw);
					whl.view.setPivotY(lc.ch);
					whl.view.setRotation(((whl.angleStart + angleOfst2 + hisWhl.rotAngle + whl.angleHalf) % 360));

				}
				// 省会处理
				for (int k = 0; k < whl.item.size(); k++) {
					lc = (viewLoc) whl.item.get(k).view.getTag();
					// preHoldState holds the sector status from before this pass.
					if (preHoldState != 1) {
						whl.item.get(k).status = 1;

						rqstLay(whl.item.get(k).view, 0, 1, hisWhl.multi);
						whl.item.get(k).view.setPivotX(lc.cw);
						whl.item.get(k).view.setPivotY(lc.ch);
						whl.item.get(k).view
								.setRotation((whl.item.get(k).angleStart + angleOfst2 + hisWhl.rotAngle) % 360);

					}
					// The image is restored even when the slot's layout is left unchanged.
					if (lc.img == 1) { // img colr recover
						lc.img = 0;
						((ImageView) (whl.item.get(k).view)).setImageBitmap(whl.item.get(k).bmp1);// 背景色
					}
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/*
	 * 功能：收缩处理，图片位置恢复 参数：hisWhl－图片对象 返回：
	 */
	private static void drawback(hisWheel hisWhl) {
		// The reverse of drawExtend: collapses every expanded sector and its slots back to their
		// viewLoc positions at the current rotAngle.
		try {
			viewLoc lc = null;
			wheelInfo whl = null;
			subItem item = null;
			int preHoldState = 0;
			for (int i = 0; i < hisWhl.item.size(); i++) {
				whl = hisWhl.item.get(i);
				preHoldState = whl.status;
				// Sectors already collapsed keep their layout; only their pressed slot images are
				// restored.
				if (whl.status != 0) {
					// 首都按钮处理
					whl.status = 0;

					rqstLay(whl.view, 1, 0, hisWhl.multi);
					lc = (viewLoc) whl.view.getTag();
					whl.view.setPivotX(lc.cw);
					whl.view.setPivotY(lc.ch);
					whl.view.setRotation(((whl.angleStart + angleOfst2 + hisWhl.rotAngle + whl.angleHalf) % 360));

				}
				for (int k = 0; k < whl.item.size(); k++) {
					// 省会处理
					lc = (viewLoc) whl.item.get(k).view.getTag();
					// The same earlier-status rule as in drawExtend decides whether slots are laid
					// out again.
					if (preHoldState != 0) {
						whl.item.get(k).status = 0;

						rqstLay(whl.item.get(k).view, 1, 1, hisWhl.multi);
						whl.item.get(k).view.setPivotX(lc.cw);
						whl.item.get(k).view.setPivotY(lc.ch);
						whl.item.get(k).view
								.setRotation((whl.item.get(k).angleStart + angleOfst2 + hisWhl.rotAngle) % 360);

					}
					if (lc.img == 1) { // img colr recover
						lc.img = 0;
						((ImageView) (whl.item.get(k).view)).setImageBitmap(whl.item.get(k).bmp1);// 背景色
					}
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/*
	 * 功能：按钮点击事件处理 参数：hisWhl－图片对象; ax,ay-点击坐标对象 返回：
	 */
	private static void setZmEvt(Context ctx, hisWheel hisWhl, float ax, float ay) {
		try {
			// Taps are ignored while runThread is spinning the wheel.
			if (hisWhl.lock)
				return;
			// Coordinates are taken relative to the wheel center at (whlW, whlH/2). dx grows to
			// the left and dy grows upward.
			float dx = hisWhl.whlW - ax;
			float dy = hisWhl.whlH / 2 - ay;
			float radius = 0;
			float degree = 0;

			viewLoc lc = null;
			wheelInfo whl = null;
			subItem item = null;
			radius = (float) Math.sqrt(dx * dx + dy * dy);

			// Only the inner half of the center button's radius counts as a center tap.
			if (radius < (hisWhl.ctrRadius / 2)) { // 中间按钮响应
				// 中心地图
				if (hisWhl.mcb != null) {
					hisWhl.mcb.cb(null, -1);
				}

				return;
			}

			degree = 0;
			if (dy != 0) {
				// The atan2 result is converted to degrees. A tap level with the center (dy 0)
				// counts as 0 degrees.
				degree = (float) Math.atan2(dy, dx);
				degree = 57.29747f * degree;
			}
			// After the 270-degree shift, a tap straight left is at 270, one straight above is at
			// 360, and one straight below is at 180.
			degree = degree + angleOfst2;
			int preHoldState = 0;
			for (int i = 0; i < hisWhl.item.size(); i++) {
				whl = hisWhl.item.get(i);
				// Shifts the sector start by 180 plus rotAngle and folds it into 0 to 359. For
				// example, angleStart 90 with rotAngle 0 gives 270, which matches a tap straight
				// left.
				int ally = (int) (whl.angleStart + 180 + hisWhl.rotAngle) % 360;
				if (ally < 0) {
					ally = ally + 360;
				}
				// The span used is angleEnd - angleStart, measured from the shifted start without
				// wrapping.
				if ((ally <= degree) && ((ally + whl.angleEnd - whl.angleStart) >= degree)) {
					if (whl.view.getVisibility() == View.VISIBLE) {
						lc = (viewLoc) whl.view.getTag();
						preHoldState = whl.status;
						// For a sector view, cw is half its width, so a tap within that distance
						// of the center hits the sector itself. Taps beyond it reach the slot
						// ring.
						if (radius < lc.cw) {
							if (whl.status == 0) {
								whl.status = 1;
								rqstLay(whl.view, 0, 0, hisWhl.multi);
							} else {
								whl.status = 0;

								rqstLay(whl.view, 1, 0, hisWhl.multi);
							}
							whl.view.setPivotX(lc.cw);
							whl.view.setPivotY(lc.ch);
							whl.view.setRotation(((whl.angleStart + angleOfst2 + hisWhl.rotAngle + whl.angleHalf) % 360));

							// Slots take the opposite of the sector's earlier status, so they
							// always match the sector's new state.
							for (int j = 0; j < whl.item.size(); j++) {
								// 首都显示处理
								if (preHoldState == 0) {
									whl.item.get(j).status = 1;

									rqstLay(whl.item.get(j).view, 0, 1, hisWhl.multi);
								} else {
									whl.item.get(j).status = 0;

									rqstLay(whl.item.get(j).view, 1, 1, hisWhl.multi);
								}
								lc = (viewLoc) whl.item.get(j).view.getTag();
								if (lc.img == 1) { // img colr recover
									lc.img = 0;
									((ImageView) (whl.item.get(j).view)).setImageBitmap(whl.item.get(j).bmp1);// 背景色
								}
								whl.item.get(j).view.setPivotX(lc.cw);
								whl.item.get(j).view.setPivotY(lc.ch);
								whl.item.get(j).view
										.setRotation((whl.item.get(j).angleStart + angleOfst2 + hisWhl.rotAngle) % 360);

							}
							// Only an expansion triggers a spin. The target is the sector's
							// midline, which runThread turns toward 270 (straight left).
							if (whl.status == 1) { // 快速移动
								// For example, a start of 300 with a 30-degree span gives 315.
								// runThread then turns rotAngle down by about 45 degrees.
								ally = ally + ((int) ((whl.angleEnd - whl.angleStart)) / 2);
								runThread(hisWhl, ally);
							}
						} else {
							if (whl.status == 1) {
								// subDynasty
								for (int k = 0; k < whl.item.size(); k++) {
									lc = (viewLoc) whl.item.get(k).view.getTag();
									if (whl.item.get(k).view.getVisibility() == View.VISIBLE) {
										ally = (int) (whl.item.get(k).angleStart + 180 + hisWhl.rotAngle) % 360;
										if (ally < 0) {
											ally = ally + 360;
										}
										// A slot covers [ally, ally + angle]. The check is written
										// as ally ≤ degree and ally ≥ degree - angle.
										if ((ally <= degree) && ((ally >= degree - hisWhl.angle))) {
											// 背景色响应
											if (whl.item.get(k).title != null) {
												whl.item.get(k).view.setAlpha(0.5f);
												((ImageView) (whl.item.get(k).view)).setImageBitmap(whl.item.get(k).bmp2);
												// drawback2 calls mcb.cb unconditionally, so it
												// starts only when a callback is set.
												if (hisWhl.mcb != null) {
													drawback2(whl.item.get(k).view, ctx, hisWhl, whl.item.get(k).url);
												}
												lc.img = 1; // img color
											}
										} else {

											// A slot still showing its pressed image from an
											// earlier tap is reset and its release is reported.
											if (lc.img == 1) { // img colr recover
												lc.img = 0;
												((ImageView) (whl.item.get(k).view))
														.setImageBitmap(whl.item.get(k).bmp1);// 背景色
												if (hisWhl.mcb != null) {
													whl.item.get(k).view.setAlpha(1);
													drawback2(null, ctx, hisWhl, whl.item.get(k).url);
												}
											}
										}
									}
								}
							} else {
								// Slot taps on a collapsed sector get the same press and release
								// handling.
								for (int k = 0; k < whl.item.size(); k++) {
									lc = (viewLoc) whl.item.get(k).view.getTag();
									if (whl.item.get(k).view.getVisibility() == View.VISIBLE) {
										ally = (int) (whl.item.get(k).angleStart + 180 + hisWhl.rotAngle) % 360;
										if (ally < 0) {
											ally = ally + 360;
										}
										if ((ally <= degree) && ((ally >= degree - hisWhl.angle))) { // 背景色响应
											if (whl.item.get(k).title != null) {
												whl.item.get(k).view.setAlpha(0.5f);
												((ImageView) (whl.item.get(k).view)).setImageBitmap(whl.item.get(k).bmp2);
												if (hisWhl.mcb != null) {
													drawback2(whl.item.get(k).view, ctx, hisWhl, whl.item.get(k).url);
												}
												lc.img = 1; // img color
											}
										} else {

											if (lc.img == 1) { // img colr recover
												lc.img = 0;
												whl.item.get(k).view.setAlpha(1);
												((ImageView) (whl.item.get(k).view))
														.setImageBitmap(whl.item.get(k).bmp1);// 背景色
												if (hisWhl.mcb != null) {

													drawback2(null, ctx, hisWhl, whl.item.get(k).url);
												}
											}
										}
									}
								}
							}
						}
					}
				} else {
					// 地图
					preHoldState = whl.status;
					// A sector the tap missed is collapsed if needed, and its pressed slot images
					// are reset.
					if (whl.status != 0) {
						// 首都按钮处理
						whl.status = 0;

						rqstLay(whl.view, 1, 0, hisWhl.multi);
						lc = (viewLoc) whl.view.getTag();
						whl.view.setPivotX(lc.cw);
						whl.view.setPivotY(lc.ch);
						whl.view.setRotation(((whl.angleStart + angleOfst2 + hisWhl.rotAngle + whl.angleHalf) % 360));

					}
					for (int k = 0; k < whl.item.size(); k++) {
						// 省会处理
						lc = (viewLoc) whl.item.get(k).view.getTag();
						if (preHoldState != 0) {
							whl.item.get(k).status = 0;

							rqstLay(whl.item.get(k).view, 1, 1, hisWhl.multi);
							whl.item.get(k).view.setPivotX(lc.cw);
							whl.item.get(k).view.setPivotY(lc.ch);
							whl.item.get(k).view
									.setRotation((whl.item.get(k).angleStart + angleOfst2 + hisWhl.rotAngle) % 360);

						}
						if (lc.img == 1) { // img colr recover
							lc.img = 0;
							((ImageView) (whl.item.get(k).view)).setImageBitmap(whl.item.get(k).bmp1);// 背景色
						}
					}
				}
			}

		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/*
	 * 功能：计算旋转角度 参数：hisWhl－图片对象; ax,ay-点击坐标对象 返回：旋转角度
	 */
	private static int getAngle(hisWheel hisWhl, float ax, float ay) {
		// Uses the same center and atan2 convention as setZmEvt, but returns 90 minus the angle. A
		// tap straight above gives 0, and one at 45 degrees up-left gives 45.
		float degree = 0;
		float dx = hisWhl.whlW - ax;
		float dy = hisWhl.whlH / 2 - ay;
		if (dy != 0) {
			degree = (float) Math.atan2(dy, dx);

			degree = 57.29747f * degree;
		}

		// Level taps (dy 0) and exactly 0-degree results both return 0.
		if (degree != 0) {
			return 90 - (int) degree;
		}
		return 0;
	}

	/*
	 * 功能：中心地区按钮移动 参数：hisWhl－图片对象; angle-旋转角度 返回：
	 */
	private static void rotateCtrlImg(hisWheel hisWhl, final int angle) {
		// The center view turns with the wheel plus any live drag offset, pivoting on its own
		// middle.
		if (hisWhl.ctrBmp == null || hisWhl.ctrView == null)
			return;
		hisWhl.ctrView.setPivotX(hisWhl.ctrView.getWidth() / 2);
		hisWhl.ctrView.setPivotY(hisWhl.ctrView.getHeight() / 2);
		hisWhl.ctrView.setRotation((hisWhl.rotAngle + angle) % 360);
	}

	/*
	 * 功能：按钮点击移动事件处理 参数：ctx-上下文; event-事件对象; hisWhl－图片对象; xy[0]-上次event.y;
	 * xy[1]-上次event.x; xy[2]-事件时间; xy[3]上次角度 返回：true/false
	 */
	public static boolean setTouchEvt(Context ctx, MotionEvent event, hisWheel hisw, int[] xy) {
		// xy is owned by the caller and must be the same array of at least four ints for the whole
		// gesture. The down event writes y, x, time and angle into it.
		try {
			int action = event.getAction() & MotionEvent.ACTION_MASK;
			switch (action) {
			// Stores where and when the gesture began. Both drag handling and the tap test read
			// these values.
			case MotionEvent.ACTION_DOWN:
				xy[3] = getAngle(hisw, (int) event.getX(), (int) event.getY()); // 坐标转化
				xy[2] = (int) SystemClock.elapsedRealtime();
				xy[1] = (int) event.getX();
				xy[0] = (int) event.getY();
				break;

			case MotionEvent.ACTION_POINTER_DOWN:
			case MotionEvent.ACTION_MOVE:
			case MotionEvent.ACTION_POINTER_UP:
				// Moves in the first 300 ms after touch-down are ignored. Later ones preview the
				// drag without committing rotAngle.
				if (((int) SystemClock.elapsedRealtime() - xy[2]) > 300) {
					setMvEvt(ctx, hisw, event.getX(), event.getY(), xy[3], 0);
				}
				break;

			case MotionEvent.ACTION_UP:
				int bx = (int) event.getX(), by = (int) event.getY();
				// A release within 600 ms and under 10 px on both axes is a tap, handled at the
				// down position. Anything else commits the drag.
				if ((((int) SystemClock.elapsedRealtime() - xy[2]) < 600) 
						&& (Math.abs(bx - xy[1]) < 10)
						&& (Math.abs(by - xy[0]) < 10)) {
					setZmEvt(ctx, hisw, xy[1], xy[0]);
				} else {
					setMvEvt(ctx, hisw, event.getX(), event.getY(), xy[3], 1);
				}
				break;
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		// Always true, so every event of the gesture keeps coming here.
		return true;
	}

	/*
	 * 功能：初始化按钮(首都，省都) 参数：sWidth／sHeight 屏幕宽／高; mLay 附加的view对象; whl wheelInfo
	 * 对象; ctx 上下文; inRadius－内环半径; midRadius－中环半径; outRadius-外环半径
	 */
	public static void initWheelView(int sWidth, int sHeight, RelativeLayout mLay, wheelInfo whl, Context ctx,
			int inRadius, int midRadius, int outRadius) {
		
		try {
			subItem scity = null;
			RelativeLayout.LayoutParams parms;
			ImageView img = null;
			int w = 0;
			int h = 0;
			// Views are sized from outRadius: outRadius 800 gives slot views 400 by 100 and sector
			// views 400 by 400.
			w = outRadius / 2; // DynastyRopeText光圈大小
			h = w;
			for (int i = 0; i < whl.item.size(); i++) {
				// 首都Dynasty
				if (whl.item.get(i).bmp1 != null) {
					// Each slot view's bottom-right corner sits at (sWidth, sHeight/2), the point
					// all views rotate about.
					parms = new RelativeLayout.LayoutParams(w, h / factorHgt);
					parms.leftMargin = sWidth - w;
					parms.topMargin = sHeight / 2 - h / factorHgt;

					img = new ImageView(ctx);
					img.setImageBitmap(whl.item.get(i).bmp1);
					whl.item.get(i).view = img;
					// The pivot is that same bottom-right corner, and the base rotation is
					// angleStart + 270.
					img.setPivotX(w);
					img.setPivotY(h / factorHgt);
					img.setRotation(((whl.item.get(i).angleStart + angleOfst2) % 360));
					viewLoc lc = new viewLoc();
					lc.x = parms.leftMargin;
					lc.y = parms.topMargin;
					lc.cw = lc.w = parms.width;
					lc.ch = lc.h = parms.height;
					lc.type = imgType.dynasty;
					img.setTag(lc);// 位置信息对象

					// A sector starting at or past 180 starts with its slots hidden. rotateCityImg
					// changes this once the wheel moves.
					if (whl.angleStart >= 180) {
						img.setVisibility(View.GONE);
					}
					mLay.addView(img, parms);
				}

			}

			if (whl.bmp != null) {
				// 城市按钮
				parms = new RelativeLayout.LayoutParams(w, h);

				// The sector view is centered on (sWidth, sHeight/2). Half of it lies beyond
				// sWidth, matching the negative right margin.
				parms.leftMargin = sWidth - w + w / 2;
				parms.topMargin = sHeight / 2 - h / 2;
				parms.rightMargin = -parms.width / 2;

				img = new ImageView(ctx);
				img.setImageBitmap(whl.bmp);
				whl.view = img;
				// The sector pivots on its own middle, which is the wheel center.
				img.setPivotX(w / 2);
				img.setPivotY(h / 2);
				img.setRotation(((whl.angleStart + angleOfst2 + whl.angleHalf) % 360));
				viewLoc lc = new viewLoc();
				lc.x = parms.leftMargin;
				lc.y = parms.topMargin;
				lc.cw = lc.w = parms.width;
				// The tag's pivot is halved to the middle to match the pivot set above, while w
				// and h keep the full size.
				lc.cw = lc.cw / 2;
				lc.ch = lc.h = parms.height;
				lc.ch = lc.ch / 2;
				lc.type = imgType.city;
				img.setTag(lc);// 位置信息对象

				if (whl.angleStart > 180) {
					img.setVisibility(View.GONE);
				}
				mLay.addView(img, parms);
			}

		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/*
	 * 功能：转盘整体移动 参数：ctx-上下文; hisWhl－图片对象; ax,ay-点击坐标对象 返回：
	 */
	private static void setMvEvt(Context ctx, hisWheel hisWhl, float ax, float ay, int preAg, int isUp) {
		try {
			// preAg is the angle at touch-down. The drag offset is preAg minus the current angle,
			// shown live and added into rotAngle only when isUp is 1.
			int ally = getAngle(hisWhl, ax, ay); // 坐标转化角度

			// 环形角度[最小－最大]绝对值判定
			if (hisWhl.rotAngle + ally >= (int) hisWhl.angleEnd) {
				hisWhl.rotAngle = hisWhl.rotAngle + ally - (int) hisWhl.angleEnd;
			} else if (hisWhl.rotAngle + ally <= -(int) hisWhl.angleEnd) {
				hisWhl.rotAngle = hisWhl.rotAngle + ally + (int) hisWhl.angleEnd;
			}

			float startA = (hisWhl.item.get(hisWhl.item.size() - 1).angleStart);
			int entA = (int) (hisWhl.item.get(hisWhl.item.size() - 1).angleEnd);
			// Same clamp as freshWheel, tested on the rotation the drag would produce. When it
			// pins the wheel, both angles are zeroed, so the offset below becomes 0.
			if (!(hisWhl.rotAngle + preAg - ally < -hisWhl.item.get(hisWhl.item.size() - 1).angleStart)
					&& ((hisWhl.rotAngle + preAg - ally + entA) >= 180)) {
				if (hisWhl.rotAngle + preAg - ally >= 0) {
					hisWhl.rotAngle = 0;
					ally = preAg = 0;
				}
			} else {
				hisWhl.rotAngle = -(int) (hisWhl.item.get(hisWhl.item.size() - 1).angleStart);
				// Pins the last sector's end to 180. For example, angleEnd 300 gives -120.
				hisWhl.rotAngle = -(entA) + 180;
				ally = preAg = 0;
			}

			// For example, a down angle of 40 and a current angle of 25 give an offset of 15. The
			// views are drawn at rotAngle + 15, and release stores that sum.
			ally = preAg - ally;
			rotateCtrlImg(hisWhl, ally);
			rotateCityImg(hisWhl, ally);
			rotateDynastyImg(hisWhl, ally);
			// Only the release commits the offset, so moves never build up rotAngle step by step.
			if (isUp == 1) {
				hisWhl.rotAngle = hisWhl.rotAngle + ally;
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/*
	 * 功能：转盘内环png图片移动 参数：hisWhl－图片对象; angle-旋转角度
	 */
	private static void rotateDynastyImg(hisWheel hisWhl, int angle) {
		viewLoc lc = null;
		wheelInfo whl = null;
		subItem item = null;
		int preHoldState = 0;
		View vw = null;
		// Each slot's rotation is its angleStart plus the drag offset, rotAngle and 270. Java's %
		// keeps the sign, so negative totals stay negative.
		for (int i = 0; i < hisWhl.item.size(); i++) {
			int ally = 0;
			whl = hisWhl.item.get(i);
			vw = null;
			for (int j = 0; j < whl.item.size(); j++) {
				vw = whl.item.get(j).view;
				if (vw == null)
					continue;
				lc = (viewLoc) vw.getTag();
				// Slots without a view are skipped.
				ally = (int) whl.item.get(j).angleStart + angle + hisWhl.rotAngle;

				vw.setPivotX(lc.cw);
				vw.setPivotY(lc.ch);
				vw.setRotation(((ally + angleOfst2) % 360));
			}
		}
	}

	/*
	 * 功能：转盘整体移动 参数：hisWhl－图片对象; angle-旋转角度 返回：
	 */
	private static void rotateCityImg(hisWheel hisWhl, final int angle) {
		viewLoc lc = null;
		wheelInfo whl = null;
		subItem item = null;
		int preHoldState = 0;
		View vw = null;
		for (int i = 0; i < hisWhl.item.size(); i++) {
			int ally = 0;

			vw = hisWhl.item.get(i).view;
			if (vw == null)
				continue;
			// The sector's rotation adds angleHalf to the same sum its slots use.
			ally = (int) hisWhl.item.get(i).angleStart + angle + hisWhl.rotAngle + (int) hisWhl.item.get(i).angleHalf;
			lc = (viewLoc) vw.getTag();

			vw.setPivotX(lc.cw);
			vw.setPivotY(lc.ch);
			vw.setRotation(((ally + angleOfst2) % 360));

			// Both branches test angleStart and angleEnd minus the absolute total rotation against
			// 0 to 180 (the end limit is 185 when rotating negatively). For example, 200 and 230
			// at -60 give 140 and 170, so the sector is shown.
			if ((hisWhl.rotAngle + angle) >= 0) {
				// 正视图
				if (((int) hisWhl.item.get(i).angleStart - (hisWhl.rotAngle + angle) >= 0
						&& (int) hisWhl.item.get(i).angleStart - (hisWhl.rotAngle + angle) <= 180)
						|| ((int) hisWhl.item.get(i).angleEnd - (hisWhl.rotAngle + angle) >= 0
								&& (int) hisWhl.item.get(i).angleEnd - (hisWhl.rotAngle + angle) <= 180)) {
					setVisibility(hisWhl.item.get(i), true);
				} else {
					setVisibility(hisWhl.item.get(i), false);
				}
			} else {// 反视图
				if (((int) hisWhl.item.get(i).angleStart + (hisWhl.rotAngle + angle) >= 0
						&& (int) hisWhl.item.get(i).angleStart + (hisWhl.rotAngle + angle) <= 180)
						|| ((int) hisWhl.item.get(i).angleEnd + (hisWhl.rotAngle + angle) >= 0
								&& (int) hisWhl.item.get(i).angleEnd + (hisWhl.rotAngle + angle) <= 185)) {
					setVisibility(hisWhl.item.get(i), true);
				} else {
					setVisibility(hisWhl.item.get(i), false);
				}

			}

		}

	}

	/*
	 * 功能：设置view可视状态 参数：whl-wheelInfo对象; vis-是否可视 返回：
	 */
	private static void setVisibility(wheelInfo whl, boolean vis) {
		try {
			// Shows or hides a sector together with all its slots. Views already in the wanted
			// state are not touched.
			if (vis) {
				if (whl.view.getVisibility() != View.VISIBLE)
					whl.view.setVisibility(View.VISIBLE);
				for (int i = 0; i < whl.item.size(); i++) {
					View v = whl.item.get(i).view;
					if (v == null)
						continue;
					if (v.getVisibility() != View.VISIBLE)
						v.setVisibility(View.VISIBLE);
				}
			} else {
				if (whl.view.getVisibility() != View.GONE)
					whl.view.setVisibility(View.GONE);
				for (int i = 0; i < whl.item.size(); i++) {
					View v = whl.item.get(i).view;
					if (v == null)
						continue;
					if (v.getVisibility() != View.GONE)
						v.setVisibility(View.GONE);
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
}
