/*
 * A horizontal search bar built in code from a left drop-down label, a middle edit box and a right
 * button, with widths taken from the screen. The constructor reads texts and sizes from the
 * CombinedSearchLayout attributes and divides the screen width minus 20dp among the three views in
 * the ratio 18:38:12 of 68. Clicking the label builds a PopMenu from the items given to
 * setPopItems the first time and shows it; picking an entry copies its text into the label.
 * Callers read getEditContent and getTvLeftContent and attach the search action through
 * setOnRightClickListener.
 */
package com.zalbelia.tealeaf.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.design.widget.Snackbar;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.utils.BitmapTool;

/**
 * 左侧下拉选择、中间输入框、右侧按钮组合而成的搜索栏
 */

public class CombinedSearchLayout extends LinearLayout {

    /**
     * Read only when the menu is first built; after that popMenu is cached, so later setPopItems
     * calls do not change it.
     */
    private String[] items;
    /**
     * Screen width minus 20dp, in pixels, shared among the three children.
     */
    private int viewWidth;
    /**
     * 5dp in pixels, used as child padding and, divided by five, as the bar's own padding.
     */
    private int tvLeftPadding;

    private TextView tvLeft;
    private EditText etMiddle;
    private TextView tvRight;

    public CombinedSearchLayout(Context context, AttributeSet atr) {
        super(context, atr);

        // Attributes are read by index: 0 left text, 1 left size, 2 hint, 3 edit size, 4 right
        // text, 5 right size.
        TypedArray a = context.getTheme().obtainStyledAttributes(
                atr,
                R.styleable.CombinedSearchLayout,
                0, 0);

        // Missing string attributes come back null, and setText(null) leaves the view empty.
        String leftContent = a.getString(0);
        String editHint = a.getString(2);
        String rightContent = a.getString(4);

        // Sizes (attribute or info_detail_size fallback) are converted to sp, because
        // setTextSize(float) reads its value as sp.
        float leftTextSize = BitmapTool.px2sp(getContext(), a.getDimension(1, getResources().getDimension(R.dimen.info_detail_size)));
        float editTextSize = BitmapTool.px2sp(getContext(), a.getDimension(3, getResources().getDimension(R.dimen.info_detail_size)));
        float rightTextSize = BitmapTool.px2sp(getContext(), a.getDimension(5, getResources().getDimension(R.dimen.info_detail_size)));
        tvLeftPadding = BitmapTool.dp2px(getContext(), 5);

        setOrientation(HORIZONTAL);
        // Integer division: with 5dp at density 2 equal to 10px, the bar gets 2px on each side.
        setPadding(tvLeftPadding / 5, tvLeftPadding / 5, tvLeftPadding / 5, tvLeftPadding / 5);
        // For example a 1080px screen at density 3 gives 1080 - 60 = 1020px.
        viewWidth = BitmapTool.getScreenWidthPX(getContext()) - BitmapTool.dp2px(getContext(), 20);

        //初始左边的文本框
        tvLeft = new TextView(getContext());
        tvLeft.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.btn_pulldown), null);
        tvLeft.setBackgroundResource(R.drawable.bg_left_gray);
        tvLeft.setText(leftContent);
        tvLeft.setTextColor(getResources().getColor(R.color.black));
        tvLeft.setTextSize(leftTextSize);
        tvLeft.setPadding(tvLeftPadding, tvLeftPadding, tvLeftPadding, tvLeftPadding);
        tvLeft.setOnClickListener(new leftClickListener());
        tvLeft.setSingleLine();
        // Multiplying before dividing keeps integer precision: 1020 * 18 / 68 = 270, and the
        // middle and right views get 570 and 180, together 1020.
        tvLeft.setLayoutParams(new LayoutParams(viewWidth * 18 / 68, LayoutParams.WRAP_CONTENT));
        addView(tvLeft);

        //初始中间的编辑框
        etMiddle = new EditText(getContext());
        etMiddle.setBackgroundColor(getResources().getColor(R.color.white));
        etMiddle.setPadding(tvLeftPadding, tvLeftPadding, tvLeftPadding, tvLeftPadding);
        etMiddle.setTextSize(editTextSize);
        etMiddle.setHint(editHint);
        etMiddle.setSingleLine();
        etMiddle.setLayoutParams(new LayoutParams(viewWidth * 38 / 68, LayoutParams.WRAP_CONTENT));
        addView(etMiddle);

        //初始右边的确定按钮
        tvRight = new TextView(getContext());
        tvRight.setBackgroundResource(R.drawable.selector_red_btn2);
        tvRight.setPadding(tvLeftPadding, tvLeftPadding, tvLeftPadding, tvLeftPadding);
        tvRight.setText(rightContent);
        tvRight.setGravity(Gravity.CENTER);
        tvRight.setTextColor(getResources().getColor(R.color.white));
        tvRight.setTextSize(rightTextSize);
        tvRight.setClickable(true);
        tvRight.setLayoutParams(new LayoutParams(viewWidth * 12 / 68, LayoutParams.WRAP_CONTENT));
        addView(tvRight);
    }


    public void setPopItems(String[] items) {
        this.items = items;
    }


    /**
     * Created lazily on the first click with non-empty items, then reused.
     */
    private PopMenu popMenu;

    public void setOnRightClickListener(OnClickListener l) {
        tvRight.setOnClickListener(l);
    }

    class leftClickListener implements OnClickListener {

        @Override
        public void onClick(View v) {
            if (popMenu == null) {
                // With no items a Snackbar is shown and popMenu stays null, so the next click
                // tries again.
                if (items == null || items.length == 0) {
                    Snackbar.make(CombinedSearchLayout.this, "请添加popwindow的列表数据", Snackbar.LENGTH_LONG).show();
                    return;
                } else {
                    popMenu = new PopMenu(getContext(), tvLeft, items);
                    popMenu.setOnItemClickListener(popMenuItemClickListener);
                }
            }
            popMenu.showAsDropDown(tvLeft);
        }


    }

    public String getEditContent() {
        return etMiddle.getText().toString();
    }

    public String getTvLeftContent() {
        return tvLeft.getText().toString();
    }

    /**
     * Runs as a field initializer before the constructor body, so it is already set when the menu
     * is built.
     */
    PopMenu.OnItemClickListener popMenuItemClickListener = new PopMenu.OnItemClickListener() {
        @Override
        public void onItemClick(String text, int position) {
            // The label is taken from the text passed in by the popup.
            tvLeft.setText(text);
            // popMenu is non-null here, because this listener is attached only to a menu that has
            // been created.
            popMenu.dismiss();
        }
    };

}
