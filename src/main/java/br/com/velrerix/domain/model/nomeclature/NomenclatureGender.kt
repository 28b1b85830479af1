/*
 * Enumerates two genders, MALE and FEMALE, with no attached data.
 */
package br.com.velrerix.domain.model.nomeclature

enum class NomenclatureGender {
    MALE,
    FEMALE
}
