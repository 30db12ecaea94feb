/*
 * Wires the layout's rv_base view into a fragment's mRv field when bound, and clears that field
 * when unbound.
 */
package com.zalbelia.tealeaf.mall.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.zalbelia.tealeaf.R;

public class TradeListFragment$$ViewBinder<T extends com.zalbelia.tealeaf.mall.fragment.TradeListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // The lookup is required, so bind fails if rv_base is absent; castView then checks that it is
    // a RecyclerView.
    view = finder.findRequiredView(source, R.id.rv_base, "field 'mRv'");
    target.mRv = (RecyclerView) finder.castView(view, R.id.rv_base, "field 'mRv'");
  }

  @Override
  public void unbind(T target) {
    target.mRv = null;
  }
}
