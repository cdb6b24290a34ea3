/*
 * Pairs a text value with a mutable, synchronized StringBuffer builder.
 */
package mobi.belmevex.easygerman.model

class MarksItem(var text: String = "") {
    var builder: StringBuffer = StringBuffer()
}
