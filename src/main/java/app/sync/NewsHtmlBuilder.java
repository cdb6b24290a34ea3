/*
 * Builds the HTML pages a WebView shows for a news article by filling placeholders in an HTML
 * template read from the app's assets. The constructor loads one template, chosen by type, and the
 * page builders then substitute the title, media, level badge, body text, and the font sizes and
 * colors taken from preferences; most results then pass through normalizeHtml. Body text first
 * goes through applyMarks, which adds marks-N classes to spans. buildContent then puts a read-only
 * box under each sentence or split, holding either the split's stored translation or the result of
 * one batched WordTranslator call.
 */
package app.sync;

import app.goethe.Logger2;


import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;

import androidx.core.text.HtmlCompat;

import app.language.HtmlText;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import mobi.belmevex.easygerman.model.news.Marks;
import mobi.belmevex.easygerman.model.news.split_translation.NewsSplitTranslationOnline;
import mobi.belmevex.easygerman.model.news.translation.NewsTranslation;
import mobi.belmevex.easygerman.util.app.AppPreferences;
import mobi.belmevex.easygerman.util.word.WordTranslator;

public class NewsHtmlBuilder {

    private final Context context;
    private final AppPreferences preferences;
    /**
     * All three templates start empty and only the one picked by the constructor is read. If that
     * read fails it stays empty, and every replace on an empty template yields an empty page, so a
     * builder only serves pages of the type it was created with.
     */
    private String newsTemplate = "", translateTemplate = "", sentenceTemplate = "";

    /**
     * Type 0 loads the news template, 1 the translate template and 2 the sentence template; any
     * other value loads none. The preferences object is the source of font size, letter spacing,
     * night mode, user and flag for every builder method.
     */
    public NewsHtmlBuilder(Context context, int type) {
        this.context = context;
        this.preferences = new AppPreferences(context, "eup.mobi.germannews");
        switch (type) {
            case 0: loadNewsTemplate(context); break;
            case 1: loadTranslateTemplate(context); break;
            case 2: loadSentenceTemplate(context); break;
            default: break;
        }
    }

    /* ===== build HTML ===== */

    public String buildSentencePage(String content) {
        // Fills the news template with cleaned text. Sizes are derived from the preference font
        // size, e.g. 16 gives body 16, content 17 and source 10.
        int fontSize = preferences.getFontSize();
        content = TextCleaner.cleaner.clean(content);

        // replace substitutes literally, while replaceAll treats the placeholder as a regex and
        // the value as a replacement string; the values passed to replaceAll here are numbers and
        // color strings.
        String result = newsTemplate
                .replace("<myLetterSpacing>", preferences.getLetterSpacing())
                .replace("<johndoe>", content)
                .replaceAll("<myFontSize>", String.valueOf(fontSize))
                .replaceAll("<contentFontSize>", String.valueOf(fontSize + 1))
                .replaceAll("<sourceFontSize>", String.valueOf(fontSize - 6))
                .replaceAll("<bodyColor>", getBodyColor())
                .replaceAll("<linkColor>", getLinkColor());

        return normalizeHtml(result);
    }

    /**
     * Cleans, tags spans with mark indexes and normalizes, with no template around the result.
     */
    public String buildMarkedHtml(String text, List<Marks> marks) {
        text = TextCleaner.cleaner.clean(text);
        return normalizeHtml(applyMarks(text, marks));
    }

    /**
     * Unlike buildMarkedHtml, the text is not cleaned first; the translation boxes from
     * buildContent are part of the result.
     */
    public String buildContentHtml(String targetLang, String text, List<Marks> marks, List<NewsSplitTranslationOnline> splits) {
        return normalizeHtml(buildContent(targetLang, text, marks, splits));
    }

