/*
 * Maps HistoryWord objects to the `words` SQLite table for DBFlow. The table has an autoincrement
 * integer `id` plus text columns `word`, `date` and `languageCode`. The adapter supplies the SQL
 * for each operation, binds fields by slot or column name, and loads rows back into new instances.
 * Saves use an AutoIncrementModelSaver, and updateAutoIncrement copies the assigned row id into
 * the model. The bind methods must follow the placeholder order of the matching SQL strings, so a
 * schema change touches the creation query, all statements, binders, loader and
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

public final class HistoryWord_Table extends ModelAdapter<HistoryWord> {
  public static final Property<Integer> id = new Property<>(HistoryWord.class, "id");

  public static final Property<String> word = new Property<>(HistoryWord.class, "word");

  public static final Property<String> date = new Property<>(HistoryWord.class, "date");

  public static final Property<String> languageCode = new Property<>(HistoryWord.class, "languageCode");

  /**
   * Listed in the same order as the columns in the creation query.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,word,date,languageCode};

  public HistoryWord_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<HistoryWord> getModelClass() {
    return HistoryWord.class;
  }

  @Override
  public final String getTableName() {
    return "`words`";
  }

  @Override
  public final Property getProperty(String columnName) {
    // Normalises the name to its backtick-quoted form, so both quoted and bare names find their
    // property; an unknown name throws.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`id`": {
        return id;
      }
      case "`word`": {
        return word;
      }
      case "`date`": {
        return date;
      }
      case "`languageCode`": {
        return languageCode;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final void updateAutoIncrement(HistoryWord model, Number id) {
    // Called after insert with SQLite's new row id, narrowed to int.
    model.id = id.intValue();
  }

  @Override
  public final Number getAutoIncrementingId(HistoryWord model) {
    return model.id;
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "id";
  }

  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `words`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `word` TEXT, `date` TEXT, `languageCode` TEXT)";
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, HistoryWord model, int start) {
    // With start 0, word, date and languageCode fill the three placeholders of
    // getInsertStatementQuery. bindToStatement passes 1, shifting them to slots 2–4 after id,
    // which matches the four-column compiled insert.
    statement.bindStringOrNull(start + 1, model.word);
    statement.bindStringOrNull(start + 2, model.date);
    statement.bindStringOrNull(start + 3, model.languageCode);
  }

  @Override
  public final void bindToContentValues(ContentValues contentValues, HistoryWord model) {
    // The key goes only into this full set; bindToInsertValues leaves it out so the database can
    // assign it.
    contentValues.put("`id`", model.id);

    bindToInsertValues(contentValues, model);
  }

  @Override
  public final void bindToInsertValues(ContentValues values, HistoryWord model) {
    values.put("`word`", model.word);
    values.put("`date`", model.date);
    values.put("`languageCode`", model.languageCode);
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, HistoryWord model) {
    statement.bindLong(1, model.id);
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, HistoryWord model) {
    // Five slots: id is written at slot 1 in SET and matched again at slot 5 in WHERE, so an
    // update keeps the row's key.
    statement.bindLong(1, model.id);
    statement.bindStringOrNull(2, model.word);
    statement.bindStringOrNull(3, model.date);
    statement.bindStringOrNull(4, model.languageCode);
    statement.bindLong(5, model.id);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, HistoryWord model) {
    statement.bindLong(1, model.id);
  }

  @Override
  public final boolean exists(HistoryWord model, DatabaseWrapper wrapper) {
    // Ids of 0 or below mean the model was never saved, so no count query runs; otherwise
    // existence is decided by a count on the primary key.
    return model.id > 0 && SQLite.selectCountOf()
    .from(HistoryWord.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(HistoryWord model) {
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
    return "INSERT INTO `words`(`word`,`date`,`languageCode`) VALUES (?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `words` SET `id`=?,`word`=?,`date`=?,`languageCode`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `words` WHERE `id`=?";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `words`(`id`,`word`,`date`,`languageCode`) VALUES (?,?,?,?)";
  }

  @Override
  public final ModelSaver<HistoryWord> createSingleModelSaver() {
    return new AutoIncrementModelSaver<>();
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, HistoryWord model) {
    // Fields are read by column name, with defaults for absent or null columns, so cursor column
    // order is irrelevant.
    model.id = cursor.getIntOrDefault("id");
    model.word = cursor.getStringOrDefault("word");
    model.date = cursor.getStringOrDefault("date");
    model.languageCode = cursor.getStringOrDefault("languageCode");
  }

  @Override
  public final HistoryWord newInstance() {
    return new HistoryWord();
  }
}
