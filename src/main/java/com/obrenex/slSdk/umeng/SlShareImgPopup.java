/*
 * Bottom popup that previews one image and offers a row of share buttons. setShare builds the
 * button grid from the media array, setImageData loads the preview and keeps the raw string for
 * saving or sharing, and setShareListener receives results. Tapping a button dismisses the popup,
 * then saves the image or shares it to WeChat or WeChat Moments through UmengUtils.
 */
package com.obrenex.slSdk.umeng;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obrenex.slSdk.R;
import com.obrenex.slSdk.base.popup.basepopup.BasePopupWindow;
import com.obrenex.slSdk.listener.SlUMShareListener;
import com.obrenex.slSdk.model.SlShareDataModel;
import com.obrenex.slSdk.utils.Base64Utils;
import com.obrenex.slSdk.utils.ImageUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;

/**
 * 分享图片弹窗：显示图片，分享到微信或保存到相册
 */
public class SlShareImgPopup extends BasePopupWindow {
    private final Activity activity;
    private SlShare share;
    private String imageData;
    private SlUMShareListener shareListener;

    public static class SlShare {
        public final SlShareDataModel data;
        public final SL_SHARE_MEDIA[] medias;

        public SlShare(SlShareDataModel data, SL_SHARE_MEDIA[] medias) {
            this.data = data;
            // A null array becomes empty, so the adapter's length reads never meet null.
            this.medias = medias == null ? new SL_SHARE_MEDIA[0] : medias;
        }

        public SlShare(String title, String content, String jumpUrl, String imageUrl, SL_SHARE_MEDIA[] medias) {
            // The argument order handed to SlShareDataModel puts imageUrl before jumpUrl.
            this(new SlShareDataModel(title, content, imageUrl, jumpUrl), medias);
        }
    }

    public SlShareImgPopup(Activity activity) {
        super(activity);
        this.activity = activity;
        setPopupGravity(Gravity.BOTTOM);
        getContentView().findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.slsdk_share_img_popup);
    }

    public SlShareImgPopup setShare(SlShare share) {
        this.share = share;
        RecyclerView list = getContentView().findViewById(R.id.recyclerView);
        // One column per media keeps all buttons in a single row, so three medias give three
        // columns; an empty array still gets one column because GridLayoutManager needs a span
        // count of at least 1.
        list.setLayoutManager(new GridLayoutManager(getContext(), Math.max(1, share.medias.length)));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.slsdk_item_umeng_share_popup, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                // Only BND_SAVE_IMG gets the save icon and label; every other media, QQ included,
                // is drawn with the WeChat icon and the 微信 label.
                final SL_SHARE_MEDIA media = SlShareImgPopup.this.share.medias[position];
                boolean save = media == SL_SHARE_MEDIA.BND_SAVE_IMG;
                ((ImageView) holder.itemView.findViewById(R.id.sl_um_img)).setImageResource(save ? R.mipmap.slsdk_bnd_link : R.mipmap.slsdk_bnd_wx);
                ((TextView) holder.itemView.findViewById(R.id.sl_um_text)).setText(save ? "保存图片" : "微信");
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onMediaClick(media);
                    }
                });
            }

            @Override
            public int getItemCount() {
                return SlShareImgPopup.this.share.medias.length;
            }
        });
        return this;
    }

    public SlShareImgPopup setImageData(String imageData) {
        this.imageData = imageData;
        Bitmap bitmap = null;
        // An existing file path is decoded from disk; any other non-http string is taken as Base64
        // with everything up to the first comma dropped, which strips a "data:image/png;base64,"
        // prefix. With no comma, indexOf gives -1 and the whole string is used.
        if (imageData != null && new File(imageData).isFile()) {
            bitmap = BitmapFactory.decodeFile(imageData);
        } else if (imageData != null && !imageData.startsWith("http")) {
            bitmap = Base64Utils.base64ToBitmap(imageData.substring(imageData.indexOf(",") + 1));
        }
        // http URLs and undecodable data leave the preview unchanged, while imageData is still
        // kept for saving and sharing.
        if (bitmap != null) {
            ((ImageView) getContentView().findViewById(R.id.slsdk_share_img)).setImageBitmap(bitmap);
        }
        return this;
    }

    public SlShareImgPopup setShareListener(SlUMShareListener shareListener) {
        this.shareListener = shareListener;
        return this;
    }

    private void onMediaClick(SL_SHARE_MEDIA media) {
        // Dismissal comes first for every media, including ones that do nothing further.
        dismiss();
        if (media == SL_SHARE_MEDIA.BND_SAVE_IMG) {
            ImageUtils.saveImage(activity, imageData, new ImageUtils.ImageSaveListener() {
                @Override
                public void onSaveComplete(boolean status, File file) {
                    // The listener hears only successful saves; a failed save is silent.
                    if (status && file != null && shareListener != null) {
                        shareListener.onSaveImgSuccess(file.getAbsolutePath());
                    }
                }
            });
        } else if (media == SL_SHARE_MEDIA.WEIXIN || media == SL_SHARE_MEDIA.WEIXIN_CIRCLE) {
            // Only WEIXIN and WEIXIN_CIRCLE map to an Umeng platform; other medias just close the
            // popup.
            UmengUtils.getInstance().shareImage(activity, media == SL_SHARE_MEDIA.WEIXIN ? SHARE_MEDIA.WEIXIN : SHARE_MEDIA.WEIXIN_CIRCLE,
                    imageData, shareListener);
        }
    }
}
