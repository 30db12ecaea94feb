/*
 * Base fragment that inflates the layout a subclass names, binds its ButterKnife fields, then
 * calls initView, and unbinds those fields when the view is destroyed; it also shows long Snackbar
 * messages from text or from a string resource.
 */
package com.zalbelia.tealeaf.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.StringRes;
import android.support.design.widget.Snackbar;
import android.view.View;

import butterknife.ButterKnife;

import com.zero.zeroframe.base.FrameFragment;

public abstract class BaseFragment extends FrameFragment {
    ProgressDialog progressDlg;

    protected abstract int setBaseContentView();
    @Override
    protected void onCreateView(Bundle savedInstanceState) {
        setContentView(setBaseContentView());
        // Binding happens before initView so subclass setup code can already use the bound views.
        ButterKnife.bind(this, getContentView());
        initView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    public void showSnackBar(View view, CharSequence msg) {
        Snackbar.make(view, msg, Snackbar.LENGTH_LONG).show();
    }

    public void showSnackBar(View view,@StringRes int id) {
        showSnackBar(view,getResources().getString(id));
    }
}
