/*
 * A DBFlow ModelAdapter that maps NewsDetailOffline onto the detail_news table, which has two TEXT
 * columns with id as the primary key. It supplies the SQL for create, insert, update and delete.
 * It binds the model's id and data into numbered statement slots in the order of each query's
 * placeholders, and loadFromCursor reads them back by column name. exists and
 * getPrimaryConditionClause both match rows on id alone.
 */
package mobi.belmevex.easygerman.model.news;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class NewsDetailOffline_Table extends ModelAdapter<NewsDetailOffline> {
    /**
     * Column properties used to build typed where clauses; ALL_COLUMN_PROPERTIES lists them in
     * insert column order.
     */
    public static final Property<String> id = new Property(NewsDetailOffline.class, "id");
    public static final Property<String> data = new Property(NewsDetailOffline.class, "data");
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id, data};

    public NewsDetailOffline_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    public final void bindToDeleteStatement(DatabaseStatement statement, NewsDetailOffline model) {
        statement.bindStringOrNull(1, model.id);
    }

    /**
     * The slots are offset by start so the values can follow arguments the caller has already
     * bound. start+1 is id and start+2 is data, matching "(`id`,`data`)".
     */
    public final void bindToInsertStatement(DatabaseStatement statement, NewsDetailOffline model, int start) {
        statement.bindStringOrNull(start + 1, model.id);
        statement.bindStringOrNull(start + 2, model.data);
    }

    public final void bindToInsertValues(ContentValues values, NewsDetailOffline model) {
        values.put("`id`", model.id);
        values.put("`data`", model.data);
    }

    /**
     * Three slots: the SET values id and data, then id again for the WHERE. An update therefore
     * targets the row with the model's current id and writes the same key back.
     */
    public final void bindToUpdateStatement(DatabaseStatement statement, NewsDetailOffline model) {
        statement.bindStringOrNull(1, model.id);
        statement.bindStringOrNull(2, model.data);
        statement.bindStringOrNull(3, model.id);
    }

    public final boolean exists(NewsDetailOffline model, DatabaseWrapper wrapper) {
        // Runs a count query filtered by the model's id and is true when a matching row exists.
        return SQLite.selectCountOf().from(NewsDetailOffline.class).where(this.getPrimaryConditionClause(model)).hasData(wrapper);
    }

    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    public final String getCompiledStatementQuery() {
        return "INSERT INTO `detail_news`(`id`,`data`) VALUES (?,?)";
    }

    public final String getCreationQuery() {
        // IF NOT EXISTS makes repeated creation a no-op.
        return "CREATE TABLE IF NOT EXISTS `detail_news`(`id` TEXT, `data` TEXT, PRIMARY KEY(`id`))";
    }

    public final String getDeleteStatementQuery() {
        return "DELETE FROM `detail_news` WHERE `id`=?";
    }

    public final Class<NewsDetailOffline> getModelClass() {
        return NewsDetailOffline.class;
    }

    public final OperatorGroup getPrimaryConditionClause(NewsDetailOffline model) {
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(id.eq(model.id));
        return clause;
    }

    /**
     * quoteIfNeeded adds backticks, so "id" and "`id`" both resolve; any other name throws
     * IllegalArgumentException.
     */
    public final Property getProperty(String columnName) {
        String quotedName = QueryBuilder.quoteIfNeeded(columnName);
        if (quotedName.equals("`data`")) {
            return data;
        }
        if (quotedName.equals("`id`")) {
            return id;
        }

        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }

    public final String getTableName() {
        return "`detail_news`";
    }

    public final String getUpdateStatementQuery() {
        return "UPDATE `detail_news` SET `id`=?,`data`=? WHERE `id`=?";
    }

    public final void loadFromCursor(FlowCursor cursor, NewsDetailOffline model) {
        // Reads by column name, so the order of columns in the cursor does not matter.
        model.id = cursor.getStringOrDefault("id");
        model.data = cursor.getStringOrDefault("data");
    }

    public final NewsDetailOffline newInstance() {
        return new NewsDetailOffline();
    }
}
