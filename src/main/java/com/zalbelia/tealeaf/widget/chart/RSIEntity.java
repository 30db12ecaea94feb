/*
 * Accepts candlestick entries in its constructor but keeps nothing from them.
 */
package com.zalbelia.tealeaf.widget.chart;

import java.util.List;

public class RSIEntity {

    public RSIEntity(List<OHLCEntity> OHLCData) {
    }

}
