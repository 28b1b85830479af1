/*
 * Parcelable list item for one transmission, carrying its id and display text.
 */
package br.com.velrerix.presentation.live.home

import android.os.Parcel
import android.os.Parcelable

data class LiveTransmissionUI(
    val id: Long,
    val title: String,
    val subtitle: String,
    val description: String,
    val day: String,
    val month: String
) : Parcelable {

    /**
     * Reads fields in the exact order writeToParcel writes them; every string must be non-null, or
     * the assertion throws.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(title)
        parcel.writeString(subtitle)
        parcel.writeString(description)
        parcel.writeString(day)
        parcel.writeString(month)
    }

    /**
     * Zero: no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so the Android framework finds it as the static creator field when
     * unparceling.
     */
    companion object CREATOR : Parcelable.Creator<LiveTransmissionUI> {
        override fun createFromParcel(parcel: Parcel): LiveTransmissionUI {
            return LiveTransmissionUI(parcel)
        }

        override fun newArray(size: Int): Array<LiveTransmissionUI?> {
            return arrayOfNulls(size)
        }
    }
}
