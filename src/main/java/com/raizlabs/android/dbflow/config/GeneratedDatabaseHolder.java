// Stands in for the holder that DBFlow's annotation processor generates (DBFlow is not served by
// the registry): which database each of the app's *_Table adapters belongs to, the migrations of
// each database, and the converter for java.sql.Date columns.
//   wordsreview (WordReviewDao, the name AnalyticsApp configures), version 6: words and categories;
//   NewsOfflineDB (NewsQueries), version 2: offline news, translations, details and seen news;
//   EasyNewsDB (HistoryWordDb), version 1: looked-up words and videos.
package com.raizlabs.android.dbflow.config;

import com.raizlabs.android.dbflow.converter.SqlDateConverter;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import mobi.belmevex.easygerman.database.HistoryWordDb;
import mobi.belmevex.easygerman.database.NewsQueries;
import mobi.belmevex.easygerman.database.WordReviewDB;
import mobi.belmevex.easygerman.database.WordReviewDao;
import mobi.belmevex.easygerman.database.WordReviewMigrate6;
import mobi.belmevex.easygerman.database.mirgrations.news.NewsOfflineMig2;
import mobi.belmevex.easygerman.model.favorite_history.HistoryWord_Table;
import mobi.belmevex.easygerman.model.news.NewsDetailOffline_Table;
import mobi.belmevex.easygerman.model.news.NewsOffline;
import mobi.belmevex.easygerman.model.news.NewsOffline_Table;
import mobi.belmevex.easygerman.model.news.SeenNewsItem_Table;
import mobi.belmevex.easygerman.model.news.split_translation.NewsSplitTranslationOffline_Table;
import mobi.belmevex.easygerman.model.news.translation.NewsTranslationOffline_Table;
import mobi.belmevex.easygerman.model.videos.VideoObject_Table;
import mobi.belmevex.easygerman.model.word.CategoryItem;
import mobi.belmevex.easygerman.model.word.CategoryItem_Table;
import mobi.belmevex.easygerman.model.word.WordReviewItem;
import mobi.belmevex.easygerman.model.word.WordReviewItem_Table;

public final class GeneratedDatabaseHolder extends DatabaseHolder {
    public GeneratedDatabaseHolder() {
        typeConverters.put(java.sql.Date.class, new SqlDateConverter());

        DatabaseDefinition words = new DatabaseDefinition(WordReviewDao.class, "wordsreview", WordReviewDB.VERSION);
        addDatabaseDefinition(words);
        putTable(words, new WordReviewItem_Table(words));
        putTable(words, new CategoryItem_Table(words));
        words.addMigration(6, new WordReviewMigrate6(WordReviewItem.class));
        // A new database starts with the "Favorite" category row that WordReviewDao reads every
        // user's favourites through (a signed-in user's later gets the server's id).
        words.addMigration(0, new AlterTableMigration<CategoryItem>(CategoryItem.class) {
            @Override
            public void migrate(DatabaseWrapper database) {
                database.execSQL("INSERT INTO `category`(`name`, `date`, `idFromServer`, `dirty`, `deleted`, `sync_timestamp`, `update_timestamp`) VALUES ('Favorite', 0, 0, 0, 0, 0, 0)");
            }
        });

        DatabaseDefinition news = new DatabaseDefinition(NewsQueries.class, "NewsOfflineDB", 2);
        addDatabaseDefinition(news);
        putTable(news, new NewsOffline_Table(news));
        putTable(news, new NewsTranslationOffline_Table(news));
        putTable(news, new NewsSplitTranslationOffline_Table(news));
        putTable(news, new NewsDetailOffline_Table(news));
        putTable(news, new SeenNewsItem_Table(this, news));
        news.addMigration(2, new NewsOfflineMig2(NewsOffline.class));

        DatabaseDefinition history = new DatabaseDefinition(HistoryWordDb.class, "EasyNewsDB", 1);
        addDatabaseDefinition(history);
        putTable(history, new HistoryWord_Table(history));
        putTable(history, new VideoObject_Table(history));
    }
}
