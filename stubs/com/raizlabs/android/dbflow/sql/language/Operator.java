// Stand-in for DBFlow 4.x (not served by the registry): one condition on one column.
package com.raizlabs.android.dbflow.sql.language;

import java.util.Arrays;
import java.util.List;
import java.util.function.Function;

public class Operator<T> implements SQLOperator {
    private final String column;
    private final String operation;
    private final List<Object> values;

    /** operation holds one "?" per value, e.g. "=?" or " IN (?,?)". */
    public Operator(String column, String operation, Object... values) {
        this.column = column;
        this.operation = operation;
        this.values = Arrays.asList(values);
    }

    @Override
    public void appendConditionToQuery(StringBuilder query, List<Object> args) {
        // Values are bound as "?" arguments; DBFlow instead writes them escaped into the SQL text.
        query.append(column).append(operation);
        args.addAll(values);
    }

    /** column BETWEEN first AND second, both ends included. */
    public static class Between<T> implements SQLOperator {
        private final String column;
        private final Object first;
        private Object second;
        private final Function<Object, Object> toDatabase;

        public Between(String column, Object first, Function<Object, Object> toDatabase) {
            this.column = column;
            this.first = first;
            this.toDatabase = toDatabase;
        }

        public Between<T> and(T second) {
            this.second = toDatabase.apply(second);
            return this;
        }

        @Override
        public void appendConditionToQuery(StringBuilder query, List<Object> args) {
            query.append(column).append(" BETWEEN ? AND ?");
            args.add(first);
            args.add(second);
        }
    }
}
