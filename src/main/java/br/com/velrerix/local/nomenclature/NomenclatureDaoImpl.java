package br.com.velrerix.local.nomenclature;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.c;
import androidx.room.l;
import androidx.room.p;

import br.com.velrerix.data.nomenclature.table.NomenclatureTable;

import e.r.a.f_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class NomenclatureDaoImpl implements NomenclatureStore {
    private final RoomDatabase database;
    private final c<NomenclatureTable> insertionAdapter;

    public NomenclatureDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new c<NomenclatureTable>(database) {
            public String d() {
                return "INSERT OR REPLACE INTO `nomenclature_table` (`id`,`resource_uri`,`field`,`description`,`gender`,`singular`,`plural`) VALUES (?,?,?,?,?,?,?)";
            }

            public void g(f_2 statement, NomenclatureTable value) {
                statement.D(1, value.getId());
                if (value.getResourceUri() == null) {
                    statement.W(2);
                } else {
                    statement.j(2, value.getResourceUri());
                }

                if (value.getField() == null) {
                    statement.W(3);
                } else {
                    statement.j(3, value.getField());
                }

                if (value.getDescription() == null) {
                    statement.W(4);
                } else {
                    statement.j(4, value.getDescription());
                }

                if (value.getGender() == null) {
                    statement.W(5);
                } else {
                    statement.j(5, value.getGender());
                }

                if (value.getSingular() == null) {
                    statement.W(6);
                } else {
                    statement.j(6, value.getSingular());
                }

                if (value.getPlural() == null) {
                    statement.W(7);
                } else {
                    statement.j(7, value.getPlural());
                }

            }
        };
        new p(database) {
            public String d() {
                return "DELETE FROM nomenclature_table";
            }
        };
    }

    @Override
    public void insert(NomenclatureTable... t) {
        this.database.b();
        this.database.c();

        try {
            this.insertionAdapter.i(t);
            this.database.v();
        } finally {
            this.database.g();
        }

    }

    @Override
    public LiveData<List<NomenclatureTable>> observeAll() {
        final l statement = l.d("SELECT * from nomenclature_table", 0);
        return this.database.j().d(new String[]{"nomenclature_table"}, false, new Callable<List<NomenclatureTable>>() {
            public List<NomenclatureTable> call() throws Exception {
                Cursor cursor = androidx.room.t.c.b(NomenclatureDaoImpl.this.database, statement, false, null);

                List<NomenclatureTable> _result;
                try {
                    int _cursorIndexOfId = androidx.room.t.b.c(cursor, "id");
                    int _cursorIndexOfResourceUri = androidx.room.t.b.c(cursor, "resource_uri");
                    int _cursorIndexOfField = androidx.room.t.b.c(cursor, "field");
                    int _cursorIndexOfDescription = androidx.room.t.b.c(cursor, "description");
                    int _cursorIndexOfGender = androidx.room.t.b.c(cursor, "gender");
                    int _cursorIndexOfSingular = androidx.room.t.b.c(cursor, "singular");
                    int _cursorIndexOfPlural = androidx.room.t.b.c(cursor, "plural");
                    _result = new ArrayList<>(cursor.getCount());

                    while (cursor.moveToNext()) {
                        NomenclatureTable _item = new NomenclatureTable(cursor.getInt(_cursorIndexOfId), cursor.getString(_cursorIndexOfResourceUri), cursor.getString(_cursorIndexOfField), cursor.getString(_cursorIndexOfDescription), cursor.getString(_cursorIndexOfGender), cursor.getString(_cursorIndexOfSingular), cursor.getString(_cursorIndexOfPlural));
                        _result.add(_item);
                    }
                } finally {
                    cursor.close();
                }

                return _result;
            }

            protected void finalize() {
                statement.release();
            }
        });
    }

}
