/*
 * Builds screens from a shared title-bar layout plus a per-screen content layout. The first
 * setContentView call, while mContentLayout is still null, installs the base layout; once initView
 * has found the content container, later calls inflate the subclass layout into it and then run
 * initView(View) and onLoad. loadFailed and loadSuccess show and hide a retry label, and clicking
 * that label hides it and runs onLoad again.
 */
package com.zalbelia.tealeaf.base;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.interfaces.DefaultOnTitleAllClickImp;
import com.zalbelia.tealeaf.utils.MyPreference;
import com.zalbelia.tealeaf.utils.ToastUtils;
import com.zalbelia.tealeaf.widget.TitleView;

/**
 * 带标题栏(TitleView)的界面基类: 子类在 onCreate 中 setContentView(布局), 布局放在标题栏下面,
 * 随后调用 initView(布局) 和 onLoad()。loadFailed 显示失败提示, 点击提示重新 onLoad()。
 */
public abstract class BaseTextActivity extends BaseActivity {
    private TitleView mTitleView;
    private FrameLayout mContentLayout;
    private TextView mTvLoadFailed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 这些界面的数据存在 MyPreference 中
        MyPreference.init(getApplicationContext());
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int setBaseContentView() {
        return R.layout.activity_base_text;
    }

    @Override
    protected void initView() {
        mTitleView = (TitleView) findViewById(R.id.title_view);
        mTitleView.setOnTitleClickListener(new DefaultOnTitleAllClickImp(this));
        mContentLayout = (FrameLayout) findViewById(R.id.fl_content);
        mTvLoadFailed = (TextView) findViewById(R.id.tv_load_failed);
        mTvLoadFailed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTvLoadFailed.setVisibility(View.GONE);
                onLoad();
            }
        });
    }

    /**
     * 第一次(onCreate 中)设置的是带标题栏的底层布局, 之后设置的布局放进标题栏下面。
     */
    @Override
    public void setContentView(int layoutResID) {
        // mContentLayout stays null until initView finds fl_content. The base layout must contain
        // that frame; otherwise every later call would also replace the whole window.
        if (mContentLayout == null) {
            super.setContentView(layoutResID);
            return;
        }
        View view = getLayoutInflater().inflate(layoutResID, mContentLayout, false);
        // onLoad runs right after initView(view), so views a subclass looks up there are ready
        // when loading starts.
        mContentLayout.addView(view, 0);
        initView(view);
        onLoad();
    }

    protected void initView(View view) {
    }

    /**
     * 加载界面数据; 布局设置后和点击失败提示时调用。
     */
    public abstract void onLoad();

    public void setMiddleText(String text) {
        mTitleView.setMiddleText(text);
    }

    public void setRightGone() {
        mTitleView.getRightView().setVisibility(View.GONE);
    }

    public void showToast(String text) {
        ToastUtils.showShort(this, text);
    }

    public void loadSuccess() {
        mTvLoadFailed.setVisibility(View.GONE);
    }

    public void loadFailed(String msg) {
        // The message gets a retry hint appended, so "Timeout" is shown as "Timeout，点击重试".
        mTvLoadFailed.setText(msg + "，点击重试");
        mTvLoadFailed.setVisibility(View.VISIBLE);
    }
}
