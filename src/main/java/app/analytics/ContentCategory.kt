/*
 * Labels content categories by string value; fromCode maps "1"–"3" to three of them and anything
 * else, null included, to OTHERS.
 */
package app.analytics

enum class ContentCategory(val value: String) {
  NEWS("news"),
  CREATED("created"),
  GOETHE("goethe"),
  BASIC("basic"),
  SPECIALIZED("specialized"),
  OTHERS("others");

  companion object Lookup {
    @JvmStatic
    fun fromCode(code: String?): ContentCategory = when (code) {
      "1" -> GOETHE
      "2" -> BASIC
      "3" -> SPECIALIZED
      else -> OTHERS
    }
  }
}
