/*
 * Builds a ViewPager with a bottom strip holding a tip label and page dots, and pages through the
 * models with a virtual count of Integer.MAX_VALUE so swiping and auto-play appear endless.
 * setData resets everything, starts near the middle of that range on a multiple of the model
 * count, and hands real indices (virtual position modulo size) to the adapter, delegate and dot
 * strip. Auto-play is one self-reposting Runnable guarded by playing; touch, attach and detach
 * stop or restart it.
 */
package com.zero.zeroframe.widget.banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 循环轮播图：每 3 秒自动翻到下一页，触摸时暂停；底部显示页码圆点和可选的提示文字。
 * 每页的内容由 Adapter.fillBannerItem 填充，默认每页是一个 ImageView
 */
public class LoopBannerView extends FrameLayout {
    private static final long INTERVAL = 3000;

    /**
     * Called for every page view as it is created, with the real model index; the view is the
     * inflated layout or the default ImageView.
     */
    public interface Adapter {
        void fillBannerItem(LoopBannerView banner, View view, Object model, int position);
    }

    /**
     * Receives a click on a page; position is the real model index, not the virtual pager
     * position.
     */
    public interface Delegate {
        void onBannerItemClick(LoopBannerView banner, View view, Object model, int position);
    }

    private final ViewPager viewPager;
    private final LinearLayout pointLayout;
    private final TextView tipView;
    /**
     * Never null after setData, which replaces null with an empty list; page count, dots and
     * auto-play all depend on its size.
     */
    private List<?> models = new ArrayList<>();
    private List<String> tips;
    private int itemLayoutId;
    private Adapter adapter;
    private Delegate delegate;
    /**
     * Prevents autoPlayTask from being posted twice; it is set only when the task is actually
     * posted.
     */
    private boolean playing;

    /**
     * Advances one virtual page and reposts itself, so a single post keeps the loop running until
     * removeCallbacks; with the huge virtual count it never needs to wrap.
     */
    private final Runnable autoPlayTask = new Runnable() {
        @Override
        public void run() {
            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
            postDelayed(this, INTERVAL);
        }
    };

    public LoopBannerView(Context context) {
        this(context, null);
    }

    public LoopBannerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoopBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        LinearLayout bottom = new LinearLayout(context);
        bottom.setGravity(Gravity.CENTER_VERTICAL);
        int padding = dp(8);
        bottom.setPadding(padding, padding, padding, padding);
        tipView = new TextView(context);
        tipView.setTextColor(Color.WHITE);
        tipView.setSingleLine(true);
        // Weight 1 with zero width lets the tip take all the space left of the dots.
        bottom.addView(tipView, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        pointLayout = new LinearLayout(context);
        bottom.addView(pointLayout);
        // The strip overlays the bottom of the pager because both are children of this
        // FrameLayout, and it is added after the pager so it draws on top.
        addView(bottom, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Maps the virtual position to a real index; Math.max avoids dividing by zero when
                // there are no models.
                showPosition(position % Math.max(1, models.size()));
            }
        });
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public void setData(List<?> models, List<String> tips) {
        setData(0, models, tips);
    }

    /**
     * @param layoutResId 每页的布局，0 表示使用 ImageView
     */
    public void setData(int layoutResId, List<?> models, List<String> tips) {
        // Removes any pending task before the adapter is replaced, so the old loop does not
        // advance the new pager.
        stopAutoPlay();
        this.itemLayoutId = layoutResId;
        this.models = models == null ? new ArrayList<>() : models;
        this.tips = tips;
        pointLayout.removeAllViews();
        // A single page gets no dots and, through startAutoPlay and getCount, no looping either.
        if (this.models.size() > 1) {
            for (int i = 0; i < this.models.size(); i++) {
                View point = new View(getContext());
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(6), dp(6));
                lp.leftMargin = dp(3);
                lp.rightMargin = dp(3);
                pointLayout.addView(point, lp);
            }
        }
        // A new adapter instance makes the pager rebuild every page from the new models.
        viewPager.setAdapter(new LoopPagerAdapter());
        int count = this.models.size();
        // Starting near Integer.MAX_VALUE / 2 leaves room to swipe left for a long time, and
        // subtracting the remainder makes the start map to model 0; with 4 models, 1073741823 % 4
        // is 3, so the start is 1073741820, which is 0 modulo 4.
        int start = count > 1 ? Integer.MAX_VALUE / 2 - (Integer.MAX_VALUE / 2) % count : 0;
        viewPager.setCurrentItem(start, false);
        // Sets the first dot and tip directly; when start is 0 the pager is already on that page
        // and reports no page change.
        showPosition(0);
        startAutoPlay();
    }

    private void showPosition(int position) {
        for (int i = 0; i < pointLayout.getChildCount(); i++) {
            // A new oval drawable is made for each dot every time, white for the current page and
            // half-transparent white for the rest.
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == position ? Color.WHITE : 0x80FFFFFF);
            pointLayout.getChildAt(i).setBackground(dot);
        }
        // tips may be null or shorter than models; a page without a tip hides the label but keeps
        // its space, since INVISIBLE still takes part in layout.
        boolean hasTip = tips != null && position < tips.size();
        tipView.setText(hasTip ? tips.get(position) : "");
        tipView.setVisibility(hasTip ? VISIBLE : INVISIBLE);
    }

    private void startAutoPlay() {
        // Needs more than one model and an attached window; a setData before attachment leaves the
        // start to onAttachedToWindow.
        if (!playing && models.size() > 1 && getWindowToken() != null) {
            playing = true;
            postDelayed(autoPlayTask, INTERVAL);
        }
    }

    private void stopAutoPlay() {
        playing = false;
        removeCallbacks(autoPlayTask);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // A press pauses auto-play and a release or cancel restarts it, so the next advance comes
        // a full INTERVAL after the finger lifts.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                stopAutoPlay();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                startAutoPlay();
                break;
        }
        // The event is still passed on so the pager can handle swipes and page clicks.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAutoPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stopping on detach keeps the posted task from holding this view and running while it is
        // off screen.
        stopAutoPlay();
        super.onDetachedFromWindow();
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    private class LoopPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // Integer.MAX_VALUE pages when looping, otherwise the real count of 0 or 1, so an
            // empty list shows nothing.
            return models.size() > 1 ? Integer.MAX_VALUE : models.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // position is virtual; with 4 models, page 1073741821 shows model 1.
            final int realPosition = position % models.size();
            final Object model = models.get(realPosition);
            final View view;
            // A nonzero itemLayoutId is inflated per page without attaching it, so the pager adds
            // it below.
            if (itemLayoutId != 0) {
                view = LayoutInflater.from(getContext()).inflate(itemLayoutId, container, false);
            } else {
                ImageView imageView = new ImageView(getContext());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                view = imageView;
            }
            // delegate is read at click time, so it may be set after setData; view, model and
            // realPosition are captured per page.
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (delegate != null) {
                        delegate.onBannerItemClick(LoopBannerView.this, view, model, realPosition);
                    }
                }
            });
            // adapter, unlike delegate, is read only when a page is created, so it must be set
            // before pages are built for them to be filled.
            if (adapter != null) {
                adapter.fillBannerItem(LoopBannerView.this, view, model, realPosition);
            }
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The page view itself is the key object returned by instantiateItem, matching
            // isViewFromObject.
            container.removeView((View) object);
        }
    }
}
