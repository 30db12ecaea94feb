/*
 * Requests candlestick chart data by period and symbol; the presenter also takes a firstLoad flag
 * and an existing week response. The view receives the day and week series together with start and
 * finish strings.
 */
package com.zalbelia.tealeaf.contract;

import com.zalbelia.tealeaf.network.response.KChartResponse;
import com.zero.zeroframe.mvp.IBasePresenter;
import com.zero.zeroframe.mvp.IBaseView;

public class KChartContract {

    public interface IKChartView extends IBaseView {
        void loadKChartData(KChartResponse day, KChartResponse week, String startKChart, String finishKChart);
    }

    public interface IKChartPresenter extends IBasePresenter {
        void getKChart(boolean firstLoad, String period, String symbol, KChartResponse weekdata);
    }
}
