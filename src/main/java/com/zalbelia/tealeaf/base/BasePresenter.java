/*
 * Presenter base that holds its view and the Rx subscriptions it starts. On construction it
 * registers with the view when that view is a BaseLazyFragment or BaseActivity, so the host can
 * call onDestroy to unsubscribe everything and release the view.
 */
package com.zalbelia.tealeaf.base;

import com.zero.zeroframe.mvp.IBaseView;
import com.zero.zeroframe.utils.ValidateUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

public class BasePresenter<T extends IBaseView> {
    protected T t;
    public List<Subscription> subscriptions;

    public BasePresenter(T t) {
        this.t = t;
        subscriptions = new ArrayList<>();
        if (t instanceof BaseLazyFragment) {
            ((BaseLazyFragment) t).addPresenter(this);
        }
        if (t instanceof BaseActivity) {
            ((BaseActivity) t).addPresenter(this);
        }
    }

    protected void addSubscription(Subscription subscription) {
        if (subscription != null)
            subscriptions.add(subscription);
    }

    protected void removeSubscription(Subscription subscription) {
        // Removing only forgets the subscription; it is not unsubscribed here.
        if (subscription != null && subscriptions.contains(subscription))
            subscriptions.remove(subscription);
    }

    protected void unSubscribe() {
        if (!ValidateUtils.isEmptyList(subscriptions))
            for (Subscription subscription : subscriptions) {
                // Already-finished subscriptions are skipped; the list itself is not cleared.
                if (!subscription.isUnsubscribed())
                    subscription.unsubscribe();
            }
    }

    public void onDestroy() {
        unSubscribe();
        this.t = null;
    }
}
