/*
 * Loads one page of bought sale items. getSaleBoughtList sends page and rows as a map, drops
 * entries whose remaining time is 500 or less, and hands the rest to the view. The view also gets
 * how long the round trip took and the server's total. The view is the field t from BasePresenter,
 * checked for null in every callback before use.
 */
package com.zalbelia.tealeaf.presenter;

import com.zalbelia.tealeaf.base.BasePresenter;
import com.zalbelia.tealeaf.network.HttpUtils;
import com.zalbelia.tealeaf.network.response.SaleShowResponse;
import com.zero.zeroframe.mvp.IBaseView;
import com.zero.zeroframe.network.AbsErrorAction;
import com.zero.zeroframe.network.ApiException;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import rx.functions.Action1;

public class SaleBoughtPresenter extends BasePresenter<SaleBoughtPresenter.ISaleBoughtView> {

    public SaleBoughtPresenter(ISaleBoughtView iSaleBoughtView) {
        super(iSaleBoughtView);
    }

    public interface ISaleBoughtView extends IBaseView {
        /**
         * @param helpList 加载到的数据
         * @param time     本次请求耗时
         * @param total    总数量
         */
        void updateOffsetListView(List<SaleShowResponse.SaleShowList> helpList, long time, int total);

        void updateFail();
    }

    public void getSaleBoughtList(int page, final int rows) {
        // Captured before the request is built, so the elapsed time covers the whole round trip: a
        // start of 1000 and a reply at 1350 gives 350.
        final long startTime = System.currentTimeMillis();

        HashMap<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("rows", rows);
        HttpUtils.getInstance().getSaleBoughtList(map).subscribe(new Action1<SaleShowResponse>() {
            @Override
            public void call(SaleShowResponse saleShowResponse) {
                if (t != null) {
                    List<SaleShowResponse.SaleShowList> lists = saleShowResponse.getData();
                    if (lists != null) {
                        Iterator<SaleShowResponse.SaleShowList> iterator = lists.iterator();
                        while (iterator.hasNext()) {
                            //剩余时间<=500ms,则认为过期不显示该信息
                            if (iterator.next().getRemainingTime() <= 500) {
                                iterator.remove();
                            }
                        }
                    }

                    // lists may still be null when the response had no data. The total is the
                    // server's count and does not shrink for entries removed above, so it can
                    // exceed the items shown.
                    t.updateOffsetListView(lists, System.currentTimeMillis() - startTime, saleShowResponse.getTotal());
                }

            }
        }, new AbsErrorAction() {
            @Override
            protected void onException(ApiException ex) {
                if (t != null) {
                    t.updateFail();
                }
            }

            @Override
            protected void onResultError(ApiException ex) {
                if (t != null) {
                    t.updateFail();
                }
            }
        });
    }
}
