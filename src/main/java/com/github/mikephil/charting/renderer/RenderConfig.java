/*
 * Holds one shared rendering constant, a minimum rectangle height of 2.
 */
package com.github.mikephil.charting.renderer;

public class RenderConfig {
    /**
     * 最小矩形高度
     */
    public static final int MIN_RECT_HEIGHT = 2;
}
