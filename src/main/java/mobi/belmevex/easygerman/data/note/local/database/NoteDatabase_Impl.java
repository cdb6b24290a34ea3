/*
 * Builds the Room-backed SQLite store for word notes, note categories and note-category links, and
 * hands out the DAOs that read and write them. createOpenHelper wires a delegate that creates,
 * drops and checks the three tables, and returns the open helper the base class uses to reach the
 * database. createInvalidationTracker names the same three tables so observers hear of writes to
 * them. Each DAO getter creates its DAO once and shares this database object with it, and
 * clearAllTables empties all three tables in one transaction. The table names and columns appear
 * again in createAllTables, dropAllTables, onValidateSchema, createInvalidationTracker and
 * clearAllTables, so a schema change must be made in each of those places.
 */
package mobi.belmevex.easygerman.data.note.local.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import notedao.CategoryNoteDao;
import notedao.CategoryNoteDaoImpl;
import notedao.WordNoteDao;
import notedao.WordNoteDaoImpl;

@SuppressWarnings({"unchecked", "deprecation"})
public final class NoteDatabase_Impl extends NoteDatabase {
  // Created on first use by getWordNoteDao; volatile so a thread that sees it non-null outside the
  // lock also sees the fully built DAO.
  private volatile WordNoteDao _wordNoteDao;

