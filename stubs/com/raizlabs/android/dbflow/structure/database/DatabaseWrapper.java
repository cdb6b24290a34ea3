// Stand-in for DBFlow 4.x (not served by the registry): an open SQLite database. Query values are
// bound as parameters by their type (Boolean as 1 or 0).
package com.raizlabs.android.dbflow.structure.database;

import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteProgram;
import android.database.sqlite.SQLiteStatement;

import java.util.List;

public class DatabaseWrapper {
    private final SQLiteDatabase database;

    public DatabaseWrapper(SQLiteDatabase database) {
        this.database = database;
    }

    public void execSQL(String sql) {
        database.execSQL(sql);
    }

    public DatabaseStatement compileStatement(String sql) {
        return new DatabaseStatement(database.compileStatement(sql));
    }

    /**
     * Takes typed values and binds each by its type, whereas DBFlow's rawQuery takes a String[] of
     * selection arguments.
     */
    public FlowCursor rawQuery(String sql, List<Object> args) {
        return new FlowCursor(database.rawQueryWithFactory((db, driver, table, query) -> {
            bind(query, args);
            return new SQLiteCursor(driver, table, query);
        }, sql, null, null));
    }

    public long executeUpdateDelete(String sql, List<Object> args) {
        try (SQLiteStatement statement = database.compileStatement(sql)) {
            bind(statement, args);
            return statement.executeUpdateDelete();
        }
    }

    public void beginTransaction() {
        database.beginTransaction();
    }

    public void setTransactionSuccessful() {
        database.setTransactionSuccessful();
    }

    public void endTransaction() {
        database.endTransaction();
    }

    private static void bind(SQLiteProgram program, List<Object> args) {
        for (int i = 0; i < args.size(); i++) {
            Object value = args.get(i);
            if (value == null) program.bindNull(i + 1);
            else if (value instanceof Boolean) program.bindLong(i + 1, (Boolean) value ? 1 : 0);
            else if (value instanceof Double || value instanceof Float) program.bindDouble(i + 1, ((Number) value).doubleValue());
            else if (value instanceof Number) program.bindLong(i + 1, ((Number) value).longValue());
            else program.bindString(i + 1, value.toString());
        }
    }
}
