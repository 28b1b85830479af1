/*
 * Looks up a nomenclature by CellNomenclature field, feeds it or null to a factory, casts the
 * result to NomenclatureFormatter and returns its Phrase.
 */
package br.com.velrerix.domain.model.nomeclature

import br.com.velrerix.domain.model.cell.CellNomenclature
import br.com.velrerix.ui.menu.CellsMenuItem
import br.com.velrerix.nomenclature.NomenclatureFormatter
import br.com.velrerix.nomenclature.Phrase

data class NomenclatureGroup (private val list: List<Nomenclature>) {

    private inline fun <T> findNomenclature(factory: (Nomenclature?) -> T, cellNomenclature: CellNomenclature) : T? {
        // The first match wins; later entries with the same field are ignored.
        val nomenclature = list.firstOrNull { it.field == cellNomenclature.field }
        return nomenclature?.let(factory)
    }

    fun <T> buildForm(factory: (Nomenclature?) -> T, cellNomenclature: CellNomenclature): Phrase {
        // Without a matching nomenclature the factory builds its default form
        val formatter = (findNomenclature(factory, cellNomenclature) ?: factory(null)) as NomenclatureFormatter

        return formatter.toPhrase()
    }

    val myCellsPluralForm: Phrase? get() = buildForm( { CellsMenuItem(it) }, CellNomenclature.CELL)

}
