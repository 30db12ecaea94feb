package com.zero.zeroframe.network;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.orhanobut.logger.Logger;

/**
 * 图片加载失败时记录日志
 */
public class LoggingListener<T> implements RequestListener<T, GlideDrawable> {
    @Override
    public boolean onException(Exception e, T model, Target<GlideDrawable> target, boolean isFirstResource) {
        Logger.e("image load failed: " + model);
        return false;
    }

    @Override
    public boolean onResourceReady(GlideDrawable resource, T model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
        return false;
    }
}
