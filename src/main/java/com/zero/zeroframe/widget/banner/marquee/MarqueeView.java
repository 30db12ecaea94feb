/*
 * Stacks one single-line TextView per notice inside a ViewFlipper, which shows one child at a time
 * and, when more than one exists, flips to the next every INTERVAL ms with a slide-up animation.
 * startWithList rebuilds all children from scratch; the two listeners are consulted when lines are
 * built or clicked.
 */
package com.zero.zeroframe.widget.banner.marquee;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.List;

/**
 * 垂直滚动的文字公告：每 3 秒向上滚动到下一行
 */
public class MarqueeView extends ViewFlipper {
    private static final int INTERVAL = 3000;
    private static final int ANIM_DURATION = 500;

    public interface OnItemClickListener {
        void onItemClick(int position, TextView textView);
    }

    private OnItemClickListener onItemClickListener;
    private OnTextViewCreateListener onTextViewCreateListener;

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(INTERVAL);
        // The incoming line slides from one of its own heights below into place and the outgoing
        // one from its place to one height above, so together they scroll upward.
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    private Animation slide(float fromY, float toY) {
        Animation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(ANIM_DURATION);
        return animation;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnTextViewCreateListener(OnTextViewCreateListener onTextViewCreateListener) {
        this.onTextViewCreateListener = onTextViewCreateListener;
    }

    /**
     * 显示这些文字，多于一行时开始滚动
     */
    public void startWithList(List<String> notices) {
        // Stops and clears first, so a second call replaces the lines rather than appending; a
        // null list leaves the view empty.
        stopFlipping();
        removeAllViews();
        if (notices == null) {
            return;
        }
        for (int i = 0; i < notices.size(); i++) {
            // Copied to a final local so each click listener reports its own index.
            final int position = i;
            final TextView tv = new TextView(getContext());
            tv.setText(notices.get(i));
            tv.setGravity(Gravity.CENTER_VERTICAL);
            tv.setSingleLine(true);
            tv.setEllipsize(TextUtils.TruncateAt.END);
            tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // onItemClickListener is read at click time, so it can be set after
                    // startWithList.
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(position, tv);
                    }
                }
            });
            // Runs after the default styling so callers can override it; unlike the click
            // listener, it must be set before startWithList to take effect.
            if (onTextViewCreateListener != null) {
                onTextViewCreateListener.onTextViewCreate(tv);
            }
            addView(tv, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        // A single line stays still, and an empty list shows nothing.
        if (notices.size() > 1) {
            startFlipping();
        }
    }
}
