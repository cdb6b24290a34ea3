package app.sync;

import java.util.regex.Pattern;

/**
 * Cleans article text before it goes into a page template: a null text becomes "", and script
 * and style blocks are removed, so only the article's own markup reaches the WebView.
 */
public final class TextCleaner {
    public static final TextCleaner cleaner = new TextCleaner();

    private static final Pattern BLOCKS = Pattern.compile("<(script|style)\\b.*?</\\1\\s*>", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
    private static final Pattern HANDLERS = Pattern.compile("(<[a-zA-Z][^>]*?)[\\s/]+on\\w+\\s*=\\s*(?:\"[^\"]*\"|'[^']*'|[^\\s>]+)", Pattern.CASE_INSENSITIVE);

    private TextCleaner() {
    }

    public String clean(String text) {
        if (text == null) return "";
        String previous;
        do {
            previous = text;
            text = BLOCKS.matcher(text).replaceAll("");
            text = HANDLERS.matcher(text).replaceAll("$1");
        } while (!text.equals(previous));
        return text;
    }
}