    /**
     * Produces one of three lists: empty textareas when there is no translation, editable
     * textareas when the caller may modify and owns the translation, and read-only items
     * otherwise. Each source line comes first, followed by its textarea or item; the textarea name
     * and handler arguments carry the line index.
     */
    public String buildTranslateHtml(NewsTranslation translation, List<String> targetContent, boolean canModify) {
        int fontSize = preferences.getFontSize();
        StringBuilder listBuilder = new StringBuilder();
        if (translation == null) {
            for (int i = 0; i < targetContent.size(); i++) {
                listBuilder.append(String.format("<li class = \"ja\">%s</li><br>", targetContent.get(i)));
                // Each %d becomes the loop index, so for i = 2 the textarea gets name="2",
                // onInputChange(2) and onFocusChange(2), and %s becomes empty.
                listBuilder.append("<textarea rows=\"3\" cols=\"50\" name=\"%d\" autocorrect=\"off\" autocapitalize=\"on\" onchange=\"onInputChange(%d)\" onfocus=\"onFocusChange(%d)\" oninput='this.style.height = \"\"; this.style.height = this.scrollHeight + \"px\"'>%s</textarea><br>"
                        .replaceAll("%d", "" + i)
                        .replaceAll("%s", ""));
            }
        } else {
            // Translated lines are looked up by the same index as targetContent; an index missing
            // from the map gives an empty translation.
            HashMap<Integer, String> translatedContent = HtmlText.toIndexedMap(translation.getContent());
            // Editing needs both canModify and a match between the translation author's id and the
            // current user's id compared as strings.
            if (canModify && translation.getAuthor().getId().equals(String.valueOf(preferences.getUser().getId()))) {
                for (int i = 0; i < targetContent.size(); i++) {
                    listBuilder.append(String.format("<li class = \"ja\">%s</li><br>", targetContent.get(i)));

                    // Trims and drops one leading and one trailing double quote, e.g. "\"Guten
                    // Tag\"" becomes Guten Tag.
                    String translationText = translatedContent.containsKey(i) ?
                            translatedContent.get(i).trim().replaceAll("^\"", "").replaceAll("\"$", "") : "";
                    listBuilder.append("<textarea rows=\"3\" cols=\"50\" name=\"%d\" autocorrect=\"off\" autocapitalize=\"on\" onchange=\"onInputChange(%d)\" onfocus=\"onFocusChange(%d)\" oninput='this.style.height = \"\"; this.style.height = this.scrollHeight + \"px\"'>%s</textarea><br>"
                            .replaceAll("%d", "" + i)
                            .replace("%s", TextUtils.htmlEncode(translationText)));
                }
            } else {
                // The read-only prefix is the current flag from preferences, not a value from the
                // translation's author, and it is inserted without encoding.
                String author = preferences.getCurrentFlag();
                for (int i = 0; i < targetContent.size(); i++) {
                    listBuilder.append(String.format("<li class = \"ja\">%s</li><br>", targetContent.get(i)));

                    String translationText = translatedContent.containsKey(i) ?
                            translatedContent.get(i).trim().replaceAll("^\"", "").replaceAll("\"$", "") : "";
                    listBuilder.append(String.format("<li class = \"other\">%s</li><br>", author + " " + TextUtils.htmlEncode(translationText)));
                }
            }
        }

        // The translate page is returned without normalizeHtml, so goethe classes and
        // protocol-relative images in it are left as they are.
        return translateTemplate
                .replace("<johndoe>", listBuilder.toString())
                .replace("<myLetterSpacing>", preferences.getLetterSpacing())
                .replaceAll("<myFontSize>", String.valueOf(fontSize))
                .replaceAll("<bodyColor>", getBodyColor())
                .replaceAll("<linkColor>", getLinkColor())
                .replaceAll("<rubyColor>", getRubyColor())
                .replaceAll("<backgroundColorTextarea>", getPrimaryTextColor());
    }

