// Stand-in for MPAndroidChart (not rebuilt): keeps the data it is given and draws it plainly.
package com.github.mikephil.charting.components;

/**
 * The legend is kept as a setting only; this stand-in draws no legend.
 */
public class Legend extends ComponentBase {
}
