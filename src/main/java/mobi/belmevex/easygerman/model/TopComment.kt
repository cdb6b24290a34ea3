/*
 * Holds a top comment with its word, language, type, creation time, like and dislike counts as
 * strings, and its author.
 */
package mobi.belmevex.easygerman.model

class TopComment(
    id: Int,
    word_id: String,
    language: String,
    mean: String,
    like: String,
    dislike: String,
    type: String,
    created_at: String,
    word: String,
    user: CommentListResult.User
) {
    var id = -1
    var word_id = ""
    var language = ""
    var mean = ""
    var like = ""
    var dislike = ""
    var type = ""
    var created_at = ""
    var word = ""
    var user = CommentListResult.User()

    /**
     * Copies the constructor arguments over the field defaults, since the plain constructor
     * parameters are not properties themselves.
     */
    init {
        this.id = id
        this.word_id = word_id
        this.language = language
        this.mean = mean
        this.like = like
        this.dislike = dislike
        this.type = type
        this.created_at = created_at
        this.word = word
        this.user = user
    }
}
