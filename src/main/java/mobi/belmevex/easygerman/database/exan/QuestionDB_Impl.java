package mobi.belmevex.easygerman.database.exan;

import K1.RoomOpenDelegate;

import Q1.DBUtil;

import T1.SQLite;
import T1.SQLiteConnection;

import Yf.QuestionDao;
import Yf.QuestionDao_Impl;

import androidx.room.InvalidationTracker;
import androidx.room.util.TableInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room database with a single table, questions_db, keyed by the text column type. Only the
 * question DAO is exposed.
 */
public final class QuestionDB_Impl extends QuestionDB {
    private volatile QuestionDao _questionDao;

    @Override
    protected Map getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        hashMap.put(QuestionDao.class, QuestionDao_Impl.getRequiredConverters());
        return hashMap;
    }

    /**
     * Double-checked lazy init. The volatile field lets the first check skip the lock, and the
     * check inside the lock makes sure only one QuestionDao_Impl is ever created.
     */
    @Override
    public QuestionDao getQuestionDao() {
        QuestionDao questionDao;
        if (this._questionDao != null) {
            return this._questionDao;
        }
        synchronized (this) {
            if (this._questionDao == null) {
                this._questionDao = new QuestionDao_Impl(this);
            }
            questionDao = this._questionDao;
        }
        return questionDao;
    }

    @Override
    protected RoomOpenDelegate createOpenDelegate() {
        // Schema version 1. The first hash must equal the one written into room_master_table
        // below, so a schema change has to update both together.
        return new RoomOpenDelegate(1, "e67a552b31ae7c8c537fbfffd4087ed3", "b453623c47f8d864f47faec37a2167cb") {
            @Override
            public void createAllTables(SQLiteConnection connection) {
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `questions_db` (`type` TEXT NOT NULL, `data_json` TEXT, PRIMARY KEY(`type`))");
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The fixed id 42 together with INSERT OR REPLACE keeps exactly one identity row,
                // even if this runs again.
                SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e67a552b31ae7c8c537fbfffd4087ed3')");
            }

            @Override
            public void dropAllTables(SQLiteConnection connection) {
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `questions_db`");
            }

            @Override
            public void f(SQLiteConnection connection) {
            }

            @Override
            public void onOpen(SQLiteConnection connection) {
                QuestionDB_Impl.this.internalInitInvalidationTracker(connection);
            }

            @Override
            public void h(SQLiteConnection connection) {
            }

            @Override
            public void onPreMigrate(SQLiteConnection connection) {
                DBUtil.dropFtsSyncTriggers(connection);
            }

            @Override
            public RoomOpenDelegate.ValidationResult onValidateSchema(SQLiteConnection connection) {
                HashMap hashMap = new HashMap(2);
                // type is NOT NULL and is primary key position 1. data_json may be null and is not
                // part of the key. Validation fails if the table on disk differs in any of these.
                hashMap.put("type", new TableInfo.Column("type", "TEXT", true, 1, null, 1));
                hashMap.put("data_json", new TableInfo.Column("data_json", "TEXT", false, 0, null, 1));
                TableInfo tableInfo = new TableInfo("questions_db", hashMap, new HashSet(0), new HashSet(0));
                TableInfo existingInfo = TableInfo.read(connection, "questions_db");
                if (tableInfo.equals(existingInfo)) {
                    return new RoomOpenDelegate.ValidationResult(true, null);
                }
                // On mismatch Room gets both the expected and the found table descriptions, so the
                // failure shows the difference.
                return new RoomOpenDelegate.ValidationResult(false, "questions_db(mobi.belmevex.easygerman.database.exan.QuestionDBItem).\n Expected:\n" + tableInfo + "\n Found:\n" + existingInfo);
            }
        };
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Only questions_db is tracked, with no shadow tables or views.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "questions_db");
    }

    @Override
    public List getAutoMigrations(Map map) {
        // No auto-migrations; a version bump needs a manual migration.
        return new ArrayList();
    }

    @Override
    public Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }
}
