/*
 * Builds display-ready HTML from asset templates by swapping placeholder tokens for article text,
 * translations, sentences, font size, letter spacing and day or night colors. The constructor
 * loads just one of the three templates, so only the matching build method yields real output.
 * Building from a template that was never loaded starts from an empty string and gives empty or
 * near-empty output. The color getters read the night-mode preference on every call, so a theme
 * change takes effect on the next build without a new instance. The article and sentence builders
 * also rewrite goethe class lists. The article builder additionally removes figure blocks and
 * normalizes protocol-relative image URLs.
 */
package mobi.belmevex.easygerman.util.news;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import mobi.belmevex.easygerman.model.news.translation.NewsTranslation;
import app.sync.NewsHtmlBuilder;
import mobi.belmevex.easygerman.util.app.PreferenceHelper;
import app.language.HtmlText;

public class HtmlHelper {
    /**
     * Template text loaded from assets. Only the field chosen by the constructor type is filled;
     * the other two stay empty.
     */
    private String newsContentHtml = "";
    private String newsTranslateHtml = "";
    private String newSentenceHtml = "";
    private final PreferenceHelper preferenceHelper;

    //region Color
    private static final String linkColor = "#387ef5";
    private static final String rubyColor = "#6D6D6D";
    private static final String dateColor = "rgba(0,0,0,.71)";
    private static final String bodyColor = "rgba(0,0,0,.81)";
    private static final String titleColor = "rgba(0,0,0,.91)";
    private static final String linkColorNight = "#F7A033";
    private static final String rubyColorNight = "#F9F9F9";
    private static final String dateColorNight = "rgba(255,255,255,.71)";
    private static final String bodyColorNight = "rgba(255,255,255,.81)";
    private static final String titleColorNight = "rgba(255,255,255,.91)";

    //endregion

    //region Tag
    private static final String tagLiJa = "<li class = \"ja\">%s</li><br>";
    private static final String tagLiOther = "<li class = \"other\">%s</li><br>";
    /**
     * The %d appears three times and is filled with replaceAll rather than String.format, so every
     * occurrence gets the sentence index. For example, i=2 yields name="2", onInputChange(2) and
     * onFocusChange(2).
     */
    private static final String tagTexarea = "<textarea rows=\"3\" cols=\"50\" name=\"%d\" autocorrect=\"off\" autocapitalize=\"on\" onchange=\"onInputChange(%d)\" onfocus=\"onFocusChange(%d)\" oninput='this.style.height = \"\";this.style.height = this.scrollHeight + \"px\"'>%s</textarea><br>";
    //endregion

    private String getBodyColor() {
        if(preferenceHelper.isNightMode()) {
            return bodyColorNight;
        }
        return bodyColor;
    }

    private String getDateColor() {
        if(preferenceHelper.isNightMode()) {
            return dateColorNight;
        }
        return dateColor;
    }

    private String getLinkColor() {
        if(preferenceHelper.isNightMode()) {
            return linkColorNight;
        }
        return linkColor;
    }

    private String getRubyColor() {
        if(preferenceHelper.isNightMode()) {
            return rubyColorNight;
        }
        return rubyColor;
    }

    private String getTitleColor() {
        if(preferenceHelper.isNightMode()) {
            return titleColorNight;
        }
        return titleColor;
    }

    private final Context context;

    // htmlStringType: 0 = news content, 1 = translation, 2 = sentence
    public HtmlHelper(Context context, int htmlStringType) {
        this.context = context;
        preferenceHelper = new PreferenceHelper(context, "eup.mobi.germannews");
        // For a type outside 0 to 2, no template is loaded and every build method works on empty
        // text.
        switch (htmlStringType) {
            case 0: {
                getNewsHtmlString(context);
                break;
            }

            case 1: {
                getNewsTranslateHtmlString(context);
                break;
            }

            case 2: {
                getNewsSentenceHtmlString(context);
                break;
            }
        }
    }

    public static String convertVideoUrl(String url) {
        return NewsHtmlBuilder.buildHlsUrl(url);
    }

    private String getBackgroundColorTextarea() {
        if (preferenceHelper.isNightMode()) {
            return backgroundColorTextareaNight;
        }
        return backgroundColorTextarea;
    }

    private static final String backgroundColorTextarea = "rgba(255,255,255,1)";
    private static final String backgroundColorTextareaNight = "rgba(255,255,255,.81)";

