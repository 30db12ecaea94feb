/*
 * A TextView that works as a dropdown selector. After setPopMenu receives a list of strings,
 * touching the view opens a PopupWindow listing them below it, and tapping a row copies that
 * string into the view and closes the list. The popup is built in a posted runnable once the view
 * has a width, so touches before then do nothing. The right-hand arrow switches to an up arrow
 * while the list is open and back to a down arrow through the popup's dismiss listener.
 * numPosition is shared by the adapter and the click handler to remember and highlight the chosen
 * row.
 */
package com.zalbelia.tealeaf.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.utils.BitmapTool;
import com.zero.zeroframe.recyclerview.BaseQuickAdapter;
import com.zero.zeroframe.recyclerview.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 带下拉菜单的TextView
 */

public class PopEditText extends TextView {
    /**
     * Read from the first PopEditText style attribute, defaulting to the default_margin dimension
     * passed through BitmapTool.px2dp.
     */
    private int rightPadding;
    private Drawable upDrawable;
    private Drawable downDrawable;
    private PopupWindow popupWindow;
    private View popView;
    private List<String> itemList;
    /**
     * Starts at 0, which matches no row because the adapter compares numPosition - 1 with each
     * row's position.
     */
    private int numPosition;// 1,2,3
    private RecyclerView recyclerView;

    public int getNumPosition() {
        return numPosition;
    }

    public PopEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.PopEditText, defStyle, 0);
        rightPadding = (int) a.getDimension(0, BitmapTool.px2dp(getContext(), getResources().getDimension(R.dimen.default_margin)));
        // The attribute is read before init so that rightPadding is already set when init applies
        // the padding.
        a.recycle();
        init();
    }

    public PopEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init() {
        itemList = new ArrayList<>();
        downDrawable = getResources().getDrawable(R.drawable.btn_down);
        setFocusable(true);
        setFocusableInTouchMode(true);
        setCompoundDrawablesWithIntrinsicBounds(null, null, downDrawable, null);
        setPadding(getPaddingLeft(), getPaddingTop(), rightPadding, getPaddingBottom());
        // Each press toggles the popup; returning false lets the TextView still handle the touch
        // itself, for example taking focus.
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (popupWindow != null) {
                        if (!popupWindow.isShowing()) {
                            if (upDrawable == null)
                                upDrawable = getResources().getDrawable(R.drawable.btn_up);
                            setCompoundDrawablesWithIntrinsicBounds(null, null, upDrawable, null);
                            showAsDropDown(PopEditText.this);
                        } else {
                            dismiss();
                        }
                    }
                }
                return false;
            }
        });
    }

    public void setPopMenu(List<String> itemList) {
        this.itemList = itemList;
        popView = LayoutInflater.from(getContext()).inflate(R.layout.view_popmenu, null);
        if (popView != null) {
            recyclerView = (RecyclerView) popView.findViewById(R.id.rv_base);
            recyclerView.addItemDecoration(new LinearDividerItemDecoration(new ColorDrawable(getContext().getResources().getColor(R.color.gray)), LinearDividerItemDecoration.VERTICAL));
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerView.setFocusableInTouchMode(true);
            recyclerView.setFocusable(true);
            recyclerView.setBackgroundResource(R.drawable.pop_list_bg);
            recyclerView.setAdapter(new PopAdapter(this.itemList));
            // Posting delays creation until after layout, when getWidth() is valid; a 600 px wide
            // view with 40 px right padding gives a 560 px popup.
            post(new Runnable() {
                @Override
                public void run() {
                    popupWindow = new PopupWindow(popView, getWidth() - getPaddingRight(), ViewGroup.LayoutParams.WRAP_CONTENT);
                    popupWindow.setBackgroundDrawable(new BitmapDrawable());
                    // Every dismissal, whether animated, immediate or from an outside touch, puts
                    // the down arrow back.
                    popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            setCompoundDrawablesWithIntrinsicBounds(null, null, downDrawable, null);
                        }
                    });
                }
            });

        }
    }

    private void showAsDropDown(View parent) {
        if (popupWindow != null) {
            // The x offset of minus half the right padding shifts the popup left, for example by
            // 20 px for 40 px of padding.
            popupWindow.showAsDropDown(parent, -getPaddingRight() / 2, 0);
            Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.pop_in);
            popView.startAnimation(animation);
            // Focusable and outside-touch changes on a window that is already showing take effect
            // only after update().
            popupWindow.setFocusable(false);
            popupWindow.setOutsideTouchable(true);
            popupWindow.update();
        }
    }

    public void dismiss() {
        // On devices whose model string contains "samsung" the popup closes at once; elsewhere
        // pop_out plays and the window is dismissed when it ends.
        if (Build.MODEL.contains("samsung"))
            dismissNoAnimation();
        else
        if (popupWindow != null && popupWindow.isShowing()) {
            Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.pop_out);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    popupWindow.dismiss();
                }
            });
            popView.startAnimation(animation);
        }
    }

    /**
     * Needs the popup to exist, that is, setPopMenu ran and its posted runnable has executed.
     */
    public void dismissNoAnimation() {
        popupWindow.dismiss();
    }

    private final class PopAdapter extends BaseQuickAdapter<String> {
        public PopAdapter(List<String> data) {
            super(R.layout.item_popmenu, data);
        }

        @Override
        protected void convert(final BaseViewHolder holder, String item) {
            final TextView tvGroupItem = (TextView) holder.getView(R.id.tv_pop_history);
            tvGroupItem.setText(item);
            // The tag keeps the bound position, which the click handler uses to look up the text
            // in itemList.
            tvGroupItem.setTag(holder.getAdapterPosition());
            // After the third row (position 2) is tapped, numPosition is 3, so that row binds with
            // a gray background and white text and the others bind white with dim gray text.
            if (numPosition - 1 == holder.getAdapterPosition()) {
                tvGroupItem.setBackgroundColor(getResources().getColor(R.color.gray));
                tvGroupItem.setTextColor(getResources().getColor(R.color.white));
            } else {
                tvGroupItem.setBackgroundColor(getResources().getColor(R.color.white));
                tvGroupItem.setTextColor(getResources().getColor(R.color.dim_gray));
            }
            tvGroupItem.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    numPosition = holder.getAdapterPosition() + 1;
                    setText(itemList.get((int) v.getTag()));
                    dismissNoAnimation();
                }
            });
        }
    }
}
