// Stand-in for MPAndroidChart (not rebuilt): keeps the data it is given and draws it plainly.
package com.github.mikephil.charting.animation;

public class Easing {
    public enum EasingOption {
        /**
         * MPAndroidChart defines many.
         */
        EaseInOutQuart
    }
}
