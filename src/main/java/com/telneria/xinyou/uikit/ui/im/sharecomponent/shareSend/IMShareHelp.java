/*
 * Sends share content either inside the app or out through the Umeng share library. The board
 * dialog routes each tapped item to in-app forwarding, a WEIXIN share, opening the content in a
 * browser, copying it to the clipboard, or a video download. Both WEIXIN paths build either a text
 * share or a typed media object with title, description and optional thumbnail, then hand it to
 * the library with the given callback or CommonUMShareListener. Activity results are forwarded to
 * the library through onActivityResult.
 */
package com.telneria.xinyou.uikit.ui.im.sharecomponent.shareSend;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;

import com.blankj.utilcode.util.AppUtils;
import com.telneria.xinyou.uikit.ui.im.redpacket.utils.ToastUtils;
import com.telneria.xinyou.uikit.ui.im.sharecomponent.IMShareRoute;
import com.telneria.xinyou.uikit.ui.im.sharecomponent.bean.ImShareInfo;
import com.telneria.xinyou.uikit.ui.im.sharecomponent.bean.ShareType;
import com.telneria.xinyou.uikit.ui.im.sharecomponent.dialog.ShareBordDialog;
import com.telneria.xinyou.uikit.ui.im.video.tool.DownloadVideoUtil;
import com.platform.h5.pulgin.entity.PlatformShareInfo;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.BaseMediaObject;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMVideo;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.media.UMusic;

public class IMShareHelp {

    /**
     * Chooses the withMedia overload by the object's runtime type, so a null or other type
     * attaches no media; a null listener falls back to CommonUMShareListener.
     */
    private static void shareUMMediaObject(Activity activity, SHARE_MEDIA platForm, BaseMediaObject baseMediaObject, UMShareListener umShareListener) {
        ShareAction shareAction = new ShareAction(activity);
        shareAction.setPlatform(platForm);
        if (baseMediaObject instanceof UMImage) {
            shareAction.withMedia((UMImage) baseMediaObject);
        } else if (baseMediaObject instanceof UMVideo) {
            shareAction.withMedia((UMVideo) baseMediaObject);
        } else if (baseMediaObject instanceof UMusic) {
            shareAction.withMedia((UMusic) baseMediaObject);
        } else if (baseMediaObject instanceof UMWeb) {
            shareAction.withMedia((UMWeb) baseMediaObject);
        }
        if (umShareListener != null) {
            shareAction.setCallback(umShareListener);
        } else {
            shareAction.setCallback(new CommonUMShareListener());
        }
        shareAction.share();
    }

    /**
     * Hands an activity result to UMShareAPI for the given activity, for the hosting activity to
     * call from its own onActivityResult.
     */
    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        UMShareAPI.get(activity).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 转发（同程序转发）
     * @param activity
     * @param imShareInfo
     */
    public static void displayImShareDefaultBordDialog(Activity activity, ImShareInfo imShareInfo) {
        displayImShareBordDialog(activity, 0, imShareInfo, null);
    }

    /**
     * 转发+微信
     * @param activity
     * @param imShareInfo
     */
    public static void displayImShareBordDialog(Activity activity, ImShareInfo imShareInfo) {
        displayImShareBordDialog(activity, 1, imShareInfo, null);
    }

    /**
     * 转发+下载 （用于视频分享）
     * @param activity
     * @param imShareInfo
     */
    public static void displayImShareSaveBordDialog(Activity activity, ImShareInfo imShareInfo) {
        displayImShareBordDialog(activity, 2, imShareInfo, null);
    }

