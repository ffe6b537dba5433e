/*
 * Loads a URL into an ImageView through Glide as a bitmap, with the same mipmap shown while
 * loading and on error; one method crops the picture to a circle, the other to a rounded
 * rectangle.
 */
package com.telneria.xinyou.uikit.ui.im.redpacket.utils;

import android.content.Context;
import android.widget.ImageView;

import com.telneria.xinyou.uikit.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

public class ImageViewUtils {
    public static void getTransactionImage(Context context, String url, ImageView imageView) {
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.mipmap.xy_red_user_9c)
                .error(R.mipmap.xy_red_user_9c)
                .centerCrop()
                .transform(new CircleCrop());
        // Glide.with(context) ties the request to that context's lifecycle.
        Glide.with(context)
                .asBitmap()
                .load(url)
                .apply(requestOptions)
                .into(imageView);
    }
    public static void getRectangleImage(Context context, String url,int roundingRadius, ImageView imageView) {
        // Center crop fills the view first, then RoundedCorners cuts the corners with
        // roundingRadius in pixels, so 8 gives 8 px corners whatever the screen density.
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.mipmap.xy_red_user_9c)
                .error(R.mipmap.xy_red_user_9c)
                .centerCrop()
                .transform(new CenterCrop(), new RoundedCorners(roundingRadius));
        Glide.with(context)
                .asBitmap()
                .load(url)
                .apply(requestOptions)
                .into(imageView);
    }
}
