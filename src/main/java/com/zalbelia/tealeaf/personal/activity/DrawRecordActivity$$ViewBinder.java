/*
 * Binds DrawRecordActivity's toolbar, tab strip and pager. bind looks up each required view by id,
 * casts it to the field's type and assigns it, and unbind sets the three fields back to null. No
 * click handlers are attached.
 */
package com.zalbelia.tealeaf.personal.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.zalbelia.tealeaf.R;

/**
 * This code is for 抽奖记录
 */

public class DrawRecordActivity$$ViewBinder<T extends DrawRecordActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tool_bar, "field 'mToolBar'");
        target.mToolBar = finder.castView(view, R.id.tool_bar, "field 'mToolBar'");
        // The tab strip and pager use the shared base ids tab_head_base and vp_base rather than
        // ids specific to this screen.
        view = finder.findRequiredView(source, R.id.tab_head_base, "field 'mTabInformation'");
        target.mTabInformation = finder.castView(view, R.id.tab_head_base, "field 'mTabInformation'");
        view = finder.findRequiredView(source, R.id.vp_base, "field 'mVpInformation'");
        target.mVpInformation = finder.castView(view, R.id.vp_base, "field 'mVpInformation'");
    }

    @Override public void unbind(T target) {
        target.mToolBar = null;
        target.mTabInformation = null;
        target.mVpInformation = null;
    }
}
