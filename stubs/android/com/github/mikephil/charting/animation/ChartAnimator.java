// Stand-in for MPAndroidChart (not rebuilt): keeps the data it is given and draws it plainly.
package com.github.mikephil.charting.animation;

/**
 * Animation is not rebuilt: the phase is always complete, so every value is drawn at once.
 */
public class ChartAnimator {
    public float getPhaseX() {
        // MPAndroidChart animates this toward 1.
        return 1f;
    }
}
