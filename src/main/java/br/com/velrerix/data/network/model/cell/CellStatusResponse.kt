/*
 * Gson model pairing a cell with a status and resource URI; since the setters are private, Gson
 * fills the fields by reflection.
 */
package br.com.velrerix.data.network.model.cell

import com.google.gson.annotations.SerializedName

class CellStatusResponse {

    /**
     * Reading any of these lateinit properties before it is set throws
     * UninitializedPropertyAccessException.
     */
    @SerializedName("cell")
    lateinit var cell: CellResponse
        private set

    @SerializedName("resource_uri")
    lateinit var resourceUri: String
        private set

    @SerializedName("status")
    lateinit var status: String
        private set
}
