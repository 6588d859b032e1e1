/*
 * Binding adapters that connect view-model values to plain View setters: click, touch and hover
 * listeners, image and background drawables, button text colour, and an animated rotation. Each
 * listener setter replaces whatever listener the view already had.
 */
package com.cytadex.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.BindingAdapter;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

public class ViewAdapter {
    @BindingAdapter(value = "onClick")
    public static void onClick(View v, View.OnClickListener onClickListener) {
        v.setOnClickListener(onClickListener);
    }

    @BindingAdapter(value = "onBindConfig")
    public static void onBindConfig(View v,View.OnTouchListener onTouchListener) {
        v.setOnTouchListener(onTouchListener);
    }

    @BindingAdapter(value = "onHover")
    public static void onHover(View v, View.OnHoverListener onHoverListener) {
        v.setOnHoverListener(onHoverListener);
    }

    @BindingAdapter(value = "setSrc")
    public static void setSrc(ImageView imageView, Drawable drawable) {
        imageView.setImageDrawable(drawable);
    }

    /**
     * The drawable is read once, at the time of binding. A null value clears the button's
     * background.
     */
    @BindingAdapter(value = "setBackground")
    public static void setBackground(Button button, ObservableField<Drawable> drawable) {
        button.setBackground(drawable.get());
    }

    @BindingAdapter(value = "setBackground")
    public static void setBackground(LinearLayout linearLayout, ObservableField<Drawable> drawable) {
        // Same rule as the Button overload: a null drawable removes the layout's background.
        linearLayout.setBackground(drawable.get());
    }

    @BindingAdapter(value = "setTextColor")
    public static void setTextColor(Button button,ObservableInt textColor) {
        button.setTextColor(textColor.get());
    }

    /**
     * -1 means leave the rotation alone. Any other value is an absolute angle in degrees, not an
     * offset.
     */
    @BindingAdapter(value = "onRotate")
    public static void onRotate(ImageView imageView, ObservableInt rotation) {
        if (rotation.get() == -1) {
            return;
        }
        // Animates from the current angle to the target over 500 ms, so binding 90 twice turns the
        // view only once.
        imageView.animate().setDuration(500).rotation(rotation.get()).start();
    }
}
