package br.com.velrerix.presentation.cell.management.report.register.models

import br.com.velrerix.domain.model.cell.SearchMemberCellMembership

/**
 * Dataset to show basic information about the member.
 *
 * @property entity Member entity.
 * @property onMemberClick Listener to be triggered when member item has clicked.
 */
class CellMemberItem(val entity: SearchMemberCellMembership, val onMemberClick: (item: CellMemberItem) -> Unit) {

    val displayName: String get() = when {
        entity.cellphone != null && entity.email != null -> "${entity.cellphone} | ${entity.email}"
        entity.cellphone != null -> entity.cellphone
        entity.email != null -> entity.email
        else -> ""
    }

    val subtitle: String get() = entity.name

    val note: String? get() = entity.photo
}
