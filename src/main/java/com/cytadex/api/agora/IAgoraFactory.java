/*
 * Builds an IAgoraInter video intercom engine for a given Context.
 */
package com.cytadex.api.agora;

import android.content.Context;

public interface IAgoraFactory {
    IAgoraInter build(Context context);
}
