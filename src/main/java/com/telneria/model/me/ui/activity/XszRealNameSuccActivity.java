/*
 * Confirms a finished verification by showing the cached user's name and ID number, with the
 * number formatted by StringUtils.idCardShow using 8 and 4. An invite passed as XszInviteResponse
 * only changes back handling.
 */
package com.telneria.model.me.ui.activity;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.telneria.lib.common.module_base.bean.request.XszUserInfo;
import com.telneria.lib.common.module_base.bean.response.XszInviteResponse;
import com.telneria.lib.common.module_base.mvp.view.XszBaseMvpUrlView;
import com.telneria.lib.common.module_base.utils.StringUtils;
import com.telneria.lib.common.module_base.utils.cache.RunMemoryCache;
import com.telneria.model.me.R;
import com.telneria.model.me.databinding.XszMeActivityRealNameSuccBinding;

public class XszRealNameSuccActivity extends XszBaseMvpUrlView {

    private XszInviteResponse response;
    private XszMeActivityRealNameSuccBinding mBinding;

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
        mBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.xsz_me_activity_real_name_succ, getContentView(), true);
        XszUserInfo userInfo = RunMemoryCache.getInstance().getUserInfo();
        // Expects user info to be cached already; the verification screen caches it before opening
        // this one.
        mBinding.tvUseName.setText(userInfo.name);
        mBinding.tvIdCard.setText(StringUtils.idCardShow(userInfo.idCardNo, 8, 4));
        response = (XszInviteResponse) getIntent().getSerializableExtra("XszInviteResponse");
    }

    @Override
    public void onBackPressed() {
        // Without an invite, back closes this screen through finish(); with one, it falls through
        // to the base class handling.
        if (response == null) {
            finish();
        } else {
            super.onBackPressed();
        }
    }

}
