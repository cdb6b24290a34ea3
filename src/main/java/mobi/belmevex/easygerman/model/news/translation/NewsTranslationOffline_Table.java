/*
 * Maps NewsTranslationOffline to the SQLite table news_translation for DBFlow, with an
 * auto-incrementing id key plus idNews, lang and data text columns. There are two insert forms:
 * getInsertStatementQuery leaves id out so SQLite assigns it, while getCompiledStatementQuery
 * includes it. bindToInsertStatement serves both by shifting its start index.
 * createSingleModelSaver supplies an auto-increment saver, which writes the row id that SQLite
 * generates back onto the model through updateAutoIncrement. exists treats an id of zero or less
 * as a model that has never been stored.
 */
package mobi.belmevex.easygerman.model.news.translation;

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

public final class NewsTranslationOffline_Table extends ModelAdapter<NewsTranslationOffline> {
  /**
   * Primary Key
   */
  public static final Property<Long> id = new Property<Long>(NewsTranslationOffline.class, "id");

  public static final Property<String> idNews = new Property<String>(NewsTranslationOffline.class, "idNews");

  public static final Property<String> lang = new Property<String>(NewsTranslationOffline.class, "lang");

  public static final Property<String> data = new Property<String>(NewsTranslationOffline.class, "data");

  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,idNews,lang,data};

  public NewsTranslationOffline_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<NewsTranslationOffline> getModelClass() {
    return NewsTranslationOffline.class;
  }

  @Override
  public final String getTableName() {
    return "`news_translation`";
  }

  @Override
  public final NewsTranslationOffline newInstance() {
    return new NewsTranslationOffline();
  }

  @Override
  public final Property getProperty(String columnName) {
    // Backticks are added when missing, so id and `id` both match. Unknown names throw.
    String name = QueryBuilder.quoteIfNeeded(columnName);
    switch (name) {
      case "`id`": {
        return id;
      }
      case "`idNews`": {
        return idNews;
      }
      case "`lang`": {
        return lang;
      }
      case "`data`": {
        return data;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, NewsTranslationOffline model,
      int start) {
    // With start 0 these fill placeholders 1 to 3 of the id-less insert. bindToStatement passes 1,
    // which moves them to 2 to 4, behind the id.
    statement.bindStringOrNull(start + 1, model.getIdNews());
    statement.bindStringOrNull(start + 2, model.getLang());
    statement.bindStringOrNull(start + 3, model.getData());
  }

  @Override
  public final void bindToContentValues(ContentValues values, NewsTranslationOffline model) {
    // Writes id first and then reuses the insert columns, so id is the only column this adds over
    // bindToInsertValues.
    values.put("`id`", model.getId());
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertValues(ContentValues values, NewsTranslationOffline model) {
    values.put("`idNews`", model.getIdNews());
    values.put("`lang`", model.getLang());
    values.put("`data`", model.getData());
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, NewsTranslationOffline model) {
    // Example: for the four-placeholder compiled insert, id goes to placeholder 1, and start 1
    // puts idNews, lang and data at 2, 3 and 4.
    statement.bindLong(1 , model.getId());
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final boolean exists(NewsTranslationOffline model, DatabaseWrapper wrapper) {
    // An id of 0 or less means no row was ever assigned, so the method answers false without a
    // query. A positive id is then looked up in the table.
    return model.getId() > 0 && SQLite.selectCountOf()
    .from(NewsTranslationOffline.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(NewsTranslationOffline model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.getId()));
    return clause;
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, NewsTranslationOffline model) {
    // Indexes 1 to 4 are the SET values and 5 is the WHERE key, so id is bound twice. It must
    // equal the stored row's id for the update to reach that row.
    statement.bindLong(1, model.getId());
    statement.bindStringOrNull(2, model.getIdNews());
    statement.bindStringOrNull(3, model.getLang());
    statement.bindStringOrNull(4, model.getData());
    statement.bindLong(5, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, NewsTranslationOffline model) {
    statement.bindLong(1, model.getId());
  }

  @Override
  public final String getCreationQuery() {
    // AUTOINCREMENT makes SQLite hand out increasing ids that are not reused after rows are
    // deleted.
    return "CREATE TABLE IF NOT EXISTS `news_translation`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `idNews` TEXT, `lang` TEXT, `data` TEXT)";
  }

  @Override
  public final String getInsertStatementQuery() {
    // Leaves id out so SQLite generates it. The three placeholders match bindToInsertStatement
    // called with start 0.
    return "INSERT INTO `news_translation`(`idNews`,`lang`,`data`) VALUES (?,?,?)";
  }

  /**
   * Receives the row id generated after an insert. longValue keeps it whole, because SQLite row
   * ids are 64-bit integers.
   */
  @Override
  public final void updateAutoIncrement(NewsTranslationOffline model, Number id) {
    model.setId(id.longValue());
  }

  @Override
  public final Number getAutoIncrementingId(NewsTranslationOffline model) {
    return model.getId();
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    // This must name the same column that the creation query declares AUTOINCREMENT.
    return "id";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `news_translation`(`id`,`idNews`,`lang`,`data`) VALUES (?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `news_translation` SET `id`=?,`idNews`=?,`lang`=?,`data`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `news_translation` WHERE `id`=?";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, NewsTranslationOffline model) {
    model.setId(cursor.getLongOrDefault("id"));
    model.setIdNews(cursor.getStringOrDefault("idNews"));
    model.setLang(cursor.getStringOrDefault("lang"));
    model.setData(cursor.getStringOrDefault("data"));
  }

  @Override
  public final ModelSaver<NewsTranslationOffline> createSingleModelSaver() {
    // Makes single-model saves go through the auto-increment saver, so the generated id reaches
    // the model through updateAutoIncrement after each insert.
    return new AutoIncrementModelSaver<NewsTranslationOffline>();
  }
}
