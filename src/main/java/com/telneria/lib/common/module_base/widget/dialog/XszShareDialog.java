/*
 * Bottom sheet of share and action buttons that callers configure by chaining setters, each
 * returning the dialog. The show setters toggle a button's visibility, the setOnClick setters
 * attach behavior, and the state setters swap a button's icon and label. WeChat and WeChat Moments
 * clicks build a web link for a Umeng ShareAction, and the IM click builds an ImShareInfo for
 * IMShareRoute.share2Im. Each of these three then optionally dismisses and reports the share
 * through requestShare. The share path reads the Activity that init stores in mWeakReference.
 */
package com.telneria.lib.common.module_base.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.telneria.lib.common.R;
import com.telneria.lib.common.module_base.mvp.presenter.CommonPresenter;
import com.telneria.lib.common.module_base.mvp.view.XszBaseMvpUrlDialog;
import com.telneria.xinyou.uikit.ui.im.sharecomponent.IMShareRoute;
import com.telneria.xinyou.uikit.ui.im.sharecomponent.bean.ImShareInfo;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.lang.ref.WeakReference;

public class XszShareDialog extends XszBaseMvpUrlDialog<CommonPresenter> {

    /**
     * Filled in init from getAty and read in shape as the context for the thumbnail and the
     * ShareAction; being weak, it does not keep the Activity alive.
     */
    private WeakReference<Activity> mWeakReference;

    /**
     * Id passed to statisticShareCount after each share click; if it is never set, or set to an
     * empty string, no count is sent.
     */
    private String newId;

    public XszShareDialog(@NonNull Context context) {
        super(context);
    }

    public XszShareDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public XszShareDialog setNewId(String newId) {
        this.newId = newId;
        return this;
    }

