/*
 * Stores and watches NomenclatureTable rows in the Room table nomenclature_table through the
 * shared RoomDatabase. Writes go through one insertion adapter inside a transaction. Reads come
 * back as LiveData whose query re-runs whenever the invalidation tracker reports a change to that
 * table, so a successful insert causes active observers to receive a fresh full list.
 */
package br.com.velrerix.local.nomenclature;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import br.com.velrerix.data.nomenclature.table.NomenclatureTable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class NomenclatureDaoImpl implements NomenclatureStore {
    private final RoomDatabase database;
    /**
     * Built once per DAO and reused for every insert, so the SQL below is compiled against this
     * database only.
     */
    private final EntityInsertionAdapter<NomenclatureTable> insertionAdapter;

    public NomenclatureDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<NomenclatureTable>(database) {
            public String createQuery() {
                // OR REPLACE makes a row whose id already exists overwrite the stored row rather
                // than fail the insert.
                return "INSERT OR REPLACE INTO `nomenclature_table` (`id`,`resource_uri`,`field`,`description`,`gender`,`singular`,`plural`) VALUES (?,?,?,?,?,?,?)";
            }

            // Placeholder indices are 1-based and follow the column order in the query above. Each
            // nullable string is written as SQL NULL through bindNull when the getter returns
            // null.
            public void bind(SupportSQLiteStatement statement, NomenclatureTable value) {
                statement.bindLong(1, value.getId());
                if (value.getResourceUri() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getResourceUri());
                }

                if (value.getField() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getField());
                }

                if (value.getDescription() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getDescription());
                }

                if (value.getGender() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getGender());
                }

                if (value.getSingular() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getSingular());
                }

                if (value.getPlural() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.getPlural());
                }

            }
        };
        new SharedSQLiteStatement(database) {
            public String createQuery() {
                return "DELETE FROM nomenclature_table";
            }
        };
    }

    @Override
    public void insert(NomenclatureTable... t) {
        // Blocking insert, so it is guarded against running inside a suspending transaction.
        this.database.assertNotSuspendingTransaction();
        // Every row in the varargs array commits or rolls back together. If any bind or insert
        // throws, setTransactionSuccessful is skipped and endTransaction rolls back. An empty
        // array commits nothing.
        this.database.beginTransaction();

        try {
            this.insertionAdapter.insert(t);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }

    }

    @Override
    public LiveData<List<NomenclatureTable>> observeAll() {
        // The query has zero bind arguments and is acquired once per returned LiveData, then
        // reused on every re-run.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * from nomenclature_table", 0);
        // The tracker watches only nomenclature_table. The false argument marks the query as not
        // run inside a transaction.
        return this.database.getInvalidationTracker().createLiveData(new String[]{"nomenclature_table"}, false, new Callable<List<NomenclatureTable>>() {
            public List<NomenclatureTable> call() throws Exception {
                // Runs without copying the cursor and without a cancellation signal.
                Cursor cursor = DBUtil.query(NomenclatureDaoImpl.this.database, statement, false, null);

                List<NomenclatureTable> _result;
                try {
                    // Columns are resolved by name and throw if absent, so a schema mismatch fails
                    // loudly instead of reading the wrong column.
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int _cursorIndexOfResourceUri = CursorUtil.getColumnIndexOrThrow(cursor, "resource_uri");
                    int _cursorIndexOfField = CursorUtil.getColumnIndexOrThrow(cursor, "field");
                    int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(cursor, "description");
                    int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(cursor, "gender");
                    int _cursorIndexOfSingular = CursorUtil.getColumnIndexOrThrow(cursor, "singular");
                    int _cursorIndexOfPlural = CursorUtil.getColumnIndexOrThrow(cursor, "plural");
                    // Presized to the row count to avoid regrowing while mapping.
                    _result = new ArrayList<>(cursor.getCount());

                    while (cursor.moveToNext()) {
                        // Constructor arguments follow the order id, resourceUri, field,
                        // description, gender, singular, plural. The id is read as an int although
                        // it is bound as a long.
                        NomenclatureTable _item = new NomenclatureTable(cursor.getInt(_cursorIndexOfId), cursor.getString(_cursorIndexOfResourceUri), cursor.getString(_cursorIndexOfField), cursor.getString(_cursorIndexOfDescription), cursor.getString(_cursorIndexOfGender), cursor.getString(_cursorIndexOfSingular), cursor.getString(_cursorIndexOfPlural));
                        _result.add(_item);
                    }
                } finally {
                    // Closed even when mapping throws, so the cursor is not leaked.
                    cursor.close();
                }

                return _result;
            }

            // Returns the shared query to Room's pool only once this callable is
            // garbage-collected, because every re-run reuses it.
            protected void finalize() {
                statement.release();
            }
        });
    }

}
