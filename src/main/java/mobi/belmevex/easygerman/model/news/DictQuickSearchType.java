/*
 * Two constants, CURRENT and ENEN, naming quick dictionary search types.
 */
package mobi.belmevex.easygerman.model.news;

public enum DictQuickSearchType {
    CURRENT, ENEN;
}
