/*
 * Formatter base that uses the plural name. A null nomenclature makes toPhrase return the default
 * phrase, and a null gender counts as MALE.
 */
package br.com.velrerix.nomenclature

import br.com.velrerix.domain.model.nomeclature.Nomenclature
import br.com.velrerix.domain.model.nomeclature.NomenclatureGender

abstract class NomenclatureByName(nomenclature: Nomenclature?, defaultPhraseId: Int, maleId: Int, femaleId: Int): NomenclatureFormatter(
  name = nomenclature?.plural,
  gender = nomenclature?.nomenclatureGender ?: NomenclatureGender.MALE,
  defaultPhraseId = defaultPhraseId,
  maleId = maleId,
  femaleId = femaleId
)
