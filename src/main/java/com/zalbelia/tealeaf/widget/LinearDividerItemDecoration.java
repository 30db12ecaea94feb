/*
 * Draws dividers between the items of a RecyclerView and reserves room for them in each item's
 * layout. getItemOffsets adds a gap below each item in vertical mode or to its right in horizontal
 * mode, and onDraw paints a drawable into that same gap. The header drawable is used for adapter
 * position 0, the footer drawable for the last position and the plain divider for the rest. Every
 * size comes from getDividerSize, which takes the drawable's intrinsic size or, when it has none,
 * a fallback solid size. Subclasses can change the header and footer fallbacks and the
 * per-position drawing through the protected hooks.
 */
package com.zalbelia.tealeaf.widget;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class LinearDividerItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * getItemOffsets treats every value other than VERTICAL as horizontal.
     */
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    protected Drawable mDivider;
    /**
     * Header and footer start as the same object as mDivider until setHeaderDivider or
     * setFooterDivider replaces them.
     */
    protected Drawable mFooterDivider;
    protected Drawable mHeaderDivider;
    private int mOrientation;
    /**
     * Fallback thickness in pixels, used when a drawable reports no intrinsic size; 5 unless the
     * three-argument constructor sets it.
     */
    protected int mDefaultSolidSize = 5;

    /**
     * These flags only gate painting in drawDivider; getItemOffsets still reserves the gap for the
     * first and last items.
     */
    private boolean isFirstDividerDraw = true;
    private boolean isLastDividerDraw = true;

    public LinearDividerItemDecoration(Drawable divider, int orientation, boolean isFirstDividerDraw, boolean isLastDividerDraw) {
        this.mOrientation = orientation;
        this.isFirstDividerDraw = isFirstDividerDraw;
        this.isLastDividerDraw = isLastDividerDraw;
        this.mDivider = divider;
        this.mFooterDivider = divider;
        this.mHeaderDivider = divider;
    }

    public LinearDividerItemDecoration(Drawable divider, int orientation) {
        this(divider, orientation, true, true);
    }

    /**
     * Chains to the two-flag constructor first and then overrides the fallback thickness, so both
     * edge dividers stay enabled.
     */
    public LinearDividerItemDecoration(Drawable divider, int orientation, int defaultSolidSize) {
        this(divider, orientation, true, true);
        mDefaultSolidSize = defaultSolidSize;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);

        // Any orientation other than VERTICAL or HORIZONTAL draws nothing.
        if (mOrientation != VERTICAL && mOrientation != HORIZONTAL) {
            return;
        }
        // Without a main divider nothing is painted at all, not even the header or footer
        // dividers.
        if (mDivider == null) {
            return;
        }

        if (mOrientation == VERTICAL) {
            drawVertical(c, parent);
        } else {
            drawHorizontal(c, parent);
        }
    }

    protected void drawHorizontal(Canvas c, RecyclerView parent) {
        // Each strip spans the parent's height inside its top and bottom padding.
        final int top = parent.getPaddingTop();
        final int bottom = parent.getHeight() - parent.getPaddingBottom();

        // Only attached children are visited, so dividers are painted for on-screen items only;
        // the adapter's count identifies the last data item.
        final int childSize = parent.getChildCount();
        for (int i = 0; i < childSize; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // In horizontal mode the divider starts just past the child's right margin. First and
            // last mean adapter positions, so "first" means the first data item.
            final int left = child.getRight() + params.rightMargin;
            final int position = parent.getChildAdapterPosition(child);
            final int itemCount = parent.getAdapter().getItemCount();
            int right;
            // The checks run in order, so with a single item (count 1) position 0 takes the header
            // size, not the footer size.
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
     * Callers pass the adapter item count as childSize and the adapter position as i, not a child
     * count or loop index.
     */
    protected void drawDivider(Canvas c, int top, int bottom, int childSize, int i, int left, int right) {
        if (mDivider != null) {
            if (i == 0) {
                if (isFirstDividerDraw)
                    drawHeaderFooterDivider(mHeaderDivider, left, top, right, bottom, c);
            } else if (i == childSize - 1) {
                if (isLastDividerDraw)
                    drawHeaderFooterDivider(mFooterDivider, left, top, right, bottom, c);
            } else {
                drawHeaderFooterDivider(mDivider, left, top, right, bottom, c);
            }
        }
    }

    /**
     * A Drawable paints within its current bounds, so the bounds are set to the strip's rectangle
     * before each draw.
     */
    public void drawHeaderFooterDivider(Drawable divider, int left, int top, int right, int bottom, Canvas c) {
        divider.setBounds(left, top, right, bottom);
        divider.draw(c);
    }

    protected void drawVertical(Canvas c, RecyclerView parent) {
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();

        final int childSize = parent.getChildCount();
        for (int i = 0; i < childSize; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The strip starts just below the child's bottom margin and spans the parent's width
            // between its horizontal paddings.
            final int top = child.getBottom() + params.bottomMargin;
            final int position = parent.getChildAdapterPosition(child);
            final int itemCount = parent.getAdapter().getItemCount();
            int bottom;
            if (position == 0) {
                // A missing header or footer drawable gives size 0 here, so its strip has zero
                // height; mDivider itself was already checked in onDraw.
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
     * Drawables with no fixed size, such as a ColorDrawable, report -1 and fall back: a gray
     * ColorDrawable with the default gives a 5 px strip, while a drawable 2 px tall gives 2 px.
     */
    protected int getDividerSize(int intrinsicSize, int defaultSolidSize) {
        return intrinsicSize != -1 ? intrinsicSize : defaultSolidSize;
    }

    /**
     * Hook for subclasses; here the header and footer fall back to the same size as the middle
     * divider.
     */
    protected int getFooterDefaultSolidSize() {
        return mDefaultSolidSize;
    }

    protected int getHeaderDefaultSolidSize() {
        return mDefaultSolidSize;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Offsets use adapter positions and the adapter's item count, so an adapter must be set.
        // Here first and last mean data items, as they do in onDraw.
        int position = parent.getChildAdapterPosition(view);
        int childSize = parent.getAdapter().getItemCount();
        // Vertical mode sets only the bottom inset and horizontal mode only the right one,
        // matching where onDraw paints; with the 5 px fallback each middle item gets 5 px below
        // it.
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
     * Only subclasses or classes in this package can swap the edge drawables; later draw and
     * offset passes use the new one.
     */
    protected void setFooterDivider(Drawable footerDivider) {
        mFooterDivider = footerDivider;
    }

    protected void setHeaderDivider(Drawable headerDivider) {
        mHeaderDivider = headerDivider;
    }

}
