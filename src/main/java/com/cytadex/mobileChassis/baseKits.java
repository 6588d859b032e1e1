/*
 * Static helpers drive a robot chassis control screen. bindView stores the screen's views in a
 * bsUI holder, and bindBaseEvt then attaches click and touch handlers. Those handlers either send
 * text commands through bsPara's controller or call HTTP endpoints at bsPara.getIp(). Network work
 * runs on new threads and returns to the UI through View.post. The show*Info methods parse status
 * strings into bsPara or the shared pose and post label updates. bsPara holds the state that the
 * handlers share: the map geometry loaded by freshMap, the last tapped point in pixel and world
 * coordinates, the anchor list and the controller.
 */
package com.cytadex.mobileChassis;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cytadex.brplay.R;
import com.cytadex.mobileChassis.controller.RobotActionController;
import com.cytadex.widget.dropMenu;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import timber.log.Timber;

public class baseKits {
	/**
	 * Holds the one dialog currently shown by upldMpsDlg, showMapsDlg or popInputView. The
	 * selection callbacks dismiss it and null it, and popInputView dismisses any previous dialog
	 * before it builds its own.
	 */
	private static AlertDialog dialog;



	/**
	 * Replaces any existing virtual wall overlay with a mode-1 virtualWall sized to the loaded
	 * map, and passes it the given coordinates as its trace.
	 */
	public static void getVirtualWall(bsUI bu, bsPara bp, scanKits.sharePara spara, ArrayList<glbKits.point> cord){
		try {
			// Removing the old overlay first keeps at most one virtualWall inside mark_lay.
			if(bu.vwall != null) {
				bu.mark_lay.removeView(bu.vwall);
				bu.vwall = null;
			}
			bu.vwall = new virtualWall(bp.mCtx, 1);
			// A zero width or height means freshMap has not loaded a map yet, so 300 px is used
			// for that side. For example, mapWidth 0 and mapHeight 480 give a 300 by 480 overlay.
			RelativeLayout.LayoutParams para_trace = new RelativeLayout.LayoutParams(bp.mapWidth == 0 ? 300 : bp.mapWidth, bp.mapHeight == 0 ? 300 : bp.mapHeight);
			para_trace.leftMargin = 15;
			para_trace.topMargin = 5;
			bu.mark_lay.addView(bu.vwall, para_trace);
			bu.vwall.setTrace(cord);
		}catch (Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * Does the same as getVirtualWall, but creates a mode-0 virtualWall and sets no trace on it.
	 */
	public static void setVirtualWall(bsUI bu, bsPara bp, scanKits.sharePara spara){
		try {
			if(bu.vwall != null) {
				bu.mark_lay.removeView(bu.vwall);
				bu.vwall = null;
			}
			bu.vwall = new virtualWall(bp.mCtx, 0);
			RelativeLayout.LayoutParams para_trace = new RelativeLayout.LayoutParams(bp.mapWidth == 0 ? 300 : bp.mapWidth, bp.mapHeight == 0 ? 300 : bp.mapHeight);
			para_trace.leftMargin = 15;
			para_trace.topMargin = 5;
			bu.mark_lay.addView(bu.vwall, para_trace);
		}catch (Exception e){
			e.printStackTrace();
		}
	}

    /**
     * Lists qualifying PNG files in the storage root and decodes each one as a thumbnail. It shows
     * them in a centered list dialog 660 px wide. Picking a row dismisses the dialog and passes
     * the index and the full path to mcb.
     */
    private static void upldMpsDlg(Context ctx, mapSelDlg.selCb mcb){
        try {
            ArrayList<String> fnames = getFileLst("/sdcard/");
            // getFileLst returns null when the folder is missing and an empty list when no file
            // passes its filter. Both cases end here with a toast.
            if(fnames == null || fnames.size() < 1){
                glbKits.showToast(ctx, "根目录下没有找到地图");
                return ;
            }
            List<mapItemData> data = new ArrayList<mapItemData>();
            for(int i = 0; i < fnames.size(); i++) {
                String path = fnames.get(i);
                Bitmap bmp = getBitmap(path);
                // Only the part after the last slash is shown. The selection callback rebuilds the
                // full path by adding the root prefix again, so "/sdcard/some_long_map_name.png"
                // is shown as "some_long_map_name.png".
                data.add(new mapItemData(path.substring(path.lastIndexOf("/")+1), bmp));
            }
            mapSelDlg adapter = new mapSelDlg(ctx, data, new mapSelDlg.selCb() {
                @Override
                public void cb(int index, String name) {
                    dialog.dismiss();
                    dialog = null;
                    mcb.cb(index , "/sdcard/" + name);
                }
            });
            adapter.setSelectPosition(-1);
            AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
            builder.setTitle("请选择上传的地图");
            // The builder gets no click listener, so a selection reaches the caller only through
            // the adapter's own selCb.
            builder.setAdapter(adapter, null);
            dialog = builder.create();
            dialog.show();
            // Gravity and size are set after show(), so they apply to the window that show()
            // created.
            Window dlgWindow = dialog.getWindow();
            WindowManager.LayoutParams lp = dlgWindow.getAttributes();
            lp.gravity = Gravity.CENTER;
            lp.width = 660;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dlgWindow.setAttributes(lp);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Decodes the whole file without subsampling, as RGB_565 at two bytes per pixel. A missing
     * file, a failed decode or running out of memory all end silently with a null result.
     */
    private static Bitmap getBitmap(String iPath) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inPreferredConfig = Bitmap.Config.RGB_565;
        opts.inSampleSize = 1;
        Bitmap res = null;
        try {
            FileInputStream in = new FileInputStream(iPath);
            try {
                res = BitmapFactory.decodeStream(in, null, opts);
            } catch (OutOfMemoryError err) { } finally {
                try {
                    in.close();
                } catch (IOException e){ }
            }
        } catch (FileNotFoundException e) { }
        return res;
    }

    /**
     * Returns the paths of direct children whose name ends in ".png" in any case, is longer than
     * 16 characters and whose file is larger than 4096 bytes. For example, "map.png" is skipped
     * because its name is too short. Returns null when dir is not an existing directory, and an
     * empty list when listFiles gives null.
     */
    private static  ArrayList<String> getFileLst(String dir){
        File pf = new File(dir);
        ArrayList<String> files = new ArrayList<String>();
        if(pf.exists() && pf.isDirectory()) {
            File[] flst = pf.listFiles();
            if (flst == null) return files;
            for (File f : flst) {
                String fname = f.getName();
                if (fname.toLowerCase().endsWith(".png") && fname.length() > 16 && f.length() > 1024 * 4) {
                    files.add(f.getPath());
                }
            }
        }else
            return null;
        return files;
    }


    
	/**
	 * Parses "nav_result{cmd stat x y t}" and acts only when there are exactly five
	 * space-separated fields. A non-numeric cmd or stat makes Integer.parseInt throw, and nothing
	 * here catches it.
	 */
	public static void showNavaInfo(String status, final bsUI bu, final bsPara bp) {
		// Removing the prefix and every "}" turns "nav_result{3 0 1.2 3.4 0.5}" into "3 0 1.2 3.4
		// 0.5". That gives cmd 3, stat 0, x "1.2", y "3.4" and t "0.5".
		String s = status.replace("nav_result{", "").replace("}", "");
		String[] vv = s.split(" ");
		int cmd = 0, stat = 0;
		if(vv.length == 5) {
			cmd = Integer.parseInt(vv[0]);
			stat = Integer.parseInt(vv[1]);
			String x = vv[2];
			String y = vv[3];
			String t = vv[4];
            // Clearing tipInfo first means only cmd 6 results and failed cmd 3 results reach the
            // on-screen guide text. cmd 1 and a successful cmd 3 go to the log only.
            bp.tipInfo = null;
			if(cmd == 6){
			   if(stat == 0) {
                   bp.tipInfo = "导航指令发送成功,机器状态正常,可以导航";
                   Timber.i(bp.tipInfo);
                   glbKits.showLog(bp.tipInfo);
               } else {
                   // For cmd 6, any nonzero stat is turned into readable text by
                   // glbKits.getStartNavFailedReason.
                   bp.tipInfo = glbKits.getStartNavFailedReason(bp.mCtx, stat);
                   Timber.w(bp.tipInfo);
                   glbKits.showLog(bp.tipInfo);
               }
			}else if(cmd == 1){
				glbKits.showLog(glbKits.getString(bp.mCtx, R.string.text_start_navigation_success) + y);
			}else if(cmd == 3){
				if(stat == 0) {
					glbKits.showLog(glbKits.getString(bp.mCtx, R.string.text_navigation_success) + x + t);
				}else {
                    bp.tipInfo = "导航失败";
					glbKits.showLog(bp.tipInfo);
				}
			}

			if(bp.tipInfo != null){
				// The label is changed inside a runnable posted to mLay, so this parser can be
				// called from any thread. The runnable reads bp.tipInfo when it runs.
				bu.mLay.post(new Runnable() {
					@Override
					public void run() {
						bu.txt_guideinfo.setText("导航信息: " + bp.tipInfo);
					}
				});
			}
		}
	}

	/**
	 * Parses "core_data{...}" with five space-separated integers. Field 1 is the power state,
	 * field 2 is the IO state stored in bp.emergencyBtn, field 3 is the battery level and field 4
	 * is the charge state. Any other field count is ignored.
	 */
	public static void showCoreInfo(String status,final bsUI bu,final bsPara bp) {
		String s = status.replace("core_data{", "").replace("}", "");
		String[] vv = s.split(" ");
		int stat = 0, battery = 0, charge = 0, IOstat = 0, powerstat = 0;
		if(vv.length == 5) {
			stat = Integer.parseInt(vv[0]);
			battery = Integer.parseInt(vv[3]);
			IOstat = Integer.parseInt(vv[2]);
			charge = Integer.parseInt(vv[4]);
			powerstat = Integer.parseInt(vv[1]);
			bp.emergencyBtn = IOstat;
			// Final copies let the posted runnable use this call's values.
			final int battery_1 = battery;
            final int charger = charge;
			bu.mLay.post(new Runnable() {
				@Override
				public void run() {
					bu.txt_battery.setText(String.format("电量: %d%c",battery_1,'%'));
					// Charge values 1 and 2 map to their own labels, and any other value, such as
					// 0 or 3, shows the third label.
					bu.txt_charger.setText(String.format("状态: %s", (charger == 1 ? "未充电" : charger == 2 ? "座充" : "适配...")));
					// When charge is 2, the dock button goes back to tag 0 and its idle label, so
					// its next press sends dock:start again.
					if(charger == 2) {
						bu.btn_dockevt.setTag(0);
						bu.btn_dockevt.setText("充电对接");
					}

				}
			});
			glbKits.showLog(String.format("急停状态:%d 电量:%d 状态：%s ",IOstat,battery,charge == 1?"未充电" : charge == 2?"座充" : "适配...") + status);
		}
	}
	
	/**
	 * Takes the bracketed "x,y,theta" text from status via glbKits.getBracketStr and stores it in
	 * spara.pose. When autoEn is set, it refreshes the guide text only if the pose or the laser
	 * distance changed at 0.01 resolution.
	 */
	public static void showPostInfo(final String status,final bsUI bu,final bsPara bp,final scanKits.sharePara spara, final boolean autoEn) {
		String sl = glbKits.getBracketStr(status);
		if(sl != null) {
			String[] vv = sl.split(",");
			// Anything other than exactly three comma-separated values leaves the pose untouched.
			if(vv == null || vv.length != 3) return;
			double x = Double.parseDouble(vv[0]);
			double y = Double.parseDouble(vv[1]);
			double theta = Double.parseDouble(vv[2]);
			boolean differ = false;
			// Values are truncated to hundredths before comparing, so an old x of 1.234 and a new
			// x of 1.238 both give 123 and count as no change.
			if((int)(spara.pose.x*100) != (int)(x*100) || (int)(spara.pose.y*100) != (int)(y*100) || (int)(spara.pose.yaw*100) != (int)(theta*100)) {
				differ = true;
			}
			spara.pose.x = x;
			spara.pose.y = y;
			spara.pose.yaw = theta;
			// distBak keeps the laser distance in hundredths from the last detected change. It is
			// updated even when autoEn is false, so turning autoEn on does not redraw until the
			// next change.
			int distTemp = (int)(spara.laserDist * 100);
			if(differ || distTemp != bp.distBak) {
				if(autoEn) {
					bu.mLay.post(new Runnable() {
						@Override
						public void run() {
							bu.txt_guideinfo.setText("导航信息:\t" + String.format("X:%.2f  Y:%.2f  Rad:%.2f  Dist:%.2f", spara.pose.x, spara.pose.y, spara.pose.yaw, spara.laserDist));
						}
					});
				}

				bp.distBak = distTemp;
			}
		}
	}
	
    /**
     * Needs bindView to have filled bu, because every handler uses its fields. Most buttons here
     * are two-state toggles that keep their state as an Integer tag of 0 or 1, flipped on each
     * click before the action runs.
     */
    public static void bindBaseEvt(final bsUI bu, final bsPara bp, final scanKits.sharePara spara, LinearLayout lay, final glbKits.btnCb mCb) {
    	
    	bu.txt_guideinfo.setText("导航信息:");
    	bu.txt_angular_speed.setText("角速度:");
    	bu.txt_linespeed.setText("线速度:");
    	bu.txt_model.setText("模式:");
    	bu.txt_rosver.setText("版本:");
    	bu.txt_ipaddr.setText("地址:");
    	bu.gridImg = (ImageView)lay.findViewById(R.id.grid_img);
		try {
			ArrayList<String> ttyLst = new ArrayList<String>();
			// Serial device names come from two ls commands run through glbKits.getTty. Index 1
			// preselects the second entry of the menu.
			glbKits.getTty(ttyLst, "ls -l /dev/ttyS*");
			glbKits.getTty(ttyLst, "ls -l /dev/ttyU*");
			bu.chassis_port.setItemsData(ttyLst);
			bu.chassis_port.setIndex(1);
		}catch (Exception e){
			e.printStackTrace();
		}
		// The port chooser starts visible and the info panel starts hidden.
		bu.lay_info.setVisibility(View.GONE);
		bu.lay_port.setVisibility(View.VISIBLE);
		lay.findViewById(R.id.btn_port).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					String ttyval = bu.chassis_port.getText();

					if (mCb != null) {
						// Passes action code 1 and the chosen port text to the caller's callback.
						mCb.cb(v, 1, ttyval);
					}
				}catch (Exception e){
					e.printStackTrace();
				}
			}
		});
		lay.findViewById(R.id.btn_importmap).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
                // The file is picked on the UI thread, the HTTP upload runs on a worker thread,
                // and the result toast is posted back through the clicked view.
                upldMpsDlg(bp.mCtx, new mapSelDlg.selCb() {
                    @Override
                    public void cb(int index, final String name) {
						new Thread() {
							@Override
							public void run() {
								boolean ret = glbKits.uploadMap(bp.getIp()+"/upload/import_map", name, bp.mCtx, v);
								v.post(new Runnable() {
									@Override
									public void run() {
										glbKits.showToast(bp.mCtx, "上传"+(ret ? "成功" : "失败"));
									}
								});
							}
						}.start();
                    }
                });
			}
		});
		lay.findViewById(R.id.btn_emergency).setTag(0);
		lay.findViewById(R.id.btn_emergency).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					// A tag of 0 means not braking. Going from 0 to 1 stops motion and then blocks
					// the controller, while going back only unblocks it.
					int st = (int)v.getTag();
					v.setTag((st == 0 ? 1 : 0));
					((TextView) v).setText((st == 0 ? "取消制动" : "紧急制动"));
					if(st == 0) {
						bp.controller.stopMove();
						bp.controller.setBlock(true);
					}else {
						bp.controller.setBlock(false);
					}
				}catch (Exception e){
					e.printStackTrace();
				}
			}
		});
		lay.findViewById(R.id.btn_getanchor).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The HTTP fetch runs on a worker thread, and showAnchors posts its own view
				// changes to the UI thread.
				new Thread() {
					@Override
					public void run() {
						String ret = glbKits.httpGetData(bp.getIp() + "/reeman/position", 0);
						showAnchors(ret, bu, bp);
					}
				}.start();
			}
		});
		// The joystick toggle is wired up but starts hidden.
		lay.findViewById(R.id.btn_joystick).setVisibility(View.INVISIBLE);
		lay.findViewById(R.id.btn_joystick).setTag(0);
		lay.findViewById(R.id.btn_joystick).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					int st = (int) v.getTag();
					v.setTag((st == 0 ? 1 : 0));
					((TextView) v).setText((st == 0 ? "取消摇杆" : "摇杆模式"));
					// Tag 0 shows the joystick and hides the manipulate and network layouts. Tag 1
					// does the reverse.
					bu.joystick_btn.setVisibility((st == 0 ? View.VISIBLE : View.GONE));
                    bu.manipulate_lay.setVisibility((st == 0 ? View.GONE : View.VISIBLE));
					bu.netconfig_lay.setVisibility((st == 0 ? View.GONE : View.VISIBLE));
				}catch (Exception e){
					e.printStackTrace();
				}
			}
		});
		
		lay.findViewById(R.id.btn_chgmap).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				new Thread() {
					@Override
					public void run() {
						try {
							// getMapList fills bp.maps from the history endpoint. If it returns
							// false, a toast is shown and no dialog opens.
							if (!glbKits.getMapList(bp.getIp() + "/reeman/history_map", bp.maps)) {
								v.post(new Runnable() {
									@Override
									public void run() {
										glbKits.showToast(bp.mCtx, "切换地图失败!");
									}
								});
								return;
							}
							// The dialog is built inside v.post, because an AlertDialog must be
							// created and shown on the UI thread.
							v.post(new Runnable() {
								@Override
								public void run() {
									final mapSelDlg.selCb mcb = new mapSelDlg.selCb() {
										@Override
										public void cb(int index, String name) {
											// A negative index or a null name sends nothing.
											// Otherwise call_web[apply_map:<name>] is sent.
											if(index >= 0 && name != null) {
												bp.sendCommand("call_web[apply_map:" + name + "]");
											}
										}
									};
									showMapsDlg(bp.mCtx, bp.maps, mcb);
								}
							});
						}catch (Exception e){
							e.printStackTrace();
						}
					}
				}.start();
			}
		});
		
		bu.btn_autopause.setVisibility(View.INVISIBLE);
		bu.btn_autopause.setTag(0);
		bu.btn_autopause.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Does nothing while no controller exists. Pressing with tag 0 sets the tag and
				// spara.pause to 1, and pressing again sets both back to 0.
				if(bp.controller == null) return;
				try {
					int st = (int) v.getTag();
					v.setTag((st == 0 ? 1 : 0));
					((TextView) v).setText((st == 1 ? "暂停建图" : "恢复建图"));
					spara.pause = (st == 0 ? 1 : 0);
				}catch (Exception e){
					e.printStackTrace();
				}
			}
		});
		
		lay.findViewById(R.id.btn_exportmap).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				new Thread() {
					@Override
					public void run() {
						try {
							// Unlike map switching, a failed list fetch here returns without a
							// toast. The download itself runs on a third thread, started from the
							// dialog callback.
							if (!glbKits.getMapList(bp.getIp() + "/reeman/history_map", bp.maps)) {
								return;
							}
							v.post(new Runnable() {
								@Override
								public void run() {
									final mapSelDlg.selCb mcb = new mapSelDlg.selCb() {
										@Override
										public void cb(int index, final String name) {
											if(index >= 0 && name != null) {
												new Thread() {
													@Override
													public void run() {
                                                        glbKits.downloadMap(bp.getIp()+"/download/export_map", name, bp.mCtx, v);
													}
												}.start();
											}
										}
									};
									showMapsDlg(bp.mCtx, bp.maps, mcb);
								}
							});
						}catch (Exception e){
							e.printStackTrace();
						}
					}
				}.start();
			}
		});

		bu.btn_nav = (TextView) lay.findViewById(R.id.btn_nav);
		bu.btn_nav.setTag(0);
		bu.btn_nav.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					int st = (int) v.getTag();
					// Navigation cannot start until a map is loaded and a point has been tapped. A
					// 0 in either guideXY axis counts as no point, so a tap on pixel column 0 or
					// row 0 is rejected as well.
					if(st == 0 && (bp.mapWidth == 0 || bp.mapHeight == 0 || bp.guideXY[0] == 0 || bp.guideXY[1] == 0)){
						glbKits.showToast(bp.mCtx, "请先获取地图，然后点击位置获取坐标");
						return;
					}
					v.setTag((st == 0 ? 1 : 0));
					((TextView) v).setText((st == 0 ? "取消导航" : "坐标导航"));
					((TextView) v).setTextColor((st == 0 ? Color.RED : Color.WHITE));
					if (st == 0) {
						// Sends the world coordinates of the last tap, with a fixed third value of
						// 1.2.
						bp.sendCommand("goal:nav[" + bp.worldXY[0] + "," + bp.worldXY[1] + ",1.2]");
					} else {
						bp.sendCommand("nav_cancel");
					}
				}catch (Exception e){
					e.printStackTrace();
				}
			}
		});
		// Tag 0 sends nav_pause and tag 1 sends nav_resume. The toggle does not check whether
		// navigation is active.
		lay.findViewById(R.id.btn_navpause).setTag(0);
		lay.findViewById(R.id.btn_navpause).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					int st = (int) v.getTag();
					v.setTag((st == 0 ? 1 : 0));
					((TextView) v).setText((st == 0 ? "恢复导航" : "暂停导航"));
					bp.sendCommand((st == 0 ? "nav_pause" : "nav_resume"));
				}catch (Exception e){
					e.printStackTrace();
				}
			}
		});
		lay.findViewById(R.id.btn_setanchor).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Uses the same tapped-point check as navigation, then asks for a name before
				// sending.
				if(bp.guideXY[0] == 0 || bp.guideXY[1] == 0){
					glbKits.showToast(bp.mCtx, "请先在地图中选取坐标");
					return;
				}
				if(bp.controller != null) {
					baseKits.popInputView(bp.mCtx, new glbKits.dlgCb() {
						@Override
						public void cb(int st, String msg) {
							Log.i("TXT", "===anchor xy:"+bp.guideXY[0]+","+bp.guideXY[1] +" --> "+bp.worldXY[0]+","+bp.worldXY[1]);
							// Sends the tapped world coordinates, a fixed 0.2, the type "delivery"
							// and the entered name.
							bp.sendCommand("nav:set_flag_point["+bp.worldXY[0]+","+bp.worldXY[1]+",0.2,delivery,"+msg+"]");
						}
					});
				}
			}
		});

		// Touches are consumed but ignored while runMapping is set. On finger lift, the marker is
		// placed in mark_lay coordinates (img_map's left and top plus the touch offset). The touch
		// is then scaled to map pixels. For example, a 400-pixel-wide map shown 800 px wide turns
		// a touch at x 200 into guideXY[0] 100, which pixel2world then converts with the map's
		// resolution and origin.
		bu.img_map.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if(bp.runMapping){
					// Returning true for every event, including ACTION_DOWN, is needed so that
					// Android keeps delivering the later ACTION_UP to this listener.
					return true;
				}
				if(event.getAction() == MotionEvent.ACTION_UP) {
					float x = event.getX();
					float y = event.getY();
					float imW = v.getWidth();
					float imH = v.getHeight();
					bu.mark_view = showMark(bp.mCtx, bu.mark_view, bu.mark_lay, bu.img_map.getLeft()+x,bu.img_map.getTop()+y);
					bp.guideXY[0] = (int)(bp.mapWidth * x / imW);
					bp.guideXY[1] = (int)(bp.mapHeight * y / imH);
					bp.worldXY = glbKits.pixel2world(bp.mapWidth, bp.mapHeight, bp.guideXY[0], bp.guideXY[1], 0, bp.resolution, bp.origin_x, bp.origin_y);
					Log.i("TXT", "===x:"+bp.guideXY[0]+" y:"+bp.guideXY[1]+" X:"+bp.worldXY[0]+" Y:"+bp.worldXY[1]);
				}
				return true;
			}
		});
		lay.findViewById(R.id.btn_setwifi).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if(bp.controller != null) {
					String ssid = bu.edit_ssid.getText().toString();
					String pwd = bu.btn_passwd.getText().toString();
					// Both the SSID and the password must have at least two characters.
					if(ssid.isEmpty() || pwd.isEmpty() || ssid.length() < 2 || pwd.length() < 2){
						glbKits.showToast(bp.mCtx, "请先设置SSID和密码!");
						return;
					}
					bp.sendCommand("wifi[ssid "+ssid+";pwd "+pwd+"]");
					glbKits.showToast(bp.mCtx, "命令已发送!");
				}
			}
		});
		lay.findViewById(R.id.btn_poweroff).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The toast appears only when a controller existed to take the command.
				if(bp.sendCommand("power_off")) {
					glbKits.showToast(bp.mCtx, "关机指令已发送!");
				}
			}
		});
		
		bu.btn_dockevt = (TextView) lay.findViewById(R.id.btn_dockevt);
		bu.btn_dockevt.setTag(0);
		bu.btn_dockevt.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					if(bp.controller == null) return;
					int st = (int) v.getTag();
					v.setTag((st == 0 ? 1 : 0));
					((TextView) v).setText((st == 0 ? "取消对接" : "充电对接"));
					// Sends through the controller directly rather than bsPara.sendCommand, so
					// this command is not logged.
					bp.controller.sendCommand((st == 0 ? "dock:start" : "dock:stop"));
				}catch (Exception e){
					e.printStackTrace();
				}
			}
		});
		
		bu.btn_getmap = (TextView) lay.findViewById(R.id.btn_getmap);
		bu.btn_getmap.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				new Thread() {
					@Override
					public void run() {
						// freshMap does HTTP work, so it runs on this worker thread and posts its
						// view changes itself.
						freshMap(bu, bp);
					}
				}.start();
			}
		});
		lay.findViewById(R.id.btn_login).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Only one login view exists at a time. Its exit callback clears it and shows
				// retView again. retView is hidden only while a login view exists.
				if(bp.login == null && bp.chkNet()){
					bp.login = new loginChass(bu.webLay, bp.getIp(), new loginChass.exitCb() {
						@Override
						public void cb(int st) {
							bp.login = null;
							if(bu.retView != null) bu.retView.setVisibility(View.VISIBLE);
						}
					});
				}
				if(bu.retView != null && bp.login != null) bu.retView.setVisibility(View.GONE);
			}
		});
		
	}



	/**
	 * Removes every anchor label and the tap marker from mark_lay and empties the anchor list.
	 * Because mark_view becomes null, the next tap makes showMark create a new marker.
	 */
	public static void cleanAnchorView(bsUI bu, bsPara bp){
		try {
			for(int i = 0; i < bp.anchors.size(); i++){
				if(bp.anchors.get(i).view != null){
					bu.mark_lay.removeView(bp.anchors.get(i).view);
				}
			}
			bp.anchors.clear();
			bu.mark_lay.removeView(bu.mark_view);
			bu.mark_view = null;
		}catch (Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * Must run off the UI thread because it makes an HTTP request. A missing JSON key throws and
	 * is caught, leaving any fields already assigned with their new values. The map image is
	 * decoded from the base64 "image_url" field.
	 */
	public static void freshMap(final bsUI bu, final bsPara bp){
			try {
				JSONObject jtmp = glbKits.getHttpMapData(bp.getIp() + "/reeman/map");
				if (jtmp != null) {
					bp.mapWidth = jtmp.getInt("width");
					bp.mapHeight = jtmp.getInt("height");
					bp.resolution = jtmp.getDouble("resolution");
					bp.origin_x = jtmp.getDouble("origin_x");
					bp.origin_y = jtmp.getDouble("origin_y");
					// orginXY is the pixel position of the map's world origin.
					bp.orginXY = glbKits.world2pixel(bp.mapWidth, bp.mapHeight, bp.origin_x, bp.origin_y, bp.resolution, bp.origin_x, bp.origin_y);
					Log.i("TXT", "=====resolution:" + bp.resolution + " origin_x:" + bp.origin_x + " origin_y:" + bp.origin_y);
					final Bitmap bmp = glbKits.base642Bmp(jtmp.optString("image_url"));
					if (bmp != null) {
						bu.img_map.post(new Runnable() {
							@Override
							public void run() {
								// Maps smaller than 500 px on both sides are shown at double size,
								// so 400x300 becomes 800x600. showAnchors uses the same rule to
								// pick scale 2, which keeps the labels aligned with the image.
								if(bp.mapWidth < 500 && bp.mapHeight < 500) {
									bu.img_map.setImageBitmap(getSclBmp(bmp, bp.mapWidth * 2, bp.mapHeight * 2));
								}else {
									bu.img_map.setImageBitmap(bmp);
								}
								// Old anchor labels are removed because their positions belong to
								// the previous map.
								for(int i = 0; i < bp.anchors.size(); i++){
									if(bp.anchors.get(i).view != null){
										bu.mark_lay.removeView(bp.anchors.get(i).view);
									}
								}
								bp.anchors.clear();
							}
						});
					}
				}
			}catch (Exception e){
				e.printStackTrace();
			}
	}



	/**
	 * Asks for a name and sends nav:get_flag_point with it. Does nothing while no controller
	 * exists.
	 */
	public static void getAnchorByName(bsPara bp){
		if(bp.controller != null) {
			baseKits.popInputView(bp.mCtx, new glbKits.dlgCb() {
				@Override
				public void cb(int st, String msg) {
					bp.sendCommand("nav:get_flag_point["+msg+"]");
				}
			});
		}
	}

	/**
	 * Must run before bindBaseEvt and the show* methods. It stores the given layouts and looks up
	 * every view by id. The SSID and password fields are held as TextView.
	 */
	public static void bindView(final baseKits.bsUI bu, LinearLayout lay, RelativeLayout webLay, View retView){
		bu.webLay = webLay;
		bu.mLay = lay;
		bu.retView = retView;
		bu.vectorBtn = ((ImageView) lay.findViewById(R.id.vector_btn));
		bu.updownBtn = ((ImageView) lay.findViewById(R.id.updown_btn));
		bu.txt_charger = (TextView)lay.findViewById(R.id.txt_charger);
		bu.txt_battery = (TextView)lay.findViewById(R.id.txt_battery);
		bu.txt_imuangle = (TextView)lay.findViewById(R.id.txt_imuangle);
		bu.txt_guideinfo = (TextView)lay.findViewById(R.id.txt_guideinfo);
		bu.txt_angular_speed = (TextView)lay.findViewById(R.id.txt_angular_speed);
		bu.txt_linespeed = (TextView)lay.findViewById(R.id.txt_linespeed);
		bu.txt_model = (TextView)lay.findViewById(R.id.txt_model);
		bu.txt_rosver = (TextView)lay.findViewById(R.id.txt_rosver);
		bu.txt_ipaddr = (TextView)lay.findViewById(R.id.txt_ipaddr);
    	bu.edit_ssid = (TextView)lay.findViewById(R.id.edit_ssid);
    	bu.btn_passwd = (TextView)lay.findViewById(R.id.btn_passwd);
    	bu.img_map = (ImageView)lay.findViewById(R.id.img_map);
    	bu.mark_lay = (RelativeLayout)lay.findViewById(R.id.mark_lay);
    	bu.manipulate_lay = (LinearLayout)lay.findViewById(R.id.manipulate_lay);
    	bu.joystick_btn = (ImageView)lay.findViewById(R.id.joystick_btn);
		bu.netconfig_lay = (LinearLayout)lay.findViewById(R.id.netconfig_lay);
    	bu.btn_autopause = (TextView)lay.findViewById(R.id.btn_autopause);
		bu.btn_seclay = (LinearLayout)lay.findViewById(R.id.btn_seclay);
		bu.lay_info = (LinearLayout)lay.findViewById(R.id.lay_info);
		bu.lay_port = (LinearLayout)lay.findViewById(R.id.lay_port);
		bu.chassis_port = (dropMenu) lay.findViewById(R.id.chassis_port);
	}


	/**
	 * On the UI thread, replaces the anchor list with the anchors that glbKits.showAnchors parses
	 * from str. Each world position is converted to map pixels and gets a clickable label. Tapping
	 * a label sends goal:nav with its pose and sets the nav button to tag 1, so the button's next
	 * press sends nav_cancel.
	 */
	private static void showAnchors(final String str, final bsUI bu, final bsPara bp){
		bu.mLay.post(new Runnable() {
			@Override
			public void run() {
				for(int i = 0; i < bp.anchors.size(); i++){
					if(bp.anchors.get(i).view != null){
						bu.mark_lay.removeView(bp.anchors.get(i).view);
					}
				}
				bp.anchors.clear();
				glbKits.showAnchors(bp.anchors , str);
				for(int i = 0; i < bp.anchors.size(); i++){
					int[] xy = glbKits.world2pixel(bp.mapWidth, bp.mapHeight, bp.anchors.get(i).x, bp.anchors.get(i).y, bp.resolution, bp.origin_x, bp.origin_y);
					// showPoint returns null for a point outside the map. That anchor then keeps a
					// null view, which the cleanup loops skip.
					bp.anchors.get(i).view = showPoint(bp.mCtx, bu.mark_lay, bp.mapWidth, bp.mapHeight, xy, bp.anchors.get(i).name, (bp.mapWidth < 500 && bp.mapHeight < 500 ? 2 : 1), bp.anchors.get(i), new glbKits.anchorCb() {
						@Override
						public void cb(float x, float y, float theta, String type, String name) {
							glbKits.showToast(bp.mCtx, "前往目的地：" + name);
							bp.sendCommand("goal:nav[" + x + "," + y + "," + theta + "]");
							bu.btn_nav.setTag(1);
							bu.btn_nav.setText("取消导航");
							bu.btn_nav.setTextColor(Color.RED);
						}
					});
				}
			}
		});
	}



    /**
     * Uses the same dialog pattern as upldMpsDlg, but fills it from the given map items, makes it
     * 600 px wide and passes the name through unchanged.
     */
    private static void showMapsDlg(Context ctx, ArrayList<glbKits.mapItem> items, mapSelDlg.selCb mcb){
        try {
            List<mapItemData> data = new ArrayList<mapItemData>();
            for(int i = 0; i < items.size(); i++) {
                data.add(new mapItemData(items.get(i).name, items.get(i).bmp));
            }
            mapSelDlg adapter = new mapSelDlg(ctx, data, new mapSelDlg.selCb() {
                @Override
                public void cb(int index, String name) {
                    dialog.dismiss();
                    dialog = null;
                    mcb.cb(index , name);
                }
            });
            adapter.setSelectPosition(-1);
            AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
            builder.setTitle("请选择");
            builder.setAdapter(adapter, null);
            dialog = builder.create();
            dialog.show();
            Window dlgWindow = dialog.getWindow();
            WindowManager.LayoutParams lp = dlgWindow.getAttributes();
            lp.gravity = Gravity.CENTER;
            lp.width = 600;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dlgWindow.setAttributes(lp);
        }catch (Exception e){
            e.printStackTrace();
        }
    }



	/**
	 * Shows a 360 px dialog with no title, no background dimming and one text field. Pressing OK
	 * with empty text shows a toast and does not call mcb. The dialog still closes because
	 * AlertDialog buttons dismiss after their click.
	 */
	private static void popInputView(final Context ctx, final glbKits.dlgCb mcb){
		try {
			if (dialog != null) {
				dialog.dismiss();
			}
			View dlg_view = LayoutInflater.from(ctx).inflate(R.layout.anchor_name, null);
			final EditText edit = (EditText) dlg_view.findViewById(R.id.anchor_name);

			dialog = new AlertDialog.Builder(ctx)
					.setPositiveButton("确定", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							String name = edit.getText().toString();
							if (name.isEmpty()) {
								Toast.makeText(ctx, "请输入正确的锚点名称", Toast.LENGTH_SHORT).show();
								return;
							}
							if (mcb != null) {
								mcb.cb(0, name);
							}
						}

					}).create();
			dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
				@Override
				public void onCancel(DialogInterface arg0) {
					dialog = null;
				}
			});
			dialog.setView(dlg_view, 0, 0, 0, 0);
			// requestWindowFeature must be called before show(), which adds the window content.
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
			dialog.show();
			Window dlgWindow = dialog.getWindow();
			WindowManager.LayoutParams lp = dlgWindow.getAttributes();
			lp.gravity = Gravity.CENTER;
			lp.width = 360;
			lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
			dlgWindow.setAttributes(lp);
		}catch (Exception e){
			e.printStackTrace();
		}
	}

    /**
     * Moves the existing marker, or creates a 20x20 red "T" when there is none. Subtracting 10
     * centers it on the point, so a tap at (150, 80) gives margins of 140 left and 70 top. The
     * result must be stored back in bu.mark_view.
     */
    private static TextView showMark(Context mCtx, TextView mark_txt, RelativeLayout meLay, float x, float y){
        try {
            if (mark_txt != null) {
                RelativeLayout.LayoutParams mk_para = (RelativeLayout.LayoutParams) mark_txt.getLayoutParams();
                mk_para.topMargin = (int) y - 10;
                mk_para.leftMargin = (int) x - 10;
                mark_txt.requestLayout();
            } else {
                mark_txt = new TextView(mCtx);
                mark_txt.setText("T");
                mark_txt.setTextColor(Color.RED);
                mark_txt.setGravity(Gravity.CENTER);
                RelativeLayout.LayoutParams para_mk = new RelativeLayout.LayoutParams(20, 20);
                para_mk.topMargin = (int) y - 10;
                para_mk.leftMargin = (int) x - 10;
                meLay.addView(mark_txt, para_mk);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return mark_txt;
    }

    /**
     * Rejects points outside 0..imw by 0..imh before scaling. Named points get a gray clickable
     * label whose top-left corner sits on the point. Unnamed points get a centered 20x20 "*" kept
     * inside the image. For example, with scl 2 and imw 400, xy[0] 400 becomes x 800, which is
     * clamped to 799 and gives a left margin of 789.
     */
    private static View showPoint(Context ctx, RelativeLayout meLay, int imw, int imh, int[] xy, String name, int scl, final glbKits.anchorItem itm, final glbKits.anchorCb cb){
        if(xy[0] < 0 || xy[0] > imw || xy[1] < 0 || xy[1] > imh){
            return null;
        }
        int x = xy[0]*scl, y = xy[1]*scl;
        imw *= scl;
        imh *= scl;
        View view = null;
        try {
            view = new TextView(ctx);
            ((TextView)view).setText(name == null ? "*" : name);
            ((TextView)view).setTextColor((name == null ? Color.RED : Color.BLUE));
            ((TextView)view).setGravity(Gravity.CENTER);
            if(name != null) {
                view.setBackgroundColor(Color.parseColor("#80808080"));
                view.setPadding(8, 2, 10, 2);
				view.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if(cb != null) cb.cb(itm.x, itm.y, itm.theta, itm.type, itm.name);
					}
				});
            }else
                ((TextView)view).setTextSize(26);
            RelativeLayout.LayoutParams para_mk = new RelativeLayout.LayoutParams((name == null ? 20 : RelativeLayout.LayoutParams.WRAP_CONTENT),  (name != null ? 28 : 20));
            if(name == null){
                if(x < 10) x = 10;
                para_mk.leftMargin = (x >= imw ? imw-1 : x) - 10;
                if(y < 10) y = 10;
                para_mk.topMargin = (y >= imh ? imh-1 : y) - 10;
            }else{
                para_mk.leftMargin = x;
                para_mk.topMargin = y;
            }
            meLay.addView(view, para_mk);
        }catch (Exception e){
            e.printStackTrace();
            return null;
        }
        return view;
    }

    /**
     * Returns the input bitmap itself when it already has the requested size. Otherwise it returns
     * a filtered, scaled copy, or null on failure. For example, scaling 400x300 to 800x600 gives
     * sx and sy of 2.
     */
    private static Bitmap getSclBmp(Bitmap bitmap, int w, int h) {
        try {
            Matrix matrix = new Matrix();
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            if (w == width && h == height) {
                return bitmap;
            }
            float sx = (float) w / width;
            float sy = (float) h / height;
            matrix.reset();
            matrix.postScale(sx, sy);
            return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

	/**
	 * Holds the state shared by all handlers: the controller, the map geometry, the last tapped
	 * point and the lists of maps and anchors.
	 */
	public static class bsPara{
		public loginChass login = null;
		public RobotActionController controller = null;
		public ArrayList<glbKits.mapItem> maps = new ArrayList<glbKits.mapItem>();
        public ArrayList<glbKits.cmdLst> cmds = new ArrayList<>();
		public ArrayList<glbKits.anchorItem> anchors = new ArrayList<glbKits.anchorItem>();
		public Context mCtx = null;
		public String devName = "/dev/ttyS1";
		public String rosIp = null;
		public String tipInfo = null;
		/**
		 * Map pixel of the last tap. A 0 in either axis is treated as no point chosen.
		 */
		public int guideXY[] = {0, 0};
		public int orginXY[] = {0, 0};
		/**
		 * World coordinates of guideXY, computed by pixel2world on each tap.
		 */
		public double worldXY[] = {0.0, 0.0};
		public int mapWidth = 0;
		public int mapHeight = 0;
		public int emergencyBtn = 0;
		/**
		 * Laser distance in hundredths at the last detected change, kept for showPostInfo's
		 * comparison.
		 */
		public int distBak = 0;
		public double resolution = 0;
		public double origin_x = 0;
		public double origin_y = 0;
        public  boolean runMapping = false;
        public  boolean backRunning = false;

		/**
		 * Returns false and sends nothing when no controller exists.
		 */
		public boolean sendCommand(String cmd){
			if(controller != null){
				controller.sendCommand(cmd);
				// the wifi command carries the password, keep it out of the log
				Log.i("TXT", "cmd=======" + (cmd != null && cmd.startsWith("wifi[") ? "wifi[...]" : cmd));
				return true;
			}
			return false;
		}

		public String getIp(){
			// A rosIp shorter than seven characters, the length of the shortest dotted IPv4
			// address, counts as unset and is replaced by a fixed default address.
			return (this.rosIp == null || this.rosIp.length() < 7 ) ? "192.168.11.2" : this.rosIp;
		}

		public boolean chkNet(){
			if(rosIp != null && rosIp.contains(".")){
				return true;
			}
			glbKits.showToast(mCtx, "请依次输入\"SSID,密码\"后设置网络");
			return false;
		}

		/**
		 * Assumes a controller is set.
		 */
		public void stopMove() {
			controller.stopMove();
		}
    }

    /**
     * Holds the screen's views, filled by bindView and bindBaseEvt. mark_view and vwall are
     * created later by taps and by the virtual wall methods.
     */
    public static class bsUI{
		public View retView = null;
		public LinearLayout mLay = null;
		public LinearLayout manipulate_lay = null;
		public LinearLayout netconfig_lay = null;
		public LinearLayout btn_seclay  = null;
		public RelativeLayout mark_lay = null;
		public RelativeLayout webLay = null;
		public ImageView vectorBtn = null;
		public ImageView updownBtn = null;
		public ImageView img_map = null;
		public ImageView joystick_btn = null;
		public ImageView gridImg = null;
		public TextView txt_battery = null;
		public TextView txt_charger = null;
		public TextView txt_imuangle = null;
		public TextView txt_guideinfo = null;
		public TextView edit_ssid = null;
		public TextView btn_passwd = null;
	    public TextView btn_getmap = null;
	    public TextView btn_autopause = null;
	    public TextView txt_angular_speed = null;
		public TextView txt_linespeed = null;
		public TextView txt_model = null;
		public TextView txt_rosver = null;
		public TextView txt_ipaddr = null;
	    public TextView btn_dockevt = null;
	    public TextView mark_view = null;
	    public TextView btn_nav = null;
		public LinearLayout lay_info = null;
		public LinearLayout lay_port = null;
		public dropMenu chassis_port = null;
		public virtualWall vwall = null;
    }


}
