/*
 * Relaunches StartActivity after the app itself has been updated, but only on the listed board
 * models.
 */
package com.cytadex.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.cytadex.ui.StartActivity;
import com.cytadex.util.GlobalParam;

public class UpdateReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Board models are matched by substring, so any model string containing "unknown" also
        // qualifies; every other board ignores the broadcast.
        if ((GlobalParam.boardModel.contains("SMT133E") || GlobalParam.boardModel.contains("LZ3576") || GlobalParam.boardModel.contains("YZG3751V351") || GlobalParam.boardModel.contains("unknown") || GlobalParam.boardModel.contains("BSD3751V352"))) {
            if (Intent.ACTION_MY_PACKAGE_REPLACED.equals(intent.getAction())) {
                Log.i("Install", "receive " + intent.getAction());
                Intent intent1 = new Intent(context, StartActivity.class);
                // NEW_TASK is needed because a receiver's context is not an activity.
                intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent1);

            }
        }
        
    }
}
