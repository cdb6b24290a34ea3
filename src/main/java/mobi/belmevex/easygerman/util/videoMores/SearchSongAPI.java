/*
 * Retrofit endpoint for a paged song search; the language code is fixed in the path, and keyword,
 * limit and skip are sent as query parameters.
 */
package mobi.belmevex.easygerman.util.videoMores;

import io.reactivex.Observable;

import mobi.belmevex.easygerman.model.videos.ListVideoObject;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface SearchSongAPI {
    @GET("Songs/searchJapaneseVoice?language_code=de")
    Observable<ListVideoObject> search_view(@Query("keyword") String keyword, @Query("limit") int limit, @Query("skip") int skip);
}
