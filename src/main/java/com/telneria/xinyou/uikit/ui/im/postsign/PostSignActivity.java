/*
 * Screen where the user draws a signature and submits it to sign a group announcement. loadData
 * reads groupId, afficheId and type from the Intent. The confirm button first shows a consent
 * dialog. Accepting it saves a downscaled PNG of the drawing on an IO thread, uploads that file
 * through XYOssService, and passes the returned path to signGroupAnnouncement. On success the
 * activity opens the notice screen, sends a refresh event for some types, and finishes. The dialog
 * and loadingDialog fields are shared between the click handlers and onDestroy.
 */
package com.telneria.xinyou.uikit.ui.im.postsign;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.ui.im.imagepreview.tool.ui.ToastUtil;
import com.telneria.xinyou.uikit.ui.im.widget.dialog.LoadingDialog;
import com.telneria.xinyou.uikit.ui.rn.RnGroup.RnGroupCacheViewManager;
import com.telneria.xinyou.uikit.ui.rn.RnNotice.RnNoticePreloadReactActivity;
import com.telneria.xinyoulib.api.response.OnResponseCallback;
import com.telneria.xinyoulib.chat.manager.XYIMGroupManager;
import com.telneria.xinyoulib.common.XYGlobalVariables;
import com.telneria.xinyoulib.common.oss.XYOssService;
import com.telneria.xinyoulib.common.utils.XYFileUtils;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.gyf.barlibrary.ImmersionBar;
import com.norravia.trtc.utils.DialogUtils;
import com.platform.h5.pulgin.cameralibrary.util.LogUtil;
import com.platform.h5.pulgin.view.InkView;

import java.io.File;

public class PostSignActivity extends Activity {

    /**
     * 签名来源类型，通过 Intent 的 "type" 传入
     */
    public static final int SIGN_TYPE_GROUP = 1;
    /**
     * No refresh event is sent for this type after signing. Only SIGN_TYPE_GROUP and
     * SIGN_TYPE_NOTICE_LIST trigger one.
     */
    public static final int SIGN_TYPE_NOTICE = 2;
    public static final int SIGN_TYPE_NOTICE_LIST = 3;

