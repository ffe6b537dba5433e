/*
 * Renders a chat message that replies to an earlier message. The reply text, with mentions and
 * emoji, goes on top, and a preview of the quoted message is built into a container below
 * according to the reply's sub type. Quoted images are sized through showImage. It caches the
 * display size in MMKV under a key made of URL, file size and adapter position. On a cache miss it
 * loads the bitmap once to compute and store that size, then calls itself again. Tapping a quoted
 * image gathers the chat list's images into a preview gallery that opens at the tapped message.
 */
package com.telneria.xinyou.uikit.ui.im.provider;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.util.Linkify;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.databinding.XyItemImgBinding;
import com.telneria.xinyou.uikit.databinding.XyItemMentionAboutBinding;
import com.telneria.xinyou.uikit.databinding.XyItemVideoBinding;
import com.telneria.xinyou.uikit.databinding.XyMergeMessageItemBinding;
import com.telneria.xinyou.uikit.databinding.XyReferenceCommonTextBinding;
import com.telneria.xinyou.uikit.ui.ChatActivity;
import com.telneria.xinyou.uikit.ui.im.bean.XYImVideoEntity;
import com.telneria.xinyou.uikit.ui.im.filepreview.XYImFileDisplayActivity;
import com.telneria.xinyou.uikit.ui.im.imagepreview.ImagePreview;
import com.telneria.xinyou.uikit.ui.im.imagepreview.bean.ImageInfo;
import com.telneria.xinyou.uikit.ui.im.util.ImageSize;
import com.telneria.xinyou.uikit.ui.im.video.ImVideoActivity;
import com.telneria.xinyou.uikit.ui.im.widget.EmojSupportTextView;
import com.telneria.xinyoulib.chat.bean.XYFileMessage;
import com.telneria.xinyoulib.chat.bean.XYImageMessage;
import com.telneria.xinyoulib.chat.bean.XYMergeMessage;
import com.telneria.xinyoulib.chat.bean.XYReplyMessage;
import com.telneria.xinyoulib.common.utils.GlideUtils;
import com.telneria.xinyoulib.common.utils.MmkvUtil;
import com.telneria.xinyoulib.db.entity.bean.XYIMMessage;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qmuiteam.qmui.link.QMUILinkify;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundFrameLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

/**
 * @ClassName ReferencedTextProvider
 */
public class ReferencedTextProvider extends BaseMsgProvider {

    /**
     * The returned layout must contain the view with id xy_item_mention_about, which convert binds
     * its views to.
     */
    @Override
    public int getLayoutId() {
        return R.layout.xy_item_mention_about;
    }

