/*
 * Binding adapters that attach item-selection listeners to a Spinner or set its position from an
 * ObservableInt.
 */
package com.cytadex.databinding;

import android.widget.AdapterView;
import android.widget.Spinner;

import androidx.databinding.BindingAdapter;
import androidx.databinding.ObservableInt;

public class SpinnerAdapter {

    @BindingAdapter(value = "onInit1")
    public static void onInit1(Spinner spinner, AdapterView.OnItemSelectedListener onItemSelectedListener) {
        spinner.setSelected(false);
        // The first item is selected, with animation, before the listener is attached. onInit2
        // only attaches the listener and leaves the current selection as it is.
        spinner.setSelection(0, true);
        spinner.setOnItemSelectedListener(onItemSelectedListener);
    }

    @BindingAdapter(value = "onInit2")
    public static void onInit2(Spinner spinner, AdapterView.OnItemSelectedListener onItemSelectedListener) {
        spinner.setOnItemSelectedListener(onItemSelectedListener);
    }

    @BindingAdapter(value = "onInit3")
    public static void onInit3(Spinner spinner, ObservableInt position) {
        // Reads the ObservableInt once, at the time of this binding, and moves the Spinner to that
        // index.
        spinner.setSelection(position.get());
    }
}
