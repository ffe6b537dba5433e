/*
 * Static helpers load an image from a path, URL or resource id through Glide into an ImageView,
 * binding each request to a Context, FragmentActivity or Fragment. Most methods start from
 * DEFAULT_OPTIONS and add placeholder and error drawables and a shape transformation: circle,
 * circle then rounded, or rounded corners. Methods that take a host return without loading when it
 * or the view is null. Short overloads pass 0 for placeholder and error.
 */
package com.lansavio.base.image;

import android.content.Context;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.lansavio.base.image.glide.GlideApp;
import com.lansavio.base.image.glide.transformation.GlideCircleTransform;
import com.lansavio.base.image.glide.transformation.GlideRoundTransform;
import com.lansavio.base.image.glide.transformation.RoundedCornersTransformation;
import com.lansavio.base.utils.CheckEmptyUtil;
import com.lansavio.base.utils.ContextUtil;

public class ImageLoadUtils {

    /**
     * Shared by most requests. ALL keeps both the source and the transformed result in the disk
     * cache, and dontAnimate drops the fade-in. Each caller adds its own placeholder and error on
     * the request builder after applying it.
     */
    static RequestOptions DEFAULT_OPTIONS = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate();



    /******************************
     * Glide加载图片
     ******************************/
    public static void displayImage(ImageView imageView, String path) {
        // The context comes from the view itself, so the view must be non-null before the null
        // guard further down is ever reached.
        displayImage(imageView.getContext(), imageView, path, 0, 0);
    }

    public static void displayImage(Context context, ImageView imageView, String path) {
        displayImage(context, imageView, path, 0, 0);
    }

    /**
     * Here required is the placeholder resource. A value of 0, as passed by the short overloads,
     * leaves the placeholder or error drawable unset.
     */
    public static void displayImage(Context context, ImageView imageView, String path, int required, int error) {
        if (context == null || imageView == null) {
            return;
        }
        // skipMemoryCache(false) keeps the memory cache on. This is Glide's default, but only this
        // overload states it.
        GlideApp.with(context).load(path).apply(DEFAULT_OPTIONS).placeholder(required).error(error).skipMemoryCache(false).into(imageView);
    }

    public static void displayImage(FragmentActivity activity, ImageView imageView, String path) {
        displayImage(activity, imageView, path, 0, 0);
    }


    public static void displayImage(FragmentActivity activity, ImageView imageView, String path, int required, int error) {
        if (activity == null || imageView == null) {
            return;
        }
        // Using the activity ties the request to its lifecycle, so Glide pauses or clears it with
        // the activity rather than with the application.
        GlideApp.with(activity).load(path).apply(DEFAULT_OPTIONS).placeholder(required)
                .error(error).into(imageView);
    }


    public static void displayImage(Fragment fragment, ImageView imageView, String path) {
        displayImage(fragment, imageView, path, 0, 0);
    }


    public static void displayImage(Fragment fragment, ImageView imageView, String path, int required, int error) {
        if (fragment == null || imageView == null) {
            return;
        }

        // Here the request follows the fragment's lifecycle instead of its activity's.
        GlideApp.with(fragment).load(path).apply(DEFAULT_OPTIONS).placeholder(required).error(error).into(imageView);
    }

    /**
     * 加载圆圈头像
     */
    public static void displayCircleImage(Context context, ImageView imageView, String url, int placeholder, int error) {
        if (context == null || imageView == null) {
            return;
        }
        // GlideCircleTransform is built with no arguments here, while the overloads below pass
        // width and colour values to it.
        GlideApp.with(context)
                .load(url)
                .apply(DEFAULT_OPTIONS)
                .placeholder(placeholder)
                .error(error)
                .transform(new GlideCircleTransform())
                .into(imageView);
    }

    public static void displayCircleImage(Context context, ImageView imageView, String url, int placeholder, int error, int width, int borderColor) {
        if (context == null || imageView == null) {
            return;
        }
        GlideApp.with(context).load(url).apply(DEFAULT_OPTIONS).placeholder(placeholder).error(error).transform(new GlideCircleTransform(width, borderColor)).into(imageView);
    }

