// Stand-in for DBFlow 4.x (not served by the registry): where every query starts.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;

public class SQLite {
    /** Whole rows; only selecting every column is supported. */
    public static Select select(IProperty... properties) {
        return new Select(From.SELECT);
    }

    public static Select selectCountOf(IProperty... properties) {
        return new Select(From.COUNT);
    }

    public static <T> From<T> update(Class<T> table) {
        return new From<>(From.UPDATE, table);
    }

    public static Delete delete() {
        return new Delete();
    }

    public static <T> From<T> delete(Class<T> table) {
        return delete().from(table);
    }
}
