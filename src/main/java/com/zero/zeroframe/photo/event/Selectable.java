/*
 * Contract for tracking which Photo objects are selected, letting callers toggle membership and
 * read back the current set.
 */
package com.zero.zeroframe.photo.event;

import com.zero.zeroframe.photo.entity.Photo;

import java.util.List;

/**
 * 照片处理接口
 */
public interface Selectable {

    boolean isSelected(Photo Photo);


    void toggleSelection(Photo Photo);


    void clearSelection();

    int getSelectedItemCount();

    List<Photo> getSelectedPhotos();

}
