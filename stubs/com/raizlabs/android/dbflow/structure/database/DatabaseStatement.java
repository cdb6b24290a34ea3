// Stand-in for DBFlow 4.x (not served by the registry): a compiled statement whose placeholders
// the table adapters bind.
package com.raizlabs.android.dbflow.structure.database;

import android.database.sqlite.SQLiteStatement;

public class DatabaseStatement {
    private final SQLiteStatement statement;

    DatabaseStatement(SQLiteStatement statement) {
        this.statement = statement;
    }

    public void bindLong(int index, long value) {
        statement.bindLong(index, value);
    }

    public void bindDouble(int index, double value) {
        statement.bindDouble(index, value);
    }

    public void bindString(int index, String value) {
        statement.bindString(index, value);
    }

    public void bindStringOrNull(int index, String value) {
        if (value == null) statement.bindNull(index);
        else statement.bindString(index, value);
    }

    public void bindNumberOrNull(int index, Number value) {
        if (value == null) statement.bindNull(index);
        else if (value instanceof Double || value instanceof Float) statement.bindDouble(index, value.doubleValue());
        else statement.bindLong(index, value.longValue());
    }

    /** The new row id; a failed insert throws, as SQLiteStatement does. */
    public long executeInsert() {
        return statement.executeInsert();
    }

    public long executeUpdateDelete() {
        return statement.executeUpdateDelete();
    }

    public void close() {
        statement.close();
    }
}
