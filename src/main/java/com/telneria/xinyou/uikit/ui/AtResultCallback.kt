package com.telneria.xinyou.uikit.ui

import android.text.SpannableString
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.blankj.utilcode.util.KeyboardUtils
import com.telneria.xinyoulib.common.bean.Contact

class AtResultCallback(private val activity: ChatActivity) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        //@anyone
        val data = result.data
        if (data != null) {
            val mResult = data.getParcelableArrayListExtra<Contact>("MEMBERS") ?: arrayListOf()
            activity.atAll = data.getBooleanExtra("atAll", false)
            if (mResult.size > 0) {
                activity.atUsers.addAll(mResult)
                if (!KeyboardUtils.isSoftInputVisible(activity)) {
                    activity.mHelper?.toKeyboardState(true)
                }
            }
            // With atAll set, the picked members are still added to atUsers, but only "@所有人" is
            // inserted.
            if (!activity.atAll && mResult.size > 0) {
                val atName = StringBuilder()
                for (contact in mResult) {
                    atName.append("@" + contact.name + " ")
                }
                val oldText = activity.binding.editText.text?.insert(activity.currentSelectCursorPosition, atName.toString())
                activity.binding.editText.setupTextWithEmoji(SpannableString(oldText.toString()), activity.atUsers)
                try {
                    // The -1 accounts for the character deleted below. The post runs after that
                    // deletion. Example: cursor 5 and "@Tom " (length 5) give selection 9.
                    activity.binding.editText.postDelayed(Runnable { activity.binding.editText.setSelection(activity.currentSelectCursorPosition + atName.toString().length - 1) }, 100)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else if (activity.atAll) {
                activity.binding.editText.text?.insert(activity.currentSelectCursorPosition, "@" + "所有人" + " ")
                try {
                    // The cursor moves to the end of the whole text, not to just after the
                    // inserted token.
                    activity.binding.editText.setSelection(activity.binding.editText.text!!.length)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            if (mResult.size > 0) {
                // This removes the one character before the insertion point, ahead of the inserted
                // text. It runs in both branches whenever members were returned.
                activity.binding.editText.text?.delete(activity.currentSelectCursorPosition - 1, activity.currentSelectCursorPosition)
            }
            activity.binding.editText.requestFocus()
            activity.mHelper?.toKeyboardState(true)
        }
    }
}
