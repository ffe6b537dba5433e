/*
 * Shows group managers in a RecyclerView where each row's checked state flips when tapped. A
 * title-bar button is labelled "移除", and a footer row reuses the member item layout as an "添加群管理员"
 * entry. The list is built from three Contact objects created in initData.
 */
package com.telneria.xinyou.uikit.ui.im.group;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.databinding.XyGroupSettingActivityManagersBinding;
import com.telneria.xinyou.uikit.databinding.XyImSelectMemberItemBinding;
import com.telneria.xinyou.uikit.databinding.XyLeftBackWithPreviousPageBinding;
import com.telneria.xinyou.uikit.databinding.XyRightBtnConfirmBinding;
import com.telneria.xinyou.uikit.ui.im.group.adapter.GroupManagersAdapter;
import com.telneria.xinyoulib.common.bean.Contact;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.qmuiteam.qmui.arch.QMUIFragmentActivity;

import java.util.Arrays;

/**
 * <p>description：群管理员 <p>
 */
public class GroupManagersActivity extends QMUIFragmentActivity {
    private XyGroupSettingActivityManagersBinding vb;
    private XyLeftBackWithPreviousPageBinding vbLeft;
    private XyRightBtnConfirmBinding vbRight;
    private GroupManagersAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        vb = XyGroupSettingActivityManagersBinding.inflate(getLayoutInflater());
        vbLeft = XyLeftBackWithPreviousPageBinding.bind(vb.titleBar.getLeftCustomView());
        vbRight = XyRightBtnConfirmBinding.bind(vb.titleBar.getRightCustomView());
        setContentView(vb.getRoot());
        init();
    }

    private void init(){
        initListener();
        initData();
    }

    private void initListener(){
        vbLeft.btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GroupManagersActivity.this.finish();
            }
        });
    }

    private void initData(){
        vbLeft.previousPageText.setText("管理群");
        vbRight.btnConfirm.setText("移除");

        Contact contact = new Contact();
        contact.setName("张三");
        Contact contact2 = new Contact();
        contact2.setName("李四");
        Contact contact3 = new Contact();
        contact3.setName("王五");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        vb.rcvData.setLayoutManager(layoutManager);
        // Arrays.asList gives a fixed-size list, so the adapter can change these items but cannot
        // add or remove them.
        adapter = new GroupManagersAdapter(Arrays.asList(contact, contact2, contact3));
        vb.rcvData.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Flips the contact's checked flag in place and rebinds only that row.
                Contact data = (Contact) adapter.getData().get(position);
                data.setChecked(!data.isChecked());
                adapter.notifyItemChanged(position);
            }
        });

        XyImSelectMemberItemBinding vbFooter = XyImSelectMemberItemBinding.inflate(getLayoutInflater());
        // Shrinks the avatar to 1 px wide and hides the section header, so the footer shows just
        // the label and the add icon in place of the checkbox.
        vbFooter.civHead.setMaxWidth(1);
        vbFooter.civHead.getLayoutParams().width = 1;
        vbFooter.tvName.setText("添加群管理员");
        vbFooter.header.setVisibility(View.GONE);
        vbFooter.cbSelectState.setButtonDrawable(R.drawable.xy_im_tianjia);
        adapter.addFooterView(vbFooter.getRoot());

    }
}
