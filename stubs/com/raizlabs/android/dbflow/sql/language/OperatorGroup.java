// Stand-in for DBFlow 4.x (not served by the registry): conditions joined by AND / OR in the
// order they are added. A null condition is skipped. A clause() nested in another condition is
// written in parentheses.
package com.raizlabs.android.dbflow.sql.language;

import java.util.ArrayList;
import java.util.List;

public class OperatorGroup implements SQLOperator {
    private final List<SQLOperator> conditions = new ArrayList<>();
    private final List<String> separators = new ArrayList<>();
    private final boolean parenthesis;

    private OperatorGroup(boolean parenthesis) {
        this.parenthesis = parenthesis;
    }

    public static OperatorGroup clause() {
        return new OperatorGroup(true);
    }

    static OperatorGroup nonGroupingClause() {
        return new OperatorGroup(false);
    }

    public OperatorGroup and(SQLOperator condition) {
        return add(" AND ", condition);
    }

    public OperatorGroup or(SQLOperator condition) {
        return add(" OR ", condition);
    }

    private OperatorGroup add(String separator, SQLOperator condition) {
        if (condition != null) {
            conditions.add(condition);
            separators.add(separator);
        }
        return this;
    }

    boolean isEmpty() {
        return conditions.isEmpty();
    }

    @Override
    public void appendConditionToQuery(StringBuilder query, List<Object> args) {
        if (parenthesis) query.append('(');
        for (int i = 0; i < conditions.size(); i++) {
            if (i > 0) query.append(separators.get(i));
            conditions.get(i).appendConditionToQuery(query, args);
        }
        if (parenthesis) query.append(')');
    }
}
