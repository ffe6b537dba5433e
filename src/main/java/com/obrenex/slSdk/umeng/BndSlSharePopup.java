/*
 * A share sheet that slides up from the bottom of the screen and shows a grid of share targets.
 * applyShare fills the grid from a BndSlShare and stores its parameter map. A tap on a tile first
 * checks that the target is available. It then either hands the JSON of the map to the listener,
 * copies the link, opens the image-share popup, shares a web page through Umeng, or requests a
 * share code. The share-code path shows a progress dialog and copies the returned code to the
 * clipboard. Then it either shows a tips dialog, or uses handler messages to swap the grid for a
 * tip, wait one second, dismiss the sheet and launch the target app.
 */
package com.obrenex.slSdk.umeng;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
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
import com.obrenex.slSdk.base.dialog.CircleProgressDialog;
import com.obrenex.slSdk.base.dialog.ConfirmDialog;
import com.obrenex.slSdk.base.popup.basepopup.BasePopupWindow;
import com.obrenex.slSdk.config.SlHttpConfig;
import com.obrenex.slSdk.exception.SLException;
import com.obrenex.slSdk.listener.SlShareListener;
import com.obrenex.slSdk.listener.SlUMShareListener;
import com.obrenex.slSdk.model.BndSlSharePlatform;
import com.obrenex.slSdk.shareCode.utils.SlShareCodeUtils;
import com.obrenex.slSdk.shareCode.view.SlShareCodeTips;
import com.obrenex.slSdk.utils.ApkUtils;
import com.obrenex.slSdk.utils.SlHandlerUtil;
import com.obrenex.slSdk.utils.SlLogUtil;
import com.obrenex.slSdk.utils.SlPhoneUtil;
import com.obrenex.slSdk.utils.SlScreenUtils;
import com.google.gson.Gson;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Implements OnCancelListener so the progress dialog created in requestShareCode can report back
 * here. The same onCancel is also called directly to close that dialog.
 */
public class BndSlSharePopup extends BasePopupWindow implements DialogInterface.OnCancelListener {

    /**
     * This is the largest column count. applyShare lowers it when there are fewer tiles, for
     * example 3 tiles give 3 columns.
     */
    public static final int SPAN_COUNT = 4;
    /**
     * This list object is shared with the adapter. applyShare clears and refills it in place so
     * notifyDataSetChanged sees the new tiles, and assigning a new list here would leave the
     * adapter on the old one.
     */
    public List<BndSlSharePlatform> platforms;
    public BndSlShareAdapter adapter;
    public GridLayoutManager layoutManager;

    /**
     * Passed on to the IM callback, the image popup and the Umeng share. The IM branch calls it
     * directly, so it must be set before an IM tile is tapped.
     */
    public SlUMShareListener shareListener;
    /**
     * Only written through setImagePath, which ignores empty values. Once set, it keeps its value
     * until a non-empty path replaces it.
     */
    public String imagePath;

    public RecyclerView recyclerView;
    public View rootLayout;
    public TextView cancelView;
    public TextView titleView;
    public TextView tipsView;

    /**
     * When true, a missing app is reported with a ConfirmDialog; when false, with a Toast. It is
     * public, so callers can switch it off.
     */
    public boolean useDialogTip = true;
    /**
     * The tap handlers read the keys title, content, jumpUrl, imageUrl and platform.
     * String.valueOf turns a missing key into the text "null" rather than failing.
     */
    public Map<String, Object> shareData;
    public Activity activity;
    /**
     * Only the value 1 changes behaviour. It sends the third-party app tiles through the
     * share-code flow instead of the Umeng web share.
     */
    public int shareMode = 0;  // 0-正常分享(默认)   1-口令分享

    //生成口令时的进度条
    public CircleProgressDialog progressDialog = null;

