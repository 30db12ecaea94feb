/*
 * Replaces EditText's drawing entirely. onDraw never calls super, so the normal text and cursor
 * are not painted and only the boxes and their characters show. passwordLength sets both the
 * length filter and the number of boxes, and setPasswordLength keeps the two in step. Input is
 * numeric, and the typed characters are read back with getPassText.
 */
package com.zalbelia.tealeaf.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * Code input drawn as a row of boxes, one character per box. Typing stops at the box count.
 */
public class InputViewLinearLayout extends EditText {
    private int passwordLength = 6;
    private float borderRadius;
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public InputViewLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2);
        borderPaint.setColor(Color.GRAY);
        textPaint.setColor(Color.BLACK);
        textPaint.setTextAlign(Paint.Align.CENTER);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setCursorVisible(false);
        setBackgroundColor(Color.TRANSPARENT);
        setPasswordLength(passwordLength);
    }

    public void setPasswordLength(int passwordLength) {
        this.passwordLength = passwordLength;
        // setFilters replaces any other input filters on the field with this single length limit.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(passwordLength)});
        invalidate();
    }

    public void setBorderRadius(float borderRadius) {
        this.borderRadius = borderRadius;
        invalidate();
    }

    public String getPassText() {
        return getText().toString();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The boxes split the width evenly: a 300px view with 6 boxes gives 50px per box.
        float boxWidth = (float) getWidth() / passwordLength;
        textPaint.setTextSize(getTextSize());
        // Ascent is negative and descent positive, so subtracting half their sum from the middle
        // centres the glyphs vertically.
        float baseline = getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2f;
        String text = getPassText();
        for (int i = 0; i < passwordLength; i++) {
            // Each box is inset by 1px per side so the 2px stroke stays inside the view and
            // neighbouring boxes do not overlap.
            rect.set(i * boxWidth + 1, 1, (i + 1) * boxWidth - 1, getHeight() - 1);
            canvas.drawRoundRect(rect, borderRadius, borderRadius, borderPaint);
            if (i < text.length()) {
                canvas.drawText(String.valueOf(text.charAt(i)), rect.centerX(), baseline, textPaint);
            }
        }
    }
}
