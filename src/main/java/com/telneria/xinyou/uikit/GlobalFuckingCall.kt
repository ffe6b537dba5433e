/*
 * Top-level UI helpers for chat and group screens. They size and load a chat image or video
 * preview, round a view's GradientDrawable background, format a byte count as KB or MB, style a
 * group-type tag, and convert dp to px. showImage takes a display size from the local file's
 * decoded bounds or from the message's own dimensions. It applies that size to both the picture
 * and its progress overlay, then loads through Glide and picks the GIF path by file extension.
 */
package com.telneria.xinyou.uikit

import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.BitmapFactory
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatImageView

import com.blankj.utilcode.constant.MemoryConstants
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.FileUtils
import com.telneria.xinyou.uikit.ui.im.util.ImageSize2
import com.telneria.xinyoulib.chat.bean.XYImageMessage
import com.telneria.xinyoulib.common.utils.GlideUtils
import com.telneria.xinyoulib.db.entity.bean.XYIMMessage
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton

import kotlin.math.roundToInt

import me.jessyan.autosize.utils.AutoSizeUtils

/**
 * 放全局方法
 */

@Synchronized
fun showImage(baseViewHolder: BaseViewHolder, imMessage: XYIMMessage, pic: AppCompatImageView, progressBarParent: FrameLayout) {
    val context = baseViewHolder.itemView.context
    var targetUrl = imMessage.targetUrl
    val message = imMessage.message
    var width = 0
    var height = 0
    // Images take their size from the XYImageMessage, videos use a fixed 100 by 170 dp size, and
    // any other type keeps 0 by 0.
    if (imMessage.type === XYIMMessage.Type.IMAGE) {
        val imageMessage = message.xyMessage as XYImageMessage
        width = imageMessage.width.toInt()
        height = imageMessage.height.toInt()
    } else if (imMessage.type === XYIMMessage.Type.VIDEO) {
        width = AutoSizeUtils.dp2px(context, 100f)
        height = AutoSizeUtils.dp2px(context, 170f)
    }
    val layoutParams = pic.layoutParams as ViewGroup.LayoutParams
    // For an existing local file, inJustDecodeBounds reads only the real dimensions without
    // allocating a bitmap, and those dimensions go into ImageSize2.
    if (FileUtils.isFileExists(targetUrl)) {
        //获取宽高信息
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(targetUrl, options)
        val outWidth = options.outWidth //图片的实际宽度
        val outHeight = options.outHeight //图片的实际高度
        val size = ImageSize2(context, outWidth.toFloat(), outHeight.toFloat()).invoke()
        layoutParams.width = size.width.toInt()
        layoutParams.height = size.height.toInt()
    } else {
        val size = ImageSize2(context, width.toFloat(), height.toFloat()).invoke()
        layoutParams.width = size.width.toInt()
        layoutParams.height = size.height.toInt()
        val processPath = size.processPath
        // When there is no local file, the message dimensions are used and a suffix from
        // ImageSize2 is appended to the URL: processPath for images and processVideoPath for every
        // other type.
        targetUrl = targetUrl + if (imMessage.type !== XYIMMessage.Type.IMAGE) size.processVideoPath else processPath
    }
    // The override makes Glide decode the image at the same pixel size the view was just given.
    val options = GlideUtils.defaultOptions(context).override(layoutParams.width, layoutParams.height)

    setProgressLayoutParams(progressBarParent, layoutParams.width, layoutParams.height)
    // A URL with no dot makes lastIndexOf return -1, and substring(-1) then throws
    // StringIndexOutOfBoundsException. For "a/b.gif", end is ".gif", so the GIF loader is used.
    val i = targetUrl.lastIndexOf(".")
    val end = targetUrl.substring(i)
    if (end.contains("gif")) {
        GlideUtils.with(pic).displayImageToGif(targetUrl, pic, options)
    } else {
        GlideUtils.with(pic).displayImage(targetUrl, pic, options)
    }

}

/**
 * Gives the progress overlay the same size as the picture so the two line up. Assigning
 * layoutParams back triggers a new layout pass.
 */
private fun setProgressLayoutParams(progressBarParent: FrameLayout, width: Int, height: Int) {
    progressBarParent.layoutParams.let {
        it.width = width
        it.height = height
        progressBarParent.layoutParams = it
    }
}

/**
 * @param dp_corner  四个角统一的圆角 px
 */
fun View.setCornerRadius(dp_corner: Int) {
    // The value is used as pixels without conversion. The array holds an x and y radius for each
    // of the four corners. A background that is not a GradientDrawable throws ClassCastException.
    val radius = dp_corner.toFloat()
    val mRadius = floatArrayOf(
        radius,
        radius,
        radius,
        radius,
        radius,
        radius,
        radius,
        radius
    )
    (background as GradientDrawable).cornerRadii = mRadius

}


/**
 * Values are rounded to two decimals with *100, roundToInt and /100f. For example, 1,500,000 bytes
 * is 1464.84 KB, which is above 1024, so it becomes 1.4305 MB and then "1.43MB". A size of exactly
 * 1024 KB stays "1024.0KB".
 */
fun getFileSizeAutoWithUnit(size: Long): String {
    val kb = ConvertUtils.byte2MemorySize(size, MemoryConstants.KB)
    if (kb > 1024) {
        val mb = (ConvertUtils.byte2MemorySize(size, MemoryConstants.MB) * 100).roundToInt() / 100f
        return "${mb}MB"
    }

    val kb1 = (kb * 100).roundToInt() / 100f

    return "${kb1}KB"
}


/**
 * Types 0 and 1 both give an orange "外部" tag, and 2, 3 and 4 give blue tags. Any other value keeps
 * the color int -1, opaque white, with the label "外部". The stroke always uses the same color as
 * the text.
 */
@Synchronized
fun setUpGroupTypeTag(
    rbGroupTag: QMUIRoundButton,
    groupType: Int,
) {
    val resources: Resources = rbGroupTag.resources
    var textColor = -1
    var content = "外部"
    when (groupType) {
        0 -> {
            textColor = resources.getColor(R.color.xy_orange_FF9B4E)
            content = "外部"
        }
        1 -> {
            textColor = resources.getColor(R.color.xy_orange_FF9B4E)
            content = "外部"
        }
        2 -> {
            textColor = resources.getColor(R.color.xy_blue_3770EB)
            content = "全员"
        }
        3 -> {
            textColor = resources.getColor(R.color.xy_blue_3770EB)
            content = "内部"
        }
        4 -> {
            textColor = resources.getColor(R.color.xy_blue_3770EB)
            content = "部门"
        }
    }

    rbGroupTag.setTextColor(textColor)
    rbGroupTag.text = content
    rbGroupTag.setStrokeColors(ColorStateList.valueOf(textColor))
}

/**
 * Converts this dp value to pixels using ConvertUtils and the screen density.
 */
fun Int.dp(): Int = ConvertUtils.dp2px(this.toFloat())
