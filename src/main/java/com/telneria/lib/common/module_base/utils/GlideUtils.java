/*
 * Loads images from a URL into an ImageView with Glide, optionally with error and placeholder
 * drawables, rounded corners or a circular crop. Every request is started with the application
 * context from BaseApplication rather than the view's own screen. The plain loads are instance
 * methods reached through a lazily created singleton, while the corner and circle variants are
 * static and need no instance.
 */
package com.telneria.lib.common.module_base.utils;

import android.widget.ImageView;

import com.telneria.lib.common.module_base.base.BaseApplication;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * 图片加载类
 */
public class GlideUtils {

    private GlideUtils() {

    }

    /**
     * The holder class is only initialised on the first call, so the single instance is created
     * then, once, by the JVM's class initialisation.
     */
    public static GlideUtils getInstance() {
        return GlideUtils.SingletonHolder.sMemoryCache;
    }

    private static class SingletonHolder {
        private static GlideUtils sMemoryCache = new GlideUtils();
    }

    public void displayImage(String url, ImageView imageView) {
        Glide.with(BaseApplication.getContext())
                .load(url)
                .into(imageView);
    }

    /**
     * error is a drawable resource id shown only when the load fails.
     */
    public void displayImage(String url, ImageView imageView, int error) {
        RequestOptions options = new RequestOptions();
        options.error(error);
        Glide.with(BaseApplication.getContext())
                .load(url)
                .apply(options)
                .into(imageView);
    }

    public void displayImage(String url, ImageView imageView, int error, int placeHorde) {
        RequestOptions options = new RequestOptions();
        options.error(error).placeholder(placeHorde);
        Glide.with(BaseApplication.getContext())
                .load(url)
                .apply(options)
                .into(imageView);
    }

    public static void displayImageCorner(String url, ImageView imageView, int roundingRadiusDp) {
        displayImageCorner(url, imageView, roundingRadiusDp, 0);
    }

    /**
     * 默认圆角
     */
    public static void displayImageCorner(String url, ImageView imageView, int roundingRadiusDp, int defaultResrouceId) {
        RequestOptions options = new RequestOptions();
        // The same id serves as placeholder while loading and as the image shown on failure; the
        // three-argument overload passes 0.
        options.error(defaultResrouceId).placeholder(defaultResrouceId);
        // CenterCrop runs before RoundedCorners so the corners are cut on the cropped image that
        // fills the view; the dp radius goes through DensityUtils.dpTopx because RoundedCorners
        // takes pixels.
        options.transform(new MultiTransformation(new CenterCrop(),
                new RoundedCorners(DensityUtils.dpTopx(BaseApplication.getContext(), roundingRadiusDp))));
        Glide.with(BaseApplication.getContext())
                .load(url)
                .apply(options)
                .into(imageView);
    }

    /**
     * 默认圆形
     */
    public static void displayImageCircle(String url, ImageView imageView) {
        displayImageCircle(url, imageView, 0);
    }

    /**
     * 默认圆形
     */
    public static void displayImageCircle(String url, ImageView imageView, int defaultResrouceId) {
        RequestOptions options = new RequestOptions();
        options.error(defaultResrouceId).placeholder(defaultResrouceId);
        options.transform(new MultiTransformation(new CircleCrop()));
        Glide.with(BaseApplication.getContext())
                .load(url)
                .apply(options)
                .into(imageView);
    }

}