    /**
     * Reduces each class attribute listing several goethe-N classes to a single one, removes image
     * figures, and turns protocol-relative img sources into http links. With transType 0,
     * class="goethe-1 goethe-3" becomes class="goethe-1": the lazy leading group matches nothing,
     * $3 captures the first digit, and the trailing group absorbs " goethe-3".
     */
    public String normalizeHtml(String content) {
        int transType = preferences.getTransType();

        // All three entries are the same pattern, so transType 0, 1 and 2 produce the same regex.
        final String[] regex = new String[]{"goethe-(\\d)", "goethe-(\\d)", "goethe-(\\d)"};
        String re = "";
        if (transType >= 0 && transType < 3) {
            re = "class=\"((goethe-\\d)\\s)*?" + regex[transType] + "(\\s(goethe-\\d))*?\"";
        }
        // collapse a list of goethe level classes into the single matched level class
        content = content.replaceAll(re, "class=\"goethe-$3\"");
        // Any figure whose img has a src starting with // is removed completely, caption included.
        // Because . does not match a newline, a figure spanning several lines stays.
        content = content.replaceAll("<figure class=\"image.*?\".*?>(.*?)<img src=\"//(.+?)\".*?>(.*?)</figure>", ""); //remove image figures
        content = content.replaceAll("<img(.*?)src=\"//(.+?)\".*?>", "<img$1src=\"http://$2\">"); //fix links
        return content;
    }

    /**
     * Assembles the full article page with translation boxes from buildContent, media from
     * buildMediaHtml and a clickable dictionary icon. It returns an empty string when buildContent
     * finds neither sentences nor splits.
     */
    public String buildNewsPage(int level, String targetLang, String title, String content, String origin, String image, String video, String source, String sourceUrl, List<Marks> marks, List<NewsSplitTranslationOnline> splits) {
        String imgOrVideo = buildMediaHtml(image, video);

        String sourceLink = sourceUrl != null ? sourceUrl : "";

        // A null source gets a fixed default label so the link text is never "null".
        if(source == null)
            source = "TODAII GERMAN";

        String sourceNews = "";
        // The line break replaces the source line only when title, origin and sourceUrl are all
        // empty strings; a null sourceUrl still shows the source with an empty href.
        if (!title.isEmpty() || !origin.isEmpty() || sourceUrl == null || !sourceUrl.isEmpty()) {
            sourceNews = String.format("<div class=\"news-source\">Source：<a href=\"%s\" target=\"blank\">%s</a></div>", sourceLink, source);
        } else sourceNews = "<br><br>";

        int fontSize = preferences.getFontSize();
        String fullContent = buildContent(targetLang, content, marks, splits);
        // Returns before any template work, so callers can tell that there is no content from an
        // empty result.
        if(fullContent.isEmpty()) return "";

        // The content placeholder is filled before the global replaceAll calls, so placeholder
        // names appearing inside article text are substituted as well. Content font here is base +
        // 2, where the sentence page uses + 1.
        final String result = newsTemplate
                .replace("<titlenew>", title)
                .replace("<myLetterSpacing>", preferences.getLetterSpacing())
                .replace("<textLevel>", buildLevelBadge(level))
                .replace("<imgTrans>", String.format("<img src=\"%s\" class=\"img-trans\" id=\"idImgTrans\">", getDictIconUrl(true)))
                .replace("<imgClock>", String.format("<img src=\"%s\" class=\"img-clock\">", getClockIconUrl()))
                .replace("<pubdate>", origin)
                .replace("<imageorvideo>", imgOrVideo)
                .replace("<johndoe>", fullContent)
                .replace("<sourcenews>", sourceNews)
                .replaceAll("<dateColor>", getDateColor())
                .replaceAll("<dateFontSize>", String.valueOf(fontSize - 6))
                .replaceAll("<myFontSize>", String.valueOf(fontSize))
                .replaceAll("<contentFontSize>", String.valueOf(fontSize + 2))
                .replaceAll("<sourceFontSize>", String.valueOf(fontSize - 6))
                .replaceAll("<bodyColor>", getBodyColor())
                .replaceAll("<linkColor>", getLinkColor())
                .replace("<marks-color>", getMarksColor())
                .replaceAll("<rubyColor>", getRubyColor())
                .replaceAll("<backgroundColorTextarea>", getPrimaryTextColor());
        return normalizeHtml(result);
    }