    /**
     * 加载圆形图片
     */
    public static void displayCircleImage(Context context, ImageView imageView, int url, int borderColor) {
        if (context == null || imageView == null) {
            return;
        }

        // The source is a resource id, not a string. No placeholder or error is set, so nothing
        // shows while it loads or if it fails.
        GlideApp.with(context).load(url).apply(DEFAULT_OPTIONS).transform(new GlideCircleTransform(0,0, borderColor)).into(imageView);
    }

    /**
     * 加载圆形图片
     */
    public static void displayCircleImage(Context context, ImageView imageView, String url, int borderColor) {
        if (context == null || imageView == null) {
            return;
        }
        GlideApp.with(context).load(url).apply(DEFAULT_OPTIONS).transform(new GlideCircleTransform(0, 0, borderColor)).into(imageView);
    }

    /**
     * 圆形裁剪后再做圆角处理
     */
    public static void displayRoundImage(Context context, ImageView imageView, String url, int placeholder, int error, int margin) {
        if (context == null || imageView == null) {
            return;
        }
        // transforms runs its arguments in order. CircleCrop runs first and its output is then
        // passed to GlideRoundTransform with the given margin.
        GlideApp.with(context).load(url).apply(DEFAULT_OPTIONS).placeholder(placeholder).error(error).transforms(new CircleCrop(), new GlideRoundTransform(margin)).into(imageView);
    }


    public static void displayRoundCornerImage(Context context, ImageView imageView, String url, int placeholder, int error, int dp) {

        if (context == null || imageView == null) {
            return;
        }

        // These are new options, not DEFAULT_OPTIONS, so the ALL disk strategy and dontAnimate do
        // not apply. The corner radius is given in dp and converted to pixels for the
        // transformation.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCornersTransformation(ContextUtil.dp2px(context, dp), 0, RoundedCornersTransformation.CornerType.ALL)).error(error).placeholder(placeholder);
        // Placeholder and error are set again on the builder with the same values.
        // skipMemoryCache(true) forces a decode on each display instead of reusing a cached
        // bitmap.
        GlideApp.with(context).load(url).apply(options).placeholder(placeholder).skipMemoryCache(true).error(error).into(imageView);

    }

    /**
     * 加载图片，按照原比例显示
     */
    public static void displayImageForIDCard(Context context, ImageView imageView, String url) {
        if (context == null || imageView == null) {
            return;
        }
        // fitCenter scales the whole image to fit inside the view while keeping its aspect ratio,
        // so nothing is cropped. No placeholder or error is set.
        GlideApp.with(context).load(url).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).fitCenter().dontAnimate()).into(imageView);
    }


    public static void displayAdImage(Context context, ImageView imageView, String url, int placeholder, int error) {
        if (context == null || imageView == null) {
            return;
        }

        // The suffix check ignores case, so "a/B.GIF" takes the GIF branch. An empty url, or one
        // like "x.gif?v=1", takes the static branch.
        if (!CheckEmptyUtil.isEmpty(url) && url.toLowerCase().endsWith(".gif")) {

            // GIFs get 5 dp corners. RESOURCE caches only the decoded and transformed result, not
            // the source bytes.
            RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCornersTransformation(ContextUtil.dp2px(context, 5.0F), 0, RoundedCornersTransformation.CornerType.ALL)).error(error).placeholder(placeholder).diskCacheStrategy(DiskCacheStrategy.RESOURCE);

            //gif
            GlideApp.with(context).asGif().load(url).apply(requestOptions).into(imageView);

        } else {

            // Static images get 10 dp corners and Glide's default disk strategy.
            RequestOptions options = RequestOptions.bitmapTransform(new RoundedCornersTransformation(ContextUtil.dp2px(context, 10.0F), 0, RoundedCornersTransformation.CornerType.ALL)).error(error).placeholder(placeholder);

            //普通图片
            GlideApp.with(context).load(url).apply(options).error(error).into(imageView);

        }


    }

    /**
     * This loads a GIF resource id with the same 5 dp corners and RESOURCE caching as the GIF
     * branch of displayAdImage.
     */
    public static void displayGIFImage(Context context, ImageView imageView, int url, int placeholder, int error) {
        if (context == null || imageView == null) {
            return;
        }

        RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCornersTransformation(ContextUtil.dp2px(context, 5.0F), 0, RoundedCornersTransformation.CornerType.ALL)).error(error).placeholder(placeholder).diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        //gif
        GlideApp.with(context).asGif().load(url).apply(requestOptions).into(imageView);
    }
}
