/*
 * Binds the tool_bar view into the fragment's mToolbar after the base binder has bound its own
 * views, and clears that field on unbind after the base unbind has run.
 */
package com.zalbelia.tealeaf.personal.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.base.BaseRecyclerFragment$$ViewBinder;

public class MyMessageFragment$$ViewBinder<T extends MyMessageFragment>
		extends BaseRecyclerFragment$$ViewBinder<T> {

	@Override
	public void bind(ButterKnife.Finder finder, final T target, Object source) {
		super.bind(finder, target, source);
		View view;
		// findRequiredView throws if tool_bar is missing from the layout, and the quoted text
		// names the field in that error.
		view = finder.findRequiredView(source, R.id.tool_bar, "field 'mToolbar'");
		target.mToolbar = finder.castView(view, R.id.tool_bar, "field 'mToolbar'");
	}

	@Override
	public void unbind(T target) {
		super.unbind(target);

		target.mToolbar = null;
	}
}
