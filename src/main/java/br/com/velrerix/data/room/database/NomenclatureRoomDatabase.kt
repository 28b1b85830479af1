/*
 * Creates the nomenclature Room database at most once per process, and every getDatabase caller
 * receives that same instance.
 */
package br.com.velrerix.data.room.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import br.com.velrerix.data.nomenclature.table.NomenclatureTable
import br.com.velrerix.local.nomenclature.NomenclatureStore

@Database(entities = [NomenclatureTable::class], version = 1)
internal abstract class NomenclatureRoomDatabase : RoomDatabase() {
    abstract fun nomenclatureDao(): NomenclatureStore

    companion object {
        /**
         * Volatile makes the instance written under the lock visible to the unlocked first read.
         */
        @Volatile
        private var INSTANCE: NomenclatureRoomDatabase? = null
        /**
         * This is read only while the first instance is built, so changing it afterwards has no
         * effect.
         */
        var TEST_MODE = false
            private set
        fun getDatabase(context: Context): NomenclatureRoomDatabase {
            return INSTANCE ?: synchronized(this) {
                // A thread that waited on the lock returns the instance another thread just built.
                INSTANCE?.let { return it }
                val instance = Room.databaseBuilder(
                    context.applicationContext,
        NomenclatureRoomDatabase::class.java,
                    "nomenclature_database"
                )
                    .apply {
                        // A schema version change drops and recreates the tables, losing the
                        // stored rows.
                        fallbackToDestructiveMigration()
                        // Test mode adds one extra builder option
                        if (TEST_MODE) { allowMainThreadQueries() }
                    }.build()
                INSTANCE = instance
                instance
            }
        }
    }

}
