// Stand-in for DBFlow 4.x (not served by the registry): builds the statement as SQL with its
// values bound as parameters, and runs it on the model's database. and()/or() with null do
// nothing.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.ArrayList;
import java.util.List;

public class Where<T> {
    private final String head;
    private final Class<T> table;
    private final OperatorGroup conditions = OperatorGroup.nonGroupingClause();
    private final List<SQLOperator> assignments = new ArrayList<>();
    private final List<String> groupBy = new ArrayList<>();
    private final List<String> orderBy = new ArrayList<>();
    private int limit = -1;
    private int offset = -1;

    Where(String head, Class<T> table) {
        this.head = head;
        this.table = table;
    }

    public Where<T> and(SQLOperator condition) {
        conditions.and(condition);
        return this;
    }

    public Where<T> or(SQLOperator condition) {
        conditions.or(condition);
        return this;
    }

    Where<T> set(SQLOperator... values) {
        for (SQLOperator value : values) assignments.add(value);
        return this;
    }

    public Where<T> groupBy(IProperty... properties) {
        for (IProperty property : properties) groupBy.add(property.getQuery());
        return this;
    }

    public Where<T> orderBy(IProperty property, boolean ascending) {
        orderBy.add(property.getQuery() + (ascending ? " ASC" : " DESC"));
        return this;
    }

    public Where<T> limit(int count) {
        limit = count;
        return this;
    }

    public Where<T> offset(int count) {
        offset = count;
        return this;
    }

    private ModelAdapter<T> adapter() {
        return FlowManager.getModelAdapter(table);
    }

    private DatabaseWrapper database() {
        return adapter().getDatabaseDefinition().getWritableDatabase();
    }

    private String toSql(String statement, List<Object> args) {
        String tableName = adapter().getTableName();
        StringBuilder sql = new StringBuilder(statement);
        if (statement.equals(From.UPDATE)) {
            sql.append(' ').append(tableName).append(" SET ");
            for (int i = 0; i < assignments.size(); i++) {
                if (i > 0) sql.append(", ");
                assignments.get(i).appendConditionToQuery(sql, args);
            }
        } else {
            sql.append(" FROM ").append(tableName);
        }
        if (!conditions.isEmpty()) {
            sql.append(" WHERE ");
            conditions.appendConditionToQuery(sql, args);
        }
        if (!groupBy.isEmpty()) sql.append(" GROUP BY ").append(String.join(",", groupBy));
        if (!orderBy.isEmpty()) sql.append(" ORDER BY ").append(String.join(",", orderBy));
        // An offset without a limit writes LIMIT -1, which SQLite reads as no limit; DBFlow writes
        // the OFFSET alone.
        if (limit >= 0 || offset >= 0) sql.append(" LIMIT ").append(limit);
        if (offset >= 0) sql.append(" OFFSET ").append(offset);
        return sql.toString();
    }

    public List<T> queryList() {
        ModelAdapter<T> adapter = adapter();
        List<Object> args = new ArrayList<>();
        // Nothing checks that the statement is a SELECT; DBFlow's queryList and querySingle throw
        // when it is not.
        String sql = toSql(head, args);
        List<T> models = new ArrayList<>();
        try (FlowCursor cursor = database().rawQuery(sql, args)) {
            while (cursor.moveToNext()) {
                T model = adapter.newInstance();
                adapter.loadFromCursor(cursor, model);
                models.add(model);
            }
        }
        return models;
    }

    /** The first row, or null when none matches. */
    public T querySingle() {
        ModelAdapter<T> adapter = adapter();
        List<Object> args = new ArrayList<>();
        // Unlike DBFlow, which adds LIMIT 1 first, the whole statement runs and only the first row
        // is read.
        String sql = toSql(head, args);
        try (FlowCursor cursor = database().rawQuery(sql, args)) {
            if (!cursor.moveToFirst()) return null;
            T model = adapter.newInstance();
            adapter.loadFromCursor(cursor, model);
            return model;
        }
    }

    public long count() {
        return count(database());
    }

    private long count(DatabaseWrapper wrapper) {
        List<Object> args = new ArrayList<>();
        String sql = toSql(From.COUNT, args);
        try (FlowCursor cursor = wrapper.rawQuery(sql, args)) {
            return cursor.moveToFirst() ? cursor.getLong(0) : 0L;
        }
    }

    public boolean hasData(DatabaseWrapper wrapper) {
        return count(wrapper) > 0;
    }

    /** Runs a DELETE or UPDATE. */
    public void execute() {
        List<Object> args = new ArrayList<>();
        String sql = toSql(head, args);
        database().executeUpdateDelete(sql, args);
    }
}
