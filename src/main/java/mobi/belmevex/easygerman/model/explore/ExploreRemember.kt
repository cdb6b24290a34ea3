/*
 * Holds an id, slug and total count as mutable fields, all set together by the only constructor.
 */
package mobi.belmevex.easygerman.model.explore

class ExploreRemember {

    var id: Int = 0
    var slug: String = ""
    var totalRemember: Int = 0

    constructor(id: Int, slug: String, totalRemember: Int) {
        this.id = id
        this.slug = slug
        this.totalRemember = totalRemember
    }
}
