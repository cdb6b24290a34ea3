/*
 * Holds one static method that returns at once and has no effect.
 */
package mobi.belmevex.easygerman.custom_view;

public abstract class Placeholders {
    public static void doNothing() {
        // intentionally blank
    }
}
