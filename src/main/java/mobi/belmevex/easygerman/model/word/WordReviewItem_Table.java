/*
 * Maps WordReviewItem objects to rows of the SQLite table `word_review` for DBFlow, and back
 * again. The static Property fields name each column for type-safe queries. The bind methods copy
 * model fields into SQL statements or ContentValues, and loadFromCursor copies a row back into a
 * model. Each bind method must fill placeholders in exactly the column order of its matching query
 * string, so any column added, removed or reordered has to change the properties, the bind
 * methods, the queries and getProperty together. The integer `id` is the autoincrement primary
 * key: insert paths leave it out so SQLite assigns it, and the new value is written back through
 * updateAutoIncrement.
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

/**
 * This is generated code. Please do not modify.
 */
public final class WordReviewItem_Table extends ModelAdapter<WordReviewItem> {
  /**
   * Primary Key
   */
  public static final Property<Integer> id = new Property<>(WordReviewItem.class, "id");

  /**
   * Each Property pairs the model class with a raw column name so query builders can write
   * conditions such as word.eq("Haus"); getProperty maps quoted names back to these same
   * instances.
   */
  public static final Property<String> word = new Property<>(WordReviewItem.class, "word");

  public static final Property<String> phonetic = new Property<>(WordReviewItem.class, "phonetic");

  public static final Property<String> mean = new Property<>(WordReviewItem.class, "mean");

  public static final Property<String> note = new Property<>(WordReviewItem.class, "note");

  public static final Property<Boolean> isFavorite = new Property<>(WordReviewItem.class, "isFavorite");

  public static final Property<Integer> level = new Property<>(WordReviewItem.class, "level");

  public static final Property<Integer> remember = new Property<>(WordReviewItem.class, "remember");

  public static final Property<Integer> type = new Property<>(WordReviewItem.class, "type");

  public static final Property<String> category = new Property<>(WordReviewItem.class, "category");

  public static final Property<String> tagColor = new Property<>(WordReviewItem.class, "tagColor");

  public static final Property<String> kind = new Property<>(WordReviewItem.class, "kind");

  public static final Property<String> genus = new Property<>(WordReviewItem.class, "genus");

  public static final Property<String> idServer = new Property<>(WordReviewItem.class, "idServer");

  public static final Property<String> plural = new Property<>(WordReviewItem.class, "plural");

  public static final Property<Integer> dirty = new Property<>(WordReviewItem.class, "dirty");

  public static final Property<Integer> deleted = new Property<>(WordReviewItem.class, "deleted");

  public static final Property<Integer> server_key_category = new Property<>(WordReviewItem.class, "server_key_category");

  public static final Property<String> category_local = new Property<>(WordReviewItem.class, "category_local");

  public static final Property<Integer> sync_timestamp = new Property<>(WordReviewItem.class, "sync_timestamp");

  public static final Property<Integer> update_timestamp = new Property<>(WordReviewItem.class, "update_timestamp");

  public static final Property<String> linkImage = new Property<>(WordReviewItem.class, "linkImage");

  public static final Property<String> linkAudio = new Property<>(WordReviewItem.class, "linkAudio");

