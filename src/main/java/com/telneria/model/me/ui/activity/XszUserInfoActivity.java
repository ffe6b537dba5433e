/*
 * Shows the logged-in user's profile from RunMemoryCache and lets the user change the avatar, open
 * real-name verification or switch company. A new avatar is picked and compressed with
 * PictureSelector, uploaded through CommonPresenter.uploadFile, and the returned file path is
 * saved with XszMeCommonPresenter.updateUserLogoUrl. Switching company chains netGetUserInfo into
 * queryUserEmployeeList through onResponse and then refreshes the cache and the screen. The two
 * presenters and the in-memory cache are the shared state, and each request step is started from
 * the previous step's response.
 */
package com.telneria.model.me.ui.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.telneria.lib.common.module_base.annotation.CreatePresenter;
import com.telneria.lib.common.module_base.annotation.PresenterVariable;
import com.telneria.lib.common.module_base.bean.request.XszQueryUserEmployeeListRequestBean;
import com.telneria.lib.common.module_base.bean.request.XszUploadRequestBean;
import com.telneria.lib.common.module_base.bean.request.XszUserInfo;
import com.telneria.lib.common.module_base.bean.response.XszEmployee;
import com.telneria.lib.common.module_base.bean.response.XszUploadResponseBean;
import com.telneria.lib.common.module_base.bean.response.XszUserInfoRequestBean;
import com.telneria.lib.common.module_base.event.XszCommonEvent;
import com.telneria.lib.common.module_base.mvp.presenter.CommonPresenter;
import com.telneria.lib.common.module_base.mvp.view.XszBaseMvpUrlView;
import com.telneria.lib.common.module_base.utils.GlideUtils;
import com.telneria.lib.common.module_base.utils.JsonUitls;
import com.telneria.lib.common.module_base.utils.StringUtils;
import com.telneria.lib.common.module_base.utils.ToastUtils;
import com.telneria.lib.common.module_base.utils.cache.RunMemoryCache;
import com.platform.h5.pulgin.utils.GlideEngine;
import com.telneria.lib.network.xxp.network.ResponseBean;
import com.telneria.model.me.R;
import com.telneria.model.me.bean.request.XszUpdateUserLogoUrlRequestBean;
import com.telneria.model.me.databinding.XszMeActivityUserInfoBinding;
import com.telneria.model.me.presenter.XszMeCommonPresenter;
import com.telneria.model.me.ui.view.XszBottomEmployeeListDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @desc: 个人信息
 */
@CreatePresenter(presenter = {XszMeCommonPresenter.class, CommonPresenter.class})
public class XszUserInfoActivity extends XszBaseMvpUrlView {

    @PresenterVariable
    XszMeCommonPresenter mXszMeCommonPresenter;
    @PresenterVariable
    CommonPresenter mCommonPresenter;

    private XszMeActivityUserInfoBinding mBinding;

    @Override
    protected String getNavigationTitleText() {
        return getString(R.string.xsz_user_info);
    }

    private XszBottomEmployeeListDialog mXszBottomEmployeeListDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated here into getContentView(), so getView below returns 0 and init
        // stays empty.
        mBinding = DataBindingUtil.inflate(getLayoutInflater(),
                R.layout.xsz_me_activity_user_info, getContentView(), true);
        // One dialog is created per activity and reused on every company click; its listener is
        // replaced each time before it is shown.
        mXszBottomEmployeeListDialog = new XszBottomEmployeeListDialog(getAty());
        setData();
        mBinding.rlUserLogo.setOnClickListener(view -> {
            // isCompress(true) is why the result is read through getCompressPath below.
            PictureSelector.create(getAty())
                    .openGallery(PictureMimeType.ofImage())
                    .selectionMode(PictureConfig.SINGLE)
                    .isCompress(true)
                    .loadImageEngine(GlideEngine.createGlideEngine())
                    .forResult(new OnResultCallbackListener<LocalMedia>() {
                        @Override
                        public void onResult(List<LocalMedia> result) {
                            // Returns without uploading when the result, its first item or the
                            // compressed path is null.
                            if (null == result || result.get(0) == null || result.get(0).getCompressPath() == null) {
                                return;
                            }
                            String path = result.get(0).getCompressPath();
                            ArrayList<String> list = new ArrayList<>(1);
                            list.add(path);
                            // No carry value is passed here; the logo update reads its URL from
                            // its own response carry instead.
                            mCommonPresenter.uploadFile(list, null);
                        }

                        @Override
                        public void onCancel() {
                        }
                    });
        });

