/*
 * Builds the settings screen's row lists and routes row clicks, and relaunches the app after five
 * minutes without interaction. Three merged observable lists hold row view models of different
 * inner types, and each OnItemBind picks a layout by the item's exact class. Rows do not open
 * dialogs themselves: they fire SingleLiveEvent fields on uc, which the view observes, or they
 * start activities through the outer view model. Touch and key input refresh lastClickConfig,
 * which the DaemThread started in the constructor reads, and onDestroy shuts that thread down.
 */
package com.cytadex.viewmodel;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;

import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.cytadex.brplay.R;
import com.cytadex.bus.Action;
import com.cytadex.bus.SingleLiveEvent;
import com.cytadex.config.Setting;
import com.cytadex.net.NettyClient;
import com.cytadex.thread.DaemThread;
import com.cytadex.ui.StartActivity;
import com.cytadex.util.LogUtil;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;
import me.tatarka.bindingcollectionadapter2.collections.MergeObservableList;

public class ConfigViewModel extends BaseViewModel {

    /**
     * Main settings list of section headers and content rows, filled once in the constructor in
     * the order they appear on screen.
     */
    public MergeObservableList<Object> viewModelObservableList = new MergeObservableList<>();

    public final OnItemBind<Object> onItemBind = new OnItemBind<Object>() {
        @Override
        public void onItemBind(ItemBinding itemBinding, int position, Object item) {
            // The class test is an exact match, so a subclass of a row type, or any other object,
            // gets no layout set here.
            if (ConfigHeaderViewModel.class.equals(item.getClass())) {
                // The first argument is the data-binding variable id that the layout declares for
                // the item, and the second is the layout to inflate for this row.
                itemBinding.set(14, R.layout.config_item_header);
            } else if (ConfigContentViewModel.class.equals(item.getClass())) {
                itemBinding.set(13, R.layout.config_item_content);
            }else if (ConfigClickableViewModel.class.equals(item.getClass())) {
                itemBinding.set(12, R.layout.config_item_clickable);
            }

        }
    };

    /**
     * Second list, holding the two buttons added in the constructor. It is bound through
     * onItemBind2, which only accepts ConfigButtonViewModel.
     */
    public MergeObservableList<Object> viewModelObservableList2 = new MergeObservableList<>();

    public final OnItemBind<Object> onItemBind2 = new OnItemBind<Object>() {
        @Override
        public void onItemBind(ItemBinding itemBinding, int position, Object item) {
            if (ConfigButtonViewModel.class.equals(item.getClass())) {
                itemBinding.set(10, R.layout.config_item_button);
            }
        }
    };

    /**
     * Third list, holding the single server button bound through onItemBind3.
     */
    public MergeObservableList<Object> viewModelObservableList3 = new MergeObservableList<>();

    public final OnItemBind<Object> onItemBind3 = new OnItemBind<Object>() {
        @Override
        public void onItemBind(ItemBinding itemBinding, int position, Object item) {
            if (ConfigButtonViewModel2.class.equals(item.getClass())) {
                itemBinding.set(11, R.layout.config_item_button2);
            }
        }
    };

    /**
     * One-shot events the view subscribes to. Row handlers call them to ask the view to show or
     * hide a dialog or page.
     */
    public UIChangeObservable uc = new UIChangeObservable();

    /**
     * Application context used for string and drawable lookups and for the launch intent. Field
     * initializers run before the constructor body, so the inner row classes built in the
     * constructor can already read it.
     */
    private Context context = getApplication();

    // time of the last user interaction, 0 once the timeout has fired
    private long lastClickConfig;

    /**
     * Background checker for the inactivity timeout. It is created in the constructor and released
     * in onDestroy.
     */
    private DaemThread clickCheckThread;