  /**
   * Holds all 23 columns in the same order as the CREATE TABLE statement; getAllColumnProperties
   * hands out this shared static array itself, so a caller that changes an element changes it for
   * every caller.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id, word, phonetic, mean, note, isFavorite, level, remember, type, category, tagColor, kind, genus, idServer, plural, dirty, deleted, server_key_category, category_local, sync_timestamp, update_timestamp, linkImage, linkAudio};

  public WordReviewItem_Table(DatabaseDefinition databaseDefinition) {
    // The database definition is only passed on to ModelAdapter, which ties this adapter to one
    // database.
    super(databaseDefinition);
  }

  /**
   * The start offset lets one method serve two queries: with start 0 it fills placeholders 1 to 22
   * of getInsertStatementQuery, which has no id column; with start 1, as called from
   * bindToStatement, it fills 2 to 23 after the id at 1, so `word` lands at 1 + 1 = 2.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, WordReviewItem model,
      int start) {
    statement.bindStringOrNull(1 + start, model.word);
    statement.bindStringOrNull(2 + start, model.phonetic);
    statement.bindStringOrNull(3 + start, model.mean);
    statement.bindStringOrNull(4 + start, model.note);
    // The column is INTEGER, so true is stored as 1 and false as 0; loadFromCursor reads it back
    // with getBoolean.
    statement.bindLong(5 + start, model.isFavorite ? 1L : 0L);
    statement.bindLong(6 + start, model.level);
    statement.bindLong(7 + start, model.remember);
    statement.bindLong(8 + start, model.type);
    statement.bindStringOrNull(9 + start, model.category);
    statement.bindStringOrNull(10 + start, model.tagColor);
    statement.bindStringOrNull(11 + start, model.kind);
    statement.bindStringOrNull(12 + start, model.genus);
    // A null idServer is stored as the string "-1" rather than NULL, and loadFromCursor uses the
    // same "-1" default, so both directions agree on that marker.
    String modelidServer = model.idServer;
    if (modelidServer != null) {
      statement.bindString(13 + start, model.idServer);
    } else {
      statement.bindString(13 + start, "-1");
    }
    statement.bindStringOrNull(14 + start, model.plural);
    // Primitive int fields are widened to long for bindLong, so these columns never receive NULL
    // from this path.
    statement.bindLong(15 + start, model.dirty);
    statement.bindLong(16 + start, model.deleted);
    statement.bindLong(17 + start, model.server_key_category);
    statement.bindStringOrNull(18 + start, model.category_local);
    statement.bindLong(19 + start, model.sync_timestamp);
    statement.bindLong(20 + start, model.update_timestamp);
    statement.bindStringOrNull(21 + start, model.linkImage);
    statement.bindStringOrNull(22 + start, model.linkAudio);
  }

  /**
   * Unlike bindToInsertValues, this variant adds `id` first, so the values describe a whole row
   * including its key.
   */
  @Override
  public final void bindToContentValues(ContentValues values, WordReviewItem model) {
    // Keys carry backticks to match the quoted column names used in the query strings.
    values.put("`id`", model.id);
    bindToInsertValues(values, model);
  }

  /**
   * Leaves out `id` so an insert built from these values lets SQLite assign the next autoincrement
   * key.
   */
  @Override
  public final void bindToInsertValues(ContentValues values, WordReviewItem model) {
    values.put("`word`", model.word);
    values.put("`phonetic`", model.phonetic);
    values.put("`mean`", model.mean);
    values.put("`note`", model.note);
    values.put("`isFavorite`", model.isFavorite ? 1 : 0);
    values.put("`level`", model.level);
    values.put("`remember`", model.remember);
    values.put("`type`", model.type);
    values.put("`category`", model.category);
    values.put("`tagColor`", model.tagColor);
    values.put("`kind`", model.kind);
    values.put("`genus`", model.genus);
    String modelidServer = model.idServer;
    if (modelidServer != null) {
      values.put("`idServer`", model.idServer);
    } else {
      values.put("`idServer`", "-1");
    }
    values.put("`plural`", model.plural);
    values.put("`dirty`", model.dirty);
    values.put("`deleted`", model.deleted);
    values.put("`server_key_category`", model.server_key_category);
    values.put("`category_local`", model.category_local);
    values.put("`sync_timestamp`", model.sync_timestamp);
    values.put("`update_timestamp`", model.update_timestamp);
    values.put("`linkImage`", model.linkImage);
    values.put("`linkAudio`", model.linkAudio);
  }

  /**
   * Fills the 23 placeholders of getCompiledStatementQuery: the id at position 1, then the other
   * 22 columns shifted by one through the shared insert binder.
   */
  @Override
  public final void bindToStatement(DatabaseStatement statement, WordReviewItem model) {
    statement.bindLong(1, model.id);
    bindToInsertStatement(statement, model, 1);
  }

