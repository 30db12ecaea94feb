/*
 * Builds its rows in code: a white vertical list in which each row is a padded, centred TextView.
 * Every row closes the menu first. Every row except cancel then passes the activity and a platform
 * name to WxUtils.showShare. showPopupWindow pins the menu full-width to the bottom of the
 * activity's decor view, and the input-method animation makes it slide.
 */
package com.zalbelia.tealeaf.widget;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zalbelia.tealeaf.utils.BitmapTool;
import com.zalbelia.tealeaf.utils.WxUtils;

/**
 * Share menu that slides up from the bottom of the screen: WeChat friends, WeChat moments, cancel.
 */
public class SlideFromBottomPopup extends PopupWindow {
    private Activity activity;

    public SlideFromBottomPopup(Activity activity) {
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.activity = activity;
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.WHITE);
        addItem(layout, "分享给微信好友", "Wechat");
        addItem(layout, "分享到微信朋友圈", "WechatMoments");
        addItem(layout, "取消", null);
        setContentView(layout);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        setOutsideTouchable(true);
        setFocusable(true);
        setAnimationStyle(android.R.style.Animation_InputMethod);
    }

    /**
     * A row that shares to the given ShareSDK platform, or only closes the menu when it is null.
     */
    private void addItem(LinearLayout layout, String text, final String platform) {
        TextView item = new TextView(activity);
        int padding = BitmapTool.dp2px(activity, 15);
        item.setPadding(padding, padding, padding, padding);
        item.setGravity(Gravity.CENTER);
        item.setTextColor(Color.BLACK);
        item.setText(text);
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first means the menu is already closing when the share screen opens.
                dismiss();
                if (platform != null) {
                    WxUtils.showShare(activity, platform);
                }
            }
        });
        // Rows stack in the order addItem is called.
        layout.addView(item);
    }

    public void showPopupWindow() {
        showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }
}
