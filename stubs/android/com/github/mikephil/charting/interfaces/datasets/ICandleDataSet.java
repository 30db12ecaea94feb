// Stand-in for MPAndroidChart (not rebuilt): keeps the data it is given and draws it plainly.
package com.github.mikephil.charting.interfaces.datasets;

public interface ICandleDataSet extends IDataSet {
}
