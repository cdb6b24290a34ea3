// Stand-in for DBFlow 4.x (not served by the registry): SQLite column types for migrations.
package com.raizlabs.android.dbflow.sql;

public enum SQLiteType {
    INTEGER, REAL, TEXT, BLOB
}
