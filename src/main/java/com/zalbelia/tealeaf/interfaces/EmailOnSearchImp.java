/*
 * Watches an EditText while an email address is typed and offers completions in a PopupWindow
 * anchored below it. afterTextChanged splits the text at the first '@' into prefixStr and tmp. It
 * then rebuilds itemList by joining the prefix with each built-in suffix that contains tmp, or
 * with every suffix when tmp is empty, and notifies PopAdapter. The popup is shown only while the
 * field contains '@'. beforeTextChanged stores oldStr so that a second '@', or an '@' typed into
 * an empty field, can be undone by restoring the earlier text. setPopMenu must run before any text
 * event, because it creates itemList, sb, the adapter and the popup.
 */
package com.zalbelia.tealeaf.interfaces;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zalbelia.tealeaf.R;

import java.util.ArrayList;

public class EmailOnSearchImp implements TextWatcher {
    /**
     * Text before the first '@', or the whole text when there is no '@'.
     */
    private String prefixStr;
    private EditText mSearchEdit;
    private Context mContext;

    // 邮箱后缀
    private String[] emailSuffixs = { "qq.com", "163.com", "126.com", "sohu.com", "sina.com", "139.com" };
    // 字符拼接
    private StringBuilder sb;
    // 存储需要显示的邮箱后缀集合
    private ArrayList<String> itemList;

    private String tmp;// 邮箱中@后面的内容
    private String oldStr;// 前一个字符串
    private int lastSelection;// 光标位置

    private PopAdapter mAdapter;
    private ListView listView;
    private PopupWindow popupWindow;

    public EmailOnSearchImp(Context context, EditText searchEditText) {
        // Only the application context is kept, and it is used to inflate the popup and row
        // layouts.
        this.mContext = context.getApplicationContext();
        this.mSearchEdit = searchEditText;
        setPopMenu();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Captured before every edit so afterTextChanged can compare the old and new text.
        oldStr = s.toString();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // 清空数据
        if (s.length() <= 0) {
            // Empty text clears the suggestions and tmp, but the popup's visibility is left as it
            // was.
            itemList.clear();
            tmp = "";
            mAdapter.notifyDataSetChanged();
        } else {
            prefixStr = s.toString();
            // indexOf finds the first '@', so for "a@b@c" prefixStr is "a" and tmp is "b@c". tmp
            // is reassigned only when '@' is present or the field is empty; otherwise it keeps its
            // previous value.
            if (s.toString().contains("@")) {
                // 获取@前面的数据
                prefixStr = s.toString().substring(0, s.toString().indexOf("@"));
                // 获取@后面的数据
                tmp = s.toString().substring(s.toString().indexOf("@") + 1, s.length());
            }
            // Any exception from the restore checks, such as charAt with an index outside the
            // text, is swallowed so that the suggestions are still rebuilt.
            try {
                // 输入前的字符串短于当前的。
                if ((oldStr.length() < s.length())) {
                    // After a single-character insertion the cursor sits just past the new
                    // character, so subtracting one points at what was typed.
                    lastSelection = mSearchEdit.getSelectionStart() - 1;
                    // 已有@时再输入@，给与恢复。
                    if (oldStr.contains("@") && s.toString().charAt(lastSelection) == '@') {
                        // setText runs this watcher again with the restored text; the cursor is
                        // then put back where the '@' was typed.
                        mSearchEdit.setText(oldStr);
                        mSearchEdit.setSelection(lastSelection);
                    }
                    // 字符前面为空，跳转到@时，给与恢复。
                    if (oldStr.length() == 0 && s.toString().charAt(lastSelection) == '@') {
                        mSearchEdit.setText(oldStr);
                        mSearchEdit.setSelection(lastSelection);
                    }
                }
            } catch (Exception e) {
            }

            // The list is rebuilt from scratch on every change, so stale suggestions never remain.
            itemList.clear();
            for (int i = 0; i < emailSuffixs.length; i++) {
                if (TextUtils.isEmpty(tmp)) {
                    // sb is shared, so it is emptied after each entry to keep the next one from
                    // starting with leftover text.
                    itemList.add(sb.append(prefixStr).append("@").append(emailSuffixs[i]).toString());
                    sb.delete(0, sb.length());
                } else {
                    // Matching uses contains, not startsWith. Typing "abc@1" gives tmp "1", and
                    // the three suffixes containing "1" yield three abc@<suffix> entries.
                    if (emailSuffixs[i].contains(tmp)) {
                        itemList.add(sb.append(prefixStr).append("@").append(emailSuffixs[i]).toString());
                        sb.delete(0, sb.length());
                    }
                }
            }
            mAdapter.notifyDataSetChanged();

            // Reads the field again rather than s, because a restore above may have replaced the
            // text.
            if (mSearchEdit.getText().toString().contains("@")) {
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
            // Sized to wrap its content, so the popup is as wide as the longest suggestion row.
            popupWindow = new PopupWindow(view, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
            // A background drawable is paired with setOutsideTouchable in showAsDropDown so that
            // touches outside the popup can close it.
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
        }
    }

    private void showAsDropDown() {
        if (popupWindow != null) {
            popupWindow.showAsDropDown(mSearchEdit);
            // Not focusable, so key input keeps going to the EditText while the list is open.
            popupWindow.setFocusable(false);
            popupWindow.setOutsideTouchable(true);
            popupWindow.update();
        }
    }

    public void dismiss() {
        // Assumes setPopMenu built the popup; it is dismissed only when it is showing.
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * Reads itemList live, so notifyDataSetChanged must follow every rebuild of that list.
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
            // The position is stored on the view because the listener reads it at click time;
            // recycled rows get a fresh tag on each bind.
            holder.groupItem.setTag(position);
            holder.groupItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 弹出后选择条目中内容为输入框显示数据。
                    mSearchEdit.setText(itemList.get((Integer) v.getTag()));
                    mSearchEdit.setSelection(mSearchEdit.getText().length());
                    // Keeps oldStr in step with the chosen address so the next edit compares
                    // against it.
                    oldStr = mSearchEdit.getText().toString();
                    // 清空。
                    sb.delete(0, sb.length());
                    tmp = "";
                    // setText has already rerun afterTextChanged and shown the popup again, so
                    // this dismiss leaves it closed.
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
