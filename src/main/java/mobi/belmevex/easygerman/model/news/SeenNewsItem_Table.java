/*
 * Maps SeenNewsItem objects to the table `news_readed`, keyed by the text id, with a java.sql.Date
 * stored as an INTEGER. The constructor takes a SqlDateConverter from the DatabaseHolder. Every
 * write path passes a non-null date through its getDBValue and binds null otherwise, and
 * loadFromCursor turns the stored number back with getModelValue. The static date property reaches
 * the same converter later through the adapter instance that FlowManager has registered for the
 * class.
 */
package mobi.belmevex.easygerman.model.news;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.converter.SqlDateConverter;
import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.sql.Date;

public final class SeenNewsItem_Table extends ModelAdapter<SeenNewsItem> {
    public static final Property<String> id = new Property(SeenNewsItem.class, "id");
    /**
     * The converter is an instance field, so the getter resolves it on demand by casting
     * FlowManager's adapter for the class to this type and reading its field.
     */
    public static final TypeConvertedProperty<Long, Date> date = new TypeConvertedProperty(SeenNewsItem.class, "date", true, new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public final TypeConverter getTypeConverter(Class<?> cls) {
            return SeenNewsItem_Table.getSqlDateConverter((SeenNewsItem_Table) FlowManager.getInstanceAdapter(cls));
        }
    });
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id, date};
    /**
     * Set once in the constructor and shared by all bind and load methods.
     */
    private final SqlDateConverter sqlDateConverter;

    public SeenNewsItem_Table(DatabaseHolder databaseHolder, DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
        // The cast requires the holder to have registered a SqlDateConverter for java.sql.Date;
        // any other converter type fails here with a ClassCastException.
        this.sqlDateConverter = (SqlDateConverter) databaseHolder.getTypeConverterForClass(Date.class);
    }

    /**
     * Lets the anonymous converter getter, which has only a static context, read the private field
     * of a given adapter instance.
     */
    static SqlDateConverter getSqlDateConverter(SeenNewsItem_Table seenNewsItem_Table) {
        return seenNewsItem_Table.sqlDateConverter;
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement databaseStatement, SeenNewsItem seenNewsItem, int i) {
        Long date;
        databaseStatement.bindStringOrNull(i + 1, seenNewsItem.id);
        // A null date skips the converter and reaches the statement as SQL NULL through
        // bindNumberOrNull.
        Date date2 = seenNewsItem.date;
        if (date2 != null) {
            date = sqlDateConverter.getDBValue(date2);
        } else {
            date = null;
        }
        // With i = 0 the id fills placeholder 1 and the date fills placeholder 2 of the INSERT
        // string.
        databaseStatement.bindNumberOrNull(i + 2, date);
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement databaseStatement, SeenNewsItem seenNewsItem) {
        databaseStatement.bindStringOrNull(1, seenNewsItem.id);
    }

    @Override
    public final void bindToInsertValues(ContentValues contentValues, SeenNewsItem seenNewsItem) {
        Long l;
        contentValues.put("`id`", seenNewsItem.id);
        Date date = seenNewsItem.date;
        if (date != null) {
            l = sqlDateConverter.getDBValue(date);
        } else {
            l = null;
        }
        // A missing date is stored as a null Long under the quoted column key.
        contentValues.put("`date`", l);
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement databaseStatement, SeenNewsItem seenNewsItem) {
        Long date;
        databaseStatement.bindStringOrNull(1, seenNewsItem.id);
        Date date2 = seenNewsItem.date;
        if (date2 != null) {
            date = sqlDateConverter.getDBValue(date2);
        } else {
            date = null;
        }
        databaseStatement.bindNumberOrNull(2, date);
        // Placeholder 3 is the WHERE id, bound to the same id that SET writes.
        databaseStatement.bindStringOrNull(3, seenNewsItem.id);
    }

    @Override
    public final String getCreationQuery() {
        // PRIMARY KEY(id) allows one row per item id, and IF NOT EXISTS leaves an existing table
        // untouched.
        return "CREATE TABLE IF NOT EXISTS `news_readed`(`id` TEXT, `date` INTEGER, PRIMARY KEY(`id`))";
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `news_readed`(`id`,`date`) VALUES (?,?)";
    }

    @Override
    public final void loadFromCursor(FlowCursor flowCursor, SeenNewsItem seenNewsItem) {
        seenNewsItem.id = flowCursor.getStringOrDefault("id");
        int columnIndex = flowCursor.getColumnIndex("date");
        // When the column is absent (index -1) or NULL, null still goes through the converter
        // rather than being assigned directly. The early return skips the getLong read.
        if (columnIndex == -1 || flowCursor.isNull(columnIndex)) {
            seenNewsItem.date = sqlDateConverter.getModelValue(null);
            return;
        }
        // The stored INTEGER is boxed into a Long before conversion, matching the converter's Long
        // database type.
        seenNewsItem.date = sqlDateConverter.getModelValue(Long.valueOf(flowCursor.getLong(columnIndex)));
    }

    @Override
    public final boolean exists(SeenNewsItem seenNewsItem, DatabaseWrapper databaseWrapper) {
        // Counts rows that match the id clause, queried through the supplied wrapper.
        return SQLite.selectCountOf(new IProperty[0]).from(SeenNewsItem.class).where(getPrimaryConditionClause(seenNewsItem)).hasData(databaseWrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(SeenNewsItem seenNewsItem) {
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(id.eq(seenNewsItem.id));
        return clause;
    }

    @Override
    public final Property getProperty(String str) {
        // A bare or backtick-quoted name maps to the same Property. Any other name throws.
        String quoted = QueryBuilder.quoteIfNeeded(str);
        switch (quoted) {
            case "`id`":
                return id;
            case "`date`":
                // Returns the type-converted property, so conditions built from it go through the
                // date converter.
                return date;
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    @Override
    public final String getTableName() {
        return "`news_readed`";
    }

    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `news_readed` SET `id`=?,`date`=? WHERE `id`=?";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `news_readed` WHERE `id`=?";
    }

    @Override
    public final Class<SeenNewsItem> getModelClass() {
        return SeenNewsItem.class;
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final SeenNewsItem newInstance() {
        // Builds an empty item for loadFromCursor to fill.
        return new SeenNewsItem();
    }
}
