// Stand-in for DBFlow 4.x (not served by the registry): DELETE statements.
package com.raizlabs.android.dbflow.sql.language;

public class Delete extends Select {
    Delete() {
        super(From.DELETE);
    }

    /** Deletes every row of the model's table. */
    public static <T> void table(Class<T> table) {
        new Delete().from(table).execute();
    }
}
