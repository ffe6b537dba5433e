/*
 * Shows a bottom sheet that lays out share targets in a grid and sends the configured share data
 * to whichever target the user taps. Callers build it with an Activity, then call setShare and
 * optionally setImageData and setShareListener before showing it. setShare turns the media array
 * into SlSharePlatform rows, held in one list that the adapter also reads. A tap flows from
 * SlShareAdapter through OnShareItemClickListener to the handler built in the constructor, which
 * checks that the target app is installed and then routes by media: in-app IM, clipboard copy, a
 * follow-up image popup, or UmengUtils as text or a web card. A missing app is reported through a
 * ConfirmDialog or a Toast, depending on useInstallDialog.
 */
package com.obrenex.slSdk.umeng;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obrenex.slSdk.R;
import com.obrenex.slSdk.base.dialog.ConfirmDialog;
import com.obrenex.slSdk.base.popup.basepopup.BasePopupWindow;
import com.obrenex.slSdk.listener.SlUMShareListener;
import com.obrenex.slSdk.model.SlShareDataModel;
import com.obrenex.slSdk.shareCode.utils.SlShareCodeUtils;
import com.obrenex.slSdk.shareCode.view.SlShareCodeTips;
import com.obrenex.slSdk.utils.ApkUtils;
import com.obrenex.slSdk.utils.SlHandlerUtil;
import com.obrenex.slSdk.utils.SlScreenUtils;
import com.google.gson.Gson;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;

public class SlSharePopup extends BasePopupWindow {
    public RecyclerView recyclerView;
    public TextView cancelView;
    public GridLayoutManager layoutManager;
    /**
     * This list instance is handed to SlShareAdapter in the constructor, and setShare changes it
     * in place with clear and addAll, so assigning a new list here would leave the adapter showing
     * the old rows.
     */
    public List<SlSharePlatform> platforms;
    public SlShareAdapter adapter;
    public SlShareDataModel shareData;
    public SlUMShareListener shareListener;
    /**
     * Only the BND_SHARE_IMG target reads this, and it refuses to proceed while it is null or
     * empty.
     */
    public String imageData;

    public SlSharePopup setImageData(String imgData){
        // Null or empty input is ignored, so an image set earlier stays in place; this setter
        // cannot clear it.
        if(!TextUtils.isEmpty(imgData)){
            imageData = imgData;
        }
        return this;
    }

    /**
     * Bundles the payload with the ordered media array that setShare turns into grid cells.
     */
    public static class SlShare {
        public SlShareDataModel shareData;
        public SL_SHARE_MEDIA[] mediaList;

        public SlShare(SlShareDataModel shareData, SL_SHARE_MEDIA[] mediaList) {
            this.shareData = shareData;
            this.mediaList = mediaList;
        }

        public SlShareDataModel getShareData() {
            return shareData;
        }

        public SL_SHARE_MEDIA[] getMediaList() {
            return mediaList;
        }

        public void setShareData(SlShareDataModel shareData) {
            this.shareData = shareData;
        }

        public void setMediaList(SL_SHARE_MEDIA[] mediaList) {
            this.mediaList = mediaList;
        }
    }

    public SlSharePopup setShare(SlShare share) {
        // Platforms and data are reset first, so a null share leaves an empty grid whose taps only
        // dismiss. The span count is left as the previous call set it.
        platforms.clear();
        shareData = null;
        if (null != share) {
            shareData = share.getShareData();
            // Grid order follows the order of the media array, and media that buildPlatforms does
            // not recognise are dropped.
            platforms.addAll(buildPlatforms(share.getMediaList()));
            // The column count is the platform count capped at MAX_SPAN_COUNT. Three platforms
            // give 3 columns; six give 4 columns over two rows. GridLayoutManager rejects a span
            // count below 1, so an empty list keeps one column.
            layoutManager.setSpanCount(platforms.size() <= MAX_SPAN_COUNT ? Math.max(1, platforms.size()) : MAX_SPAN_COUNT);
        }
        // Required because the shared list was changed in place; without it the RecyclerView keeps
        // drawing the old rows.
        adapter.notifyDataSetChanged();
        return this;
    }

