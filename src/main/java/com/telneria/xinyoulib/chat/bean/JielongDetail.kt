/*
 * Carries one JielongDetail entry through an Android Parcel. The Parcel constructor must read
 * fields in exactly the order writeToParcel writes them (content, userName, jielongId, id, userId,
 * number), or each value lands in the wrong field.
 */
package com.telneria.xinyoulib.chat.bean

import android.os.Parcel
import android.os.Parcelable

//接龙消息字段详情
data class JielongDetail(var content : String, val userName : String) : Parcelable{
    var jielongId  = ""//接龙id
    var id : Int? = null //序号
    var userId = ""    //接龙用户id
    var number = -1    //接龙号

    /**
     * content and userName are read first because the primary constructor needs them. A null
     * string read here becomes the text "null" through toString().
     */
    constructor(source: Parcel) : this(
        source.readString().toString(),
        source.readString().toString()
    ) {
        jielongId = source.readString().toString()
        // id is nullable, so it is written and read as a value that can carry null
        id = source.readValue(Int::class.java.classLoader) as Int?
        userId = source.readString().toString()
        number = source.readInt()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(content)
        dest.writeString(userName)
        dest.writeString(jielongId)
        dest.writeValue(id)
        dest.writeString(userId)
        dest.writeInt(number)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<JielongDetail> = object : Parcelable.Creator<JielongDetail> {
            override fun createFromParcel(source: Parcel): JielongDetail {
                return JielongDetail(source)
            }

            override fun newArray(size: Int): Array<JielongDetail?> {
                return arrayOfNulls(size)
            }
        }
    }

}
