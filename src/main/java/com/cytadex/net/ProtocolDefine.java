package com.cytadex.net;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.cytadex.brplay.ConfigProto;
import com.cytadex.brplay.DownloadManager;
import com.cytadex.brplay.PlayManager;
import com.cytadex.brplay.UploadManager;
import com.cytadex.bus.Messenger;
import com.cytadex.config.DataSource;
import com.cytadex.config.Setting;
import com.cytadex.database.control.PlayRecordControl;
import com.cytadex.database.entity.PlayRecordTotalAutoInfo;
import com.cytadex.model.RotatingMenuModel;
import com.cytadex.protobuf.FloatingMenuRes;
import com.cytadex.protobuf.LogicSwitchRes;
import com.cytadex.protobuf.MediaGroupRes;
import com.cytadex.protobuf.MessageBase;
import com.cytadex.protobuf.PlayRecordsRes;
import com.cytadex.protobuf.QiFuRes;
import com.cytadex.protobuf.SysLogFileRes;
import com.cytadex.protobuf.TaskChannelRes;
import com.cytadex.protobuf.TaskIntervalRes;
import com.cytadex.protobuf.TaskRes;
import com.cytadex.protobuf.TerAppRes;
import com.cytadex.protobuf.TerminalInfoRes;
import com.cytadex.protobuftool.ProtobufConvertHelper;
import com.cytadex.util.GlobalFunc;
import com.cytadex.util.LogUtil;
import com.cytadex.util.PathUtil;
import com.cytadex.widget.PlayDuiHuan;
import com.cytadex.widget.PlayQiFu;
import com.cytadex.widget.PlayWeatherSVG2;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.protobuf.Any;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.util.JsonFormat;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.List;

/**
 * Message types of the server link (MessageBase.Message.type) and their payloads. A payload is
 * the message's detail (a packed protobuf), its msg (text or JSON) and its msgId. A reply to a
 * request from the app carries the request's type and msgId.
 */
public class ProtocolDefine {
    private static final String TAG = "Communicate";

    // app -> server (a reply from the server has the same type)
    public static final int TYPE_TERMINAL_INFO = 20;       // detail TerminalInfo
    public static final int TYPE_WEATHER = 23;             // msg {"weatherStyle","city"}; reply msg = weather file url
    public static final int TYPE_TASK_CHANNEL_REPORT = 47; // detail TaskChannel (the default channel)
    public static final int TYPE_WEATHER_INFO = 65;        // msg = Setting city; reply msg {"wtIcon","wtTemp","wtNm"}
    public static final int TYPE_CHARGE_DATA = 97;         // msg = charge data JSON
    public static final int TYPE_ZYBB_TOKEN = 305;         // reply msg {"token","expireIn"(s)}
    public static final int TYPE_LOG_FILE = 329;           // detail SysLogFile, msgId of the upload command
    public static final int TYPE_PLAY_RECORDS = 334;       // detail PlayRecords; reply acknowledges msgId
    public static final int TYPE_QIFU_PUSH = 335;          // server -> app: detail QiFuInfo
    public static final int TYPE_QIFU_PAGE = 336;          // msg {"pageNo","pageSize","hours"}; reply detail QiFuInfo
    public static final int TYPE_API_REQUEST = 337;        // msg {"apiUrl","json"[,"method"]}; reply msg = JSON
    public static final int TYPE_ACL_RELOAD = 338;         // server -> app: no payload

