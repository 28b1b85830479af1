/*
 * Bundles a photo's name, its file held as a string, and content type.
 */
package br.com.velrerix.domain.model.cell

data class CellMembershipPhoto(val name: String, val file: String, val contentType: String)
