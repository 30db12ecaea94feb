/*
 * Base activity whose onCreate runs its steps in a fixed order. It sets the layout from
 * setBaseContentView, binds views with ButterKnife, then calls initToolBar, initView and
 * initListener, so the subclass hooks see bound views. The class also owns one reusable progress
 * dialog and a CompositeSubscription that are torn down in onDestroy. onDestroy removes the
 * activity from ActivityStackManager, but this class does not add it.
 */
package com.zero.zeroframe.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;

import butterknife.ButterKnife;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * 界面基类：设置布局、绑定控件，再依次调用 initToolBar、initView、initListener
 */
public abstract class FrameActivity extends AppCompatActivity {
    protected Context mContext;
    protected Activity mActivity;
    private ProgressDialog progressDialog;
    /**
     * After onDestroy unsubscribes it, any subscription added later is unsubscribed immediately by
     * RxJava.
     */
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    /**
     * Returns the layout resource ID passed to setContentView.
     */
    protected abstract int setBaseContentView();

    protected abstract void initView();

    protected void initToolBar() {
    }

    protected void initListener() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        mActivity = this;
        setContentView(setBaseContentView());
        // Binding must follow setContentView so the views exist.
        ButterKnife.bind(this);
        initToolBar();
        initView();
        initListener();
    }

    /**
     * 显示等待对话框，message 为空时显示“请稍等...”
     */
    public void showProgress(String message) {
        // No dialog is shown for an activity that is finishing.
        if (isFinishing()) {
            return;
        }
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            // Touches outside the dialog don't dismiss it, but the back key still can.
            progressDialog.setCanceledOnTouchOutside(false);
        }
        progressDialog.setMessage(TextUtils.isEmpty(message) ? "请稍等..." : message);
        // Calling again while shown only updates the message, so the dialog is never stacked.
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    public void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * 界面销毁时取消的订阅
     */
    protected void addSubscription(Subscription subscription) {
        if (subscription != null) {
            subscriptions.add(subscription);
        }
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before destruction so it does not outlive the window.
        hideProgress();
        subscriptions.unsubscribe();
        super.onDestroy();
        ButterKnife.unbind(this);
        ActivityStackManager.getAppManager().removeActivity(this);
    }
}
