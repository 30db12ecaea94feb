/*
 * Inflates a row layout once and stores this holder in the row's tag. When a ListView passes that
 * row back as convertView, get returns the same holder instead of inflating again.
 */
package com.zalbelia.tealeaf.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * CommonAdapter 的行: 新行时加载布局, 复用行时从 tag 取回。
 */
public class ViewHolder {
    private final View mConvertView;

    private ViewHolder(Context context, ViewGroup parent, int layoutId) {
        // With attachToRoot false, the list adds the row to parent itself, and parent only
        // supplies the layout params.
        mConvertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        mConvertView.setTag(this);
    }

    public static ViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId) {
        if (convertView == null) {
            return new ViewHolder(context, parent, layoutId);
        }
        return (ViewHolder) convertView.getTag();
    }

    public View getConvertView() {
        return mConvertView;
    }
}