  /**
   * Binds 24 placeholders for getUpdateStatementQuery: positions 1 to 23 are the SET values with
   * id first, for example linkAudio at 23, and position 24 is the WHERE key.
   */
  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, WordReviewItem model) {
    // The id is written back to itself in SET, so the row keeps its key while every other column
    // is overwritten.
    statement.bindLong(1, model.id);
    statement.bindStringOrNull(2, model.word);
    statement.bindStringOrNull(3, model.phonetic);
    statement.bindStringOrNull(4, model.mean);
    statement.bindStringOrNull(5, model.note);
    statement.bindLong(6, model.isFavorite ? 1L : 0L);
    statement.bindLong(7, model.level);
    statement.bindLong(8, model.remember);
    statement.bindLong(9, model.type);
    statement.bindStringOrNull(10, model.category);
    statement.bindStringOrNull(11, model.tagColor);
    statement.bindStringOrNull(12, model.kind);
    statement.bindStringOrNull(13, model.genus);
    // Same null-to-"-1" rule as the insert paths, so an update cannot leave NULL in idServer.
    String modelidServer = model.idServer;
    if (modelidServer != null) {
      statement.bindString(14, model.idServer);
    } else {
      statement.bindString(14, "-1");
    }
    statement.bindStringOrNull(15, model.plural);
    statement.bindLong(16, model.dirty);
    statement.bindLong(17, model.deleted);
    statement.bindLong(18, model.server_key_category);
    statement.bindStringOrNull(19, model.category_local);
    statement.bindLong(20, model.sync_timestamp);
    statement.bindLong(21, model.update_timestamp);
    statement.bindStringOrNull(22, model.linkImage);
    statement.bindStringOrNull(23, model.linkAudio);
    // This last binding picks the row: only the row whose `id` equals model.id is updated, and if
    // none matches nothing changes.
    statement.bindLong(24, model.id);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, WordReviewItem model) {
    // The delete query has one placeholder, so only the primary key is needed.
    statement.bindLong(1, model.id);
  }

  @Override
  public final void updateAutoIncrement(WordReviewItem model, Number id) {
    // Called with the key SQLite generated for a new row; intValue narrows it to the model's int
    // field.
    model.id = id.intValue();
  }

  @Override
  public final Number getAutoIncrementingId(WordReviewItem model) {
    return model.id;
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    // Returned without backticks, unlike the keys used in ContentValues.
    return "id";
  }

  @Override
  @SuppressWarnings("unchecked")
  public final ModelSaver<WordReviewItem> createSingleModelSaver() {
    // The raw cast satisfies the generic return type, hence the suppressed unchecked warning; this
    // saver is what ties saving to the auto-increment methods above.
    return (ModelSaver) new AutoIncrementModelSaver<WordReviewItem>();
  }

  @Override
  public final Class<WordReviewItem> getModelClass() {
    return WordReviewItem.class;
  }

  @Override
  public final boolean exists(WordReviewItem model, DatabaseWrapper wrapper) {
    // The && short-circuits: a model whose id is 0 or negative, as a model never inserted usually
    // is, returns false with no query; otherwise a SELECT COUNT on the primary key decides.
    return model.id > 0 && SQLite.selectCountOf()
        .from(WordReviewItem.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(WordReviewItem model) {
    // Only `id` forms the key, so two models with equal ids stand for the same row whatever their
    // other fields hold.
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
    // Has 22 columns and 22 placeholders, with no id; bindToInsertStatement with start 0 fills
    // them in this order.
    return "INSERT INTO `word_review`(`word`,`phonetic`,`mean`,`note`,`isFavorite`,`level`,`remember`,`type`,`category`,`tagColor`,`kind`,`genus`,`idServer`,`plural`,`dirty`,`deleted`,`server_key_category`,`category_local`,`sync_timestamp`,`update_timestamp`,`linkImage`,`linkAudio`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Has the same columns with `id` first, 23 in all, and matches bindToStatement.
    return "INSERT INTO `word_review`(`id`,`word`,`phonetic`,`mean`,`note`,`isFavorite`,`level`,`remember`,`type`,`category`,`tagColor`,`kind`,`genus`,`idServer`,`plural`,`dirty`,`deleted`,`server_key_category`,`category_local`,`sync_timestamp`,`update_timestamp`,`linkImage`,`linkAudio`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // Has 23 SET placeholders plus one in WHERE, 24 in all, matching bindToUpdateStatement.
    return "UPDATE `word_review` SET `id`=?,`word`=?,`phonetic`=?,`mean`=?,`note`=?,`isFavorite`=?,`level`=?,`remember`=?,`type`=?,`category`=?,`tagColor`=?,`kind`=?,`genus`=?,`idServer`=?,`plural`=?,`dirty`=?,`deleted`=?,`server_key_category`=?,`category_local`=?,`sync_timestamp`=?,`update_timestamp`=?,`linkImage`=?,`linkAudio`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `word_review` WHERE `id`=?";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS makes a repeat call do nothing to an existing table; boolean and int fields
    // are INTEGER columns, strings are TEXT.
    return "CREATE TABLE IF NOT EXISTS `word_review`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `word` TEXT, `phonetic` TEXT, `mean` TEXT, `note` TEXT, `isFavorite` INTEGER, `level` INTEGER, `remember` INTEGER, `type` INTEGER, `category` TEXT, `tagColor` TEXT, `kind` TEXT, `genus` TEXT, `idServer` TEXT, `plural` TEXT, `dirty` INTEGER, `deleted` INTEGER, `server_key_category` INTEGER, `category_local` TEXT, `sync_timestamp` INTEGER, `update_timestamp` INTEGER, `linkImage` TEXT, `linkAudio` TEXT)";
  }

  @Override
  public final String getTableName() {
    // Returned with backticks so it can go straight into SQL text.
    return "`word_review`";
  }

  /**
   * Columns are looked up by name, so the cursor's column order does not matter, and a column the
   * query did not select leaves a default value instead of failing.
   */
  @Override
  public final void loadFromCursor(FlowCursor cursor, WordReviewItem model) {
    model.id = cursor.getIntOrDefault("id");
    model.word = cursor.getStringOrDefault("word");
    model.phonetic = cursor.getStringOrDefault("phonetic");
    model.mean = cursor.getStringOrDefault("mean");
    model.note = cursor.getStringOrDefault("note");
    // getColumnIndex returns -1 when the cursor lacks this column, so the test covers both an
    // absent column and a NULL value, and either gives false.
    int index_isFavorite = cursor.getColumnIndex("isFavorite");
    if (index_isFavorite != -1 && !cursor.isNull(index_isFavorite)) {
      model.isFavorite = cursor.getBoolean(index_isFavorite);
    } else {
      model.isFavorite = false;
    }
    // These three columns are read with an explicit default of 0 for an absent or NULL value.
    model.level = cursor.getIntOrDefault("level", 0);
    model.remember = cursor.getIntOrDefault("remember", 0);
    model.type = cursor.getIntOrDefault("type", 0);
    model.category = cursor.getStringOrDefault("category");
    model.tagColor = cursor.getStringOrDefault("tagColor");
    model.kind = cursor.getStringOrDefault("kind");
    model.genus = cursor.getStringOrDefault("genus");
    // An absent or NULL idServer becomes "-1", the same marker the bind methods write for a null
    // field.
    model.idServer = cursor.getStringOrDefault("idServer", "-1");
    model.plural = cursor.getStringOrDefault("plural");
    model.dirty = cursor.getIntOrDefault("dirty");
    model.deleted = cursor.getIntOrDefault("deleted");
    model.server_key_category = cursor.getIntOrDefault("server_key_category");
    model.category_local = cursor.getStringOrDefault("category_local");
    model.sync_timestamp = cursor.getIntOrDefault("sync_timestamp");
    model.update_timestamp = cursor.getIntOrDefault("update_timestamp");
    model.linkImage = cursor.getStringOrDefault("linkImage");
    model.linkAudio = cursor.getStringOrDefault("linkAudio");
  }

  @Override
  public final WordReviewItem newInstance() {
    return new WordReviewItem();
  }

  @Override
  public final Property getProperty(String name) {
    // quoteIfNeeded adds backticks only when they are missing, so both "word" and "`word`" reach
    // the case "`word`" and return the word property.
    String columnName = QueryBuilder.quoteIfNeeded(name);
    switch (columnName) {
      case "`id`": {
        return id;
      }
      case "`word`": {
        return word;
      }
      case "`phonetic`": {
        return phonetic;
      }
      case "`mean`": {
        return mean;
      }
      case "`note`": {
        return note;
      }
      case "`isFavorite`": {
        return isFavorite;
      }
      case "`level`": {
        return level;
      }
      case "`remember`": {
        return remember;
      }
      case "`type`": {
        return type;
      }
      case "`category`": {
        return category;
      }
      case "`tagColor`": {
        return tagColor;
      }
      case "`kind`": {
        return kind;
      }
      case "`genus`": {
        return genus;
      }
      case "`idServer`": {
        return idServer;
      }
      case "`plural`": {
        return plural;
      }
      case "`dirty`": {
        return dirty;
      }
      case "`deleted`": {
        return deleted;
      }
      case "`server_key_category`": {
        return server_key_category;
      }
      case "`category_local`": {
        return category_local;
      }
      case "`sync_timestamp`": {
        return sync_timestamp;
      }
      case "`update_timestamp`": {
        return update_timestamp;
      }
      case "`linkImage`": {
        return linkImage;
      }
      case "`linkAudio`": {
        return linkAudio;
      }
      default:
        // An unknown name, such as a column of another table, fails at once rather than returning
        // null.
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }
}
