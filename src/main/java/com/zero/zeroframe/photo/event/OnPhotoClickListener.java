/*
 * Reports a tapped item's view, its position and whether the camera entry is shown.
 */
package com.zero.zeroframe.photo.event;

import android.view.View;

/**item点击事件
 */
public interface OnPhotoClickListener {
    void onClick(View v, int position, boolean showCamera);
}
