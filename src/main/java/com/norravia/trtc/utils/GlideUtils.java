/*
 * Loads an image URI into an ImageView through Glide, bound to the application context. When
 * isRound is false the request is plain. When it is true, the RequestOptions factories
 * bitmapTransform, errorOf and overrideOf are found and called by reflection, and each result is
 * passed to RequestBuilder.apply before into starts the load. The two public methods run the same
 * steps and differ only in which BitmapUtils method builds the error drawable. A caught reflection
 * failure is printed and not rethrown.
 */
package com.norravia.trtc.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * 使用反射
 * Gilde 框架需要单独加入依赖包
 * 如果不想使用该功能可以自己修改方法
 */
public class GlideUtils {


    /**
     * 加载圆角图片
     *
     * @param context
     * @param uri
     * @param imageView
     * @param isRound
     * @param roundOffset
     * @param name
     */
    public static void loadImage(final Context context, final String uri, final ImageView
            imageView, boolean isRound, int roundOffset, String name) {
        // The round path builds every option and looks up every method before the final into call,
        // so a failed lookup or factory call stops the method before any load starts.
        if (isRound) {
            try {
                // RoundedCorners takes roundOffset as the corner radius in pixels, and the same
                // value is passed to the error image builder below.
                RoundedCorners roundedCorners = new RoundedCorners(roundOffset);
                //通过RequestOptions扩展功能,override:采样率,因为ImageView就这么大,可以压缩图片,降低内存消耗

                Class requestOptionsClass = Class.forName("com.bumptech.glide.request.RequestOptions");
                //初始化 RequestOptions
                Method bitmapTransMethod = requestOptionsClass.getDeclaredMethod("bitmapTransform", Transformation.class);
                // bitmapTransform is static, so invoke gets null as the receiver. The result
                // carries only the rounded-corner transformation.
                Object bitmapTransObject = bitmapTransMethod.invoke(null, roundedCorners);

                //初始化错误图
                Method errorOfMethod = requestOptionsClass.getDeclaredMethod("errorOf", Drawable.class);
                // The error drawable is built now from the formatted name even if the load later
                // succeeds. It is shown only when Glide fails to load uri.
                Object errorOfObject = errorOfMethod.invoke(null, BitmapUtils.createNameImage(StrUtils.fomateName(name), roundOffset, context));

                Method overrideOfMethd = requestOptionsClass.getDeclaredMethod("overrideOf", int.class, int.class);
                // The target size is the view's current width and height, or 44 by 44 when
                // imageView is null. For example, a 120x80 view asks Glide for a 120x80 result.
                Object overrideOfObject = overrideOfMethd.invoke(null, (imageView == null ? 44 : imageView.getWidth()), (imageView == null ? 44 : imageView.getHeight()));

                //获取RequestBuilder实例
                RequestBuilder<Drawable> requestBuilder = Glide.with(context.getApplicationContext()).load(uri);
                // apply is looked up below with the superclass of RequestOptions as its parameter
                // type, so it must match a RequestBuilder.apply declared with that base options
                // type.
                Class requestBuilderClass = Class.forName("com.bumptech.glide.RequestBuilder");
                //获取into方法
                Method intoMethod = requestBuilderClass.getDeclaredMethod("into", ImageView.class);
                //获取apply 方法
                Method applyMethod = requestBuilderClass.getDeclaredMethod("apply", requestOptionsClass.getSuperclass());

                //调用apply方法
                applyMethod.invoke(requestBuilder, bitmapTransObject);
                // Transformation, error drawable and size are applied one after another on the
                // same builder, and into then targets imageView.
                applyMethod.invoke(requestBuilder, errorOfObject);
                applyMethod.invoke(requestBuilder, overrideOfObject);

                //调用into方法
                intoMethod.invoke(requestBuilder, imageView);
            } catch (ClassNotFoundException e) {
                // Only these four reflection exceptions are caught. Each is printed and the method
                // returns, while other runtime exceptions propagate to the caller.
                e.printStackTrace();
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }

        } else {
            // The non-round path sets no transformation, error image or size override, so Glide's
            // defaults apply.
            Glide.with(context.getApplicationContext()).load(uri).into(imageView);
        }
    }



    /**
     * 加载圆角图片
     *
     * @param context
     * @param uri
     * @param imageView
     * @param isRound
     * @param roundOffset
     * @param name
     */
    public static void loadBigImage(final Context context, final String uri, final ImageView
            imageView, boolean isRound, int roundOffset, String name) {
        if (isRound) {
            try {
                RoundedCorners roundedCorners = new RoundedCorners(roundOffset);
                //通过RequestOptions扩展功能,override:采样率,因为ImageView就这么大,可以压缩图片,降低内存消耗

                Class requestOptionsClass = Class.forName("com.bumptech.glide.request.RequestOptions");
                //初始化 RequestOptions
                Method bitmapTransMethod = requestOptionsClass.getDeclaredMethod("bitmapTransform", Transformation.class);
                Object bitmapTransObject = bitmapTransMethod.invoke(null, roundedCorners);

                //初始化错误图
                Method errorOfMethod = requestOptionsClass.getDeclaredMethod("errorOf", Drawable.class);
                // createBigNameImage replaces createNameImage here, the only step that differs
                // from loadImage.
                Object errorOfObject = errorOfMethod.invoke(null, BitmapUtils.createBigNameImage(StrUtils.fomateName(name), roundOffset, context));

                Method overrideOfMethd = requestOptionsClass.getDeclaredMethod("overrideOf", int.class, int.class);
                Object overrideOfObject = overrideOfMethd.invoke(null, (imageView == null ? 44 : imageView.getWidth()), (imageView == null ? 44 : imageView.getHeight()));

                //获取RequestBuilder实例
                RequestBuilder<Drawable> requestBuilder = Glide.with(context.getApplicationContext()).load(uri);
                Class requestBuilderClass = Class.forName("com.bumptech.glide.RequestBuilder");
                //获取into方法
                Method intoMethod = requestBuilderClass.getDeclaredMethod("into", ImageView.class);
                //获取apply 方法
                Method applyMethod = requestBuilderClass.getDeclaredMethod("apply", requestOptionsClass.getSuperclass());

                //调用apply方法
                applyMethod.invoke(requestBuilder, bitmapTransObject);
                applyMethod.invoke(requestBuilder, errorOfObject);
                applyMethod.invoke(requestBuilder, overrideOfObject);

                //调用into方法
                intoMethod.invoke(requestBuilder, imageView);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }

        } else {
            Glide.with(context.getApplicationContext()).load(uri).into(imageView);
        }
    }


}