    public SlSharePopup(Activity context) {
        super(context);
        // Anchors the sheet to the bottom edge, where the slide animations below start and end.
        setPopupGravity(Gravity.BOTTOM);
        recyclerView = getContentView().findViewById(R.id.recyclerView);
        cancelView = getContentView().findViewById(R.id.tv_cancel);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Starts at MAX_SPAN_COUNT columns until setShare sizes the grid to the actual platform
        // count.
        layoutManager = new GridLayoutManager(context, MAX_SPAN_COUNT, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        platforms = new ArrayList<>();
        adapter = new SlShareAdapter(context, platforms)
                .setItemClickListener(new OnShareItemClickListener() {
                    @Override
                    public void onPlatformClick(SlSharePlatform platform, int position) {
                        // If the app is missing, checkPackageInstalled has already shown its
                        // prompt. If either check fails, nothing is shared and control falls
                        // through to the dismiss at the end.
                        if (checkMediaInstalled(platform.getMedia()) && getShareData() != null) {

                            // 分享到站内IM
                            if (platform.getMedia() == SL_SHARE_MEDIA.BND_IM) {
                                // The whole share model is serialised to JSON by Gson. The
                                // listener is called without a null check here, so
                                // setShareListener must be called before an IM tap.
                                getShareListener().onShareToIm(new Gson().toJson(getShareData()));
                            } else if (platform.getMedia() == SL_SHARE_MEDIA.BND_CODE || platform.getMedia() == SL_SHARE_MEDIA.BND_COPY_LINK) {
                                // 复制口令
                                if (SlShareCodeUtils.getInstance().copyToClipboard(context, getShareData().getContent())) {
                                    // 分享复制弹窗展示
                                    new SlShareCodeTips(context, getShareData().getContent()).show();
                                } else {
                                    SlHandlerUtil.getInstance(context).showMsg("口令复制至粘贴板异常！");
                                }
                            } else if (platform.getMedia() == SL_SHARE_MEDIA.BND_SAVE_IMG) {
                                // 保存图片
                                SlHandlerUtil.getInstance(context).showMsg("保存图片！");
                            } else if (platform.getMedia() == SL_SHARE_MEDIA.BND_SHARE_IMG) {
                              // Returning here skips the dismiss at the end of the handler, so the
                              // sheet stays open while the message shows.
                              if(TextUtils.isEmpty(getImageData())){
                                  SlHandlerUtil.getInstance(context).showMsg("分享图片数据不能为空！");
                                  return;
                              }
                                // 分享图片,先关闭当前弹窗，再展示图片分享弹窗
                                dismiss();
                                if (null == context) return;
                                // The follow-up popup is built in a runnable posted to the
                                // Activity's UI thread, after this sheet has been told to dismiss.
                                context.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // 动态设置当前分享的回调
                                        String[] mediaList = {"WEIXIN", "BND_SAVE_IMG"};
                                        SlShareImgPopup.SlShare share = new SlShareImgPopup.SlShare(getShareData(), UmengUtils.parseMedias(mediaList));
                                        new SlShareImgPopup(context)
                                                .setShare(share)
                                                .setImageData(getImageData())
                                                .setShareListener(getShareListener())
                                                .showPopupWindow();
                                    }
                                });
                            } else {
                                // Only these six media map to a SHARE_MEDIA value. Any other
                                // media leaves it null when it is passed on.
                                SHARE_MEDIA sharemeida = null;
                                // getMediaOf(platform) returns the same field as
                                // platform.getMedia().
                                if (SlSharePlatform.getMediaOf(platform) == SL_SHARE_MEDIA.WEIXIN) {
                                    sharemeida = SHARE_MEDIA.WEIXIN;
                                } else if (SlSharePlatform.getMediaOf(platform) == SL_SHARE_MEDIA.WEIXIN_CIRCLE) {
                                    sharemeida = SHARE_MEDIA.WEIXIN_CIRCLE;
                                } else if (SlSharePlatform.getMediaOf(platform) == SL_SHARE_MEDIA.QQ) {
                                    sharemeida = SHARE_MEDIA.QQ;
                                } else if (SlSharePlatform.getMediaOf(platform) == SL_SHARE_MEDIA.QZONE) {
                                    sharemeida = SHARE_MEDIA.QZONE;
                                } else if (SlSharePlatform.getMediaOf(platform) == SL_SHARE_MEDIA.SINA) {
                                    sharemeida = SHARE_MEDIA.SINA;
                                } else if (SlSharePlatform.getMediaOf(platform) == SL_SHARE_MEDIA.DINGTALK) {
                                    sharemeida = SHARE_MEDIA.DINGTALK;
                                }

                                // Plain text is sent only when content is the sole non-empty
                                // field. Content "hi" with everything else empty goes to
                                // shareText. Adding just a jump URL sends a web card with an empty
                                // title and image. Empty content with all else empty also takes
                                // the card branch.
                                if (!TextUtils.isEmpty(getShareData().getContent()) &&
                                        TextUtils.isEmpty(getShareData().getTitle()) &&
                                        TextUtils.isEmpty(getShareData().getImageUrl()) &&
                                        TextUtils.isEmpty(getShareData().getJumpUrl())) {
                                    // 分享文本
                                    UmengUtils.getInstance().shareText(context, sharemeida, getShareData().getContent(), getShareListener());
                                } else {
                                    // 分享卡片
                                    UmengUtils.getInstance().shareWebPage(context, sharemeida, getShareData().getTitle(), getShareData().getContent(), getShareData().getImageUrl(), getShareData().getJumpUrl(), getShareListener());
                                }
                            }
                        }
                        // Runs after every tap that gets past the early return, including taps on
                        // a missing app or with no share data.
                        dismiss();
                    }
                });
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // super clears the rect first, so each cell gets only a 10dp gap beneath it.
                outRect.bottom = SlScreenUtils.dp2px(10F);
            }
        });
    }

    @Override
    public Animation onCreateDismissAnimation() {
        // Dismiss slides the content 350dp down from its resting place over 200 ms. The show
        // animation at 203 runs the same distance in reverse.
        TranslateAnimation showAnimation = new TranslateAnimation(0, 0, 0, SlScreenUtils.dp2px(350f));
        showAnimation.setDuration(200);
        return showAnimation;
    }

    @Override
    public Animation onCreateShowAnimation() {
        TranslateAnimation animation = new TranslateAnimation(0, 0, SlScreenUtils.dp2px(350f), 0);
        animation.setDuration(200L);
        return animation;
    }


    @Override
    public View onCreateContentView() {
        // The constructor looks up recyclerView and tv_cancel in this layout, so both ids must
        // exist in it.
        return createPopupById(R.layout.slsdk_umeng_share_popup);
    }

    public SlSharePopup setShareListener(SlUMShareListener listener) {
        shareListener = listener;
        return this;
    }

    /**
     * Caps the grid width. setShare uses fewer columns when there are fewer platforms.
     */
    public static final int MAX_SPAN_COUNT = 4;
    private SlShareDataModel getShareData() {
        return shareData;
    }

    private SlUMShareListener getShareListener() {
        return shareListener;
    }

    private String getImageData(){
        return imageData;
    }

    /**
     * Besides answering, this can show a dialog or toast as a side effect when the app is absent.
     */
    private boolean checkMediaInstalled(SL_SHARE_MEDIA media) {
        return checkAppInstalled(media);
    }

    private List<SlSharePlatform> buildPlatforms(SL_SHARE_MEDIA[] media) {
        // A null array yields an empty list. Each recognised media adds one cell with its icon and
        // label; unmatched values add nothing. The last three entries reuse the link icon.
        List<SlSharePlatform> platforms = new ArrayList<>();
        if (null != media) {
            for (SL_SHARE_MEDIA m : media) {
                if (m == SL_SHARE_MEDIA.WEIXIN) {
                    platforms.add(new SlSharePlatform(R.mipmap.slsdk_bnd_wx, "微信", m));
                } else if (m == SL_SHARE_MEDIA.WEIXIN_CIRCLE) {
                    platforms.add(new SlSharePlatform(R.mipmap.slsdk_bnd_wxcircle, "朋友圈", m));
                } else if (m == SL_SHARE_MEDIA.QQ) {
                    platforms.add(new SlSharePlatform(R.mipmap.slsdk_bnd_qq, "QQ", m));
                } else if (m == SL_SHARE_MEDIA.QZONE) {
                    platforms.add(new SlSharePlatform(R.mipmap.slsdk_bnd_qqzone, "QQ空间", m));
                } else if (m == SL_SHARE_MEDIA.BND_IM) {
                    platforms.add(new SlSharePlatform(R.mipmap.slsdk_bnd_im, "薪友", m));
                } else if (m == SL_SHARE_MEDIA.BND_CODE) {
                    platforms.add(new SlSharePlatform(R.mipmap.slsdk_bnd_code, "复制口令", m));
                } else if (m == SL_SHARE_MEDIA.SINA) {
                    platforms.add(new SlSharePlatform(R.mipmap.slsdk_bnd_sina, "新浪微博", m));
                } else if (m == SL_SHARE_MEDIA.DINGTALK) {
                    platforms.add(new SlSharePlatform(R.mipmap.slsdk_bnd_dingding, "钉钉", m));
                } else if (m == SL_SHARE_MEDIA.BND_COPY_LINK) {
                    platforms.add(new SlSharePlatform(R.mipmap.slsdk_bnd_link, "复制链接", m));
                } else if (m == SL_SHARE_MEDIA.BND_SAVE_IMG) {
                    platforms.add(new SlSharePlatform(R.mipmap.slsdk_bnd_link, "保存图片", m));
                }else if (m == SL_SHARE_MEDIA.BND_SHARE_IMG) {
                    platforms.add(new SlSharePlatform(R.mipmap.slsdk_bnd_link, "分享图片", m));
                }
            }
        }
        return platforms;
    }

    public static class SlShareHolder extends RecyclerView.ViewHolder {

        public ImageView iconView;
        public TextView titleView;

        public SlShareHolder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.sl_um_img);
            titleView = itemView.findViewById(R.id.sl_um_text);
        }
    }

    public static class SlShareAdapter extends RecyclerView.Adapter<SlShareHolder> {

        public Context context;
        /**
         * This is the popup's own list object, not a copy, so it reflects every change setShare
         * makes.
         */
        public List<SlSharePlatform> platforms;
        public SlSharePopup.OnShareItemClickListener itemClickListener;

        public SlShareAdapter(Context context, List<SlSharePlatform> platforms) {
            this.context = context;
            this.platforms = platforms;
        }

        public SlSharePopup.OnShareItemClickListener getItemClickListener() {
            return itemClickListener;
        }

        @Override
        public int getItemCount() {
            return platforms.size();
        }

        public SlShareAdapter setItemClickListener(SlSharePopup.OnShareItemClickListener itemClickListener) {
            this.itemClickListener = itemClickListener;
            return this;
        }

        @Override
        public SlShareHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflating against the parent with attachToRoot false gives the item the grid's
            // layout params while leaving the attaching to RecyclerView.
            View view = LayoutInflater.from(context).inflate(R.layout.slsdk_item_umeng_share_popup, parent, false);
            return new SlShareHolder(view);
        }

        @Override
        public void onBindViewHolder(SlShareHolder holder, int position) {
            SlSharePlatform platform = platforms.get(position);
            holder.iconView.setImageResource(platform.getIconRes());
            holder.titleView.setText(platform.getLabel());
            // A new click listener is set on every bind. Taps are ignored while no item listener
            // is set.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (getItemClickListener() != null) {
                        getItemClickListener().onPlatformClick(platform, position);
                    }
                }
            });
        }
    }


    public static class SlSharePlatform {
        public int iconRes;
        public String label;
        public SL_SHARE_MEDIA media;

        public SlSharePlatform(int iconRes, String label, SL_SHARE_MEDIA media) {
            this.iconRes = iconRes;
            this.label = label;
            this.media = media;
        }

        public static SL_SHARE_MEDIA getMediaOf(SlSharePlatform p) {
            // Static form of getMedia. It dereferences p, so a null platform throws.
            return p.media;
        }

        public SL_SHARE_MEDIA getMedia() {
            return media;
        }

        public String getLabel() {
            return label;
        }

        public int getIconRes() {
            return iconRes;
        }

        public void setIconRes(int iconRes) {
            this.iconRes = iconRes;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public void setMedia(SL_SHARE_MEDIA media) {
            this.media = media;
        }
    }

    public interface OnShareItemClickListener {

        public void onPlatformClick(SlSharePlatform platform, int position);
    }

    /*********************************** check app start **************************************/
    public boolean useInstallDialog = true;
    //检查App是否安装
    private boolean checkAppInstalled(SL_SHARE_MEDIA share_media) {
        // Media that match no branch below keep the empty package name. checkPackageInstalled then
        // returns false without any prompt, so the tap only dismisses.
        String packageName = "";
        String appName = "";
        // WEIXIN and WEIXIN_CIRCLE map to one package, so both are checked against the same app.
        if (share_media == SL_SHARE_MEDIA.WEIXIN || share_media == SL_SHARE_MEDIA.WEIXIN_CIRCLE) {
            packageName = "com.tencent.mm";
            appName = "微信";
        } else if (share_media == SL_SHARE_MEDIA.QQ) {
            packageName = "com.tencent.mobileqq";
            appName = "QQ";
        } else if (share_media == SL_SHARE_MEDIA.QZONE) {
            packageName = "com.qzone";
            appName = "QQ空间";
        } else if (share_media == SL_SHARE_MEDIA.SINA) {
            packageName = "com.sina.weibo";
            appName = "新浪";

        } else if (share_media == SL_SHARE_MEDIA.DINGTALK) {
            packageName = "com.alibaba.android.rimet";
            appName = "钉钉";

        } else if(share_media == SL_SHARE_MEDIA.BND_IM || share_media == SL_SHARE_MEDIA.BND_CODE
                || share_media == SL_SHARE_MEDIA.BND_COPY_LINK || share_media == SL_SHARE_MEDIA.BND_SAVE_IMG
                || share_media == SL_SHARE_MEDIA.BND_SHARE_IMG){
            // These in-app media need no external app, so they pass without a package lookup.
            return true;
        }

        return checkPackageInstalled(packageName, appName);
    }

    private boolean checkPackageInstalled(String packageName, String appName) {
        if (TextUtils.isEmpty(packageName)) return false;
        // Looks up the package through ApkUtils using the popup's context.
        boolean hasApk = ApkUtils.checkApkExist(getContext(), packageName);
        if (!hasApk) {
            // useInstallDialog only chooses how absence is reported, a dialog or a short Toast.
            // The return value is hasApk either way.
            if (useInstallDialog) {
                showInstallDialog(packageName, appName);
            } else {
                Toast.makeText(getContext(), "手机未安装" + appName + "客户端", Toast.LENGTH_SHORT).show();
            }
        }
        return hasApk;
    }

    private void showInstallDialog(String packageName, String appName) {
        // Single-button notice whose button only closes the dialog. The share has already been
        // abandoned by the time it appears.
        ConfirmDialog dialog = new ConfirmDialog(getContext());
        dialog.setTitleText("提示")
                .setContentText("手机未安装" + appName + "客户端")
                .setContentGravity(Gravity.START)
                .setLeftText("知道")
                .setLeftClickListener(new ConfirmDialog.OnButtonClickListener() {
                    @Override
                    public void onClick(ConfirmDialog dialog) {
                        dialog.dismiss();
                    }
                }).show();

    }


}
