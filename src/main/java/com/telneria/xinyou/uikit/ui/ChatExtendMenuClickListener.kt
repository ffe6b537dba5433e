package com.telneria.xinyou.uikit.ui

import android.content.Intent
import androidx.activity.result.contract.ActivityResultContracts
import com.platform.h5.pulgin.entity.FileUploadItem
import com.telneria.xinyou.uikit.ui.im.interfaces.MyExtendMenuItemClickListener
import com.telneria.xinyou.uikit.ui.im.jielong.JieLongActivity
import com.telneria.xinyou.uikit.ui.im.jielong.JieLongType

/**
 * 扩展菜单点击事件
 */
class ChatExtendMenuClickListener(private val activity: ChatActivity) : MyExtendMenuItemClickListener {
    override fun onShortVideoItemClick() {

        activity.takeVideoPhoto()
        //收起面板
        activity.mHelper?.resetState()
    }

    override fun onVoiceItemClick() {

    }

    override fun onCloudDiskItemClick() {

    }

    override fun onReportItemClick() {

    }

    override fun onTakePhotoItemClick() {
        activity.takeVideoPhoto()
        //收起面板
        activity.mHelper?.resetState()
    }

    override fun onLocationClick() {
        //发送位置
        activity.go2ShareLocation()
        //收起面板
        activity.mHelper?.resetState()
    }

    override fun onApproveItemClick() {

    }

    override fun onJieLongClick() {
        val intent = Intent(activity, JieLongActivity::class.java)
        // For a C2C chat the target goes under "toId", otherwise under "groupId". The receiving
        // screen must read the matching key.
        if (activity.xyConversation.isC2CConversation) {
            intent.putExtra("toId", activity.xyConversation.toId)
        } else {
            intent.putExtra("groupId", activity.xyConversation.toId)
        }
        intent.putExtra("toName", activity.xyConversation.conversationName)
        // The enum is sent by name and must match a JieLongType constant.
        intent.putExtra("jieLongType", JieLongType.CREATE.name)
        intent.putExtra("scene", activity.xyConversation.scene)
        activity.startActivity(intent)
        //收起面板
        activity.mHelper?.resetState()
    }

    // Registered while the activity is created: registering at click time, after the activity
    // has started, throws IllegalStateException.
    private val fileLauncher = activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        // Only a non-null, non-empty "selectUploadFiles" list reaches uploadFiles. A cancelled
        // pick or an empty pick does nothing.
        result.data?.let {
            it.getParcelableArrayListExtra<FileUploadItem>("selectUploadFiles")?.apply {
                takeIf { size > 0 }?.apply {
                    activity.uploadFiles(this)
                }
            }
        }
    }

    override fun onFileClick() {
        val intent = Intent(activity, SelectFile2Upload::class.java)
        // The panel is collapsed before the picker opens.
        activity.mHelper?.resetState()
        fileLauncher.launch(intent)
    }

    override fun onSelectPicItemClick() {
        // Unlike the other items, this one has no comment, but it collapses the panel the same
        // way.
        activity.selectPicFromLocal()
        activity.mHelper?.resetState()
    }

    override fun onSendRedPacketItemClick() {
         activity.sendRedPacket()
        //收起面板
        activity.mHelper?.resetState()
    }

    override fun onTransferClick() {
        activity.transfer()
        //收起面板
        activity.mHelper?.resetState()
    }

}
