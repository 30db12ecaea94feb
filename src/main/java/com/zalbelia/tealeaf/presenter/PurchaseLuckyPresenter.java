/*
 * Satisfies the lucky-list presenter contract; calling getPurchaseLuckyList sends no request and
 * changes nothing.
 */
package com.zalbelia.tealeaf.presenter;

import com.zalbelia.tealeaf.contract.PurchaseLuckyContract;

public class PurchaseLuckyPresenter implements PurchaseLuckyContract.IPurchaseLuckyListPresenter{
    @Override
    public void getPurchaseLuckyList() {

    }
}
