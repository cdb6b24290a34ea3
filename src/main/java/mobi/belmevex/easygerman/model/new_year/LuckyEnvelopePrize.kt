/*
 * A mutable holder for aiTurns, brewBucks and a code, all reassignable.
 */
package mobi.belmevex.easygerman.model.new_year

class LuckyEnvelopePrize (
    var aiTurns: Int,
    var brewBucks: Int,
    var code: String
)
