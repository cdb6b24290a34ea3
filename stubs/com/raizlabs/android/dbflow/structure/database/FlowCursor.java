// Stand-in for DBFlow 4.x (not served by the registry): a cursor read by column name, where an
// absent column or NULL gives a default.
package com.raizlabs.android.dbflow.structure.database;

import android.database.Cursor;
import android.database.CursorWrapper;

public class FlowCursor extends CursorWrapper {
    public FlowCursor(Cursor cursor) {
        super(cursor);
    }

    private boolean hasValue(int index) {
        return index != -1 && !isNull(index);
    }

    public String getStringOrDefault(String column) {
        return getStringOrDefault(column, null);
    }

    public String getStringOrDefault(String column, String defValue) {
        int index = getColumnIndex(column);
        return hasValue(index) ? getString(index) : defValue;
    }

    public int getIntOrDefault(String column) {
        return getIntOrDefault(column, 0);
    }

    public int getIntOrDefault(String column, int defValue) {
        int index = getColumnIndex(column);
        return hasValue(index) ? getInt(index) : defValue;
    }

    public long getLongOrDefault(String column) {
        int index = getColumnIndex(column);
        return hasValue(index) ? getLong(index) : 0L;
    }

    public double getDoubleOrDefault(String column) {
        int index = getColumnIndex(column);
        return hasValue(index) ? getDouble(index) : 0D;
    }

    public boolean getBoolean(int index) {
        return getInt(index) == 1;
    }
}
