// Stand-in for DBFlow 4.x (not served by the registry): the databases, their tables and the type
// converters that one generated holder declares.
package com.raizlabs.android.dbflow.config;

import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class DatabaseHolder {
    final List<DatabaseDefinition> databaseDefinitions = new ArrayList<>();
    final Map<Class<?>, DatabaseDefinition> databaseForTable = new HashMap<>();
    protected final Map<Class<?>, TypeConverter> typeConverters = new HashMap<>();

    public TypeConverter getTypeConverterForClass(Class<?> clazz) {
        return typeConverters.get(clazz);
    }

    protected void addDatabaseDefinition(DatabaseDefinition definition) {
        databaseDefinitions.add(definition);
    }

    /** Registers a table adapter with its database. */
    protected void putTable(DatabaseDefinition definition, ModelAdapter<?> adapter) {
        definition.addModelAdapter(adapter);
        databaseForTable.put(adapter.getModelClass(), definition);
    }
}
