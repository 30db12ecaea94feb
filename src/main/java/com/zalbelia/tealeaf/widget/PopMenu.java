/*
 * Inflates a layout holding a RecyclerView with one row per string, and passes a row tap to the
 * listener with the row's text and adapter position. The width is read from anchor.getWidth() at
 * construction, so the anchor must already be laid out or the width is 0. The caller shows the
 * menu with PopupWindow's own methods.
 */
package com.zalbelia.tealeaf.widget;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.zalbelia.tealeaf.R;
import com.zero.zeroframe.recyclerview.BaseQuickAdapter;
import com.zero.zeroframe.recyclerview.BaseViewHolder;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Drop-down list as wide as its anchor view. A tap on a row goes to the OnItemClickListener.
 */
public class PopMenu extends PopupWindow {
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(String text, int position);
    }

    public PopMenu(Context context, View anchor, String[] items) {
        super(LayoutInflater.from(context).inflate(R.layout.view_popmenu, null), anchor.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        RecyclerView recyclerView = (RecyclerView) getContentView().findViewById(R.id.rv_base);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setBackgroundResource(R.drawable.pop_list_bg);
        // The strings are copied into a new list, so later changes to the items array do not reach
        // the menu.
        recyclerView.setAdapter(new BaseQuickAdapter<String>(R.layout.item_popmenu, new ArrayList<>(Arrays.asList(items))) {
            @Override
            protected void convert(final BaseViewHolder holder, final String item) {
                holder.setText(R.id.tv_pop_history, item);
                holder.getView(R.id.tv_pop_history).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener is looked up at tap time, so it can be set after
                        // construction; with none set, a tap does nothing and the menu stays open.
                        if (onItemClickListener != null) {
                            onItemClickListener.onItemClick(item, holder.getAdapterPosition());
                        }
                    }
                });
            }
        });
        // A background lets a touch outside close the menu.
        setBackgroundDrawable(new BitmapDrawable());
        setOutsideTouchable(true);
        // Being focusable also lets the back key close the menu.
        setFocusable(true);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
