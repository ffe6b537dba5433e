/*
 * Runs identity verification with a second-generation ID card. The user captures each side of the
 * card, each image is uploaded, and then it is sent as Base64 to an OCR request. Once both sides
 * have OCR results, submit sends the recognised name and number together with both uploaded file
 * paths. A side is tracked by the number 1 or 2, which travels as the presenter's carry value or
 * as the activity request code and selects which paths, results and views change. All server
 * replies arrive in onResponse, keyed by request class, which chains upload, OCR, verification,
 * user-info refresh and the final navigation.
 */
package com.telneria.model.me.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.launcher.ARouter;
import com.telneria.lib.common.module_base.annotation.CreatePresenter;
import com.telneria.lib.common.module_base.annotation.PresenterVariable;
import com.telneria.lib.common.module_base.bean.request.XszUploadRequestBean;
import com.telneria.lib.common.module_base.bean.request.XszUserInfo;
import com.telneria.lib.common.module_base.bean.response.XszInviteResponse;
import com.telneria.lib.common.module_base.bean.response.XszUploadResponseBean;
import com.telneria.lib.common.module_base.bean.response.XszUserInfoRequestBean;
import com.telneria.lib.common.module_base.event.XszCommonEvent;
import com.telneria.lib.common.module_base.mvp.presenter.CommonPresenter;
import com.telneria.lib.common.module_base.mvp.view.XszBaseMvpUrlView;
import com.telneria.lib.common.module_base.utils.Base64Util;
import com.telneria.lib.common.module_base.utils.CommonUtils;
import com.telneria.lib.common.module_base.utils.GlideUtils;
import com.telneria.lib.common.module_base.utils.ImageUtils;
import com.telneria.lib.common.module_base.utils.JsonUitls;
import com.telneria.lib.common.module_base.utils.cache.RunMemoryCache;
import com.platform.h5.pulgin.utils.GlideEngine;
import com.telneria.lib.common.module_base.view.XszBottomPhotographDialog;
import com.telneria.lib.common.module_base.widget.dialog.XszCommonHintDialog;
import com.telneria.lib.network.xxp.network.ResponseBean;
import com.telneria.model.me.R;
import com.telneria.model.me.bean.request.XszOcrIdCardRequest;
import com.telneria.model.me.bean.request.XszUpdateRealNameRequest;
import com.telneria.model.me.bean.response.XszOcrIdCardResponse;
import com.telneria.model.me.databinding.XszMeActivityRealNameBinding;
import com.telneria.model.me.presenter.XszMeCommonPresenter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@CreatePresenter(presenter = {XszMeCommonPresenter.class, CommonPresenter.class})
@com.alibaba.android.arouter.facade.annotation.Route(path = "/me/realName")
public class XszRealNameActivity extends XszBaseMvpUrlView implements View.OnClickListener {
    private XszMeActivityRealNameBinding mBinding;
    // Intent extra key for an optional XszInviteResponse. When it is present, a successful
    // verification confirms that invite instead of opening the success screen.
    public final static String REAL_NAME = "REAL_NAME";
    // Intent extra key. When true, back press offers logout instead of leaving the screen.
    public final static String IS_HINT_RETURN = "IS_HINT_RETURN";
    // OCR result for side 1, the face image. Its userName and userNo are what submit sends, and it
    // is cleared when a new side-1 upload starts.
    private XszOcrIdCardResponse responseBack;
    // OCR result for side 2; it is only checked for presence before submit is enabled.
    private XszOcrIdCardResponse responseFront;
    private XszInviteResponse mXszInviteResponse;
    private XszBottomPhotographDialog mDialog;
    private boolean isHintReturn;
    @PresenterVariable
    CommonPresenter mCommonPresenter;
    @PresenterVariable
    XszMeCommonPresenter mXszMeCommonPresenter;

    // Local path of the last gallery pick. The gallery upload reply reads this field rather than a
    // path carried with the reply.
    private String compressPath;
    // Server file path of the uploaded side-1 image, sent on submit and shown in the card preview.
    private String facePath;
    // Server file path of the uploaded side-2 image, sent on submit and shown in its preview.
    private String emblemPath;
    // Created on the first guarded back press and reused afterwards.
    private XszCommonHintDialog mLogOutDialog;

    @Override
    protected int getView() {
        return 0;
    }

    @Override
    protected String getNavigationTitleText() {
        return getString(R.string.xsz_real_name);
    }

