package mobi.belmevex.easygerman.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.test.core.app.ApplicationProvider;

import com.raizlabs.android.dbflow.config.DatabaseConfig;
import com.raizlabs.android.dbflow.config.FlowConfig;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.config.GeneratedDatabaseHolder;

import java.util.ArrayList;
import java.util.List;

import mobi.belmevex.easygerman.model.news.News;
import mobi.belmevex.easygerman.model.news.NewsOffline;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NewsQueriesTest {
    @Before
    public void setUp() {
        FlowManager.init(new FlowConfig.Builder(ApplicationProvider.getApplicationContext())
                .addDatabaseConfig(DatabaseConfig.builder(WordReviewDao.class).databaseName("wordsreview").build())
                .addDatabaseHolder(GeneratedDatabaseHolder.class)
                .build());
    }

    private static void saveNews(String id, boolean difficult, String source, long date, String kind) {
        // Stores a row whose JSON holds only the id and key, with the given difficulty, source,
        // date and kind; the test stops if the save fails.
        assertTrue(new NewsOffline(id, "{\"id\":\"" + id + "\",\"key\":\"" + id + "\"}", difficult, source, date, kind, false).save());
    }

    private static List<String> ids(List<News> news) {
        List<String> out = new ArrayList<>();
        for (News n : news) out.add(n.getIdParent());
        return out;
    }

    @Test
    public void newsSavedAndFiltered() {
        saveNews("a", true, "dw", 1000, "sport");
        saveNews("b", true, "zeit", 3000, "culture");
        saveNews("c", false, "dw", 2000, "sport");
        saveNews("d", true, "dw", 4000, "culture");

        // No source and no kinds: only the difficulty is filtered, newest first.
        assertEquals(List.of("d", "b", "a"), ids(NewsQueries.filterNews(null, null, true, 1).blockingGet()));
        // An empty kind list filters like null: only the difficult dw rows match, d (4000) before
        // a (1000).
        assertEquals(List.of("d", "a"), ids(NewsQueries.filterNews("dw", new ArrayList<>(), true, 1).blockingGet()));
        // Kinds are matched as alternatives; "music" matches nothing, so the difficult culture
        // rows d and b remain.
        assertEquals(List.of("d", "b"), ids(NewsQueries.filterNews(null, List.of("culture", "music"), true, 1).blockingGet()));
        // Only c is both not difficult and a dw sport row.
        assertEquals(List.of("c"), ids(NewsQueries.filterNews("dw", List.of("sport"), false, 1).blockingGet()));
        // The three difficult rows all fit on page 1, so page 2 is empty.
        assertTrue(NewsQueries.filterNews(null, null, true, 2).blockingGet().isEmpty());
    }

    @Test
    public void otherNewsLeavesOutTheNewsBeingRead() {
        saveNews("a", true, "dw", 1000, "sport");
        saveNews("b", true, "dw", 2000, "sport");

        // Of the two difficult sport rows, the one being read, a, is left out.
        assertEquals(List.of("b"), ids(NewsQueries.loadOtherNews("a", "sport", true).blockingGet()));
    }

    @Test
    public void favouriteTogglesOnTheStoredRow() {
        saveNews("a", true, "dw", 1000, "sport");
        News news = NewsQueries.getSimpleNewsById("a");

        assertFalse(NewsQueries.isNewsFavorite("a"));
        // setFavorite flips the stored flag and returns the new state: true here, false on the
        // second call.
        assertTrue(NewsQueries.setFavorite(news).blockingGet());
        assertTrue(NewsQueries.isNewsFavorite("a"));
        assertEquals(List.of("a"), ids(NewsQueries.loadFavoriteNews(1, 1).blockingGet()));
        assertEquals(1, NewsQueries.getNumFavoriteNews());
        assertFalse(NewsQueries.setFavorite(news).blockingGet());
        assertFalse(NewsQueries.isNewsFavorite("a"));
    }

    @Test
    public void aNoonArticleIsTheNewestFavourite() {
        // Two favourites on the same day, at 09:00 and 12:30, saved in that order.
        assertTrue(NewsQueries.setFavorite(News.Companion.create("{\"id\":\"morning\",\"key\":\"m\",\"value\":{\"date\":\"2026-12-14 09:00\"}}")).blockingGet());
        assertTrue(NewsQueries.setFavorite(News.Companion.create("{\"id\":\"noon\",\"key\":\"n\",\"value\":{\"date\":\"2026-12-14 12:30\"}}")).blockingGet());

        // The later time comes first, so ordering uses the time as well as the day.
        assertEquals(List.of("noon", "morning"), ids(NewsQueries.loadFavoriteNews(1, 0).blockingGet()));
    }
}
