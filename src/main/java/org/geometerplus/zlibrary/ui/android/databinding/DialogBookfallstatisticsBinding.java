package org.geometerplus.zlibrary.ui.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the dialog_bookfallstatistics layout (the statistics popup: eight tiles). It
 * has no variables.
 */
public abstract class DialogBookfallstatisticsBinding extends ViewDataBinding {
    @NonNull
    public final View lySs1;

    @NonNull
    public final View lySs2;

    @NonNull
    public final View lySs3;

    @NonNull
    public final View lySs4;

    @NonNull
    public final View lySs5;

    @NonNull
    public final View lySs6;

    @NonNull
    public final View lySs7;

    @NonNull
    public final View lySs8;

    @NonNull
    public final TextView txtSsData1;

    @NonNull
    public final TextView txtSsData2;

    @NonNull
    public final TextView txtSsData3;

    @NonNull
    public final TextView txtSsData4;

    @NonNull
    public final TextView txtSsData5;

    @NonNull
    public final TextView txtSsData6;

    @NonNull
    public final TextView txtSsData7;

    @NonNull
    public final TextView txtSsData8;

    @NonNull
    public final TextView txtSsTitle1;

    @NonNull
    public final TextView txtSsTitle2;

    @NonNull
    public final TextView txtSsTitle3;

    @NonNull
    public final TextView txtSsTitle4;

    @NonNull
    public final TextView txtSsTitle5;

    @NonNull
    public final TextView txtSsTitle6;

    @NonNull
    public final TextView txtSsTitle7;

    @NonNull
    public final TextView txtSsTitle8;

    protected DialogBookfallstatisticsBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,@NonNull View lySs1,@NonNull View lySs2,@NonNull View lySs3,@NonNull View lySs4,@NonNull View lySs5,@NonNull View lySs6,@NonNull View lySs7,@NonNull View lySs8,@NonNull TextView txtSsData1,@NonNull TextView txtSsData2,@NonNull TextView txtSsData3,@NonNull TextView txtSsData4,@NonNull TextView txtSsData5,@NonNull TextView txtSsData6,@NonNull TextView txtSsData7,@NonNull TextView txtSsData8,@NonNull TextView txtSsTitle1,@NonNull TextView txtSsTitle2,@NonNull TextView txtSsTitle3,@NonNull TextView txtSsTitle4,@NonNull TextView txtSsTitle5,@NonNull TextView txtSsTitle6,@NonNull TextView txtSsTitle7,@NonNull TextView txtSsTitle8) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lySs1 = lySs1;
        this.lySs2 = lySs2;
        this.lySs3 = lySs3;
        this.lySs4 = lySs4;
        this.lySs5 = lySs5;
        this.lySs6 = lySs6;
        this.lySs7 = lySs7;
        this.lySs8 = lySs8;
        this.txtSsData1 = txtSsData1;
        this.txtSsData2 = txtSsData2;
        this.txtSsData3 = txtSsData3;
        this.txtSsData4 = txtSsData4;
        this.txtSsData5 = txtSsData5;
        this.txtSsData6 = txtSsData6;
        this.txtSsData7 = txtSsData7;
        this.txtSsData8 = txtSsData8;
        this.txtSsTitle1 = txtSsTitle1;
        this.txtSsTitle2 = txtSsTitle2;
        this.txtSsTitle3 = txtSsTitle3;
        this.txtSsTitle4 = txtSsTitle4;
        this.txtSsTitle5 = txtSsTitle5;
        this.txtSsTitle6 = txtSsTitle6;
        this.txtSsTitle7 = txtSsTitle7;
        this.txtSsTitle8 = txtSsTitle8;
    }
}
