/*
 * Maps NewsOffline objects to the SQLite table `news_data` for DBFlow, with the text column id as
 * the primary key. Writes bind model values by position into the SQL strings returned by
 * getCompiledStatementQuery, getUpdateStatementQuery and getDeleteStatementQuery, so each bind
 * method's order must match the column order in those strings and in ALL_COLUMN_PROPERTIES. Reads
 * run the other way through loadFromCursor. exists and getPrimaryConditionClause both rely on the
 * single-column id condition. The two boolean fields are stored as INTEGER 0 or 1.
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

/**
 * Each column below is a typed Property on NewsOffline, which lets queries build conditions such
 * as id.eq(value) without spelling out the column name.
 */
public final class NewsOffline_Table extends ModelAdapter<NewsOffline> {
    public static final Property<String> id = new Property(NewsOffline.class, "id");
    public static final Property<String> simpleData = new Property(NewsOffline.class, "simpleData");

    public static final Property<Boolean> isDifficult = new Property(NewsOffline.class, "isDifficult");
    public static final Property<String> source = new Property(NewsOffline.class, "source");
    public static final Property<Long> date = new Property(NewsOffline.class, "date");
    public static final Property<String> kind = new Property(NewsOffline.class, "kind");
    public static final Property<Boolean> isFavorite = new Property(NewsOffline.class, "isFavorite");
    /**
     * Same column order as the CREATE and INSERT strings; reordering one without the others would
     * misalign positional binds.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,
            simpleData, isDifficult, source, date, kind, isFavorite};

    public NewsOffline_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    /**
     * The base index i shifts every placeholder, so with i = 0 the seven values fill placeholders
     * 1 to 7 of the INSERT string. Booleans become 1 for true and 0 for false.
     */
    @Override
    public final void bindToInsertStatement(DatabaseStatement databaseStatement, NewsOffline newsOffline, int i) {
        databaseStatement.bindStringOrNull(i + 1, newsOffline.getId());
        databaseStatement.bindStringOrNull(i + 2, newsOffline.getSimpleData());
        databaseStatement.bindLong(i + 3, (long) (newsOffline.isDifficult() ? 1 : 0));
        databaseStatement.bindStringOrNull(i + 4, newsOffline.getSource());
        databaseStatement.bindLong(i + 5, newsOffline.getDate());
        // kind is read from the field directly, while the other values come through getters.
        databaseStatement.bindStringOrNull(i + 6, newsOffline.kind);
        databaseStatement.bindLong(i + 7, (long) (newsOffline.isFavorite() ? 1 : 0));
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement databaseStatement, NewsOffline newsOffline) {
        // The DELETE string has a single placeholder, the id.
        databaseStatement.bindStringOrNull(1, newsOffline.getId());
    }

    @Override
    public final void bindToInsertValues(ContentValues contentValues, NewsOffline newsOffline) {
        // Keys carry the same backtick quoting as the column names in the SQL strings.
        contentValues.put("`id`", newsOffline.getId());
        contentValues.put("`simpleData`", newsOffline.getSimpleData());
        contentValues.put("`isDifficult`", Integer.valueOf(newsOffline.isDifficult() ? 1 : 0));
        contentValues.put("`source`", newsOffline.getSource());
        contentValues.put("`date`", Long.valueOf(newsOffline.getDate()));
        contentValues.put("`kind`", newsOffline.kind);
        contentValues.put("`isFavorite`", Integer.valueOf(newsOffline.isFavorite() ? 1 : 0));
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement databaseStatement, NewsOffline newsOffline) {
        // Placeholders 1 to 7 fill the SET list in column order.
        databaseStatement.bindStringOrNull(1, newsOffline.getId());
        databaseStatement.bindStringOrNull(2, newsOffline.getSimpleData());
        databaseStatement.bindLong(3, (long) (newsOffline.isDifficult() ? 1 : 0));
        databaseStatement.bindStringOrNull(4, newsOffline.getSource());
        databaseStatement.bindLong(5, newsOffline.getDate());
        databaseStatement.bindStringOrNull(6, newsOffline.kind);
        databaseStatement.bindLong(7, (long) (newsOffline.isFavorite() ? 1 : 0));
        // Placeholder 8 fills the WHERE clause with the same id, so the row is found by the
        // object's current id, and setting id in SET writes back the value it already has.
        databaseStatement.bindStringOrNull(8, newsOffline.getId());
    }

