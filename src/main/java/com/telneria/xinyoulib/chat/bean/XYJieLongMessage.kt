/*
 * Carries a whole jielong message, with its optional list of JielongDetail entries, through an
 * Android Parcel. writeToParcel and the Parcel constructor follow the same seven-field order, with
 * the list in fourth place. Any new field must go in at the same position in both.
 */
package com.telneria.xinyoulib.chat.bean

import android.os.Parcel
import android.os.Parcelable

//接龙消息内容
data class XYJieLongMessage(var example : String,
                            val groupId : String,
                            val id : String,
                            var jielongDetailList : MutableList<JielongDetail> ?,
                            var title : String,
                            val userId : String,
                            var userName : String) : Parcelable{
    /**
     * createTypedArrayList rebuilds each entry through JielongDetail.CREATOR. It returns null when
     * a null list was written, and the nullable list field accepts that.
     */
    constructor(source: Parcel) : this(
        source.readString().toString(),
        source.readString().toString(),
        source.readString().toString(),
        source.createTypedArrayList(JielongDetail.CREATOR),
        source.readString().toString(),
        source.readString().toString(),
        source.readString().toString()
    )

    override fun describeContents(): Int {
        return 0
    }
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(example)
        dest.writeString(groupId)
        dest.writeString(id)
        dest.writeTypedList(jielongDetailList)
        dest.writeString(title)
        dest.writeString(userId)
        dest.writeString(userName)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<XYJieLongMessage> = object : Parcelable.Creator<XYJieLongMessage> {
            override fun createFromParcel(source: Parcel): XYJieLongMessage {
                return XYJieLongMessage(source)
            }

            override fun newArray(size: Int): Array<XYJieLongMessage?> {
                return arrayOfNulls(size)
            }
        }
    }
}
