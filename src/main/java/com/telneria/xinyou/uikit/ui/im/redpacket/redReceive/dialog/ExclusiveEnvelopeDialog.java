/*
 * Presents an exclusive red envelope: onCreate fills in the sender, the label and a horizontal
 * strip of users, and shows the open button only when the constructor's isPart flag is true.
 * Tapping open starts the opening animation and sends the envelope and open-scene fields to the
 * open endpoint on the IO thread, handling the reply on the main thread. dealEnvelopeWithCode
 * routes the reply by its code to a detail screen, another dialog, a toast or a direct coupon
 * claim, then posts the reply on the bus. dismiss stops the animation and disposes a pending
 * request.
 */
package com.telneria.xinyou.uikit.ui.im.redpacket.redReceive.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.ui.im.redpacket.redReceive.EnvelopeUtil;
import com.telneria.xinyou.uikit.ui.im.redpacket.redReceive.OnSnatchedDetailActivity;
import com.telneria.xinyou.uikit.ui.im.redpacket.redReceive.ViewDetailActivity;
import com.telneria.xinyou.uikit.ui.im.redpacket.redReceive.adapter.PartAdapter;
import com.telneria.xinyou.uikit.ui.im.redpacket.redReceive.bean.OpenInfo;
import com.telneria.xinyou.uikit.ui.im.redpacket.redReceive.callback.ReceiveCouponCallback;
import com.telneria.xinyoulib.api.XYRetrofitApi;
import com.telneria.xinyoulib.api.response.BusinessSingleObserver;
import com.telneria.xinyoulib.api.response.exception.ApiException;
import com.telneria.xinyoulib.common.bean.DirectReceiveCouponInfo;
import com.telneria.xinyoulib.common.bean.EnvelopeInfo;
import com.telneria.xinyoulib.common.bean.SnatchResult;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The class is its own click listener, so one onClick switch handles both the detail link and the
 * open button.
 */
public class ExclusiveEnvelopeDialog extends Dialog implements View.OnClickListener {

    private RelativeLayout mRlRoot;
    private TextView mTvFromWho;
    private TextView mTvLabel;
    private ImageView mIvOpen;
    private RecyclerView mRvPart;

    /**
     * Also decides whether the label shows the greeting or the exclusive-recipient notice.
     */
    private boolean mIsPart; // 是否该用户可领取
    private Activity mActivity;
    private AnimationDrawable mIvOpenDrawable;
    /**
     * Supplies the id and type for the open request and is passed to the detail screen.
     */
    EnvelopeInfo.DataBean mInfo;
    /**
     * Carries scene, toId and mid for the open request, and is handed on when code 6000103 shows a
     * new exclusive dialog.
     */
    private OpenInfo mOpenInfo;
    /**
     * Non-null and not disposed while an open request is pending; openEnvelope checks it to ignore
     * repeat taps, and dismiss disposes it.
     */
    private Disposable mOpenEnvelopeDisposable;
    private PartAdapter mPartAdapter;

