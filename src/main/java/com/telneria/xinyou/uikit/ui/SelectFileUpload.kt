/*
 * Reduces a file list to regular files whose extension is not in the listed video and image set.
 * Matching is case-sensitive, so for example "Mp4" is kept.
 */
package com.telneria.xinyou.uikit.ui

import com.blankj.utilcode.util.FileUtils
import java.io.File

fun filterFileWeNeed(files: List<File>): List<File> {
    return arrayListOf(
            "AVI", "mov", "rmvb", "rm", "mkv", "FLV", "mp4", "3GP",
            "gif", "jpg", "jpeg", "png", "GIF", "JPG", "PNG", "bmp", "tif"
    ).let { excludeFiles ->
        files.filterNot { excludeFiles.contains(FileUtils.getFileExtension(it)) }
                .filter {
                    it.isFile

                }
    }
}
