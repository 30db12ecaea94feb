/*
 * Wires the alarm settings screen to its layout. bind looks up each view by resource id, casts it
 * to the field's type and stores it on the fragment. It then attaches click handlers to four image
 * views, and all of them forward to the fragment's single onClick, which tells them apart by id.
 * unbind later clears the view fields so the fragment stops holding its views.
 */
package com.zalbelia.tealeaf.mall.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalbelia.tealeaf.R;

public class AlarmSettingFragment$$ViewBinder<T extends AlarmSettingFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error naming the given description when the id is absent
        // from source. castView fails the same way on a type mismatch, so a layout change surfaces
        // at bind time rather than as a later null field.
        view = (View) finder.findRequiredView(source, R.id.et_up, "field 'mEtUp'");
        target.mEtUp = (EditText) finder.castView(view, R.id.et_up, "field 'mEtUp'");
        view = (View) finder.findRequiredView(source, R.id.et_down, "field 'mEtDown'");
        target.mEtDown = (EditText) finder.castView(view, R.id.et_down, "field 'mEtDown'");
        view = (View) finder.findRequiredView(source, R.id.et_interval, "field 'mEtInterval'");
        target.mEtInterval = (EditText) finder.castView(view, R.id.et_interval, "field 'mEtInterval'");
        view = (View) finder.findRequiredView(source, R.id.et_interval_gains, "field 'mEtIntervalGains'");
        target.mEtIntervalGains = (EditText) finder.castView(view, R.id.et_interval_gains, "field 'mEtIntervalGains'");
        view = (View) finder.findRequiredView(source, R.id.tv_up, "field 'mTvUp'");
        target.mTvUp = (TextView) finder.castView(view, R.id.tv_up, "field 'mTvUp'");
        view = (View) finder.findRequiredView(source, R.id.tv_down, "field 'mTvDown'");
        target.mTvDown = (TextView) finder.castView(view, R.id.tv_down, "field 'mTvDown'");
        view = (View) finder.findRequiredView(source, R.id.tv_interval, "field 'mTvInterval'");
        target.mTvInterval = (TextView) finder.castView(view, R.id.tv_interval, "field 'mTvInterval'");
        view = (View) finder.findRequiredView(source, R.id.tv_interval_gains, "field 'mTvIntervalGains'");
        target.mTvIntervalGains = (TextView) finder.castView(view, R.id.tv_interval_gains, "field 'mTvIntervalGains'");
        // The alarm list is bound through the generic rv_base id, so the layout must give its list
        // that id.
        view = (View) finder.findRequiredView(source, R.id.rv_base, "field 'mRvAlarm'");
        target.mRvAlarm = (RecyclerView) finder.castView(view, R.id.rv_base, "field 'mRvAlarm'");
        view = (View) finder.findRequiredView(source, R.id.tv_cur_price, "field 'mTvCurPrice'");
        target.mTvCurPrice = (TextView) finder.castView(view, R.id.tv_cur_price, "field 'mTvCurPrice'");
        // The four image views have no fields; each is looked up only to receive a listener.
        // Passing the clicked view through lets onClick switch on its id.
        view = (View) finder.findRequiredView(source, R.id.tv_up_img, "method 'onClick'");
        // DebouncingOnClickListener ignores further clicks until the main thread has run its
        // reset, so a quick double tap adds one alarm entry rather than two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_down_img, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_interval_img, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_interval_gains_img, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the ten view fields are cleared; the click listeners set in bind stay on their
        // views and keep a reference to the target.
        target.mEtUp = null;
        target.mEtDown = null;
        target.mEtInterval = null;
        target.mEtIntervalGains = null;
        target.mTvUp = null;
        target.mTvDown = null;
        target.mTvInterval = null;
        target.mTvIntervalGains = null;
        target.mRvAlarm = null;
        target.mTvCurPrice = null;
    }
}
