/*
 * Draws a divider after each item of a linear RecyclerView and reserves matching space for it.
 * getItemOffsets adds that space below each item in vertical mode or to its right in horizontal
 * mode, and onDraw paints the drawable into exactly that gap, so both must compute the same size.
 * The first and last adapter positions use the header and footer drawables, which start as the
 * main divider and can be swapped by subclasses. Sizes come from the drawable's intrinsic
 * dimension and fall back to mDefaultSolidSize.
 */
package com.zero.zeroframe.recyclerview;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

/**
 * 类描述：线性分割线Decoration
 */
public class LinearDividerItemDecoration extends RecyclerView.ItemDecoration {

    public static final int HORIZONTAL = LinearLayout.HORIZONTAL;
    public static final int VERTICAL = LinearLayout.VERTICAL;
    protected Drawable mDivider;
    protected Drawable mFooterDivider;
    protected Drawable mHeaderDivider;
    /**
     * Fallback thickness in pixels used when a drawable reports intrinsic size -1, as a
     * ColorDrawable does; the three-argument constructor overrides it.
     */
    protected int mDefaultSolidSize = 5;
    private int mOrientation;
    /**
     * When false, the position-0 divider is not painted, though getItemOffsets still reserves its
     * space; isLastDividerDraw does the same for the last position.
     */
    private boolean isFirstDividerDraw = true;

    private boolean isLastDividerDraw = true;


    public LinearDividerItemDecoration(Drawable divider, int orientation) {
        this(divider, orientation, true, true);
    }

    public LinearDividerItemDecoration(Drawable divider, int orientation, int defaultSolidSize) {
        this(divider, orientation, true, true);
        this.mDefaultSolidSize = defaultSolidSize;
    }

    public LinearDividerItemDecoration(Drawable divider, int orientation, boolean isFirstDividerDraw, boolean isLastDividerDraw) {
        this.mOrientation = orientation;
        this.isFirstDividerDraw = isFirstDividerDraw;
        this.isLastDividerDraw = isLastDividerDraw;
        this.mDivider = divider;
        this.mFooterDivider = divider;
        this.mHeaderDivider = divider;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);

        // Any other orientation value draws nothing, yet getItemOffsets still treats it as
        // horizontal.
        if (mOrientation != VERTICAL && mOrientation != HORIZONTAL)
            return;


