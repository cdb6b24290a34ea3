/*
 * Maps CategoryItem objects to rows of the SQLite table `category` for DBFlow. It supplies the
 * create, insert, update and delete SQL, binds model fields to each statement's placeholders in
 * the same column order as that SQL, and reads rows back from a cursor. The id column
 * autoincrements, so plain inserts leave it out, and the saver returned by createSingleModelSaver
 * writes the new row id back through updateAutoIncrement. The static Property fields name each
 * column for typed queries, and getProperty turns a column name string into one of them.
 */
package mobi.belmevex.easygerman.model.word;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.saveable.AutoIncrementModelSaver;
import com.raizlabs.android.dbflow.sql.saveable.ModelSaver;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class CategoryItem_Table extends ModelAdapter<CategoryItem> {

    /**
     * Query that creates the underlying table in the database.
     */
    @Override
    public final String getCreationQuery() {
        // IF NOT EXISTS makes this a no-op when the table is already there. The column order here
        // is the order used by every insert, update and cursor read below.
        return "CREATE TABLE IF NOT EXISTS `category`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT, `date` REAL, `idFromServer` INTEGER, `dirty` INTEGER, `deleted` INTEGER, `sync_timestamp` INTEGER, `update_timestamp` INTEGER)";
    }
    /**
     * Each Property names one column of `category` so queries can refer to it by type, as
     * getPrimaryConditionClause does with id.eq.
     */
    public static final Property<Integer> id = new Property<Integer>(CategoryItem.class, "id");

    public static final Property<String> name = new Property<String>(CategoryItem.class, "name");

    public static final Property<Double> date = new Property<Double>(CategoryItem.class, "date");

    public static final Property<Integer> idFromServer = new Property<Integer>(CategoryItem.class, "idFromServer");

    public static final Property<Integer> dirty = new Property<Integer>(CategoryItem.class, "dirty");

    public static final Property<Integer> deleted = new Property<Integer>(CategoryItem.class, "deleted");

    public static final Property<Integer> sync_timestamp = new Property<Integer>(CategoryItem.class, "sync_timestamp");

    public static final Property<Integer> update_timestamp = new Property<Integer>(CategoryItem.class, "update_timestamp");

    /**
     * Same order as the table columns; getAllColumnProperties returns this shared array itself,
     * not a copy.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = {id, name, date, idFromServer, dirty, deleted, sync_timestamp, update_timestamp};

    public CategoryItem_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    
    public final Class<CategoryItem> getModelClass() {
        return CategoryItem.class;
    }

    @Override
    
    public final String getTableName() {
        return "`category`";
    }

    @Override
    
    public final Property getProperty(String name) {
        // Callers may pass a name with or without backticks; quoting first makes both forms match
        // the quoted case labels, so "name" and "`name`" both resolve to the name property.
        final String quoted = QueryBuilder.quoteIfNeeded(name);
        switch (quoted) {
            case "`id`": {
                return id;
            }
            case "`name`": {
                // Qualified because the method parameter called name hides the static field of the
                // same name.
                return CategoryItem_Table.name;
            }
            case "`date`": {
                return date;
            }
            case "`idFromServer`": {
                return idFromServer;
            }
            case "`dirty`": {
                return dirty;
            }
            case "`deleted`": {
                return deleted;
            }
            case "`sync_timestamp`": {
                return sync_timestamp;
            }
            case "`update_timestamp`": {
                return update_timestamp;
            }
            default: {
                // Any name that is not one of the eight columns, including a wrong letter case,
                // ends here.
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
            }
        }
    }

    @Override
    
    public final void updateAutoIncrement(CategoryItem model, Number id) {
        // The row id arrives as a Number and is narrowed to int to fit the model field.
        model.id = id.intValue();
    }

    @Override
    
    public final Number getAutoIncrementingId(CategoryItem model) {
        return model.id;
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    
    public final String getAutoIncrementingColumnName() {
        return "id";
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, CategoryItem model, int start) {
        // Placeholders start + 1 through start + 7 follow the column list of the insert query,
        // which leaves out id so SQLite assigns it. With start 0 name is bound to 1 and
        // update_timestamp to 7.
        statement.bindStringOrNull(1 + start, model.name);
        statement.bindDouble(2 + start, model.date);
        statement.bindLong(3 + start, model.idFromServer);
        statement.bindLong(4 + start, model.dirty);
        statement.bindLong(5 + start, model.deleted);
        statement.bindLong(6 + start, model.sync_timestamp);
        statement.bindLong(7 + start, model.update_timestamp);
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, CategoryItem model) {
        // The update query has nine placeholders: 1 is the id in SET, 2 to 8 are the other columns
        // (insert binding with start 1, so name lands on 2), and 9 is the id in WHERE.
        statement.bindLong(1, model.id);
        bindToInsertStatement(statement, model, 1);
        // Binding the same id in the WHERE clause means the update rewrites only the model's own
        // row.
        statement.bindLong(9, model.id);
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, CategoryItem model) {
        statement.bindLong(1, model.id);
    }

    @Override
    public final void bindToContentValues(ContentValues contentValues, CategoryItem model) {
        // Unlike bindToInsertValues, this version includes id, so the values can address an
        // existing row.
        contentValues.put("`id`", model.id);
        bindToInsertValues(contentValues, model);
    }

    @Override
    public final void bindToInsertValues(ContentValues contentValues, CategoryItem model) {
        contentValues.put("`name`", model.name);
        contentValues.put("`date`", model.date);
        contentValues.put("`idFromServer`", model.idFromServer);
        contentValues.put("`dirty`", model.dirty);
        contentValues.put("`deleted`", model.deleted);
        contentValues.put("`sync_timestamp`", model.sync_timestamp);
        contentValues.put("`update_timestamp`", model.update_timestamp);
    }

    @Override
    
    public final String getInsertStatementQuery() {
        // Seven placeholders, matched one to one by bindToInsertStatement with start 0.
        return "INSERT INTO `category`(`name`,`date`,`idFromServer`,`dirty`,`deleted`,`sync_timestamp`,`update_timestamp`) VALUES (?,?,?,?,?,?,?)";
    }

    @Override
    
    public final String getUpdateStatementQuery() {
        return "UPDATE `category` SET `id`=?,`name`=?,`date`=?,`idFromServer`=?,`dirty`=?,`deleted`=?,`sync_timestamp`=?,`update_timestamp`=? WHERE `id`=?";
    }

    @Override
    
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `category` WHERE `id`=?";
    }

    @Override
    
    public final String getCompiledStatementQuery() {
        // This insert form lists id explicitly and has eight placeholders; bindToStatement fills
        // them.
        return "INSERT INTO `category`(`id`,`name`,`date`,`idFromServer`,`dirty`,`deleted`,`sync_timestamp`,`update_timestamp`) VALUES (?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bindToStatement(DatabaseStatement statement, CategoryItem model) {
        // The id goes first, then the remaining seven columns are shifted by one to positions 2 to
        // 8.
        statement.bindLong(1, model.id);
        bindToInsertStatement(statement, model, 1);
    }

    @Override
    
    public final CategoryItem newInstance() {
        return new CategoryItem();
    }

    @Override
    public final boolean exists(CategoryItem model, DatabaseWrapper wrapper) {
        // An id of 0 or below, as on a model that was never saved, returns false at once without
        // running a query; otherwise it counts rows matching the primary key.
        return model.id > 0 && SQLite.selectCountOf()
            .from(CategoryItem.class).where(getPrimaryConditionClause(model))
            .hasData(wrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(CategoryItem model) {
        OperatorGroup clause = OperatorGroup.clause();
        // id is the only primary key column, so this single equality is the whole row identity.
        clause.and(id.eq(model.id));
        return clause;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void loadFromCursor(FlowCursor cursor, CategoryItem model) {
        // Each getter falls back to a default when its column is absent or NULL, so a partial
        // projection still loads without throwing.
        model.id = cursor.getIntOrDefault("id");
        model.name = cursor.getStringOrDefault("name");
        model.date = cursor.getDoubleOrDefault("date");
        model.idFromServer = cursor.getIntOrDefault("idFromServer");
        model.dirty = cursor.getIntOrDefault("dirty");
        model.deleted = cursor.getIntOrDefault("deleted");
        model.sync_timestamp = cursor.getIntOrDefault("sync_timestamp");
        model.update_timestamp = cursor.getIntOrDefault("update_timestamp");
    }

    @Override
    
    public final ModelSaver<CategoryItem> createSingleModelSaver() {
        // The autoincrement saver relies on getAutoIncrementingId and updateAutoIncrement above to
        // read and store the row id.
        return new AutoIncrementModelSaver<CategoryItem>();
    }
}
