/*
 * Turns a horizontal RecyclerView into a paged card gallery: a PagerSnapHelper settles on the
 * centred card, every scroll or layout pass rescales the visible cards by their distance from the
 * centre, and when scrolling stops the snapped position is compared with mCurrentItemPos to fire
 * OnPageChangeListener. attachToRecyclerView wires all of this and must be called before anything
 * else runs; a start position set through setCurrentItemPos is applied once after the first
 * layout.
 */
package com.zero.zeroframe.widget.gallery;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * 卡片画廊：横向 RecyclerView 每次停在一张卡片的中间，两侧的卡片缩小显示，翻页时回调 OnPageChangeListener
 */
public class CardScaleHelper {
    private static final float SCALE = 0.9f;

    public interface OnPageChangeListener {
        void onPageChange(int pos);
    }

    private RecyclerView mRecyclerView;
    private final PagerSnapHelper mSnapHelper = new PagerSnapHelper();
    /**
     * Last reported page, and also the start position restored after attach; setCurrentItemPos
     * only changes it, without scrolling or notifying.
     */
    private int mCurrentItemPos;
    private OnPageChangeListener mOnPageChangeListener;

    public void setCurrentItemPos(int currentItemPos) {
        this.mCurrentItemPos = currentItemPos;
    }

    public void setOnPageChangeListener(OnPageChangeListener onPageChangeListener) {
        this.mOnPageChangeListener = onPageChangeListener;
    }

    public void attachToRecyclerView(final RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
        mSnapHelper.attachToRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                scaleCards();
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Only the idle state is checked, so a fling reports one page change when it
                // settles, not one per card passed.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    updateCurrentPos();
                }
            }
        });
        // Layout passes such as binding new items do not trigger onScrolled, so cards are rescaled
        // here too.
        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                scaleCards();
            }
        });
        // Posted so the layout manager has laid out children before scrolling; setCurrentItemPos
        // must be called before this runs.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
                if (manager instanceof LinearLayoutManager && mCurrentItemPos > 0) {
                    // At density 2 the offset is 45 px; with the inner card's 15 px left margin
                    // the card lands 60 px in, the same inset the first card has, so it is
                    // centred.
                    int offset = CardAdapterHelper.dp(recyclerView, CardAdapterHelper.PAGE_PADDING / 2f
                            + CardAdapterHelper.SHOW_LEFT_CARD_WIDTH);
                    ((LinearLayoutManager) manager).scrollToPositionWithOffset(mCurrentItemPos, offset);
                }
                scaleCards();
            }
        });
    }

    private void updateCurrentPos() {
        RecyclerView.LayoutManager manager = mRecyclerView.getLayoutManager();
        View snapView = manager == null ? null : mSnapHelper.findSnapView(manager);
        if (snapView == null) {
            return;
        }
        int pos = manager.getPosition(snapView);
        // Fires only on a real change, so settling back onto the same card stays silent.
        if (pos != mCurrentItemPos) {
            mCurrentItemPos = pos;
            if (mOnPageChangeListener != null) {
                mOnPageChangeListener.onPageChange(pos);
            }
        }
    }

    /**
     * 离列表中心越远的卡片越小
     */
    private void scaleCards() {
        float center = mRecyclerView.getWidth() / 2f;
        for (int i = 0; i < mRecyclerView.getChildCount(); i++) {
            View child = mRecyclerView.getChildAt(i);
            // Unmeasured children are skipped to avoid dividing by zero.
            if (child.getWidth() == 0) {
                continue;
            }
            float distance = Math.abs(child.getLeft() + child.getWidth() / 2f - center);
            float fraction = Math.min(1f, distance / child.getWidth());
            // Scale falls linearly from 1 at the centre to SCALE one card width away and stays
            // there: a 600 px card whose centre is 300 px off gets 1 - 0.1 * 0.5 = 0.95.
            float scale = 1f - (1f - SCALE) * fraction;
            // Only the height shrinks, so the horizontal gaps between cards stay unchanged.
            child.setScaleY(scale);
        }
    }
}
