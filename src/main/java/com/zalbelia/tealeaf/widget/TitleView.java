/*
 * Custom title bar: a red RelativeLayout with a left and a right button taken from styled
 * attributes, and a middle area that is either centred text or an inflated search box, chosen once
 * at construction by an integer attribute. The constructor reads the attributes, builds the two
 * side views with fixed ids, then initMiddleView places the middle view between them by those ids.
 * Clicks are forwarded to listener fields registered later through setters, each null-checked at
 * click time, and setters meant for the other title type are ignored. expandViewTouchDelegate
 * enlarges a child's touch area after layout.
 */
package com.zalbelia.tealeaf.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.interfaces.OnDeleteClickListener;
import com.zalbelia.tealeaf.interfaces.OnSearchClickListener;
import com.zalbelia.tealeaf.interfaces.OnTitleClickListener;
import com.zalbelia.tealeaf.utils.BitmapTool;

public class TitleView extends RelativeLayout {

    /**
     * Middle view type, 0 for text or 1 for search; initMiddleView reads it once, so it is fixed
     * after construction.
     */
    private int TitleType;

    private View middleView;

    private static final int TEXT_TITLE = 0;

    private static final int SEARCH_TITLE = 1;

    private TextView tvLeft;

    private Drawable mLeftBackGround;

    private Drawable mMiddleBackGround;

    private Drawable mRightBackGround;

    private int mLeftVisibility;

    private int mRightVisibility;

    private TextView tvRight;

    private EditText etSearch;

    private OnTitleClickListener mOnTitleClickListener;

    private OnSearchClickListener mOnSearchClickListener;

    private OnDeleteClickListener mOnDeleteClickListener;

    private ImageView ivSearch;

    private ImageView ivDelete;

    /**
     * Reads no attributes and builds no child views; only the attribute constructors do, so the
     * views the getters and setters use stay null on an instance made this way.
     */
    public TitleView(Context context) {
        super(context);
    }

    public TitleView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public TitleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Attributes are read by position in R.styleable.TitleView, so the indexes below must
        // match that styleable's declaration order; a missing visibility defaults to 0
        // (View.VISIBLE) and a missing type to 0 (text title).
        TypedArray mTypedArray = context.getTheme().obtainStyledAttributes(
                attrs, R.styleable.TitleView, defStyle, 0);
        mLeftVisibility = mTypedArray.getInt(4, 0);
        mRightVisibility = mTypedArray.getInt(5, 0);
        mLeftBackGround = mTypedArray.getDrawable(0);
        mMiddleBackGround = mTypedArray.getDrawable(1);
        mRightBackGround = mTypedArray.getDrawable(2);
        TitleType = mTypedArray.getInt(3, 0);
        // recycle returns the TypedArray for reuse, so it must follow the last read.
        mTypedArray.recycle();

        setBackgroundColor(getResources().getColor(R.color.app_base_red));
        // 左边按钮
        tvLeft = new TextView(context);
        // Fixed ids let the middle view's RIGHT_OF and LEFT_OF rules refer to the side buttons;
        // both must be set before initMiddleView runs.
        tvLeft.setId(225);
        int width = LayoutParams.WRAP_CONTENT;
        LayoutParams params1 = new LayoutParams(width, width);
        params1.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        params1.addRule(RelativeLayout.CENTER_VERTICAL);
        params1.leftMargin = BitmapTool.dp2px(getContext(), 20);
        tvLeft.setLayoutParams(params1);
        // The integer attribute goes straight to setVisibility, so it should hold 0, 4 or 8
        // (VISIBLE, INVISIBLE, GONE).
        tvLeft.setVisibility(mLeftVisibility);// 按钮是否显示
        tvLeft.setBackgroundDrawable(mLeftBackGround);// 按钮显示的背景图片
        tvLeft.setOnClickListener(new OnClickListener() {// 按钮的监听事件
            @Override
            public void onClick(View v) {
                if (mOnTitleClickListener != null) {
                    mOnTitleClickListener.onLeftViewClick();
                }
            }
        });
        addView(tvLeft);
        // Must follow addView, because the helper posts on the parent, which is null before
        // attachment; only the left button is widened, in pixels not dp: 20 above, below and left,
        // 40 right.
        expandViewTouchDelegate(tvLeft, 20, 20, 20, 40);// 扩大点击范围

