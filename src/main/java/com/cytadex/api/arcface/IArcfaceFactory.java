/*
 * Builds an IArcfaceInter face recognition instance for a given Context.
 */
package com.cytadex.api.arcface;

import android.content.Context;

public interface IArcfaceFactory {
    IArcfaceInter build(Context context);
}
