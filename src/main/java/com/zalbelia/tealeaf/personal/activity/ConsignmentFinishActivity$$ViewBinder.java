/*
 * Connects ConsignmentFinishActivity to its layout. bind finds each required view by id, casts it
 * to its field's type and assigns it. This covers the toolbar, the detail text fields, the layouts
 * whose visibility the activity switches, the grid list and one plain View. Taps on the revoke
 * button reach the activity's onClick through a debouncing listener. unbind sets all thirteen
 * fields back to null, but the click listener stays on the view.
 */
package com.zalbelia.tealeaf.personal.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalbelia.tealeaf.R;

public class ConsignmentFinishActivity$$ViewBinder<T extends ConsignmentFinishActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The last argument only names the field or method; it is used in the error raised when a
        // view with that id is missing from the layout.
        view = finder.findRequiredView(source, R.id.tool_bar, "field 'mToolBar'");
        target.mToolBar = finder.castView(view, R.id.tool_bar, "field 'mToolBar'");
        view = finder.findRequiredView(source, R.id.txtApplication, "field 'mTxtApplication'");
        target.mTxtApplication = finder.castView(view, R.id.txtApplication, "field 'mTxtApplication'");
        view = finder.findRequiredView(source, R.id.tv_consignment_time, "field 'mTvConsignmentTime'");
        target.mTvConsignmentTime = finder.castView(view, R.id.tv_consignment_time, "field 'mTvConsignmentTime'");
        view = finder.findRequiredView(source, R.id.tv_consignment_number, "field 'mTvConsignmentNumber'");
        target.mTvConsignmentNumber = finder.castView(view, R.id.tv_consignment_number, "field 'mTvConsignmentNumber'");
        view = finder.findRequiredView(source, R.id.txtConsignment_name, "field 'mTxtConsignmentName'");
        target.mTxtConsignmentName = finder.castView(view, R.id.txtConsignment_name, "field 'mTxtConsignmentName'");
        view = finder.findRequiredView(source, R.id.tv_consignment_num, "field 'mTvConsignmentNum'");
        target.mTvConsignmentNum = finder.castView(view, R.id.tv_consignment_num, "field 'mTvConsignmentNum'");
        view = finder.findRequiredView(source, R.id.tv_cang, "field 'mTvCang'");
        target.mTvCang = finder.castView(view, R.id.tv_cang, "field 'mTvCang'");
        view = finder.findRequiredView(source, R.id.tv_consignment_state, "field 'mTvConsignmentState'");
        target.mTvConsignmentState = finder.castView(view, R.id.tv_consignment_state, "field 'mTvConsignmentState'");
        view = finder.findRequiredView(source, R.id.ll_code, "field 'mLlCode'");
        target.mLlCode = finder.castView(view, R.id.ll_code, "field 'mLlCode'");
        // The revoke button is the one view that is both stored and given a listener. Its lookup
        // therefore describes the field and the method together, while the cast uses only the
        // field description.
        view = finder.findRequiredView(source, R.id.tv_repeal, "field 'mTvRepeal' and method 'onClick'");
        target.mTvRepeal = finder.castView(view, R.id.tv_repeal, "field 'mTvRepeal'");
        // The debouncing listener ignores a tap that arrives before the previous one has been
        // handled, guarding against one press starting the revoke twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick( View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rv_base, "field 'mRvBarCode'");
        target.mRvBarCode = finder.castView(view, R.id.rv_base, "field 'mRvBarCode'");
        view = finder.findRequiredView(source, R.id.ll_recycler_view, "field 'mLlRecyclerView'");
        target.mLlRecyclerView = finder.castView(view, R.id.ll_recycler_view, "field 'mLlRecyclerView'");
        view = finder.findRequiredView(source, R.id.view_gone, "field 'viewGone'");
        // view_gone is stored as a plain View, so no cast is needed.
        target.viewGone = view;
    }

    @Override public void unbind(T target) {
        target.mToolBar = null;
        target.mTxtApplication = null;
        target.mTvConsignmentTime = null;
        target.mTvConsignmentNumber = null;
        target.mTxtConsignmentName = null;
        target.mTvConsignmentNum = null;
        target.mTvCang = null;
        target.mTvConsignmentState = null;
        target.mLlCode = null;
        target.mTvRepeal = null;
        target.mRvBarCode = null;
        target.mLlRecyclerView = null;
        target.viewGone = null;
    }
}