  private volatile CategoryNoteDao _categoryNoteDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The 2 is the schema version this code expects; RoomOpenHelper compares it with the version
    // stored in the file to decide whether migrations must run first.
    final RoomOpenHelper.Delegate _openDelegate = new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The DEFAULT clauses here (type -1, the other integer flags and ids 0) must match the
        // default strings given in onValidateSchema, or the existing table will fail validation.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `WordNote` (`idWordLocal` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `word` TEXT, `phonetic` TEXT, `mean` TEXT, `note` TEXT, `isFavorite` INTEGER NOT NULL DEFAULT 0, `level` INTEGER NOT NULL DEFAULT 0, `remember` INTEGER NOT NULL DEFAULT 0, `type` INTEGER NOT NULL DEFAULT -1, `tagColor` TEXT, `kind` TEXT, `idCategoryServer` INTEGER NOT NULL DEFAULT 0, `idWordServer` INTEGER NOT NULL DEFAULT 0)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CategoryNote` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `date` INTEGER NOT NULL, `idServer` INTEGER NOT NULL DEFAULT 0)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `NoteRelationShip` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `category` TEXT NOT NULL, `noteId` INTEGER NOT NULL, `dirty` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The row with id 42 stores the identity hash; this string is the same as the first hash
        // passed to RoomOpenHelper below, which checks it on open.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e02cb55ade565cd4446a11fd4b3d18a1')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the three entity tables are dropped; room_master_table is left in place.
        _db.execSQL("DROP TABLE IF EXISTS `WordNote`");
        _db.execSQL("DROP TABLE IF EXISTS `CategoryNote`");
        _db.execSQL("DROP TABLE IF EXISTS `NoteRelationShip`");
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the open connection in the base-class field before the invalidation tracker is
        // set up on it, so later base-class calls use this same connection.
        mDatabase = _db;
        NoteDatabase_Impl.this.internalInitInvalidationTracker(_db);
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes full-text-search sync triggers before any migration runs, so migrations do not
        // fire them.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Expected WordNote schema. Each Column gives name, type, not-null flag, primary-key
        // position (1 for idWordLocal, 0 for the rest) and default. For example, type expects
        // not-null with default "-1", matching DEFAULT -1 in the create statement.
        final HashMap<String, TableInfo.Column> _columnsWordNote = new HashMap<String, TableInfo.Column>(13);
        _columnsWordNote.put("idWordLocal", new TableInfo.Column("idWordLocal", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWordNote.put("word", new TableInfo.Column("word", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWordNote.put("phonetic", new TableInfo.Column("phonetic", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWordNote.put("mean", new TableInfo.Column("mean", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWordNote.put("note", new TableInfo.Column("note", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWordNote.put("isFavorite", new TableInfo.Column("isFavorite", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsWordNote.put("level", new TableInfo.Column("level", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsWordNote.put("remember", new TableInfo.Column("remember", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsWordNote.put("type", new TableInfo.Column("type", "INTEGER", true, 0, "-1", TableInfo.CREATED_FROM_ENTITY));
        _columnsWordNote.put("tagColor", new TableInfo.Column("tagColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWordNote.put("kind", new TableInfo.Column("kind", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWordNote.put("idCategoryServer", new TableInfo.Column("idCategoryServer", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsWordNote.put("idWordServer", new TableInfo.Column("idWordServer", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWordNote = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWordNote = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWordNote = new TableInfo("WordNote", _columnsWordNote, _foreignKeysWordNote, _indicesWordNote);
        // Reads the table as it exists on disk; equals compares its columns, foreign keys and
        // indices with the expected ones.
        final TableInfo _existingWordNote = TableInfo.read(_db, "WordNote");
        // Checking stops at the first table that differs, and the message carries both the
        // expected and found layouts for diagnosis.
        if (!_infoWordNote.equals(_existingWordNote)) {
          return new RoomOpenHelper.ValidationResult(false, "WordNote(mobi.belmevex.easygerman.data.note.models.WordNote).\n"
                  + " Expected:\n" + _infoWordNote + "\n"
                  + " Found:\n" + _existingWordNote);
        }
        final HashMap<String, TableInfo.Column> _columnsCategoryNote = new HashMap<String, TableInfo.Column>(4);
        _columnsCategoryNote.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryNote.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // date is not null but has no default value, matching the create statement, where it lacks
        // a DEFAULT clause.
        _columnsCategoryNote.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryNote.put("idServer", new TableInfo.Column("idServer", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCategoryNote = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCategoryNote = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCategoryNote = new TableInfo("CategoryNote", _columnsCategoryNote, _foreignKeysCategoryNote, _indicesCategoryNote);
        final TableInfo _existingCategoryNote = TableInfo.read(_db, "CategoryNote");
        if (!_infoCategoryNote.equals(_existingCategoryNote)) {
          return new RoomOpenHelper.ValidationResult(false, "CategoryNote(mobi.belmevex.easygerman.data.note.models.CategoryNote).\n"
                  + " Expected:\n" + _infoCategoryNote + "\n"
                  + " Found:\n" + _existingCategoryNote);
        }
        final HashMap<String, TableInfo.Column> _columnsNoteRelationShip = new HashMap<String, TableInfo.Column>(4);
        _columnsNoteRelationShip.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNoteRelationShip.put("category", new TableInfo.Column("category", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNoteRelationShip.put("noteId", new TableInfo.Column("noteId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNoteRelationShip.put("dirty", new TableInfo.Column("dirty", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNoteRelationShip = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNoteRelationShip = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNoteRelationShip = new TableInfo("NoteRelationShip", _columnsNoteRelationShip, _foreignKeysNoteRelationShip, _indicesNoteRelationShip);
        final TableInfo _existingNoteRelationShip = TableInfo.read(_db, "NoteRelationShip");
        if (!_infoNoteRelationShip.equals(_existingNoteRelationShip)) {
          return new RoomOpenHelper.ValidationResult(false, "NoteRelationShip(mobi.belmevex.easygerman.data.note.models.NoteRelationShip).\n"
                  + " Expected:\n" + _infoNoteRelationShip + "\n"
                  + " Found:\n" + _existingNoteRelationShip);
        }
        // Reached only after all three tables match their expected layout.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    };
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, _openDelegate, "e02cb55ade565cd4446a11fd4b3d18a1", "c57a38fd91a80158ffcb80519e281a91");
    // The helper uses the factory, context and file name from the given configuration, with the
    // Room callback attached.
    return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build());
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty, so only the three named tables are tracked, with no shadow tables or
    // views.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "WordNote","CategoryNote","NoteRelationShip");
  }

  @Override
  public void clearAllTables() {
    // Deleting is blocking work, so calls from the main thread are rejected before anything is
    // touched.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `WordNote`");
      _db.execSQL("DELETE FROM `CategoryNote`");
      _db.execSQL("DELETE FROM `NoteRelationShip`");
      // Marks the transaction for commit only when all three deletes have run; if one throws,
      // endTransaction in finally ends it without commit, so no table is left partly cleared.
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the type converters its implementation needs.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(WordNoteDao.class, WordNoteDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(CategoryNoteDao.class, CategoryNoteDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set getRequiredAutoMigrationSpecs() {
    // No auto-migration specs are declared, so an empty set is returned.
    final HashSet _autoMigrationSpecsSet = new HashSet<>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List getAutoMigrations(final Map autoMigrationSpecsMap) {
    // No auto-migrations exist; a schema version change needs migrations supplied elsewhere.
    final List _autoMigrations = new ArrayList<>();
    return _autoMigrations;
  }

  @Override
  public WordNoteDao getWordNoteDao() {
    // Fast path without locking once the DAO exists.
    if (_wordNoteDao != null) {
      return _wordNoteDao;
    } else {
      synchronized(this) {
        // Checked again under the lock so two threads that both saw null do not build two DAOs.
        if(_wordNoteDao == null) {
          _wordNoteDao = new WordNoteDaoImpl(this);
        }
        return _wordNoteDao;
      }
    }
  }

  @Override
  public CategoryNoteDao getCategoryNoteDao() {
    if (_categoryNoteDao != null) {
      return _categoryNoteDao;
    } else {
      synchronized(this) {
        if(_categoryNoteDao == null) {
          _categoryNoteDao = new CategoryNoteDaoImpl(this);
        }
        return _categoryNoteDao;
      }
    }
  }
}
