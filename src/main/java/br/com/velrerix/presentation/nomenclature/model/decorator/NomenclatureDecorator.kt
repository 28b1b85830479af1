/*
 * Wraps a nomenclature text model, keeping its resource id but lowercasing every parameter when it
 * is read.
 */
package br.com.velrerix.presentation.nomenclature.model.decorator

import br.com.velrerix.nomenclature.Phrase

class NomenclatureDecorator(
    nomenclatureTextModel: Phrase,
) : Phrase(nomenclatureTextModel.resId, nomenclatureTextModel.params) {

    /**
     * Recomputed on each access, so every read builds a new array.
     */
    override val params: Array<String>
        get() = super.params.map { phrase -> phrase.lowercase() }.toTypedArray()
}
