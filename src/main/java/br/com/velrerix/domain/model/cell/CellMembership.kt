/*
 * Carries one cell member's name, contact details, tertiary group and an optional photo.
 */
package br.com.velrerix.domain.model.cell

data class CellMembership(val name: String, val email: String, val cellphone: String, val tertiaryGroup: String, val cellMembershipPhoto: CellMembershipPhoto?)
