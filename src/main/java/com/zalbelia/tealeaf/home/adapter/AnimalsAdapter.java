/*
 * Holds the row strings for a RecyclerView and leaves view creation and binding to subclasses.
 * addAll and clear change the list and call notifyDataSetChanged, so the whole list is redrawn.
 */
package com.zalbelia.tealeaf.home.adapter;

import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * RecyclerView adapter over a list of strings; subclasses create and bind the rows.
 */
public abstract class AnimalsAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    private List<String> items = new ArrayList<>();

    public void addAll(Collection<String> collection) {
        // A null collection is ignored, and no redraw happens.
        if (collection != null) {
            items.addAll(collection);
            notifyDataSetChanged();
        }
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    public String getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
