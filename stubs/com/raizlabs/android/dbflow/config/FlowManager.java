// Stand-in for DBFlow 4.x (not served by the registry): holds the context and finds the table
// adapter of a model class through the registered database holders.
package com.raizlabs.android.dbflow.config;

import android.content.Context;

import com.raizlabs.android.dbflow.structure.InvalidDBConfiguration;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class FlowManager {
    private static Context context;
    private static final List<DatabaseDefinition> databases = new ArrayList<>();
    private static final Map<Class<?>, DatabaseDefinition> databaseForTable = new HashMap<>();

    /** A second call closes the databases of the first and starts over with the new config. */
    public static synchronized void init(FlowConfig config) {
        for (DatabaseDefinition definition : databases) definition.close();
        databases.clear();
        databaseForTable.clear();
        context = config.context;
        // Only holders added to the config are loaded; DBFlow also loads its generated default
        // holder without being told.
        for (Class<? extends DatabaseHolder> holderClass : config.databaseHolders) {
            DatabaseHolder holder;
            try {
                holder = holderClass.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new InvalidDBConfiguration("Cannot create " + holderClass.getName() + ": " + e);
            }
            for (DatabaseDefinition definition : holder.databaseDefinitions) {
                DatabaseConfig dbConfig = config.databaseConfigs.get(definition.getAssociatedDatabaseClassFile());
                if (dbConfig != null && dbConfig.databaseName != null) {
                    definition.setDatabaseName(dbConfig.databaseName);
                }
                databases.add(definition);
            }
            databaseForTable.putAll(holder.databaseForTable);
        }
    }

    public static Context getContext() {
        if (context == null) {
            throw new IllegalStateException("FlowManager.init has not been called");
        }
        return context;
    }

    private static synchronized DatabaseDefinition getDatabaseForTable(Class<?> table) {
        DatabaseDefinition definition = databaseForTable.get(table);
        if (definition == null) {
            getContext();
            throw new InvalidDBConfiguration("Model " + table.getName() + " is not registered with a database");
        }
        return definition;
    }

    public static <T> ModelAdapter<T> getModelAdapter(Class<T> table) {
        return getDatabaseForTable(table).getModelAdapterForTable(table);
    }

    /**
     * Only table adapters are searched; DBFlow also looks for view and query model adapters before
     * it fails.
     */
    public static <T> ModelAdapter<T> getInstanceAdapter(Class<T> table) {
        return getModelAdapter(table);
    }
}
