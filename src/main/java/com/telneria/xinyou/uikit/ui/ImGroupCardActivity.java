/*
 * Shows the current conversation's group card (avatar, title, member count, a QR code and a
 * seven-day expiry note) and lets the user save or share an image of it. initView binds views and
 * the dialog before initData fills them and fetches QR info, whose http or https prefix becomes im
 * before encoding. Both buttons request storage permissions, draw the card view into a bitmap and
 * write it as JPEG. Saving copies it into the gallery and deletes the file; sharing uploads it to
 * OSS, keeps file, url and key in fields, opens the member picker through shareLauncher, and sends
 * an image message.
 */
package com.telneria.xinyou.uikit.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.databinding.XyLeftBackWithPreviousPageBinding;
import com.telneria.xinyou.uikit.ui.im.scan.util.CodeUtils;
import com.telneria.xinyou.uikit.ui.im.select.SELECT_TYPE;
import com.telneria.xinyou.uikit.ui.im.select.SelectMemberActivity;
import com.telneria.xinyou.uikit.ui.im.widget.dialog.LoadingDialog;
import com.telneria.xinyoulib.api.response.OnResponseCallback;
import com.telneria.xinyoulib.chat.bean.XYImageMessage;
import com.telneria.xinyoulib.chat.manager.XYIMConversationManager;
import com.telneria.xinyoulib.chat.manager.XYIMGroupManager;
import com.telneria.xinyoulib.chat.manager.XYIMTranspondManager;
import com.telneria.xinyoulib.common.oss.XYOssService;
import com.telneria.xinyoulib.common.permissions.RxPermissions;
import com.telneria.xinyoulib.common.utils.XYFileUtils;
import com.telneria.xinyoulib.db.entity.XYConversation;
import com.bumptech.glide.Glide;
import com.gyf.barlibrary.ImmersionBar;
import com.qmuiteam.qmui.arch.QMUIFragmentActivity;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;

public class ImGroupCardActivity extends QMUIFragmentActivity implements View.OnClickListener {

