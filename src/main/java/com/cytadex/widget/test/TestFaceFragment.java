/*
 * Runs a face recognition test through the plugin in GlobalInter.iArcfaceInter. When the view is
 * created it activates the plugin with stored credentials. On success it starts the camera
 * preview; otherwise it shows the plugin and activation status. Pressing the button sets
 * isRecognize, and the camera listener then passes each preview frame to the plugin and asks for a
 * face feature for the tracked face. The result shows either the feature as hex with a green mark,
 * or a red mark once MAX_RECOGNIZE frames pass with no feature. Either outcome releases the
 * camera. The plugin is initialised in onResume and uninitialised in onPause.
 */
package com.cytadex.widget.test;

import android.app.AlertDialog;
import android.graphics.Point;
import android.hardware.Camera;
import android.media.AudioManager;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.cytadex.api.arcface.FacePreviewInfo;
import com.cytadex.brplay.R;
import com.cytadex.camera.CameraHelper;
import com.cytadex.camera.CameraListener;
import com.cytadex.config.Setting;
import com.cytadex.util.CommonUtil;
import com.cytadex.util.GlobalInter;
import com.cytadex.util.LogUtil;
import com.cytadex.util.ToastUtils;

import java.util.List;

public class TestFaceFragment extends Fragment{
	private TextView faceResultTxt;
	private TextView faceResultTxt2;
	private Button recognizeBtn;
	private LinearLayout faceLayout1;
	private LinearLayout faceLayout2;
	/**
	 * Set by the button and cleared on either outcome; onPreview ignores frames while it is false.
	 */
	private boolean isRecognize = false;
	private CameraHelper cameraHelper;
	private SurfaceView cameraView;
	private final int MAX_RECOGNIZE = 20;
	/**
	 * Counts frames handled while recognising; it is reset to 0 only in onResume.
	 */
	private int recognize = 0;
	/**
	 * Keeps the last valid id across frames, so a frame whose first face reports -1 still queries
	 * the earlier id.
	 */
	private int trackId = -1;
	public int displayOrientation = 0;

	private LinearLayout faceLy1 , faceLy2;
	private RelativeLayout faceLy3;

	private AlertDialog dialog;

