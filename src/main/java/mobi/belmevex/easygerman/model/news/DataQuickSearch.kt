/*
 * Pairs a mutable kind string with a mutable mean string.
 */
package mobi.belmevex.easygerman.model.news

data class DataQuickSearch(var kind: String, var mean: String)
