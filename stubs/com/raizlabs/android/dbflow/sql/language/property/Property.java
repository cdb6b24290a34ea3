// Stand-in for DBFlow 4.x (not served by the registry): a column of a table and the conditions
// on it. Values become bound parameters.
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.Operator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public class Property<T> implements IProperty {
    protected final Class<?> table;
    private final String columnName;

    public Property(Class<?> table, String columnName) {
        this.table = table;
        this.columnName = columnName;
    }

    @Override
    public String getQuery() {
        return QueryBuilder.quoteIfNeeded(columnName);
    }

    /** The value as stored in the column. */
    protected Object toDatabaseValue(Object value) {
        return value;
    }

    /**
     * Conditions keep their values apart as bound parameters, whereas DBFlow's Operator writes
     * values into the SQL text as escaped literals.
     */
    private Operator<T> operator(String operation, Object... values) {
        return new Operator<>(getQuery(), operation, values);
    }

    public Operator<T> eq(T value) {
        return operator("=?", toDatabaseValue(value));
    }

    public Operator<T> notEq(T value) {
        return operator("!=?", toDatabaseValue(value));
    }

    public Operator<T> is(T value) {
        return operator(" IS ?", toDatabaseValue(value));
    }

    public Operator<T> greaterThan(T value) {
        return operator(">?", toDatabaseValue(value));
    }

    public Operator<T> like(String pattern) {
        return operator(" LIKE ?", pattern);
    }

    public Operator<T> isNull() {
        return operator(" IS NULL");
    }

    public Operator<T> isNotNull() {
        return operator(" IS NOT NULL");
    }

    @SafeVarargs
    public final Operator<T> in(T first, T... rest) {
        List<T> values = new ArrayList<>();
        values.add(first);
        values.addAll(Arrays.asList(rest));
        return in(values);
    }

    public Operator<T> in(Collection<T> values) {
        return inList(" IN (", values);
    }

    public Operator<T> notIn(Collection<T> values) {
        return inList(" NOT IN (", values);
    }

    private Operator<T> inList(String operation, Collection<T> values) {
        StringBuilder placeholders = new StringBuilder(operation);
        List<Object> converted = new ArrayList<>();
        for (T value : values) {
            placeholders.append(converted.isEmpty() ? "?" : ",?");
            converted.add(toDatabaseValue(value));
        }
        return operator(placeholders.append(')').toString(), converted.toArray());
    }

    public Operator.Between<T> between(T first) {
        return new Operator.Between<>(getQuery(), toDatabaseValue(first), this::toDatabaseValue);
    }
}
