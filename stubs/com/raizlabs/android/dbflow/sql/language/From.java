// Stand-in for DBFlow 4.x (not served by the registry): a statement on one table, before or
// without its WHERE; each call goes on as a Where.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;

import java.util.List;

public class From<T> {
    static final String SELECT = "SELECT *";
    static final String COUNT = "SELECT COUNT(*)";
    static final String DELETE = "DELETE";
    static final String UPDATE = "UPDATE";

    private final String head;
    private final Class<T> table;

    From(String head, Class<T> table) {
        this.head = head;
        this.table = table;
    }

    /** All conditions joined by AND; none gives every row. */
    public Where<T> where(SQLOperator... conditions) {
        Where<T> where = new Where<>(head, table);
        for (SQLOperator condition : conditions) where.and(condition);
        return where;
    }

    /** The SET part of SQLite.update(table). */
    public Where<T> set(SQLOperator... assignments) {
        return where().set(assignments);
    }

    public Where<T> orderBy(IProperty property, boolean ascending) {
        return where().orderBy(property, ascending);
    }

    public Where<T> limit(int count) {
        return where().limit(count);
    }

    public Where<T> offset(int count) {
        return where().offset(count);
    }

    public List<T> queryList() {
        return where().queryList();
    }

    public T querySingle() {
        return where().querySingle();
    }

    public long count() {
        return where().count();
    }

    public void execute() {
        where().execute();
    }
}
