package com.telneria.xinyou.uikit.ui.im.interfaces;

import android.view.View;

import com.telneria.xinyoulib.db.entity.bean.XYIMMessage;

/**
 * 消息点击
 *
 */
public interface MessageListItemClickListener {
    /**
     * 点击发送失败按钮回调
     *
     * @param message
     */
    boolean onResendClick(XYIMMessage message);

    /**
     * 点击头像回调
     *
     * @param fromUser
     */
    void onUserAvatarClick(String fromUser);

    /**
     * 长按头像回调
     *
     * @param message
     */
    void onUserAvatarLongClick(XYIMMessage message);

    /**
     * bubble点击回调，一些自定义的Message类型可以在此处理点击事件
     *
     * @param message
     */
    boolean onBubbleClick(XYIMMessage message, View view);

    /**
     * bubble长按回调
     *
     * @param message
     */
    void onBubbleLongClick(XYIMMessage message, View view);

    /**
     * message 收到ack等等
     *
     * @param message
     */
    void onMessageInProgress(XYIMMessage message);

    /**
     * Reports a cancelled upload together with the message's bubble view and the progress reached
     * when it was cancelled.
     */
    void onFileUploadCancel(XYIMMessage message, View bubbleView, int progress);

    /**
     * Plain tap on the whole row, separate from the bubble and avatar callbacks above.
     */
    void onItemClick(XYIMMessage message, View view);

}
