/*
 * Shows one permission entry's detail text and uses its sub title as the screen title. Both come
 * from a DataSystemPermissionSettings.DataBean passed in the intent under DATA_BEAN, which callers
 * must supply because init reads it without a null check.
 */
package com.telneria.model.me.ui.activity;

import android.widget.TextView;

import com.telneria.lib.common.module_base.mvp.view.XszBaseMvpUrlView;
import com.telneria.model.me.R;
import com.telneria.model.me.bean.DataSystemPermissionSettings;

public class XszPermissionInfoActivityActivity extends XszBaseMvpUrlView {
    /**
     * Intent extra key; its value must be a Serializable DataSystemPermissionSettings.DataBean.
     */
    public static final String DATA_BEAN = "DATA_BEAN";

    @Override
    protected int getView() {
        return R.layout.xsz_me_activity_permission_info_activity;
    }

    @Override
    public void init() {
        DataSystemPermissionSettings.DataBean dataBean = (DataSystemPermissionSettings.DataBean) getIntent().getSerializableExtra(DATA_BEAN);
        TextView tv = findViewById(R.id.tv);
        tv.setText(dataBean.getDetail());
        setNavigationTitleText(dataBean.getSubTitle());
    }
}
