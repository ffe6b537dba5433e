/*
 * Binds each FileUploadItem to one row of a file list, showing its name, size, last-modified time,
 * checked state and an icon chosen by suffix. The shared bottomMode flag picks between two row
 * layouts: delete control plus optional section header, or a checkbox for multi-select. Every
 * field is set again on each bind, because rows are reused by the list.
 */
package com.telneria.xinyou.uikit.ui

import android.annotation.SuppressLint
import android.view.View
import com.blankj.utilcode.util.TimeUtils
import com.telneria.xinyou.uikit.R
import com.telneria.xinyou.uikit.getFileSizeAutoWithUnit
import com.telneria.xinyoulib.common.utils.GlideUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.platform.h5.pulgin.entity.FileUploadItem

@SuppressLint("SetTextI18n")
class FileAdapter : BaseQuickAdapter<FileUploadItem, FileHolder>(R.layout.xy_activity_chat_file_item, null) {
    /**
     * Read on every convert call, so rows that are already bound show a change only after they are
     * bound again.
     */
    var bottomMode: Boolean = false

    @SuppressLint("SetTextI18n")
    override fun convert(holder: FileHolder, item: FileUploadItem) {
        holder.binding.apply {
            fileDesc.text = item.fileName
            // Size comes from the file's byte length on disk, not from any stored value in the
            // item.
            val formatFileSize = getFileSizeAutoWithUnit(item.file.length())
            val lastModified = TimeUtils.millis2String(item.file.lastModified(), "yyyy.MM.dd HH:mm")
            fileSize.text = formatFileSize
            fileTime.text = lastModified

            checkbox.isChecked = item.checked

            // Matching is exact and case-sensitive, so only the casings listed match; for example
            // "JPEG" or "Mp3" falls to the else branch and gets the unrecognized icon.
            when (item.suffix) {
                "mp3", "wav", "ape", "flac", "wma", "midi" -> fileImg.setImageResource(R.drawable.xy_file_music)
                "gif", "GIF", "png", "PNG", "jpg", "JPG", "jpeg", "bmp", "tif" -> {
                    // Image suffixes show the file's own content through GlideUtils instead of a
                    // fixed drawable.
                    GlideUtils.with(fileImg).displayImage(item.file.absolutePath, fileImg)
                }
                "AVI", "mov", "rmvb", "rm", "mkv", "FLV", "mp4", "3GP" -> fileImg.setImageResource(R.drawable.umeng_socialize_share_video)
                "doc", "docx" -> fileImg.setImageResource(R.drawable.xy_file_docx)
                "ppt", "pptx" -> fileImg.setImageResource(R.drawable.xy_file_ppt_1)
                "xls", "xlsx" -> fileImg.setImageResource(R.drawable.xy_file_xls)
                "pdf" -> fileImg.setImageResource(R.drawable.xy_file_pdf)
                "rtf", "txt" -> fileImg.setImageResource(R.drawable.xy_file_txt)
                "zip", "rar" -> fileImg.setImageResource(R.drawable.xy_file_zip_rar)
                else -> {
                    fileImg.setImageResource(R.drawable.xy_file_unrecognize)
                }

            }
            if (bottomMode) {
                fileDeleteContainer.visibility = View.VISIBLE
                checkbox.visibility=View.GONE
                // Section headers appear only in bottom mode. A type other than 1, 2 or 3 makes
                // the header visible but keeps whatever text the reused row last had.
                if (item.isHeader) {
                    fileHeaderTopic.visibility = View.VISIBLE
                    when (item.type) {
                        1 -> fileHeaderTopic.text = "聊天文件"
                        2 -> fileHeaderTopic.text = "微信文件"
                        3 -> fileHeaderTopic.text = "QQ文件"
                    }
                } else {
                    fileHeaderTopic.visibility = View.GONE
                }
            } else {
                //删除按钮隐藏  多选勾选出现
                fileDeleteContainer.visibility = View.GONE
                checkbox.visibility=View.VISIBLE
                fileHeaderTopic.visibility = View.GONE

            }
        }


    }
}
