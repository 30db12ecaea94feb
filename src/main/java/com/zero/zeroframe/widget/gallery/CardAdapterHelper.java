/*
 * Sizes and spaces gallery cards in a horizontal list: onCreateViewHolder narrows each card, and
 * onBindViewHolder gives inner cards half the gap on each side and the first and last card a wider
 * outer margin so they can be centred.
 */
package com.zero.zeroframe.widget.gallery;

import android.view.View;
import android.view.ViewGroup;

/**
 * 卡片画廊的列表项尺寸：卡片比列表窄，左右露出相邻卡片的一部分；首尾卡片加边距以便居中
 */
public class CardAdapterHelper {
    /** 卡片之间的间距（dp） */
    static final int PAGE_PADDING = 15;
    /** 左右露出的相邻卡片宽度（dp） */
    static final int SHOW_LEFT_CARD_WIDTH = 15;

    public void onCreateViewHolder(ViewGroup parent, View itemView) {
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) itemView.getLayoutParams();
        int parentWidth = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
        // Leaves PAGE_PADDING plus SHOW_LEFT_CARD_WIDTH dp on each side: at density 2 a 720 px
        // parent gives 720 - 2 * 60 = 600 px. The parent must already be laid out, since its
        // current width is read.
        lp.width = parentWidth - 2 * dp(itemView, PAGE_PADDING + SHOW_LEFT_CARD_WIDTH);
        itemView.setLayoutParams(lp);
    }

    public void onBindViewHolder(View itemView, int position, int itemCount) {
        int half = dp(itemView, PAGE_PADDING) / 2;
        int edge = dp(itemView, PAGE_PADDING + SHOW_LEFT_CARD_WIDTH);
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) itemView.getLayoutParams();
        // At density 2, inner cards get 15 px on each side, so neighbours sit 30 px apart; the
        // first card gets 60 px on the left, which centres a 600 px card in a 720 px list.
        lp.leftMargin = position == 0 ? edge : half;
        lp.rightMargin = position == itemCount - 1 ? edge : half;
        itemView.setLayoutParams(lp);
    }

    static int dp(View view, float value) {
        // Same rounding as the other dp conversions; also used by CardScaleHelper.
        return (int) (value * view.getResources().getDisplayMetrics().density + 0.5f);
    }
}
