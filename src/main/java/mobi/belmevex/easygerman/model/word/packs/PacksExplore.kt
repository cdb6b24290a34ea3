/*
 * A named list type of ExploreItem whose overrides only call ArrayList.
 */
package mobi.belmevex.easygerman.model.word.packs

class PacksExplore : ArrayList<ExploreItem>(){
    override fun contains(element: ExploreItem): Boolean {
        return super.contains(element)
    }

    override val size: Int
        get() = super.size
}
