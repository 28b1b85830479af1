/*
 * Gson model of a member found by search: a required full name and resource URI, optional email,
 * cellphone and photo, and private setters, so Gson fills it by reflection. Value equality,
 * hashing and text output are written by hand in the way a data class would generate them, all
 * over the same five properties.
 */
package br.com.velrerix.data.network.model.cell

import com.google.gson.annotations.SerializedName

class SearchMemberCellMembershipResponse {

    @SerializedName("full_name")
    lateinit var fullName: String
        private set

    @SerializedName("email")
    var email: String? = null
        private set

    @SerializedName("cellphone")
    var cellphone: String? = null
        private set

    @SerializedName("photo")
    var photo: String? = null
        private set

    @SerializedName("resource_uri")
    lateinit var resourceUri: String
        private set

    /**
     * Two results are equal only when all five properties match, where a null counts as equal to a
     * null; reading an unset lateinit property here throws.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SearchMemberCellMembershipResponse) return false

        if (fullName != other.fullName) return false
        if (email != other.email) return false
        if (cellphone != other.cellphone) return false
        if (photo != other.photo) return false
        if (resourceUri != other.resourceUri) return false

        return true
    }

    /**
     * Folds in the same five properties as equals, multiplying by 31 at each step and counting a
     * null as 0, so equal objects get equal hash codes.
     */
    override fun hashCode(): Int {
        var result = fullName.hashCode()
        result = 31 * result + (email?.hashCode() ?: 0)
        result = 31 * result + (cellphone?.hashCode() ?: 0)
        result = 31 * result + (photo?.hashCode() ?: 0)
        result = 31 * result + resourceUri.hashCode()
        return result
    }

    /**
     * Prints all five properties, with a missing optional one shown as the text null.
     */
    override fun toString(): String {
        return "SearchMemberCellMembershipResponse(fullName=$fullName, email=$email, cellphone=$cellphone, photo=$photo, resourceUri=$resourceUri)"
    }
}
