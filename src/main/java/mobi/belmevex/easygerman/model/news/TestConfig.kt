/*
 * Carries one nullable intro flag; @JvmOverloads also gives Java callers a no-argument
 * constructor.
 */
package mobi.belmevex.easygerman.model.news

data class TestConfig @JvmOverloads constructor(
    val intro: Boolean? = false
)