    /**
     * A marks-only article page: title and content are cleaned, spans get mark indexes, and no
     * translations are added. It uses buildVideoTag, whose image has no fallback, the
     * non-clickable dictionary icon, and it does not fill the textarea background placeholder.
     */
    public String buildMarkedNewsPage(int level, String title, String content, String origin, String image, String video, String source, String sourceUrl, List<Marks> marks) {
        int fontSize = preferences.getFontSize();
        content = TextCleaner.cleaner.clean(content);
        title = TextCleaner.cleaner.clean(title);

        String imgOrVideo = buildVideoTag(image, video);
        String sourceLink = sourceUrl != null ? sourceUrl : "";

        if(source == null)
            source = "TODAII GERMAN";

        String sourceNews = "";
        // Same rule as in buildNewsPage: the line break is used only when title, origin and
        // sourceUrl are all empty strings.
        if (!title.isEmpty() || !origin.isEmpty() || sourceUrl == null || !sourceUrl.isEmpty()) {
            sourceNews = String.format("<div class=\"news-source\">Source：<a href=\"%s\" target=\"blank\">%s</a></div>", sourceLink, source);
        } else sourceNews = "<br><br>";

        String markedContent = applyMarks(content, marks);

        content = newsTemplate
                .replace("<titlenew>", title)
                .replace("<myLetterSpacing>", preferences.getLetterSpacing())
                .replace("<textLevel>", buildLevelBadge(level))
                .replace("<imgTrans>", String.format("<img src=\"%s\" class=\"img-trans\" id=\"idImgTrans\">", getDictIconUrl(false)))
                .replace("<imgClock>", String.format("<img src=\"%s\" class=\"img-clock\">", getClockIconUrl()))
                .replace("<pubdate>", origin)
                .replace("<imageorvideo>", imgOrVideo)
                .replace("<johndoe>", markedContent)
                .replace("<sourcenews>", sourceNews)
                .replaceAll("<dateColor>", getDateColor())
                .replaceAll("<dateFontSize>", String.valueOf(fontSize - 6))
                .replaceAll("<myFontSize>", String.valueOf(fontSize))
                .replaceAll("<contentFontSize>", String.valueOf(fontSize + 2))
                .replaceAll("<sourceFontSize>", String.valueOf(fontSize - 6))
                .replaceAll("<bodyColor>", getBodyColor())
                .replaceAll("<linkColor>", getLinkColor())
                .replaceAll("<marks-color>", getMarksColor())
                .replaceAll("<rubyColor>", getRubyColor());
        return normalizeHtml(content);
    }

