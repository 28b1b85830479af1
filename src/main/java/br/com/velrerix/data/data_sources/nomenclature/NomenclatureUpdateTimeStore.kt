/*
 * Abstracts reading and storing when nomenclatures were last updated, as a Long.
 */
package br.com.velrerix.data.data_sources.nomenclature

interface NomenclatureUpdateTimeStore {

    fun getLastUpdateTime(): Long

    fun setLastUpdateTime(time: Long)
}
