/*
 * Lists permission groups read from the system_permission_settings.json asset, each marked 1 when
 * all its permissions are granted and 0 otherwise. The list is rebuilt in onResume, so returning
 * from the system settings page or a permission prompt shows current grants. Tapping an ungranted
 * row requests its permissions and marks it granted on success. Tapping a granted row opens this
 * app's details page in system settings.
 */
package com.telneria.model.me.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telneria.lib.common.module_base.mvp.view.XszBaseMvpUrlView;
import com.telneria.lib.common.module_base.utils.AssetUtils;
import com.telneria.lib.common.module_base.utils.PermissionsRequest;
import com.telneria.model.me.R;
import com.telneria.model.me.bean.DataSystemPermissionSettings;
import com.telneria.model.me.ui.adapter.XszSystemPermissionSettingsAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import me.weyye.hipermission.PermissionItem;

public class XszSystemPermissionSettingsActivity extends XszBaseMvpUrlView implements OnItemClickListener {

    private RecyclerView mRecyclerView;
    private XszSystemPermissionSettingsAdapter mAdapter;

    /**
     * Icons for the group with id 0; any other group uses mStorageReselt. Each array has two
     * entries, so a group requested together may list at most two permissions.
     */
    private int[] mLocalReselt = new int[]{R.drawable.permission_ic_location, R.drawable.permission_ic_location,};
    private int[] mStorageReselt = new int[]{R.drawable.permission_ic_storage, R.drawable.permission_ic_storage,};

    @Override
    protected int getView() {
        return R.layout.xsz_me_activity_system_permission_settings;
    }

    @Override
    protected String getNavigationTitleText() {
        return getString(R.string.xsz_me_system_permission_setting);
    }

    @Override
    public void init() {
        mRecyclerView = findViewById(R.id.recycler_view);
    }

    /**
     * Nothing is written to outState, so the list is not restored from a bundle but rebuilt from
     * the asset in onResume.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // 不调用父类的方法
    }

    @Override
    protected void onResume() {
        super.onResume();
        List<DataSystemPermissionSettings.DataBean> newData = getNewData();
        // The first resume creates the adapter and layout manager; later resumes only swap in
        // freshly computed data.
        if (mRecyclerView.getAdapter() == null) {
            mAdapter = new XszSystemPermissionSettingsAdapter(newData);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            mRecyclerView.setAdapter(mAdapter);
            mAdapter.setOnItemClickListener(this);
        } else {
            mAdapter.setNewData(newData);
        }
    }

    private List<DataSystemPermissionSettings.DataBean> getNewData() {
        // Parses the asset anew on every call, so states never carry over from a previous list.
        DataSystemPermissionSettings dataSystemPermissionSettings = new Gson().fromJson(AssetUtils.getJson("system_permission_settings.json"), DataSystemPermissionSettings.class);
        List<DataSystemPermissionSettings.DataBean> data = dataSystemPermissionSettings.getData();
        for (int i = 0; i < data.size(); i++) {
            DataSystemPermissionSettings.DataBean dataBean = data.get(i);
            dataBean.setState(getState(dataBean));
            data.set(i, dataBean);
        }
        return data;
    }

    /**
     * Returns 0 for an entry with no permissions, and 0 as soon as one permission is not granted
     * or its check throws. It returns 1 only when every check returns 0, PERMISSION_GRANTED.
     * Example: a two-permission group with one grant gives 0.
     */
    private int getState(DataSystemPermissionSettings.DataBean dataBean) {
        List<String> permission = dataBean.getPermission();
        if (permission == null || permission.isEmpty()) {
            return 0;
        }
        // 只要有一个权限没有开通 就不是开通状态
        for (String permissionName : permission) {
            try {
                if (checkCallingOrSelfPermission(permissionName) == 0) {
                    continue;
                }
            } catch (Exception e) {
            }
            return 0;
        }
        return 1;
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        DataSystemPermissionSettings.DataBean item = (DataSystemPermissionSettings.DataBean) adapter.getItem(position);
        // The adapter position doubles as the request code when the settings page opens.
        // onActivityResult only forwards to the base class, and the refresh happens in onResume.
        if (item.getState() == 0) {
            permissionSettings(position, item);
        } else {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.parse("package:" + getPackageName()));
            startActivityForResult(intent, position);
        }
    }

    private void permissionSettings(int position, DataSystemPermissionSettings.DataBean item) {
        List<String> permission = item.getPermission();
        // Several permissions go through one combined request with an icon and display name each,
        // so getPermissionName must match getPermission index by index. A single permission goes
        // through checkPermission instead. Either path sets state 1 on success and redraws only
        // that row with the item as payload, while cancel leaves the row unchanged.
        if (permission.size() > 1) {
            ArrayList<PermissionItem> permissionItems = new ArrayList<>(permission.size());
            for (int i = 0; i < permission.size(); i++) {
                int iconReselt = item.getId() == 0 ? mLocalReselt[i] : mStorageReselt[i];
                PermissionItem permissionItem = new PermissionItem(permission.get(i), item.getPermissionName().get(i), iconReselt);
                permissionItems.add(permissionItem);
            }
            PermissionsRequest.requestPermission(permissionItems, new PermissionsRequest.PermissionRequestCallback() {
                @Override
                public void onSuccess() {
                    item.setState(1);
                    mAdapter.notifyItemChanged(position, item);
                }

                @Override
                public void onCancel() {

                }
            });
        } else {
            PermissionsRequest.checkPermission(this, permission.get(0), new PermissionsRequest.PermissionRequestCallback() {
                @Override
                public void onSuccess() {
                    item.setState(1);
                    mAdapter.notifyItemChanged(position, item);
                }

                @Override
                public void onCancel() {

                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
