/*
 * Returns word suggestions by searching a dictionary text for quoted entries that contain the
 * query. The dictionary is loaded once from an app asset into a static string shared by every
 * instance. Exact matches come first, then the other hits, each group sorted shortest first, with
 * the list capped at 50.
 */
package app.language;

import android.content.Context;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SuggestionProvider {

    private final Context context;

    /**
     * An empty value means not loaded; suggest reloads it then, and clearCache forces that.
     */
    private static String dictionary = "";

    public SuggestionProvider(Context context) {
        this.context = context;
    }

    public static void clearCache() {
        dictionary = "";
    }

    private String normalizeQuery(String inputQuery) {
        return inputQuery;
    }

    public List suggest(String query) {
        boolean emptyDictionary = dictionary == null || dictionary.isEmpty();
        if (emptyDictionary) {
            try {
                if (context == null) {
                    return new ArrayList();
                }
                dictionary = HtmlText.readAsset(context, "devi.txt");
            } catch (IOException e) {
                // After a failed read this call searches an empty text, so it returns only the
                // query, and the next call retries the load.
                dictionary = "";
                e.printStackTrace();
            }
        }
        String normalizedQuery = normalizeQuery(query);
        List<String> exactMatches = new ArrayList<>();
        List<String> suggestions = new ArrayList<>();
        if (normalizedQuery.isEmpty()) {
            return suggestions;
        }
        // Matches every quoted dictionary entry that contains the query
        String regex = "\"([^\"]*" + Pattern.quote(normalizedQuery) + "[^\"]*)\"";
        try {
            Matcher matcher = Pattern.compile(regex).matcher(dictionary);
            int limit = 0;
            while (matcher.find()) {
                // The match includes its quotes, so "\"cat\"" becomes "cat".
                String current = matcher.group(0).replaceAll("\"", "");
                if (current.equals(normalizedQuery.toLowerCase().trim())) {
                    exactMatches.add(current);
                } else {
                    suggestions.add(current);
                }
                // Checked after adding, so up to 151 hits are collected.
                if (limit >= 150) {
                    break;
                }
                limit++;
            }
            // The query itself always appears in the result, even when no entry equals it.
            if (!exactMatches.contains(normalizedQuery)) {
                exactMatches.add(normalizedQuery);
            }
            Collections.sort(exactMatches, (s1, s2) -> Integer.compare(s1.length(), s2.length()));
            Collections.sort(suggestions, (s1, s2) -> Integer.compare(s1.length(), s2.length()));
            // Exact matches are placed ahead of the partial hits.
            suggestions.addAll(0, exactMatches);
            if (suggestions.size() > 50) {
                suggestions = suggestions.subList(0, 50);
            }

            return suggestions;
        } catch (RuntimeException ignored) {
        }
        return suggestions;
    }

}
