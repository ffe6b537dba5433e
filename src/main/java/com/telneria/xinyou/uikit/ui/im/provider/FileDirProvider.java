/*
 * Renders a folder item on the file layout. It hides the cloud section, then writes a fixed folder
 * name and a fixed size string. Neither value is read from the message. Any exception, such as a
 * missing view, prints its trace and skips the base bind.
 */
package com.telneria.xinyou.uikit.ui.im.provider;

import android.view.View;
import android.widget.TextView;

import com.telneria.xinyou.uikit.R;
import com.telneria.xinyoulib.db.entity.bean.XYIMMessage;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * @desc 文件
 */
public class FileDirProvider extends BaseMsgProvider {


    @Override
    public int getLayoutId() {
        return R.layout.xy_item_file_dir;
    }

    @Override
    public void convert(BaseViewHolder helper, XYIMMessage data) {
        try {
            // 不显示默认背景
            setShowDefaultChatContainerBg(false);
            helper.findView(R.id.clound_part).setVisibility(View.GONE);
            TextView dirName = (TextView) helper.findView(R.id.content_1);
            dirName.setText("文件夹很长的情况需字符限制最多展示内容…");
            TextView dirSize = (TextView) helper.findView(R.id.content_2);
            dirSize.setText("96.3KB");
            super.convert(helper, data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