        if (mDivider != null) {
            if (mOrientation == VERTICAL) {
                drawVertical(c, parent);
            } else {
                drawHorizontal(c, parent);
            }
        }
    }

    protected void drawHorizontal(Canvas c, RecyclerView parent) {


        // Each divider spans the parent's padded height and starts at the child's right edge plus
        // its right margin.
        final int top = parent.getPaddingTop();
        final int bottom = parent.getHeight() - parent.getPaddingBottom();
        final int childSize = parent.getChildCount();
        for (int i = 0; i < childSize; i++) {

            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int left = child.getRight() + params.rightMargin;


            // The adapter position, not the child index i, decides header or footer treatment,
            // because visible children are only a scrolling window over the adapter.
            final int position = parent.getChildAdapterPosition(child);
            final int itemCount = parent.getAdapter().getItemCount();
            final int right;
            // With intrinsic width -1 and default 5, the strip runs from left to left + 5.
            if (position == 0) {
                right = left + getDividerSize(mHeaderDivider.getIntrinsicWidth(), getHeaderDefaultSolidSize());
            } else if (position == itemCount - 1) {
                right = left + getDividerSize(mFooterDivider.getIntrinsicWidth(), getFooterDefaultSolidSize());
            } else {
                right = left + getDividerSize(mDivider.getIntrinsicWidth(), mDefaultSolidSize);
            }

            drawDivider(c, top, bottom, itemCount, position, left, right);
        }
    }

    /**
     * 绘制divider paddingLeft,paddingRight,参考drawVertical()
     */
    protected void drawDivider(Canvas c, int top, int bottom, int childSize, int i, int paddingLeft, int paddingRight) {

        if (mDivider == null) {
            return;
        }

        // Here childSize is the adapter item count and i is the adapter position, so the last
        // position gets the footer drawable; with a single item, position 0 takes the header
        // branch.
        if (i == 0) {
            if (isFirstDividerDraw) {
                drawHeaderFooterDivider(mHeaderDivider, paddingLeft, top, paddingRight, bottom, c);
            }

        } else if (i == childSize - 1) {
            if (isLastDividerDraw) {
                drawHeaderFooterDivider(mFooterDivider, paddingLeft, top, paddingRight, bottom, c);
            }
        } else {
            drawHeaderFooterDivider(mDivider, paddingLeft, top, paddingRight, bottom, c);
        }
    }

    /**
     * Sets the bounds, then draws; despite their names, the parameters are the rectangle's left,
     * top, right and bottom edges.
     */
    public void drawHeaderFooterDivider(Drawable divider, int paddingLeft, int paddingTop, int paddingRight, int paddingBottom, Canvas c) {
        divider.setBounds(paddingLeft, paddingTop, paddingRight, paddingBottom);
        divider.draw(c);
    }

    protected void drawVertical(Canvas c, RecyclerView parent) {

        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();
        final int childSize = parent.getChildCount();
        for (int i = 0; i < childSize; i++) {

            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // For a child with bottom 200, margin 8 and size 5, the divider fills y 208 to 213
            // across the padded width.
            final int top = child.getBottom() + params.bottomMargin;

            final int bottom;
            final int position = parent.getChildAdapterPosition(child);
            final int itemCount = parent.getAdapter().getItemCount();

            if (position == 0) {
                // Only this path lets a null header or footer drawable fall back to the default
                // size.
                bottom = top + getDividerSize(mHeaderDivider == null ? 0 : mHeaderDivider.getIntrinsicHeight(), getHeaderDefaultSolidSize());
            } else if (position == itemCount - 1) {
                bottom = top + getDividerSize(mFooterDivider == null ? 0 : mFooterDivider.getIntrinsicHeight(), getFooterDefaultSolidSize());
            } else {
                bottom = top + getDividerSize(mDivider.getIntrinsicHeight(), mDefaultSolidSize);
            }


            drawDivider(c, top, bottom, itemCount, position, left, right);
        }
    }

    /**
     * Returns the intrinsic size unless it is -1, Drawable's value for having no intrinsic size; a
     * size of 0 stays 0 and leaves no gap.
     */
    protected int getDividerSize(int dividerIntrinsicHeight, int defaultSolidSize) {
        if (dividerIntrinsicHeight != -1) {
            return dividerIntrinsicHeight;
        } else {
            return defaultSolidSize;
        }
    }

    /**
     * Subclasses can override these to give the first and last items a different fallback
     * thickness.
     */
    protected int getFooterDefaultSolidSize() {
        return mDefaultSolidSize;
    }

    protected int getHeaderDefaultSolidSize() {
        return mDefaultSolidSize;
    }

    @Override
    public void getItemOffsets(Rect outRect, final View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        // Offsets go only to the bottom or right edge, which matches where onDraw paints, so each
        // divider trails its item.
        final int position = parent.getChildAdapterPosition(view);
        final int childSize = parent.getAdapter().getItemCount();


        if (mOrientation == VERTICAL) {

            if (position == 0) {
                outRect.set(0, 0, 0, getDividerSize(mHeaderDivider.getIntrinsicHeight(), getHeaderDefaultSolidSize()));
            } else if (position == childSize - 1) {
                outRect.set(0, 0, 0, getDividerSize(mFooterDivider.getIntrinsicHeight(), getFooterDefaultSolidSize()));
            } else {
                outRect.set(0, 0, 0, getDividerSize(mDivider.getIntrinsicHeight(), mDefaultSolidSize));
            }
        } else {
            if (position == 0) {
                outRect.set(0, 0, getDividerSize(mHeaderDivider.getIntrinsicWidth(), getHeaderDefaultSolidSize()), 0);
            } else if (position == childSize - 1) {
                outRect.set(0, 0, getDividerSize(mFooterDivider.getIntrinsicWidth(), getFooterDefaultSolidSize()), 0);
            } else {
                outRect.set(0, 0, getDividerSize(mDivider.getIntrinsicWidth(), mDefaultSolidSize), 0);
            }
        }
    }

    /**
     * Replacing these changes both the drawn drawable and the reserved size for the end items.
     */
    protected void setFooterDivider(Drawable mFooterDivider) {
        this.mFooterDivider = mFooterDivider;
    }

    protected void setHeaderDivider(Drawable mHeaderDivider) {
        this.mHeaderDivider = mHeaderDivider;
    }


}