    // server -> app
    public static final int TYPE_TASK = 1;                      // detail Task
    public static final int TYPE_TASK_INTERVAL = 2;             // detail TaskInterval
    public static final int TYPE_DEFAULT_TASK_CHANNEL = 3;      // detail TaskChannel
    public static final int TYPE_DELETE_DEFAULT_TASK_CHANNEL = 4;
    public static final int TYPE_TAG_TASK_CHANNEL = 5;          // detail TaskChannel, msg "1" = switch now
    public static final int TYPE_TASK_CHANNEL_CHANGE = 6;       // msg = channel id
    public static final int TYPE_DELETE_TAG_TASK_CHANNEL = 7;   // msg = channel id
    public static final int TYPE_TASK_CHANNEL_UPDATE = 8;       // detail TaskChannel
    public static final int TYPE_AWESOME_TASK = 9;              // detail Task (emergency)
    public static final int TYPE_STOP_TASK = 10;                // detail Task
    public static final int TYPE_APK = 11;                      // msg = url
    public static final int TYPE_OTA = 12;                      // msg = url
    public static final int TYPE_TBS = 13;                      // msg = url
    public static final int TYPE_PLUG = 14;                     // msg = url
    public static final int TYPE_UPLOAD_LOG = 15;               // msg {"path","uuid"}; answered by 329 chunks
    public static final int TYPE_QUERY_STATUS = 16;             // answered by 20
    public static final int TYPE_TASK_RESET = 101;
    public static final int TYPE_SET_VOLUME = 102;              // msg = volume
    public static final int TYPE_APP_LIST = 103;                // answered by 103, detail TerApp
    public static final int TYPE_APP_LIST2 = 104;               // answered by 104, detail TerApp
    public static final int TYPE_LED_TEXT = 105;                // msg = text
    public static final int TYPE_CONTROL_PC = 106;              // msg = 2 reset, 3 on, 4 off
    public static final int TYPE_SHOW_VICE = 107;
    public static final int TYPE_DISMISS_VICE = 108;
    public static final int TYPE_ENLARGE_CHECKTASK = 109;
    public static final int TYPE_ORIENTATION = 110;             // msg = degrees
    public static final int TYPE_PICKED_UP = 111;
    public static final int TYPE_TIMING_RECALCULATE = 112;
    public static final int TYPE_ELEVATOR_DEVICE_ID = 113;      // msg = elevator device id
    public static final int TYPE_FLOATING_MENU = 114;           // detail FloatingMenu, kept in brmedia/menu1.clz
    public static final int TYPE_LOGIC_SWITCH = 115;            // detail LogicSwitch: the settings' logic switches

    private static final JsonFormat.TypeRegistry REGISTRY = JsonFormat.TypeRegistry.newBuilder()
            .add(TaskRes.Task.getDescriptor())
            .add(TaskIntervalRes.TaskInterval.getDescriptor())
            .add(TaskChannelRes.TaskChannel.getDescriptor())
            .add(TerminalInfoRes.TerminalInfo.getDescriptor())
            .add(SysLogFileRes.SysLogFile.getDescriptor())
            .add(PlayRecordsRes.PlayRecords.getDescriptor())
            .add(TerAppRes.TerApp.getDescriptor())
            .add(QiFuRes.QiFuInfo.getDescriptor())
            .build();

    public static String printProtobufToJson(MessageOrBuilder message) {
        try {
            return JsonFormat.printer().usingTypeRegistry(REGISTRY).print(message);
        } catch (InvalidProtocolBufferException e) {
            return message.toString();
        }
    }

    public static String printTaskToJson(TaskRes.Task task) {
        return printProtobufToJson(task);
    }

    public static String printTaskChannelToJson(TaskChannelRes.TaskChannel taskChannel) {
        return printProtobufToJson(taskChannel);
    }

    public static String printMediaGroupToJson(MediaGroupRes.MediaGroup mediaGroup) {
        return printProtobufToJson(mediaGroup);
    }

    public static class MessageHandler {
        // filled by the BRApplication_get_applist handler; the lists mark keepAlivePackageName(2)
        public static List<GlobalFunc.AppInfoModel> appInfoModelList;
        public static List<GlobalFunc.AppInfoModel> appInfoModelList2;

        private static MessageBase.Message.Builder message(int type) {
            return MessageBase.Message.newBuilder().setCmd(MessageBase.Message.CommandType.NORMAL).setType(type);
        }

        private static String orEmpty(String s) {
            return s == null ? "" : s;
        }

