/*
 * Wraps Glide behind static helpers and a loader class. Static builders derive RequestOptions from
 * a shared default (8dp rounded corners, high priority, full disk caching), and the cache methods
 * act on the Glide instance of a stored application context. init must run first: it builds the
 * shared defaults and stores the context that the no-argument with(), the cache methods and
 * getDiskCache rely on. Each GlideLoader installs those defaults on its RequestManager. It then
 * sends loads either into an ImageView, often through a target that shows a rounded 9-patch
 * background while loading, or into Targets supplied by the caller.
 */
package com.telneria.xinyoulib.common.utils;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.LogUtils;
import com.telneria.xinyoulib.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.facebook.drawee.drawable.RoundedNinePatchDrawable;

import java.io.File;

/**
 * Explain：Glide 封装工具
 * Wrapper around Glide
 */
public final class GlideUtils {

    /**
     * Log tag for every error logged by the caught exceptions below.
     */
    private static final String TAG = GlideUtils.class.getSimpleName();
    // Default placeholder resources
    private static int sImageLoadingRes = R.drawable.xy_default_holder_img;
    private static int sImageUriErrorRes = R.drawable.xy_image_failure_state;
    private static int sImageFailRes = R.drawable.xy_image_failure_state;

    /**
     * Application context stored once by init; it stays null until then, so with() and the cache
     * methods depend on init having run.
     */
    private static Context sContext = null;
    /**
     * Shared loader built lazily by with(); it stays null if building it failed.
     */
    private static GlideLoader sGlideLoader = null;

    //默认的图片请求配置
    private static RequestOptions DF_OPTIONS;

    private GlideUtils() {

    }

    /**
     * Each with(...) overload builds a new GlideLoader around the RequestManager that Glide
     * returns for that context, activity, fragment or view.
     */
    public static GlideLoader with(Context context) {
        return new GlideLoader(Glide.with(context));
    }

    public static GlideLoader with(Activity activity) {
        return new GlideLoader(Glide.with(activity));
    }

    public static GlideLoader with(FragmentActivity activity) {
        return new GlideLoader(Glide.with(activity));
    }

    public static GlideLoader with(Fragment fragment) {
        return new GlideLoader(Glide.with(fragment));
    }

    public static GlideLoader with(androidx.fragment.app.Fragment fragment) {
        return new GlideLoader(Glide.with(fragment));
    }

    public static GlideLoader with(View view) {
        return new GlideLoader(Glide.with(view));
    }

    /**
     * Returns the shared loader bound to the application context, building it on the first
     * successful call.
     */
    public static GlideLoader with() {
        if (sGlideLoader == null) {
            try {
                // Before init, sContext is null and building fails; the exception is logged and
                // the field stays null, so a later call tries again.
                sGlideLoader = new GlideLoader(Glide.with(sContext));
            } catch (Exception e) {
                LogUtils.eTag(TAG, e, "with");
            }
        }
        // Callers must handle null here, since a failed build leaves nothing to return.
        return sGlideLoader;
    }

    /**
     * Must be called in application
     * 必须在应用进程中调用
     */
    public static void init(Context context) {
        // Runs only once, on the first call with a non-null context; later calls are ignored, even
        // with a different context.
        if (sContext == null && context != null) {
            // DF_OPTIONS has to exist before with() below, because the GlideLoader constructor
            // installs it as the manager's default options.
            DF_OPTIONS = defaultOptions(sContext);
            // Only the application context is kept, so the static field does not hold on to an
            // activity.
            sContext = context.getApplicationContext();
            // Builds the shared loader now, which needs both sContext and DF_OPTIONS to be set
            // first.
            with();
        }
    }

    /**
     * Derived option builders start from this clone, so their changes do not alter the shared
     * DF_OPTIONS; a null input gives null.
     */
    public static RequestOptions cloneImageOptions(RequestOptions requestOptions) {
        return requestOptions != null ? requestOptions.clone() : null;
    }

    /**
     * Builds a new options object on each call; the shared default is the one object made by init.
     */
    public static RequestOptions defaultOptions(Context context) {
        //Change the image to rounded corners of 8dp
        //将图片变成8dp的圆角
        RequestOptions options = RequestOptions
                .bitmapTransform(new RoundedCorners(ConvertUtils.dp2px(8)))
                //设置加载图片的优先级 Set the priority to load the image
                .priority(Priority.HIGH)
                //设置缓存加载策略 Set the cache loading strategy
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        return options;
    }
    /**
     * Options with no transform, priority or cache settings; passing these still leaves the
     * manager-wide defaults in effect.
     */
    public static RequestOptions emptyOptions() {
        RequestOptions options = new RequestOptions();
        return options;
    }

