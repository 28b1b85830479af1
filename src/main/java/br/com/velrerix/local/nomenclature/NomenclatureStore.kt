package br.com.velrerix.local.nomenclature

import androidx.lifecycle.LiveData
import br.com.velrerix.data.nomenclature.table.NomenclatureTable

interface NomenclatureStore {
    fun observeAll(): LiveData<List<NomenclatureTable>>
    fun insert(vararg items: NomenclatureTable)
}
