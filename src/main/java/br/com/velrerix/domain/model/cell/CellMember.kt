/*
 * Cell member that can travel in an Android Parcel: writeToParcel writes the fields in a fixed
 * order, and CREATOR reads them back in that same order to rebuild the member.
 */
package br.com.velrerix.domain.model.cell

import android.os.Parcel
import android.os.Parcelable

data class CellMember(
    val id: Long,
    val membershipId: Long,
    val name: String,
    val cellphone: String?,
    val email: String?,
    val photo: String?,
    val hasWhatsApp: Boolean,
    val resourceUri: String,
    val membershipUri: String,
    val acceptedJesus: Boolean,
) : Parcelable {
    override fun describeContents() = 0

    /**
     * The write order must match the read order in createFromParcel exactly, because reordering or
     * adding a field on only one side shifts every later value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeLong(membershipId)
        parcel.writeString(name)
        parcel.writeString(cellphone)
        parcel.writeString(email)
        parcel.writeString(photo)
        // Booleans are stored as 1 or 0, and the reader treats any nonzero int as true.
        parcel.writeInt(if (hasWhatsApp) 1 else 0)
        parcel.writeString(resourceUri)
        parcel.writeString(membershipUri)
        parcel.writeInt(if (acceptedJesus) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<CellMember> {
        /**
         * Reads the fields in write order; name, resourceUri and membershipUri are forced non-null
         * with !!, so a null in any of those slots throws.
         */
        override fun createFromParcel(parcel: Parcel): CellMember {
            return CellMember(
                parcel.readLong(),
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<CellMember?> {
            return arrayOfNulls(size)
        }
    }
}
