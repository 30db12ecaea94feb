/*
 * Draws and drives a picker wheel itself. The adapter supplies the strings, currentItem is the
 * only selection state, and scrollOffset shifts every drawn row during a drag. A drag adds up in
 * scrollOffset and steps currentItem each time it passes half a row. A short tap jumps by the
 * number of rows between the touch and the centre. Every change goes through setCurrentItem, which
 * wraps or clamps the index and notifies the changing listeners, so linked wheels react while the
 * drag is still going.
 */
package com.zalbelia.tealeaf.widget.timeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical wheel of adapter items. The middle row is the current item; dragging moves it one row
 * per item height, and a tap on a row above or below selects that row.
 */
public class WheelView extends View {
    /**
     * The measured height fits this many rows: text size 40 gives 80px rows and a 400px wheel.
     */
    private static final int VISIBLE_ITEMS = 5;
    private WheelAdapter adapter;
    private int currentItem;
    private boolean cyclic;
    private String label;
    private int textSize = 40;
    // Pixels dragged since the current item last changed.
    private float scrollOffset;
    private float lastY;
    private float downY;
    private final Paint itemPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        itemPaint.setColor(Color.GRAY);
        itemPaint.setTextAlign(Paint.Align.CENTER);
        centerPaint.setColor(Color.BLACK);
        centerPaint.setTextAlign(Paint.Align.CENTER);
        centerPaint.setStrokeWidth(2);
        setTextSize(textSize);
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        // A new adapter leaves currentItem as it is; a caller that shrinks the list must move it
        // back into range, as WheelMain does.
        requestLayout();
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public void setLabel(String label) {
        this.label = label;
        invalidate();
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
        itemPaint.setTextSize(textSize);
        centerPaint.setTextSize(textSize);
        requestLayout();
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * Out-of-range indexes wrap on a cyclic wheel and are clamped otherwise. Changing listeners
     * hear of every change.
     */
    public void setCurrentItem(int index) {
        if (adapter == null || adapter.getItemsCount() == 0) return;
        int count = adapter.getItemsCount();
        // Cyclic with 12 items, -1 becomes 11 and 12 becomes 0; not cyclic, -1 becomes 0 and 12
        // becomes 11.
        index = cyclic ? ((index % count) + count) % count : Math.max(0, Math.min(index, count - 1));
        // Listeners fire only on a real change, once per step during a drag.
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            for (OnWheelChangedListener listener : changingListeners) {
                listener.onChanged(this, old, index);
            }
        }
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    private int getItemHeight() {
        return textSize * 2;
    }

    private float getItemsWidth() {
        // Width of the widest item, counted as that many widths of '0', which fits items made only
        // of digits.
        return adapter == null ? 0 : centerPaint.measureText("0") * adapter.getMaximumLength();
    }

    // Null for rows past the ends of a wheel that is not cyclic.
    private String getItemText(int index) {
        if (adapter == null || adapter.getItemsCount() == 0) return null;
        int count = adapter.getItemsCount();
        if (cyclic) {
            index = ((index % count) + count) % count;
        } else if (index < 0 || index >= count) {
            return null;
        }
        return adapter.getItem(index);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width leaves room for the items, twice the label width, the padding and one text size of
        // slack; the height is always five rows.
        int labelWidth = label == null ? 0 : (int) centerPaint.measureText(label) * 2;
        int width = (int) getItemsWidth() + labelWidth + getPaddingLeft() + getPaddingRight() + textSize;
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(getItemHeight() * VISIBLE_ITEMS, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int itemHeight = getItemHeight();
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, centerPaint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, centerPaint);
        // Runs from -3 to 3, one row past each visible edge, so rows sliding in during a drag are
        // already drawn.
        for (int i = -VISIBLE_ITEMS / 2 - 1; i <= VISIBLE_ITEMS / 2 + 1; i++) {
            String text = getItemText(currentItem + i);
            if (text == null) continue;
            Paint paint = i == 0 ? centerPaint : itemPaint;
            // Row i sits i row heights from the centre, shifted by the drag, and the ascent and
            // descent term centres its glyphs on that line.
            float y = centerY + i * itemHeight + scrollOffset - (paint.descent() + paint.ascent()) / 2f;
            canvas.drawText(text, centerX, y, paint);
        }
        if (label != null && adapter != null) {
            // The label sits on the centre row, one label width past the right edge of the items.
            canvas.drawText(label, centerX + getItemsWidth() / 2f + centerPaint.measureText(label),
                    centerY - (centerPaint.descent() + centerPaint.ascent()) / 2f, centerPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no adapter or no items, touches are not consumed.
        if (adapter == null || adapter.getItemsCount() == 0) return false;
        int itemHeight = getItemHeight();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = event.getY();
                // Stops parents, such as a scroll view, from taking over the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                scrollOffset += event.getY() - lastY;
                lastY = event.getY();
                // Dragging down moves to earlier items. With 80px rows, a 45px pull steps back one
                // item and leaves the offset at -35, so the text keeps following the finger.
                while (scrollOffset > itemHeight / 2f && (cyclic || currentItem > 0)) {
                    setCurrentItem(currentItem - 1);
                    scrollOffset -= itemHeight;
                }
                while (scrollOffset < -itemHeight / 2f && (cyclic || currentItem < adapter.getItemsCount() - 1)) {
                    setCurrentItem(currentItem + 1);
                    scrollOffset += itemHeight;
                }
                // A wheel that is not cyclic stops at its first and last items.
                if (!cyclic && (currentItem == 0 && scrollOffset > 0 || currentItem == adapter.getItemsCount() - 1 && scrollOffset < 0)) {
                    scrollOffset = 0;
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A release within the touch slop counts as a tap. In a 400px wheel with 80px
                // rows, a tap at y = 290 gives round(90 / 80) = 1, so the next item is selected.
                if (Math.abs(event.getY() - downY) < ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    setCurrentItem(currentItem + Math.round((event.getY() - getHeight() / 2f) / itemHeight));
                }
                // The offset is dropped on release, so the wheel snaps to the current item without
                // animation.
                scrollOffset = 0;
                invalidate();
                break;
        }
        // Consumes every event of the gesture so move and up events keep arriving here.
        return true;
    }
}
