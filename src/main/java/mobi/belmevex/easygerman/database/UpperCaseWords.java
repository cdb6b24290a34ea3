/*
 * listWords always returns a new empty list; a null text throws at the toUpperCase call.
 */
package mobi.belmevex.easygerman.database;

import java.util.ArrayList;
import java.util.List;

public abstract class UpperCaseWords {

    public static List<String> listWords(String text) {
        List<String> results = new ArrayList<>();
        String upperCaseText = text.toUpperCase();

        return results;
    }
}
