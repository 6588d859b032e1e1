/*
 * Drives a panel that lists the media of the currently checked task and previews the one the user
 * picks inside its screen area. show() marks PlayManager as checking, asks for playback to stop
 * and the panel to appear, then rebuilds mediaInfoViewModelList from checkCurrentTask(), whose
 * keys have the form "type,fileName". Clicking an item puts an image or video view at index 0 of
 * the enclosing screen layout. The shared field selectedMediaInfoViewModel records that index 0
 * holds such a preview, so the back click, dismiss() and later item clicks know to remove it. A
 * handler registered in the constructor turns a task reset message into a request to dismiss the
 * panel, and onDestroy unregisters it.
 */
package com.cytadex.viewmodel;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.cytadex.brplay.PlayManager;
import com.cytadex.brplay.R;
import com.cytadex.bus.Action;
import com.cytadex.bus.Messenger;
import com.cytadex.bus.SingleLiveEvent;
import com.cytadex.model.PlayModel;
import com.cytadex.protobuf.TaskRes;
import com.cytadex.util.CommonUtil;
import com.cytadex.util.LogUtil;
import com.cytadex.widget.PlayVideo4;

import java.io.File;
import java.util.Map;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;
import me.tatarka.bindingcollectionadapter2.collections.MergeObservableList;

