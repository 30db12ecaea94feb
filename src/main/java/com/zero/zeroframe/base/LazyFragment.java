/*
 * Defers building the real layout until the fragment is visible to the user. If it is hidden when
 * the view is created, an empty FrameLayout placeholder is returned and the bundle is kept. The
 * first setUserVisibleHint(true) then runs onCreateViewLazy, and its setContentView calls fill the
 * placeholder. isInit records whether the real layout exists and isStart whether a start callback
 * fired, so onFragmentStartLazy and onFragmentStopLazy stay paired across visibility changes and
 * onStart/onStop.
 */
package com.zero.zeroframe.base;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

/**
 * 懒加载Fragment：对用户可见时才创建布局（ViewPager中的页面），
 * 并在显示/隐藏、resume/pause 时回调对应的 *Lazy 方法
 */
public abstract class LazyFragment extends FrameFragment {
    /**
     * True once onCreateViewLazy has run for the current view; all lazy callbacks wait for it.
     */
    private boolean isInit = false;
    /**
     * Set on start and cleared on stop, so the lazy start and stop hooks alternate and never
     * repeat.
     */
    private boolean isStart = false;
    private Bundle savedInstanceState;
    private FrameLayout layout;

    @Override
    protected final void onCreateView(Bundle savedInstanceState) {
        super.onCreateView(savedInstanceState);
        // The hint defaults to true, so a fragment outside a pager loads at once.
        if (getUserVisibleHint()) {
            isInit = true;
            onCreateViewLazy(savedInstanceState);
        } else {
            this.savedInstanceState = savedInstanceState;
            layout = new FrameLayout(inflater.getContext());
            layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // Calls the parent version directly, because the override would try to insert the
            // placeholder into itself.
            super.setContentView(layout);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A hint that arrives before the view exists is left to onCreateView, which reads
        // getUserVisibleHint itself.
        if (isVisibleToUser && !isInit && getContentView() != null) {
            isInit = true;
            onCreateViewLazy(savedInstanceState);
            // onResume already ran while isInit was false, so the missed resume callback is
            // delivered here.
            if (isResumed()) {
                onResumeLazy();
            }
        }
        // Before resume, onStart delivers the start callback, so visibility changes here only
        // matter once the fragment is resumed.
        if (isInit && isResumed()) {
            if (isVisibleToUser && !isStart) {
                isStart = true;
                onFragmentStartLazy();
            } else if (!isVisibleToUser && isStart) {
                isStart = false;
                onFragmentStopLazy();
            }
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        if (layout != null) {
            // The placeholder serves only as the parent for layout params; the view is then added
            // by setContentView(View).
            setContentView(inflater.inflate(layoutResID, layout, false));
        } else {
            super.setContentView(layoutResID);
        }
    }

    @Override
    public void setContentView(View view) {
        if (layout != null) {
            // Clearing first lets a later call replace the content instead of stacking it.
            layout.removeAllViews();
            layout.addView(view);
        } else {
            super.setContentView(view);
        }
    }

    /**
     * 布局已设置：绑定控件并初始化
     */
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        // In the lazy case this binds against the placeholder, which contains the inflated views.
        ButterKnife.bind(this, getContentView());
        initView();
    }

    protected void onFragmentStartLazy() {
    }

    protected void onFragmentStopLazy() {
    }

    protected void onResumeLazy() {
    }

    protected void onPauseLazy() {
    }

    protected void onDestroyViewLazy() {
    }

    @Override
    public void onStart() {
        super.onStart();
        if (isInit && !isStart && getUserVisibleHint()) {
            isStart = true;
            onFragmentStartLazy();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isInit) {
            onResumeLazy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (isInit) {
            onPauseLazy();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (isInit && isStart) {
            isStart = false;
            onFragmentStopLazy();
        }
    }

    @Override
    public void onDestroyView() {
        // Only unbinds if onCreateViewLazy bound the views.
        if (isInit) {
            onDestroyViewLazy();
            ButterKnife.unbind(this);
        }
        isInit = false;
        isStart = false;
        // Cleared so the next view creation decides again between loading now and deferring.
        layout = null;
        super.onDestroyView();
    }
}
