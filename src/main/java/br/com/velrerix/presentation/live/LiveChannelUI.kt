/*
 * A screen model for a live channel that can travel through Android Parcels. The secondary
 * constructor must read values in exactly the order writeToParcel writes them, with booleans
 * stored as ints and the nullable transmission preceded by a presence flag, while CREATOR sends
 * unparceling to that constructor.
 */
package br.com.velrerix.presentation.live

import android.os.Parcel
import android.os.Parcelable
import br.com.velrerix.presentation.live.home.LiveTransmissionUI

data class LiveChannelUI(
    val title: String,
    val type: ChannelType,
    val description: String,
    val url: String?,
    val shareUrl: String?,
    val image: String?,
    val isLive: Boolean,
    val transmission: LiveTransmissionUI?,
    val shareEnabled: Boolean,
) : Parcelable {
    /**
     * Title, type name and description are unwrapped with !!, so a null there throws
     * NullPointerException, and an unknown type name makes valueOf throw IllegalArgumentException.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        ChannelType.valueOf(parcel.readString()!!),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        if (parcel.readInt() != 0) LiveTransmissionUI.CREATOR.createFromParcel(parcel) as LiveTransmissionUI else null,
        parcel.readInt() != 0,
    )

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ) {
        parcel.writeString(title)
        parcel.writeString(type.name)
        parcel.writeString(description)
        parcel.writeString(url)
        parcel.writeString(shareUrl)
        parcel.writeString(image)
        parcel.writeInt(if (isLive) 1 else 0)

        // Writes 1 followed by the transmission's own fields, or 0 alone; the reader checks this
        // flag first, so the shareEnabled int that follows stays aligned.
        if (transmission != null) {
            parcel.writeInt(1)
            transmission.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }

        parcel.writeInt(if (shareEnabled) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<LiveChannelUI> {
        override fun createFromParcel(parcel: Parcel): LiveChannelUI = LiveChannelUI(parcel)

        override fun newArray(size: Int): Array<LiveChannelUI?> = arrayOfNulls(size)
    }
}
