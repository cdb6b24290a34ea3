/*
 * Callable action that reapplies the fragment's third items with their matching source.
 */
package mobi.belmevex.easygerman.fragment.home

class RefreshTertiary internal constructor(private val fragment: ExploreFragment) {
    operator fun invoke() {
        fragment.applyRefresh(fragment.getThirdItems(), fragment.getThirdSource())
    }
}
