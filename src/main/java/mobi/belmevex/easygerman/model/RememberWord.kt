/*
 * Holds a record id, word id, word text and remember value.
 */
package mobi.belmevex.easygerman.model

class RememberWord(var id: Int, var idWord: Int, var word: String, var remember: Int)
