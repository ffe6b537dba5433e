/*
 * Entry screen for searching chat history, with category shortcuts; onClick closes the page on
 * cancel and otherwise opens ChatHistoryActivity.
 */
package com.telneria.xinyou.uikit.ui.im.group;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.databinding.XySearchChatHistoryBinding;
import com.gyf.barlibrary.ImmersionBar;
import com.qmuiteam.qmui.arch.QMUIFragmentActivity;

/**
 * 查找聊天记录
 */
public class SearchChatHistoryActivity extends QMUIFragmentActivity implements View.OnClickListener {
    private XySearchChatHistoryBinding vb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        vb = XySearchChatHistoryBinding.inflate(getLayoutInflater());
        setContentView(vb.getRoot());
        // The content is kept clear of the status bar, which is tinted with the default background
        // colour and given dark icons.
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.xy_default_bg).statusBarDarkFont(true).init();
        init();
    }

    private void init() {
        initListener();
        initData();
    }

    private void initData() {

    }

    private void initListener() {

    }

    @Override
    public void onClick(View v) {
        if (v == vb.tvCancel) {
            finish();
            return;
        } else if (v == vb.tvMember) {

        } else if (v == vb.tvPhoto) {

        } else if (v == vb.tvVideo) {

        } else if (v == vb.tvFile) {

        } else if (v == vb.tvLink) {

        } else if (v == vb.tvDate) {

        }

        // Every click other than cancel, whatever category was tapped, reaches this line, so
        // ChatHistoryActivity is opened with no extras.
        startActivity(new Intent(this, ChatHistoryActivity.class));
    }
}
