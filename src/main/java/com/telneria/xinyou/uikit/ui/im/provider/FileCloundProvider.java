/*
 * Renders a cloud file item on the file layout. It only turns off the default chat background and
 * delegates to the base provider. An exception prints its trace and skips the base bind.
 */
package com.telneria.xinyou.uikit.ui.im.provider;

import com.telneria.xinyou.uikit.R;
import com.telneria.xinyoulib.db.entity.bean.XYIMMessage;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * @desc 文件
 */
public class FileCloundProvider extends BaseMsgProvider {
    @Override
    public int getLayoutId() {
        return R.layout.xy_item_file_dir;
    }

    @Override
    public void convert(BaseViewHolder helper, XYIMMessage data) {
        try {
            // 不显示默认背景
            setShowDefaultChatContainerBg(false);
            super.convert(helper, data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
