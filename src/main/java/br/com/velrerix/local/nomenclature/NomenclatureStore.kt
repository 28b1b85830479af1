/*
 * Declares Room access to nomenclature_table: a LiveData read of every row, re-emitted on change,
 * and a bulk insert of any number of rows.
 */
package br.com.velrerix.local.nomenclature

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import br.com.velrerix.data.nomenclature.table.NomenclatureTable

@Dao
interface NomenclatureStore {
    @Query("SELECT * from nomenclature_table")
    fun observeAll(): LiveData<List<NomenclatureTable>>
    /**
     * A row that conflicts with a stored one replaces it instead of aborting the insert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg items: NomenclatureTable)
}
