/*
 * Schema migration that adds a TEXT column named kind to the WordReviewItem table; DBFlow collects
 * it in onPreMigrate and applies it during migration.
 */
package mobi.belmevex.easygerman.database;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import mobi.belmevex.easygerman.model.word.WordReviewItem;

public class WordReviewMigrate6 extends AlterTableMigration<WordReviewItem> {
    
    public WordReviewMigrate6(Class<WordReviewItem> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        addColumn(SQLiteType.TEXT, "kind");
    }
}
