/*
 * Wires the three views of RecommendPhysicalLotteryDrawActivity. bind looks up and casts the
 * game-time text, the toolbar and the history row from the source, and unbind sets those same
 * three fields back to null.
 */
package com.zalbelia.tealeaf.personal.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalbelia.tealeaf.R;

public class RecommendPhysicalLotteryDrawActivity$$ViewBinder<T extends RecommendPhysicalLotteryDrawActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_game_time, "field 'mTvGameTime'");
    target.mTvGameTime = finder.castView(view, R.id.tv_game_time, "field 'mTvGameTime'");
    view = finder.findRequiredView(source, R.id.tool_bar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.tool_bar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.li_history, "field 'mLiHistory'");
    target.mLiHistory = finder.castView(view, R.id.li_history, "field 'mLiHistory'");
  }

  /**
   * Clears every field that bind assigned, in the same order.
   */
  @Override public void unbind(T target) {
    target.mTvGameTime = null;
    target.mToolbar = null;
    target.mLiHistory = null;
  }
}