    /**
     * A null share info shows nothing. The mode is passed straight to ShareBordDialog, the three
     * wrappers above using 0, 1 and 2; each tapped item is dispatched by its ShareType, and the
     * listener is used only by the WEIXIN branch.
     */
    public static void displayImShareBordDialog(Activity activity, int mode, ImShareInfo imShareInfo, UMShareListener umShareListener) {
        if (imShareInfo == null) {
            return;
        }
        ShareBordDialog.newInstance(activity, mode)
                .onShareItemClickListener(new ShareBordDialog.OnShareItemClickListener() {
                    @Override
                    public void onItemClick(ShareType type, int position) {
                        switch (type) {
                            case TRANSOP:
                                IMShareRoute.share2Im(activity, imShareInfo);
                                break;
                            case WEIXIN:
                                try {
                                    // Shares only when the package com.tencent.mm is installed,
                                    // otherwise shows a toast; any exception from the check or the
                                    // share is printed and swallowed.
                                    if (AppUtils.isAppInstalled("com.tencent.mm")) {
                                        shareWX(imShareInfo, activity, umShareListener);
                                    } else {
                                        ToastUtils.show("请安装微信客户端！");
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                break;
                            case OPEN_BROWSER:
                                chooseBrowser(imShareInfo, activity);
                                break;
                            case CVLINK:
                                //复制功能
                                copyShareContent(imShareInfo, activity);
                                break;
                            //下载
                            case SAVE:
                                // Downloads using the message content and the forward id.
                                DownloadVideoUtil.downloadVideo(activity, imShareInfo.getMsgContent(), imShareInfo.getForwardId());
                                break;
                            default:
                                break;
                        }
                    }
                })
                .showDialog();
    }

    /**
     * 选择浏览器
     *
     * @param imShareInfo
     * @param activity
     */
    private static void chooseBrowser(ImShareInfo imShareInfo, Activity activity) {
        // Empty content returns quietly. The content is parsed as a URI for a VIEW intent, and the
        // chooser is started only when some activity resolves it, so no intent is started that
        // nothing can handle.
        if (imShareInfo == null || TextUtils.isEmpty(imShareInfo.getMsgContent())) {
            return;
        }
        String url = imShareInfo.getMsgContent();
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        Uri content_url = Uri.parse(url);
        intent.setData(content_url);
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            intent.resolveActivity(activity.getPackageManager());
            activity.startActivity(Intent.createChooser(intent, "使用以下方式打开"));
        }

    }

    /**
     * Copies the content as plain text; empty content copies nothing, and failures are printed
     * instead of thrown.
     */
    private static void copyShareContent(ImShareInfo imShareInfo, Activity activity) {
        try {
            if (imShareInfo == null || TextUtils.isEmpty(imShareInfo.getMsgContent())) {
                return;
            }
            ClipboardManager cmb = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            // 定义ClipData其中包含一个ClipDescription和一个ClipData.Item
            cmb.setPrimaryClip(ClipData.newPlainText("Label", imShareInfo.getMsgContent()));
            ToastUtils.show("复制成功");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private static void shareWX(ImShareInfo imShareInfo, Activity activity, UMShareListener shareListener) {
        // Text messages are shared with withText; other types become a media object built from the
        // content: image via UMImage, link as UMWeb, video as UMVideo, music as UMusic.
        if (imShareInfo.getMsgType() == ImShareInfo.TEXT_TYPE) {
            ShareAction shareAction = new ShareAction(activity).withText(imShareInfo.getMsgContent()).setPlatform(SHARE_MEDIA.WEIXIN);
            if (shareListener != null) {
                shareAction.setCallback(shareListener);
            } else {
                shareAction.setCallback(new CommonUMShareListener());
            }
            shareAction.share();
        } else {
            BaseMediaObject baseMediaObject = null;
            if (imShareInfo.getMsgType() == ImShareInfo.IMAGE_TYPE) {
                baseMediaObject = new UMImage(activity, imShareInfo.getMsgContent());
            } else if (imShareInfo.getMsgType() == ImShareInfo.LINK_TYPE) {
                baseMediaObject = new UMWeb(imShareInfo.getMsgContent());
            } else if (imShareInfo.getMsgType() == ImShareInfo.VIDEO_TYPE) {
                baseMediaObject = new UMVideo(imShareInfo.getMsgContent());
            } else if (imShareInfo.getMsgType() == ImShareInfo.MUSIC_TYPE) {
                baseMediaObject = new UMusic(imShareInfo.getMsgContent());
            }
            // Title and description are set on any built object, the thumbnail only for a
            // non-empty business-line picture; a type outside these four leaves no media object.
            if (baseMediaObject != null) {
                baseMediaObject.setTitle(imShareInfo.getTitle());
                if (!TextUtils.isEmpty(imShareInfo.getShareBusinessLinePic())) {
                    baseMediaObject.setThumb(new UMImage(activity, imShareInfo.getShareBusinessLinePic()));
                }
                baseMediaObject.setDescription(imShareInfo.getShareBusinessLineDesc());
            }

            shareUMMediaObject(activity, SHARE_MEDIA.WEIXIN, baseMediaObject, shareListener);
        }
    }

    /**
     * Null activity or info returns. A getShare() of 1 picks WEIXIN_CIRCLE, any other value
     * WEIXIN. msgType 1 is sent as text and 2 to 5 as image, web, video and music; images and
     * thumbnails go through getUMImage, so they may be URLs or Base64 data, and the callback is
     * always CommonUMShareListener.
     */
    public static void shareWX(Activity activity, PlatformShareInfo platformShareInfo) {
        if (platformShareInfo == null || activity == null) {
            return;
        }
        SHARE_MEDIA platfrom;
        //分享到微信朋友圈
        if (platformShareInfo.getShare() == 1) {
            platfrom = SHARE_MEDIA.WEIXIN_CIRCLE;
        } else {
            platfrom = SHARE_MEDIA.WEIXIN;
        }

        if (platformShareInfo.getMsgType() == 1) {
            ShareAction shareAction = new ShareAction(activity).withText(platformShareInfo.getMsgContent()).setPlatform(platfrom);
            shareAction.setCallback(new CommonUMShareListener());
            shareAction.share();
        } else {
            BaseMediaObject baseMediaObject = null;
            if (platformShareInfo.getMsgType() == 2) {
                // An image with empty content builds no media object.
                if (!TextUtils.isEmpty(platformShareInfo.getMsgContent())) {
                    baseMediaObject = getUMImage(activity, platformShareInfo.getMsgContent());
                }
            } else if (platformShareInfo.getMsgType() == 3) {
                baseMediaObject = new UMWeb(platformShareInfo.getMsgContent());
            } else if (platformShareInfo.getMsgType() == 4) {
                baseMediaObject = new UMVideo(platformShareInfo.getMsgContent());
            } else if (platformShareInfo.getMsgType() == 5) {
                baseMediaObject = new UMusic(platformShareInfo.getMsgContent());
            }
            if (baseMediaObject != null) {
                baseMediaObject.setTitle(platformShareInfo.getTitle());
                if (!TextUtils.isEmpty(platformShareInfo.getShareBusinessLinePic())) {
                    baseMediaObject.setThumb(getUMImage(activity, platformShareInfo.getShareBusinessLinePic()));
                }

                baseMediaObject.setDescription(platformShareInfo.getShareBusinessLineDesc());
            }

            shareUMMediaObject(activity, platfrom, baseMediaObject, new CommonUMShareListener());
        }
    }


    public static UMImage getUMImage(Context activity, String imageString) {
        // A string starting with "http", which also covers "https", is used as an image URL;
        // anything else is treated as Base64 image data with default flags and decoded into a
        // Bitmap.
        if (imageString.startsWith("http")) {
            return new UMImage(activity, imageString);
        }
        byte[] decode = Base64.decode(imageString, Base64.DEFAULT);
        Bitmap bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
        return new UMImage(activity, bitmap);
    }

}