        mBinding.tvRealName.setOnClickListener(view -> {
            // An identityStatus of "1" opens the verified-details screen; any other value,
            // including null, opens verification.
            if ("1".equals(RunMemoryCache.getInstance().getUserInfo().identityStatus)) {
                skipActivity(XszRealNameSuccActivity.class);
            } else {
                skipActivity(XszRealNameActivity.class);
            }
        });
        mBinding.tvCompany.setOnClickListener(view -> {
            // After a company change the user info is reloaded, and onResponse then reloads the
            // employee list and redraws the screen.
            mXszBottomEmployeeListDialog.setonChangeCurrentEmployeeListener(xszEmployee -> {
                mCommonPresenter.netGetUserInfo();
                mXszBottomEmployeeListDialog.dismiss();
            }).show();
        });
    }

    private void setData() {
        // userInfo is read without a null check, so the cache must hold user info before this
        // runs; a null employee leaves department and post as they were.
        XszUserInfo userInfo = RunMemoryCache.getInstance().getUserInfo();
        XszEmployee employee = RunMemoryCache.getInstance().getEmployee();
        if (null != employee) {
            mBinding.tvDepartment.setText(TextUtils.isEmpty(employee.deptName) ? "暂无" : employee.deptName);
            mBinding.tvPost.setText(TextUtils.isEmpty(employee.positionName) ? "暂无" : employee.positionName);
        }
        GlideUtils.getInstance().displayImage(userInfo.userLogoUrl, mBinding.ivUserLogo,
                R.mipmap.xsz_icon_normal_head, R.mipmap.xsz_icon_normal_head);
        mBinding.tvUserName.setText(userInfo.name);
        mBinding.tvMobileNumber.setText(userInfo.mobileNumber);
        mBinding.tvCompany.setText(RunMemoryCache.getInstance().getCompanyName());
        // For "1" the ID number is shown masked and the verified icon is visible; otherwise "未实名"
        // is shown with a gray arrow on the right.
        if ("1".equals(userInfo.identityStatus)) {
            mBinding.ivRealName.setVisibility(View.VISIBLE);
            //显示脱敏身份证
            mBinding.tvRealName.setText(StringUtils.idCardShow(userInfo.idCardNo, 8, 4));
        } else {
            mBinding.ivRealName.setVisibility(View.GONE);
            mBinding.tvRealName.setText("未实名");
            //set more icon
            Drawable img = getResources().getDrawable(R.mipmap.xsz_icon_gray_more);
            // setCompoundDrawables draws nothing unless the drawable has bounds, so they are set
            // to its intrinsic minimum size.
            img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
            mBinding.tvRealName.setCompoundDrawables(null, null, img, null);  //设置图标
            mBinding.tvRealName.setCompoundDrawablePadding(8);
        }
    }

    @Override
    public void onResponse(boolean isSuccess, Class cls, ResponseBean responseBean) {
        super.onResponse(isSuccess, cls, responseBean);
        if (isSuccess) {
            if (cls == XszUploadRequestBean.class) {
                XszUploadResponseBean xszUploadResponseBean = JsonUitls.toModel(responseBean.getData().toString(),
                        XszUploadResponseBean.class);
                if (null != xszUploadResponseBean && xszUploadResponseBean.data != null
                        && null != xszUploadResponseBean.data.filePath) {
                    // The avatar is changed only when the upload response carries a filePath;
                    // otherwise the chain stops silently.
                    mXszMeCommonPresenter.updateUserLogoUrl(xszUploadResponseBean.data.filePath);
                }
            } else if (cls == XszUpdateUserLogoUrlRequestBean.class) {
                // The new URL comes from the response carry, not the response data; the cache is
                // updated, the avatar reloaded and ChangeUserLogo posted so other screens can
                // refresh.
                RunMemoryCache.getInstance().getUserInfo().userLogoUrl = responseBean.getCarry().toString();
                GlideUtils.getInstance().displayImage(RunMemoryCache.getInstance().getUserInfo().userLogoUrl,
                        mBinding.ivUserLogo, R.mipmap.xsz_icon_normal_head, R.mipmap.xsz_icon_normal_head);
                EventBus.getDefault().post(new XszCommonEvent.ChangeUserLogo());
            } else if (cls == XszUserInfoRequestBean.class) {
                // The parsed user replaces the cached one, and its userCode drives the
                // employee-list query.
                XszUserInfo xszUserInfo = JsonUitls.toModel(responseBean.getData().toString(), XszUserInfo.class);
                RunMemoryCache.getInstance().setUserInfo(xszUserInfo);
                mCommonPresenter.queryUserEmployeeList(xszUserInfo.userCode);
            } else if (cls == XszQueryUserEmployeeListRequestBean.class) {
                XszEmployee[] xszEmployees = JsonUitls.toModel(responseBean.getData().toString(), XszEmployee[].class);
                // Arrays.asList gives a fixed-size list backed by the parsed array.
                List<XszEmployee> mList = Arrays.asList(xszEmployees);
                RunMemoryCache.getInstance().setEmployeeList(mList);
                EventBus.getDefault().post(new XszCommonEvent.ChangeEmployee());
                // The loading dialog is dismissed only at the end of the company-change chain or
                // on failure, not after the upload or logo steps.
                dismissLoadingDialog();
                setData();
            }
        } else {
            dismissLoadingDialog();
            ToastUtils.showToast(responseBean.getMessage());
        }
    }

    @Override
    protected int getView() {
        // Returns 0 because onCreate inflates the layout itself.
        return 0;
    }

    @Override
    public void init() {

    }
}
