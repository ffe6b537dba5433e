/*
 * Shows a bottom sheet of actions for a previewed image: share, save locally, scan a QR code, and
 * cancel. init builds the DialogPlus once and wires all four buttons to this object. show stores
 * the image info and hides share or scan, each with its separator line, when its data is missing.
 * onClick closes the sheet and then runs the chosen action. Save and scan go to the optional
 * listener, while share builds a share request itself.
 */
package com.telneria.xinyou.uikit.ui.im.widget;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.blankj.utilcode.util.ConvertUtils;
import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.ui.im.imagepreview.bean.ImageInfo;
import com.telneria.xinyou.uikit.ui.im.sharecomponent.bean.ImShareInfo;
import com.telneria.xinyou.uikit.ui.im.sharecomponent.shareSend.IMShareHelp;
import com.telneria.xinyou.uikit.ui.im.widget.dialogplus.DialogPlus;
import com.telneria.xinyou.uikit.ui.im.widget.dialogplus.ViewHolder;

/**
 * 查看大图底部弹窗
 */

public class BottomPreviewDialog implements View.OnClickListener {

    private Context mContext;
    private DialogPlus mNavDialog;
    private View mShareBtn;
    private View mSaveBtn;
    private View mScanBtn;
    private View mCancelBtn;
    private View mFirstSpecLine;
    private View mSecondSpecLine;
    private ImageInfo mImageInfo;
    /**
     * Holds the image's QR code string rather than a file path; this is the value discern
     * receives.
     */
    private String mImgPath;
    private OnBottomPreviewDialogListener mOnBottomPreviewDialogListener;
    public void setOnBottomPreviewDialogListener(OnBottomPreviewDialogListener onBottomPreviewDialogListener) {
        mOnBottomPreviewDialogListener = onBottomPreviewDialogListener;
    }

    public BottomPreviewDialog(Context context) {
        mContext = context;
        init();
    }

    private void init() {
        // The sheet sits at the bottom with 16dp side margins and a 6dp gap below, and is marked
        // cancelable.
        mNavDialog = DialogPlus.newDialog(mContext).setCancelable(true).setGravity(Gravity.BOTTOM)
                .setContentHolder(new ViewHolder(R.layout.xy_dialog_bottom_preview_image))
                .setMargin(ConvertUtils.dp2px(16), 0, ConvertUtils.dp2px(16), ConvertUtils.dp2px(6))
                .create();
        mShareBtn = mNavDialog.getHolderView().findViewById(R.id.btn_share);
        mSaveBtn = mNavDialog.getHolderView().findViewById(R.id.btn_save_local);
        mFirstSpecLine = mNavDialog.getHolderView().findViewById(R.id.first_line);
        mSecondSpecLine = mNavDialog.getHolderView().findViewById(R.id.second_line);
        mScanBtn = mNavDialog.getHolderView().findViewById(R.id.btn_scan_qrcode);
        mCancelBtn = mNavDialog.getHolderView().findViewById(R.id.btn_cancel);

        mShareBtn.setOnClickListener(this);
        mSaveBtn.setOnClickListener(this);
        mScanBtn.setOnClickListener(this);
        mCancelBtn.setOnClickListener(this);
    }

    public void show(ImageInfo imageInfo) {
        // show must run before any click, because onClick and the share path read mImageInfo;
        // imageInfo must not be null.
        mImageInfo = imageInfo;
        mImgPath = mImageInfo.getImageQrcodeStr();
        int shareVisiable = TextUtils.isEmpty(mImageInfo.getForwardID()) ? View.GONE : View.VISIBLE;
        int scanSpecialVisiable;
        // Scan is offered only when the QR string is non-empty and is not the literal "unknow".
        if (TextUtils.isEmpty(mImgPath) || "unknow".equals(mImgPath)) {
            scanSpecialVisiable = View.GONE;
        }else {
            scanSpecialVisiable= View.VISIBLE;
        }

        mShareBtn.setVisibility(shareVisiable);
        mFirstSpecLine.setVisibility(shareVisiable);
        mSecondSpecLine.setVisibility(scanSpecialVisiable);
        mScanBtn.setVisibility(scanSpecialVisiable);
        mNavDialog.show();
    }

    public void dismiss() {
        mNavDialog.dismiss();
    }

    @Override
    public void onClick(View view) {
        // Every button dismisses first, so cancel needs no branch of its own. Save and scan do
        // nothing more when no listener is set.
        dismiss();
        if (view == mShareBtn) {
            displayShareBordDialog();
        }else if(view == mSaveBtn) {
            if(mOnBottomPreviewDialogListener != null) {
                mOnBottomPreviewDialogListener.save();
            }
        }else if(view == mScanBtn) {
            if(mOnBottomPreviewDialogListener != null) {
                mOnBottomPreviewDialogListener.discern(mImgPath);
            }
        }
    }

    public interface OnBottomPreviewDialogListener {
        void save();
        void discern(String imgPath);
    }

    private void displayShareBordDialog() {
        ImShareInfo imShareInfo = new ImShareInfo();
        imShareInfo.setForwardId(mImageInfo.getForwardID());
        imShareInfo.setMsgContent(mImageInfo.getOriginUrl());
        imShareInfo.setMsgType(ImShareInfo.IMAGE_TYPE);
        imShareInfo.setShareBusinessLinePic(mImageInfo.getThumbnailUrl());
        // The context passed to the constructor must be an Activity, or this cast fails.
        IMShareHelp.displayImShareBordDialog((Activity) mContext, imShareInfo);
    }
}
