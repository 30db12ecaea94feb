// Stand-in for MPAndroidChart (not rebuilt): keeps the data it is given and draws it plainly.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * Bars, candles and lines over one set of x labels. The data sets are numbered (and drawn) in
 * that order: bars first, lines last.
 */
public class CombinedData extends ChartData<IDataSet> {
    private BarData mBarData;
    private CandleData mCandleData;
    private LineData mLineData;

    public CombinedData(List<String> xVals) {
        super(xVals, new ArrayList<IDataSet>());
    }

    public void setData(BarData data) {
        mBarData = data;
        collect();
    }

    public void setData(CandleData data) {
        mCandleData = data;
        collect();
    }

    public void setData(LineData data) {
        mLineData = data;
        collect();
    }

    /**
     * Rebuilds the list in a fixed order on every setData. MPAndroidChart's setData appends each
     * data's sets in the order of the calls.
     */
    private void collect() {
        mDataSets.clear();
        if (mBarData != null)
            mDataSets.addAll(mBarData.getDataSets());
        if (mCandleData != null)
            mDataSets.addAll(mCandleData.getDataSets());
        if (mLineData != null)
            mDataSets.addAll(mLineData.getDataSets());
    }
}
