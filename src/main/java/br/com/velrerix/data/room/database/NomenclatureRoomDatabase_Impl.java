/*
 * Implements NomenclatureRoomDatabase over a single nomenclature_table. createOpenHelper builds
 * the open helper whose delegate creates, drops, validates and opens that table and forwards each
 * of these steps to the registered callbacks. onOpen stores the opened database and starts the
 * invalidation tracker, so observers learn of writes to nomenclature_table. nomenclatureDao lazily
 * creates one NomenclatureDaoImpl, and clearAllTables empties the table in a transaction before
 * checkpointing and compacting the file.
 */
package br.com.velrerix.data.room.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import br.com.velrerix.local.nomenclature.NomenclatureDaoImpl;
import br.com.velrerix.local.nomenclature.NomenclatureStore;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class NomenclatureRoomDatabase_Impl extends NomenclatureRoomDatabase {
  /**
   * volatile so that the double-checked lazy creation in nomenclatureDao publishes a fully
   * constructed instance to other threads.
   */
  private volatile NomenclatureStore nomenclatureDao;

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // With no shadow tables and no views registered, the tracker watches only nomenclature_table
    // itself.
    HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "nomenclature_table");
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration _openHelperParameters) {
    // The 1 given to Delegate is the schema version that Room compares with the version stored in
    // the file to decide whether to create, migrate or open the database.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(_openHelperParameters, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase _db) {
        // Nullability here must match onValidateSchema: description is the only column that may be
        // NULL, and id is the primary key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `nomenclature_table` (`id` INTEGER NOT NULL, `resource_uri` TEXT NOT NULL, `field` TEXT NOT NULL, `description` TEXT, `gender` TEXT NOT NULL, `singular` TEXT NOT NULL, `plural` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // room_master_table stores the identity hash that Room reads when opening the database to
        // check that the file matches this schema.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ab294fd2f7d8be9c399b311931e9b3ba')");
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase _db) {
        // Dropping the table discards all rows, and each registered callback is told of it through
        // onDestructiveMigration.
        _db.execSQL("DROP TABLE IF EXISTS `nomenclature_table`");
        if (NomenclatureRoomDatabase_Impl.this.mCallbacks != null) {
          int _size = NomenclatureRoomDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            NomenclatureRoomDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(final SupportSQLiteDatabase _db) {
        if (NomenclatureRoomDatabase_Impl.this.mCallbacks != null) {
          int _size = NomenclatureRoomDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            NomenclatureRoomDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase _db) {
        // mDatabase is set before the invalidation tracker starts and before the user callbacks
        // run, so both can rely on the open database.
        NomenclatureRoomDatabase_Impl.this.mDatabase = _db;
        NomenclatureRoomDatabase_Impl.this.internalInitInvalidationTracker(_db);
        if (NomenclatureRoomDatabase_Impl.this.mCallbacks != null) {
          int _size = NomenclatureRoomDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            NomenclatureRoomDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPostMigrate(final SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPreMigrate(final SupportSQLiteDatabase _db) {
        // FTS sync triggers are dropped before any migration step runs.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsNomenclatureTable = new HashMap<String, TableInfo.Column>(7);
        _columnsNomenclatureTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsNomenclatureTable.put("resource_uri", new TableInfo.Column("resource_uri", "TEXT", true, 0, null, 1));
        _columnsNomenclatureTable.put("field", new TableInfo.Column("field", "TEXT", true, 0, null, 1));
        _columnsNomenclatureTable.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
        _columnsNomenclatureTable.put("gender", new TableInfo.Column("gender", "TEXT", true, 0, null, 1));
        _columnsNomenclatureTable.put("singular", new TableInfo.Column("singular", "TEXT", true, 0, null, 1));
        _columnsNomenclatureTable.put("plural", new TableInfo.Column("plural", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNomenclatureTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNomenclatureTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNomenclatureTable = new TableInfo("nomenclature_table", _columnsNomenclatureTable, _foreignKeysNomenclatureTable, _indicesNomenclatureTable);
        final TableInfo _existingNomenclatureTable = TableInfo.read(_db, "nomenclature_table");
        if (! _infoNomenclatureTable.equals(_existingNomenclatureTable)) {
          return new RoomOpenHelper.ValidationResult(false, "nomenclature_table(br.com.velrerix.data.nomenclature.table.NomenclatureTable).\n"
                  + " Expected:\n" + _infoNomenclatureTable + "\n"
                  + " Found:\n" + _existingNomenclatureTable);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "ab294fd2f7d8be9c399b311931e9b3ba", "15548bbdbba849a034ccc42f4b1e4442");
    final SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfigBuilder = SupportSQLiteOpenHelper.Configuration.builder(_openHelperParameters.context);
    _sqliteConfigBuilder.name(_openHelperParameters.name);
    _sqliteConfigBuilder.callback(_openCallback);
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = _sqliteConfigBuilder.build();
    final SupportSQLiteOpenHelper _helper = _openHelperParameters.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public void clearAllTables() {
    // Refuses to run on the main thread because the DELETE, the checkpoint and VACUUM all block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The DELETE runs inside a transaction so that a failure rolls it back, and the finally
      // block ends the transaction whether or not the DELETE succeeded.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `nomenclature_table`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // A full WAL checkpoint writes the log into the main database file, and VACUUM runs only
      // when no outer transaction is still open, because SQLite rejects VACUUM inside a
      // transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public NomenclatureStore nomenclatureDao() {
    // Double-checked locking: the unlocked read serves the usual case, and the second check under
    // the lock keeps two threads from each creating a DAO.
    if (nomenclatureDao != null) {
      return nomenclatureDao;
    } else {
      synchronized(this) {
        if(nomenclatureDao == null) {
          nomenclatureDao = new NomenclatureDaoImpl(this);
        }
        return nomenclatureDao;
      }
    }
  }
}