    private ImageView mIv_close;
    private ImageView imv_pen_large;
    private ImageView imv_pen_small;
    private TextView mTv_signature;
    private TextView btn_delete;
    private TextView mBtn_confirm;
    InkView mInk_view;
    String groupId;
    /**
     * Set to -1 when the Intent has no "afficheId". It is sent unchanged to signGroupAnnouncement
     * and to the notice screen, as is groupId.
     */
    int afficheId;
    LoadingDialog loadingDialog;
    /**
     * Falls back to SIGN_TYPE_GROUP when "type" is absent.
     */
    int rnType;
    /**
     * Kept in a field so the dialog's own buttons and onDestroy can dismiss it.
     */
    Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A window feature has to be requested before content is added, so this call comes ahead
        // of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        initImmersionBar();
        setContentView(R.layout.xy_activity_post_sign);
        bindViews();
        // Created before any click can call show. onDestroy recycles it without a null check, so
        // it must be set here.
        initLoadingDialog();
        loadData();
    }

    private void initLoadingDialog() {
        loadingDialog = LoadingDialog.newInstance(this);
    }

    private void loadData() {
        groupId= getIntent().getStringExtra("groupId");
        afficheId= getIntent().getIntExtra("afficheId",-1);
        rnType = getIntent().getIntExtra("type", SIGN_TYPE_GROUP);
    }

    private void initImmersionBar() {
        ImmersionBar.with(this).fitsSystemWindows(true)
                .statusBarDarkFont(true).statusBarColor("#F6F7F9").init();
    }

    private void bindViews() {
        mIv_close = findViewById(R.id.iv_close);
        mTv_signature = findViewById(R.id.tv_signature);
        mInk_view = findViewById(R.id.ink_view);
        mBtn_confirm = findViewById(R.id.btn_confirm);
        btn_delete = findViewById(R.id.btn_delete);
        imv_pen_small = findViewById(R.id.imv_pen_small);
        imv_pen_large = findViewById(R.id.imv_pen_large);
        // Makes the large pen the initial choice. It has to follow the findViewById calls because
        // it touches both pen icons and the ink view.
        setPenSize(true);
        imv_pen_small.setOnClickListener(v -> setPenSize(false));
        imv_pen_large.setOnClickListener(v -> setPenSize(true));

        mIv_close.setOnClickListener(view -> finish());



        // Keeps the placeholder text in step with the canvas: shown when the ink is cleared,
        // hidden once drawing happens.
        mInk_view.addListener(new InkView.InkListener() {
            @Override
            public void onInkClear() {
                mTv_signature.setVisibility(View.VISIBLE);
            }

            @Override
            public void onInkDraw() {
                mTv_signature.setVisibility(View.GONE);
            }
        });
        mBtn_confirm.setOnClickListener(view -> {
            // An empty canvas only triggers a prompt, and no consent dialog is built.
            if (mInk_view.isViewEmpty())
                Toast.makeText(getApplicationContext(), "请签名", Toast.LENGTH_SHORT).show();
            else {
                dialog = new DialogUtils.Builder()
                        .setTitle("签名并提交则认为您已悉知并同意\n对本公告承担保密相关的责任和义务。")
                        .setCancelText("取消").setCancelListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        })
                        .setConfirmText("我已知悉").setComfirListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                // The loading dialog stays up until one of the outcome callbacks
                                // below dismisses it.
                                loadingDialog.show();
                                // Saving runs on a background IO pool. The result comes back
                                // through onSuccess, or through onFail if doInBackground throws.
                                ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Boolean>() {
                                    @Override
                                    public Boolean doInBackground() throws Throwable {
                                        Bitmap bitmap= mInk_view.getBitmap();
                                        int width=bitmap.getWidth();
                                        int height=bitmap.getHeight();
                                        // Each side shrinks to a fifth using integer division. For
                                        // example, 1080x1920 becomes 216x384 and 1083 wide becomes
                                        // 216.
                                        Bitmap scaleBitmap= ImageUtils.compressByScale(bitmap,width/5,height/5);//压缩
                                        // Every signing writes to the same sign.png in the sign
                                        // directory, overwriting any earlier file.
                                        boolean isSave=ImageUtils.save(scaleBitmap, XYFileUtils.getSignDir()+ File.separator+"sign.png", Bitmap.CompressFormat.PNG);
                                        return isSave;
                                    }

                                    @Override
                                    public void onSuccess(Boolean result) {
                                        // A failed save stops here. Otherwise the upload
                                        // starts with the same fixed sign.png path.
                                        if (result == null || !result) {
                                            loadingDialog.dismissDialog();
                                            ToastUtils.showShort("签署失败，请稍后再试");
                                            return;
                                        }
                                        // The path is rebuilt from the absolute sign directory so
                                        // it names the same file saved in doInBackground.
                                        XYOssService.share().uploadDataCleanLocalFile(XYFileUtils.getSignDir().getAbsolutePath()+File.separator+"sign.png",
                                                new XYOssService.OssServiceResponseListener() {
                                                    @Override
                                                    public void onSuccess(String resultPath, String headUrl) {
                                                        // The path returned by the upload is what gets
                                                        // recorded as the signature for this announcement
                                                        // and group.
                                                        XYIMGroupManager.getInstance().signGroupAnnouncement(afficheId, groupId, resultPath, new OnResponseCallback() {
                                                            @Override
                                                            public void success(Object t) {
                                                                loadingDialog.dismissDialog();
                                                                ToastUtils.make().setGravity(Gravity.CENTER, 0, 0).setDurationIsLong(true)
                                                                        .show(View.inflate(PostSignActivity.this, R.layout.xy_layout_toast_sign_success, null));
                                                                // Payload {code: 1} for the refresh event sent to
                                                                // the React context below.
                                                                WritableMap map = Arguments.createMap();
                                                                map.putInt("code", 1);
                                                                // The notice screen receives the current
                                                                // environment, access token, both ids and the user's
                                                                // id and name from XYGlobalVariables.
                                                                Intent intent = new Intent(PostSignActivity.this, RnNoticePreloadReactActivity.class);
                                                                intent.putExtra("env", XYGlobalVariables.share().obtainEnvironment());
                                                                intent.putExtra("token", XYGlobalVariables.share().obtainAccessToken());
                                                                intent.putExtra("groupId", groupId);
                                                                intent.putExtra("noticeId", afficheId);
                                                                intent.putExtra("userId", XYGlobalVariables.share().obtainUserInfo().getUserId());
                                                                intent.putExtra("userName", XYGlobalVariables.share().obtainUserInfo().getUserName());
                                                                ActivityUtils.startActivity(intent);
                                                                // Types 1 and 3 send the same event, and type 2
                                                                // sends none.
                                                                if (rnType == SIGN_TYPE_GROUP) {
                                                                    RnGroupCacheViewManager.sendEvent(RnGroupCacheViewManager.getReactInstanceManager().getCurrentReactContext(), "refreshEventEmitter", map);
                                                                } else if (rnType == SIGN_TYPE_NOTICE_LIST) {
                                                                    RnGroupCacheViewManager.sendEvent(RnGroupCacheViewManager.getReactInstanceManager().getCurrentReactContext(), "refreshEventEmitter", map);
                                                                }
                                                                // Finishes after starting the notice screen, so back
                                                                // navigation skips the signing page.
                                                                finish();
                                                            }

                                                            @Override
                                                            public void error(int code, String errMsg) {
                                                                ToastUtil.getInstance()._short(PostSignActivity.this, errMsg);
                                                                LogUtil.e(code + "=====" + errMsg);
                                                                finish();
                                                            }

                                                        });
                                                    }

                                                    @Override
                                                    public void onError() {
                                                        ToastUtils.showShort("签署失败，请稍后再试");
                                                        loadingDialog.dismissDialog();
                                                    }

                                                    @Override
                                                    public void onProgress(long progress, long max) {

                                                    }
                                                });
                                    }

                                    @Override
                                    public void onFail(Throwable t) {
                                        loadingDialog.dismissDialog();
                                        LogUtil.e(t.getMessage());
                                    }
                                });

                            }
                        })
                        .create(this);
                dialog.show();
            }
        });

        btn_delete.setOnClickListener(view -> mInk_view.clear());
    }

    /**
     * The large pen draws dark strokes 3.5 to 7 wide, and the small pen draws light grey strokes
     * 1.5 to 5 wide. The selected state of the two icons is set to match.
     */
    private void setPenSize(boolean isBig) {
        if (isBig) {
            imv_pen_small.setSelected(false);
            imv_pen_large.setSelected(true);
            mInk_view.setColor(Color.parseColor("#353839"));
            mInk_view.setMaxStrokeWidth(7F);
            mInk_view.setMinStrokeWidth(3.5F);
        } else {
            imv_pen_small.setSelected(true);
            imv_pen_large.setSelected(false);
            mInk_view.setColor(Color.parseColor("#B4B8BE"));
            mInk_view.setMaxStrokeWidth(5F);
            mInk_view.setMinStrokeWidth(1.5F);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A consent dialog still on screen is dismissed so its window does not outlive the
        // activity.
        if (dialog != null && dialog.isShowing()){
            dialog.dismiss();
        }
        // Paired with initLoadingDialog. It runs on every destroy whether or not the dialog was
        // ever shown.
        loadingDialog.recycleDialog();
        ImmersionBar.with(this).destroy();
    }


}