    /**
     * Every colour and background is chosen from the dark-mode flag read once here. A later change
     * of mode does not restyle a popup that already exists.
     */
    public BndSlSharePopup(Activity activity) {
        super(activity);
        this.activity = activity;
        setPopupGravity(Gravity.BOTTOM);
        rootLayout = getContentView().findViewById(R.id.slsdk_umshre_ll);
        rootLayout.setBackground(getContentView().getResources().getDrawable(SlHttpConfig.getInstance().isDarkMode() ?
                R.drawable.slsdk_shape_black_corner_10dp : R.drawable.slsdk_shape_white_corner_10dp));
        titleView = (TextView) getContentView().findViewById(R.id.slsdk_umshre_title);
        titleView.setTextColor(getContentView().getResources().getColor(SlHttpConfig.getInstance().isDarkMode() ? R.color.c_white : R.color.c_333333));
        recyclerView = (RecyclerView) getContentView().findViewById(R.id.recyclerView);
        tipsView = (TextView) getContentView().findViewById(R.id.slsdk_umshre_tips);
        tipsView.setTextColor(getContentView().getResources().getColor(SlHttpConfig.getInstance().isDarkMode() ? R.color.c_white : R.color.c_333333));
        cancelView = (TextView) getContentView().findViewById(R.id.tv_cancel);
        cancelView.setTextColor(getContentView().getResources().getColor(SlHttpConfig.getInstance().isDarkMode() ? R.color.c_white : R.color.c_333333));
        cancelView.setBackground(getContentView().getResources().getDrawable(SlHttpConfig.getInstance().isDarkMode() ?
                R.drawable.slsdk_shape_black_corner_10dp : R.drawable.slsdk_shape_white_corner_10dp));

        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Starts with SPAN_COUNT columns; applyShare adjusts the count to the number of tiles.
        layoutManager = new GridLayoutManager(activity, SPAN_COUNT, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        platforms = new ArrayList<>();
        // Routes each tap by the tile's media, after the availability check and a non-null
        // shareData.
        adapter = new BndSlShareAdapter(activity, platforms).setItemClickListener(new OnShareItemClickListener() {
            @Override
            public void onItemClick(BndSlSharePlatform platform, int index) {
                // Only tiles that pass checkMediaAvailable and have share data get here; otherwise
                // dismiss() runs with no share, after checkAppInstalled has shown its install tip where
                // that applies.
                if (checkMediaAvailable(platform.getMedia()) && shareData != null) {
                    // The whole parameter map goes to the listener as one JSON string, and the
                    // sheet closes right away.
                    if (platform.getMedia() == SL_SHARE_MEDIA.BND_IM) {
                        shareListener.onShareToIm(new Gson().toJson(shareData));
                        dismiss();
                    } else if (platform.getMedia() == SL_SHARE_MEDIA.BND_CODE) {
                        // The sheet stays open here; the share-code callbacks dismiss it or
                        // replace the grid with the tip.
                        startShareCode(BndSlSharePopup.this, activity, platform);
                    } else if (platform.getMedia() == SL_SHARE_MEDIA.BND_SHARE_IMG) {
                        // Returning without dismiss leaves the sheet open so the user can pick
                        // another tile.
                        if(TextUtils.isEmpty(imagePath)) {
                            SlHandlerUtil.getInstance(activity).showMsg("分享图片数据不能为空！");
                            return;
                        }
                        // The sheet is dismissed first, and the image popup is then built on the
                        // UI thread.
                        dismiss();
                        if(activity == null) return;
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // This array alone decides the image popup's targets.
                                String[] types = new String[]{"WEIXIN","BND_SAVE_IMG"};
                                Object allMedia = BndSlSharePopup.this.shareData.get("platform");
                                String[] selectedTypes = null;
                                if(allMedia != null){
                                    selectedTypes = String.valueOf(allMedia).split(",");
                                }

                                if(selectedTypes != null){
                                    int length = selectedTypes.length;
                                }
                                // The order here is title, content, jumpUrl, imageUrl, which
                                // differs from the order shareWebPage takes further down.
                                SlShareImgPopup.SlShare share = new SlShareImgPopup.SlShare( String.valueOf(BndSlSharePopup.this.shareData.get("title")),
                                        String.valueOf(BndSlSharePopup.this.shareData.get("content")),
                                        String.valueOf(BndSlSharePopup.this.shareData.get("jumpUrl")),
                                        String.valueOf(BndSlSharePopup.this.shareData.get("imageUrl")),
                                        UmengUtils.parseMedias(types));
                                new SlShareImgPopup(activity).setShare(share).setImageData(imagePath).setShareListener(shareListener).showPopupWindow();
                            }
                        });
                    } else if (platform.getMedia() == SL_SHARE_MEDIA.BND_SAVE_IMG) {
                        // 保存图片在此不做处理
                    } else if (platform.getMedia() == SL_SHARE_MEDIA.BND_COPY_LINK) {
                        dismiss();
                        // Copies the jumpUrl value; a missing key copies the text "null". The
                        // sheet is already dismissed when the result message appears.
                        if (SlShareCodeUtils.getInstance().copyToClipboard(activity, String.valueOf(shareData.get("jumpUrl")))) {
                            SlHandlerUtil.getInstance(activity).showMsg("链接复制至粘贴板成功！");
                        } else {
                            SlHandlerUtil.getInstance(activity).showMsg("链接复制至粘贴板异常！");
                        }
                    } else {
                        // In share-code mode a third-party tile requests a code and later launches
                        // that app, instead of sharing through Umeng.
                        if(shareMode == 1){
                            startShareCode(BndSlSharePopup.this, activity, platform); // 口令
                        } else {
                            if(shareData == null){
                                SlHandlerUtil.getInstance(activity).showMsg("分享失败");
                                dismiss();
                                return;
                            }

                            // An empty map shows a failure message and closes the sheet without
                            // calling Umeng.
                            if(shareData.isEmpty()) {
                                SlHandlerUtil.getInstance(activity).showMsg("分享失败");
                                dismiss();
                                return;
                            }

                            //转换为友盟平台后分享
                            SHARE_MEDIA media = null;
                            // Only these six media map to a platform; any other media that passes
                            // the install check leaves media null.
                            if (platform.getMedia() == SL_SHARE_MEDIA.WEIXIN) {
                                media = SHARE_MEDIA.WEIXIN;
                            } else if (platform.getMedia() == SL_SHARE_MEDIA.WEIXIN_CIRCLE) {
                                media = SHARE_MEDIA.WEIXIN_CIRCLE;
                            } else if (platform.getMedia() == SL_SHARE_MEDIA.QQ) {
                                media = SHARE_MEDIA.QQ;
                            } else if (platform.getMedia() == SL_SHARE_MEDIA.QZONE) {
                                media = SHARE_MEDIA.QZONE;
                            } else if (platform.getMedia() == SL_SHARE_MEDIA.SINA) {
                                media = SHARE_MEDIA.SINA;
                            } else if (platform.getMedia() == SL_SHARE_MEDIA.DINGTALK) {
                                media = SHARE_MEDIA.DINGTALK;
                            }

                            // Arguments go as title, content, imageUrl, jumpUrl. The result is
                            // reported only through shareListener, because the sheet is dismissed
                            // right after the call.
                            UmengUtils.getInstance().shareWebPage(activity, media,
                                    String.valueOf(shareData.get("title")),
                                    String.valueOf(shareData.get("content")),
                                    String.valueOf(shareData.get("imageUrl")),
                                    String.valueOf(shareData.get("jumpUrl")),
                                    shareListener);
                            dismiss();
                        }
                    }
                } else {
                    dismiss();
                }
            }
        });
        recyclerView.setAdapter(adapter);
        // Adds a 10dp gap under every tile, including those in the last row.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.bottom = SlScreenUtils.dp2px(10);
            }
        });

    }

    /**
     * 消失动画
     */
    @Override
    public Animation onCreateDismissAnimation() {
        // Slides the sheet 350dp down over 200ms; onCreateShowAnimation plays the reverse.
        TranslateAnimation animation = new TranslateAnimation(0f, 0f, 0f, SlScreenUtils.dp2px(350));
        animation.setDuration(200);
        return animation;
    }

    /**
     * 展示动画
     */
    @Override
    public Animation onCreateShowAnimation() {
        // Starts 350dp below the final position and moves up to rest over 200ms.
        TranslateAnimation animation = new TranslateAnimation(0f, 0f, SlScreenUtils.dp2px(350), 0f);
        animation.setDuration(200);
        return animation;
    }

    @Override
    public View onCreateContentView() {
        // The constructor looks up the title, tips, cancel, recyclerView and root ids in this
        // layout, so they must stay in it.
        return createPopupById(R.layout.slsdk_umeng_share_popup);
    }

    /**
     * Called by the adapter with the bound platform and the position it had when bound.
     */
    public interface OnShareItemClickListener {
        void onItemClick(BndSlSharePlatform platform, int index);
    }

    /**
     * Holds the parameter map and an ordered array of media. The array order becomes the tile
     * order in the grid.
     */
    public static class BndSlShare {

        public Map<String, Object> shareParams;
        public SL_SHARE_MEDIA[] medias;

        public BndSlShare(Map<String, Object> shareParams, SL_SHARE_MEDIA[] medias) {
            this.shareParams = shareParams;
            this.medias = medias;
        }

        public Map<String, Object> getShareParams() {
            return shareParams;
        }

        public SL_SHARE_MEDIA[] getMedias() {
            return medias;
        }

        public void setShareParams(Map<String, Object> shareParams) {
            this.shareParams = shareParams;
        }

        public void setMedias(SL_SHARE_MEDIA[] medias) {
            this.medias = medias;
        }
    }

    /**
     * Binds each platform in the shared list to one icon-and-label tile and forwards taps to the
     * popup's listener.
     */
    public static class BndSlShareAdapter extends RecyclerView.Adapter<BndSlShareHolder> {
        public Context context;
        public List<BndSlSharePlatform> platforms;
        public OnShareItemClickListener itemClickListener;

        public BndSlShareAdapter(Context context, List<BndSlSharePlatform> platforms) {
            this.context = context;
            this.platforms = platforms;
        }

        @Override
        public int getItemCount() {
            return platforms.size();
        }

        public BndSlShareAdapter setItemClickListener(OnShareItemClickListener itemClickListener) {
            this.itemClickListener = itemClickListener;
            return this;
        }

        @Override
        public BndSlShareHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(context).inflate(R.layout.slsdk_item_umeng_share_popup, parent, false);
            return new BndSlShareHolder(v);
        }

        @Override
        public void onBindViewHolder(BndSlShareHolder holder, int position) {
            // The platform and position are captured at bind time, and the click listener reports
            // those values.
            final BndSlSharePlatform platform = platforms.get(position);
            holder.iconView.setImageResource(platform.getImgRes());
            holder.nameView.setText(platform.getName());
            holder.nameView.setTextColor(context.getResources().getColor(SlHttpConfig.getInstance().isDarkMode() ? R.color.c_999999 : R.color.c_333333));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // SlPhoneUtil.isQuickClick filters out rapid repeat taps before the listener
                    // runs, so one tap cannot start two shares.
                    if (SlPhoneUtil.isQuickClick()) return;
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(platform, position);
                    }
                }
            });
        }
    }

    /**
     * Looks up the icon and label once per inflated item view so binding does not search again.
     */
    public static class BndSlShareHolder extends RecyclerView.ViewHolder {
        public ImageView iconView;
        public TextView nameView;

        public BndSlShareHolder(View view) {
            super(view);
            iconView = (ImageView) view.findViewById(R.id.sl_um_img);
            nameView = (TextView) view.findViewById(R.id.sl_um_text);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * Returns one tile per recognised media, in input order, with an icon, a label, a package name
     * and the media itself. Unrecognised media are skipped and duplicates give duplicate tiles. A
     * null array gives an empty list. Tiles for in-SDK actions get an empty package name; the
     * others carry the package that the share-code flow later opens.
     */
    private List<BndSlSharePlatform> buildPlatforms(SL_SHARE_MEDIA[] medias) {
        List<BndSlSharePlatform> platforms = new ArrayList<>();
        if (medias != null) {
            for (SL_SHARE_MEDIA media : medias) {
                if (media == SL_SHARE_MEDIA.WEIXIN) {
                    platforms.add(new BndSlSharePlatform(SlHttpConfig.getInstance().isDarkMode() ? R.mipmap.slsdk_bnd_wx : R.mipmap.slsdk_bnd_wx, "微信", "com.tencent.mm", media));
                } else if (media == SL_SHARE_MEDIA.WEIXIN_CIRCLE) {
                    platforms.add(new BndSlSharePlatform(SlHttpConfig.getInstance().isDarkMode() ? R.mipmap.slsdk_bnd_wxcircle : R.mipmap.slsdk_bnd_wxcircle, "朋友圈", "com.tencent.mm", media));
                } else if (media == SL_SHARE_MEDIA.QQ) {
                    platforms.add(new BndSlSharePlatform(SlHttpConfig.getInstance().isDarkMode() ? R.mipmap.slsdk_bnd_qq : R.mipmap.slsdk_bnd_qq, "QQ", "com.tencent.mobileqq", media));
                } else if (media == SL_SHARE_MEDIA.QZONE) {
                    platforms.add(new BndSlSharePlatform(SlHttpConfig.getInstance().isDarkMode() ? R.mipmap.slsdk_bnd_qqzone : R.mipmap.slsdk_bnd_qqzone, "QQ空间", "com.qzone", media));
                } else if (media == SL_SHARE_MEDIA.BND_IM) {
                    platforms.add(new BndSlSharePlatform(SlHttpConfig.getInstance().isDarkMode() ? R.mipmap.slsdk_bnd_im : R.mipmap.slsdk_bnd_im, "薪友", "", media));
                } else if (media == SL_SHARE_MEDIA.BND_CODE) {
                    platforms.add(new BndSlSharePlatform(SlHttpConfig.getInstance().isDarkMode() ? R.mipmap.slsdk_bnd_code : R.mipmap.slsdk_bnd_code, "复制口令", "", media));
                } else if (media == SL_SHARE_MEDIA.SINA) {
                    platforms.add(new BndSlSharePlatform(SlHttpConfig.getInstance().isDarkMode() ? R.mipmap.slsdk_bnd_sina : R.mipmap.slsdk_bnd_sina, "新浪微博", "com.sina.weibo", media));
                } else if (media == SL_SHARE_MEDIA.DINGTALK) {
                    platforms.add(new BndSlSharePlatform(SlHttpConfig.getInstance().isDarkMode() ? R.mipmap.slsdk_bnd_dingding : R.mipmap.slsdk_bnd_dingding, "钉钉", "com.alibaba.android.rimet", media));
                } else if (media == SL_SHARE_MEDIA.BND_COPY_LINK) {
                    platforms.add(new BndSlSharePlatform(SlHttpConfig.getInstance().isDarkMode() ? R.mipmap.slsdk_bnd_link : R.mipmap.slsdk_bnd_link, "复制链接", "", media));
                } else if (media == SL_SHARE_MEDIA.BND_SHARE_IMG) {
                    platforms.add(new BndSlSharePlatform(SlHttpConfig.getInstance().isDarkMode() ? R.mipmap.slsdk_bnd_link : R.mipmap.slsdk_bnd_link, "分享图片", "", media));
                } else if (media == SL_SHARE_MEDIA.BND_SAVE_IMG) {
                    platforms.add(new BndSlSharePlatform(SlHttpConfig.getInstance().isDarkMode() ? R.mipmap.slsdk_bnd_link : R.mipmap.slsdk_bnd_link, "保存图片", "", media));
                }
            }
        }
        return platforms;
    }

    /**
     * The five in-SDK actions return true with no check. Each app-based media is mapped to a
     * package and tested through checkAppInstalled. Any other media keeps an empty package, so
     * checkAppInstalled returns false without showing a tip.
     */
    private boolean checkMediaAvailable(SL_SHARE_MEDIA media) {
        String packageName = "";
        String name = "";
        if (media == SL_SHARE_MEDIA.WEIXIN || media == SL_SHARE_MEDIA.WEIXIN_CIRCLE) {
            packageName = "com.tencent.mm";
            name = "微信";
        } else if (media == SL_SHARE_MEDIA.QQ) {
            packageName = "com.tencent.mobileqq";
            name = "QQ";
        } else if (media == SL_SHARE_MEDIA.QZONE) {
            packageName = "com.qzone";
            name = "QQ空间";
        } else if (media == SL_SHARE_MEDIA.SINA) {
            packageName = "com.sina.weibo";
            name = "新浪";
        } else if (media == SL_SHARE_MEDIA.DINGTALK) {
            packageName = "com.alibaba.android.rimet";
            name = "钉钉";
        } else if (media == SL_SHARE_MEDIA.BND_IM || media == SL_SHARE_MEDIA.BND_CODE || media == SL_SHARE_MEDIA.BND_COPY_LINK || media == SL_SHARE_MEDIA.BND_SHARE_IMG || media == SL_SHARE_MEDIA.BND_SAVE_IMG) {
           return true;
        }
        return checkAppInstalled(packageName, name);
    }

    /**
     * An empty package returns false quietly. A package that is not installed shows a dialog or a
     * Toast, according to useDialogTip, and also returns false.
     */
    private boolean checkAppInstalled(String packageName, String appName) {
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        if (!ApkUtils.checkApkExist(getContext(), packageName)) {
            if (useDialogTip) {
                showInstallTip(packageName, appName);
            } else {
                Toast.makeText(getContext(), "手机未安装" + appName + "客户端", Toast.LENGTH_SHORT).show();
            }
            return false;
        }
        return true;
    }

    /**
     * Shows a single-button dialog that only closes itself; the sheet's own state is left
     * unchanged.
     */
    private void showInstallTip(String packageName, String appName) {
        new ConfirmDialog(getContext())
                .setTitleText("提示")
                .setContentText("手机未安装" + appName + "客户端")
                .setContentGravity(Gravity.START)
                .setLeftText("知道了")
                .setLeftClickListener(new ConfirmDialog.OnButtonClickListener() {
                    @Override
                    public void onClick(ConfirmDialog dialog) {
                        dialog.dismiss();
                    }
                }).show();
    }

    // 口令复制后显示提示并打开对应App
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            try {
                // The two messages form a sequence: msgPrepare shows the tip and schedules
                // msgLaunchApp for one second later with the same platform.
                switch (msg.what) {
                    case msgPrepare: {
                        // Messages without a platform object are dropped, so nothing is scheduled.
                        if (msg.obj == null || !(msg.obj instanceof BndSlSharePlatform)) return;
                        // 100 is used only when recyclerView is null. A measured height of 0 skips
                        // setHeight, and the tip keeps its own height.
                        int height = 100;
                        if (recyclerView != null) {
                            // Giving the tip the grid's height keeps the sheet the same size when
                            // the grid is hidden.
                            height = recyclerView.getHeight();
                            recyclerView.setVisibility(View.GONE);
                        }
                        if (tipsView != null) {
                            if(height > 0)tipsView.setHeight(height);
                            tipsView.setVisibility(View.VISIBLE);
                        }

                        // The message comes from the same handler, so the launch is delivered back
                        // into this handleMessage.
                        Message msgLaunch = handler.obtainMessage();
                        msgLaunch.what = msgLaunchApp;
                        msgLaunch.obj = msg.obj;
                        handler.sendMessageDelayed(msgLaunch, 1000);
                        break;
                    }
                    case msgLaunchApp: {
                        // dismiss() runs before the type check, so it still happens when obj is missing
                        // or is not a platform.
                        dismiss();
                        if (msg.obj == null || !(msg.obj instanceof BndSlSharePlatform)) return;
                        // Opens the app whose package name was stored on the tile by
                        // buildPlatforms.
                        ApkUtils.openApp(activity, ((BndSlSharePlatform) msg.obj).getPackageName());
                        break;
                    }
                }
            } catch (Exception e) {
                // Any exception is logged by message, and the handler keeps working for later
                // messages.
                SlLogUtil.e(e.getMessage());
            }
        }
    };

    /**
     * These are final fields with constant initialisers, which makes them constant expressions and
     * lets them be used as switch case labels.
     */
    public final int msgPrepare = 1; // 显示提示
    public final int msgLaunchApp = 2; // 打开App

    /////////////////////////////////////////
    ///////////////口令分享-s////////////////
    ///////////////////////////////////////
    @Override
    public void onCancel(DialogInterface dialogInterface) {
        // The argument is ignored, which is why the share-code code calls onCancel(null) just to
        // close the progress dialog.
        if(progressDialog != null){
            if(progressDialog.isShowing()) progressDialog.dismiss();
        }
    }
    /**
     * 设置分享模式
     * @param mode 0-分享 1-口令分享
     */
    public BndSlSharePopup setShareMode(int mode){
        // Only a value of 1 is tested, so any other value behaves like 0.
        shareMode = mode;
        return this;
    }

    /**
     * A static entry point that forwards to the popup's private requestShareCode.
     */
    public static void startShareCode(BndSlSharePopup popup, Activity activity, BndSlSharePlatform platform) {
        popup.requestShareCode(activity, platform);
    }

    /**
     * The progress dialog is created on first use and reused on later requests. The current
     * shareData is sent off, and the callbacks decide what happens next. A thrown SLException is
     * logged and closes the progress dialog, but the sheet stays open.
     */
    private void requestShareCode(Activity activity, BndSlSharePlatform platform){
        try {
            if(progressDialog == null) {
                progressDialog = CircleProgressDialog.create(activity, "数据处理中", false,this);
            }
            progressDialog.show();

            SlShareCodeUtils.getInstance().requestShareCode(activity, shareData, false, new SlShareListener() {
                @Override
                public void onShareCodeSuccess(boolean success, String shareCode) {
                    // The progress dialog closes before the clipboard work starts.
                    onCancel(null);
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run(){
                            if (SlShareCodeUtils.getInstance().copyToClipboard(activity, shareCode)) {
                                // The copy-code tile dismisses the sheet and shows the code tips.
                                // Any other tile keeps the sheet open and starts the msgPrepare
                                // sequence, which dismisses it about one second later.
                                if (platform.getMedia() == SL_SHARE_MEDIA.BND_CODE) { // 口令分享
                                    dismiss();
                                    new SlShareCodeTips(activity, shareCode, platform).show();
                                } else { // 口令复制
                                    Message msg = handler.obtainMessage();
                                    msg.what = msgPrepare;
                                    msg.obj = platform;
                                    handler.sendMessage(msg);
                                }
                            } else {
                                dismiss();
                                SlHandlerUtil.getInstance(activity).showMsg("口令复制至粘贴板异常！");
                            }
                        }
                    });
                }

                @Override
                public void onShareCodeFail(SLException e) {
                    // Shows the error text, closes the progress dialog, then closes the sheet.
                    SlHandlerUtil.getInstance(activity).showMsg("口令生成异常，error: " + e.getMessage());
                    onCancel(null);
                    dismiss();
                }
            });
        }catch (SLException e){
            SlLogUtil.e(e.getMessage());
            onCancel(null);
        }
    }
    /////////////////////////////////////////
    ///////////////口令分享-e////////////////
    ///////////////////////////////////////

    //设置分享数据
    public BndSlSharePopup applyShare(BndSlShare share) {
        // Each call replaces the tiles and share data; a null share leaves an empty grid and
        // shareData null, so any later tap only reaches the final dismiss() call.
        platforms.clear();
        shareData = null;
        if (share != null) {
            shareData = share.getShareParams();
            platforms.addAll(buildPlatforms(share.getMedias()));
            // The column count is the tile count up to SPAN_COUNT and never below 1. For example,
            // 2 tiles give 2 columns, 6 give 4, and 0 gives 1, because GridLayoutManager rejects a
            // span count below 1.
            layoutManager.setSpanCount(platforms.size() <= SPAN_COUNT ? Math.max(1, platforms.size()) : SPAN_COUNT);
        }
        // This runs even for a null share, so an earlier grid is cleared on screen.
        adapter.notifyDataSetChanged();
        return this;
    }

    //添加分享监听
    public BndSlSharePopup setShareListener(SlUMShareListener listener) {
        // Returns this so the setters can be chained with applyShare before the popup is shown.
        shareListener = listener;
        return this;
    }

    //添加图片
    public BndSlSharePopup setImagePath(String imagePath) {
        // Null or empty paths are ignored, so an earlier path is kept rather than cleared.
        if(!TextUtils.isEmpty(imagePath)) this.imagePath = imagePath;
        return this;
    }
}
