/*
 * Builds a Phrase from a name and gender. With no name it returns defaultPhraseId without
 * arguments; otherwise the name is the single argument. FEMALE picks femaleId, and any other
 * gender picks maleId.
 */
package br.com.velrerix.nomenclature

import br.com.velrerix.domain.model.nomeclature.NomenclatureGender

abstract class NomenclatureFormatter(
  private val name: String?,
  private val gender: NomenclatureGender,
  private val defaultPhraseId: Int,
  private val maleId: Int,
  private val femaleId: Int
){

  fun defaultPhrase(): Phrase {
    return Phrase(
      defaultPhraseId,
      emptyArray()
    )
  }

  fun toPhrase(): Phrase {
    if (name == null) {
      return defaultPhrase()
    }

    return when (gender) {
      NomenclatureGender.FEMALE -> Phrase(femaleId, arrayOf(name))
      else -> Phrase(maleId, arrayOf(name))
    }
  }

}