    /**
     * Đọc html tin tức từ file
     */
    private void getNewsHtmlString(Context context) {
        try {
            // Devices above API 25 (N_MR1) use the standard template; API 25 and below use the
            // _lolipop variant. The other two loaders choose files the same way.
            String newNewsFileName = Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1 ? "html/news_content.html" : "html/news_content_lolipop.html";
            newsContentHtml = HtmlText.readAsset(context, newNewsFileName);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Đọc html tin tức từ file
     */
    private void getNewsSentenceHtmlString(Context context) {
        try {
            String newSentenceFileName = Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1 ? "html/news_sentence.html" : "html/news_sentence_lolipop.html";
            newSentenceHtml = HtmlText.readAsset(context, newSentenceFileName);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Đọc html tin tức từ file
     */
    private void getNewsTranslateHtmlString(Context context) {
        try {
            String newNewsTranslationFileName = Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1 ? "html/news_translate.html" : "html/news_translate_lolipop.html";
            newsTranslateHtml = HtmlText.readAsset(context, newNewsTranslationFileName);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The result has one of three layouts. Without a translation, each source sentence gets an
     * empty editable textarea. With shouldGetTranslate and a translation authored by the current
     * user, the textareas are prefilled. In every other case, each sentence is followed by a
     * read-only item showing the flag and the translated text.
     */
    public String convertDict2Html(NewsTranslation dictModel, List<String> listSoureSentence, boolean shouldGetTranslate) {
        int fontSize = preferenceHelper.getFontSize();
        StringBuilder converText = new StringBuilder();
        if (dictModel == null) {
            for (int i = 0; i < listSoureSentence.size(); i++) {
                /*
                 * load noi dung goc
                 * */
                converText.append(String.format(tagLiJa, listSoureSentence.get(i)));
                /*
                 * load noi dung dich
                 * */
                converText.append(tagTexarea.replaceAll("%d", "" + i).replaceAll("%s", ""));
            }
        } else {
            // Translations are looked up by sentence position, so a sentence with no entry at its
            // index gets empty text.
            HashMap<Integer, String> mapTransdict = HtmlText.toIndexedMap(dictModel.getContent());
            if (shouldGetTranslate && dictModel.getAuthor().getId().equals(String.valueOf(preferenceHelper.getUserData().getId()))) {
                for (int i = 0; i < listSoureSentence.size(); i++) {
                        /*
                         * load noi dung goc
                         * */
                    converText.append(String.format(tagLiJa, listSoureSentence.get(i)));

                    /*
                     * load noi dung dich
                     * */
                    String transtext = mapTransdict.containsKey(i) ? mapTransdict.get(i).trim().replaceAll("^\"", "").replaceAll("\"$", "") : "";
                    // The text is trimmed, loses one leading and one trailing double quote (for
                    // example `  "Hallo"  ` becomes Hallo) and is HTML-encoded. It is inserted
                    // with literal replace, so a $ or backslash in the translation is not read as
                    // a regex group reference.
                    converText.append(tagTexarea.replaceAll("%d", "" + i).replace("%s", TextUtils.htmlEncode(transtext)));
                }
            } else {
                String flag = preferenceHelper.getCurrentFlag();
                for (int i = 0; i < listSoureSentence.size(); i++) {
                        /*
                         * load noi dung goc
                         * */
                    converText.append(String.format(tagLiJa, listSoureSentence.get(i)));

                    /*
                     * load noi dung dich
                     * */
                    String transtext = mapTransdict.containsKey(i) ? mapTransdict.get(i).trim().replaceAll("^\"", "").replaceAll("\"$", "") : "";
                    // The current language flag and a space come before the encoded translation in
                    // each read-only item.
                    converText.append(String.format(tagLiOther, flag + " " + TextUtils.htmlEncode(transtext)));
                }
            }
        }
        String htmlTemp = newsTranslateHtml.replace("<nguyenthelinh>", converText.toString());
        htmlTemp = htmlTemp.replace("<myLetterSpacing>", preferenceHelper.getLetterSpacing());
        htmlTemp = htmlTemp.replaceAll("<myFontSize>", String.valueOf(fontSize));
        htmlTemp = htmlTemp.replaceAll("<bodyColor>", getBodyColor());
        htmlTemp = htmlTemp.replaceAll("<linkColor>", getLinkColor());
        htmlTemp = htmlTemp.replaceAll("<rubyColor>", getRubyColor());
        htmlTemp = htmlTemp.replaceAll("<backgroundColorTextarea>", getBackgroundColorTextarea());
        return htmlTemp;
    }

    public String convertHtmlContentBasic(String html) {
        int fuild = preferenceHelper.getLearningMode();
        String[] mIdx = {"goethe-(\\d)", "goethe-(\\d)", "goethe-(\\d)"};
        // Collapses a class list of several goethe classes to the first one. In the regex, group 3
        // is the digit of the first goethe class, because the lazy leading group matches zero
        // times. Example: class="goethe-1 goethe-2" becomes class="goethe-1".
        String convertHtml = html.replaceAll((fuild >= 0 && fuild < 3) ? "class=\"((goethe-\\d)\\s)*?" + mIdx[fuild] + "(\\s(goethe-\\d))*?\"" : "", "class=\"goethe-$3\"");
        // Removes whole figure blocks whose image uses a protocol-relative src.
        convertHtml = convertHtml.replaceAll("<figure class=\"image.*?\".*?>(.*?)<img src=\"//(.+?)\".*?>(.*?)</figure>", "");
        convertHtml = convertHtml.replaceAll("<img(.*?)src=\"//(.+?)\".*?>", "<img$1src=\"http://$2\">");
        return convertHtml;
    }

    public String stringContentNews(String title, String content, String pubDate, String imgLink, String vdoLink, String sourceName, String sourceLink) {

        int fontSize = preferenceHelper.getFontSize();
        content = TagColorHelper.Companion.convertTag(content);
        title = TagColorHelper.Companion.convertTag(title);
        String videoHtml = "";
        // A video with the image as its poster is preferred. Otherwise the image alone is shown,
        // and with neither link nothing is added.
        if (vdoLink != null && !vdoLink.isEmpty()) {
            videoHtml = "<video id=\"videoOrImg\" width=\"100%\" controls onplay=\"onPlayVideo()\" onpause=\"onPauseVideo()\" poster=\"" + imgLink + "\">\n" +
                    "<source src=\"" + vdoLink + "\">\n" +
                    "</video>";
        } else if (imgLink != null && !imgLink.isEmpty()) {
            videoHtml = "<img id=\"videoOrImg\" src=\"" + imgLink + "\" width=\"100%\">";
        }

        String sourceHtml = "<br><br>";
        String baseSourceLink = sourceLink != null ? sourceLink : "";
        String baseSourceName = sourceName != null ? sourceName : "EASY GERMAN";
        // The source line appears when the title, date or source link is non-empty; otherwise only
        // two line breaks are inserted. A null source name falls back to the default label.
        if (!title.isEmpty() || !pubDate.isEmpty() || !baseSourceLink.isEmpty()) {
            sourceHtml = "<div class=\"news-source\">Source：<a href=\"" + baseSourceLink + "\" target=\"blank\">" + baseSourceName + "</a></div>";
        }
        // The article fields are inserted with literal replace, so $ and backslashes in the text
        // survive unchanged.
        String htmltemp = newsContentHtml.replace("<titlenew>", title)
                .replace("<myLetterSpacing>", preferenceHelper.getLetterSpacing())
                .replace("<pubdate>", pubDate)
                .replace("<imageorvideo>", videoHtml)
                .replace("<nguyenthelinh>", content)
                .replace("<sourcenews>", sourceHtml)
                .replaceAll("<dateColor>", getDateColor());
        // The date and source fonts are six smaller than the body font; for example, a body size
        // of 18 gives 12.
        htmltemp = htmltemp.replaceAll("<dateFontSize>", String.valueOf(fontSize - 6));
        htmltemp = htmltemp.replaceAll("<myFontSize>", String.valueOf(fontSize));
        htmltemp = htmltemp.replaceAll("<sourceFontSize>", String.valueOf(fontSize - 6));
        htmltemp = htmltemp.replaceAll("<bodyColor>", getBodyColor());
        htmltemp = htmltemp.replaceAll("<linkColor>", getLinkColor());
        htmltemp = htmltemp.replaceAll("<rubyColor>", getRubyColor());
        // The filled template goes through the class and image cleanup, so the cleanup also
        // reaches markup from the template itself.
        return convertHtmlContentBasic(htmltemp);
    }

    public String stringSentenceHtml(String sentence) {
        int fluid = preferenceHelper.getLearningMode();
        int fontSize = preferenceHelper.getFontSize();

        String[] mIndex = {"goethe-(\\d)", "goethe-(\\d)", "goethe-(\\d)"};
        // This is the same class-collapsing pattern as in convertHtmlContentBasic, applied after
        // the sentence is inserted so that it reaches the sentence's own markup.
        String regex = (fluid >= 0 && fluid < 3) ? "class=\"((goethe-\\d)\\s)*?" + mIndex[fluid] + "(\\s(goethe-\\d))*?\"" : "";

        String initTrans = newSentenceHtml.replaceAll("<sandk>", sentence).replaceAll(regex, "class=\"goethe-$3\"");
        initTrans = initTrans.replace("<myLetterSpacing>", preferenceHelper.getLetterSpacing());
        // A sentence is shown two sizes larger than the body font.
        initTrans = initTrans.replaceAll("<myFontSize>", String.valueOf(fontSize + 2));
        // The body placeholder takes the darker title color here, not the body color.
        initTrans = initTrans.replaceAll("<bodyColor>", getTitleColor());
        initTrans = initTrans.replaceAll("<dateColor>", getDateColor());
        initTrans = initTrans.replaceAll("<linkColor>", getLinkColor());
        initTrans = initTrans.replaceAll("<rubyColor>", getRubyColor());

        return initTrans;
    }
}
