/*
 * Marker that shows a stored price in a white-on-blue label. setData must be called before the
 * marker is drawn, because refreshContent ignores the entry and highlight it receives. It always
 * formats the stored price, which is 0 until set and then shows "0.00".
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

import java.text.DecimalFormat;

/**
 * 分时图右侧价格标记
 */
public class RightMarkerView extends MarkerView {
    private TextView markerTv;
    private float price;

    public RightMarkerView(Context context) {
        super(context);
        markerTv = new TextView(context);
        markerTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        markerTv.setTextColor(Color.WHITE);
        markerTv.setBackgroundColor(getResources().getColor(R.color.k_minute_blue));
        markerTv.setPadding(4, 2, 4, 2);
        addView(markerTv);
    }

    public void setData(float price) {
        // Only stores the value; the label text changes at the next refreshContent.
        this.price = price;
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // Two decimals, like the price axis: 3.1 shows "3.10".
        markerTv.setText(new DecimalFormat("#0.00").format(price));
    }
}
