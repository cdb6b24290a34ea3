/*
 * Maps NewsSplitTranslationOffline to the SQLite table news_split_translation for DBFlow, with a
 * TEXT column for each field and idNews as the primary key. DBFlow fills the prepared statements
 * returned by the query getters through the bind methods. It fills an instance from newInstance
 * through loadFromCursor. It builds the WHERE clause used by exists through
 * getPrimaryConditionClause. The placeholder order in each query string must match the binding
 * order in its bind method.
 */
package mobi.belmevex.easygerman.model.news.split_translation;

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

public final class NewsSplitTranslationOffline_Table extends ModelAdapter<NewsSplitTranslationOffline> {
  /**
   * Primary Key
   */
  public static final Property<String> idNews = new Property<String>(NewsSplitTranslationOffline.class, "idNews");

  public static final Property<String> data = new Property<String>(NewsSplitTranslationOffline.class, "data");

  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{idNews,data};

  public NewsSplitTranslationOffline_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<NewsSplitTranslationOffline> getModelClass() {
    return NewsSplitTranslationOffline.class;
  }

  @Override
  public final String getTableName() {
    return "`news_split_translation`";
  }

  @Override
  public final NewsSplitTranslationOffline newInstance() {
    return new NewsSplitTranslationOffline();
  }

  @Override
  public final Property getProperty(String columnName) {
    // quoteIfNeeded adds backticks when they are missing, so both idNews and `idNews` match. Any
    // other name, including a column of another table, throws.
    switch (QueryBuilder.quoteIfNeeded(columnName)) {
      case "`idNews`": {
        return idNews;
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
  public final void bindToInsertStatement(DatabaseStatement statement,
      NewsSplitTranslationOffline model, int start) {
    // start shifts the placeholder indexes so a caller can reserve leading slots. With start 0
    // these fill placeholders 1 and 2 of the compiled insert query.
    statement.bindStringOrNull(start + 1, model.getIdNews());
    statement.bindStringOrNull(start + 2, model.getData());
  }

  @Override
  public final void bindToInsertValues(ContentValues values,
      NewsSplitTranslationOffline model) {
    values.put("`idNews`", model.getIdNews());
    values.put("`data`", model.getData());
  }

  @Override
  public final boolean exists(NewsSplitTranslationOffline model, DatabaseWrapper wrapper) {
    // Is true when at least one row has the model's idNews. The key comes from
    // getPrimaryConditionClause, so a null idNews cannot match a stored key.
    return SQLite.selectCountOf()
    .from(NewsSplitTranslationOffline.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(NewsSplitTranslationOffline model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(idNews.eq(model.getIdNews()));
    return clause;
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement,
      NewsSplitTranslationOffline model) {
    // Placeholders 1 and 2 are the SET values and 3 is the WHERE key, so idNews is bound twice.
    // The update rewrites the key to its current value and only reaches the row already stored
    // under that key.
    statement.bindStringOrNull(1, model.getIdNews());
    statement.bindStringOrNull(2, model.getData());
    statement.bindStringOrNull(3, model.getIdNews());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement,
      NewsSplitTranslationOffline model) {
    statement.bindStringOrNull(1, model.getIdNews());
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS lets this run against a database that already holds the table without error.
    // The PRIMARY KEY keeps idNews unique across rows.
    return "CREATE TABLE IF NOT EXISTS `news_split_translation`(`idNews` TEXT, `data` TEXT, PRIMARY KEY(`idNews`))";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `news_split_translation`(`idNews`,`data`) VALUES (?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `news_split_translation` SET `idNews`=?,`data`=? WHERE `idNews`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `news_split_translation` WHERE `idNews`=?";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, NewsSplitTranslationOffline model) {
    // Columns are read by name, so their order in the query result does not matter. A missing
    // column falls back to the cursor's default value.
    model.setIdNews(cursor.getStringOrDefault("idNews"));
    model.setData(cursor.getStringOrDefault("data"));
  }
}
