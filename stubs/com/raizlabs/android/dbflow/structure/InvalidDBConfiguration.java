// Stand-in for DBFlow 4.x (not served by the registry): thrown when a model has no database.
package com.raizlabs.android.dbflow.structure;

public class InvalidDBConfiguration extends RuntimeException {
    public InvalidDBConfiguration(String message) {
        super(message);
    }
}
