/*
 * Carries one cell's dashboard data, such as meeting ids, pending-report texts, leaders and
 * material labels, in a form Android can put into a Parcel and rebuild. writeToParcel writes the
 * fields in one fixed order, and the Parcel constructor, reached through CREATOR, reads them back
 * in that same order. equals, hashCode and toString are written out by hand over all fifteen
 * properties.
 */
package br.com.velrerix.presentation.cell.management.dashboard

import android.os.Parcel
import android.os.Parcelable

/**
 * Only name, pendingReportsButton and currentMaterialButton are non-null strings. The Parcel
 * constructor reads them with !!, so a parcel holding null in those slots throws a
 * NullPointerException.
 */
class DashboardCellUI(
    val id: Long,
    val name: String,
    val image: String?,
    val nextMeetingId: Int,
    val currentMeetingId: Int?,
    var pendingReportsTotal: Int,
    var pendingReportsMessage: String?,
    val pendingReportsButton: String,
    val leaders: String?,
    val auxiliaries: String?,
    val hasMaterialAvailable: Boolean,
    val currentMaterialButton: String,
    val currentMaterialReference: String?,
    val simpleMaterialNomenclatureText: String?,
    val availableMaterialNomenclatureText: String?,
) : Parcelable {
    /**
     * Reads must match writeToParcel slot for slot, so any reordering or new field has to change
     * both methods. For currentMeetingId, a value of 42 arrives as the ints 1 then 42, while null
     * arrives as a single 0.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readInt(),
        if (parcel.readInt() != 0) parcel.readInt() else null, // Tratamento para Int nullable
        parcel.readInt(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0, // Tratamento para Boolean
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
    )

    /**
     * Compares every property with ==, so two nullable fields count as equal when both are null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DashboardCellUI) return false

        return id == other.id &&
                name == other.name &&
                image == other.image &&
                nextMeetingId == other.nextMeetingId &&
                currentMeetingId == other.currentMeetingId &&
                pendingReportsTotal == other.pendingReportsTotal &&
                pendingReportsMessage == other.pendingReportsMessage &&
                pendingReportsButton == other.pendingReportsButton &&
                leaders == other.leaders &&
                auxiliaries == other.auxiliaries &&
                hasMaterialAvailable == other.hasMaterialAvailable &&
                currentMaterialButton == other.currentMaterialButton &&
                currentMaterialReference == other.currentMaterialReference &&
                simpleMaterialNomenclatureText == other.simpleMaterialNomenclatureText &&
                availableMaterialNomenclatureText == other.availableMaterialNomenclatureText
    }

    /**
     * Folds the same fields in the same order as equals, multiplying by 31 each step. Null
     * contributes 0, the Boolean contributes 1 or 0, and Int fields are added directly. Because
     * pendingReportsTotal and pendingReportsMessage are var, reassigning them changes the hash.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + (image?.hashCode() ?: 0)
        result = 31 * result + nextMeetingId
        result = 31 * result + (currentMeetingId?.hashCode() ?: 0)
        result = 31 * result + pendingReportsTotal
        result = 31 * result + (pendingReportsMessage?.hashCode() ?: 0)
        result = 31 * result + pendingReportsButton.hashCode()
        result = 31 * result + (leaders?.hashCode() ?: 0)
        result = 31 * result + (auxiliaries?.hashCode() ?: 0)
        result = 31 * result + (if (hasMaterialAvailable) 1 else 0)
        result = 31 * result + currentMaterialButton.hashCode()
        result = 31 * result + (currentMaterialReference?.hashCode() ?: 0)
        result = 31 * result + (simpleMaterialNomenclatureText?.hashCode() ?: 0)
        result = 31 * result + (availableMaterialNomenclatureText?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "DashboardCellUI(" +
                "id=$id, " +
                "name=$name, " +
                "image=$image, " +
                "nextMeetingId=$nextMeetingId, " +
                "currentMeetingId=$currentMeetingId, " +
                "pendingReportsTotal=$pendingReportsTotal, " +
                "pendingReportsMessage=$pendingReportsMessage, " +
                "pendingReportsButton=$pendingReportsButton, " +
                "leaders=$leaders, " +
                "auxiliaries=$auxiliaries, " +
                "hasMaterialAvailable=$hasMaterialAvailable, " +
                "currentMaterialButton=$currentMaterialButton, " +
                "currentMaterialReference=$currentMaterialReference, " +
                "simpleMaterialNomenclatureText=$simpleMaterialNomenclatureText, " +
                "availableMaterialNomenclatureText=$availableMaterialNomenclatureText" +
                ")"
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeString(image)
        parcel.writeInt(nextMeetingId)
        // Tratamento para Int nullable
        parcel.writeInt(if (currentMeetingId != null) 1 else 0)
        // For null the value is skipped, so the next int in the parcel is pendingReportsTotal. The
        // reader uses the flag to know whether this slot exists.
        currentMeetingId?.let { parcel.writeInt(it) }
        parcel.writeInt(pendingReportsTotal)
        parcel.writeString(pendingReportsMessage)
        parcel.writeString(pendingReportsButton)
        parcel.writeString(leaders)
        parcel.writeString(auxiliaries)
        // Tratamento para Boolean
        parcel.writeInt(if (hasMaterialAvailable) 1 else 0)
        // The reader turns any non-zero int from the previous write into true.
        parcel.writeString(currentMaterialButton)
        parcel.writeString(currentMaterialReference)
        parcel.writeString(simpleMaterialNomenclatureText)
        parcel.writeString(availableMaterialNomenclatureText)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DashboardCellUI> {
            override fun createFromParcel(parcel: Parcel): DashboardCellUI {
                return DashboardCellUI(parcel)
            }

            // Returns an array of the requested size with every slot still null.
            override fun newArray(size: Int): Array<DashboardCellUI?> {
                return arrayOfNulls(size)
            }
        }
    }
}
