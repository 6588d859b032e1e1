/*
 * Runs a dispense test screen for a vending board, with one view per lane. A lane's tag holds its
 * numeric lane code, and clicking the view parses that tag, shows a toast, clears the status text
 * and sends a dispense command. The setting "hdBoardType" picks which controller singleton gets
 * the command. Callbacks on both controllers write results into tv_drop_status, and they are set
 * when the view is created and cleared when it is destroyed. While the fragment is resumed, QR
 * code strings arriving on a Messenger topic are shown in tv_qrcode_result.
 */
package com.cytadex.widget.test;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.cytadex.brplay.R;
import com.cytadex.bus.Consumer;
import com.cytadex.bus.Messenger;
import com.cytadex.config.Setting;
import com.cytadex.util.LogUtil;
import com.telsaza.device.huodao.HuoDaoControl1;
import com.telsaza.device.huodao.HuoDaoControl2;

public class TestDuihuanFragment extends Fragment{

	// 所有货道按钮的ID
	private static final int[] BTN_IDS = {
			R.id.lane_00, R.id.lane_01, R.id.lane_02, R.id.lane_03, R.id.lane_04, R.id.lane_05,
			R.id.lane_10, R.id.lane_11, R.id.lane_12, R.id.lane_13, R.id.lane_14, R.id.lane_15, R.id.lane_16,
			R.id.lane_20, R.id.lane_21, R.id.lane_22, R.id.lane_23, R.id.lane_24, R.id.lane_25, R.id.lane_26,
			R.id.lane_30, R.id.lane_31, R.id.lane_32, R.id.lane_33, R.id.lane_34,
			R.id.lane_40, R.id.lane_41, R.id.lane_42, R.id.lane_43, R.id.lane_44,
			R.id.lane_60, R.id.lane_61, R.id.lane_62, R.id.lane_63, R.id.lane_64};

	/**
	 * Bound to the main looper, so the QR consumer's setText runs on the UI thread whichever
	 * thread delivers the message.
	 */
	private Handler handler = null;

	private TextView tvQrcodeResult = null;

