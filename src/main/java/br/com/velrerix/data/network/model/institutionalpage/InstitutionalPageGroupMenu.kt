/*
 * Menu node for institutional pages; sub_menu nests nodes of the same type into a tree, and a node
 * may also hold a page.
 */
package br.com.velrerix.data.network.model.institutionalpage

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class InstitutionalPageGroupMenu(
    @SerializedName("title") val title: String?,
    @SerializedName("resource_uri") val resourceUri: String?,
    @SerializedName("sub_menu") val subMenu: List<InstitutionalPageGroupMenu>?,
    @SerializedName("page") val page: InstitutionalPage?
) : Serializable {
    /**
     * Returns false for both a null and an empty sub_menu.
     */
    fun hasSubMenu() = !subMenu.isNullOrEmpty()
}