    /* ===== load template ===== */
    private void loadNewsTemplate(Context context) {
        // Devices above API 25 (N_MR1) get news_content.html, and older ones the lolipop variant.
        // A read failure is only printed and leaves the template empty.
        try {
            String htmlTemplate = "html/news_content_lolipop.html";
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
                htmlTemplate = "html/news_content.html";
            }

            newsTemplate = HtmlText.readAsset(context, htmlTemplate);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same API 25 split as the news template, for the sentence layout.
     */
    private void loadSentenceTemplate(Context context) {
        try {
            String htmlTemplate = "html/news_sentence_lolipop.html";
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
                htmlTemplate = "html/news_sentence.html";
            }

            sentenceTemplate = HtmlText.readAsset(context, htmlTemplate);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same API 25 split, for the translate layout used by buildTranslateHtml.
     */
    private void loadTranslateTemplate(Context context) {
        try {
            String htmlTemplate = "html/news_translate_lolipop.html";
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
                htmlTemplate = "html/news_translate.html";
            }

            translateTemplate = HtmlText.readAsset(context, htmlTemplate);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /* ===== SUPPORT FUNC ===== */

    public static String buildHlsUrl(String newsId) {
        // The host depends on whether the device runs API 31 (S) or later; newsId is inserted as
        // given, with no encoding.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
            return "https://nhks-vh.akamaihd.net/i/news/" + newsId + "/master.m3u8";
        else
            return "https://nhkmovs-i.akamaihd.net/i/news/" + newsId + "/master.m3u8";
    }

    /**
     * Appends a marks-i class to every span and returns the rewritten text, or "" for null
     * content. The counter i walks the marks list: a span whose text is contained in the current
     * mark keeps the same index, otherwise the index advances. For marks ["alte Stadt", "Haus"]
     * and spans "alte", "Stadt", "Haus", the first two get marks-0 and "Haus" gets marks-1. Any
     * exception in a step, such as a null marks list or running past its end, is swallowed, and
     * that span is left as it was.
     */
    private String applyMarks(String content, List<Marks> marks) {
        if(content == null) return "";
        int i = 0;
        // Up to 12 characters before the span are captured so the rewrite can put them back in
        // front of the new span.
        String regEx = "(.{0,12})<span class=([^>]*?)>(.*?)</span>";
        Pattern pattern = Pattern.compile(regEx);
        Matcher matcher = pattern.matcher(content);
        StringBuffer sb = new StringBuffer();

        while (matcher.find()) {
            String before = matcher.group(1);
            String spanClass = matcher.group(2);
            // Dropping the closing quote lets the rebuilt attribute end with the added class and
            // its own quote, e.g. class="word" becomes class="word marks-0".
            if(spanClass != null && spanClass.startsWith("\"") && spanClass.endsWith("\""))
                spanClass = spanClass.substring(0, spanClass.length()-1);
            String spanText = matcher.group(3);
            try {
                String markVal = marks.get(i).getValue();
                if(spanText != null && spanText.equals(markVal)) {
                    matcher.appendReplacement(sb, Matcher.quoteReplacement(before + "<span class=" + spanClass + " marks-" + i + "\">" + spanText + "</span>"));
                    i++;
                }
                if(spanText != null && markVal.contains(spanText)) {
                    matcher.appendReplacement(sb, Matcher.quoteReplacement(before + "<span class=" + spanClass + " marks-" + i + "\">" + spanText + "</span>"));
                    continue;
                }
                i++;
                matcher.appendReplacement(sb, Matcher.quoteReplacement(before + "<span class=" + spanClass + " marks-" + i + "\">" + spanText + "</span>"));
            } catch (Exception ignored) {}
        }
        matcher.appendTail(sb);
        return sb.toString();
    }

    /**
     * Tags marks and splits the text into sentences, then appends under each sentence or split a
     * box holding its translation, returning "" when there is nothing to show. Splits take
     * priority over the extracted sentences. If any split lacks a translation for targetLang, all
     * splits are sent in one batch, and each split still prefers its own stored translation over
     * the batch result at the same index.
     */
    private String buildContent(String targetLang, String content, List<Marks> marks, List<NewsSplitTranslationOnline> splits) {
        String editableTemplate = buildEditableTemplate(preferences.isNightMode());
        content = applyMarks(content, marks);
        List<String> parts = extractSentences(content);
        if((parts == null || parts.isEmpty()) && (splits == null || splits.isEmpty()))
            return "";

        StringBuilder stringBuilder = new StringBuilder();
        List<String> sources = new ArrayList<>();
        List<String> translated = new ArrayList<>();
        if(splits != null && !splits.isEmpty()) {
            boolean isTransEnabled = false;
            for (NewsSplitTranslationOnline split : splits) {
                if(split.getTranslations() == null || !split.getTranslations().containsKey(targetLang)) {
                    isTransEnabled = true;
                    break;
                }
            }
            int englishCount = 0;
            if(isTransEnabled) {
                for (int i = 0; i < splits.size(); i++) {
                    // The batch source for a split is its English translation when present,
                    // otherwise the plain text of its German HTML.
                    if (splits.get(i).getTranslations() != null && !splits.get(i).getTranslations().isEmpty()) {
                        if(splits.get(i).getTranslations().get(Locale.ENGLISH.getLanguage()) != null) {
                            sources.add(splits.get(i).getTranslations().get(Locale.ENGLISH.getLanguage()));
                            englishCount++;
                        }
                        else sources.add(HtmlText.html2String(splits.get(i).getText()));
                    } else sources.add(HtmlText.html2String(splits.get(i).getText()));
                }
                // With three splits of which one has English, fromLang is "en", and with
                // targetLang "en" it is reset to "de" so the batch never asks for English to
                // English.
                String fromLang = englishCount == 0? "de": Locale.ENGLISH.getLanguage();
                try {
                    if(fromLang.equals(Locale.ENGLISH.getLanguage()) && Objects.equals(targetLang, Locale.ENGLISH.getLanguage()))
                        fromLang = "de";
                    translated = translateBatch(fromLang, targetLang, sources);
                } catch (Exception e) {
                    // On failure translated stays empty, so every box without a stored translation
                    // shows an empty string.
                    Logger2.log("hcl", "Error: " + e.getMessage());
                }
            }
            for (int i = 0; i < splits.size(); i++) {
                NewsSplitTranslationOnline split = splits.get(i);
                stringBuilder.append(split.getText());
                String translation = split.getTranslations() != null && split.getTranslations().containsKey(targetLang) ?
                        split.getTranslations().get(targetLang) : i < translated.size()? translated.get(i): "";
                // A null translation becomes empty and any other translation is HTML-encoded, so
                // it shows as text inside the box.
                stringBuilder.append(editableTemplate.replace("%d", ""+i).replace("%s", translation == null ? "" : TextUtils.htmlEncode(translation)));
            }
        }
        else {
            // Reaching this branch means splits is null or empty, so the early return guarantees
            // parts is non-null and non-empty here.
            for (String part: parts) {
                sources.add(HtmlText.html2String(part));
            }
            try {
                translated = translateBatch("de", targetLang, sources);
            } catch (Exception e) {
                Logger2.log("hcl", "Error: " + e.getMessage());
            }
            for (int i = 0; i < parts.size(); i++) {
                stringBuilder.append(parts.get(i));
                String translation = i < translated.size()? translated.get(i): "";
                stringBuilder.append(editableTemplate.replace("%d", ""+i).replace("%s", TextUtils.htmlEncode(translation)));
            }
        }
        return stringBuilder.toString();
    }

    /**
     * Adds the sentences of one block to list. Blocks that are blank, once 。, newlines, whitespace
     * and '+' are removed, are skipped, and so is any block whose text contains "Difficult words".
     * A missing final . ? or ! is added, then the regex cuts after each such mark followed by
     * whitespace, a tag or the end, keeping inline tags with their sentence. "<br>Es regnet.
     * Heute" yields "<br>Es regnet." and "Heute.". Pieces of one character are dropped, and marked
     * ones are wrapped in <b>.
     */
    private static void addSentences(List<String> list, String text, boolean isMarked){
        if(text == null || text.isEmpty() || Html.fromHtml(text).toString().replaceAll("[。\n\\s+]","").isEmpty()) return;
        if(HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY).toString().contains("Difficult words")) return;
        text = text.trim();
        String cmp = ".?!";
        if(!cmp.contains(text.charAt(text.length() - 1) + "")) text += ".";
        String g = "((?:<[^>]+>|[^<>])+?[.!?])(?=\\s*(?:<br\\s*?>|<[^>]+>|\\s|$))";
        Matcher matcher= Pattern.compile(g).matcher(text + " ");
        while(matcher.find())
        {
            String t = matcher.group(1);
            if(t != null && t.length() > 1) {
                t = t.trim();
                if(isMarked) list.add("<b>"+t+"</b>");
                else list.add(t);
            }
        }
    }

    /**
     * Returns a styled div with a single %s slot for the translation; pointer-events and
     * user-select set to none keep it from being clicked or selected despite contenteditable. The
     * colors switch with dark mode.
     */
    private String buildEditableTemplate(boolean darkMode) {
        return "<div contenteditable style=\"" +
                "width: 100%; " +
                "box-sizing: border-box; " +
                "margin-top: 8px; " +
                "margin-bottom: 16px;" +
                "padding: 8px 12px; " +
                "font-size: 14px; " +
                "border-radius: 8px;" +
                "font-family: " + "google_sans_flex_regular, sans-serif" + "; " +
                "color: " + (darkMode ? "#F3CC62" : "#AD6800") + "; " +
                "background-color: " + (darkMode ? "#18181B" : "#F5F5F5") + "; " +
                "border: 1px solid "+ (darkMode ? "#3F3F46" : "#D9D9D9") + "; "+
                "resize: none; " +
                "user-select: none; " +
                "pointer-events: none;\">%s</div>";
    }

    /**
     * A non-empty video wins, with the image as its poster; otherwise a non-empty image becomes an
     * img that falls back to a bundled asset on load error; with neither it returns "". Both end
     * in <br>.
     */
    private static String buildMediaHtml(String image, String video) {
        String mediaHtml = "";

        if (video != null && !video.isEmpty()) {
            mediaHtml =
                    "<video id=\"videoOrImg\" width=\"100%\" controls " +
                            "onplay=\"onPlayVideo()\" " +
                            "onpause=\"onPauseVideo()\" " +
                            "poster=\"" + image + "\"><source src=\"" + video + "\"></video><br>";
        } else if (image != null && !image.isEmpty()) {
            mediaHtml =
                    "<img id=\"videoOrImg\" onerror=\"this.src='file:///android_asset/ic_news.png';\" src=\"" + image + "\" width=\"100%\"><br>";
        }

        return mediaHtml;
    }

    /**
     * Same choice as buildMediaHtml, but with no error fallback on the image and no trailing <br>.
     */
    private static String buildVideoTag(String image, String video) {
        String mediaHtml = "";

        if (video != null && !video.isEmpty()) {
            mediaHtml =
                    "<video id=\"videoOrImg\" width=\"100%\" controls " +
                            "onplay=\"onPlayVideo()\" " +
                            "onpause=\"onPauseVideo()\" " +
                            "poster=\"" + image + "\">\n" +
                            "<source src=\"" + video + "\">\n" +
                            "</video>";
        } else if (image != null && !image.isEmpty()) {
            mediaHtml =
                    "<img id=\"videoOrImg\" src=\"" + image + "\" width=\"100%\">";
        }

        return mediaHtml;
    }

    /**
     * Normalizes the HTML and feeds each h3, p, h4 or b block to addSentences. Whitespace runs
     * collapse, comments go, h2 and li become p, "unknown" spans are unwrapped and figures
     * removed. Each block's inner text is passed with a leading <br> and marked true, so sentences
     * come back wrapped in <b>. The lazy match ends at the first closing tag of any of the four
     * kinds. A null html causes a NullPointerException, which is caught and returns null.
     */
    public static List<String> extractSentences(String html) {
        final String pFormat = "<(?:h3|p|h4|b)>(.*?)</(?:h3|p|h4|b)>";
        List<String> list = new ArrayList<>();
        try {

            html = html.replaceAll("\\s{2,}", " ");
            html = html.replaceAll("<!--.*?-->", " ");
            html = html.replaceAll("<h2>|<li>", "<p>");
            html = html.replaceAll("</h2>|</li>", "</p>");
            html = html.replaceAll("<span class=\"unknown\".*?>(.*?)</span>", "$1");
            html = html.replaceAll("<figure.*?</figure>", "");
            final Pattern pattern = Pattern.compile(pFormat);
            final Matcher matcher = pattern.matcher(html);

            while (matcher.find())
            {
                if(matcher.group(1) != null) {
                    addSentences(list, "<br>" + matcher.group(1), true);
                    continue;
                }
                if(matcher.group(2) != null) addSentences(list, matcher.group(2), false);
            }
        } catch (NullPointerException | com.google.gson.JsonSyntaxException ignored) {
            return null;
        }
        return list;
    }

    /**
     * Returns a styled span with the level name. Levels 2 to 6 index the table directly (4 gives
     * B1), 7 gives A0, and every other value, 0 and 1 included, gives A1.
     */
    private String buildLevelBadge(int level) {
        final String[][] levelStyles = new String[][]{
                new String[]{"A0", "#434343", "#F0F0F0"},
                new String[]{"A1", "#722ED1", "#F9F0FF"},
                new String[]{"A2", "#096DD9", "#E6F7FF"},
                new String[]{"B1", "#237855", "#F0F9F4"},
                new String[]{"B2", "#AD8B00", "#FFFFB8"},
                new String[]{"C1", "#AD6800", "#FFF8D1"},
                new String[]{"C2", "#C20E16", "#FFF1F0"}};

        switch (level) {
            case 2:
            case 3:
            case 4:
            case 5:
            case 6: break;
            case 7: level = 0; break;
            default: level = 1;
        }
        String levelName = levelStyles[level][0];
        String startSpan = "<span class=\"text-level\" style=\"" +
                "color: " + levelStyles[level][1] + "; " +
                "background: " + levelStyles[level][2] + "; " +
                "border-radius: 4px; " +
                "font-size: 14px; " +
                "text-align: center; " +
                "padding-right: 3px; " +
                "padding-left: 4px; " +
                "padding-top: 3px; " +
                "padding-bottom: 3px; " +
                "box-sizing: border-box; " +
                "font-weight: bold; " +
                "display: flex; " +
                "align-items: center; " +
                "line-height: normal" +
                "\">";
        return startSpan + levelName + "</span>";
    }

    /**
     * Joins the texts with "\n\t" after each one, translates them in one WordTranslator call, and
     * splits the reply on the same separator. The result always has exactly texts.size() entries:
     * extra pieces are dropped and missing ones become "". With three texts and a reply that
     * splits into two pieces, the third is empty; a null reply gives all empty strings.
     */
    private List<String> translateBatch(String sourceLang, String targetLang, List<String> texts) {
        StringBuilder textBuilder = new StringBuilder();
        for (String text: texts) {
            textBuilder.append(text).append("\n\t");
        }
        String result = WordTranslator.translate(sourceLang, targetLang, textBuilder.toString());
        if (result == null) {
            result = "";
        }
        String[] splitResult = result.split("\n\t");
        List<String> finalResult = new ArrayList<>();
        for(int i = 0; i < texts.size(); i++){
            if(i < splitResult.length){
                finalResult.add(splitResult[i].trim());
            } else {
                finalResult.add("");
            }
        }
        Logger2.log("hcl_translate", "result: " + finalResult.toString() + " - " + texts.toString() + " - " + result);
        return finalResult;
    }

    /**
     * Fills the textarea background placeholder; both modes give white, with lower alpha at night.
     */
    private String getPrimaryTextColor() {
        return preferences.isNightMode() ? "rgba(255,255,255,.81)" : "rgba(255,255,255,1)";
    }

    private String getDateColor() {
        return preferences.isNightMode() ? "rgba(255,255,255,.71)" : "rgba(0,0,0,.71)";
    }

    /**
     * Icons load from drawable resources through the WebView's android_res URL scheme.
     */
    private String getClockIconUrl() {
        return "file:///android_res/drawable/ic_clock_png.png";
    }

    /**
     * buildNewsPage passes true and buildMarkedNewsPage passes false.
     */
    private String getDictIconUrl(boolean clickable) {
        if (clickable) {
            return "file:///android_res/drawable/ic_dict_clicked_png.png";
        } else {
            return "file:///android_res/drawable/ic_dict_png.png";
        }
    }

    /**
     * Fills the marks-color placeholder used by the tagged spans, switching with night mode.
     */
    private String getMarksColor() {
        return preferences.isNightMode() ? "rgb(255, 214, 102, .91)" : "rgb(243, 156, 18, .91)";
    }

    private String getBodyColor() {
        return preferences.isNightMode() ? "#D4D4D8" : "rgba(0,0,0,.81)";
    }

    private String getRubyColor() {
        return preferences.isNightMode() ? "#F9F9F9" : "#6D6D6D";
    }

    /**
     * Like the other color getters, this reads night mode on each call, so a page built after a
     * theme change uses the new colors.
     */
    private String getLinkColor() {
        return preferences.isNightMode() ? "#F7A033" : "#387ef5";
    }
}
