/*
 * Schema migration that adds a TEXT column named kind to the NewsOffline table; the column is
 * registered in onPreMigrate and DBFlow applies it when migrating.
 */
package mobi.belmevex.easygerman.database.mirgrations.news;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import mobi.belmevex.easygerman.model.news.NewsOffline;

public class NewsOfflineMig2 extends AlterTableMigration<NewsOffline> {
    
    public NewsOfflineMig2(Class<NewsOffline> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        addColumn(SQLiteType.TEXT, "kind");
    }
}