    /**
     * Only stores the arguments; info must be non-null when the dialog is shown because onCreate
     * reads its fields, and openInfo must be non-null before open is tapped.
     */
    public ExclusiveEnvelopeDialog(Activity activity, boolean isPart, EnvelopeInfo.DataBean info, OpenInfo openInfo) {
        super(activity);
        mActivity = activity;
        mIsPart = isPart;
        mInfo = info;
        mOpenInfo = openInfo;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(mActivity,
                android.R.color.transparent)));
        setContentView(R.layout.xy_im_exclusive_envelope_dialog);
        // Example: on a 1080px-wide screen at density 3, 64dp is 192px, so the dialog is 888px
        // wide.
        getWindow().setLayout(ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(64), ViewGroup.LayoutParams
                .WRAP_CONTENT);
        mRlRoot = findViewById(R.id.rl_root);
        mTvFromWho = findViewById(R.id.tv_from_who);
        mRvPart = findViewById(R.id.rv_part);
        mRvPart.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false));
        // Adds 4dp to the right of each item so the entries in the horizontal strip are spaced
        // apart.
        mRvPart.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                outRect.right = ConvertUtils.dp2px(4);
            }
        });
        mPartAdapter = new PartAdapter(mActivity);
        mRvPart.setAdapter(mPartAdapter);
        mTvLabel = findViewById(R.id.tv_label);
        findViewById(R.id.tv_detail).setOnClickListener(this);
        mIvOpen = findViewById(R.id.iv_open_envolope);
        mIvOpen.setOnClickListener(this);
        // INVISIBLE rather than GONE keeps the button's space, so the layout is the same for users
        // who can and cannot claim.
        mIvOpen.setVisibility(mIsPart ? View.VISIBLE : View.INVISIBLE);
        mTvFromWho.setText("来自" + mInfo.createName);
        mTvLabel.setText(mInfo.greetings);
        if (mIsPart) {
            mTvLabel.setText(mInfo.greetings);
        } else {
            mTvLabel.setText("指定专享人领取");
        }
        List<EnvelopeInfo.Item> partInfos = mInfo.users;
        List<EnvelopeInfo.Item> dealPartInfos = null;
        // Example: with 5 users, the adapter gets all 5 through setActualDatas, while the shown
        // list is the first 3 plus one item flagged hasMoreItem, 4 entries in all; with 1 to 3
        // users the list is shown as is; with null or no users setDatas is never called.
        if (partInfos != null && partInfos.size() > 0) {
            if (partInfos.size() > 3) {
                mPartAdapter.setActualDatas(partInfos);
                // 复制前三项，避免“更多”项写回原列表
                dealPartInfos = new ArrayList<>(partInfos.subList(0, 3));
                EnvelopeInfo.Item hasMoreItem = new EnvelopeInfo.Item();
                hasMoreItem.hasMoreItem = true;
                dealPartInfos.add(hasMoreItem);
            } else {
                dealPartInfos = partInfos;
            }
        }
        if (dealPartInfos != null && dealPartInfos.size() > 0) {
            mPartAdapter.setDatas(dealPartInfos);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_detail) {
            Intent intent = new Intent(mActivity, ViewDetailActivity.class);
            intent.putExtra("info", mInfo);
            mActivity.startActivity(intent);
        } else if (id == R.id.iv_open_envolope) {
            openEnvelope();
        }
    }

    /**
     * The animation starts before the network call, so it plays while the request is pending.
     */
    private void openEnvelope() {
        // A tap while the open request is still in flight sends no second request.
        if (mOpenEnvelopeDisposable != null && !mOpenEnvelopeDisposable.isDisposed()) {
            return;
        }
        mIvOpen.setImageResource(R.drawable.xy_im_open_envelope_animation);
        // The cast assumes the resource just set is an animation-list drawable.
        mIvOpenDrawable = (AnimationDrawable) mIvOpen.getDrawable();
        mIvOpenDrawable.start();

        Map<String, String> map = new HashMap<>();
        // Prefixing "" turns id, type and scene into strings for the String map; toId and mid are
        // already strings.
        map.put("id", "" + mInfo.id);
        map.put("type", "" + mInfo.type);
        map.put("scene", "" + mOpenInfo.scene);
        map.put("toId", mOpenInfo.toId);
        map.put("mid", mOpenInfo.mid);
        // The request runs on the IO scheduler and its callbacks on the main thread, so the view
        // and dialog calls in doSuccess and doError run on the UI thread.
        XYRetrofitApi.getXYApiService().openEnvelope(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BusinessSingleObserver<SnatchResult>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Kept so a repeat tap is ignored and dismiss can cancel the request.
                mOpenEnvelopeDisposable = d;
            }

            @Override
            public void doSuccess(SnatchResult data) {
                // Cleared so the in-flight guard in openEnvelope no longer blocks a new request
                // while the dialog stays open.
                mOpenEnvelopeDisposable = null;
                // A reply with no data body closes the dialog with a toast instead of being routed
                // by its code.
                if (data.data == null) {
                    dismiss();
                    ToastUtils.showShort("未获取到红包相关信息");
                    return;
                }
                dealEnvelopeWithCode(mActivity, data);
            }

            @Override
            public void doError(ApiException apiException) {
                // Any API failure closes the dialog and shows the exception's message.
                dismiss();
                ToastUtils.showShort(apiException.message);
            }
        });
    }

    @Override
    public void dismiss() {
        // The stop and dispose steps below are each guarded, so calling dismiss again skips work
        // already done.
        super.dismiss();
        if (mIvOpenDrawable != null && mIvOpenDrawable.isRunning()) {
            mIvOpenDrawable.stop();
        }
        // Disposing here means a reply that arrives after the dialog has closed is not delivered
        // to doSuccess or doError.
        if (mOpenEnvelopeDisposable != null && !mOpenEnvelopeDisposable.isDisposed()) {
            mOpenEnvelopeDisposable.dispose();
        }
    }

    /**
     * 按返回码处理开红包结果
     */
    private void dealEnvelopeWithCode(Activity activity, SnatchResult data) {
        // The snatch payload is copied into an envelope bean because the dialogs and the detail
        // screen reached from several codes take that type.
        EnvelopeInfo.DataBean info = new EnvelopeInfo.DataBean();
        info.copyFromSnatchResult(data.data);
        // Every listed code except 6000106 closes this dialog before acting; 6000106 keeps it open
        // until the coupon claim answers, and unlisted codes leave it open and do nothing.
        switch (data.code) {
            case 10200:
                dismiss();
                SnatchResult.DataBean result = data.data;
                Intent intent = new Intent(activity, OnSnatchedDetailActivity.class);
                intent.putExtra("result", result);
                activity.startActivity(intent);
                break;
            case 6000101:
                dismiss();
                // Status 2 is all claimed; any other status keeps the expired text.
                EnvelopeUtil.showExpireOrLootedDialog(activity, info.status != 2, info);
                break;
            case 6000102:
            case 6000107:
            case 6000110:
                dismiss();
                ToastUtils.showShort(data.message);
                break;
            case 6000103:
                dismiss();
                // Opens a fresh exclusive dialog with isPart false, so the open button is hidden
                // and the label shows the exclusive-recipient notice.
                EnvelopeUtil.showExclusiveDialog(activity, false, info, mOpenInfo);
                break;
            case 6000104:
                dismiss();
                EnvelopeUtil.goViewDetailActivity(activity, info);
                break;
            case 6000106:
                // Passes false as outCoupon, which the failure callback forwards to
                // showExpireOrLootedDialog.
                receiveCoupon(activity, false, info);
                break;
            default:
                break;
        }
        // Sits after the switch, so every reply that carried data is posted, including those with
        // unlisted codes.
        BusUtils.post("打开红包事件", data);
    }

    /**
     * Leaves the dialog open while the claim runs; each callback closes it, then shows the coupon
     * on success or the expired-or-looted dialog on failure. Inside onReceiveCouponSuccess, info
     * is the callback's coupon parameter, which hides the method's envelope argument.
     */
    private void receiveCoupon(Activity activity, boolean outCoupon, EnvelopeInfo.DataBean info) {
        EnvelopeUtil.receiveCouponDirectly(new ReceiveCouponCallback() {
            @Override
            public void onReceiveCouponSuccess(DirectReceiveCouponInfo.CouponInfo info) {
                dismiss();
                EnvelopeUtil.showDiscountCouponDialog(activity, info);
            }

            @Override
            public void onReceiveFailed(String message) {
                dismiss();
                EnvelopeUtil.showExpireOrLootedDialog(activity, outCoupon, info);
            }
        });
    }

}
