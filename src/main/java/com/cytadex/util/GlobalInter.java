/*
 * Static, mutable slots shared across modules, all starting as null: an AssetManager and three
 * interface references, read and written with no synchronization.
 */
package com.cytadex.util;

import android.content.res.AssetManager;

import com.cytadex.api.agora.IAgoraInter;
import com.cytadex.api.arcface.IArcfaceInter;
import com.cytadex.api.seetaface.ISeetafaceInter;

/**
 * 定义所有要跨module共享数据的接口
 *
 * **/
public class GlobalInter {
    public static AssetManager zybbAssetManager = null;
    public static IAgoraInter iAgoraInter = null;
    public static ISeetafaceInter iSeetafaceInter = null;
    public static IArcfaceInter iArcfaceInter = null;
}