        /**
         * The play status: state, current task, file and channel, download progress, disk, versions.
         */
        public static MessageBase.Message sendType20() {
            PlayManager playManager = PlayManager.getInstance();
            DataSource dataSource = DataSource.getInstance();
            TerminalInfoRes.TerminalInfo info = TerminalInfoRes.TerminalInfo.newBuilder()
                    .setDevSta(playManager.getCurrentPlayState())
                    .setDiskSpa(orEmpty(dataSource.getDiskSpace()))
                    .setUseSpa(orEmpty(dataSource.getUseSpace()))
                    .setTaskMd5(playManager.getCurrentTaskMd5())
                    .setPlayer(playManager.getCurrentPlayFile())
                    .setNkVersion(orEmpty(dataSource.getNkversion()))
                    .setAppVersion(orEmpty(dataSource.getAppversion()))
                    .addAllTaskProgress(DownloadManager.getInstance().getTaskProgress())
                    .setPcStatus(orEmpty(dataSource.getPcStatus()))
                    .setChannelId(playManager.getCurrentChannelId())
                    .setChannelsInfo(playManager.loadChannelsInfo())
                    .build();
            return message(TYPE_TERMINAL_INFO).setDetail(Any.pack(info)).build();
        }

        public static MessageBase.Message sendType23(String weatherStyle, String city) {
            JsonObject json = new JsonObject();
            json.addProperty("weatherStyle", weatherStyle);
            json.addProperty("city", city);
            return message(TYPE_WEATHER).setMsg(json.toString()).build();
        }

        public static MessageBase.Message sendType47(TaskChannelRes.TaskChannel taskChannel) {
            return message(TYPE_TASK_CHANNEL_REPORT).setDetail(Any.pack(taskChannel)).build();
        }

        public static MessageBase.Message sendType65() {
            return message(TYPE_WEATHER_INFO).setMsg(Setting.getStringItem("city")).build();
        }

        public static MessageBase.Message sendType97(String chargeData) {
            return message(TYPE_CHARGE_DATA).setMsg(chargeData).build();
        }

        public static MessageBase.Message sendType305() {
            return message(TYPE_ZYBB_TOKEN).build();
        }

        public static MessageBase.Message sendType329(SysLogFileRes.SysLogFile logFile, long msgId) {
            return message(TYPE_LOG_FILE).setDetail(Any.pack(logFile)).setMsgId(msgId).build();
        }

        public static MessageBase.Message sendType334(List<PlayRecordTotalAutoInfo> infos, long msgId) {
            PlayRecordsRes.PlayRecords.Builder records = PlayRecordsRes.PlayRecords.newBuilder();
            for (PlayRecordTotalAutoInfo info : infos) {
                records.addPlayRecordTotal(PlayRecordsRes.PlayRecordTotal.newBuilder()
                        .setTaskMd5(orEmpty(info.taskMd5))
                        .setWebName(orEmpty(info.webName))
                        .setWebLink(orEmpty(info.mediaName))
                        .setCount(info.clickCount)
                        .setCreateTime(info.dateLong));
            }
            return message(TYPE_PLAY_RECORDS).setDetail(Any.pack(records.build())).setMsgId(msgId).build();
        }

        public static MessageBase.Message sendType336(int pageNo, int pageSize, int hours, long msgId) {
            JsonObject json = new JsonObject();
            json.addProperty("pageNo", pageNo);
            json.addProperty("pageSize", pageSize);
            json.addProperty("hours", hours);
            return message(TYPE_QIFU_PAGE).setMsg(json.toString()).setMsgId(msgId).build();
        }

        public static MessageBase.Message sendType337(String apiUrl, String json, long msgId) {
            return sendType337(apiUrl, json, null, msgId);
        }

        public static MessageBase.Message sendType337(String apiUrl, String json, String method, long msgId) {
            JsonObject request = new JsonObject();
            request.addProperty("apiUrl", apiUrl);
            request.addProperty("json", json);
            if (method != null) {
                request.addProperty("method", method);
            }
            return message(TYPE_API_REQUEST).setMsg(request.toString()).setMsgId(msgId).build();
        }