    /**
     * Starts from a copy of the defaults, so the rounded corners and priority stay and only
     * caching changes.
     */
    public static RequestOptions skipCacheOptions() {
        return GlideUtils.skipCacheOptions(GlideUtils.cloneImageOptions(DF_OPTIONS));
    }

    /**
     * Changes the given object in place and returns it, so the caller's own options are altered
     * too.
     */
    public static RequestOptions skipCacheOptions(RequestOptions requestOptions) {
        if (requestOptions != null) {
            //禁用存储磁盘缓存策略并跳过内存缓存 Disable storage disk cache policy and skip the memory cache
            return requestOptions.diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true);
        }
        // Only reached when the input is null, so null is returned.
        return requestOptions;
    }

    /**
     * Copies the defaults and uses the same resource as placeholder, fallback and error image.
     */
    public static RequestOptions getLoadResOptions(int loadingRes) {
        return getLoadResOptions(GlideUtils.cloneImageOptions(DF_OPTIONS), loadingRes);
    }

    public static RequestOptions getLoadResOptions(RequestOptions requestOptions, int loadingRes) {
        // A resource id of 0 leaves the options unchanged.
        if (requestOptions != null && loadingRes != 0) {
            //Set the resource cover
            //设置资源覆写
            requestOptions.placeholder(loadingRes).fallback(loadingRes).error(loadingRes);
        }
        return requestOptions;
    }

    /**
     * Applies the given transformation to a copy of the defaults.
     */
    public static RequestOptions transformationOptions(Transformation transformation) {
        return GlideUtils.transformationOptions(GlideUtils.cloneImageOptions(DF_OPTIONS), transformation);
    }

    /**
     * Changes the given options in place; a null input gives null.
     */
    public static RequestOptions transformationOptions(RequestOptions requestOptions, Transformation transformation) {
        if (requestOptions != null) {
            try {
                //设置变形 Set variants
                requestOptions.transform(transformation);
            } catch (Exception e) {
                // On failure the options are returned as they stood before the call.
                LogUtils.eTag(TAG, e, "transformationOptions");
            }
        }
        return requestOptions;
    }

    /**
     * 清除磁盘缓存
     * Clear disk cache
     */
    public static void clearDiskCache() {
        // Glide requires disk cache clearing off the main thread, so it runs on a new thread, and
        // the method returns before the clearing ends.
        new Thread(() -> {
            try {
                Glide.get(sContext).clearDiskCache();
            } catch (Exception e) {
                LogUtils.eTag(TAG, e, "clearDiskCache");
            }
        }).start();
    }


    /**
     * 清除内存缓存
     * Empty memory cache
     */
    public static void clearMemoryCache() {
        try {
            // Runs on the calling thread; Glide expects memory clearing on the main thread.
            Glide.get(sContext).clearMemory();
        } catch (Exception e) {
            LogUtils.eTag(TAG, e, "clearMemoryCache");
        }
    }

    /**
     * 内存紧张时清理内存，尽可能多地释放内存
     * Frees as much memory as possible when memory is low
     */
    public static void onLowMemory() {
        try {
            // Any exception, such as one caused by a missing context before init, is only logged.
            Glide.get(sContext).onLowMemory();
        } catch (Exception e) {
            LogUtils.eTag(TAG, e, "onLowMemory");
        }
    }

    /**
     * 获取磁盘缓存目录
     * Get the Disk cache directory
     *
     * @return File, or null on failure
     */
    public static File getDiskCache() {
        // Returns Glide's photo cache directory for the stored context.
        try {
            File cacheDir = Glide.getPhotoCacheDir(sContext);
            return cacheDir;
        } catch (Exception e) {
            LogUtils.eTag(TAG, e, "getDiskCache");
        }
        // Reached only after a logged exception.
        return null;
    }

    /**
     * 对Glide RequestManager 进行包装
     * Wrapper around a Glide RequestManager
     */
    public final static class GlideLoader {

        /**
         * Manager all loads go through; every method checks it for null and does nothing when it
         * is null.
         */
        private RequestManager mRequestManager;

        /**
         * Wraps one RequestManager; the with(...) methods create a new wrapper on each call,
         * except the shared one.
         */
        public GlideLoader(RequestManager requestManager) {
            mRequestManager = requestManager;
            // The defaults apply to every request from this manager, so passing null options below
            // still gives the default rounding and caching.
            if (mRequestManager != null) {
                //Glide 全局加载兜底图 options
                //Glide Default floor map Options
                mRequestManager.setDefaultRequestOptions(DF_OPTIONS);
            }
        }

        /**
         * Preloads with the manager's defaults only.
         */
        public void preload(String url) {
            GlideUtils.GlideLoader.this.preload(url, null);
        }

        public void preload(String url, RequestOptions requestOptions) {
            if (mRequestManager != null) {
                if (requestOptions != null) {
                    // Loads as a bitmap with no view, which fills the caches for a later display
                    // of the same url.
                    mRequestManager.asBitmap().load(url).apply(requestOptions).preload();
                }else {
                    mRequestManager.asBitmap().load(url).preload();
                }
            }
        }



        /**
         * 图片请求展示入口 一般加载gif以外 均走这个方法
         */
        public void displayImage(String uri, ImageView imageView) {
            // Displays through the 9-patch placeholder target using DF_OPTIONS.
            displayImage(uri, imageView, GlideUtils.DF_OPTIONS, null);
        }

        public void displayImage(String uri, ImageView imageView, RequestOptions options) {
            displayImage(uri, imageView, options, null);
        }

        public void displayImage(String uri, ImageView imageView, RequestListener<Drawable> requestListener) {
            displayImage(uri, imageView, GlideUtils.DF_OPTIONS, requestListener);
        }

        /**
         * The same placeholder target is used with or without options; a null ImageView skips the
         * load.
         */
        public void displayImage(String uri, ImageView imageView, RequestOptions requestOptions,
                                 RequestListener<Drawable> requestListener) {
            if (mRequestManager != null && imageView != null) {
                // When options are null, apply is skipped but the manager defaults still hold.
                if (requestOptions != null) {
                    mRequestManager.load(uri).apply(requestOptions).listener(requestListener).into(getSupport9PatchPlaceHolderTarget(imageView));
                }else {
                    mRequestManager.load(uri).listener(requestListener).into(getSupport9PatchPlaceHolderTarget(imageView));
                }
            }
        }



        /**
         * 图片请求展示入口 主要针对gif 加载
         */
        public void displayImageToGif(String uri, ImageView imageView) {
            // Same flow as displayImage, with DF_OPTIONS as the options.
            displayImageToGif(uri, imageView, GlideUtils.DF_OPTIONS, null);
        }

        public void displayImageToGif(String uri, ImageView imageView, RequestOptions options) {
            displayImageToGif(uri, imageView, options, null);
        }

        public void displayImageToGif(String uri, ImageView imageView, RequestListener<Drawable> requestListener) {
            displayImageToGif(uri, imageView, GlideUtils.DF_OPTIONS, requestListener);
        }

        /**
         * 重点。占位图兜底方式
         * 使用 RoundedNinePatchDrawable 包装 9.png 占位图，作为加载中和加载失败时的背景
         */
        public DrawableImageViewTarget getSupport9PatchPlaceHolderTarget(ImageView iv) {
            // The cast needs xy_default_holder_img to be a 9-patch; any other drawable type throws
            // a ClassCastException here.
            NinePatchDrawable mDefaultHolderPatchDrawable = (NinePatchDrawable) ResourcesCompat
                    .getDrawable(iv.getContext().getResources(), R.drawable.xy_default_holder_img,null);
            // Wraps the 9-patch so its corners are rounded to a 6dp radius.
            RoundedNinePatchDrawable mForumRoundedHolderPatchDrawable = new RoundedNinePatchDrawable(mDefaultHolderPatchDrawable);
            mForumRoundedHolderPatchDrawable.setRadius(ConvertUtils.dp2px(6));
            // Each call creates a new drawable and a new target, so targets are not shared between
            // image views.
            DrawableImageViewTarget viewTarget = new DrawableImageViewTarget(iv) {
                @Override
                public void onLoadStarted(Drawable placeholder) {
                    // 加载中
                    iv.setBackground(mForumRoundedHolderPatchDrawable);
                    // The rounded placeholder is set as the view background, and the placeholder
                    // drawable is still passed on to Glide.
                    super.onLoadStarted(placeholder);
                }

                @Override
                public void onLoadFailed(Drawable errorDrawable) {
                    // 加载失败
                    iv.setBackground(mForumRoundedHolderPatchDrawable);
                    super.onLoadFailed(errorDrawable);
                }

                @Override
                public void onResourceReady(Drawable resource,
                                            Transition<? super Drawable> transition) {
                    // 加载成功 去除背景占位图
                    iv.setBackground(null);
                    // The background is removed once the image arrives, so the placeholder does
                    // not show around or behind a transparent image.
                    super.onResourceReady(resource, transition);
                }

                @Override
                public void onLoadCleared(Drawable placeholder) {
                    // 清除
                    iv.setBackground(null);
                    // Clearing removes the background too, so a reused view starts without the
                    // placeholder.
                    super.onLoadCleared(placeholder);
                }
            };
            return viewTarget;
        }

        /**
         * With options the load goes through the placeholder target; with null options it goes
         * straight into the ImageView, with no background placeholder.
         */
        public void displayImageToGif(String uri, ImageView imageView, RequestOptions requestOptions,
                                 RequestListener<Drawable> requestListener) {
            if (mRequestManager != null && imageView != null) {
                if (requestOptions != null) {
                    mRequestManager.load(uri).apply(requestOptions).listener(requestListener).into(getSupport9PatchPlaceHolderTarget(imageView));
                }else {
                    mRequestManager.load(uri).listener(requestListener).into(imageView);
                }
            }
        }



        /**
         * Display image You should not provide ImageView when using preloading, because the request will work immediately and the display will be canceled
         * 显示图片 使用预加载时不应提供ImageView,因为请求将立即工作，而显示将被取消
         *
         * @param uri SCALE_TYPE 可能无效 使用transform进行裁剪
         */
        public void displayImageToDrawable(String uri, ImageView imageView) {
            displayImageToDrawable(uri, imageView, GlideUtils.DF_OPTIONS, null);
        }

        public void displayImageToDrawable(String uri, ImageView imageView, RequestOptions requestOptions) {
            displayImageToDrawable(uri, imageView, requestOptions, null);
        }

        public void displayImageToDrawable(String uri, ImageView imageView, RequestListener<Drawable> requestListener) {
            displayImageToDrawable(uri, imageView, GlideUtils.DF_OPTIONS, requestListener);
        }

        /**
         * Loads straight into the ImageView, with no placeholder background handling.
         */
        public void displayImageToDrawable(String uri, ImageView imageView, RequestOptions requestOptions,
                                           RequestListener<Drawable> requestListener) {
            if (mRequestManager != null && imageView != null) {
                if (requestOptions != null) {
                    mRequestManager.asDrawable().load(uri).apply(requestOptions).listener(requestListener).into(imageView);
                }else {
                    mRequestManager.asDrawable().load(uri).listener(requestListener).into(imageView);
                }
            }
        }



        /**
         * Display the image loaded as a File
         * 以File方式加载并显示图片
         *
         * @param uri SCALE_TYPE 可能无效 使用transform进行裁剪
         */
        public void displayImageToFile(String uri, ImageView imageView) {
            displayImageToFile(uri, imageView, GlideUtils.DF_OPTIONS, null);
        }

        public void displayImageToFile(String uri, ImageView imageView, RequestOptions requestOptions) {
            displayImageToFile(uri, imageView, requestOptions, null);
        }

        public void displayImageToFile(String uri, ImageView imageView, RequestListener<File> requestListener) {
            displayImageToFile(uri, imageView, GlideUtils.DF_OPTIONS, requestListener);
        }

        /**
         * Loads the image as a cached file and shows it from that file's URI, not from a decoded
         * drawable.
         */
        public void displayImageToFile(String uri, ImageView imageView, RequestOptions requestOptions,
                                       RequestListener<File> requestListener) {
            if (mRequestManager != null && imageView != null) {
                if (requestOptions != null) {
                    mRequestManager.asFile().load(uri).apply(requestOptions).listener(requestListener).into(getFileImageViewTarget(imageView));
                }else {
                    mRequestManager.asFile().load(uri).listener(requestListener).into(getFileImageViewTarget(imageView));
                }
            }
        }

        /**
         * Target that turns the loaded File into a file URI for the view.
         */
        private ImageViewTarget<File> getFileImageViewTarget(ImageView iv) {
            return new ImageViewTarget<File>(iv) {
                @Override
                protected void setResource(File resource) {
                    // A null file sets a null URI, which clears the image.
                    view.setImageURI(resource != null ? Uri.fromFile(resource) : null);
                }
            };
        }



        /**
         * Asynchronous loading of images
         * 异步加载图片
         *
         * @param uri      Image address
         * @param target   Target
         */
        public void loadImageBitmap(String uri, Target<Bitmap> target) {
            loadImageBitmap(uri, target, GlideUtils.DF_OPTIONS);
        }

        /**
         * The target gets the decoded bitmap; unlike the display methods, no view check is made
         * here.
         */
        public void loadImageBitmap(String uri, Target<Bitmap> target, RequestOptions requestOptions) {
            if (mRequestManager != null) {
                if (requestOptions != null) {
                    mRequestManager.asBitmap().load(uri).apply(requestOptions).into(target);
                }else {
                    mRequestManager.asBitmap().load(uri).into(target);
                }
            }
        }



        /**
         * 异步加载图片
         * Asynchronous loading of images
         *
         * @param uri      Image address
         * @param target   Target
         */
        public void loadImageDrawable(String uri, Target<Drawable> target) {
            loadImageDrawable(uri, target, GlideUtils.DF_OPTIONS);
        }

        /**
         * Same as loadImageBitmap, but the target receives a Drawable.
         */
        public void loadImageDrawable(String uri, Target<Drawable> target, RequestOptions requestOptions) {
            if (mRequestManager != null) {
                if (requestOptions != null) {
                    mRequestManager.asDrawable().load(uri).apply(requestOptions).into(target);
                }else {
                    mRequestManager.asDrawable().load(uri).into(target);
                }
            }
        }



        /**
         * 加载图片并返回File
         * Loads an image and returns File
         *
         * @param uri      Image address
         * @param target   Target
         */
        public void loadImageFile(String uri, Target<File> target) {
            loadImageFile(uri, target, GlideUtils.DF_OPTIONS);
        }

        /**
         * The target receives the cached file for the uri.
         */
        public void loadImageFile(String uri, Target<File> target, RequestOptions requestOptions) {
            if (mRequestManager != null) {
                if (requestOptions != null) {
                    mRequestManager.asFile().load(uri).apply(requestOptions).into(target);
                }else {
                    mRequestManager.asFile().load(uri).into(target);
                }
            }
        }



        /**
         * 加载图GIF
         * Load the GIF
         *
         * @param uri      Image address
         * @param target   Target
         */
        public void loadImageGif(String uri, Target<GifDrawable> target) {
            loadImageGif(uri, target, GlideUtils.DF_OPTIONS);
        }

        /**
         * Forces GIF decoding, so the target receives a GifDrawable.
         */
        public void loadImageGif(String uri, Target<GifDrawable> target, RequestOptions requestOptions) {
            if (mRequestManager != null) {
                if (requestOptions != null) {
                    mRequestManager.asGif().load(uri).apply(requestOptions).into(target);
                }else {
                    mRequestManager.asGif().load(uri).into(target);
                }
            }
        }



        /**
         * Cancels the task ImageView, which should be the ImageView showing the selected image
         * 取消任务ImageView，应该是显示选择图像的ImageView
         */
        public void cancelDisplayTask(View imageView) {
            // Cancels the request bound to this view and clears what it shows.
            if (mRequestManager != null && imageView != null) {
                mRequestManager.clear(imageView);
            }
        }

        /**
         * Cancels the task Target, which should be the Target showing the selected image
         * 取消任务Target，应该是显示所选图像的Target
         */
        public void cancelDisplayTask(Target target) {
            // Cancels the request bound to this target.
            if (mRequestManager != null && target != null) {
                mRequestManager.clear(target);
            }
        }



        /**
         * 销毁所有请求:应显式调用此方法，在何处不再需要请求
         * Destroy all requests: This method should be called explicitly where it is not needed
         */
        public void destroy() {
            // Calls the manager's own destroy step, which ends its requests; this loader is not
            // usable for loads afterwards.
            if (mRequestManager != null) {
                mRequestManager.onDestroy();
            }
        }

        /**
         * 暂停加载任务:不需要销毁组件
         * 比如 ON_STOP 阶段 不需要view组件destroy ，但是无需再继续渲染图片时
         * Pause all requests without destroying the component
         */
        public void pause() {
            // Pauses all requests of this manager; resume() restarts them.
            if (mRequestManager != null) {
                mRequestManager.pauseAllRequests();
            }
        }

        /**
         * 恢复加载任务
         */
        public void resume() {
            if (mRequestManager != null) {
                // Restarts requests paused by pause().
                mRequestManager.resumeRequests();
            }
        }

        /**
         * 停止加载任务
         * Stop loading tasks
         */
        public void stop() {
            if (mRequestManager != null) {
                // Calls the manager's lifecycle stop step, pausing its requests; start() reverses
                // it.
                mRequestManager.onStop();
            }
        }

        /**
         * 开始加载任务
         * Start loading tasks
         */
        public void start() {
            if (mRequestManager != null) {
                // Calls the manager's lifecycle start step, resuming requests stopped by stop().
                mRequestManager.onStart();
            }
        }

    }

}
