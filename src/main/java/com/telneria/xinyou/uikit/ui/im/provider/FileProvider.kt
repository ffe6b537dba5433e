/*
 * Binds a file chat message into its row. It picks an icon from the filename's extension and shows
 * the name and a size in KB or M. While the file is uploading, it also shows a progress bar and a
 * current/total size text. All binding runs in one try block with super.convert last, so any
 * failure skips that call and is reported to Bugly instead.
 */
package com.telneria.xinyou.uikit.ui.im.provider

import android.annotation.SuppressLint
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.blankj.utilcode.util.ConvertUtils
import com.telneria.xinyou.uikit.R
import com.telneria.xinyou.uikit.getFileSizeAutoWithUnit
import com.telneria.xinyoulib.chat.bean.XYFileMessage
import com.telneria.xinyoulib.db.entity.bean.XYIMMessage
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qmuiteam.qmui.widget.QMUIProgressBar
import com.tencent.bugly.crashreport.CrashReport
import kotlin.math.roundToInt

class FileProvider : BaseMsgProvider() {

    override val layoutId: Int
        get() = R.layout.xy_item_file

    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder, item: XYIMMessage) {
        try {
            // A message whose payload isn't an XYFileMessage fails this cast and ends up in the
            // catch below.
            val data = item.message.xyMessage as XYFileMessage
            val name = data.filename
            if (name.isNullOrEmpty()) {
                // A null or empty filename is thrown on purpose, so the row is left unbound and
                // the error is reported.
                throw RuntimeException("xy_file name must been set")
            } else {
                val names = name.split(".")
                // Only the text after the last dot counts, so "a.tar.gz" gives "gz" and a name
                // with no dot gives an empty string; matching is case-sensitive, so "PDF" gets the
                // unknown icon.
                val endName = when {
                    names.size > 1 -> names[names.size - 1]
                    else -> ""
                }
                val rid = when (endName) {
                    "ai" -> R.drawable.xy_ic_file_ai
                    "xd" -> R.drawable.xy_ic_file_xd
                    "doc" -> R.drawable.xy_ic_doc
                    "jpg" -> R.drawable.xy_ic_file_jpg
                    "mp3" -> R.drawable.xy_ic_file_mp3
                    "mov" -> R.drawable.xy_ic_file_mov
                    "pdf" -> R.drawable.xy_ic_file_pdf
                    "ppt" -> R.drawable.xy_ic_file_ppt
                    "psd" -> R.drawable.xy_ic_file_psd
                    "txt" -> R.drawable.xy_ic_file_txt
                    "xls" -> R.drawable.xy_ic_file_xls
                    "zip" -> R.drawable.xy_ic_file_zip
                    "docx" -> R.drawable.xy_ic_doc
                    "xlsx" -> R.drawable.xy_ic_file_xls
                    else -> R.drawable.xy_ic_file_unknow
                }
                // Set before super.convert, which runs at the end of this method.
                showDefaultChatContainerBg = false
                helper.setImageResource(R.id.file_pic, rid)
                helper.setText(R.id.content_1, data.filename)

                val fileSize = data.filesize

                // Size in KB rounded to two decimals; switch to MB from 1024 KB on
                val dofileSize = ConvertUtils.byte2MemorySize(fileSize, 1024)
                // For 1536000 bytes, 1536000/1024 = 1500.0 KB, which is at least 1024, so the MB
                // branch gives 1.4648…, then 146 / 100 = 1.46, shown as "1.46M".
                val doubleFileSize = (dofileSize * 100).roundToInt() / 100.0f
                if (doubleFileSize >= 1024) {
                    val result = ConvertUtils.byte2MemorySize(
                        fileSize,
                        1048576
                    )
                    val finalFileSize = (result * 100).roundToInt() / 100.0f
                    helper.setText(R.id.content_2, "${finalFileSize}M")
                } else {
                    helper.setText(R.id.content_2, "${doubleFileSize}KB")
                }

                val uploadProgress = helper.getView<QMUIProgressBar>(R.id.file_upload_progress)
                val uploadSizeText = helper.getView<AppCompatTextView>(R.id.upload_size_text)

                if (data.isUploading) {
                    uploadProgress.visibility = View.VISIBLE
                    uploadSizeText.visibility = View.VISIBLE
                    uploadProgress.maxValue = 100
                    val currentLength = data.currentSize
                    val totalLength = data.totalSize
                    uploadSizeText.text = getFileSizeAutoWithUnit(currentLength)
                        .plus("/")
                        .plus(getFileSizeAutoWithUnit(totalLength))
                    // Adding 0.5 before toInt rounds to the nearest percent: 667 of 1000 bytes
                    // gives 66.7 + 0.5 = 67.2, shown as 67.
                    uploadProgress.progress = (currentLength / (totalLength * 1.0f) * 100 + 0.5).toInt()
                } else {
                    // Resetting here keeps a recycled row from showing a bar left over from an
                    // earlier uploading item.
                    uploadProgress.visibility = View.GONE
                    uploadProgress.progress = 0
                    uploadSizeText.visibility = View.GONE
                }
            }
            super.convert(helper, item)
        } catch (e: Exception) {
            // Only Exception is caught; the row keeps whatever was bound so far.
            CrashReport.postCatchedException(e)
        }
    }

}
