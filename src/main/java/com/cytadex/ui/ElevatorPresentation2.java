/*
 * Secondary-display presentation that inflates its bound layout one second later, not inside
 * onCreate. onCreate builds inflateRunnable and posts it on a main-looper handler. onStart, which
 * follows, cancels that post and reposts it while no binding exists, so the delay effectively
 * counts from the latest start. onStop cancels any pending inflation and stops the view model once
 * one has been created.
 */
package com.cytadex.ui;

import android.app.Application;
import android.app.Presentation;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;

import com.cytadex.brplay.R;
import com.cytadex.brplay.databinding.PresentationElevator2Binding;
import com.cytadex.brplay.databinding.PresentationViceBinding;
import com.cytadex.util.LogUtil;
import com.cytadex.viewmodel.ElevatorInfoViewModel2;
import com.cytadex.widget.PlayImage;
import com.cytadex.widget.PlayVideo;

public class ElevatorPresentation2 extends Presentation {
    private Handler handler;
    private Runnable inflateRunnable;
    private ViewGroup contentView;
    private String appId = "YOUR_APP_ID";
    private PresentationElevator2Binding presentationElevator2Binding;
    private PlayVideo playVideo;
    private PlayImage playImage;
    private ElevatorInfoViewModel2 elevatorInfoViewModel2;
    private PresentationViceBinding presentationViceBinding;

    public ObservableField<String> city = new ObservableField<>();
    public ObservableField<String> weather = new ObservableField<>();
    public ObservableField<String> temperature = new ObservableField<>();
    private Context outerContext;
    private int width = 0;
    private int height = 0;
    /**
     * Records the display's real pixel size and logs it.
     */
    public ElevatorPresentation2(Context outContext, Display display) {
        super(outContext, display);
        outerContext = outContext;
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getRealMetrics(displayMetrics);
        width = displayMetrics.widthPixels;
        height = displayMetrics.heightPixels;
        Log.i("Test20240423", "display " + height + " " + width);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LogUtil.i("Temp", "Elevator Vice onCreate");
        super.onCreate(savedInstanceState);
        handler = new Handler(Looper.getMainLooper());
        inflateRunnable = new Runnable() {
            @Override
            public void run() {
                // setContentView replaces the presentation's content with the bound layout. The
                // view model receives the application context, not this presentation.
                presentationElevator2Binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),R.layout.presentation_elevator2, null,false);
                setContentView(presentationElevator2Binding.getRoot());
                elevatorInfoViewModel2 = new ElevatorInfoViewModel2((Application) getContext().getApplicationContext());
                presentationElevator2Binding.setElevatorInfoViewModel(elevatorInfoViewModel2);
            }
        };
        handler.postDelayed(inflateRunnable, 1000);

    }
    @Override
    protected void onStart() {
        LogUtil.i("Temp", "Elevator Vice onStart");
        super.onStart();
        // Once inflation has happened, later starts keep the existing binding and post nothing.
        if (handler != null && presentationElevator2Binding == null) {
            handler.removeCallbacks(inflateRunnable);
            handler.postDelayed(inflateRunnable, 1000);
        }
    }
    @Override
    protected void onStop() {
        LogUtil.i("Temp", "Elevator Vice onStop");
        super.onStop();
        // Cancelling here stops an inflation that is still pending after the presentation has
        // stopped. The next onStart posts it again.
        if (handler != null) {
            handler.removeCallbacks(inflateRunnable);
        }
        // The view model exists only if the delayed inflation has run, hence the null check.
        if (elevatorInfoViewModel2 != null) {
            elevatorInfoViewModel2.onStop();
        }
    }
}
