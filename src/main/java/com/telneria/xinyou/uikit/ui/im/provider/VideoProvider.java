/*
 * Binds a video message row by loading the thumbnail with rounded corners and a mask. It then
 * shows an upload progress ring or a play icon, depending on whether the file message is still
 * uploading. Errors while binding are printed and swallowed, and the base provider's convert runs
 * afterwards in every case.
 */
package com.telneria.xinyou.uikit.ui.im.provider;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.blankj.utilcode.util.ConvertUtils;
import com.telneria.xinyou.uikit.GlobalFuckingCallKt;
import com.telneria.xinyou.uikit.R;
import com.telneria.xinyoulib.chat.bean.XYFileMessage;
import com.telneria.xinyoulib.db.entity.bean.XYIMMessage;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dinuscxj.progressbar.CircleProgressBar;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundFrameLayout;

public class VideoProvider extends BaseMsgProvider {

    @Override
    public int getLayoutId() {
        return R.layout.xy_item_video;
    }

    @Override
    public void convert(BaseViewHolder helper, XYIMMessage model) {
        try {
            setShowDefaultChatContainerBg(false);
            QMUIRadiusImageView2 imageView = helper.findView(R.id.video_img);
            QMUIRoundFrameLayout mask = helper.findView(R.id.mask_layer);
            imageView.setCornerRadius(ConvertUtils.dp2px(6));
            GlobalFuckingCallKt.showImage(helper, model, imageView, mask);
            CircleProgressBar progressBar = helper.findView(R.id.progressBar);

            // The progress bar's tag is compared as an Integer to this row's adapter position.
            // When the tag is set and differs, the bar is hidden before showProgress sets its
            // visibility from the current message.
            if (progressBar.getTag() != null) {
                if ((Integer) progressBar.getTag() != helper.getAdapterPosition()) {
                    progressBar.setVisibility(View.INVISIBLE);
                }
            }

            showProgress(helper, model);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.convert(helper, model);
    }

    private void showProgress(BaseViewHolder helper, XYIMMessage model) {
        XYFileMessage message = (XYFileMessage) model.getMessage().getXyMessage();
        CircleProgressBar progressBar = helper.findView(R.id.progressBar);
        AppCompatImageView imageView = helper.getView(R.id.video_play);
        if (message.isUploading()) {
            progressBar.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.INVISIBLE);
            // Rounds to the nearest percent by adding 0.5 before truncating. For example, 335 of
            // 1000 gives 33.5 + 0.5 = 34, while 333 of 1000 gives 33.8, which truncates to 33.
            int progress = (int) ((message.getCurrentSize() / (1.0f * message.getTotalSize()) * 100) + 0.5f);
            progressBar.setProgress(progress);
        } else {
            imageView.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
        }
    }


}