    /**
     * Intent extra key under which go2ImGroupCard puts the group id.
     */
    private static final String GROUPCARD = "GROUPCARD";
    private ImageView mGroupImg;
    private TextView mGroupName;
    private TextView mLimitGroupTips;
    private ImageView mGroupQRCode;
    private TextView mGroupEndDateTips;
    private TextView mSaveBtn;
    private TextView mShareBtn;
    /**
     * The card container that both save and share render into a bitmap, so whatever it shows on
     * screen is what ends up in the image.
     */
    private View mGroupCardView;
    /**
     * Created in initView, shown while a share is rendered and uploaded, and recycled in
     * onDestroy.
     */
    private LoadingDialog mDialog;
    /** The shared QR picture (local file, OSS url and key) sent to those the member picker returns. */
    private String shareFile, shareUrl, shareKey;
    /**
     * Registered as a field initializer so registration happens before the activity starts, as the
     * Activity Result API requires; it receives the picker's result after shareQrCode has filled
     * shareFile, shareUrl and shareKey.
     */
    private final ActivityResultLauncher<Intent> shareLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            // A cancelled or empty result ends here and nothing is sent.
            if (result == null || result.getResultCode() != RESULT_OK) {
                return;
            }
            Intent data = result.getData();
            // The picked contacts and groups come back under these keys and are passed unchanged
            // to the transpond manager.
            ArrayList selectPersons = data.getParcelableArrayListExtra("MEMBERS");
            ArrayList selectGroups = data.getParcelableArrayListExtra("GROUPS");
            XYImageMessage xyImageMessage = new XYImageMessage();
            // Reads the size from the local JPEG that shareQrCode kept on disk; index 0 is width
            // and index 1 is height.
            int[] fileWidthAndHeight = ImageUtils.getSize(shareFile);
            xyImageMessage.setWidth(fileWidthAndHeight[0]);
            xyImageMessage.setHeight(fileWidthAndHeight[1]);
            xyImageMessage.setFilename(FileUtils.getFileName(shareFile));
            // The OSS key becomes the remote name and the OSS url the download url, while the
            // local path is kept as well.
            xyImageMessage.setFileRemoteName(shareKey);
            xyImageMessage.setFilesize(FileUtils.getFileLength(shareFile));
            xyImageMessage.setUrl(shareUrl);
            xyImageMessage.setLocalUrl(shareFile);
            XYIMTranspondManager.getInstance().shareImageMessage(xyImageMessage, selectPersons, selectGroups, null, new OnResponseCallback() {
                @Override
                public void success(Object data) {
                    //分享转发成功
                    ToastUtils.showShort("分享成功");
                }

                @Override
                public void error(int code, String errorMsg) {
                    ToastUtils.showShort("分享失败");
                }
            });

        }
    });
    /**
     * Passed by go2ImGroupCard to startActivityForResult so the caller can match this screen's
     * result.
     */
    public final static int GROUPCARD_REQUESTCODE = 1020;
    public final static String GROUPCARD_RESULT = "GROUPCARD_RESULT";

    /**
     * Starts the card screen for a result from the given activity, attaching the group id as an
     * extra.
     */
    public static void go2ImGroupCard(Activity activity, String groupId) {
        Intent intent = new Intent(activity, ImGroupCardActivity.class);
        intent.putExtra(GROUPCARD, groupId);
        activity.startActivityForResult(intent, GROUPCARD_REQUESTCODE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xy_im_activity_group_card);
        // initView must run first because initData writes into the view fields it assigns.
        initView();
        initData();
    }

    private void initData() {
        initTopBar();
        // Each button label is built as icon, then a 4dp space, then text.
        mSaveBtn.setText(SpanUtils.with(mSaveBtn).appendImage(R.drawable.xy_icon_baocun).appendSpace(ConvertUtils.dp2px(4))
                .append("保存到手机").create());
        mShareBtn.setText(SpanUtils.with(mShareBtn).appendImage(R.drawable.xy_icon_erweima).appendSpace(ConvertUtils.dp2px(4))
                .append("分享二维码").create());
        // 获取会话信息
        XYConversation curConversation = XYIMConversationManager.getInstance().getCurConversation();
        // With no current conversation or an empty target id, only a toast is shown and the name,
        // tips, avatar and QR code stay unset.
        if (curConversation == null || TextUtils.isEmpty(curConversation.getToId())){
            ToastUtils.showShort("会话信息为空！");
            return;
        }
        mGroupName.setText(curConversation.getTitle());
        mLimitGroupTips.setText(curConversation.getMemberNum()+"人");
        // 二维码到期时间： 当前时间加7天
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, 7);
        String endDateStr = TimeUtils.date2String(calendar.getTime(), "M月d日");
        // The 7 in this text is a separate literal from the 7 passed to calendar.add, so both must
        // change together.
        mGroupEndDateTips.setText("该二维码"+7+"天内("+endDateStr+"前)有效，重新进入将更新");
        // 加载群头像
        if (!TextUtils.isEmpty(curConversation.getConversationAvatar())){
            Glide.with(this).load(curConversation.getConversationAvatar()).into(mGroupImg);
        }
        // 生成二维码
        createQrCode(curConversation.getToId());

    }

    private void initView() {
        mGroupImg = (ImageView) findViewById(R.id.iv_group);
        mGroupName = (TextView) findViewById(R.id.tv_group_name);
        mLimitGroupTips = (TextView) findViewById(R.id.tv_group_limit);
        mGroupQRCode = (ImageView) findViewById(R.id.iv_qrcode);
        mGroupEndDateTips = (TextView) findViewById(R.id.tv_group_tips_date);
        mSaveBtn = (TextView) findViewById(R.id.btn_save_group_qrcode);
        mShareBtn = (TextView) findViewById(R.id.btn_share_group_qrcode);
        mGroupCardView = findViewById(R.id.ll_groupcard);

        mSaveBtn.setOnClickListener(this);
        mShareBtn.setOnClickListener(this);
        // Recycles any dialog already held before a new one is created.
        if (mDialog != null){
            mDialog.recycleDialog();
        }
        mDialog = LoadingDialog.newInstance(this);
    }

    private void initTopBar() {
        CommonTitleBar commonTitleBar = findViewById(R.id.title_bar);
        commonTitleBar.getCenterTextView().setTypeface(Typeface.DEFAULT_BOLD);
        // Binds the title bar's left custom view so its label can be set and a tap on it closes
        // the screen.
        XyLeftBackWithPreviousPageBinding xyLeftBackBinding = XyLeftBackWithPreviousPageBinding.bind(commonTitleBar.getLeftCustomView());
        xyLeftBackBinding.previousPageText.setText("群聊设置");
        xyLeftBackBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    //通过会话id获取二维码信息，并生成二维码图片展示
    private void createQrCode(String groupId) {
        XYIMGroupManager.getInstance().getGroupQrCodeInfo(groupId, new OnResponseCallback<String>() {
            @Override
            public void success(String data) {
                if (TextUtils.isEmpty(data)){
                    ToastUtils.showShort("获取的二维码信息为空");
                    return;
                }
                String newFormatInfoFromModel = null;
                if (data.startsWith("https")){
                    newFormatInfoFromModel = data.replace("https", "im");
                }else if (data.startsWith("http")){
                    newFormatInfoFromModel = data.replace("http", "im");
                }
                // The QR side is 250dp converted to pixels.
                Bitmap code = CodeUtils.createQRCode(newFormatInfoFromModel, ConvertUtils.dp2px(250), null);
                mGroupQRCode.setImageBitmap(code);
            }

            @Override
            public void error(int code, String msg) {
                ToastUtils.showShort("获取二维码信息失败！code = " + code + " errorMsg = " + msg);
            }
        });
    }

    //截图二维码图片，调用Media库保存本地相册
    private void screenshotQrCode() {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        // Only a granted result leads to rendering and saving; otherwise a toast
                        // reports the refusal.
                        if (granted) {
                            Bitmap bitmap = createScreenBitmap(mGroupCardView);
                            // Passing true also inserts the image into the gallery and deletes the
                            // temporary file; a non-null path is reported as success.
                            if (saveBitmap(bitmap, true) != null) {
                                ToastUtils.showShort("已保存到系统相册");
                            } else {
                                ToastUtils.showShort("保存失败");
                            }
                        } else {
                            ToastUtils.showShort("权限被拒绝");
                        }
                    }
                });

    }

    //申请权限
    private void shareQrCodeRequestPermissions() {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            // The card is rendered only after permission is granted, because
                            // shareQrCode writes it to storage.
                            shareQrCode(mGroupCardView);
                        } else {
                            ToastUtils.showShort("权限被拒绝");
                        }
                    }
                });

    }


    //分享二维码截屏
    private void shareQrCode(View v) {
        // The dialog is shown before the render and write, and each exit path below dismisses it:
        // a null file, upload success and upload error.
        mDialog.show();
        Bitmap qrCode = createScreenBitmap(v);
        // false keeps the file on disk, because the share callback later reads its size, name and
        // length and sends it as the local url.
        String file = saveBitmap(qrCode, false);
        if (file == null) {
            mDialog.dismissDialog();
            ToastUtils.showShort("请重新分享二维码");
            return;
        }
        //上传oss
        XYOssService.share().uploadData(file, new XYOssService.OssServiceResponseListener() {
            @Override
            public void onSuccess(String url, String key) {
                mDialog.dismissDialog();
                //选中人员
                Intent intent = new Intent(ImGroupCardActivity.this, SelectMemberActivity.class);
                intent.putExtra("TYPE", SELECT_TYPE.SHARE);
                // These fields are set before launch so shareLauncher's callback can read them;
                // each new share overwrites them.
                shareFile = file;
                shareUrl = url;
                shareKey = key;
                shareLauncher.launch(intent);
            }

            @Override
            public void onProgress(long progress, long total) {
            }

            @Override
            public void onError() {
                mDialog.dismissDialog();
                ToastUtils.showShort("请重新分享二维码");
            }
        });

    }

    private void shareQrCodeSelectPerson() {
        Intent intent = new Intent(ImGroupCardActivity.this, SelectMemberActivity.class);
        intent.putExtra("TYPE", SELECT_TYPE.SHARE);
        registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                if (result == null || result.getResultCode() != RESULT_OK) {
                    return;
                }
                Intent data = result.getData();
                data.getParcelableArrayListExtra("MEMBERS");
                LogUtils.d("ddddd");
            }
        }).launch(intent);
    }

    private Bitmap createScreenBitmap(View v) {
        // The bitmap takes the view's current laid-out size; Bitmap.createBitmap throws if the
        // width or height is zero.
        Bitmap returnedBitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(returnedBitmap);
        // White is painted first so transparent parts of the card come out white rather than black
        // in the JPEG, which has no alpha.
        canvas.drawColor(Color.WHITE);
        v.draw(canvas);
        return returnedBitmap;
    }

    private String saveBitmap(Bitmap bitmap, boolean saveSystemAblum) {
        // The path is returned even when bitmap is null, so the file may not exist; null is
        // returned when the file cannot be opened for writing.
        String path = XYFileUtils.getImgPath();
        if (bitmap != null) {
            FileOutputStream fOut = null;
            try {
                fOut = new FileOutputStream(path);
                // The image is written as JPEG at quality 80 of 100.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fOut);
            } catch (FileNotFoundException e1) {
                e1.printStackTrace();
                return null;
            } finally {
                // The stream is closed whether or not writing succeeded; a failed close is only
                // logged, so the path is still returned.
                try {
                    if (fOut != null) {
                        fOut.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Only a save to the gallery goes through notifyAblum; a share keeps its plain file.
            if (saveSystemAblum) {
                notifyAblum(path);
            }

        }
        return path;
    }

    private void notifyAblum(String path) {
        File extFile = new File(path);
        try {
            // insertImage copies the file into MediaStore, using the file name as the title and no
            // description, so it must run before the delete below.
            MediaStore.Images.Media.insertImage(getContentResolver(),
                    extFile.getAbsolutePath(), extFile.getName(), null);
            // The scan intent uses a file URI built from the file's path string.
            Uri uri = Uri.parse("file://" + extFile);
            Intent broadcastIntent = new Intent(
                    Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
            sendBroadcast(broadcastIntent);
            // If insertImage throws FileNotFoundException, control goes to the catch and this
            // delete is skipped, leaving the file in place.
            extFile.delete();//保存到相册后删除临时文件
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onClick(View v) {
        // The clicked view is compared by identity with the two button fields; other views are
        // ignored.
        if (v == mSaveBtn) {
            screenshotQrCode();
        } else if (v == mShareBtn) {
            shareQrCodeRequestPermissions();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ImmersionBar state tied to this activity, then recycles the loading dialog
        // if one was created.
        ImmersionBar.with(this).destroy();
        if (mDialog!=null){
            mDialog.recycleDialog();
        }
    }
}