    private void requestShare() {
        // Share clicks call this after starting the share and after any dismiss, so the count
        // request goes out whether or not the dialog closes.
        if (!TextUtils.isEmpty(newId)) {
            mPresenter.statisticShareCount(newId);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.xsz_dialog_share;
    }

    @Override
    protected void init() {
        super.init();
        mWeakReference = new WeakReference<>(getAty());
        // Cancel only closes the dialog and sends no share count.
        findViewById(R.id.tv_cancel).setOnClickListener(view -> {
            dismiss();
        });
    }

    /**
     * 只显示分享项, 隐藏 scrollView 中的内容
     */
    public XszShareDialog setShowOnlyShareItem() {
        // Hides the scrollView container so only the share buttons remain; no method in this class
        // makes it visible again.
        findViewById(R.id.scrollView).setVisibility(View.GONE);
        return this;
    }

    public XszShareDialog showImShare(boolean show) {
        // GONE rather than INVISIBLE, so a hidden button gives up its space and the remaining ones
        // close up; the same holds for every show setter below.
        findViewById(R.id.tv_im).setVisibility(show ? View.VISIBLE : View.GONE);
        return this;
    }

    public XszShareDialog showWeChatShare(boolean show) {
        findViewById(R.id.tv_wechat).setVisibility(show ? View.VISIBLE : View.GONE);
        return this;
    }

    public XszShareDialog showWeChatCircleShare(boolean show) {
        findViewById(R.id.tv_circle).setVisibility(show ? View.VISIBLE : View.GONE);
        return this;
    }

    public XszShareDialog showFloat(boolean show) {
        findViewById(R.id.tv_floating).setVisibility(show ? View.VISIBLE : View.GONE);
        return this;
    }

    public XszShareDialog showCollect(boolean show) {
        findViewById(R.id.tv_collect).setVisibility(show ? View.VISIBLE : View.GONE);
        return this;
    }

    public XszShareDialog showRecall(boolean show) {
        findViewById(R.id.tv_recall).setVisibility(show ? View.VISIBLE : View.GONE);
        return this;
    }

    public XszShareDialog showEdit(boolean show) {
        findViewById(R.id.tv_edit).setVisibility(show ? View.VISIBLE : View.GONE);
        return this;
    }

    public XszShareDialog showInvalid(boolean show) {
        findViewById(R.id.tv_invalid).setVisibility(show ? View.VISIBLE : View.GONE);
        return this;
    }

    public XszShareDialog showVerification(boolean show) {
        findViewById(R.id.tv_verification).setVisibility(show ? View.VISIBLE : View.GONE);
        return this;
    }

    public XszShareDialog setFloatState(boolean isAddFloat){
        TextView textView = findViewById(R.id.tv_floating);
        // true shows the floating icon with the label 浮窗, false the cancel icon with 取消浮窗.
        setDrawable(textView,isAddFloat? R.mipmap.xsz_ic_share_floating: R.mipmap.xsz_ic_share_cancel_floating);
        textView.setText(isAddFloat?"浮窗":"取消浮窗");
        return this;
    }

    private void  setDrawable(TextView textView,int res){
        Drawable topdrawable = getContext().getResources().getDrawable(res);
        // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
        // minimum size first; otherwise the top icon would keep empty bounds and not appear.
        topdrawable.setBounds(0, 0, topdrawable.getMinimumWidth(), topdrawable.getMinimumHeight());
        textView.setCompoundDrawables(null, topdrawable, null, null);
    }
    public XszShareDialog setCollectState(boolean isAddCollect){
        TextView textView = findViewById(R.id.tv_collect);
        // Same pattern as setFloatState: true gives the collect icon and 收藏, false the cancel icon
        // and 取消收藏.
        setDrawable(textView,isAddCollect? R.mipmap.xsz_ic_share_collect: R.mipmap.xsz_ic_share_cancel_collect);
        textView.setText(isAddCollect?"收藏":"取消收藏");
        return this;
    }

    public XszShareDialog setOnClickImShare(int msgType, String title, String msgContent, String bizPic, String bizDec, boolean dismiss) {
        // Each call replaces the button's listener, and the arguments are captured at this call
        // for use on every later click.
        findViewById(R.id.tv_im).setOnClickListener(view -> {
            ImShareInfo shareInfo = new ImShareInfo();
            shareInfo.setTitle(title);
            shareInfo.setMsgContent(msgContent);
            shareInfo.setMsgType(msgType);
            // The source is this fixed label whatever the caller passes, including through the
            // ImShareInfo overload.
            shareInfo.setShareBusinessLineSource("薪收支");
            shareInfo.setShareBusinessLinePic(bizPic);
            shareInfo.setShareBusinessLineDesc(bizDec);
            IMShareRoute.share2Im(getContext(), shareInfo);
            if (dismiss) {
                dismiss();
            }
            requestShare();
        });
        return this;
    }

    public XszShareDialog setOnClickImShare(ImShareInfo shareInfo, boolean dismiss) {
        // Copies only type, title, content, picture and description out of shareInfo, so its other
        // fields, such as its business line source, are not used.
        setOnClickImShare(shareInfo.getMsgType(), shareInfo.getTitle(), shareInfo.getMsgContent(), shareInfo.getShareBusinessLinePic(), shareInfo.getShareBusinessLineDesc(), dismiss);
        return this;
    }

    public XszShareDialog setOnClickWeChatShare(String targetUrl, String title, String description, String imageUrl, boolean dismiss) {
        findViewById(R.id.tv_wechat).setOnClickListener(view -> {
            // Order on each click: start the share, close if dismiss is true, then send the share
            // count.
            shape(SHARE_MEDIA.WEIXIN, targetUrl, title, description, imageUrl);
            if (dismiss) {
                dismiss();
            }
            requestShare();
        });
        return this;
    }

    public XszShareDialog setOnClickWeChatCircleShare(String targetUrl, String title, String description, String imageUrl, boolean dismiss) {
        findViewById(R.id.tv_circle).setOnClickListener(view -> {
            // Same flow as the WeChat button, with the Moments platform instead.
            shape(SHARE_MEDIA.WEIXIN_CIRCLE, targetUrl, title, description, imageUrl);
            if (dismiss) {
                dismiss();
            }
            requestShare();
        });
        return this;
    }

    private void shape(SHARE_MEDIA shareMedia, String targetUrl, String title, String description, String imageUrl) {
        UMWeb umWeb = new UMWeb(targetUrl);
        umWeb.setTitle(title);
        umWeb.setDescription(description);
        // A null or empty imageUrl skips the thumbnail, so the link is shared with only its title
        // and description.
        if (!TextUtils.isEmpty(imageUrl)) {
            UMImage image = new UMImage(mWeakReference.get(), imageUrl);
            umWeb.setThumb(image);
        }
        // The callback only prints each outcome to standard output; nothing in the dialog reacts
        // to success, error or cancel.
        new ShareAction(mWeakReference.get()).withMedia(umWeb).setPlatform(shareMedia).setCallback(new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                System.out.println("====================== onStart: ");
            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {
                System.out.println("====================== onResult: ");
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                System.out.println("====================== onError: " + throwable.toString());
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
                System.out.println("====================== onCancel: ");
            }
        }).share();
    }

    public XszShareDialog setOnClickFloat(View.OnClickListener onClickListener) {
        // These action setters hand the click straight to the caller's listener, which decides
        // whether to dismiss; unlike the share buttons, they send no share count.
        findViewById(R.id.tv_floating).setOnClickListener(onClickListener);
        return this;
    }

    public XszShareDialog setOnClickCollect(View.OnClickListener onClickListener) {
        findViewById(R.id.tv_collect).setOnClickListener(onClickListener);
        return this;
    }

    public XszShareDialog setOnClickRecall(View.OnClickListener onClickListener) {
        findViewById(R.id.tv_recall).setOnClickListener(onClickListener);
        return this;
    }

    public XszShareDialog setOnClickEdit(View.OnClickListener onClickListener) {
        findViewById(R.id.tv_edit).setOnClickListener(onClickListener);
        return this;
    }

    public XszShareDialog setOnClickInvalid(View.OnClickListener onClickListener) {
        findViewById(R.id.tv_invalid).setOnClickListener(onClickListener);
        return this;
    }

    public XszShareDialog setOnClickVerification(View.OnClickListener onClickListener) {
        findViewById(R.id.tv_verification).setOnClickListener(onClickListener);
        return this;
    }

    @Override
    protected int setGravity() {
        return Gravity.BOTTOM;
    }
}
