/*
 * Drives a search suggestion dropdown under a TitleView's middle EditText. The constructor
 * captures that field, its context and the input method service, and closes the popup whenever the
 * field loses focus. setPopMenu must run first: until then popupWindow is null and
 * afterTextChanged does nothing. Non-empty text then shows the delete button and the dropdown, and
 * choosing an item fills the field and closes the list.
 */
package com.zalbelia.tealeaf.interfaces;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.utils.BitmapTool;
import com.zalbelia.tealeaf.widget.TitleView;

import java.util.ArrayList;

/**
 * 标题栏EditText 输入监听器
 */
public class DefaultTextWatchImp implements TextWatcher {
	private PopupWindow popupWindow;
	private ArrayList<String> itemList;
	private ListView listView;
	private EditText mSearchEdit;
	private InputMethodManager imm;
	private Context mContext;
	private TitleView mTitleView;

	public DefaultTextWatchImp(TitleView titleView) {
		this.mTitleView = titleView;
		this.mContext = mTitleView.getContext();
		this.mSearchEdit = mTitleView.getMiddleView();
		imm = (InputMethodManager) mContext
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		mSearchEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (!hasFocus) {
					dismiss();
				}
			}
		});
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		Log.e("user", start + ":start " + before + ":before " + count + ":count");
	}

	@Override
	public void afterTextChanged(Editable s) {
		if (popupWindow != null) {
			// For empty text, hide the delete button, close the list and toggle the soft keyboard
			// with HIDE_NOT_ALWAYS.
			if (s.length() <= 0) {
				mTitleView.showOrHiddenDelete(View.INVISIBLE);
				dismiss();
				imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
			} else {
				mTitleView.showOrHiddenDelete(View.VISIBLE);
				// Shows only when hidden, so typing more characters does not re-anchor an open
				// popup.
				if (!popupWindow.isShowing()) {
					showAsDropDown();
				}
			}
		}
	}

	/**
	 * 设置自定义-下拉列表
	 * 
	 * @param list
	 */
	public void setPopMenu(ArrayList<String> list) {
		this.itemList = list;
		View mView = LayoutInflater.from(mContext).inflate(
				R.layout.search_popmenu, null);
		listView = (ListView) mView.findViewById(R.id.listView);
		listView.setAdapter(new PopAdapter());
		// Height uses integer math, multiplying before dividing: a 1300 px screen gives 1300 * 59
		// / 130 = 590 px.
		popupWindow = new PopupWindow(mView, ViewGroup.LayoutParams.MATCH_PARENT,
				BitmapTool.getScreenHeightPX(mContext) * 59 / 130);
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
	}

	/**
	 * Anchors the popup 10 px below the field and keeps it non-focusable so typing stays in the
	 * EditText.
	 */
	private void showAsDropDown() {
		popupWindow.showAsDropDown(mSearchEdit, 0, 10);
		popupWindow.setFocusable(false);
		popupWindow.setOutsideTouchable(false);
		popupWindow.update();
	}

	/**
	 * Does nothing when setPopMenu was never called or the popup is already hidden.
	 */
	public void dismiss() {
		if (popupWindow != null && popupWindow.isShowing()) {
			popupWindow.dismiss();
		}
	}

	/**
	 * Reads itemList by reference on each call, so setPopMenu must have stored a non-null list.
	 */
	private final class PopAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return itemList.size();
		}

		@Override
		public Object getItem(int position) {
			return itemList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder mHolder = null;
			if (convertView == null) {
				convertView = LayoutInflater.from(mContext).inflate(
						R.layout.view_item_pop_search, null);
				mHolder = new ViewHolder();
				convertView.setTag(mHolder);
				mHolder.groupItem = (TextView) convertView
						.findViewById(R.id.textView);
			} else {
				mHolder = (ViewHolder) convertView.getTag();
			}
			mHolder.groupItem.setText(itemList.get(position));
			// The position is stored on the view so that a recycled row's listener reads its
			// current item.
			mHolder.groupItem.setTag(position);
			mHolder.groupItem.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// If this watcher listens on the field, setText runs afterTextChanged while
					// the popup still shows, so the popup is not reopened; the dismiss afterwards
					// closes it.
					mSearchEdit.setText(itemList.get((Integer) v.getTag()));
					mSearchEdit.setSelection(mSearchEdit.getText().length());
					dismiss();
					
				}
			});
			return convertView;
		}

		private final class ViewHolder {
			TextView groupItem;
		}

	}

}
