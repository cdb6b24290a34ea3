// Stand-in for DBFlow 4.x (not served by the registry): one SQLite database file, its tables and
// its migrations. The file "<name>.db" is opened on first use: a new file gets every table from
// the adapters' creation queries, then the migrations of version 0; an older version gets the
// missing tables, then the migrations of each version above the old one, in order.
package com.raizlabs.android.dbflow.config;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class DatabaseDefinition {
    private final Class<?> databaseClass;
    private final int version;
    private String databaseName;
    private final Map<Class<?>, ModelAdapter<?>> modelAdapters = new LinkedHashMap<>();
    private final TreeMap<Integer, List<AlterTableMigration<?>>> migrations = new TreeMap<>();
    private SQLiteOpenHelper openHelper;
    private DatabaseWrapper database;

    public DatabaseDefinition(Class<?> databaseClass, String databaseName, int version) {
        this.databaseClass = databaseClass;
        this.databaseName = databaseName;
        this.version = version;
    }

    public Class<?> getAssociatedDatabaseClassFile() {
        return databaseClass;
    }

    void setDatabaseName(String name) {
        databaseName = name;
    }

    void addModelAdapter(ModelAdapter<?> adapter) {
        modelAdapters.put(adapter.getModelClass(), adapter);
    }

    public void addMigration(int toVersion, AlterTableMigration<?> migration) {
        migrations.computeIfAbsent(toVersion, v -> new ArrayList<>()).add(migration);
    }

    @SuppressWarnings("unchecked")
    public <T> ModelAdapter<T> getModelAdapterForTable(Class<T> table) {
        return (ModelAdapter<T>) modelAdapters.get(table);
    }

    public synchronized DatabaseWrapper getWritableDatabase() {
        if (database == null) {
            openHelper = new OpenHelper();
            database = new DatabaseWrapper(openHelper.getWritableDatabase());
        }
        return database;
    }

    synchronized void close() {
        if (openHelper != null) openHelper.close();
        openHelper = null;
        database = null;
    }

    private void createTables(SQLiteDatabase db) {
        for (ModelAdapter<?> adapter : modelAdapters.values()) {
            db.execSQL(adapter.getCreationQuery());
        }
    }

    private final class OpenHelper extends SQLiteOpenHelper {
        OpenHelper() {
            // The file is always the name plus ".db"; DBFlow takes the extension from the database
            // or its config, with ".db" only as the default.
            super(FlowManager.getContext(), databaseName + ".db", null, version);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            createTables(db);
            // Version 0 migrations run here without onPreMigrate, which the upgrade path below and
            // DBFlow both call before migrate.
            for (AlterTableMigration<?> migration : migrations.getOrDefault(0, new ArrayList<>())) {
                migration.migrate(new DatabaseWrapper(db));
            }
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            createTables(db);
            DatabaseWrapper wrapper = new DatabaseWrapper(db);
            // Only migrations added in code run, each as onPreMigrate then migrate; DBFlow also
            // runs .sql scripts from the migrations asset folder and calls onPostMigrate after
            // each migration.
            for (List<AlterTableMigration<?>> list : migrations.subMap(oldVersion, false, newVersion, true).values()) {
                for (AlterTableMigration<?> migration : list) {
                    migration.onPreMigrate();
                    migration.migrate(wrapper);
                }
            }
        }
    }
}
