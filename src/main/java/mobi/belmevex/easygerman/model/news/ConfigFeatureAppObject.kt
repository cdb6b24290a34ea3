/*
 * Groups the per-screen feature settings, each defaulting to a freshly built config;
 * SerializedName maps the hyphenated detail-news key.
 */
package mobi.belmevex.easygerman.model.news

import com.google.gson.annotations.SerializedName

data class ConfigFeatureAppObject(
    val news: NewsConfig? = NewsConfig(),
    @SerializedName("detail-news")
    val detailNews: DetailNewsConfig? = DetailNewsConfig(),
    val word: WordConfig? = WordConfig(),
    val dict: DictConfig? = DictConfig(),
    val test: TestConfig? = TestConfig(),
    val video: VideoConfig? = VideoConfig()
)
