/*
 * Maps VideoObject to SQLite through DBFlow's ModelAdapter: the Property constants name the
 * columns for typed queries, the query strings define the table and its prepared statements, and
 * the bind methods fill those statements' placeholders by position. loadFromCursor reads a row
 * back by column name. The column order in ALL_COLUMN_PROPERTIES, the creation, insert and update
 * queries and the bind methods must stay the same, since a column added to one and not the others
 * shifts every later placeholder.
 */
package mobi.belmevex.easygerman.model.videos;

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

import mobi.belmevex.easygerman.model.videos.ListVideoObject.VideoObject;

/**
 * Adapter between VideoObject and the `VideoObject` table, keyed by the server's video id. A row
 * exists while the video is a favourite or has been seen (is_favorite, is_seen: 1 or 0).
 */
public final class VideoObject_Table extends ModelAdapter<VideoObject> {
    /**
     * Each Property pairs the model class with a column name, for building where clauses such as
     * id.eq(5).
     */
    public static final Property<Integer> id = new Property<>(VideoObject.class, "id");
    public static final Property<String> name = new Property<>(VideoObject.class, "name");
    public static final Property<String> nameEn = new Property<>(VideoObject.class, "nameEn");
    public static final Property<String> thumbnail = new Property<>(VideoObject.class, "thumbnail");
    public static final Property<String> url = new Property<>(VideoObject.class, "url");
    public static final Property<String> videoType = new Property<>(VideoObject.class, "videoType");
    public static final Property<Integer> is_favorite = new Property<>(VideoObject.class, "is_favorite");
    public static final Property<Integer> is_seen = new Property<>(VideoObject.class, "is_seen");
    /**
     * Listed in table column order; getAllColumnProperties hands out this same array.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = {id, name, nameEn, thumbnail, url, videoType, is_favorite, is_seen};

    public VideoObject_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<VideoObject> getModelClass() {
        return VideoObject.class;
    }

    @Override
    public final String getTableName() {
        return "`VideoObject`";
    }

    @Override
    public final String getCreationQuery() {
        // id is the primary key, so a plain insert of an id already stored breaks the constraint
        // and that row has to be updated instead; IF NOT EXISTS leaves an existing table as it is.
        return "CREATE TABLE IF NOT EXISTS `VideoObject`(`id` INTEGER, `name` TEXT, `nameEn` TEXT, `thumbnail` TEXT, `url` TEXT, `videoType` TEXT, `is_favorite` INTEGER, `is_seen` INTEGER, PRIMARY KEY(`id`))";
    }

    @Override
    public final String getCompiledStatementQuery() {
        // Eight placeholders, in the order bindToInsertStatement fills them.
        return "INSERT INTO `VideoObject`(`id`,`name`,`nameEn`,`thumbnail`,`url`,`videoType`,`is_favorite`,`is_seen`) VALUES (?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        // Nine placeholders: the eight columns, then the id that picks the row, so the id is
        // rewritten with its own value.
        return "UPDATE `VideoObject` SET `id`=?,`name`=?,`nameEn`=?,`thumbnail`=?,`url`=?,`videoType`=?,`is_favorite`=?,`is_seen`=? WHERE `id`=?";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `VideoObject` WHERE `id`=?";
    }

    @Override
    public final Property getProperty(String columnName) {
        // quoteIfNeeded wraps a bare name in backticks, so "id" and "`id`" reach the same case;
        // any other name throws.
        switch (QueryBuilder.quoteIfNeeded(columnName)) {
            case "`id`": return id;
            case "`name`": return name;
            case "`nameEn`": return nameEn;
            case "`thumbnail`": return thumbnail;
            case "`url`": return url;
            case "`videoType`": return videoType;
            case "`is_favorite`": return is_favorite;
            case "`is_seen`": return is_seen;
            default: throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    /**
     * Binds the eight columns at start+1 to start+8, in the order of getCompiledStatementQuery.
     */
    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, VideoObject model, int start) {
        // With start 0, as bindToUpdateStatement passes, id lands on placeholder 1 and is_seen on
        // 8.
        statement.bindLong(start + 1, model.id);
        // bindStringOrNull binds SQL NULL for a null field rather than failing.
        statement.bindStringOrNull(start + 2, model.name);
        statement.bindStringOrNull(start + 3, model.nameEn);
        statement.bindStringOrNull(start + 4, model.thumbnail);
        statement.bindStringOrNull(start + 5, model.url);
        statement.bindStringOrNull(start + 6, model.videoType);
        statement.bindLong(start + 7, model.is_favorite);
        statement.bindLong(start + 8, model.is_seen);
    }

    /**
     * The SET values at 1..8, then the id again at 9 for the WHERE.
     */
    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, VideoObject model) {
        // The SET list has the same columns in the same order as the insert, so the insert binding
        // with offset 0 fills it.
        bindToInsertStatement(statement, model, 0);
        statement.bindLong(9, model.id);
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, VideoObject model) {
        // The delete query's only placeholder is the id, so just the row with this id is removed.
        statement.bindLong(1, model.id);
    }

    @Override
    public final void bindToInsertValues(ContentValues values, VideoObject model) {
        // Keys are backticked column names, matching the quoted names in the queries.
        values.put("`id`", model.id);
        values.put("`name`", model.name);
        values.put("`nameEn`", model.nameEn);
        values.put("`thumbnail`", model.thumbnail);
        values.put("`url`", model.url);
        values.put("`videoType`", model.videoType);
        values.put("`is_favorite`", model.is_favorite);
        values.put("`is_seen`", model.is_seen);
    }

    @Override
    public final boolean exists(VideoObject model, DatabaseWrapper wrapper) {
        // Counts rows matching the primary key clause; true when a row with this id is stored.
        return SQLite.selectCountOf().from(VideoObject.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(VideoObject model) {
        // A row is matched by id alone; the other columns play no part.
        return OperatorGroup.clause().and(id.eq(model.id));
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, VideoObject model) {
        // getIntOrDefault gives 0 and getStringOrDefault gives null for a NULL or missing column,
        // so an unset flag reads back as 0.
        model.id = cursor.getIntOrDefault("id");
        model.name = cursor.getStringOrDefault("name");
        model.nameEn = cursor.getStringOrDefault("nameEn");
        model.thumbnail = cursor.getStringOrDefault("thumbnail");
        model.url = cursor.getStringOrDefault("url");
        model.videoType = cursor.getStringOrDefault("videoType");
        model.is_favorite = cursor.getIntOrDefault("is_favorite");
        model.is_seen = cursor.getIntOrDefault("is_seen");
    }

    @Override
    public final VideoObject newInstance() {
        // A blank model that loadFromCursor then fills.
        return new VideoObject();
    }
}
