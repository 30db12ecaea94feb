// Stand-in for MPAndroidChart (not rebuilt): keeps the data it is given and draws it plainly.
package com.github.mikephil.charting.components;

import android.content.Context;
import android.graphics.Canvas;
import android.widget.RelativeLayout;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

/**
 * A view drawn by the chart over a highlighted value. Subclasses add their own children.
 */
public abstract class MarkerView extends RelativeLayout {

    public MarkerView(Context context) {
        super(context);
    }

    /** Called before each draw with the highlighted entry. */
    public abstract void refreshContent(Entry e, Highlight highlight);

    /** Draws the (measured and laid out) marker with its top left corner at posX, posY. */
    public void draw(Canvas canvas, float posX, float posY) {
        int save = canvas.save();
        // MPAndroidChart first adds the marker's own x and y offsets to posX and posY; this stub
        // translates to the given point only.
        canvas.translate(posX, posY);
        draw(canvas);
        canvas.restoreToCount(save);
    }
}
