/*
 * Binding adapter that styles a TextClock from an AreaViewModel's string settings. It parses the
 * size, reorders each colour from #RRGGBBAA into the #AARRGGBB form that Color.parseColor reads,
 * and then applies the 24-hour format.
 */
package com.cytadex.databinding;

import android.graphics.Color;
import android.widget.TextClock;

import androidx.databinding.BindingAdapter;

import com.cytadex.viewmodel.AreaViewModel;

public class PlayViewAdapter {

    @BindingAdapter(value = {"onClockAreas"})
    public static void onClockAreas(TextClock clock, AreaViewModel mav) {
        String fontSize = mav.timeAreaFontSize;
        String fontColor = mav.timeAreaFontColor;
        String backgroundColor = mav.timeAreaBackgroundColor;
        String format = mav.timeAreaFormat;
        try {
            // The "px" suffix is stripped, so "24px" gives 24. A NumberFormatException here skips
            // both colour steps, but the format below is still applied.
            clock.setTextSize(Integer.parseInt(mav.timeAreaFontSize.replace("px","")));
            if (fontColor.length() == 9) {
                // "#FF000080" becomes "#80FF0000": the last two hex digits move to the front as
                // alpha. Any length other than 9 falls back to opaque white.
                fontColor = fontColor.substring(0,1) + fontColor.substring(7,9) + fontColor.substring(1,7);
                clock.setTextColor(Color.parseColor(fontColor));
            } else {
                clock.setTextColor(Color.parseColor("#FFFFFFFF"));
            }
            // Any length other than 9 falls back to a fully transparent background.
            if (backgroundColor.length() == 9) {
                backgroundColor = backgroundColor.substring(0,1) + backgroundColor.substring(7,9) + backgroundColor.substring(1,7);
                clock.setBackgroundColor(Color.parseColor(backgroundColor));
            } else {
                clock.setBackgroundColor(Color.parseColor("#00FFFFFF"));
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        clock.setFormat24Hour(format);
    }
}
