package com.zero.zeroframe.guideview;

import android.view.LayoutInflater;
import android.view.View;

/**
 * 引导层上的说明控件：放在高亮区域的哪一侧（anchor）、以哪边对齐（fitPosition），再加偏移（dp）
 */
public interface Component {
    int ANCHOR_LEFT = 1;
    int ANCHOR_RIGHT = 2;
    int ANCHOR_TOP = 3;
    int ANCHOR_BOTTOM = 4;
    int ANCHOR_OVER = 5;

    int FIT_START = 16;
    int FIT_END = 32;
    int FIT_CENTER = 48;

    View getView(LayoutInflater inflater);

    int getAnchor();

    int getFitPosition();

    int getXOffset();

    int getYOffset();
}