	private CameraListener cameraListener = new CameraListener() {
		@Override
		public void onCameraOpened(Camera camera, int cameraId, int displayOrientation, boolean isMirror,View previewDisplayView) {
			// Stored for onPreview, which needs the frame size to pass to the plugin.
			previewSize = camera.getParameters().getPreviewSize();
			LogUtil.i("CustomArea", "on camera open ");
			TestFaceFragment.this.displayOrientation = displayOrientation;
		}

		@Override
		public void onPreview(byte[] nv21, Camera camera) {
			if(isRecognize) {
				if(GlobalInter.iArcfaceInter != null) {
					recognize++;
					// Width and height are swapped for 90 and 270 degrees: with a 640x480 preview
					// and orientation 90, 90 % 180 is not 0, so the plugin gets 480 wide by 640
					// high.
					List<FacePreviewInfo> facePreviewInfoList = GlobalInter.iArcfaceInter.onPreviewFrame(nv21,
							displayOrientation%180 == 0 ? previewSize.width : previewSize.height,
							displayOrientation%180 == 0 ? previewSize.height : previewSize.width);
					//识别20次还未识别
					if(recognize >= MAX_RECOGNIZE) {
						// The frame that brings the count to MAX_RECOGNIZE is still passed to the
						// plugin, but no feature is queried for it.
						LogUtil.i("CustomArea", "face not recognize ");
						faceResultTxt.post(new Runnable() {
							@Override
							public void run() {
								faceResultTxt.setText("");
								faceResultTxt.setVisibility(View.INVISIBLE);
								// 末尾标记显示为红色
								ForegroundColorSpan colorForegroundSpan = new ForegroundColorSpan(0xffff0000);
								// The span covers only the last character, [length-1, length), so
								// only the appended mark is coloured.
								String text = getContext().getString(R.string.test_face_tip3) + "X";
								SpannableString spannableString = new SpannableString(text);
								spannableString.setSpan(colorForegroundSpan,text.length()-1,text.length(),Spanned.SPAN_INCLUSIVE_INCLUSIVE );
								faceResultTxt2.setText(spannableString);
								faceLy1.setVisibility(View.INVISIBLE);
								faceLy2.setVisibility(View.VISIBLE);
								faceLy3.setVisibility(View.INVISIBLE);
							}
						});
						// Cleared before the camera is released, so frames that are still
						// delivered skip all processing.
						isRecognize = false;
						stopFaceRecognize();
						return ;
					}
					//获取trackId
					if(facePreviewInfoList.size() >0) {
						// Only the first face in the list is tracked.
						if(facePreviewInfoList.get(0).getTrackId() != -1) {
							trackId = facePreviewInfoList.get(0).getTrackId();
						}
					} else {
						// A frame with no face still counts toward MAX_RECOGNIZE.
						return ;
					}
					if(trackId == -1) {
						return ;
					}
					// A null feature means none is ready for this id yet, so recognition goes on
					// with the next frame.
					final byte[] faceFeature = GlobalInter.iArcfaceInter.queryFaceFeature(trackId);
					if(faceFeature != null) {
						LogUtil.i("CustomArea", "recognized! ");
						Log.i("Test20250924", "facefeature bytes " + faceFeature.length);
						faceResultTxt.post(new Runnable() {
							@Override
							public void run() {
								faceResultTxt.setText(CommonUtil.byte2Hex(faceFeature));
								ForegroundColorSpan colorForegroundSpan = new ForegroundColorSpan(0xff00ff00);
								String text = getContext().getString(R.string.test_face_tip2) + "√";
								SpannableString spannableString = new SpannableString(text);
								spannableString.setSpan(colorForegroundSpan,text.length()-1,text.length(),Spanned.SPAN_INCLUSIVE_INCLUSIVE );
								faceResultTxt2.setText(spannableString);
								faceLy1.setVisibility(View.INVISIBLE);
								faceLy2.setVisibility(View.VISIBLE);
								faceLy3.setVisibility(View.INVISIBLE);
							}
						});
						isRecognize = false;
						stopFaceRecognize();
					}
				} else {
					// With no plugin loaded, the camera is released and a toast is shown instead
					// of counting frames.
					stopFaceRecognize();
					ToastUtils.showLong("未加载人脸识别插件");
				}

			}
		}

		@Override
		public void onCameraClosed() {
			LogUtil.i("CustomArea", "on camera close ");
		}

		@Override
		public void onCameraError(Exception e) {
			LogUtil.i("CustomArea", "on camera error ");
		}

		@Override
		public void onCameraConfigurationChanged(int cameraID, int displayOrientation) {
			LogUtil.i("CustomArea", "on camera onCameraConfigurationChanged ");
		}
	};

	private Camera.Size previewSize;

