/*
 * Marker that shows a stored time string in a small white-on-blue label. setData must be called
 * before the chart draws the marker, because refreshContent ignores the entry and highlight it is
 * given. It only copies the stored string into the label.
 */
package com.zero.kchart.view;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.zero.kchart.R;

/**
 * 分时图底部时间标记
 */
public class BottomMarkerView extends MarkerView {
    private TextView markerTv;
    /**
     * Null until setData runs, and the label shows that value as given.
     */
    private String time;

    public BottomMarkerView(Context context) {
        super(context);
        markerTv = new TextView(context);
        markerTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        markerTv.setTextColor(Color.WHITE);
        markerTv.setBackgroundColor(getResources().getColor(R.color.k_minute_blue));
        markerTv.setPadding(4, 2, 4, 2);
        addView(markerTv);
    }

    public void setData(String time) {
        this.time = time;
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        markerTv.setText(time);
    }
}
