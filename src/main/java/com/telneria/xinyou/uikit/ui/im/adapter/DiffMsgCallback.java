/*
 * Tells DiffUtil how to compare chat message wrappers when the list is updated. Identity is the
 * message mid. Contents count as unchanged only while the msid and the send result match, and, for
 * file messages, the upload progress and uploading flag too, so a file transfer rebinds its row on
 * each progress step.
 */
package com.telneria.xinyou.uikit.ui.im.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;

import com.telneria.xinyoulib.chat.bean.XYFileMessage;
import com.telneria.xinyoulib.db.entity.bean.XYIMMessage;

public class DiffMsgCallback extends DiffUtil.ItemCallback<XYIMMessage> {
    @Override
    public boolean areItemsTheSame(@NonNull XYIMMessage oldItem, @NonNull XYIMMessage newItem) {
        try {
            //避免消息重复
            return oldItem.getMessage().getMid().equals(newItem.getMessage().getMid());
        } catch (Exception e) {
            // Any exception here, such as a missing message or mid on either side, makes the pair
            // count as the same item instead of failing the diff.
            return true;
        }
    }

    @Override
    public boolean areContentsTheSame(@NonNull XYIMMessage oldItem, @NonNull XYIMMessage newItem) {
        boolean areMidsame = oldItem.getMessage().getMsid().equals(newItem.getMessage().getMsid());
        boolean msgResultSame = oldItem.getMessage().getXyMsgResult() == newItem.getMessage().getXyMsgResult();
        boolean fileProgressAndUploadStatusSame = true;
        // Size and upload flag are compared only when both sides are file messages. A change of
        // message type leaves this check true.
        if (oldItem.getMessage().getXyMessage() instanceof XYFileMessage && newItem.getMessage().getXyMessage() instanceof XYFileMessage) {
            XYFileMessage xyOldFileMessage = (XYFileMessage) oldItem.getMessage().getXyMessage();
            XYFileMessage xyNewFileMessage = (XYFileMessage) newItem.getMessage().getXyMessage();
            fileProgressAndUploadStatusSame = xyOldFileMessage.getCurrentSize() == xyNewFileMessage.getCurrentSize() && xyOldFileMessage.isUploading() == xyNewFileMessage.isUploading();
        }
        return areMidsame && msgResultSame && fileProgressAndUploadStatusSame;
    }

    @Nullable
    @Override
    public Object getChangePayload(@NonNull XYIMMessage oldItem, @NonNull XYIMMessage newItem) {
        // The base implementation returns null, so changed rows get a full rebind rather than a
        // partial payload.
        return super.getChangePayload(oldItem, newItem);
    }
}
