/*
 * Attaches the rv_base RecyclerView to a fragment's mRv on bind and sets it back to null on
 * unbind.
 */
package com.zalbelia.tealeaf.mall.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.zalbelia.tealeaf.R;

public class VolumeListFragment$$ViewBinder<T extends com.zalbelia.tealeaf.mall.fragment.VolumeListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // The lookup is required, so bind fails if the layout lacks rv_base or holds a different view
    // type there.
    view = finder.findRequiredView(source, R.id.rv_base, "field 'mRv'");
    target.mRv = (RecyclerView) finder.castView(view, R.id.rv_base, "field 'mRv'");
  }

  @Override
  public void unbind(T target) {
    target.mRv = null;
  }
}
