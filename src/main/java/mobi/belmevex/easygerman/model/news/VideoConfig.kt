/*
 * Carries nullable video and podcast flags, each false unless set.
 */
package mobi.belmevex.easygerman.model.news

data class VideoConfig(
    val video: Boolean? = false,
    val podcast: Boolean? = false
)
