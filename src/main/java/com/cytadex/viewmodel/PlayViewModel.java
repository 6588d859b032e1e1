/*
 * Holds the list of play areas and turns changes to it into messages for the Handler passed in by
 * the creator. onCreate shares the list with PlayManager, and also with PlayManager2 when video
 * play logic is on, then starts listening. Each inserted area becomes one message carrying that
 * area. A removal that leaves the list empty becomes an empty message. onResume resets the play
 * task and starts the download check; onPause clears the layout and stops the task.
 */
package com.cytadex.viewmodel;

import android.app.Application;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.cytadex.brplay.DownloadManager;
import com.cytadex.brplay.PlayManager;
import com.cytadex.brplay.PlayManager2;
import com.cytadex.bus.Messenger;
import com.cytadex.bus.SingleLiveEvent;
import com.cytadex.config.Setting;
import com.cytadex.util.LogUtil;

public class PlayViewModel extends BaseViewModel {

    /**
     * The same list instance is handed to PlayManager in onCreate, so its changes drive this view
     * model's callback.
     */
    public ObservableArrayList<AreaViewModel> areas = new ObservableArrayList<>();
    public ObservableArrayList<AreaViewModel> areas2 = new ObservableArrayList<>();
    public UIChangeObservable uc=new UIChangeObservable();
    /**
     * Messages are queued on this handler, and the creator's handler code interprets their what
     * codes.
     */
    private Handler handler;

    public class UIChangeObservable{
        public SingleLiveEvent cleanPlayLayout=new SingleLiveEvent();
        public SingleLiveEvent pausePlayLayout=new SingleLiveEvent();
        public SingleLiveEvent returnLayout=new SingleLiveEvent();
    }

    public PlayViewModel(Application application, Handler handler) {
        super(application);
        this.handler=handler;
    }

    private ObservableList.OnListChangedCallback onListChangedCallback=new ObservableList.OnListChangedCallback<ObservableList<AreaViewModel>>(){
        @Override
        public void onChanged(ObservableList<AreaViewModel> sender) {

        }

        @Override
        public void onItemRangeChanged(ObservableList<AreaViewModel> sender, int positionStart, int itemCount) {
        }

        @Override
        public void onItemRangeInserted(ObservableList<AreaViewModel> sender, int positionStart, int itemCount) {
            LogUtil.i("Temp", "onItemRangeInserted" + sender.toString());

            // The setting is read on each insertion, so it decides the what code per batch: 3 when
            // it is 1, 1 otherwise.
            if (Setting.getIntItem("playLogicByVideo") == 1) {
                // Sends one message per inserted item, in order. For example, positionStart 2 and
                // itemCount 3 send the items at positions 2, 3 and 4.
                for (int i = positionStart; i < (positionStart + itemCount); i++) {
                    AreaViewModel a = sender.get(i);
                    // obtain() sets the handler as target and the area as obj; sendToTarget() then
                    // queues it.
                    Message msg = Message.obtain(handler, 3, a);
                    msg.sendToTarget();
                }
            } else {
                for (int i = positionStart; i < (positionStart + itemCount); i++) {
                    AreaViewModel a = sender.get(i);
                    Message msg = Message.obtain(handler, 1, a);
                    msg.sendToTarget();
                }
            }
        }

        @Override
        public void onItemRangeMoved(ObservableList<AreaViewModel> sender, int fromPosition, int toPosition, int itemCount) {

        }

        @Override
        public void onItemRangeRemoved(ObservableList<AreaViewModel> sender, int positionStart, int itemCount) {
            LogUtil.i("Temp","onItemRangeRemoved");
            // Only a removal that empties the list sends the what-5 message; partial removals send
            // nothing.
            if((sender!=null)&&(sender.size()==0)) {
                Message msg = Message.obtain(handler, 5);
                msg.sendToTarget();
            }else {
                return;
            }
        }
    };

    public View.OnClickListener onClickListener=new View.OnClickListener(){
        @Override
        public void onClick(View v) {
            uc.returnLayout.call();
        }
    };

    @Override
    public void onCreate() {
        // The list is shared before the callback is added, so any items present at registration
        // produce no messages.
        PlayManager.getInstance().setAreas(areas);

        areas.addOnListChangedCallback(onListChangedCallback);

        //视频播放逻辑
        if (Setting.getIntItem("playLogicByVideo") == 1) {
            // Video play logic also turns syncPlay off in the stored settings, before PlayManager2
            // gets the list.
            Setting.setIntItem("syncPlay", 0);
            PlayManager2.getInstance().setAreas(areas);
        }

        LogUtil.i("Temp", "====PlayViewModel====onCreate====");
    }

    @Override
    public void onStart() {
        LogUtil.i("Temp", "====PlayViewModel====onStart====");

    }

    @Override
    public void onStop() {

        LogUtil.i("Temp", "====PlayViewModel====onStop====");
    }

    @Override
    public void onResume() {
        LogUtil.i("Temp", "====PlayViewModel====onResume====");
        LogUtil.i("Temp", "task reset 22");
        // Sent on every resume, so returning to the screen resets the play task before the
        // download check starts.
        Messenger.getDefault().sendNoMsg("PlayManager_task_resetquick");

        DownloadManager.getInstance().startCheck();
    }

    @Override
    public void onPause() {
        LogUtil.i("Temp", "====PlayViewModel====onPause====");
        // The view is told to clean its layout before the play task is stopped.
        uc.cleanPlayLayout.call();
        Messenger.getDefault().sendNoMsg("PlayManager_task_stop");
    }

    @Override
    public void onDestroy() {
        // Unregisters the callback added in onCreate, so a destroyed view model sends no more
        // messages.
        areas.removeOnListChangedCallback(onListChangedCallback);
        LogUtil.i("Temp", "====PlayViewModel====onDestroy====");
    }
}
