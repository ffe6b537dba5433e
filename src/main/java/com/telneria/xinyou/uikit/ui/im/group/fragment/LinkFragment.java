/*
 * Shows a vertical RecyclerView of ten rows using the link item layout. The list is a fixed set of
 * ten empty strings, and the adapter binds none of them. Each row therefore looks exactly like the
 * layout as inflated.
 */
package com.telneria.xinyou.uikit.ui.im.group.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.databinding.XyChatHistoryLinkBinding;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qmuiteam.qmui.arch.QMUIFragment;

import java.util.Arrays;
import java.util.List;

public class LinkFragment extends QMUIFragment {

    private XyChatHistoryLinkBinding vb;

    @Override
    protected View onCreateView() {
        vb = XyChatHistoryLinkBinding.inflate(getLayoutInflater());
        return vb.getRoot();
    }

    @Override
    protected void onViewCreated(View view) {
        super.onViewCreated(view);
        // Must follow onCreateView, which assigns vb, because initData reads vb.rcvData.
        initData();
    }

    private void initData() {
        // Ten entries make ten rows; their empty values are never used.
        List<String> data = Arrays.asList("", "", "", "", "",
                "", "", "", "", "");
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        vb.rcvData.setLayoutManager(manager);
        BaseQuickAdapter<String, BaseViewHolder> baseQuickAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.xy_chat_history_link_item, data) {
            // The body is empty, so no view in the row is changed.
            @Override
            protected void convert(BaseViewHolder helper, String item) {

            }
        };
        vb.rcvData.setAdapter(baseQuickAdapter);
    }
}