	protected String onQrCodeDetect(){
		return null;
	}


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.frag_test_duihuan, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);


		// Created here because onViewCreated runs before onResume, where the QR consumer that uses
		// this handler is registered.
		handler = new Handler(Looper.getMainLooper());

		bindLaneButtons(view);
		showHdBoardType(view);
		// Replaces any callback already set on the two controller singletons, so only the latest
		// fragment view gets results.
		registerCallbacks();

		tvQrcodeResult = view.findViewById(R.id.tv_qrcode_result);
	}

	@Override
	public void onResume() {
		super.onResume();

		// Registered in onResume and removed in onPause, so QR codes are only shown while this
		// screen is in the foreground.
		Messenger.getDefault().register(this, "CXDuiHuanJSInterface_send_qrcode", String.class, new Consumer<String>(){
			@Override
			public void call(String qrcode) {

				LogUtil.i("CustomArea", "receive qrcode " + qrcode);
				handler.post(()->{
					tvQrcodeResult.setText(getResources().getString(R.string.text_qrcode_detect, qrcode));
				});

			}
		});
	}

	@Override
	public void onPause() {
		super.onPause();

		Messenger.getDefault().unregister(this, "CXDuiHuanJSInterface_send_qrcode", String.class);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();

		// Detaches both singletons from this fragment once its views are gone; updateDropStatus
		// also returns early when getView() is null.
		HuoDaoControl1.getInstance().setCallback(null);
		HuoDaoControl2.getInstance().setCallback(null);
	}

	private void registerCallbacks() {
		HuoDaoControl1.getInstance().setCallback(new HuoDaoControl1.Callback() {
			@Override
			public void onStatus(int status, int channel, long counter, int speed) {}

			@Override
			public void onDispenseResult(int channel, boolean success, boolean dropDetected) {
				// Channel is zero-padded to two digits, so channel 5 shows as "05"; both flags
				// pick a string each.
				updateDropStatus(getResources().getString(
						R.string.test_duihuan_dispense_result1,
						String.format("%02d", channel),
						getString(success ? R.string.test_duihuan_dispense_correct : R.string.test_duihuan_dispense_incorrect),
						getString(dropDetected ? R.string.test_duihuan_drop_detected : R.string.test_duihuan_drop_not_detected)));
			}
		});

		// Only onDispenseComplete and onError produce text; the dispensing, status and idle events
		// are ignored.
		HuoDaoControl2.getInstance().setCallback(new HuoDaoControl2.Callback() {
			@Override public void onDispensing(int channel, long counter, int speed) {}
			@Override
			public void onStatus(int status, int channel, long counter, int speed) {

			}

			@Override public void onDispenseComplete(int channel, boolean success) {
				updateDropStatus(getResources().getString(
						R.string.test_duihuan_dispense_result2,
						String.format("%02d", channel),
						getString(success ? R.string.test_duihuan_dispense_success : R.string.test_duihuan_dispense_fail)));
			}

			@Override public void onError(int channel, String error) {
				updateDropStatus(getResources().getString(
						R.string.test_duihuan_dispense_error,
						error));
			}
			@Override public void onIdle() {}
		});
	}

	/**
	 * Posts to the root view so the text changes on the UI thread, and looks up the TextView at
	 * run time in case the layout lacks it.
	 */
	private void updateDropStatus(final String text) {
		View root = getView();
		if (root == null) return;
		root.post(new Runnable() {
			@Override public void run() {
				TextView status = root.findViewById(R.id.tv_drop_status);
				if (status != null) {
					status.setText(text);
				}
			}
		});
	}

	/**
	 * Posts to the same view queue as updateDropStatus, so a result posted after a click lands
	 * after this clearing and is not wiped by it.
	 */
	private void clearDropStatus() {
		View root = getView();
		if (root == null) return;
		root.post(new Runnable() {
			@Override public void run() {
				TextView status = root.findViewById(R.id.tv_drop_status);
				if (status != null) {
					status.setText("");
				}
			}
		});
	}

	private void showHdBoardType(View root) {
		TextView tv = root.findViewById(R.id.tv_hdboard_type);
		if (tv == null) return;
		// Used as an index into the hdboardtype string array; a value below 0 or at least the
		// array length shows the unknown text instead.
		int type = Setting.getIntItem("hdBoardType");
		String[] arr = getResources().getStringArray(R.array.hdboardtype);
		if (type >= 0 && type < arr.length) {
			tv.setText(getResources().getString(R.string.test_duihuan_hdboard_type, arr[type]));
		} else {
			tv.setText(R.string.test_duihuan_hdboard_unknown);
		}
	}

	private void bindLaneButtons(View root) {
		for (int btnId : BTN_IDS) {
			View laneView = root.findViewById(btnId);
			if (laneView != null) {
				laneView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// The tag is read at click time, so a tag "12" sends lane 12; a missing or
						// non-numeric tag is logged and the click does nothing.
						Object tag = laneView.getTag();
						if (tag == null) {
							LogUtil.w("Device", "货道缺少tag, id=" + btnId);
							return;
						}
						int laneCode;
						try {
							laneCode = Integer.parseInt(tag.toString());
						} catch (NumberFormatException e) {
							LogUtil.e("Device", "货道号tag解析失败: " + tag);
							return;
						}
						onLaneClick(laneCode);
					}
				});
			}
		}
	}

	private void onLaneClick(int laneCode) {
		LogUtil.i("Device", "点击货道: " + String.format("%02d", laneCode));
		Toast.makeText(getContext(), getResources().getString(R.string.test_duihuan_dispense_lane, String.format("%02d",laneCode)), Toast.LENGTH_SHORT).show();
		clearDropStatus();
		vendorOut(laneCode);
	}

	private void vendorOut(int laneCodeInt) {
		// Read on every click, so a changed setting applies without rebuilding the screen; 0 goes
		// to HuoDaoControl2, 1 to HuoDaoControl1, and any other value only logs.
		int type = Setting.getIntItem("hdBoardType");
		LogUtil.i("Device", "hdBoardType=" + type + " 出货货道=" + laneCodeInt);
		if(type == 0) {
			HuoDaoControl2.getInstance().vendorOut(laneCodeInt);
		} else if (type == 1) {
			HuoDaoControl1.getInstance().vendorOut(laneCodeInt);
		}
	}

}
