/*
 * Models a listed comment with an optional author and rating, and like and dislike counts held as
 * strings.
 */
package mobi.belmevex.easygerman.model

class CommentListResult {
    var id: Int = 0
    var user: User? = null
    var rated: Rate? = null
    var mean: String = ""
    var likes: String = "0"
    var dislike: String = "0"

    class User {
        var id: Int = 0
        var image: String? = null
        var is_premium: Int = 0
        var premium_expired: Int = 0
        var username: String = ""
    }

    class Rate {
        var action = ""
    }

    companion object {
        /**
         * Copies only id and text; user and rated stay null, counts stay "0".
         */
        fun addInit(add: CommentAddResult): CommentListResult {
            val item = CommentListResult()
            item.id = add.id
            item.mean = add.mean
            return item
        }
    }
}
