package br.com.velrerix.data.room.database;

import androidx.room.g_2;
import androidx.room.k;
import androidx.room.t.f_2;

import br.com.velrerix.local.nomenclature.NomenclatureDaoImpl;
import br.com.velrerix.local.nomenclature.NomenclatureStore;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class NomenclatureRoomDatabase_Impl extends NomenclatureRoomDatabase {
  private volatile NomenclatureStore nomenclatureDao;

  @Override
  protected g_2 e() {
    HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new g_2(this, _shadowTablesMap, _viewTables, "nomenclature_table");
  }

  @Override
  protected e.r.a.c f(androidx.room.b _openHelperParameters) {
    final k _openCallback = new k(_openHelperParameters, new k.a(1) {
      @Override
      public void a(final e.r.a.b _db) {
        _db.i("CREATE TABLE IF NOT EXISTS `nomenclature_table` (`id` INTEGER NOT NULL, `resource_uri` TEXT NOT NULL, `field` TEXT NOT NULL, `description` TEXT, `gender` TEXT NOT NULL, `singular` TEXT NOT NULL, `plural` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.i("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.i("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ab294fd2f7d8be9c399b311931e9b3ba')");
      }

      @Override
      public void b(final e.r.a.b _db) {
        _db.i("DROP TABLE IF EXISTS `nomenclature_table`");
        if (NomenclatureRoomDatabase_Impl.this.h != null) {
          int _size = NomenclatureRoomDatabase_Impl.this.h.size();
          for (int _i = 0; _i < _size; _i++) {
            NomenclatureRoomDatabase_Impl.this.h.get(_i).b(_db);
          }
        }
      }

      @Override
      protected void c(final e.r.a.b _db) {
        if (NomenclatureRoomDatabase_Impl.this.h != null) {
          int _size = NomenclatureRoomDatabase_Impl.this.h.size();
          for (int _i = 0; _i < _size; _i++) {
            NomenclatureRoomDatabase_Impl.this.h.get(_i).a(_db);
          }
        }
      }

      @Override
      public void d(final e.r.a.b _db) {
        NomenclatureRoomDatabase_Impl.this.a_4 = _db;
        NomenclatureRoomDatabase_Impl.this.q(_db);
        if (NomenclatureRoomDatabase_Impl.this.h != null) {
          int _size = NomenclatureRoomDatabase_Impl.this.h.size();
          for (int _i = 0; _i < _size; _i++) {
            NomenclatureRoomDatabase_Impl.this.h.get(_i).c(_db);
          }
        }
      }

      @Override
      public void e(final e.r.a.b _db) {
      }

      @Override
      public void f(final e.r.a.b _db) {
        androidx.room.t.c.a(_db);
      }

      @Override
      protected k.b g(final e.r.a.b _db) {
        final HashMap<String, f_2.a> _columnsNomenclatureTable = new HashMap<String, f_2.a>(7);
        _columnsNomenclatureTable.put("id", new f_2.a("id", "INTEGER", true, 1, null, 1));
        _columnsNomenclatureTable.put("resource_uri", new f_2.a("resource_uri", "TEXT", true, 0, null, 1));
        _columnsNomenclatureTable.put("field", new f_2.a("field", "TEXT", true, 0, null, 1));
        _columnsNomenclatureTable.put("description", new f_2.a("description", "TEXT", false, 0, null, 1));
        _columnsNomenclatureTable.put("gender", new f_2.a("gender", "TEXT", true, 0, null, 1));
        _columnsNomenclatureTable.put("singular", new f_2.a("singular", "TEXT", true, 0, null, 1));
        _columnsNomenclatureTable.put("plural", new f_2.a("plural", "TEXT", true, 0, null, 1));
        final HashSet<f_2.b> _foreignKeysNomenclatureTable = new HashSet<f_2.b>(0);
        final HashSet<f_2.d_2> _indicesNomenclatureTable = new HashSet<f_2.d_2>(0);
        final f_2 _infoNomenclatureTable = new f_2("nomenclature_table", _columnsNomenclatureTable, _foreignKeysNomenclatureTable, _indicesNomenclatureTable);
        final f_2 _existingNomenclatureTable = f_2.a(_db, "nomenclature_table");
        if (! _infoNomenclatureTable.equals(_existingNomenclatureTable)) {
          return new k.b(false, "nomenclature_table(br.com.velrerix.data.room.model.NomenclatureTable).\n"
                  + " Expected:\n" + _infoNomenclatureTable + "\n"
                  + " Found:\n" + _existingNomenclatureTable);
        }
        return new k.b(true, null);
      }
    }, "ab294fd2f7d8be9c399b311931e9b3ba", "15548bbdbba849a034ccc42f4b1e4442");
    final e.r.a.c.b.a _sqliteConfigBuilder = e.r.a.c.b.a(_openHelperParameters.b);
    _sqliteConfigBuilder.c(_openHelperParameters.c);
    _sqliteConfigBuilder.b(_openCallback);
    final e.r.a.c.b _sqliteConfig = _sqliteConfigBuilder.a();
    final e.r.a.c _helper = _openHelperParameters.a.a(_sqliteConfig);
    return _helper;
  }

  @Override
  public NomenclatureStore nomenclatureDao() {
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