        private static MessageBase.Message appList(int type, List<GlobalFunc.AppInfoModel> apps) {
            TerAppRes.TerApp.Builder terApp = TerAppRes.TerApp.newBuilder();
            if (apps != null) {
                for (GlobalFunc.AppInfoModel app : apps) {
                    TerAppRes.Tapp.Builder tapp = TerAppRes.Tapp.newBuilder()
                            .setName(orEmpty(app.appName))
                            .setPkgName(orEmpty(app.packageName))
                            .setIsPro(app.isProtected ? "1" : "0");
                    if (app.icon instanceof BitmapDrawable) {
                        ByteArrayOutputStream png = new ByteArrayOutputStream();
                        ((BitmapDrawable) app.icon).getBitmap().compress(Bitmap.CompressFormat.PNG, 100, png);
                        tapp.setIcon(ByteString.copyFrom(png.toByteArray()));
                    }
                    terApp.addTapp(tapp);
                }
            }
            return message(type).setDetail(Any.pack(terApp.build())).build();
        }

        /**
         * Runs one message from the server on NettyClient's dispatch thread.
         */
        public static void handle(MessageBase.Message message) throws InvalidProtocolBufferException {
            final String msg = message.getMsg();
            final long msgId = message.getMsgId();
            LogUtil.i(TAG, "receive type " + message.getType() + " msgId " + msgId);
            switch (message.getType()) {
                case TYPE_TASK: {
                    TaskRes.Task task = message.getDetail().unpack(TaskRes.Task.class);
                    PlayManager.getInstance().handleTaskFromServer(task);
                    DownloadManager.getInstance().handleTask(task);
                    break;
                }
                case TYPE_TASK_INTERVAL: {
                    TaskIntervalRes.TaskInterval taskInterval = message.getDetail().unpack(TaskIntervalRes.TaskInterval.class);
                    PlayManager.getInstance().handleTaskIntervalFromServer(taskInterval);
                    DownloadManager.getInstance().handleTaskInterval(taskInterval);
                    break;
                }
                case TYPE_DEFAULT_TASK_CHANNEL:
                    PlayManager.getInstance().handleDefaultTaskChannelFromServer(message.getDetail().unpack(TaskChannelRes.TaskChannel.class));
                    DownloadManager.getInstance().startCheck();
                    break;
                case TYPE_DELETE_DEFAULT_TASK_CHANNEL:
                    PlayManager.getInstance().handleDeleteDefaultTaskChannelFromServer();
                    break;
                case TYPE_TAG_TASK_CHANNEL:
                    PlayManager.getInstance().handleTagTaskChannelFromServer(message.getDetail().unpack(TaskChannelRes.TaskChannel.class), "1".equals(msg));
                    DownloadManager.getInstance().startCheck();
                    break;
                case TYPE_TASK_CHANNEL_CHANGE:
                    PlayManager.getInstance().handleTaskChannelChangeFromServer(msg);
                    break;
                case TYPE_DELETE_TAG_TASK_CHANNEL:
                    PlayManager.getInstance().handleDeleteTagTaskChannelFromServer(msg);
                    break;
                case TYPE_TASK_CHANNEL_UPDATE:
                    PlayManager.getInstance().handleTaskChannelUpdateFromServer(message.getDetail().unpack(TaskChannelRes.TaskChannel.class));
                    DownloadManager.getInstance().startCheck();
                    break;
                case TYPE_AWESOME_TASK: {
                    TaskRes.Task task = message.getDetail().unpack(TaskRes.Task.class);
                    PlayManager.getInstance().handleAwesomeTaskFromServer(task);
                    DownloadManager.getInstance().handleTask(task);
                    break;
                }
                case TYPE_STOP_TASK:
                    DownloadManager.getInstance().stopTask(message.getDetail().unpack(TaskRes.Task.class));
                    break;
                case TYPE_APK:
                    DownloadManager.getInstance().handleApk(msg);
                    break;
                case TYPE_OTA:
                    DownloadManager.getInstance().handleOta(msg);
                    break;
                case TYPE_TBS:
                    DownloadManager.getInstance().handleTbs(msg);
                    break;
                case TYPE_PLUG:
                    DownloadManager.getInstance().handlePlug(msg);
                    break;
                case TYPE_UPLOAD_LOG: {
                    // The chunks go out every 500 ms: off the dispatch thread.
                    final JsonObject json = JsonParser.parseString(msg).getAsJsonObject();
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            UploadManager.getInstance().upload(json.get("path").getAsString(), json.get("uuid").getAsString(), msgId);
                        }
                    }).start();
                    break;
                }
                case TYPE_QUERY_STATUS:
                    NettyClient.getInstance().write(sendType20());
                    break;
                case TYPE_WEATHER:
                    PlayWeatherSVG2.handleDownload(msg);
                    break;
                case TYPE_WEATHER_INFO:
                    Setting.setLongItem("weatherTime", System.currentTimeMillis());
                    Messenger.getDefault().send(msg, "ElevatorPresentation_refresh_weather");
                    break;
                case TYPE_ZYBB_TOKEN: {
                    JsonObject json = JsonParser.parseString(msg).getAsJsonObject();
                    Setting.setStringItem("zybbToken", json.get("token").getAsString());
                    Setting.setStringItem("zybbExpireIn", json.get("expireIn").getAsString());
                    Setting.setStringItem("zybbUpdateTime", String.valueOf(System.currentTimeMillis()));
                    break;
                }
                case TYPE_PLAY_RECORDS:
                    PlayRecordControl.receiveRequest(msgId);
                    break;
                case TYPE_QIFU_PUSH:
                    PlayQiFu.receiveRequest335(msgId, message.getDetail().unpack(QiFuRes.QiFuInfo.class));
                    break;
                case TYPE_QIFU_PAGE:
                    PlayQiFu.receiveRequest336(msgId, message.getDetail().unpack(QiFuRes.QiFuInfo.class));
                    break;
                case TYPE_API_REQUEST:
                    PlayDuiHuan.receiveRequest337(msgId, msg);
                    break;
                case TYPE_ACL_RELOAD:
                    PlayDuiHuan.receiveRequest338();
                    break;
                case TYPE_TASK_RESET:
                    Messenger.getDefault().sendNoMsg("PlayManager_task_reset1");
                    break;
                case TYPE_SET_VOLUME:
                    Messenger.getDefault().send(Integer.valueOf(msg.trim()), "BRApplication_set_volume2");
                    break;
                case TYPE_APP_LIST:
                    Messenger.getDefault().sendNoMsg("BRApplication_get_applist");
                    NettyClient.getInstance().write(appList(TYPE_APP_LIST, appInfoModelList));
                    break;
                case TYPE_APP_LIST2:
                    Messenger.getDefault().sendNoMsg("BRApplication_get_applist");
                    NettyClient.getInstance().write(appList(TYPE_APP_LIST2, appInfoModelList2));
                    break;
                case TYPE_LED_TEXT:
                    Messenger.getDefault().send(msg, "LedHandler_set_ledstr");
                    break;
                case TYPE_CONTROL_PC:
                    Messenger.getDefault().send(Integer.valueOf(msg.trim()), "ControlPCManager_control_pc");
                    break;
                case TYPE_SHOW_VICE:
                    Messenger.getDefault().sendNoMsg("MainActivity_show_vice");
                    break;
                case TYPE_DISMISS_VICE:
                    Messenger.getDefault().sendNoMsg("MainActivity_dismiss_vice");
                    break;
                case TYPE_ENLARGE_CHECKTASK:
                    Messenger.getDefault().sendNoMsg("MainActivity_enlarge_checktask");
                    break;
                case TYPE_ORIENTATION:
                    Messenger.getDefault().send(Integer.valueOf(msg.trim()), "MainActivity_play_orientation");
                    break;
                case TYPE_PICKED_UP:
                    Messenger.getDefault().sendNoMsg("PlayManager_picked_up");
                    break;
                case TYPE_TIMING_RECALCULATE:
                    Messenger.getDefault().sendNoMsg("PowerControl_timing_recalculate_nocheck");
                    break;
                case TYPE_ELEVATOR_DEVICE_ID:
                    ConfigProto.elevatorDeviceId = msg;
                    ConfigProto.saveLocal();
                    Messenger.getDefault().sendNoMsg("ELevatorInfoViewModel_get_edeviceid");
                    break;
                case TYPE_FLOATING_MENU: {
                    // kept where MainActivity reads it on resume, and shown now as it is shown then
                    RotatingMenuModel menu = ProtobufConvertHelper.floatingMenuToRotatingMenuModel(message.getDetail().unpack(FloatingMenuRes.FloatingMenu.class));
                    try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(PathUtil.baseMediaPath + "menu1.clz"))) {
                        out.writeObject(menu);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    if (menu.enable != 0) {
                        Messenger.getDefault().send(menu, "MainActivity_refresh_rotatingmenu");
                    }
                    break;
                }
                case TYPE_LOGIC_SWITCH: {
                    // the switches the message carries are kept as the logic-switch page (SwitchFragment) keeps them
                    LogicSwitchRes.LogicSwitch logicSwitch = message.getDetail().unpack(LogicSwitchRes.LogicSwitch.class);
                    String[][] switches = {{"elevatorAlarmEnable", logicSwitch.getElevatorAlarmEnable()},
                            {"elevatorAlarmEnable2", logicSwitch.getElevatorAlarmEnable2()}, {"elevatorAlarmEnable3", logicSwitch.getElevatorAlarmEnable3()},
                            {"bodySenseEnable", logicSwitch.getBodySenseEnable()}, {"bodySenseEnable2", logicSwitch.getBodySenseEnable2()},
                            {"xhPccEnable", logicSwitch.getXhPccEnable()}, {"h5ErrorRefreshEnable", logicSwitch.getH5ErrorRefreshEnable()},
                            {"checkMd5BeforePlay", logicSwitch.getCheckMd5BeforePlay()}, {"playLogicByVideo", logicSwitch.getPlayLogicByVideo()},
                            {"vocalEnable", logicSwitch.getVocalEnable()}, {"syncPlay", logicSwitch.getSyncPlay()}, {"extPlay", logicSwitch.getExtPlay()},
                            {"sysLog", logicSwitch.getSysLog()}, {"sysReset", logicSwitch.getSysReset()}, {"h5InterfaceCX02", logicSwitch.getH5InterfaceCX02()},
                            {"hardwareWatchdogEnable", logicSwitch.getHardwareWatchdogEnable()}, {"ipv6Enable", logicSwitch.getIpv6Enable()},
                            {"playLog", logicSwitch.getPlayLog()}};
                    for (String[] item : switches) {
                        if (!item[1].isEmpty()) {
                            Setting.setIntItem(item[0], Integer.parseInt(item[1].trim()));
                        }
                    }
                    if (!logicSwitch.getPlayFromUsb().isEmpty()) ConfigProto.playFromUsb = logicSwitch.getPlayFromUsb();
                    if (!logicSwitch.getTbsEnable().isEmpty()) ConfigProto.tbsEnable = logicSwitch.getTbsEnable();
                    if (!logicSwitch.getEpubEnable().isEmpty()) ConfigProto.epubEnable = logicSwitch.getEpubEnable();
                    if (!logicSwitch.getTtsEnable().isEmpty()) ConfigProto.ttsEnable = logicSwitch.getTtsEnable();
                    if (!logicSwitch.getBootDelay().isEmpty()) ConfigProto.bootDelay = logicSwitch.getBootDelay();
                    ConfigProto.saveLocal();
                    break;
                }
                default:
                    LogUtil.i(TAG, "unknown type " + message.getType());
            }
        }
    }
}
