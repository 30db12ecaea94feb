/*
 * Lazy-loading base fragment that sets the subclass layout, hides the keyboard before showing a
 * Snackbar, and keeps the presenters that register with it so that each one's onDestroy runs when
 * the lazy view is destroyed.
 */
package com.zalbelia.tealeaf.base;

import android.os.Bundle;
import android.support.annotation.StringRes;
import android.support.design.widget.Snackbar;
import android.view.View;

import com.zalbelia.tealeaf.utils.StringUtils;
import com.zero.zeroframe.base.LazyFragment;
import com.zero.zeroframe.utils.ValidateUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseLazyFragment extends LazyFragment {
    protected abstract int setBaseContentView();
    List<BasePresenter> presenters;

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        setContentView(setBaseContentView());
        super.onCreateViewLazy(savedInstanceState);
    }

    public void showSnackBar(View view, CharSequence msg) {
        StringUtils.hideKeyboard(mContext,view);
        Snackbar.make(view, msg, Snackbar.LENGTH_LONG).show();
    }

    public void showSnackBar(View view,@StringRes int id) {
        showSnackBar(view,getResources().getString(id));
    }

    public void addPresenter(BasePresenter basePresenter) {
        // The list is created on first registration, so a fragment without presenters never
        // allocates it.
        if (presenters==null)
            presenters=new ArrayList<>();
        presenters.add(basePresenter);
    }

    @Override
    protected void onDestroyViewLazy() {
        super.onDestroyViewLazy();
        // Runs after the superclass teardown; each presenter unsubscribes its work and drops its
        // reference to the view.
        if (!ValidateUtils.isEmptyList(presenters)){
            for (BasePresenter presenter:presenters) {
                presenter.onDestroy();
            }
        }
    }
}
