/*
 * Shows a red-envelope card for one envelope and, when its open button is tapped, asks the server
 * to open it and routes the reply by result code. onCreate fills the card from the envelope data
 * and picks a themed background. onClick either starts the detail screen or calls openEnvelope.
 * openEnvelope plays the opening animation and keeps one request in flight at a time, using
 * mOpenEnvelopeDisposable as the guard. The reply goes to dealEnvelopeWithCode, which dismisses
 * the dialog, hands off to another dialog, screen or toast, and then posts the raw result on the
 * event bus. dismiss stops the animation and cancels a pending request, so every exit path also
 * ends the network call.
 */
package com.telneria.xinyou.uikit.ui.im.redpacket.redReceive.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.ui.im.redpacket.redReceive.EnvelopeUtil;
import com.telneria.xinyou.uikit.ui.im.redpacket.redReceive.OnSnatchedDetailActivity;
import com.telneria.xinyou.uikit.ui.im.redpacket.redReceive.ViewDetailActivity;
import com.telneria.xinyou.uikit.ui.im.redpacket.redReceive.bean.OpenInfo;
import com.telneria.xinyou.uikit.ui.im.redpacket.redReceive.callback.ReceiveCouponCallback;
import com.telneria.xinyou.uikit.ui.im.redpacket.views.CircleImageView;
import com.telneria.xinyoulib.api.XYRetrofitApi;
import com.telneria.xinyoulib.api.response.BusinessSingleObserver;
import com.telneria.xinyoulib.api.response.exception.ApiException;
import com.telneria.xinyoulib.common.bean.DirectReceiveCouponInfo;
import com.telneria.xinyoulib.common.bean.EnvelopeInfo;
import com.telneria.xinyoulib.common.bean.SnatchResult;
import com.telneria.xinyoulib.common.utils.HeadUtil;
import com.telneria.xinyoulib.common.utils.ResUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class UniversalEnvelopeDialog extends Dialog implements View.OnClickListener{

    // 红包祝福语
    private TextView mTvLabel;

    // 谁的红包
    private TextView mTvFromWho;
    /**
     * Sender avatar, loaded by Glide in onCreate, with a head bitmap drawn from the sender name as
     * its fallback.
     */
    private CircleImageView mIvWhoHead;

    // 打开红包
    private ImageView mIvOpen;
    /**
     * Read back from mIvOpen after openEnvelope sets the animated drawable; it stays null until
     * the first tap, which is why dismiss null-checks it before stopping.
     */
    private AnimationDrawable mIvOpenDrawable;
    /**
     * Non-null and not disposed means an open request is in flight. It is set in onSubscribe,
     * cleared on success and disposed by dismiss.
     */
    private Disposable mOpenEnvelopeDisposable;

    /**
     * Kept so resources, Glide and follow-up screens can still use the activity after this dialog
     * is dismissed.
     */
    private Activity mActivity;

    EnvelopeInfo.DataBean mInfo;
    private RelativeLayout mRlRoot;

    /**
     * Supplies scene, toId and mid for the open request and is passed on unchanged to the
     * exclusive dialog.
     */
    private OpenInfo mOpenInfo;

    public UniversalEnvelopeDialog(Activity context, EnvelopeInfo.DataBean info, OpenInfo openInfo) {
        super(context);
        this.mActivity = context;
        this.mInfo = info;
        this.mOpenInfo = openInfo;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Window window = getWindow();
        // requestFeature must run before setContentView below, because Android rejects feature
        // requests once content has been added. The transparent window background leaves only the
        // layout's own background visible.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        window.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(mActivity,android.R.color.transparent)));

        setContentView(R.layout.xy_im_universal_envelope_dialog);

        // Width is the screen width minus 64dp: on a 1080px screen at density 3, 64dp is 192px, so
        // the dialog is 888px wide. Height follows the content.
        getWindow().setLayout(ScreenUtils.getScreenWidth()- ConvertUtils.dp2px(64),
                ViewGroup.LayoutParams.WRAP_CONTENT);

        mRlRoot = findViewById(R.id.rl_root);
        mIvWhoHead = findViewById(R.id.iv_from_who_head);
        mTvFromWho = findViewById(R.id.tv_from_who);
        mTvLabel = findViewById(R.id.tv_label);

        findViewById(R.id.tv_detail).setOnClickListener(this);

        mIvOpen = findViewById(R.id.iv_open_envolope);
        mIvOpen.setOnClickListener(this);

        // 设置布局的背景
        int id = mActivity.getResources().getIdentifier("xy_im_envelope_dialog_bg_"+mInfo.redCoverTheme,
                "drawable", mActivity.getPackageName());
        // The drawable name comes from the theme number, so theme 0 looks for
        // xy_im_envelope_dialog_bg_0. If no such drawable exists, getIdentifier returns 0 and the
        // root ends up with no background.
        mRlRoot.setBackgroundResource(id);

        // Only a theme above zero hides the greeting and switches to the special open icon. Theme
        // 0 or a negative value keeps the default look.
        if (mInfo.redCoverTheme > 0) {//不是普通红包
            mTvLabel.setVisibility(View.GONE);
            mIvOpen.setImageResource(R.drawable.xy_im_icon_open_envolope_special);
        }

        // 谁的红包
        Bitmap bitmap = HeadUtil.createHeadByName(ConvertUtils.dp2px(31), ConvertUtils.dp2px(31),
                mInfo.createName);
        // The same 31dp name-based bitmap serves as the placeholder while the avatar loads and as
        // the image shown if loading fails.
        BitmapDrawable bitmapDrawable = new BitmapDrawable(ResUtil.getResources(), bitmap);
        RequestOptions requestOptions = RequestOptions
                .placeholderOf(bitmapDrawable)
                .error(bitmapDrawable);

        Glide.with(mActivity).load(mInfo.createAvatar)
                .apply(requestOptions)
                .into(mIvWhoHead);

        mTvFromWho.setText(mInfo.createName+"的"+"红包");
        mTvLabel.setText(mInfo.greetings);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_detail) {// 点击查看详情
            Intent intent = new Intent(mActivity, ViewDetailActivity.class);
            // The detail screen receives the envelope as it was passed to this dialog, under the
            // key info. It does not receive any server reply.
            intent.putExtra("info",mInfo);
            mActivity.startActivity(intent);

        } else if(id == R.id.iv_open_envolope) {//点击拆红包

            openEnvelope();

        }
    }

    /**
     * 拆红包
     */
    private void openEnvelope() {
        // A tap while the open request is still in flight sends no second request.
        if (mOpenEnvelopeDisposable != null && !mOpenEnvelopeDisposable.isDisposed()) {
            return;
        }
        // Setting the animation resource and then reading the drawable back is how the
        // AnimationDrawable to start is obtained. The cast holds only while that resource is an
        // animation list.
        mIvOpen.setImageResource(R.drawable.xy_im_open_envelope_animation);
        mIvOpenDrawable = (AnimationDrawable) mIvOpen.getDrawable();
        mIvOpenDrawable.start();

        // Numbers become strings by concatenation. toId and mid go in exactly as held by
        // mOpenInfo.
        Map<String,String> map = new HashMap<>();
        map.put("id",mInfo.id+"");//红包id
        map.put("type",mInfo.type+"");//红包类型

        map.put("scene",mOpenInfo.scene+"");//红包场景
        map.put("toId",mOpenInfo.toId);//发送给谁
        map.put("mid",mOpenInfo.mid);//消息id

        // The request runs on the io scheduler, and its callbacks come back on the main thread so
        // they can touch views and dismiss the dialog.
        XYRetrofitApi.getXYApiService().openEnvelope(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BusinessSingleObserver<SnatchResult>() {

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Storing the handle is what makes a second tap return early and lets
                        // dismiss cancel the call.
                        mOpenEnvelopeDisposable = disposable;
                    }

                    @Override
                    public void doSuccess(SnatchResult snatchResult) {
                        // Clearing the handle marks no request as pending, even though most
                        // branches dismiss right after.
                        mOpenEnvelopeDisposable = null;

                        // A reply without data never reaches dealEnvelopeWithCode. The dialog
                        // closes and a toast is shown instead.
                        if (snatchResult.data == null) {
                            dismiss();
                            ToastUtils.showShort("未获取到红包相关信息");
                            return;
                        }
                        dealEnvelopeWithCode(mActivity, snatchResult);

                    }

                    @Override
                    public void doError(ApiException e) {
                        dismiss();
                        ToastUtils.showShort(e.message);

                    }
                });

    }

    @Override
    public void dismiss() {
        // dismiss is called from many branches, sometimes more than once. The running check and
        // the isDisposed check make repeated calls do nothing further to the animation or the
        // request.
        super.dismiss();
        if (mIvOpenDrawable != null &&
                mIvOpenDrawable.isRunning()){
            mIvOpenDrawable.stop();
        }

        // 中断网络链接
        if (mOpenEnvelopeDisposable != null && !mOpenEnvelopeDisposable.isDisposed()) {
            mOpenEnvelopeDisposable.dispose();
        }
    }

    /**
     * Copies the snatch data into an EnvelopeInfo.DataBean so the follow-up dialogs get the type
     * they take, then branches on the server code. Each listed code dismisses first. A code not
     * listed leaves the dialog as it is. The bus event is posted for every reply that reaches this
     * method.
     */
    private void dealEnvelopeWithCode(Activity activity, SnatchResult envelopeBean) {

        EnvelopeInfo.DataBean info = new EnvelopeInfo.DataBean();
        info.copyFromSnatchResult(envelopeBean.data);

        switch (envelopeBean.code) {
            case 6000101://已过期或者被领取完
                dismiss();
                // Status 2 is all claimed; any other status keeps the expired text.
                EnvelopeUtil.showExpireOrLootedDialog(activity,info.status != 2,info);
                break;

            // These three codes only show the server's message.
            case 6000102:
            case 6000107:
            case 6000110:
                dismiss();
                ToastUtils.showShort(envelopeBean.message);
                break;

            case 6000106:// 领取优惠券
                dismiss();

                // The coupon claim starts after the dialog is gone, with isExpired false. If the
                // claim fails, the fallback dialog is shown in its all-claimed form, the same as
                // status 2 above.
                receiveCoupon(activity,false,info);
                break;

            case 10200://抢到红包
                dismiss();
                SnatchResult.DataBean dataBean = envelopeBean.data;

                // This screen gets the raw SnatchResult.DataBean under the key result, not the
                // converted info.
                Intent intent = new Intent(activity,OnSnatchedDetailActivity.class);
                intent.putExtra("result",dataBean);
                activity.startActivity(intent);

                break;

            case 6000103:
                dismiss();
                EnvelopeUtil.showExclusiveDialog(activity, false, info,mOpenInfo);
                break;

            case 6000104:
                dismiss();
                // 直接展示红包详情
                EnvelopeUtil.goViewDetailActivity(activity,info);
                break;
        }

        // 发送通知信息
        BusUtils.post("打开红包事件",envelopeBean);
    }

    /**
     * 直接领取优惠券
     */
    private void receiveCoupon(Activity activity, boolean isExpired, EnvelopeInfo.DataBean info) {

        // Both callbacks call dismiss again, which does nothing more here, and then show their
        // result on the activity.
        EnvelopeUtil.receiveCouponDirectly(new ReceiveCouponCallback() {
            @Override
            public void onReceiveCouponSuccess(DirectReceiveCouponInfo.CouponInfo data) {
                dismiss();
                EnvelopeUtil.showDiscountCouponDialog(activity,data);
            }

            @Override
            public void onReceiveFailed(String message) {
                dismiss();
                // The isExpired value passed in by the caller decides which text the fallback
                // dialog shows.
                EnvelopeUtil.showExpireOrLootedDialog(activity,isExpired,info);

            }
        });

    }
}
