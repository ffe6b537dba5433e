package com.telneria.xinyou.uikit.ui

import android.Manifest
import android.view.MotionEvent
import android.view.View
import com.blankj.utilcode.util.LogUtils
import com.telneria.xinyou.uikit.R
import com.telneria.xinyou.uikit.ui.im.voice.VoiceRecorderView
import com.tbruyelle.rxpermissions2.RxPermissions
import java.io.File

//语音输入监听
internal class VoiceTouchListener(private val activity: ChatActivity) : View.OnTouchListener {
    /**
     * Every touch event, moves included, first goes through the permission request, and the event
     * is handled only if all three permissions are granted.
     */
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        RxPermissions(activity).request(
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        ).subscribe { aBoolean: Boolean ->
            if (aBoolean) {
                // The recorder view gets each event; when a recording completes, its file and
                // length are sent as a voice message.
                activity.binding.voiceRecordView.onPressToSpeakBtnTouch(
                    v,
                    event,
                    object : VoiceRecorderView.VoiceRecorderCallback {
                        override fun onVoiceRecordComplete(voiceFilePath: String, voiceTimeLength: Int) {
                            LogUtils.e(voiceFilePath, voiceTimeLength)
                            activity.sendVoiceMsg(File(voiceFilePath), voiceTimeLength)
                        }
                    })
                when (event.action) {
                    MotionEvent.ACTION_DOWN ->
                        //按下状态 相应 提示
                        activity.binding.voiceTalk.text = activity.resources.getString(R.string.xy_up_to_send)
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL ->
                        //松手状态、进行 还原 提示
                        activity.binding.voiceTalk.text = activity.resources.getString(R.string.xy_press_to_talk)
                }
            }
        }
        // Returning true consumes the gesture so later move, up and cancel events keep arriving,
        // whatever the permission result.
        return true
    }

}
