/*
 * Formatter base that uses the singular name. A null nomenclature makes toPhrase return the
 * default phrase, and a null gender counts as MALE.
 */
package br.com.velrerix.nomenclature

import br.com.velrerix.domain.model.nomeclature.Nomenclature
import br.com.velrerix.domain.model.nomeclature.NomenclatureGender

abstract class NomenclatureByShortName(nomenclature: Nomenclature?, defaultPhraseId: Int, maleId: Int, femaleId: Int): NomenclatureFormatter(
  name = nomenclature?.singular,
  gender = nomenclature?.nomenclatureGender ?: NomenclatureGender.MALE,
  defaultPhraseId = defaultPhraseId,
  maleId = maleId,
  femaleId = femaleId
)
