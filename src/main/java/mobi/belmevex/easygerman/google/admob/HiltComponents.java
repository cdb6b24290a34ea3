/*
 * An empty abstract class with no members and no behavior.
 */
package mobi.belmevex.easygerman.google.admob;

public abstract class HiltComponents {}
