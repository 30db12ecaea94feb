/*
 * Writes photo-picker options into an Intent as extras under fixed keys; the receiving picker must
 * read the same key strings, including the lowercase column key.
 */
package com.zero.zeroframe.photo.utils;

import android.content.Intent;

public class PhotoPickerIntent {

    public static void setPhotoCount(Intent intent,int photoCount){
        intent.putExtra("MAX_COUNT",photoCount);
    }

    public static void setShowCamera(Intent intent,boolean showCamera){
        intent.putExtra("SHOW_CAMERA",showCamera);
    }

    public static void setShowGif(Intent intent,boolean showGif){
        intent.putExtra("SHOW_GIF",showGif);
    }

    public static void setColumn(Intent intent,int column){
        intent.putExtra("column",column);
    }


}
