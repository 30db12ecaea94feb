/*
 * Splits qualification rows and their sticky headers into usable and historical groups by the
 * first character of each item from getItem. Rows whose first character lies strictly between 'A'
 * and 'H' use the usable layout, all others use the history layout, and the header title follows
 * the same test.
 */
package com.zalbelia.tealeaf.home.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalbelia.tealeaf.R;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

/**
 * 认购资格
 */

public class PurchaseHistoryAdapter extends AnimalsAdapter<RecyclerView.ViewHolder> implements StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {

    /**
     * View type codes that getItemViewType returns and onCreateViewHolder switches on.
     */
    private static final int USABLE = 1;
    private static final int HISTORY = 2;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        switch (viewType) {
            case USABLE:
                holder = new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_subscribe_qualification, parent, false)) {
                };
                break;
            case HISTORY:
                holder = new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_subscribe_qualification2, parent, false)) {
                };
                break;
            // getItemViewType returns only USABLE or HISTORY, so this fallback branch reuses the
            // usable layout for any other type.
            default:
                holder = new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_subscribe_qualification, parent, false)) {
                };
                break;
        }
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        // Both bounds are exclusive, so 'B' to 'G' give USABLE while 'A', 'H' and every other
        // character give HISTORY.
        return getItem(position).charAt(0) > 'A' && getItem(position).charAt(0) < 'H' ? USABLE : HISTORY;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public long getHeaderId(int position) {
        // Rows with the same first character share a header id and so fall under one header; the
        // first row gets -1 instead of its character code.
        return position == 0 ? -1 : getItem(position).charAt(0);
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_subscribe_header, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        TextView tvTitle = (TextView) holder.itemView.findViewById(R.id.tv_title);
        // Uses the same B-to-G test as getItemViewType, so the title matches the row type at that
        // position.
        if (getItem(position).charAt(0) > 'A' && getItem(position).charAt(0) < 'H') {
            tvTitle.setText("可用资格");
        } else {
            tvTitle.setText("历史资格");
        }
    }
}
