/*
 * Holds an added comment's id and text, which CommentListResult.addInit copies.
 */
package mobi.belmevex.easygerman.model

class CommentAddResult {
    var id: Int = 0
    var mean: String = ""
}