    @Override
    public final String getCreationQuery() {
        // IF NOT EXISTS makes repeat calls harmless on an existing database. PRIMARY KEY(id) means
        // a second insert with the same id conflicts instead of adding a row.
        return "CREATE TABLE IF NOT EXISTS `news_data`(`id` TEXT, `simpleData` TEXT, `isDifficult` INTEGER, `source` TEXT, `date` INTEGER, `kind` TEXT, `isFavorite` INTEGER, PRIMARY KEY(`id`))";
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `news_data`(`id`,`simpleData`,`isDifficult`,`source`,`date`,`kind`,`isFavorite`) VALUES (?,?,?,?,?,?,?)";
    }

    @Override
    public final void loadFromCursor(FlowCursor flowCursor, NewsOffline newsOffline) {
        int columnIndex;
        // getStringOrDefault reads by column name, so the cursor's column order does not matter
        // here.
        newsOffline.setId(flowCursor.getStringOrDefault("id"));
        newsOffline.setSimpleData(flowCursor.getStringOrDefault("simpleData"));
        // An index of -1 means the cursor has no such column, as with a partial projection. Either
        // that or a stored NULL gives false rather than an error.
        columnIndex = flowCursor.getColumnIndex("isDifficult");
        if (columnIndex == -1 || flowCursor.isNull(columnIndex)) {
            newsOffline.setDifficult(false);
        } else {
            newsOffline.setDifficult(flowCursor.getBoolean(columnIndex));
        }
        newsOffline.setSource(flowCursor.getStringOrDefault("source"));
        // date is a primitive long on the model and is read through getLongOrDefault, unlike the
        // boolean columns, which get an explicit fallback.
        newsOffline.setDate(flowCursor.getLongOrDefault("date"));
        newsOffline.kind = flowCursor.getStringOrDefault("kind");
        columnIndex = flowCursor.getColumnIndex("isFavorite");
        if (columnIndex == -1 || flowCursor.isNull(columnIndex)) {
            newsOffline.setFavorite(false);
        } else {
            newsOffline.setFavorite(flowCursor.getBoolean(columnIndex));
        }
    }

    @Override
    public final boolean exists(NewsOffline newsOffline, DatabaseWrapper databaseWrapper) {
        // Counts rows that match the id clause, queried through the supplied wrapper rather than
        // the default database.
        return SQLite.selectCountOf(new IProperty[0]).from(NewsOffline.class).where(getPrimaryConditionClause(newsOffline)).hasData(databaseWrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(NewsOffline newsOffline) {
        // Only id goes into the clause because it is the sole primary key column.
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(id.eq(newsOffline.getId()));
        return clause;
    }

    @Override
    public final Property getProperty(String str) {
        // quoteIfNeeded wraps a bare name in backticks, so both "id" and "`id`" reach the first
        // case. Any other name throws.
        String quoted = QueryBuilder.quoteIfNeeded(str);
        switch (quoted) {
            case "`id`":
                return id;
            case "`simpleData`":
                return simpleData;
            case "`isDifficult`":
                return isDifficult;
            case "`source`":
                return source;
            case "`date`":
                return date;
            case "`kind`":
                return kind;
            case "`isFavorite`":
                return isFavorite;
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    @Override
    public final String getTableName() {
        return "`news_data`";
    }

    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `news_data` SET `id`=?,`simpleData`=?,`isDifficult`=?,`source`=?,`date`=?,`kind`=?,`isFavorite`=? WHERE `id`=?";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `news_data` WHERE `id`=?";
    }

    @Override
    public final Class<NewsOffline> getModelClass() {
        return NewsOffline.class;
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final NewsOffline newInstance() {
        return new NewsOffline();
    }
}
