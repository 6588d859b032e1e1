/*
 * Static helpers that hand a file to an external viewer with a Uri it may read and a type chosen
 * from the extension, return the host app to the foreground, and check whether the viewer package
 * is installed.
 */
package com.selravel.office.aar.fileopen;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class WpsLauncher {

    // 获取文件mimetype
    private static String getMimeType(File file) {
        String name = file.getName();
        final int idx = name.lastIndexOf(".");
        if (idx > 0) {
            // The suffix keeps its dot and is lowercased, so "Report.DOCX" looks up ".docx" in the
            // MimeTypes map.
            String suffix = name.substring(idx, name.length()).toLowerCase(Locale.getDefault());
            HashMap<String, String> mapList = MimeTypes.getMimeTypes();
            if (!TextUtils.isEmpty(suffix) && mapList.keySet().contains(suffix)) {
                return mapList.get(suffix);
            }
        }
        return "*/*";
    }


    /**
     * 回到某个界面
     * 一般是返回到主activity
     */
    public static void bringToFront(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Only the first 100 tasks are checked; the first whose top activity belongs to this
        // package is restarted by component, and if none matches nothing happens.
        List<ActivityManager.RunningTaskInfo> running_task_info_list = manager.getRunningTasks(100);
        for (ActivityManager.RunningTaskInfo info : running_task_info_list) {
            if (info.topActivity.getPackageName().equals(context.getPackageName())) {
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.setComponent(new ComponentName(context.getPackageName(), info.topActivity.getClassName()));
                context.startActivity(intent);
                break;
            }
        }
    }


    // 读取文件
    public static void openFile(Context context, File file, Bundle bundle) {
        Intent intent = new Intent(Intent.ACTION_VIEW);

        // 获取URI地址并赋予访问权限
        Uri uri = null;
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // Above API 23 a FileProvider content Uri is used with the package name as authority,
        // which the manifest's provider must match; older versions pass a file Uri.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            uri = FileProvider.getUriForFile(context, context.getPackageName(), file);
            intent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        // Lets startActivity work when the context is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(uri, getMimeType(file));
        intent.putExtras(bundle);
        context.startActivity(intent);
    }


    /**
     * 判断wps是否已经安装
     */
    public static boolean isWpsInstalled(Context ctx) {
        // Installed means the package manager returns a launch intent for that package name.
        Intent intent = ctx.getPackageManager().getLaunchIntentForPackage("cn.wps.moffice_eng");
        if (intent != null) {
            return true;
        }
        return false;
    }

}
