/*
 * Implementations receive each newly made TextView itself and may restyle it directly.
 */
package com.zero.zeroframe.widget.banner.marquee;

import android.widget.TextView;

/**
 * MarqueeView 每创建一行文字时回调，用于定制样式
 */
public interface OnTextViewCreateListener {
    void onTextViewCreate(TextView tv);
}
