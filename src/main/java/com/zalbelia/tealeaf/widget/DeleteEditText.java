/*
 * An EditText that draws a delete icon at its right end while it has focus and holds text, and
 * treats a tap near the icon as a delete. Right padding reserves room for the icon plus a margin
 * so text stops before it. onDraw recomputes deleteRect on each pass, shifting it by offsetX when
 * the text is wider than the space left of the icon. onTouchEvent reuses that rect and offset to
 * hit-test a release, then calls OnDeleteClickListener, which by default clears the text.
 */
package com.zalbelia.tealeaf.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.utils.BitmapTool;

/**
 * 自定义edittext 代替原来系统默认的edittext
 *
 */
public class DeleteEditText extends EditText {

    private Bitmap deleteBitmap;
    private RectF deleteRect;
    private RectF touchRect;
    private int offsetX;
    private int leftAndrightPadding;
    private OnDeleteClickListener mOnDeleteClickListener;

    public interface OnDeleteClickListener {
        void onDelete(DeleteEditText deleteEditText, String deleteText);
    }

    public DeleteEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DeleteEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.DeleteEditText,
                defStyle, 0);

        // Index 0 is the side margin; the fallback is default_margin passed through px2dp, and the
        // result, truncated to int, is used as pixels.
        leftAndrightPadding = (int) a.getDimension(0, BitmapTool.px2dp(getContext(), getResources().getDimension(R.dimen.default_margin)));
        a.recycle();

        // 得到删除按钮的图片
        deleteBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.btn_yjsc);
        setSingleLine();

        deleteRect = new RectF();
        touchRect = new RectF();
        // Right padding equals margin plus icon width; left and top are kept and bottom becomes 0.
        setPadding(getPaddingLeft(), getPaddingTop(), leftAndrightPadding + deleteBitmap.getWidth(), 0);
        mOnDeleteClickListener = new defaultOnDeleteClickListener();
        // 设置可以获得焦点
        this.setFocusable(true);
        this.setFocusableInTouchMode(true);
        // Redraws on focus change, since onDraw shows the icon only while focused.
        this.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                invalidate();
            }
        });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Centres the icon vertically.
        int deleteRectTop = getHeight() / 2 - deleteBitmap.getHeight() / 2;
        offsetX = calcOffsetX();

        // With width 600, icon 40, margin 20 and offset 0, the rect spans 540 to 582, two pixels
        // wider than the icon.
        deleteRect.set(getWidth() - deleteBitmap.getWidth() - leftAndrightPadding + offsetX, deleteRectTop, getWidth() - leftAndrightPadding + 2 + offsetX, deleteRectTop + deleteBitmap.getHeight());
        // 判断EditText按钮是否是激活状态，激活了才绘制
        if (hasFocus() && getText().length() >= 1) {
            canvas.drawBitmap(deleteBitmap, deleteRect.left, deleteRect.top, null);
        }
        super.onDraw(canvas);
    }

    /**
     * 计算横向偏移量
     */
    private int calcOffsetX() {
        // Text width is compared with the space left of the icon: a 700px text against 540px gives
        // an offset of 160, a shorter text gives 0.
        int textWidth = (int) getPaint().measureText(this.getText().toString());
        int deleteImageViewWidth = getWidth() - deleteBitmap.getWidth() - leftAndrightPadding;
        int offsetX;
        if (textWidth > deleteImageViewWidth) {
            offsetX = textWidth - deleteImageViewWidth;
        } else {
            offsetX = 0;
        }
        return offsetX;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                // The hit area is the icon rect grown by 30px on each side, with the top clamped
                // at 0.
                touchRect.set(deleteRect.left - 30, deleteRect.top - 30 > 0 ? deleteRect.top - 30 : 0, deleteRect.right + 30, deleteRect.bottom + 30);
                // offsetX from the last onDraw is added to the touch x, so it is tested in the
                // same shifted coordinates as deleteRect.
                if (hasFocus() && getText().length() >= 1 && touchRect.contains(event.getX() + offsetX, event.getY()) && mOnDeleteClickListener != null) {
                    String deleteText = getText().toString();
                    mOnDeleteClickListener.onDelete(this, deleteText);
                }
                break;
        }
        // The event always reaches EditText too, so cursor placement and focus still work.
        return super.onTouchEvent(event);
    }

    /**
     * Passing null turns off deletion, since the touch check requires a listener.
     */
    public void setOnDeleteClickListener(OnDeleteClickListener onDeleteClickListener) {
        this.mOnDeleteClickListener = onDeleteClickListener;
    }

    private class defaultOnDeleteClickListener implements OnDeleteClickListener {
        @Override
        public void onDelete(DeleteEditText deleteEditText, String deleteText) {
            // Default action: empty the field.
            deleteEditText.setText("");
        }
    }
}