	private AudioManager mAudioManager;
	private int max_volume;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);

		return inflater.inflate(R.layout.frag_test_face, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		TextView txt_faceplugin = view.findViewById(R.id.txt_faceplugin);
		TextView txt_faceactivate = view.findViewById(R.id.txt_faceactivate);
		TextView txt_facetip = view.findViewById(R.id.txt_facetip);
		cameraView = view.findViewById(R.id.sv_test_face_camera);
		recognizeBtn = view.findViewById(R.id.btn_test_recognize);
		recognizeBtn.setOnClickListener(onClickListener);
		faceResultTxt = view.findViewById(R.id.txt_faceresult);
		faceResultTxt2 = view.findViewById(R.id.txt_faceresult2);
		faceLy1 = view.findViewById(R.id.ly_test_face1);
		faceLy2 = view.findViewById(R.id.ly_test_face2);

		faceLy3 = view.findViewById(R.id.ly_test_face3);

		// 激活人脸识别
		if(GlobalInter.iArcfaceInter != null) {
				// Uses the faceAppId and faceKey settings; the result code decides which layout
				// group is visible.
				int activateresult = GlobalInter.iArcfaceInter.activateOnLine(Setting.getStringItem("faceAppId"), Setting.getStringItem("faceKey"));
				LogUtil.i("Temp", "arcface activateOnLine result: " + activateresult);
				// 0: 激活成功, 90114: 已激活
				if (activateresult == 0 || activateresult == 90114) {
					faceLy1.setVisibility(View.INVISIBLE);
					faceLy2.setVisibility(View.INVISIBLE);
					faceLy3.setVisibility(View.VISIBLE);
					// 启动摄像头识别
					cameraView.post(new Runnable() {
						@Override
						public void run() {
							cameraView.setVisibility(View.VISIBLE);
							int supportedCameras = Camera.getNumberOfCameras();
							LogUtil.i("CustomArea", "camera detect nums " + supportedCameras);
							if (supportedCameras == 0) {
								// Kept in a field so onPause can dismiss it.
								dialog = new AlertDialog.Builder(cameraView.getContext())
										.setTitle(R.string.camera_error_title)
										.setMessage(R.string.camera_error_detail)
										.setPositiveButton(R.string.confirm, (dialog, which) -> dialog.dismiss())
										.show();
							} else {
								// Releases any earlier helper before building a new one, so only
								// one holds the camera.
								if (cameraHelper != null) {
									cameraHelper.release();
								}
								// Opens camera 0 without mirroring, sized to the preview view and
								// using the window's current rotation.
								cameraHelper = new CameraHelper.Builder()
										.previewViewSize(new Point(cameraView.getMeasuredWidth(), cameraView.getMeasuredHeight()))
										.rotation(getActivity().getWindowManager().getDefaultDisplay().getRotation())
										.specificCameraId(0)
										.isMirror(false)
										.previewOn(cameraView)
										.cameraListener(cameraListener)
										.build();
								cameraHelper.init();
								cameraHelper.start();
							}
						}
					});
				} else {
					txt_faceplugin.setText(getContext().getResources().getString(R.string.test_face_plugin1));
					txt_faceactivate.setText(getContext().getResources().getString(R.string.test_face_activate2) + " " + activateresult);
					txt_facetip.setText(getContext().getResources().getString(R.string.test_face_tip));
					faceLy1.setVisibility(View.VISIBLE);
					faceLy2.setVisibility(View.INVISIBLE);
					faceLy3.setVisibility(View.INVISIBLE);
				}
		} else {
			txt_faceplugin.setText(getContext().getResources().getString(R.string.test_face_plugin2));
			txt_faceactivate.setText(getContext().getResources().getString(R.string.test_face_activate2));
			txt_facetip.setText(getContext().getResources().getString(R.string.test_face_tip));
			faceLy1.setVisibility(View.VISIBLE);
			faceLy2.setVisibility(View.INVISIBLE);
			faceLy3.setVisibility(View.INVISIBLE);
		}
	}



	@Override
	public void onResume() {
		super.onResume();
		recognize = 0;
		if(GlobalInter.iArcfaceInter != null) {
			// Paired with unInit in onPause, so the plugin is only initialised while the screen is
			// resumed.
			GlobalInter.iArcfaceInter.init();
		}

	}

	@Override
	public void onPause() {
		super.onPause();
		if(GlobalInter.iArcfaceInter != null) {
			GlobalInter.iArcfaceInter.unInit();
		}
		if(dialog != null) {
			dialog.dismiss();
		}
	}

	private void stopFaceRecognize() {
		if(cameraHelper != null) {
			cameraHelper.release();
		}
		// The visibility change is posted so it runs on the UI thread even when called from the
		// preview callback.
		cameraView.post(new Runnable() {
			@Override
			public void run() {
				cameraView.setVisibility(View.INVISIBLE);
			}
		});

	}

	View.OnClickListener onClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// Only sets the flag; the camera is already running from view creation, so the next
			// preview frame starts recognition.
			isRecognize = true;
		}
	};


}
