/*
 * Base fragment with a final onCreateView. It stores the inflater and container, calls the
 * onCreateView(Bundle) hook, and returns whatever view the hook set through setContentView. If the
 * hook sets nothing, null is returned and the fragment has no view. It also manages a progress
 * dialog like FrameActivity's, and drops both the dialog and the view in onDestroyView.
 */
package com.zero.zeroframe.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Fragment基类：子类在 onCreateView(Bundle) 中调用 setContentView 设置布局
 */
public abstract class FrameFragment extends Fragment {
    protected Context mContext;
    /**
     * Package-private so LazyFragment can inflate into its own placeholder.
     */
    LayoutInflater inflater;
    private ViewGroup container;
    private View contentView;
    private ProgressDialog progressDialog;

    protected abstract void initView();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        this.container = container;
        onCreateView(savedInstanceState);
        return contentView;
    }

    protected void onCreateView(Bundle savedInstanceState) {
    }

    public void setContentView(int layoutResID) {
        // Only valid during or after onCreateView, since inflater is set there. attachToRoot is
        // false because the fragment manager adds the returned view to the container itself.
        setContentView(inflater.inflate(layoutResID, container, false));
    }

    public void setContentView(View view) {
        contentView = view;
    }

    public View getContentView() {
        return contentView;
    }

    /**
     * 显示等待对话框，message 为空时显示“请稍等...”
     */
    public void showProgress(String message) {
        // getActivity is null once detached, and then no dialog is created.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setCanceledOnTouchOutside(false);
        }
        progressDialog.setMessage(TextUtils.isEmpty(message) ? "请稍等..." : message);
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    public void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        hideProgress();
        // Dropped with the view, so a recreated view gets a new dialog bound to the current
        // activity.
        progressDialog = null;
        super.onDestroyView();
        // Cleared so no destroyed view is held, and getContentView returns null afterwards.
        contentView = null;
        container = null;
    }
}
