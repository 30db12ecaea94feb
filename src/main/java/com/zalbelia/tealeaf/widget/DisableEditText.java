/*
 * Locks an EditText into display-only use; its text can still be changed in code.
 */
package com.zalbelia.tealeaf.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * EditText that only shows text: it takes no focus and no touches, so a tap reaches its parent.
 */
public class DisableEditText extends EditText {

    public DisableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFocusable(false);
        setFocusableInTouchMode(false);
        setCursorVisible(false);
        // With no key listener, key presses change nothing even if focus arrives some other way.
        setKeyListener(null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }
}
