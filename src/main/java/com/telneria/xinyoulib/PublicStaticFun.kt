/*
 * Provides small top-level helpers. It has a TextView underline extension and two checks that
 * decide, from a message's type and status, whether the message may be selected or collected. It
 * also has a pair of Intent extensions that store an enum as its ordinal under the enum class's
 * name and read it back.
 */
package com.telneria.xinyoulib

import android.content.Intent
import android.graphics.Paint
import android.widget.TextView

import com.telneria.xinyoulib.db.entity.bean.XYIMMessage

fun TextView.underline() {
    // ORing in the flag keeps any paint flags that are already set.
    paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
}

/**
 * 判断消息是否可以被勾选
 */
fun msgCanBeChecked(xyimMessage: XYIMMessage):Boolean{
     // A listed type qualifies only when its status is SUCCESS. Every other type returns false
     // whatever its status.
     return when(xyimMessage.type) {
         XYIMMessage.Type.TXT,
         XYIMMessage.Type.VIDEO,
         XYIMMessage.Type.VOICE,
         XYIMMessage.Type.FILE,
         XYIMMessage.Type.IMAGE,
         XYIMMessage.Type.MERGE_MESSAGE,
         XYIMMessage.Type.LOCATION,
         XYIMMessage.Type.EXPRESS,
         XYIMMessage.Type.LINK,
         XYIMMessage.Type.BUSINESS_CARD ->{
             xyimMessage.status == XYIMMessage.Status.SUCCESS
         }
         else ->{
             false
         }
    }
}

/**
 * 传入枚举
 */
inline fun <reified T : Enum<T>> Intent.putExtra(victim: T): Intent =
    putExtra(T::class.java.name, victim.ordinal)

/**
 * 获取枚举
 */
inline fun <reified T : Enum<T>> Intent.getEnumExtra(): T? {
    // The key is the enum's Java class name, so an Intent holds at most one value per enum type,
    // and -1 marks a missing extra and yields null. For example, storing the third constant writes
    // 2 and reads back enumConstants[2], so sender and receiver must share the same constant
    // order. An ordinal outside the array throws.
    val ordinal = getIntExtra(T::class.java.name, -1)
    return if (ordinal == -1) null else T::class.java.enumConstants?.get(ordinal)
}

/**
 * 判断消息是否可以被收藏
 */
fun msgCanBeCollect(xyimMessage: XYIMMessage): Boolean {
    return when (xyimMessage.type) {
        XYIMMessage.Type.TXT,
        XYIMMessage.Type.VOICE,
        XYIMMessage.Type.VIDEO,
        XYIMMessage.Type.FILE,
        XYIMMessage.Type.IMAGE,
        XYIMMessage.Type.LOCATION,
        XYIMMessage.Type.MERGE_MESSAGE,
        XYIMMessage.Type.APPROVAL,
        XYIMMessage.Type.UPDATE_COMMENT,
        XYIMMessage.Type.OA,
        XYIMMessage.Type.PAY,
        XYIMMessage.Type.TRADE,
        XYIMMessage.Type.MALL,
        XYIMMessage.Type.FETE,
        XYIMMessage.Type.WALLET,
        XYIMMessage.Type.GROUP_NOTICE,
        XYIMMessage.Type.USE_CAR,
        XYIMMessage.Type.COMPANY_SERVE,
        XYIMMessage.Type.JOURNEY,
        XYIMMessage.Type.HATCH,
        XYIMMessage.Type.NOTICE,
        XYIMMessage.Type.GRANT,
        XYIMMessage.Type.SETTLEMENT,
        XYIMMessage.Type.NEW_FRIEND,
        XYIMMessage.Type.BAI_TIAO,
        XYIMMessage.Type.CREDIT,
        XYIMMessage.Type.REWARD,
        XYIMMessage.Type.LINK,
        XYIMMessage.Type.VIDEO_MEETING,
        XYIMMessage.Type.EXPRESS,
        XYIMMessage.Type.EMAIL,
        XYIMMessage.Type.OFFICIAL_SEAL,
        XYIMMessage.Type.FULI_RED_PACKET,
        XYIMMessage.Type.MALL_COUPON -> {
            // Same SUCCESS rule as msgCanBeChecked, over a longer list that adds types such as
            // APPROVAL and NOTICE but leaves out BUSINESS_CARD.
            xyimMessage.status == XYIMMessage.Status.SUCCESS
        }
        else -> {
            false
        }
    }
}
