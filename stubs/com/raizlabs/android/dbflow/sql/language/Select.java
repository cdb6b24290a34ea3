// Stand-in for DBFlow 4.x (not served by the registry): what SQLite.select() returns; names the
// table with from().
package com.raizlabs.android.dbflow.sql.language;

public class Select {
    private final String head;

    Select(String head) {
        this.head = head;
    }

    public <T> From<T> from(Class<T> table) {
        return new From<>(head, table);
    }
}
