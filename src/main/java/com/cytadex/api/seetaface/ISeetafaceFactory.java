/*
 * Builds an ISeetafaceInter face recognition instance for a given Context.
 */
package com.cytadex.api.seetaface;

import android.content.Context;

public interface ISeetafaceFactory {
    ISeetafaceInter build(Context context);
}
