// Stand-in for DBFlow 4.x (not served by the registry): writes one model with its adapter's
// statements. save updates the row when it exists and inserts it otherwise.
package com.raizlabs.android.dbflow.sql.saveable;

import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

public class ModelSaver<T> {
    private ModelAdapter<T> modelAdapter;

    public void setModelAdapter(ModelAdapter<T> modelAdapter) {
        this.modelAdapter = modelAdapter;
    }

    public ModelAdapter<T> getModelAdapter() {
        return modelAdapter;
    }

    public synchronized boolean save(T model, DatabaseWrapper wrapper) {
        boolean saved = modelAdapter.exists(model, wrapper) && update(model, wrapper);
        return saved || insert(model, wrapper) > -1;
    }

    public synchronized long insert(T model, DatabaseWrapper wrapper) {
        DatabaseStatement statement = wrapper.compileStatement(modelAdapter.getInsertStatementQuery());
        try {
            modelAdapter.bindToInsertStatement(statement, model, 0);
            return statement.executeInsert();
        } finally {
            statement.close();
        }
    }

    public synchronized boolean update(T model, DatabaseWrapper wrapper) {
        DatabaseStatement statement = wrapper.compileStatement(modelAdapter.getUpdateStatementQuery());
        try {
            modelAdapter.bindToUpdateStatement(statement, model);
            return statement.executeUpdateDelete() != 0;
        } finally {
            statement.close();
        }
    }

    /** A deleted model's auto-increment id goes back to 0, so saving it again inserts a new row. */
    public synchronized boolean delete(T model, DatabaseWrapper wrapper) {
        DatabaseStatement statement = wrapper.compileStatement(modelAdapter.getDeleteStatementQuery());
        try {
            modelAdapter.bindToDeleteStatement(statement, model);
            boolean deleted = statement.executeUpdateDelete() != 0;
            modelAdapter.updateAutoIncrement(model, 0);
            return deleted;
        } finally {
            statement.close();
        }
    }
}
