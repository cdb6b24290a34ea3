/*
 * WordsNew is a plain mutable ArrayList of WordsNewItem, adding no members.
 */
package mobi.belmevex.easygerman.model.word

class WordsNew : ArrayList<WordsNewItem>()
