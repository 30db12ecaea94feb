/*
 * Suggests earlier searches in a PopupWindow anchored below an EditText while the user types.
 * afterTextChanged rebuilds itemList from Utils.getSearchArrayList, keeping, in stored order, at
 * most six records that contain the trimmed input. It then shows the popup only when the trimmed
 * input is non-empty and at least one record matched. Clicking a suggestion puts it into the
 * field, moves the cursor to the end and closes the popup. setPopMenu runs in the constructor,
 * because every text event relies on the list, adapter and popup it creates.
 */
package com.zalbelia.tealeaf.interfaces;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.utils.Utils;

import java.util.ArrayList;

public class UserOnSearchImp implements TextWatcher {
    private String prefixStr;
    private EditText mSearchEdit;
    private Context mContext;

    // 邮箱后缀
    private String[] emailSuffixs = { "qq.com", "163.com", "126.com", "sohu.com", "sina.com", "139.com" };
    // 字符拼接
    private StringBuilder sb;
    // 存储需要显示的搜索记录集合
    private ArrayList<String> itemList;

    private String tmp;
    private String oldStr;// 前一个字符串
    private int lastSelection;

    private PopAdapter mAdapter;
    private ListView listView;
    private PopupWindow popupWindow;

    public UserOnSearchImp(Context context, EditText searchEditText) {
        // Only the application context is kept, and it is used for inflation and to read the saved
        // search list.
        this.mContext = context.getApplicationContext();
        this.mSearchEdit = searchEditText;
        setPopMenu();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        oldStr = s.toString();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // 清空数据
        if (s.length() <= 0) {
            // Empty input clears the list, but the popup's visibility is not changed here.
            itemList.clear();
            tmp = "";
            mAdapter.notifyDataSetChanged();
        } else {
            prefixStr = s.toString();
            itemList.clear();
            int i = 0;
            try {
                // 最多显示6条包含输入内容的搜索记录
                for (; i <= Utils.getSearchArrayList(mContext).size(); i++) {
                    // The input is trimmed before matching, so "  tea " matches any record
                    // containing "tea".
                    if (Utils.getSearchArrayList(mContext).get(i).contains(s.toString().trim())) {
                        // The six-entry cap is checked before adding; later matches are still
                        // tested but are dropped.
                        if (itemList.size() < 6) {
                            itemList.add(Utils.getSearchArrayList(mContext).get(i));
                        }
                    }
                }
            } catch (Exception e) {
            }
            mAdapter.notifyDataSetChanged();
            // Whitespace-only input trims to empty and closes the popup even if records matched.
            if (s.toString().trim().length() > 0 && itemList.size() > 0) {
                showAsDropDown();
            } else {
                dismiss();
            }
        }
    }

    public void setPopMenu() {
        itemList = new ArrayList<String>();
        sb = new StringBuilder();
        View view = LayoutInflater.from(mContext).inflate(R.layout.popmenu_search, null);
        if (view != null) {
            listView = (ListView) view.findViewById(R.id.listView);
            listView.setBackgroundResource(R.drawable.pop_list_bg);
            // 需要添加适配器
            mAdapter = new PopAdapter();
            listView.setAdapter(mAdapter);
            // The width is fixed at 300 pixels, unlike the email popup, which wraps its content.
            popupWindow = new PopupWindow(view, 300, ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
        }
    }

    private void showAsDropDown() {
        if (popupWindow != null) {
            popupWindow.showAsDropDown(mSearchEdit);
            // Not focusable, so typing continues in the EditText while suggestions are visible.
            popupWindow.setFocusable(false);
            popupWindow.setOutsideTouchable(true);
            popupWindow.update();
        }
    }

    public void dismiss() {
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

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
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_pop_search, null);
                holder = new ViewHolder();
                convertView.setTag(holder);
                holder.groupItem = (TextView) convertView.findViewById(R.id.textView);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.groupItem.setText(itemList.get(position));
            // Stores the position on the row so that the click handler reads the current index of
            // a recycled view.
            holder.groupItem.setTag(position);
            holder.groupItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 弹出后选择条目中内容为输入框显示数据。
                    mSearchEdit.setText(itemList.get((Integer) v.getTag()));
                    mSearchEdit.setSelection(mSearchEdit.getText().length());
                    // Syncs oldStr with the chosen record so the next edit compares against it.
                    oldStr = mSearchEdit.getText().toString();
                    // 清空。
                    sb.delete(0, sb.length());
                    tmp = "";
                    // setText has already rerun afterTextChanged, which may have shown the popup
                    // again, so this call closes it last.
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