    /**
     * Builds the whole reply bubble on each bind. Any exception raised while binding, such as a
     * ClassCastException when the body is not the type its sub type expects, is printed. Binding
     * then still continues to the background flag and super.convert.
     */
    @Override
    public void convert(BaseViewHolder viewHolder, XYIMMessage item) {
        try {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            // Binds to the already inflated view inside the holder instead of inflating a new one,
            // so each bind only updates existing views.
            XyItemMentionAboutBinding binding = XyItemMentionAboutBinding.bind(viewHolder.findView(R.id.xy_item_mention_about));
            XYReplyMessage replyMessage = (XYReplyMessage) item.getMessage().getXyMessage();
            // A reply without payload returns at once, which also skips the background flag and
            // super.convert below.
            if (replyMessage == null) {
                return;
            }
            int subType = replyMessage.getSubType();
            String fname = replyMessage.getFname();
            binding.mentionContent1.setText(fname);
            String replyMsg = replyMessage.getReplyMsg();
            SpannableString chatContentSp = new SpannableString(replyMsg);
            boolean isAtAll = item.getMessage().isAtAllMessage();
            binding.chatContent.setupTextWithAtMsg(chatContentSp,
                    item.getMessage().getAtsContactList(),
                    false,
                    isAtAll);
            binding.chatContent.setupTextWithEmoji(chatContentSp, EmojSupportTextView.EMOJI_USE_AREA.CHAT_ACTIVITY);
            // The file row is shown only for sub type 3 and hidden for every other type, so a
            // recycled holder that last showed a file does not keep the row.
            if (subType == 3) {
                binding.fileContainer.setVisibility(View.VISIBLE);
            } else {
                binding.fileContainer.setVisibility(View.GONE);
            }
            // Cleared on every bind because view holders are reused; without it, previews from
            // earlier messages would pile up in the container.
            binding.refrenceContainer.removeAllViews();
            switch (subType) {
                // Sub types 1, 7 and 9 quote text: the body's toString() is shown at 12sp with web
                // URLs as the only auto-linked kind.
                case 1:
                case 7:
                case 9:
                    XyReferenceCommonTextBinding commonTextBinding = XyReferenceCommonTextBinding.inflate(inflater);
                    commonTextBinding.supportEmojiText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);
                    binding.refrenceContainer.addView(commonTextBinding.getRoot());
                    String commonBody = replyMessage.getBody().toString();
                    SpannableString commonBodySp = new SpannableString(commonBody);
                    // Switched to QMUI's web URL matcher before the link masks are set, so URL
                    // detection in the quote uses that matcher.
                    QMUILinkify.useQmuiWebUrlMatcher();
                    // Clearing every link type first leaves web URLs as the only linkified kind,
                    // so phone numbers or mail addresses in the quote stay plain text.
                    commonTextBinding.supportEmojiText.removeAutoLinkMaskCompat(Linkify.ALL);
                    commonTextBinding.supportEmojiText.addAutoLinkMaskCompat(Linkify.WEB_URLS);
                    commonTextBinding.supportEmojiText.setupTextWithAtMsg(commonBodySp, null, true, false);
                    commonTextBinding.supportEmojiText.setupTextWithEmoji(commonBodySp, EmojSupportTextView.EMOJI_USE_AREA.CHAT_ACTIVITY);
                    break;
                case 3:
                    // Sub type 3 adds nothing to the container: the file row shows "[文件]" followed
                    // by the file name.
                    XYFileMessage fileMessage = (XYFileMessage) replyMessage.getBody();
                    String filename = fileMessage.getFilename();
                    binding.mentionContent2.setText("[文件]" + filename);
                    binding.fileContainer.setOnClickListener(it -> {
                        // The path is resolved at tap time. A non-empty local path wins, otherwise
                        // the remote URL is used. Only emptiness is checked here, not whether the
                        // local file still exists.
                        String fileUrl = fileMessage.getLocalUrl();
                        if (TextUtils.isEmpty(fileUrl)) {
                            fileUrl = fileMessage.getUrl();
                        }
                        XYImFileDisplayActivity.show(context, fileUrl, filename);
                        return;
                    });
                    break;
                case 4:
                    XYMergeMessage xyMergeMessage = (XYMergeMessage) replyMessage.getBody();
                    XyMergeMessageItemBinding mergeBinding = XyMergeMessageItemBinding.inflate(inflater);
                    binding.refrenceContainer.addView(mergeBinding.getRoot());
                    String title = xyMergeMessage.getTitle();
                    List<Pair<String, String>> chatContent = xyMergeMessage.getChatContent();
                    StringBuilder chatRecordContent = new StringBuilder();
                    // Each entry becomes first:second on its own line; for example, pairs (A, hi)
                    // and (B, ok) give "A:hi\nB:ok\n", trailing newline included.
                    for (Pair<String, String> content : chatContent) {
                        chatRecordContent.append(content.getFirst()).append(":").append(content.getSecond()).append("\n");
                    }
                    mergeBinding.mergeTitle.setText(title);
                    mergeBinding.chatRecordContent.setText(chatRecordContent.toString());
                    break;
                case 5: {
                    XYFileMessage xyFileMessage = (XYFileMessage) replyMessage.getBody();
                    XyItemVideoBinding xyVideoBinding = XyItemVideoBinding.inflate(inflater);
                    QMUIRoundFrameLayout containerView = xyVideoBinding.getRoot();
                    QMUIRoundFrameLayout videoContainer = xyVideoBinding.maskLayer;
                    AppCompatImageView videoImg = xyVideoBinding.videoImg;
                    // The progress bar is hidden because nothing in this preview reports progress.
                    xyVideoBinding.progressBar.setVisibility(View.GONE);
                    videoImg.setOnClickListener(it -> {
                        XYImVideoEntity video = new XYImVideoEntity();
                        video.msid = item.getMessage().getMsid();
                        String localUrl = xyFileMessage.getLocalUrl();
                        // Falls back to the remote URL when the local path is empty or the file no
                        // longer exists, so a deleted download still plays from the network.
                        if (TextUtils.isEmpty(localUrl) || !new File(localUrl).exists()) {
                            localUrl = xyFileMessage.getUrl();
                        }
                        video.videoUrl = localUrl;
                        ImVideoActivity.go2ImVideoActivity(context, video);
                    });
                    binding.refrenceContainer.addView(containerView);
                    break;
                }
                // Sub types 2 and 20 quote an image; the body is cast to XYImageMessage and sized
                // by showImage.
                case 2:
                case 20: {
                    XyItemImgBinding itemImgBinding = XyItemImgBinding.inflate(inflater);
                    binding.refrenceContainer.addView(itemImgBinding.getRoot());
                    XYImageMessage xyImageMessage = (XYImageMessage) replyMessage.getBody();
                    showImage(viewHolder, item, itemImgBinding.icPic, xyImageMessage);
                    // Tapping opens the gallery of all chat images, positioned at this message.
                    itemImgBinding.icPic.setOnClickListener(view -> {
                        goToShowImageListAndSelectCurrentItem(item);
                    });
                    break;
                }
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Set to true here so the standard chat bubble background is used. It comes before
        // super.convert, which runs after the try block even when binding failed.
        setShowDefaultChatContainerBg(true);
        super.convert(viewHolder, item);
    }

    /**
     * Sizes and loads a quoted image, preferring an existing local file over the remote URL. The
     * cached size is looked up under url + file size + adapter position. For example,
     * "/sdcard/a.jpg" with 2048 bytes at position 3 gives the key "/sdcard/a.jpg20483". Because
     * the position is part of the key, the same image bound at another position is measured again.
     */
    private void showImage(BaseViewHolder viewHolder,
                           XYIMMessage item,
                           AppCompatImageView imageView,
                           final XYImageMessage imageMessage) {
        String originUrl = imageMessage.getUrl();
        String localUrl = imageMessage.getLocalUrl();
        String url = originUrl;
        // Captured before the asynchronous load, so the key stored in the callback uses the
        // position the holder had when the load began.
        int adapterPosition = viewHolder.getAdapterPosition();
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        if (FileUtils.isFileExists(localUrl)) {
            url = localUrl;
        }
        int bitmapWidth = 0;
        int bitmapHeight = 0;
        android.util.Pair<Integer, Integer> widthHeight = null;
        widthHeight = MmkvUtil.getInstance().getPair(url + imageMessage.getFilesize() + adapterPosition);
        if (widthHeight == null) {
            // When the remote URL was chosen, a size stored earlier under the local path is tried
            // as well.
            widthHeight = MmkvUtil.getInstance().getPair(localUrl + imageMessage.getFilesize() + adapterPosition);
        }
        if (widthHeight != null) {
            bitmapWidth = widthHeight.first;
            bitmapHeight = widthHeight.second;
        }
        // Cached path: the view takes the stored size, and Glide decodes to exactly that size with
        // fitCenter, so the picture is scaled whole instead of cropped.
        if (bitmapWidth > 0 && bitmapHeight > 0) {
            params.width = bitmapWidth;
            params.height = bitmapHeight;
            setImageViewParams(item, imageView, params);
            LogUtils.e("有宽高,加载图片:" + adapterPosition);
            RequestOptions optionsWithoutCenterCrop = GlideUtils.defaultOptions(getContext())
                    .override(bitmapWidth, bitmapHeight)
                    .fitCenter();
            GlideUtils.with(imageView).displayImage(url, imageView, optionsWithoutCenterCrop);
        } else {
            try {
                String finalUrl = url;
                // Cache miss: the bitmap is loaded once only to measure it. Its size is scaled
                // through getWidthHeight and stored under the chosen URL's key. showImage is then
                // called again and now takes the cached branch.
                Glide.with(imageView)
                        .asBitmap()
                        .load(url)
                        .into(new CustomViewTarget<ImageView, Bitmap>(imageView) {
                            // A failed load leaves the view unsized and caches nothing, so the
                            // next bind measures again.
                            @Override
                            public void onLoadFailed(@Nullable Drawable drawable) {
                            }

                            @Override
                            public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                                int h = bitmap.getHeight();
                                int w = bitmap.getWidth();
                                LogUtils.e("从网络加载图片:" + adapterPosition);
                                android.util.Pair<Integer, Integer> pairSize = getWidthHeight(w, h, getContext());
                                params.width = pairSize.first;
                                params.height = pairSize.second;
                                // 此时获取到的宽高并不是原图的宽高
                                MmkvUtil.getInstance().putPair(finalUrl + imageMessage.getFilesize() + adapterPosition, pairSize);
                                setImageViewParams(item, imageView, params);
                                showImage(viewHolder, item, imageView, imageMessage);
                            }

                            // The measuring bitmap is never set on the view, so there is nothing
                            // to detach here.
                            @Override
                            protected void onResourceCleared(@Nullable Drawable drawable) {
                            }
                        });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Scales raw bitmap dimensions to display dimensions through ImageSize and truncates them to
     * int; for example, a computed 240.7 × 180.9 becomes 240 × 180.
     */
    private android.util.Pair<Integer, Integer> getWidthHeight(double bitmapWidth, double bitmapHeight, Context context) {
        ImageSize widthHeight = new ImageSize(context, bitmapWidth, bitmapHeight).invoke();
        double fitHeight = widthHeight.getHeight();
        double fitWidth = widthHeight.getWidth();
        return new android.util.Pair<>((int) fitWidth, (int) fitHeight);
    }

    /**
     * Writes the display size onto the image body of the item's reply before applying the params,
     * so the message carries the size its view was given.
     */
    private void setImageViewParams(XYIMMessage item, AppCompatImageView imageView, ViewGroup.LayoutParams params) {
        XYReplyMessage rm = (XYReplyMessage) item.getMessage().getXyMessage();
        XYImageMessage imageMessage = (XYImageMessage) rm.getBody();
        imageMessage.setWidth(params.width);
        imageMessage.setHeight(params.height);

        imageView.setLayoutParams(params);
    }

    /**
     * Reads the adapter's full message list, so it acts only when the context is a ChatActivity
     * and otherwise does nothing. index counts accepted images. position becomes the index of the
     * entry that is this same item object, and stays 0 when none matches.
     */
    private void goToShowImageListAndSelectCurrentItem(XYIMMessage item) {
        int position = 0;
        int index = -1;
        List<XYIMMessage> data = null;
        List<ImageInfo> imageInfoList = new ArrayList<>();
        if (context instanceof ChatActivity) {
            data = (List<XYIMMessage>) ((BaseQuickAdapter) ((ChatActivity) context).getBinding().recyclerView.getAdapter()).getData();
            for (XYIMMessage message : data) {
                Object msg = message.getMessage().getXyMessage();
                XYFileMessage fileMessage = null;
                // Direct image messages count, and so do replies quoting sub type 2 or 20. A reply
                // whose body cast fails is printed and skipped.
                if (message.getType() == XYIMMessage.Type.IMAGE) {
                    fileMessage = (XYFileMessage) msg;
                }

                if (message.getType() == XYIMMessage.Type.REFERENCE) {
                    XYReplyMessage replyMessage = (XYReplyMessage) msg;
                    try {
                        if (replyMessage.getSubType() == 2 || replyMessage.getSubType() == 20) {
                            fileMessage = (XYFileMessage) replyMessage.getBody();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                if (fileMessage != null) {
                    // The extension test uses the file name, or the URL when the name is empty. An
                    // exception here leaves the empty string, which matches no extension and drops
                    // the entry.
                    String lowerCaseUrl = "";
                    try {
                        if (!TextUtils.isEmpty(fileMessage.getFilename())) {
                            lowerCaseUrl = fileMessage.getFilename().toLowerCase();
                        } else {
                            lowerCaseUrl = fileMessage.getUrl().toLowerCase();
                        }
                    } catch (Exception e) {
                    }
                    if (lowerCaseUrl != null && (lowerCaseUrl.endsWith(".jpg")
                            || lowerCaseUrl.endsWith(".png")
                            || lowerCaseUrl.endsWith(".jpeg")
                            || lowerCaseUrl.endsWith(".webp")
                            || lowerCaseUrl.endsWith(".gif"))) {
                        index++;
                        ImageInfo im = new ImageInfo();
                        String localUrl = fileMessage.getLocalUrl();
                        String originUrl = fileMessage.getUrl();
                        // A file present on disk serves as both original and thumbnail.
                        if (FileUtils.isFileExists(localUrl)) {
                            im.setOriginUrl(localUrl);
                            im.setThumbnailUrl(localUrl);
                        } else {
                            // File size in KB, rounded half up. For example, 600000 bytes gives
                            // 585.9 + 0.5 → 586, which is above 500, so the thumbnail URL requests
                            // a 600×600, quality 90 resize. 512000 bytes gives 500, so the
                            // original URL is kept.
                            float size = (int) ((fileMessage.getFilesize() / 1024.0) + 0.5);
                            String thumbUrl = originUrl;
                            if (size > 500) {
                                thumbUrl = originUrl + "?x-oss-process=image/resize,w_600,h_600/quality,Q_90";
                            }
                            im.setThumbnailUrl(thumbUrl);
                            im.setOriginUrl(originUrl);
                        }
                        imageInfoList.add(im);
                        // Identity comparison: only the exact object bound to this row selects the
                        // start position.
                        if (message == item) {
                            position = index;
                        }
                    }
                }
            }

            ImagePreview.getInstance()
                    // 上下文
                    .setContext(getContext())
                    // 图片的路径：网络图片的url或者本地路径
                    .setImageInfoList(imageInfoList)
                    // 设置从第几张开始看（索引从0开始）
                    .setIndex(position)
                    // 加载策略：始终加载原图
                    .setLoadStrategy(ImagePreview.LoadStrategy.AlwaysOrigin)
                    // 保存的文件夹名称
                    .setFolderName("im/image")
                    // 缩放动画时长，单位ms
                    .setZoomTransitionDuration(300)
                    // 是否启动滑动关闭功能
                    .setEnableDragClose(true)
                    // 是否启动上拉关闭功能
                    .setEnableUpDragClose(true)
                    // 设置加载失败的图片
                    .setErrorPlaceHolder(R.drawable.xy_load_failed)
                    // 是否显示右下角的下载按钮
                    .setShowDownButton(false)
                    // 开启预览
                    .start();
        }
    }
}
