/*
 * Parcelable UI model of one material cell, written and read by hand through writeToParcel and the
 * Parcel constructor that CREATOR uses.
 */
package br.com.velrerix.presentation.cell.management.material.list

import android.os.Parcel
import android.os.Parcelable

data class MaterialCellUI(
    val id: Long,
    val title: String,
    val subtitle: String,
    val text: String?,
    val fileUri: String?,
    val reference: String,
    val fileName: String,
    val isCurrent: Boolean = false
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MaterialCellUI> {
            override fun createFromParcel(source: Parcel) = MaterialCellUI(source)

            override fun newArray(size: Int) = arrayOfNulls<MaterialCellUI>(size)
        }
    }

    /**
     * Returns the text after the last slash, so 'docs/a.pdf' gives 'a.pdf'; a URI with no slash
     * comes back whole, and a null fileUri gives null.
     */
    val fileNameFromUri: String?
        get() = fileUri?.substringAfterLast("/")

    /**
     * Reads fields in exactly the order writeToParcel writes them; title, subtitle, reference and
     * fileName must not be null, or !! throws.
     */
    constructor(source: Parcel) : this(
        source.readLong(),
        source.readString()!!,
        source.readString()!!,
        source.readString(),
        source.readString(),
        source.readString()!!,
        source.readString()!!,
        source.readInt() != 0
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeLong(id)
        writeString(title)
        writeString(subtitle)
        writeString(text)
        writeString(fileUri)
        writeString(reference)
        writeString(fileName)
        // The Boolean is stored as 1 or 0 and read back as != 0.
        writeInt((if (isCurrent) 1 else 0))
    }
}