        // 右边按钮
        tvRight = new TextView(context);
        tvRight.setId(226);
        LayoutParams params2 = new LayoutParams(width, width);
        params2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params2.addRule(RelativeLayout.CENTER_VERTICAL);
        params2.rightMargin = BitmapTool.dp2px(getContext(), 20);
        tvRight.setLayoutParams(params2);
        tvRight.setVisibility(mRightVisibility);
        tvRight.setBackgroundDrawable(mRightBackGround);
        tvRight.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnTitleClickListener != null) {
                    mOnTitleClickListener.onRightViewClick();
                }
            }
        });
        addView(tvRight);

        //中间View
        initMiddleView(context);

    }

    private void initMiddleView(Context context) {
        // Fills the gap between the side buttons, with 20 dp side margins and 8 dp top and bottom
        // margins.
        LayoutParams params3 = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        params3.addRule(RelativeLayout.RIGHT_OF, tvLeft.getId());
        params3.addRule(RelativeLayout.LEFT_OF, tvRight.getId());
        params3.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params3.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        params3.leftMargin = BitmapTool.dp2px(getContext(), 20);
        params3.rightMargin = BitmapTool.dp2px(getContext(), 20);
        params3.topMargin = BitmapTool.dp2px(getContext(), 8);
        params3.bottomMargin = BitmapTool.dp2px(getContext(), 8);
        params3.addRule(RelativeLayout.CENTER_VERTICAL);
        switch (TitleType) {
            case TEXT_TITLE:
                TextView text_centerTv = new TextView(context);
                text_centerTv.setTextColor(Color.BLACK);
                text_centerTv.setGravity(Gravity.CENTER);
                text_centerTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                text_centerTv.setTextColor(Color.WHITE);
                middleView = text_centerTv;
                break;
            case SEARCH_TITLE:
                // Inflated with a null root, so the XML root's layout parameters are dropped and
                // params3 is applied below instead.
                View inflate = LayoutInflater.from(getContext()).inflate(R.layout.view_title_search, null);
                // 搜索按钮
                ivSearch = (ImageView) inflate.findViewById(R.id.iv_search);
                ivDelete = (ImageView) inflate.findViewById(R.id.iv_delete);
                // The delete icon starts hidden; callers reveal it through showOrHiddenDelete.
                showOrHiddenDelete(View.INVISIBLE);
                etSearch = (EditText) inflate.findViewById(R.id.et_search);
                middleView = inflate;
                ivSearch.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (mOnSearchClickListener != null) {
                            mOnSearchClickListener.onSearchClick();
                        }
                    }
                });
                ivDelete.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnDeleteClickListener != null) {
                            // Passes the field and its current text; the title view does not clear
                            // the text itself, so the listener has to.
                            String content = etSearch.getText().toString();
                            mOnDeleteClickListener.onDelete(etSearch, content);
                        }
                    }
                });
                break;
            default:
                break;
        }
        middleView.setLayoutParams(params3);
        addView(middleView);
    }

    public void setOnTitleClickListener(OnTitleClickListener l) {
        mOnTitleClickListener = l;
    }

    /**
     * Only text titles react; on a search title the call does nothing.
     */
    public void setMiddleText(String txt) {
        if (TitleType == TEXT_TITLE) {
            ((TextView) middleView).setText(txt);
        }
    }

    public void setMiddleTextWatcher(TextWatcher watcher) {
        if (TitleType == SEARCH_TITLE && etSearch != null) {
            etSearch.addTextChangedListener(watcher);
        }
    }

    public void removeMiddleTextWatcher(TextWatcher watcher) {
        if (TitleType == SEARCH_TITLE && etSearch != null) {
            etSearch.removeTextChangedListener(watcher);
        }
    }

    /**
     * The listener is stored only for search titles; on a text title it is silently dropped, as
     * the search icon does not exist there.
     */
    public void setOnSearchClickListener(OnSearchClickListener l) {
        if (TitleType == SEARCH_TITLE) {
            mOnSearchClickListener = l;
        }
    }

    public void setMiddleHint(String txt) {
        if (TitleType == SEARCH_TITLE && etSearch != null) {
            etSearch.setHint(txt);
        }
    }

    public void setOnDeleteClickListener(OnDeleteClickListener l) {
        if (TitleType == SEARCH_TITLE) {
            mOnDeleteClickListener = l;
        }
    }

    /**
     * Returns null for a text title, since etSearch is set only for search titles.
     */
    public EditText getMiddleView() {
        return etSearch;
    }

    public TextView getRightView() {
        return tvRight;
    }

    /**
     * Precondition: a search-type title, because etSearch is null otherwise.
     */
    public ViewTreeObserver getMiddleViewTreeObserver() {
        return etSearch.getViewTreeObserver();
    }

    public static void expandViewTouchDelegate(final View view, final int top, final int bottom, final int left, final int right) {
        ((View) view.getParent()).post(new Runnable() {
            @Override
            public void run() {
                Rect bounds = new Rect();
                view.setEnabled(true);
                view.getHitRect(bounds);
                // Example: a hit rect of left 20, top 30, right 80, bottom 90 with top 20, bottom
                // 20, left 20, right 40 becomes left 0, top 10, right 120, bottom 110.
                bounds.top -= top;
                bounds.bottom += bottom;
                bounds.left -= left;
                bounds.right += right;

                // A parent holds only one TouchDelegate, so a second call for another child of the
                // same parent replaces this one.
                TouchDelegate touchDelegate = new TouchDelegate(bounds, view);
                if (View.class.isInstance(view.getParent())) {
                    ((View) view.getParent()).setTouchDelegate(touchDelegate);
                }
            }
        });
    }

    /**
     * Takes a View visibility constant; does nothing on text titles, where ivDelete is never set.
     */
    public void showOrHiddenDelete(int visible) {
        if (ivDelete != null) {
            ivDelete.setVisibility(visible);
        }
    }
}
