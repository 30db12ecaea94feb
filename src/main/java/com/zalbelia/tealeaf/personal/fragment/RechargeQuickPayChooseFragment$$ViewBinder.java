/*
 * Wires the btn_card view to the fragment's onClick through ButterKnife's debouncing listener,
 * which ignores rapid repeat taps, after the base binder has run. findRequiredView throws if the
 * button is missing. unbind only delegates to the base, because this fragment has no bound field.
 */
package com.zalbelia.tealeaf.personal.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.base.BaseRecyclerFragment$$ViewBinder;

public class RechargeQuickPayChooseFragment$$ViewBinder<T extends RechargeQuickPayChooseFragment>
		extends BaseRecyclerFragment$$ViewBinder<T> {

	@Override
	public void bind(ButterKnife.Finder finder, final T target, Object source) {
		super.bind(finder, target, source);
		View view;
		view = finder.findRequiredView(source, R.id.btn_card, "method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onClick(p0);
			}
		});
	}

	@Override
	public void unbind(T target) {
		super.unbind(target);

	}
}
