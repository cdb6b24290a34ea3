// Stand-in for DBFlow 4.x (not served by the registry): what FlowManager.init is given.
package com.raizlabs.android.dbflow.config;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class FlowConfig {
    final Context context;
    final Map<Class<?>, DatabaseConfig> databaseConfigs;
    final List<Class<? extends DatabaseHolder>> databaseHolders;

    private FlowConfig(Builder builder) {
        context = builder.context;
        databaseConfigs = builder.databaseConfigs;
        databaseHolders = builder.databaseHolders;
    }

    /**
     * The builder takes only database configs and holders; DBFlow's builder also has options such
     * as opening the databases on init.
     */
    public static class Builder {
        final Context context;
        final Map<Class<?>, DatabaseConfig> databaseConfigs = new HashMap<>();
        final List<Class<? extends DatabaseHolder>> databaseHolders = new ArrayList<>();

        public Builder(Context context) {
            this.context = context.getApplicationContext();
        }

        public Builder addDatabaseConfig(DatabaseConfig config) {
            databaseConfigs.put(config.databaseClass, config);
            return this;
        }

        public Builder addDatabaseHolder(Class<? extends DatabaseHolder> holder) {
            databaseHolders.add(holder);
            return this;
        }

        public FlowConfig build() {
            return new FlowConfig(this);
        }
    }
}
