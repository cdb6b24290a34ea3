/*
 * Callable action that reapplies the fragment's second items with their matching source.
 */
package mobi.belmevex.easygerman.fragment.home

class RefreshSecondary internal constructor(private val fragment: ExploreFragment) {
    operator fun invoke() {
        fragment.applyRefresh(fragment.getSecondItems(), fragment.getSecondSource())
    }
}
