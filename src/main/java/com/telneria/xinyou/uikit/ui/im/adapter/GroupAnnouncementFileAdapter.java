/*
 * Adapter for a list of strings that uses the announcement file row layout; each holder binds the
 * row's view binding when it is created, but binding an item sets nothing on the view.
 */
package com.telneria.xinyou.uikit.ui.im.adapter;

import android.view.View;

import androidx.recyclerview.widget.DiffUtil;

import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.databinding.XyLayoutGroupAnnouncementFileListItemBinding;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class GroupAnnouncementFileAdapter
        extends BaseQuickAdapter<String, GroupAnnouncementFileAdapter.GroupAnnouncementFileViewHolder> {

    public GroupAnnouncementFileAdapter() {
        super(R.layout.xy_layout_group_announcement_file_list_item);
        // Both checks return false, so a diff treats every old and new string as unrelated and
        // replaces all rows instead of matching any of them.
        setDiffCallback(
                new DiffUtil.ItemCallback<String>() {

                    @Override
                    public boolean areItemsTheSame(String oldItem, String newItem) {
                        return false;
                    }

                    @Override
                    public boolean areContentsTheSame(String oldItem, String newItem) {
                        return false;
                    }
                });
    }

    @Override
    protected void convert(
            GroupAnnouncementFileViewHolder helper, String item) {}

    class GroupAnnouncementFileViewHolder extends BaseViewHolder {
        /**
         * Created from the holder's view in the constructor, so it is ready before convert runs.
         */
        XyLayoutGroupAnnouncementFileListItemBinding binding;

        public GroupAnnouncementFileViewHolder(View view) {
            super(view);
            binding = XyLayoutGroupAnnouncementFileListItemBinding.bind(view);
        }
    }
}
