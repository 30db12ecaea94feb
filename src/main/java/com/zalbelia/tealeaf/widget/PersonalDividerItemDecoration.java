/*
 * A vertical-only divider decoration that adds a fourth kind of divider for the second-to-last
 * item. Sizing, offsets and drawing all check positions in the same order: header (0), footer
 * (last), second footer (last but one), then the plain divider. getItemOffsets reserves the same
 * heights below each item that drawVertical then fills. The header and footer fall back to 40 and
 * 100 px when their drawables have no intrinsic height, and the second footer falls back to the
 * size given to the constructor.
 */
package com.zalbelia.tealeaf.widget;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 个人中心分割border
 */

public class PersonalDividerItemDecoration extends LinearDividerItemDecoration {

    /**
     * Painted below the item at position itemCount - 2; mSecondFooterSize is its height whenever
     * this drawable has no intrinsic height.
     */
    private Drawable mSecondFooterDrawable;
    private int mSecondFooterSize;

    /**
     * The base constructor first sets all three drawables to drawable, then the header and footer
     * are replaced here.
     */
    public PersonalDividerItemDecoration(Drawable drawable, Drawable headerDrawable, Drawable footerDrawable, Drawable secondFooterDrawable, int secondFooterSize) {
        super(drawable, LinearDividerItemDecoration.VERTICAL);
        setFooterDivider(footerDrawable);
        setHeaderDivider(headerDrawable);
        mSecondFooterDrawable = secondFooterDrawable;
        mSecondFooterSize = secondFooterSize;
    }

    @Override
    protected void drawDivider(Canvas c, int top, int bottom, int childSize, int i, int left, int right) {
        if (mDivider != null) {
            if (i == 0) {
                drawHeaderFooterDivider(mHeaderDivider, left, top, right, bottom, c);
            } else if (i == childSize - 1) {
                drawHeaderFooterDivider(mFooterDivider, left, top, right, bottom, c);
            } else if (i == childSize - 2) {
                drawHeaderFooterDivider(mSecondFooterDrawable, left, top, right, bottom, c);
            } else {
                drawHeaderFooterDivider(mDivider, left, top, right, bottom, c);
            }

        }
    }

    @Override
    protected void drawVertical(Canvas c, RecyclerView parent) {
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();

        final int childSize = parent.getChildCount();
        for (int i = 0; i < childSize; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int top = child.getBottom() + params.bottomMargin;
            final int position = parent.getChildAdapterPosition(child);
            final int itemCount = parent.getAdapter().getItemCount();
            int bottom;
            if (position == 0) {
                bottom = top + getDividerSize(mHeaderDivider == null ? 0 : mHeaderDivider.getIntrinsicHeight(), getHeaderDefaultSolidSize());
            } else if (position == itemCount - 1) {
                bottom = top + getDividerSize(mFooterDivider == null ? 0 : mFooterDivider.getIntrinsicHeight(), getFooterDefaultSolidSize());
            } else if (position == itemCount - 2) {
                // Example: with 3 items, 0 gets the header, 1 the second footer and 2 the footer;
                // with 2 items this branch is never reached because position 0 matches the header
                // first.
                bottom = top + getDividerSize(mSecondFooterDrawable == null ? 0 : mSecondFooterDrawable.getIntrinsicHeight(), mSecondFooterSize);
            } else {
                bottom = top + getDividerSize(mDivider.getIntrinsicHeight(), mDefaultSolidSize);
            }

            drawDivider(c, top, bottom, itemCount, position, left, right);
        }
    }

    /**
     * Fallback heights in pixels, used only when the footer or header drawable reports no
     * intrinsic height.
     */
    @Override
    protected int getFooterDefaultSolidSize() {
        return 100;
    }

    @Override
    protected int getHeaderDefaultSolidSize() {
        return 40;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only bottom insets are set, since the decoration is always vertical; the branches mirror
        // drawVertical so every painted strip has room.
        int position = parent.getChildAdapterPosition(view);
        int childSize = parent.getAdapter().getItemCount();
        if (position == 0) {
            outRect.set(0, 0, 0, getDividerSize(mHeaderDivider.getIntrinsicHeight(), getHeaderDefaultSolidSize()));
        } else if (position == childSize - 1) {
            outRect.set(0, 0, 0, getDividerSize(mFooterDivider.getIntrinsicHeight(), getFooterDefaultSolidSize()));
        } else if (position == childSize - 2) {
            outRect.set(0, 0, 0, getDividerSize(mSecondFooterDrawable.getIntrinsicHeight(), mSecondFooterSize));
        } else {
            outRect.set(0, 0, 0, getDividerSize(mDivider.getIntrinsicHeight(), mDefaultSolidSize));
        }
    }
}
