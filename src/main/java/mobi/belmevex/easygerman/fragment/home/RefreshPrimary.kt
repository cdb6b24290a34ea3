/*
 * Callable action that reapplies the fragment's first items with their matching source.
 */
package mobi.belmevex.easygerman.fragment.home

class RefreshPrimary internal constructor(private val fragment: ExploreFragment) {
    operator fun invoke() {
        fragment.applyRefresh(fragment.getFirstItems(), fragment.getFirstSource())
    }
}
