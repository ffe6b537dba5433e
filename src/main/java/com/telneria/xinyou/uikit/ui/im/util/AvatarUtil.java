/*
 * Chat avatar helpers. getDisplay picks a short label from a name. loadChatAvatar loads a picture
 * into an ImageView with Glide and shows a text placeholder view when there is no URL or the load
 * fails. Both load branches use the same options: default options, the placeholder drawable, 6dp
 * rounded corners and fitCenter. They differ only in taking the GIF call.
 */
package com.telneria.xinyou.uikit.ui.im.util;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.res.ResourcesCompat;

import com.blankj.utilcode.util.ConvertUtils;
import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.ui.im.widget.RoundedCornersTransformation;
import com.telneria.xinyou.uikit.ui.im.widget.SingleTextHeadPic;
import com.telneria.xinyoulib.common.utils.GlideUtils;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.facebook.drawee.drawable.RoundedNinePatchDrawable;

public class AvatarUtil {

    public static String getDisplay(String name) {
        if (TextUtils.isEmpty(name)) {
            return "未知";
        }
        int length = name.length();
        if (length < 2) {
            return name;
        } else {
            // Keeps the last two chars, so "abcd" gives "cd"; a one-char name is returned
            // unchanged.
            return name.substring(length - 2);
        }
    }

    public static void loadChatAvatar(String url, String name, final SingleTextHeadPic vDefault, ImageView ivAvatar) {
        // Set before any return, so the placeholder shows the current name even when no image
        // loads.
        vDefault.setName(name);
        if (url == null) {
            // A null URL leaves ivAvatar untouched, while an empty URL still goes to Glide.
            vDefault.setVisibility(View.VISIBLE);
            return;
        }
        // The cast needs the resource to be a nine-patch; any other drawable type throws
        // ClassCastException.
        NinePatchDrawable drawable = (NinePatchDrawable) ResourcesCompat.getDrawable(ivAvatar.getContext().getResources(), R.drawable.xy_default_holder_img, null);
        // 默认图
        RoundedNinePatchDrawable roundedNinePatchDrawable = new RoundedNinePatchDrawable(drawable);
        roundedNinePatchDrawable.setRadius(ConvertUtils.dp2px(6));
        RequestOptions options = GlideUtils.defaultOptions(ivAvatar.getContext()).placeholder(drawable).transform(new RoundedCornersTransformation(ConvertUtils.dp2px(6), 0)).fitCenter();
        // 如果是动图加载Gif
        if (url.contains(".gif")) {
            RequestListener requestListener = new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    vDefault.setVisibility(View.VISIBLE);
                    // Returning false lets Glide go on with its normal target handling after the
                    // placeholder view is toggled.
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    vDefault.setVisibility(View.GONE);
                    return false;
                }

                @Override
                public int hashCode() {
                    // Gives this listener the URL's hash code, so listeners built for the same URL
                    // hash alike.
                    return url.hashCode();
                }
            };
            GlideUtils.with(ivAvatar).displayImageToGif(url, ivAvatar, options, requestListener);
        } else {
            GlideUtils.with().displayImage(url, ivAvatar, options,new RequestListener<Drawable>(){
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    vDefault.setVisibility(View.VISIBLE);
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    vDefault.setVisibility(View.GONE);
                    return false;
                }
            });
        }

    }

}
