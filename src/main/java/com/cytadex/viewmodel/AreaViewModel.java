/*
 * Holds the mutable state of one screen area as public fields: its geometry as strings (w, h, l,
 * t), its type and index, its timing and play counters, its media list, and configuration objects
 * for the different kinds of content it can show. Callers read and write these fields directly.
 * cloneOnlyPosistion copies only the layout of an area, and onCleared writes a stop marker into
 * the observable path.
 */
package com.cytadex.viewmodel;

import android.util.Log;

import androidx.databinding.ObservableField;

import com.cytadex.model.PlayModel;
import com.cytadex.protobuf.AiCameraRes;
import com.cytadex.protobuf.BaBiReq;
import com.cytadex.protobuf.BookFallRes;
import com.cytadex.protobuf.DigPeoRes;
import com.cytadex.protobuf.ShouQianBaRes;

import java.util.List;

public class AreaViewModel {
    public boolean isError = false;
    public int curPos = 0;
    public int curType = 0;
    public long nextStartTime = 0;
    public ObservableField<String> path = new ObservableField<>();
    public String w;
    public String h;
    public String l;
    public String t;
    public int areaIndex;
    public int areaType;
    public long areaStartTime;
    public boolean isShown;
    public String bgAudioPath; // 背景音乐路径
    public List<String> bgAudioPathList; // 背景音乐路径列表
    public String bgImgPath; // 背景图片路径
    public String linkUrl;
    public String linkUrlTime;
    public String groupName;
    public String city;
    public String timeAreaFormat;
    public String timeAreaBackgroundColor;
    public String timeAreaFontColor;
    public String timeAreaFontSize;
    public String weatherStyle;
    public ShouQianBaRes.ShouQianBa shouQianBa;
    public int during;
    public long playSum; // 播放次数
    public AiCameraRes.AiCamera aiCamera;
    public BaBiReq.BaBi babi;
    public BookFallRes.Fall fall;
    public DigPeoRes.DigPeo digPeo;

    public List<PlayModel> playModelList;
    /**
     * -1 is the default until an error type is assigned.
     */
    public int errorType = -1;
    public int chargeShowCount = 8;
    /**
     * 8 * 1000 gives 8000 as the default refresh interval.
     */
    public long chargeRefreshTime = 8 * 1000;
    public String urlPath;
    // 图书流落专用
    public String direction;
    public String flowing;// 是否“流动”
    public String bgColor; //背景色
    public String fallCount; //图书总数
    public String fallSpace;//掉落间隔
    public String fallSpeed;//掉落速度
    public String fallRadius;//掉落半径
    public String fallAlign;//掉落居中对齐

    public AreaViewModel() {

    }

    /**
     * Only geometry and type are copied; every other field of the copy keeps its default, so
     * playModelList is null and path holds no value.
     */
    public AreaViewModel cloneOnlyPosistion() {
        AreaViewModel newAreaViewModel = new AreaViewModel();
        newAreaViewModel.w = w;
        newAreaViewModel.h = h;
        newAreaViewModel.l = l;
        newAreaViewModel.t = t;
        newAreaViewModel.areaType = areaType;
        return newAreaViewModel;
    }

    public void onCleared() {
        Log.d("Test", "AreaViewModel cleared");
        // Observers bound to path receive the literal "STOP" when the area is cleared.
        path.set("STOP");
    }
}
