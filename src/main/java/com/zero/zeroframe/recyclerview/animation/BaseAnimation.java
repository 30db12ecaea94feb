/*
 * Declares one method that returns the animators to play on a view.
 */
package com.zero.zeroframe.recyclerview.animation;

import android.animation.Animator;
import android.view.View;

public interface BaseAnimation {
    Animator[] getAnimators(View view);
}
