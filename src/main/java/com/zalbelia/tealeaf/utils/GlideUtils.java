/*
 * Builds Glide drawable requests that share one pattern: load the given model, attach a
 * LoggingListener, and show a fixed drawable while loading and on failure. The builders are
 * returned unstarted, so the caller must finish them with a target such as into(...) before
 * anything loads. The photo-picker variant instead center-crops, loads a thumbnail first and sets
 * no placeholder.
 */
package com.zalbelia.tealeaf.utils;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.RequestManager;
import com.zalbelia.tealeaf.R;
import com.zero.zeroframe.network.LoggingListener;

public class GlideUtils {

    public static DrawableRequestBuilder loadKchartImg(RequestManager requestManager,Object object) {

        // The same drawable serves as placeholder and error image, so a failed load looks the same
        // as one still in progress.
        DrawableRequestBuilder<?> builder =  requestManager.load(object)
                .placeholder(R.drawable.default_kchart_img)
                .listener(new LoggingListener())
                .error(R.drawable.default_kchart_img);
        return builder;


    }

    public static DrawableRequestBuilder loadDefaultBackGround(RequestManager requestManager,Object object) {

        DrawableRequestBuilder<?> builder =  requestManager.load(object)
                .placeholder(R.drawable.default_backgroud)
                .listener(new LoggingListener())
                .error(R.drawable.default_backgroud);
        return builder;


    }
    public static DrawableRequestBuilder loadDefaultImg(RequestManager requestManager,Object object) {

        DrawableRequestBuilder<?> builder =  requestManager.load(object)
                .placeholder(R.drawable.default_img)
                .listener(new LoggingListener())
                .error(R.drawable.default_img);
        return builder;


    }
    public static DrawableRequestBuilder loadDefaultEcode(RequestManager requestManager,Object object) {

        DrawableRequestBuilder<?> builder =  requestManager.load(object)
                .placeholder(R.drawable.default_ecode)
                .listener(new LoggingListener())
                .error(R.drawable.default_ecode);
        return builder;


    }

    public static DrawableRequestBuilder loadUserPhoto(RequestManager requestManager,Object object) {

        DrawableRequestBuilder<?> builder =  requestManager.load(object)
                .placeholder(R.drawable.normal_urse_photo)
                .listener(new LoggingListener())
                .error(R.drawable.normal_urse_photo);

        return builder;


    }


    public static DrawableRequestBuilder loadSelectPhoto(RequestManager requestManager,Object object) {

        DrawableRequestBuilder<?> builder =  requestManager.load(object)
                .centerCrop()
                .thumbnail(0.1f)
                .listener(new LoggingListener())
                .error(R.drawable.zero_ic_broken_image_black_48dp);

        return builder;


    }
}
