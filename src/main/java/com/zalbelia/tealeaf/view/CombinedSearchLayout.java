/*
 * Builds a one-row search bar in code. A left label opens a drop-down menu for picking a category,
 * the middle is a text field, and the right button's click is handed to the caller. Texts and
 * sizes come from the CombinedSearchLayout styleable attributes, and the three widths split the
 * screen width. Callers set menu entries with setPopItems and read the field and chosen label
 * through the getters.
 */
package com.zalbelia.tealeaf.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.utils.BitmapTool;
import com.zalbelia.tealeaf.utils.ToastUtils;
import com.zalbelia.tealeaf.widget.PopMenu;

public class CombinedSearchLayout extends LinearLayout {

	private String[] items;
	private EditText etMiddle;
	private TextView tvLeft, tvRight;
	private int tvLeftPadding;
	private int viewWidth;

	public CombinedSearchLayout(Context context, AttributeSet attrs) {
		super(context, attrs);

		// Attributes are read by position: 0 left text, 1 left size, 2 hint, 3 hint size, 4 right
		// text, 5 right size. Reordering the styleable entries would shift them.
		TypedArray ta = context.getTheme().obtainStyledAttributes(attrs,
				R.styleable.CombinedSearchLayout, 0, 0);
		String lText = ta.getString(0);
		String mhint = ta.getString(2);
		String rText = ta.getString(4);
		// Sizes are kept in pixels and applied to the text views as pixel sizes.
		float lSize = ta.getDimension(1, 
				getResources().getDimension(R.dimen.info_detail_size));
		float mSize = ta.getDimension(3, 
				getResources().getDimension(R.dimen.info_detail_size));
		float rSize = ta.getDimension(5, 
				getResources().getDimension(R.dimen.info_detail_size));
		
		// Inner padding is 5dp and the outer padding is a fifth of it, for example 10px and 2px at
		// density 2.
		tvLeftPadding = BitmapTool.dp2px(getContext(), 5);
		
		setOrientation(HORIZONTAL);
		setPadding(tvLeftPadding / 5, tvLeftPadding / 5, tvLeftPadding / 5, tvLeftPadding / 5);
		
		// Widths are based on screen width minus 20dp, not the measured width, so they are fixed
		// at construction.
		viewWidth = BitmapTool.getScreenWidthPX(getContext()) -  BitmapTool.dp2px(getContext(), 20);
		
		tvLeft = new TextView(getContext());
		tvLeft.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.btn_pulldown), null);
		tvLeft.setBackgroundResource(R.drawable.bg_left_gray);
		tvLeft.setText(lText);
		tvLeft.setTextColor(getResources().getColor(R.color.black));
		tvLeft.setTextSize(TypedValue.COMPLEX_UNIT_PX, lSize);
		tvLeft.setPadding(tvLeftPadding, tvLeftPadding, tvLeftPadding, tvLeftPadding);
		tvLeft.setOnClickListener(new leftClickListener());
		tvLeft.setSingleLine();
		// The shares of 18, 38 and 12 out of 68 add up to the whole viewWidth. At 1020px they give
		// 270, 570 and 180px, each rounded down by integer division.
		tvLeft.setLayoutParams(new LayoutParams(viewWidth * 18 / 68, LayoutParams.WRAP_CONTENT));
		addView(tvLeft);
		
		etMiddle = new EditText(getContext());
		etMiddle.setBackgroundColor(getResources().getColor(R.color.white));
		etMiddle.setPadding(tvLeftPadding, tvLeftPadding, tvLeftPadding, tvLeftPadding);
		etMiddle.setTextSize(TypedValue.COMPLEX_UNIT_PX, mSize);
		etMiddle.setHint(mhint);
		etMiddle.setSingleLine();
		etMiddle.setLayoutParams(new LayoutParams(viewWidth * 38 / 68, LayoutParams.WRAP_CONTENT));
		addView(etMiddle);
		
		tvRight = new TextView(getContext());
		tvRight.setBackgroundResource(R.drawable.selector_red_btn2);
		tvRight.setPadding(tvLeftPadding, tvLeftPadding, tvLeftPadding, tvLeftPadding);
		tvRight.setText(rText);
		tvRight.setGravity(Gravity.CENTER);
		tvRight.setTextColor(getResources().getColor(R.color.white));
		tvRight.setTextSize(TypedValue.COMPLEX_UNIT_PX, rSize);
		tvRight.setClickable(true);
		tvRight.setLayoutParams(new LayoutParams(viewWidth * 12 / 68, LayoutParams.WRAP_CONTENT));
		addView(tvRight);
	}
	
	private PopMenu popMenu;
	class leftClickListener implements OnClickListener {
		@Override
		public void onClick(View v) {
			// The menu is built once, on the first tap, and items is read only then. setPopItems
			// must be called before that tap, or the menu stays without entries.
			if(popMenu == null) {
				popMenu = new PopMenu(getContext(), tvLeft);
				
				if(items == null) {
					ToastUtils.showShort(getContext(), "请添加popwindow的列表数据");
				} else {
					popMenu.addItems(items);
				}
				
				popMenu.setOnItemClickListener(popmenuItemClickListener);
			}
			
			popMenu.showAsDropDown(tvLeft);
		}
		
	}

	public void setPopItems(String[] items) {
		this.items = items;
	}

	AdapterView.OnItemClickListener popmenuItemClickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			// position indexes the items array, in the order it was added to the menu.
			tvLeft.setText(items[position]);
			popMenu.dismiss();
		}
	};

	/**
	 * The right button has no handler of its own, so this is the only way to act on its click.
	 */
	public void setOnRightClickListener(OnClickListener l) {
		tvRight.setOnClickListener(l);
	}
	
	public String getEditContent() {
		return etMiddle.getText().toString();
	}
	
	public String getTvLeftContent() {
		return tvLeft.getText().toString();
	}
	
}