public class ChecktaskViewModel extends BaseViewModel {
    public UIChangeObservable uc = new UIChangeObservable();//UI事件
    public int status = 0;
    public ObservableInt visibility = new ObservableInt();
    public ObservableInt iconVisibility = new ObservableInt();
    public ObservableField<String> taskName = new ObservableField<>();
    public ObservableField<Drawable> iconDrawable = new ObservableField<>();
    public ObservableInt menuVisibility = new ObservableInt();
    public MergeObservableList<Object> mediaInfoViewModelList = new MergeObservableList<>();
    public MediaInfoViewModel selectedMediaInfoViewModel;
    private Context mContext;
    public View.OnTouchListener onTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            Log.i("Test01", "check task onClick");
            // A visible view consumes the touch so it does not reach views underneath; a hidden
            // one lets it pass.
            if (v.getVisibility() == View.VISIBLE) {
                return true;
            }
            return false;
        }
    };
    public View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ViewParent viewParent = v.getParent();
            // The preview is removed only while a selection exists, because otherwise index 0 of
            // the layout is not a preview view.
            if (viewParent instanceof RelativeLayout) {
                RelativeLayout relativeLayout = (RelativeLayout) viewParent;
                if (selectedMediaInfoViewModel != null) {
                    relativeLayout.removeViewAt(0);
                    selectedMediaInfoViewModel = null;
                }
            }
            uc.backPanel.call();
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Messenger.getDefault().send("backPanel", "PlayManager_task_reset2");
                }
            }).start();
        }
    };

    public final OnItemBind<Object> onItemBind1 = new OnItemBind<Object>() {
        @Override
        public void onItemBind(ItemBinding itemBinding, int position, Object item) {
            // All media rows use the same item layout.
            itemBinding.set(29, R.layout.checktask_item_mediainfo);
        }
    };
    public View.OnClickListener menuOnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Messenger.getDefault().sendNoMsg("MainActivity_show_checktask");
        }
    };

    public ChecktaskViewModel(Application application) {
        super(application);

        visibility.set(View.GONE);
        iconVisibility.set(View.GONE);
        menuVisibility.set(View.GONE);

        mContext = getApplication();

        // The registration is keyed by this instance, which lets onDestroy remove exactly this
        // handler.
        Messenger.getDefault().register(this, "PlayManager_task_reset", new Action() {
            @Override
            public void call() {
                LogUtil.i("Play", "receive TASK_RESET_TOKEN check task");
                Messenger.getDefault().sendNoMsg("MainActivity_dismiss_checktask");
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Messenger.getDefault().unregister(this, "PlayManager_task_reset");
    }

    public void show() {
        // If no task is checked, the method returns after the stop and show messages with an empty
        // list and the previous task name.
        PlayManager.getInstance().setIsCheckingTask(true);
        Messenger.getDefault().sendNoMsg("PlayManager_task_stop");
        Messenger.getDefault().sendNoMsg("MainActivity_show_checktask");
        mediaInfoViewModelList.removeAll();
        TaskRes.Task taskChecked = PlayManager.getInstance().getTaskChecked();
        if(taskChecked == null) return;

        taskName.set(taskChecked.getTaskName());
        Log.i("Test01", "task name " + taskName.get());

        Map<String, AreaViewModel> struMap = PlayManager.getInstance().checkCurrentTask();
        for (Map.Entry<String, AreaViewModel> entry : struMap.entrySet()) {
            AreaViewModel areaViewModel = entry.getValue();
            if(areaViewModel == null) continue;
            // Each area must have at least one play model; only the first one decides the row's
            // existence status.
            PlayModel playModel = areaViewModel.playModelList.get(0);
            String strMetaData = entry.getKey(); // strMetaData 为 "type,fileName"
            // A key such as "1,clip.mp4" splits into type "1" and file name "clip.mp4"; a file
            // name that itself contains a comma yields more than two parts and the entry is
            // skipped.
            String[] arrMetaData = strMetaData.split(",");
            if (arrMetaData == null || arrMetaData.length != 2) continue;
            String strType = arrMetaData[0];
            String strFileName = arrMetaData[1];
            // The part returned by getMd5FromFileName is removed and then every underscore,
            // including any inside the name itself.
            String mediaName = strFileName.replace(CommonUtil.getMd5FromFileName(strFileName), "").replace("_", "");
            // Only an isExists value of 1 counts as present; the string chosen here picks the
            // row's status icon.
            String isExist = playModel.getIsExists() == 1 ? "1" : "0";
            MediaInfoViewModel mediaInfoViewModel = new MediaInfoViewModel(strType, mediaName, isExist, areaViewModel);
            mediaInfoViewModelList.insertItem(mediaInfoViewModel);
        }
    }

    /**
     * Removes the preview with the same rule as the back click, so a layout with no preview is
     * left untouched.
     */
    public void dismiss(RelativeLayout relativeLayout) {
        if (selectedMediaInfoViewModel != null) {
            relativeLayout.removeViewAt(0);
            selectedMediaInfoViewModel = null;
        }
    }

    /**
     * One row of the panel, linked to the area whose media it previews.
     */
    public class MediaInfoViewModel {
        public String mediaType;
        public String mediaName;
        public String mediaStatus;
        private AreaViewModel areaViewModel;
        public ObservableField<Boolean> isSelected = new ObservableField<>();
        public ObservableField<Drawable> textBackground = new ObservableField<>();
        public ObservableInt backgroundId = new ObservableInt();
        public ObservableInt btnColor = new ObservableInt();
        public ObservableField<Drawable> mediaStatusDrawable = new ObservableField<>();
        public View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the file is missing, the click does nothing: the old selection and its
                // preview stay in place.
                PlayModel playModel = areaViewModel.playModelList.get(0);
                String mediaPath = playModel.getPath();
                if (!new File(mediaPath).exists()) {
                    return;
                }
                // The screen layout is found by climbing four parents from the clicked view, so
                // this depends on the nesting of the item layout and its host; a different nesting
                // breaks the cast.
                RelativeLayout relativeLayoutScreen = (RelativeLayout) v.getParent().getParent().getParent().getParent();
                // The area's w, h, l and t strings must be integers; anything else throws
                // NumberFormatException before the selection changes.
                RelativeLayout.LayoutParams params = CommonUtil.composeLayout(relativeLayoutScreen,
                        Integer.parseInt(areaViewModel.w), Integer.parseInt(areaViewModel.h),
                        Integer.parseInt(areaViewModel.l), Integer.parseInt(areaViewModel.t));
                // The previous preview is removed before a new one is added, even when the same
                // row is clicked again, so index 0 never holds two previews.
                if(selectedMediaInfoViewModel != null) {
                    selectedMediaInfoViewModel.setUnSelected();
                    relativeLayoutScreen.removeViewAt(0);
                }
                selectedMediaInfoViewModel = MediaInfoViewModel.this;
                // Type "0" shows an image and "1" plays a video; any other type becomes selected
                // without adding a view.
                if (mediaType.equals("0")) { // 选中了图片区域
                    ImageView imageViewV = new ImageView(v.getContext());
                    Bitmap bitmap = BitmapFactory.decodeFile(mediaPath);
                    imageViewV.setImageBitmap(bitmap);
                    imageViewV.setScaleType(ImageView.ScaleType.FIT_XY);
                    // Adding at index 0 draws the preview beneath the panel's other children and
                    // puts it where removeViewAt(0) looks.
                    relativeLayoutScreen.addView(imageViewV, 0, params);
                } else if (mediaType.equals("1")) { // 选中了视频区域
                    PlayVideo4 videoView = new PlayVideo4(v.getContext(), mediaPath);
                    relativeLayoutScreen.addView(videoView, 0, params);
                }
                // Highlights this row and sets the shared panel icon to match the media type.
                textBackground.set(mContext.getResources().getDrawable(R.drawable.btn_bg));
                btnColor.set(mContext.getResources().getColor(R.color.checkbtn_active));
                switch (mediaType) {
                    case "0":
                        iconDrawable.set(mContext.getResources().getDrawable(R.drawable.icon_image1));
                        break;
                    case "1":
                        iconDrawable.set(mContext.getResources().getDrawable(R.drawable.icon_video));
                        break;
                }
            }
        };

        public MediaInfoViewModel(String mediaType, String mediaName, String mediaStatus, AreaViewModel areaViewModel) {
            this.mediaType = mediaType;
            this.mediaName = mediaName;
            this.mediaStatus = mediaStatus;
            this.areaViewModel = areaViewModel;
            // Rows start in the unselected look; status "0" shows a cross, "1" a tick, and any
            // other value no status icon.
            textBackground.set(mContext.getResources().getDrawable(R.drawable.transparent));
            btnColor.set(mContext.getResources().getColor(R.color.checkbtn_unactive));
            switch (mediaStatus) {
                case "0":
                    mediaStatusDrawable.set(mContext.getResources().getDrawable(R.drawable.icon_cross));
                    break;
                case "1":
                    mediaStatusDrawable.set(mContext.getResources().getDrawable(R.drawable.icon_ok));
                    break;
            }
        }

        public String getMediaType() {
            return this.mediaType;
        }

        /**
         * Restores the look set in the constructor but leaves the status icon and isSelected
         * unchanged.
         */
        public void setUnSelected() {
            textBackground.set(mContext.getResources().getDrawable(R.drawable.transparent));
            btnColor.set(mContext.getResources().getColor(R.color.checkbtn_unactive));
        }
    }

    /**
     * One-shot events observed by the view: enlarging the panel and going back from it.
     */
    public class UIChangeObservable {
        public SingleLiveEvent<Void> enlargeCheckTask = new SingleLiveEvent<>();
        public SingleLiveEvent<Void> backPanel = new SingleLiveEvent<>();
    }
}
