/*
 * Checks the video favourite and seen-list queries against a local database under Robolectric.
 * FlowManager is set up before the single test. The test builds videos from JSON, marks one seen
 * and favourites two. It then toggles both favourites off and clears the seen list, asserting
 * which rows remain after each step.
 */
package mobi.belmevex.easygerman.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.test.core.app.ApplicationProvider;

import com.google.gson.Gson;
import com.raizlabs.android.dbflow.config.DatabaseConfig;
import com.raizlabs.android.dbflow.config.FlowConfig;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.config.GeneratedDatabaseHolder;

import java.util.List;

import mobi.belmevex.easygerman.model.videos.ListVideoObject.VideoObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VideoQueriesTest {
    @Before
    public void setUp() {
        // Runs before the test, so every VideoQueries call below finds the "wordsreview" database
        // registered through WordReviewDao's config and the generated holder.
        FlowManager.init(new FlowConfig.Builder(ApplicationProvider.getApplicationContext())
                .addDatabaseConfig(DatabaseConfig.builder(WordReviewDao.class).databaseName("wordsreview").build())
                .addDatabaseHolder(GeneratedDatabaseHolder.class)
                .build());
    }

    /**
     * Builds a video whose name and URL both carry the id; for example, video(7) is named "Lied
     * 7".
     */
    private static VideoObject video(int id) {
        // The way WatchVideoActivity gets its video: the JSON handed over in the intent.
        return new Gson().fromJson("{\"id\":" + id + ",\"name\":\"Lied " + id + "\",\"url\":\"https://youtube.example/watch?v=" + id + "\"}", VideoObject.class);
    }

    @Test
    public void favouriteAndSeenVideosKeepTheirRowsUntilBothAreCleared() {
        // Video 7 is marked seen before it becomes a favourite, so it has a seen row of its own
        // apart from its favourite state.
        VideoQueries.markVideoSeen(video(7));
        assertTrue(VideoQueries.addFavoriteVideo(video(7)));
        assertTrue(VideoQueries.addFavoriteVideo(video(8)));
        assertTrue(VideoQueries.isFavoriteVideo(7));
        // The first favourite listed is video 7, the first one added, and its name comes from the
        // JSON built by video(7).
        assertEquals("Lied 7", VideoQueries.getFavoriteVideos().get(0).getName());
        // Favourite ids come back as strings, in the order they were added: 7, then 8.
        assertEquals(List.of("7", "8"), VideoQueries.getFavoriteVideoIds());

        // A seen video stays listed as seen when it stops being a favourite; an unseen one goes.
        assertTrue(VideoQueries.toggleFavoriteVideo(video(7)));
        // Toggling a favourite off is also expected to return true, and after both toggles no
        // favourites remain.
        assertTrue(VideoQueries.toggleFavoriteVideo(video(8)));
        assertFalse(VideoQueries.isFavoriteVideo(7));
        assertTrue(VideoQueries.isVideoSeen(7));
        assertEquals(0, VideoQueries.countFavoriteVideos());

        VideoQueries.clearSeenVideos();
        assertTrue(VideoQueries.getSeenVideos().isEmpty());
        // After the seen list is cleared, video 7 is neither seen nor a favourite, so findVideo no
        // longer finds its row.
        assertTrue(VideoQueries.findVideo(video(7)) == null);
    }
}
