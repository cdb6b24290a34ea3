// Stand-in for DBFlow 4.x (not served by the registry): the base of the generated *_Table
// adapters. They supply the SQL and the bindings; the writes here run them through the adapter's
// ModelSaver on its database.
package com.raizlabs.android.dbflow.structure;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.saveable.ModelSaver;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.Collection;
import java.util.function.BiConsumer;

public abstract class ModelAdapter<T> {
    private final DatabaseDefinition databaseDefinition;
    private ModelSaver<T> modelSaver;

    public ModelAdapter(DatabaseDefinition databaseDefinition) {
        this.databaseDefinition = databaseDefinition;
    }

    public DatabaseDefinition getDatabaseDefinition() {
        return databaseDefinition;
    }

    public abstract Class<T> getModelClass();

    public abstract String getTableName();

    public abstract String getCreationQuery();

    public abstract Property getProperty(String columnName);

    public abstract IProperty[] getAllColumnProperties();

    public abstract T newInstance();

    public abstract void loadFromCursor(FlowCursor cursor, T model);

    public abstract boolean exists(T model, DatabaseWrapper wrapper);

    public abstract OperatorGroup getPrimaryConditionClause(T model);

    public abstract String getCompiledStatementQuery();

    public abstract String getUpdateStatementQuery();

    public abstract String getDeleteStatementQuery();

    public abstract void bindToInsertStatement(DatabaseStatement statement, T model, int start);

    public abstract void bindToUpdateStatement(DatabaseStatement statement, T model);

    public abstract void bindToDeleteStatement(DatabaseStatement statement, T model);

    public abstract void bindToInsertValues(ContentValues values, T model);

    public void bindToContentValues(ContentValues values, T model) {
        bindToInsertValues(values, model);
    }

    public String getInsertStatementQuery() {
        return getCompiledStatementQuery();
    }

    public void bindToStatement(DatabaseStatement statement, T model) {
        bindToInsertStatement(statement, model, 0);
    }

    public Number getAutoIncrementingId(T model) {
        throw new InvalidDBConfiguration(getTableName() + " has no auto-increment column");
    }

    public String getAutoIncrementingColumnName() {
        throw new InvalidDBConfiguration(getTableName() + " has no auto-increment column");
    }

    /** Tables without an auto-increment column keep their key as it is. */
    public void updateAutoIncrement(T model, Number id) {
    }

    public ModelSaver<T> createSingleModelSaver() {
        return new ModelSaver<>();
    }

    private synchronized ModelSaver<T> saver() {
        if (modelSaver == null) {
            modelSaver = createSingleModelSaver();
            modelSaver.setModelAdapter(this);
        }
        return modelSaver;
    }

    private DatabaseWrapper database() {
        return databaseDefinition.getWritableDatabase();
    }

    /**
     * Writes go straight through the saver and raise no model-change notification, unlike DBFlow's
     * ModelSaver, which notifies observers after each save, insert, update or delete.
     */
    public boolean save(T model) {
        return saver().save(model, database());
    }

    public long insert(T model) {
        return saver().insert(model, database());
    }

    public boolean update(T model) {
        return saver().update(model, database());
    }

    public boolean delete(T model) {
        return saver().delete(model, database());
    }

    public boolean exists(T model) {
        return exists(model, database());
    }

    public void saveAll(Collection<T> models) {
        inTransaction(models, (model, db) -> saver().save(model, db));
    }

    public void updateAll(Collection<T> models) {
        inTransaction(models, (model, db) -> saver().update(model, db));
    }

    public void deleteAll(Collection<T> models) {
        inTransaction(models, (model, db) -> saver().delete(model, db));
    }

    /** Writes each model with [write] in one transaction of the adapter's database. */
    private void inTransaction(Collection<T> models, BiConsumer<T, DatabaseWrapper> write) {
        DatabaseWrapper db = database();
        db.beginTransaction();
        try {
            for (T model : models) write.accept(model, db);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
