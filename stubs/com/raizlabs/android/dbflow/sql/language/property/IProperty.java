// Stand-in for DBFlow 4.x (not served by the registry): a column usable in ORDER BY / GROUP BY.
package com.raizlabs.android.dbflow.sql.language.property;

public interface IProperty {
    /** The quoted column name. */
    String getQuery();
}