    @Override
    public void init() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // One dialog serves both sides; onClick replaces its listeners each time before showing
        // it.
        mDialog = new XszBottomPhotographDialog(this);
        XszUserInfo userInfo = RunMemoryCache.getInstance().getUserInfo();
        mXszInviteResponse = (XszInviteResponse) getIntent().getSerializableExtra(REAL_NAME);
        // Inflates into the base view's content container and attaches the result there.
        mBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.xsz_me_activity_real_name, getContentView(), true);
        isHintReturn = getIntent().getBooleanExtra(IS_HINT_RETURN, false);
        // Submit stays disabled until setIdCardData holds OCR results for both sides.
        mBinding.btnSubmit.setEnabled(false);
        // The prompt highlights the cached user's name in blue; without a cached name the layout's
        // own text stays.
        if (userInfo != null && !TextUtils.isEmpty(userInfo.name)) {
            mBinding.tvRealName.setText(
                    Html.fromHtml("请拍摄/上传<font color='#006EFE'>" +
                            userInfo.name + "</font>本人的二代身份证")
            );
        }
        mBinding.ivFace.setOnClickListener(this);
        mBinding.ivNationalEmblem.setOnClickListener(this);
        mBinding.btnResetFaceIv.setOnClickListener(this);
        mBinding.btnResetEmblemIv.setOnClickListener(this);
        mBinding.btnSubmit.setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        // Without the extra, back behaves normally. With it, the screen is left only by confirming
        // logout, which clears the session, routes to the login screen and closes this one.
        if (!isHintReturn) {
            super.onBackPressed();
        } else {
            if (mLogOutDialog == null) {
                mLogOutDialog = new XszCommonHintDialog.Builder(getAty())
                        .setTvContent("退出登录")
                        .setSureListener(view -> {
                            view.dismiss();
                            CommonUtils.logOut();
                            ARouter.getInstance().build("/login/XszLoginActivity").navigation();
                            finish();
                        }).build();
            }
            mLogOutDialog.show();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Side 1 is chosen by the face image or its reset button, and side 2 by the emblem image
        // or its reset button. The number passed on becomes the request code for camera capture or
        // the carry for a gallery upload.
        if (id == R.id.iv_face || id == R.id.btnResetFaceIv) {
            mDialog.setTakePhotoListener(view -> {
                XszTakePhotoActivity.start(getAty(), 1);
                mDialog.dismiss();
            }).setPhotoSelectListener(view -> {
                showPictureSelector(1);
                mDialog.dismiss();
            }).show();
        } else if (id == R.id.iv_national_emblem || id == R.id.btnResetEmblemIv) {
            mDialog.setTakePhotoListener(view -> {
                XszTakePhotoActivity.start(getAty(), 2);
                mDialog.dismiss();
            }).setPhotoSelectListener(view -> {
                showPictureSelector(2);
                mDialog.dismiss();
            }).show();
        } else if (id == R.id.btnSubmit) {
            showLoaddingDialog();
            // Sends the name and ID number recognised from side 1 along with both stored file
            // paths; on success onResponse continues with a user-info fetch.
            mXszMeCommonPresenter.addUserVerify(responseBack.supOcrIdCardResp.userName, responseBack.supOcrIdCardResp.userNo, emblemPath, facePath);
        }
    }

    // Opens a single-image gallery picker with camera, crop and compression enabled. Only a result
    // with a compressed path is uploaded, and type is passed as the carry so the reply can be
    // matched to its side.
    private void showPictureSelector(int type) {
        PictureSelector.create(getAty())
                .openGallery(PictureMimeType.ofImage())
                .selectionMode(1)
                .isCamera(true)
                .isEnableCrop(true)
                .rotateEnabled(false)
                .isDragFrame(true)
                .isCompress(true)
                .imageEngine(GlideEngine.createGlideEngine())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                               @Override
                               public void onResult(List<LocalMedia> result) {
                                   if (result != null && result.get(0) != null && result.get(0).getCompressPath() != null) {
                                       LocalMedia localMedia = result.get(0);
                                       compressPath = localMedia.getCompressPath();
                                       ArrayList<String> list = new ArrayList<>(1);
                                       list.add(compressPath);
                                       showLoaddingDialog();
                                       mCommonPresenter.uploadFile(list, type);
                                   }
                               }

                               // Cancelling does nothing, so earlier paths and results stay in
                               // place.
                               @Override
                               public void onCancel() {
                               }
                           }
                );
    }


    @Override
    public void onResponse(boolean isSuccess, Class tClass, ResponseBean response) {
        super.onResponse(isSuccess, tClass, response);
        // carry stays -1 when the request carried none, and upload and setIdCardData treat that as
        // neither side.
        int carry = -1;
        if (response.getCarry() != null) {
            carry = (Integer) response.getCarry();
        }
        if (isSuccess) {
            if (tClass == XszUploadRequestBean.class) {
                // Upload reply for a gallery pick. The local path for OCR comes from compressPath,
                // while the reply supplies the server path.
                XszUploadResponseBean responseBean = JsonUitls.toModel(response.getData().toString(), XszUploadResponseBean.class);
                upload(compressPath, responseBean, carry);
            } else if (tClass == XszOcrIdCardRequest.class) {
                XszOcrIdCardResponse xszOcrIdCardResponse = JsonUitls.toModel(response.getData().toString(), XszOcrIdCardResponse.class);
                // An OCR reply ends the loading that began with the upload.
                setIdCardData(xszOcrIdCardResponse, carry);
                dismissLoadingDialog();
            } else if (tClass == XszUpdateRealNameRequest.class) {
                // Verification was saved, so the cached user is refreshed and the success screen
                // can read the verified name and ID number.
                mCommonPresenter.netGetUserInfo();
            } else if (tClass == XszUserInfoRequestBean.class) {
                XszUserInfo responseBean = JsonUitls.toModel(response.getData().toString(), XszUserInfo.class);
                // The new user info is cached and broadcast before navigating, so the success
                // screen and ChangeEmployee subscribers see updated values.
                RunMemoryCache.getInstance().setUserInfo(responseBean);
                EventBus.getDefault().post(new XszCommonEvent.ChangeEmployee());
                if (mXszInviteResponse != null) {
                    mCommonPresenter.inviteConfirm(mXszInviteResponse);
                } else {
                    dismissLoadingDialog();
                    // mXszInviteResponse is null in this branch, so the success screen receives no
                    // invite and its back press just finishes.
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("XszInviteResponse", mXszInviteResponse);
                    skipActivity(XszRealNameSuccActivity.class, bundle);
                    finish();
                }
            }
        } else {
            // Any failed request shows the server message and drops the loading dialog, leaving
            // stored paths and results unchanged.
            showToast(response.getMessage());
            dismissLoadingDialog();
        }
    }

    // Decodes the file as RGB_565, which uses 2 bytes per pixel instead of 4 for ARGB_8888. It
    // then shrinks the image with ImageUtils before Base64 encoding, and returns null if the file
    // cannot be opened or read.
    public String getBase64Image(String imagPath) {
        try (FileInputStream fis = new FileInputStream(imagPath)) {
            BitmapFactory.Options option = new BitmapFactory.Options();
            option.inPreferredConfig = Bitmap.Config.RGB_565;
            option.inPurgeable = true;
            option.inInputShareable = true;
            Bitmap bitmap = BitmapFactory.decodeStream(fis, null, option);
            Bitmap compressImage = ImageUtils.compressImage(bitmap);
            String s = Base64Util.bitmapToBase64(compressImage);
            return s;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return null;
    }

    private void upload(String localPath, XszUploadResponseBean responseBean, int carry) {
        // Side 1 starts OCR of the local image, keeps the server path for submit, drops the
        // previous side-1 result and disables submit until the new OCR reply restores it. Side 2
        // does the same with its own fields, and any other carry value does nothing.
        if (carry == 1) {
            mXszMeCommonPresenter.ocrIdCard(getBase64Image(localPath), "front", carry);
            facePath = responseBean.data.filePath;
            responseBack = null;
            mBinding.btnSubmit.setEnabled(false);
        } else if (carry == 2) {
            mXszMeCommonPresenter.ocrIdCard(getBase64Image(localPath), "back", carry);
            emblemPath = responseBean.data.filePath;
            responseFront = null;
            mBinding.btnSubmit.setEnabled(false);
        }
    }

    // Stores the OCR reply for its side and shows the uploaded server image with a corner value of
    // 12. It then recomputes both sides' views from the two stored results: a side with a result
    // shows its reset button and hides its placeholder image and text.
    private void setIdCardData(XszOcrIdCardResponse xszOcrIdCardResponse, int carry) {
        if (carry == 1) {
            GlideUtils.displayImageCorner(facePath, mBinding.ivIdCardFace, 12);
            responseBack = xszOcrIdCardResponse;
        } else if (carry == 2) {
            GlideUtils.displayImageCorner(emblemPath, mBinding.ivIdCardNationalEmblem, 12);
            responseFront = xszOcrIdCardResponse;
        }
        if (responseBack == null) {
            mBinding.btnResetFaceIv.setVisibility(View.GONE);
            mBinding.ivFace.setVisibility(View.VISIBLE);
            mBinding.tvFace.setVisibility(View.VISIBLE);
        } else {
            mBinding.btnResetFaceIv.setVisibility(View.VISIBLE);
            mBinding.ivFace.setVisibility(View.GONE);
            mBinding.tvFace.setVisibility(View.GONE);
        }
        if (responseFront == null) {
            mBinding.btnResetEmblemIv.setVisibility(View.GONE);
            mBinding.ivNationalEmblem.setVisibility(View.VISIBLE);
            mBinding.tvNationalEmblem.setVisibility(View.VISIBLE);

        } else {
            mBinding.btnResetEmblemIv.setVisibility(View.VISIBLE);
            mBinding.ivNationalEmblem.setVisibility(View.GONE);
            mBinding.tvNationalEmblem.setVisibility(View.GONE);
        }
        // Example: after side 1 succeeds while side 2 is still null, submit stays disabled; the
        // next side-2 OCR reply enables it.
        if (responseBack != null && responseFront != null) {
            mBinding.btnSubmit.setEnabled(true);
        } else {
            mBinding.btnSubmit.setEnabled(false);
        }
    }

    // Camera capture returns here. The request code is the side number given to
    // XszTakePhotoActivity.start, and the returned bean already holds the upload result and local
    // path, so OCR starts without another upload.
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            if (data.getSerializableExtra("XszUploadResponseBean") != null) {
                XszUploadResponseBean responseBean = (XszUploadResponseBean) data.getSerializableExtra("XszUploadResponseBean");
                showLoaddingDialog();
                upload(responseBean.localPath, responseBean, requestCode);
            }
        }
    }
}
