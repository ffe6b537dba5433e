/*
 * Renders a shared external-link message as a card, choosing one of two layouts by the message's
 * source number. Both layouts get a title, a description with a fixed fallback text and an image
 * loaded through GlideUtils. Only the shop-style layout watches the image load to show or hide its
 * picture. The default chat container background is turned off first, and the inherited convert
 * runs last, after the card content is set.
 */
package com.telneria.xinyou.uikit.ui.im.provider;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.telneria.xinyou.uikit.R;
import com.telneria.xinyoulib.chat.bean.XYShareCardMessage;
import com.telneria.xinyoulib.common.utils.GlideUtils;
import com.telneria.xinyoulib.db.entity.bean.XYIMMessage;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * 外链分享
 */
public class LinkProvider extends BaseMsgProvider {

    @Override
    public int getLayoutId() {
        // This layout holds both card variants, cl_shop and cl_common. convert shows one and hides
        // the other on every bind, so a recycled holder never keeps the previous item's variant.
        return R.layout.xy_item_outter_link;
    }

    @Override
    public void convert(BaseViewHolder helper, XYIMMessage item) {
        setShowDefaultChatContainerBg(false);

        // The cast assumes the wrapped message is an XYShareCardMessage; any other type throws
        // ClassCastException here.
        XYShareCardMessage msg = (XYShareCardMessage) item.getMessage().getXyMessage();
        final int sourceNum = msg.getSourceNum();
        // Both branches fall back to this text when getDesc is null or empty.
        String defaultDesc = "网页分享";
        // Source numbers 1 and 5 take the shop-style card; every other value, 0 included, goes to
        // the common card.
        if (sourceNum == 1 || msg.getSourceNum() == 5) {
            helper.findView(R.id.cl_shop).setVisibility(View.VISIBLE);
            helper.findView(R.id.cl_common).setVisibility(View.GONE);
            helper.setText(R.id.tv_title, "" + msg.getTitle());
            final String desc = TextUtils.isEmpty(msg.getDesc()) ? defaultDesc : msg.getDesc();
            helper.setText(R.id.tv_sub_title, "" + desc);

            // The link icon is the placeholder while the image loads and the error image when
            // loading fails.
            final RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.xy_ic_link)
                    .error(R.drawable.xy_ic_link);

            // On a failed load iv_pic is set gone, and on a successful load it is made visible
            // again. The success case matters because a recycled holder may still have the picture
            // hidden from an earlier failure. Both callbacks return false, so Glide still applies
            // its own result to the view.
            RequestListener<Drawable> listener = new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    helper.setGone(R.id.iv_pic, true);
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    helper.setGone(R.id.iv_pic, false);
                    return false;
                }
            };

            // Only this branch passes the listener; the common branch below loads icon_link
            // without one, so that view is never hidden.
            GlideUtils.with().displayImage(msg.getPic(), (ImageView) helper.findView(R.id.iv_pic), options, listener);
        } else {//普通数据
            helper.findView(R.id.cl_shop).setVisibility(View.GONE);
            helper.findView(R.id.cl_common).setVisibility(View.VISIBLE);
            helper.setText(R.id.title, "" + msg.getTitle());
            final String desc = TextUtils.isEmpty(msg.getDesc()) ? defaultDesc : msg.getDesc();
            helper.setText(R.id.sub_title, "" + desc);
            // The link label uses getSource when it is non-empty and a fixed text otherwise.
            if (!TextUtils.isEmpty(msg.getSource())) {
                helper.setText(R.id.link_desc, msg.getSource());
            } else {
                helper.setText(R.id.link_desc, "外部链接");
            }
            final RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.xy_ic_link)
                    .error(R.drawable.xy_ic_link);

            GlideUtils.with().displayImage(msg.getPic(), (ImageView) helper.findView(R.id.icon_link), options);
        }
        super.convert(helper, item);
    }
}
