/*
 * Callback contract for the chat extension menu: one no-argument method per action, such as
 * picking pictures, taking photos, files, location or cloud disk.
 */
package com.telneria.xinyou.uikit.ui.im.interfaces;

/**
 * 会话扩展按钮上的监听器
 */
public interface MyExtendMenuItemClickListener {
    void onSelectPicItemClick();

    void onTakePhotoItemClick();

    void onReportItemClick();

    void onVoiceItemClick();

    void onSendRedPacketItemClick();
    void onTransferClick();
    void onShortVideoItemClick();

    void onApproveItemClick();

    void onFileClick();
    void onLocationClick();
    void onCloudDiskItemClick();

    void onJieLongClick();

}
