// Stand-in for DBFlow 4.x (not served by the registry): a condition that writes its SQL with "?"
// for each value and adds the values to args in the same order.
package com.raizlabs.android.dbflow.sql.language;

import java.util.List;

public interface SQLOperator {
    void appendConditionToQuery(StringBuilder query, List<Object> args);
}