    /**
     * Any touch on a view that uses this listener counts as activity and pushes the timeout back.
     */
    public View.OnTouchListener onTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {

            lastClickConfig = System.currentTimeMillis();
            // Returning true tells Android the touch is consumed, so the view does not go on to
            // handle the event itself.
            return true;
        }
    };

    public View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int id = view.getId();
            // Only the return button is handled here. Clicks from any other view id are ignored.
            if (id == R.id.txt_return) {
                uc.hideMoreConfigPage.call();
            }
        }
    };

    /**
     * Key input resets the inactivity stamp the same way a touch does, so keyboard or remote use
     * also keeps the screen alive.
     */
    public Action keyAction = new Action() {
        @Override
        public void call() {
            lastClickConfig = System.currentTimeMillis();
        }
    };

    /**
     * Fills the three lists and then arms the inactivity watchdog.
     */
    public ConfigViewModel(Application application) {
        super(application);

        int serverConfigEnable = Setting.getIntItem("serverSettingEnable");
        int ntpServerConfigEnable = Setting.getIntItem("ntpServerSettingEnable");
        int keepAliveConfigEnable = Setting.getIntItem("keepAliveEnable");

        int syncPlayEnable = Setting.getIntItem("syncPlay");
        int hotspotOpenEnable = Setting.getIntItem("hotspotOpenEnable");

        // Rows are inserted in display order. Each content row keeps its header string id, and its
        // click handler matches on that id, so the header id decides what the row opens. Several
        // rows share the same description string.
        viewModelObservableList.insertItem(new ConfigHeaderViewModel(R.string.config_head_network))
                .insertItem(new ConfigContentViewModel(R.string.config_content_header_network, R.string.config_content_description_network))
                .insertItem(new ConfigContentViewModel(R.string.config_content_header_aboutnet, R.string.config_content_description_ntpserver))
                .insertItem(new ConfigHeaderViewModel(R.string.config_head_basic))
                .insertItem(new ConfigContentViewModel(R.string.config_content_header_power, R.string.config_content_description_power))
                .insertItem(new ConfigContentViewModel(R.string.config_content_header_externaldevice, R.string.config_content_description_wifihotspot))
                .insertItem(new ConfigContentViewModel(R.string.config_content_header_thirdpartyapp, R.string.config_content_description_more))
                .insertItem(new ConfigContentViewModel(R.string.config_content_header_logicswitch, R.string.config_content_description_more))
                .insertItem(new ConfigContentViewModel(R.string.config_content_header_screenresolution, R.string.config_content_description_more))
                .insertItem(new ConfigContentViewModel(R.string.config_content_header_custom, R.string.config_content_description_more))
                .insertItem(new ConfigContentViewModel(R.string.config_content_header_orientation, R.string.config_content_description_more))
                .insertItem(new ConfigContentViewModel(R.string.config_content_header_micsel, R.string.config_content_description_micsel))
                .insertItem(new ConfigContentViewModel(R.string.config_content_header_plugin, R.string.config_content_description_more))
                .insertItem(new ConfigContentViewModel(R.string.config_content_header_exit, R.string.config_content_description_exit))
                .insertItem(new ConfigContentViewModel(R.string.config_content_header_return, R.string.config_content_description_exit));

        // Hardware and treasure buttons. Their click handlers match on these same string ids.
        viewModelObservableList2.insertItem(new ConfigButtonViewModel(R.string.config_button_hardware))
                .insertItem(new ConfigButtonViewModel(R.string.config_button_treasure));

        // The server button. ConfigButtonViewModel2 gives this id its icon.
        viewModelObservableList3.insertItem(new ConfigButtonViewModel2(R.string.config_content_header_server));

        // A zero stamp disables the check, so setting the current time arms the timeout. The count
        // starts from screen creation, and the app relaunches even if the user never touches the
        // screen.
        lastClickConfig = System.currentTimeMillis();

        if (clickCheckThread != null) {
            clickCheckThread.shutdownGracefully();
            clickCheckThread = null;
        }

        // once a minute, relaunch the app if there was no interaction for 5 minutes
        clickCheckThread = new DaemThread(new Runnable() {
            @Override
            public void run() {

                // Relaunch only when the stamp is nonzero and strictly more than 300,000 ms old.
                // For example, with a last touch at 1,000,000 ms, a check at 1,300,001 ms fires,
                // but one at exactly 1,300,000 ms does not.
                if (lastClickConfig != 0 && (System.currentTimeMillis() - lastClickConfig) > 5 * 60 * 1000) {
                    // Builds the package's own launcher intent, so the timeout sends the user back
                    // to the app's entry screen.
                    Intent intent = context.getPackageManager().
                            getLaunchIntentForPackage(context.getPackageName());
                    context.startActivity(intent);
                    LogUtil.i("Temp", "ConfigActivity is time out!");
                    // Clearing the stamp stops later checks from relaunching again until a touch
                    // or key sets a new time.
                    lastClickConfig = 0;
                    return;
                }
            }
        }, "checkClick-cfg", 1 * 60 * 1000);

        // Starts the watchdog. It runs independently of the UI thread and reads lastClickConfig
        // from there.
        clickCheckThread.start();

    }

    /**
     * Shuts down the watchdog so it stops checking and relaunching after this view model is
     * destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (clickCheckThread != null) {
            clickCheckThread.shutdownGracefully();
            clickCheckThread = null;
        }
    }

    /**
     * Left empty, so nothing runs on clearing. The thread is only stopped in onDestroy.
     */
    @Override
    public void onCleared() {
    }

    /**
     * Walks the main list and persists each toggle row through its save method. Headers and
     * content rows are skipped by the instanceof test.
     */
    public Action saveAllClickable = new Action() {
        @Override
        public void call() {
            for (Object vm : viewModelObservableList) {
                if (vm instanceof ConfigClickableViewModel) {
                    ConfigClickableViewModel vme = (ConfigClickableViewModel) vm;
                    vme.save();
                }
            }
        }
    };

    /**
     * Holds one event per dialog or page the settings screen can open. Each event is delivered
     * once to the observing view when its call method runs.
     */
    public class UIChangeObservable {

        // 定时配置
        public SingleLiveEvent<Void> showTimingDialog = new SingleLiveEvent<>();
        // 中控配置
        public SingleLiveEvent<Void> showServerConfigDialog = new SingleLiveEvent<>();
        // APP横竖屏配置
        public SingleLiveEvent<Void> showAppOrientationDialog = new SingleLiveEvent<>();
        // 系统横竖屏配置
        public SingleLiveEvent<Void> showSysOrientationDialog = new SingleLiveEvent<>();
        // keepalive配置
        public SingleLiveEvent<Void> showKeepAliveConfigDialog = new SingleLiveEvent<>();
        // ntp服务端配置
        public SingleLiveEvent<Void> showNtpServerConfigDialog = new SingleLiveEvent<>();
        // 播放配置
        public SingleLiveEvent<Void> showPlayConfigDialog = new SingleLiveEvent<>();
        // 热点配置
        public SingleLiveEvent<Void> showWifihotspotConfigDialog = new SingleLiveEvent<>();
        // 更多配置
        public SingleLiveEvent<Void> showMoreConfigPage = new SingleLiveEvent<>();
        // 隐藏更多配置
        public SingleLiveEvent<Void> hideMoreConfigPage = new SingleLiveEvent<>();

        // 硬件设置
        public SingleLiveEvent<Void> showHardwareConfigDialog = new SingleLiveEvent<>();
        // 子配置
        public SingleLiveEvent<Void> showTreasureConfigDialog = new SingleLiveEvent<>();

        // 外部设备配置
        public SingleLiveEvent<Void> showExternalDeviceConfigDialog = new SingleLiveEvent<>();
        // App跳转配置
        public SingleLiveEvent<Void> showAppJumpConfigDialog = new SingleLiveEvent<>();
        // 逻辑开关配置
        public SingleLiveEvent<Void> showLogicSwitchConfigDialog = new SingleLiveEvent<>();

        //自定义配置
        public SingleLiveEvent<Void> showCustombg01ConfigDialog = new SingleLiveEvent<>();
        public SingleLiveEvent<Void> showCustomtp02ConfigDialog = new SingleLiveEvent<>();


        // 自定义配置
        public SingleLiveEvent<Void> showCustomConfigDialog = new SingleLiveEvent<>();
        //第三方App
        public SingleLiveEvent<Void> showThirdPartyAppConfigDialog = new SingleLiveEvent<>();
        //关于网络
        public SingleLiveEvent<Void> showAboutNetConfigDialog = new SingleLiveEvent<>();
        //主界面屏幕方向
        public SingleLiveEvent<Void> showOrientationConfigDialog = new SingleLiveEvent<>();
        //屏幕分辨率设置
        public SingleLiveEvent<Void> showScreenResolutionConfigDialog = new SingleLiveEvent<>();
        //插件配置
        public SingleLiveEvent<Void> showPluginConfigDialog = new SingleLiveEvent<>();
        //麦克风选择配置
        public SingleLiveEvent<Void> showMicSelConfigDialog = new SingleLiveEvent<>();
    }

    /**
     * Section title row. The string is resolved once at construction, so it keeps the text of the
     * locale active at that moment.
     */
    public class ConfigHeaderViewModel {
        public String header;

        public ConfigHeaderViewModel(int resHeader) {
            header = context.getResources().getString(resHeader);
        }
    }

    /**
     * Plain text row. resId keeps the header string id so that onClickListener can tell which
     * setting was tapped.
     */
    public class ConfigContentViewModel {
        public int resId;
        public String header;
        public String description;

        public ConfigContentViewModel(int resHeader, int resDescription) {
            resId = resHeader;
            header = context.getResources().getString(resHeader);
            description = context.getResources().getString(resDescription);
        }

        public View.OnHoverListener onHoverListener = new View.OnHoverListener() {
            @Override
            public boolean onHover(View view, MotionEvent event) {
                // Highlights the row while a pointer hovers over it and clears the highlight when
                // the pointer leaves. Other hover actions leave the background as it is.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_HOVER_ENTER:
                        view.setBackgroundResource(R.color.bg_active);
                        break;
                    case MotionEvent.ACTION_HOVER_EXIT:
                        view.setBackgroundResource(R.color.transparent);
                        break;
                }

                // Returning false leaves the hover event unconsumed, so the view's default hover
                // handling still runs.
                return false;
            }
        };

        public View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dispatches on the header string id. An id with no matching branch does nothing.
                // Every row inserted in the constructor has a branch.
                if (resId == R.string.config_content_header_network) {
                    // Opens the system Settings app instead of an in-app dialog.
                    ConfigViewModel.this.startActivity(new Intent(android.provider.Settings.ACTION_SETTINGS));
                } else if (resId == R.string.config_content_header_server) {
                    ConfigViewModel.this.uc.showServerConfigDialog.call();
                } else if (resId == R.string.config_content_header_exit) {
                    // The exit row targets StartActivity with a custom EXIT action. CLEAR_TOP with
                    // SINGLE_TOP finishes the activities above an existing StartActivity and hands
                    // it this intent rather than creating a new instance.
                    Intent intent = new Intent(context, StartActivity.class);
                    intent.setAction("com.cytadex.brplay.EXIT");
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    ConfigViewModel.this.startActivity(intent);
                } else if (resId == R.string.config_content_header_power) {
                    ConfigViewModel.this.uc.showTimingDialog.call();
                } else if (resId == R.string.config_content_header_play) {
                    ConfigViewModel.this.uc.showPlayConfigDialog.call();
                } else if (resId == R.string.config_content_header_ntpserver) {
                    ConfigViewModel.this.uc.showNtpServerConfigDialog.call();
                } else if (resId == R.string.config_content_header_more) {
                    ConfigViewModel.this.uc.showMoreConfigPage.call();
                } else if (resId == R.string.config_content_header_externaldevice) {
                    ConfigViewModel.this.uc.showExternalDeviceConfigDialog.call();
                } else if (resId == R.string.config_content_header_appjump) {
                    ConfigViewModel.this.uc.showAppJumpConfigDialog.call();
                } else if (resId == R.string.config_content_header_logicswitch) {
                    ConfigViewModel.this.uc.showLogicSwitchConfigDialog.call();
                } else if (resId == R.string.config_content_header_custom) {
                    ConfigViewModel.this.uc.showCustomConfigDialog.call();
                } else if (resId == R.string.config_content_header_thirdpartyapp) {
                    ConfigViewModel.this.uc.showThirdPartyAppConfigDialog.call();
                } else if (resId == R.string.config_content_header_aboutnet) {
                    ConfigViewModel.this.uc.showAboutNetConfigDialog.call();
                } else if (resId == R.string.config_content_header_return) {
                    // The return row restarts from the package's launcher intent, the same intent
                    // the inactivity timeout uses.
                    Intent intent = context.getPackageManager().
                            getLaunchIntentForPackage(context.getPackageName());
                    ConfigViewModel.this.startActivity(intent);
                } else if (resId == R.string.config_content_header_orientation) {
                    ConfigViewModel.this.uc.showOrientationConfigDialog.call();
                } else if (resId == R.string.config_content_header_screenresolution) {
                    ConfigViewModel.this.uc.showScreenResolutionConfigDialog.call();
                } else if (resId == R.string.config_content_header_micsel) {
                    ConfigViewModel.this.uc.showMicSelConfigDialog.call();
                } else if (resId == R.string.config_content_header_plugin) {
                    ConfigViewModel.this.uc.showPluginConfigDialog.call();
                }
            }
        };
    }

    /**
     * Button in the second list. Its click handler opens the hardware or treasure dialog,
     * depending on the string id.
     */
    public class ConfigButtonViewModel {
        public int resId;
        public String name;

        public ConfigButtonViewModel(int resName) {
            resId = resName;
            name = context.getResources().getString(resName);
        }

        public View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (resId == R.string.config_button_hardware) {
                    ConfigViewModel.this.uc.showHardwareConfigDialog.call();
                } else if (resId == R.string.config_button_treasure) {
                    ConfigViewModel.this.uc.showTreasureConfigDialog.call();
                }
            }
        };
    }


    /**
     * Toggle row whose on/off state lives in enable and is written to Setting by save.
     */
    public class ConfigClickableViewModel {
        public int resId;
        public String header;
        public String description;
        public int check;
        public ObservableBoolean enable = new ObservableBoolean();

        /**
         * The third argument is the initial stored value, and any nonzero value starts the toggle
         * as on.
         */
        public ConfigClickableViewModel(int resHeader, int resDescription, int defalte) {
            resId = resHeader;
            header = context.getResources().getString(resHeader);
            description = context.getResources().getString(resDescription);
            check = defalte;

            // For example, a stored value of 1 or 2 gives true, and only 0 gives false.
            if (check != 0) {
                enable.set(true);
            } else {
                enable.set(false);
            }

            enable.addOnPropertyChangedCallback(new ObservableBoolean.OnPropertyChangedCallback() {
                @Override
                public void onPropertyChanged(Observable sender, int propertyId) {

                    ObservableBoolean observableBoolean = (ObservableBoolean) sender;

                    if (resId == R.string.config_content_header_server) {
                    } else if (resId == R.string.config_content_header_keepalive) {
                    } else if (resId == R.string.config_content_header_power) {
                    } else if (resId == R.string.config_content_header_play) {
                    } else if (resId == R.string.config_content_header_wifihotspot) {
                    } else if (resId == R.string.config_content_header_plugin) {
                    }
                }
            });

        }

        public View.OnHoverListener onHoverListener = new View.OnHoverListener() {
            @Override
            public boolean onHover(View view, MotionEvent event) {
                switch (event.getAction()) {
                    // Same hover highlight as the content rows, and the event is likewise left
                    // unconsumed.
                    case MotionEvent.ACTION_HOVER_ENTER:
                        view.setBackgroundResource(R.color.bg_active);
                        break;
                    case MotionEvent.ACTION_HOVER_EXIT:
                        view.setBackgroundResource(R.color.transparent);
                        break;
                }
                return false;
            }
        };

        public View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A smaller dispatch than the content rows. It covers network, server, exit,
                // power, keepalive and ntpserver, and any other id does nothing.
                if (resId == R.string.config_content_header_network) {
                    ConfigViewModel.this.startActivity(new Intent(android.provider.Settings.ACTION_SETTINGS));
                } else if (resId == R.string.config_content_header_server) {
                    ConfigViewModel.this.uc.showServerConfigDialog.call();
                } else if (resId == R.string.config_content_header_exit) {
                    // Unlike the content row's exit, this exit uses the package launcher intent
                    // with the EXIT action set on it.
                    Intent intent = context.getPackageManager().
                            getLaunchIntentForPackage(context.getPackageName());
                    intent.setAction("com.cytadex.brplay.EXIT");
                    ConfigViewModel.this.startActivity(intent);
                } else if (resId == R.string.config_content_header_power) {
                    ConfigViewModel.this.uc.showTimingDialog.call();
                } else if (resId == R.string.config_content_header_keepalive) {
                    ConfigViewModel.this.uc.showKeepAliveConfigDialog.call();
                } else if (resId == R.string.config_content_header_ntpserver) {
                    ConfigViewModel.this.uc.showNtpServerConfigDialog.call();
                }
            }

        };

        /**
         * Persists the toggle only when it differs from the stored value, so unchanged rows write
         * nothing. The comparisons are against exactly 0 and 1. A stored 2 with the toggle off,
         * for example, matches neither branch, and nothing is written.
         */
        public void save() {

            if (resId == R.string.config_content_header_server) {
                int isServerSettingEnable = Setting.getIntItem("serverSettingEnable");
                if (enable.get() && isServerSettingEnable == 0) {
                    // Turning the server toggle on stores 1 first and then asks the network client
                    // to connect.
                    Setting.setIntItem("serverSettingEnable", 1);

                    //start reconnect
                    NettyClient.getInstance().start("setting changed from local2");

                } else if (!enable.get() && isServerSettingEnable == 1) {
                    // Turning it off stores 0 and takes the network client offline, so the stored
                    // flag and the connection state change together.
                    Setting.setIntItem("serverSettingEnable", 0);

                    NettyClient.getInstance().offline();

                }
            } else if (resId == R.string.config_content_header_keepalive) {

                // Keepalive only updates its stored flag. It makes no network call.
                int keepAliveEnable = Setting.getIntItem("keepAliveEnable");

                if (enable.get() && keepAliveEnable == 0) {
                    Setting.setIntItem("keepAliveEnable", 1);
                } else if (!enable.get() && keepAliveEnable == 1) {
                    Setting.setIntItem("keepAliveEnable", 0);
                }
            } else if (resId == R.string.config_content_header_wifihotspot) {

                // Hotspot likewise only flips its stored flag between 0 and 1.
                int hotspotEnable = Setting.getIntItem("hotspotOpenEnable");

                if (enable.get() && hotspotEnable == 0) {
                    Setting.setIntItem("hotspotOpenEnable", 1);
                } else if (!enable.get() && hotspotEnable == 1) {
                    Setting.setIntItem("hotspotOpenEnable", 0);
                }
            }
        }
    }

    //中控设置
    public class ConfigButtonViewModel2 {
        public int resId;
        public String name;
        /**
         * Observable icon for the layout to bind. drawable_2 keeps a plain reference to the same
         * drawable.
         */
        public ObservableField<Drawable> iconDrawable = new ObservableField<>();
        public Drawable drawable_2;

        /**
         * The name is resolved from resId. The icon is only set for the server id, so iconDrawable
         * stays empty for any other id.
         */
        public ConfigButtonViewModel2(int resName) {
            resId = resName;
            name = context.getResources().getString(resId);

            // Only the server row gets an icon. For any other resource, drawable_2 stays
            // null.
            if (resId == R.string.config_content_header_server) {
                drawable_2 = context.getResources().getDrawable(R.drawable.config_icon_server);
                iconDrawable.set(drawable_2);
            }
        }

        public View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        };

        public void recover() {
        }

    }
}
