/*
 * Maps FavoriteNews objects to the `favoritenews` SQLite table for DBFlow. It declares one typed
 * property per column, supplies the create, insert, update and delete SQL, and binds or loads
 * model fields by position or by column name. The integer `id` is an autoincrement key: saves go
 * through an AutoIncrementModelSaver, and updateAutoIncrement writes the new row id back into the
 * model. The placeholder order in each SQL string must match the bind methods, so adding a column
 * means changing the creation query, every statement, the binders, the cursor loader and
 * ALL_COLUMN_PROPERTIES together.
 */
package mobi.belmevex.easygerman.model.favorite_history;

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

public final class FavoriteNews_Table extends ModelAdapter<FavoriteNews> {
  public static final Property<Integer> id = new Property<>(FavoriteNews.class, "id");

  public static final Property<String> id_fv_news = new Property<>(FavoriteNews.class, "id_fv_news");

  public static final Property<String> image_fv_news = new Property<>(FavoriteNews.class, "image_fv_news");

  public static final Property<String> title_fv_news = new Property<>(FavoriteNews.class, "title_fv_news");

  public static final Property<String> date_fv_news = new Property<>(FavoriteNews.class, "date_fv_news");

  public static final Property<Integer> is_easy_news = new Property<>(FavoriteNews.class, "is_easy_news");

  /**
   * Listed in table-definition order, with the key first.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,id_fv_news,image_fv_news,title_fv_news,date_fv_news,is_easy_news};

  public FavoriteNews_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<FavoriteNews> getModelClass() {
    return FavoriteNews.class;
  }

  @Override
  public final String getTableName() {
    return "`favoritenews`";
  }

  @Override
  public final Property getProperty(String columnName) {
    // Quoting first lets both "id" and "`id`" match the backtick-quoted cases; any other name
    // throws.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`id`": {
        return id;
      }
      case "`id_fv_news`": {
        return id_fv_news;
      }
      case "`image_fv_news`": {
        return image_fv_news;
      }
      case "`title_fv_news`": {
        return title_fv_news;
      }
      case "`date_fv_news`": {
        return date_fv_news;
      }
      case "`is_easy_news`": {
        return is_easy_news;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final void updateAutoIncrement(FavoriteNews model, Number id) {
    // Receives the row id that SQLite assigned on insert, narrowed to int.
    model.id = id.intValue();
  }

  @Override
  public final Number getAutoIncrementingId(FavoriteNews model) {
    return model.id;
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "id";
  }

  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `favoritenews`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `id_fv_news` TEXT, `image_fv_news` TEXT, `title_fv_news` TEXT, `date_fv_news` TEXT, `is_easy_news` INTEGER)";
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, FavoriteNews model, int start) {
    // Slots are offset by start. With start 0, the five values fill the five placeholders of
    // getInsertStatementQuery. bindToStatement passes 1, which puts newsId at 2 and isEasyNews at
    // 6 behind id at 1, matching getCompiledStatementQuery.
    statement.bindStringOrNull(start + 1, model.newsId);
    statement.bindStringOrNull(start + 2, model.image);
    statement.bindStringOrNull(start + 3, model.title);
    statement.bindStringOrNull(start + 4, model.date);
    statement.bindLong(start + 5, model.isEasyNews);
  }

  @Override
  public final void bindToContentValues(ContentValues contentValues, FavoriteNews model) {
    // Adding the key here means the content values carry all six columns, while bindToInsertValues
    // alone leaves the key out so SQLite can assign it.
    contentValues.put("`id`", model.id);

    bindToInsertValues(contentValues, model);
  }

  @Override
  public final void bindToInsertValues(ContentValues values, FavoriteNews model) {
    values.put("`id_fv_news`", model.newsId);
    values.put("`image_fv_news`", model.image);
    values.put("`title_fv_news`", model.title);
    values.put("`date_fv_news`", model.date);
    values.put("`is_easy_news`", model.isEasyNews);
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, FavoriteNews model) {
    statement.bindLong(1, model.id);
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, FavoriteNews model) {
    // Seven slots: the SET list rewrites id at slot 1, and the WHERE clause matches the same id at
    // slot 7, so the key value itself does not change.
    statement.bindLong(1, model.id);
    statement.bindStringOrNull(2, model.newsId);
    statement.bindStringOrNull(3, model.image);
    statement.bindStringOrNull(4, model.title);
    statement.bindStringOrNull(5, model.date);
    statement.bindLong(6, model.isEasyNews);
    statement.bindLong(7, model.id);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, FavoriteNews model) {
    statement.bindLong(1, model.id);
  }

  @Override
  public final boolean exists(FavoriteNews model, DatabaseWrapper wrapper) {
    // A model whose id is 0 or less counts as absent without any query; otherwise a count query on
    // the primary key decides.
    return model.id > 0 && SQLite.selectCountOf()
    .from(FavoriteNews.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(FavoriteNews model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.id));
    return clause;
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `favoritenews`(`id_fv_news`,`image_fv_news`,`title_fv_news`,`date_fv_news`,`is_easy_news`) VALUES (?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `favoritenews` SET `id`=?,`id_fv_news`=?,`image_fv_news`=?,`title_fv_news`=?,`date_fv_news`=?,`is_easy_news`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `favoritenews` WHERE `id`=?";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `favoritenews`(`id`,`id_fv_news`,`image_fv_news`,`title_fv_news`,`date_fv_news`,`is_easy_news`) VALUES (?,?,?,?,?,?)";
  }

  @Override
  public final ModelSaver<FavoriteNews> createSingleModelSaver() {
    return new AutoIncrementModelSaver<>();
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, FavoriteNews model) {
    // Reads by column name, so cursor column order does not matter; the OrDefault getters give a
    // default instead of failing on a missing or null column.
    model.id = cursor.getIntOrDefault("id");
    model.newsId = cursor.getStringOrDefault("id_fv_news");
    model.image = cursor.getStringOrDefault("image_fv_news");
    model.title = cursor.getStringOrDefault("title_fv_news");
    model.date = cursor.getStringOrDefault("date_fv_news");
    model.isEasyNews = cursor.getIntOrDefault("is_easy_news");
  }

  @Override
  public final FavoriteNews newInstance() {
    return new FavoriteNews();
  }
}
