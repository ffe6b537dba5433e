/*
 * Writes its fields to a Parcel in a fixed order and reads them back in the same order, rebuilding
 * the File from the path.
 */
package com.platform.h5.pulgin.entity

import android.os.Parcel
import android.os.Parcelable
import java.io.File

/**
 * 待上传的本地文件：选择页的一行，也是选择结果 "selectUploadFiles" 的元素。
 * type 为来源（1 本应用、2 微信、3 QQ），isHeader 表示该行是其来源分组的第一行。
 */
class FileUploadItem() : Parcelable {
    var fileName: String = ""
    var filePath: String = ""
    /**
     * The File is not written to the parcel; the parcel constructor recreates it from filePath.
     * Reading it before it is set throws UninitializedPropertyAccessException.
     */
    lateinit var file: File
    var type: Int = 0
    var suffix: String = ""
    var checked: Boolean = false
    var isHeader: Boolean = false

    private constructor(parcel: Parcel) : this() {
        fileName = parcel.readString() ?: ""
        filePath = parcel.readString() ?: ""
        file = File(filePath)
        type = parcel.readInt()
        suffix = parcel.readString() ?: ""
        // Booleans travel as ints, with 1 for true. This read order must match the write order in
        // writeToParcel.
        checked = parcel.readInt() == 1
        isHeader = parcel.readInt() == 1
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(fileName)
        dest.writeString(filePath)
        dest.writeInt(type)
        dest.writeString(suffix)
        dest.writeInt(if (checked) 1 else 0)
        dest.writeInt(if (isHeader) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FileUploadItem> {
            override fun createFromParcel(parcel: Parcel) = FileUploadItem(parcel)
            override fun newArray(size: Int) = arrayOfNulls<FileUploadItem>(size)
        }
    }
}
