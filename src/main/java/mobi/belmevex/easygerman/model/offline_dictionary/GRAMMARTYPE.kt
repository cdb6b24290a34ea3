/*
 * Names the shapes a grammar content value can be classified as.
 */
package mobi.belmevex.easygerman.model.offline_dictionary

enum class GRAMMARTYPE{
    TYPE_STRING,
    TYPE_LIST,
    TYPE_TABLE,
    TYPE_UNKNOWN,
}
