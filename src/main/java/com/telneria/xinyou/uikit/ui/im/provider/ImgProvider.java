/*
 * Renders an image chat item. It rounds the progress overlay's corners, draws the thumbnail
 * through a shared helper, and shows upload progress. It hides an overlay whose tag points at
 * another adapter position. Like controls appear only for messages marked "like" that were sent
 * successfully in a group conversation. The try block covers these steps, but the base bind runs
 * even after a failure.
 */
package com.telneria.xinyou.uikit.ui.im.provider;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.telneria.xinyou.uikit.GlobalFuckingCallKt;
import com.telneria.xinyou.uikit.R;
import com.telneria.xinyoulib.chat.bean.XYFileMessage;
import com.telneria.xinyoulib.chat.bean.XYImageMessage;
import com.telneria.xinyoulib.db.entity.bean.XYIMMessage;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dinuscxj.progressbar.CircleProgressBar;
import com.makeramen.roundedimageview.RoundedImageView;
import com.qmuiteam.qmui.layout.QMUIFrameLayout;

import java.util.List;

public class ImgProvider extends BaseMsgProvider {
    @Override
    public int getLayoutId() {
        return R.layout.xy_item_img;
    }


    @Override
    public void convert(BaseViewHolder helper, XYIMMessage data, List<?> payloads) {
        // A partial update with payloads goes straight to the base provider and does not redo the
        // image, progress or like handling.
        super.convert(helper, data, payloads);
    }

    @Override
    public void convert(BaseViewHolder helper, XYIMMessage data) {
        try {
            //不需要重置背景
            setShowDefaultChatContainerBg(false);
            AppCompatImageView imageView = (AppCompatImageView) helper.findView(R.id.ic_pic);
            View qrll_like_click_area = helper.findView(R.id.qrll_like_click_area);
            QMUIFrameLayout qmuiFrameLayout = helper.findView(R.id.progress_container);
            XYImageMessage xyMessage = (XYImageMessage) data.getMessage().getXyMessage();

            //圆角
            qmuiFrameLayout.setRadius(ConvertUtils.dp2px(6));

            //展示缩略图
            GlobalFuckingCallKt.showImage(helper, data, imageView,qmuiFrameLayout);

            // Runs before the tag check below, so that check can override the visibility this call
            // sets.
            showProgress(helper, data);
            Object tag = qmuiFrameLayout.getTag();
            if(tag!= null){
                // The tag must hold an Integer. Any other type throws ClassCastException, which
                // the catch block swallows, skipping the like handling.
                int tag_pos = (int) tag;
                if(tag_pos != helper.getAdapterPosition()){
                    qmuiFrameLayout.setVisibility(View.INVISIBLE);
                }
            }

            // 点赞处理
            if(qrll_like_click_area != null){
                String atIds = data.getMessage().getAtIds();
                if (atIds != null && "like".equalsIgnoreCase(atIds)) {
                    qrll_like_click_area.setVisibility(View.VISIBLE);
                    // The post defers the work until after layout, so the like area has a measured
                    // height. For example, a height of 40px with 8dp equal to 16px gives both
                    // read-state views a bottom margin of 56px. The posted task runs even if the
                    // branch below hides the area.
                    qrll_like_click_area.post(()->{
                        View readState = helper.findView(R.id.msg_read_state);
                        View readState1 = helper.findView(R.id.msg_read_state1);
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) readState.getLayoutParams();
                        RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) readState1.getLayoutParams();
                        int margin = ConvertUtils.dp2px(8);
                        layoutParams.bottomMargin = qrll_like_click_area.getHeight() + margin;
                        layoutParams1.bottomMargin = qrll_like_click_area.getHeight() + margin;
                        readState.setLayoutParams(layoutParams);
                        readState1.setLayoutParams(layoutParams1);
                    });
                    // A "like" marker alone only makes the area visible. The counts and icon are
                    // shown only for a successful group-conversation message; otherwise the area
                    // is hidden again.
                    if ( data.getStatus() == XYIMMessage.Status.SUCCESS && data.getMessage().isC2GroupConversation()) {
                        qrll_like_click_area.setVisibility(View.VISIBLE);
                        AppCompatImageView like_state = (AppCompatImageView) helper.findView(R.id.like_state);
                        AppCompatTextView like_count = (AppCompatTextView) helper.findView(R.id.like_count);
                        int likeBool = xyMessage.getLikeBool();
                        int likeCount = xyMessage.getLikeCount();
                        if(like_state != null){
                            // Any positive value counts as liked; zero or a negative value shows
                            // the unliked icon.
                            if(likeBool > 0) {
                                like_state.setImageResource(R.drawable.xy_img_like);
                            } else {
                                like_state.setImageResource(R.drawable.xy_img_unlike);
                            }
                        }
                        if(like_count != null){
                            like_count.setText(likeCount+"");
                        }
                    } else {
                        qrll_like_click_area.setVisibility(View.GONE);
                    }
                } else {
                    qrll_like_click_area.setVisibility(View.GONE);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        super.convert(helper, data);
    }

    /**
     * 显示上传进度
     *
     * @param helper
     * @param item
     */
    private void showProgress(BaseViewHolder helper, XYIMMessage item) {
        // The message is read as a file message here, while convert reads it as an image message.
        // The same object must satisfy both casts.
        XYFileMessage message = (XYFileMessage) item.getMessage().getXyMessage();
        CircleProgressBar progressBar = (CircleProgressBar) helper.findView(R.id.progressBar);
        boolean isUploading = message.isUploading();
        QMUIFrameLayout container = helper.findView(R.id.progress_container);
        if (isUploading) {
            container.setVisibility(View.VISIBLE);
            // Multiplying by 1.0f forces float division. Adding 0.5 before the int cast rounds to
            // nearest: 512 of 2048 gives 25.0, so 25, and 1 of 3 gives 33.33, so 33.
            float percentage = message.getCurrentSize() / (message.getTotalSize() * 1.0f) * 100;
            progressBar.setProgress((int) (percentage+0.5f));
        } else {
            container.setVisibility(View.GONE);
        }
    }

    /**
     * Overwrites the container's width and height in place, then reassigns the params so the
     * change triggers a new layout.
     */
    private void setProgressLayoutParams(FrameLayout container, int width, int height) {
        ViewGroup.LayoutParams layoutParams = container.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        container.setLayoutParams(layoutParams);
    }

    /**
     * Stores the chosen layout size back into the image message before applying it to the view, so
     * the message keeps the displayed dimensions.
     */
    private void setImageViewParams(XYIMMessage item, RoundedImageView imageView, ViewGroup.LayoutParams layoutParams) {
        XYImageMessage message = (XYImageMessage) item.getMessage().getXyMessage();
        message.setWidth(layoutParams.width);
        message.setHeight(layoutParams.height);
        imageView.setLayoutParams(layoutParams);
    }

    /**
     * 判断是否为长图
     *
     * @param param
     * @param height
     * @return
     */
    public boolean isLongImg(float param, float height) {
        // Compares against three times the width, truncated to an int. For a width of 100.5 the
        // limit is 301: a height of 302 counts as long and 301 does not.
        if (height > (int) (param * 3)) {
            return true;
        }
        return false;
    }
}
