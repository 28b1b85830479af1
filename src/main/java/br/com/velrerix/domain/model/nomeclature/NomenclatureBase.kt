/*
 * Shared gender mapping: exactly "female" gives FEMALE, and anything else, including other
 * casings, gives MALE.
 */
package br.com.velrerix.domain.model.nomeclature

abstract class NomenclatureBase {

    protected fun toGender(gender: String): NomenclatureGender {
        return if (gender == "female") NomenclatureGender.FEMALE else NomenclatureGender.MALE
    }

}
