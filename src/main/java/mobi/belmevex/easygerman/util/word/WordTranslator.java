/*
 * Fetches translations over HTTP from Google Translate endpoints and turns the replies into
 * strings. The main path requests the translate_a/single JSON endpoint and parses it with Gson
 * into GoogleTranslateJSONObjectKT. When that gives nothing usable, fetchTranslation tries the
 * batchexecute endpoint and then the async HTML endpoint, scraping translation and romanization
 * into the same object through buildSentenceObject. formatTranslation packs a parsed object into
 * an underscore-joined string, while translateOnline, translateSentences and translateSimple
 * return plain translated text. Every method is static and makes blocking network calls, so
 * callers must run them off the main thread.
 */
package mobi.belmevex.easygerman.util.word;

import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

import android.content.Context;
import android.os.Build;
import android.os.NetworkOnMainThreadException;

import app.goethe.Logger2;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import network.HttpClientHolder;

import mobi.belmevex.easygerman.model.word.GoogleTranslateJSONObjectKT;
import mobi.belmevex.easygerman.model.word.GoogleTranslateJSONObjectKT.Dict;
import mobi.belmevex.easygerman.model.word.GoogleTranslateJSONObjectKT.Sentence;

public abstract class WordTranslator {
    /**
     * Returns the "_"-joined string from formatTranslation, or "" on failure. A network error
     * leaves responseBody empty, and Gson parses an empty string to null, so the result is "".
     * fetchTranslation is tried only when the body is not valid JSON.
     */
    public static String translate(String srcLang, String destLang, String query) {
        String responseBody = "";
        try {
            Request request = buildSingleRequest(srcLang, destLang, query);
            Response response = FirebasePerfOkHttpClient.execute(HttpClientHolder.INSTANCE.getClient().newCall(request));
            if (response.body() != null) {
                responseBody = response.body().string();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        GoogleTranslateJSONObjectKT jsonObj;
        try {
            Gson gson = new Gson();
            jsonObj = gson.fromJson(responseBody, GoogleTranslateJSONObjectKT.class);
        } catch (JsonSyntaxException exception) {
            jsonObj = fetchTranslation(query, srcLang, destLang);
        }

        return formatTranslation(jsonObj, query);
    }

    /**
     * Builds request using `single`
     */
    public static Request buildSingleRequest(String srcLang, String destLang, String query) {
        // URLEncoder.encode(String) uses the platform default charset, so "Haus am See" becomes
        // q=Haus+am+See; srcLang and destLang are inserted unencoded. The dt flags and dj=1 select
        // the reply shape that GoogleTranslateJSONObjectKT mirrors, including the sentences and
        // dict parts that formatTranslation reads.
        String url = String.format("https://translate.googleapis.com/translate_a/single?client=gtx&dt=t&dt=bd&dj=1&dt=ex&dt=ld&dt=md&dt=qca&dt=rw&dt=rm&dt=ss&sl=%s&tl=%s&q=%s", srcLang, destLang, URLEncoder.encode(query));
        return new Request.Builder()
                .url(url)
                .addHeader("charset", "UTF-8")
                .header("User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/105.0.0.0 Safari/537.36 Edg/105.0.1343.42")
                .build();
    }

    /**
     * Builds request using `batchexecute`
     */
    public static Request buildBatchRequest(String query, String srcLang, String destLang) {
        // The request is JSON carried as a string inside JSON, hence the doubled escaping. query
        // is escaped for both levels; both language codes are placed verbatim inside that inner string.
        String payload = String.format("[[[\"MkEWBc\",\"[[\\\"%s\\\",\\\"%s\\\",\\\"%s\\\",true],[null]]\",null,\"generic\"]]]", escapeJsonString(escapeJsonString(query)), srcLang, destLang);
        // FormBody percent-encodes each value, so the quotes and backslashes in the payload travel
        // intact in the form body.
        FormBody body = new FormBody.Builder()
                .add("f.req", payload)
                .add("at", "YOUR_AT_TOKEN")
                .build();

        // rpcids=MkEWBc names the same RPC id as the payload, and parseBatchResponse looks for
        // that id in the reply.
        return new Request.Builder()
                .url("https://translate.google.com/_/TranslateWebserverUi/data/batchexecute?rpcids=MkEWBc&f.sid=9003407303509348738&bl=boq_translate-webserver_20201215.15_p0&hl=vi&soc-app=1&soc-platform=1&soc-device=1&_reqid=828345&rt=c")
                .post(body)
                .header("User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/105.0.0.0 Safari/537.36 Edg/105.0.1343.42")
                .header("content-type", "application/x-www-form-urlencoded;charset=utf-8")
                .header("Cookie", "YOUR_GOOGLE_COOKIE")
                .build();
    }

    private static String escapeJsonString(String value) {
        String json = new Gson().toJson(value);
        return json.substring(1, json.length() - 1);
    }

    /**
     * Builds request using `async`
     */
    public static Request buildAsyncRequest(String query, String srcLang, String destLang) {
        // st holds the URLEncoder form of the query, and FormBody percent-encodes the whole async
        // value once more when it writes the body; the language codes and fixed fields skip
        // URLEncoder.
        FormBody body = new FormBody.Builder()
                .add("async", "translate,sl:" + srcLang + ",tl:" + destLang + ",st:" + URLEncoder.encode(query) + ",id:1541997726654,qc:true,ac:true,_id:tw-async-translate,_pms:s,_fmt:pc")
                .build();

        return new Request.Builder()
                .url("https://www.google.com.vn/async/translate?vet=12ahUKEwjSgcPShM7eAhUH_GEKHaG2D5kQqDgwAHoECAYQFg..i&ei=EQTpW5K1EYf4hwOh7b7ICQ&yv=3")
                .post(body)
                .header("User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/105.0.0.0 Safari/537.36 Edg/105.0.1343.42")
                .header("content-type", "application/x-www-form-urlencoded;charset=utf-8")
                .build();
    }

    /**
     * Sends request using `batchexecute`, falling back to `async` when nothing could be parsed.
     */
    public static GoogleTranslateJSONObjectKT fetchTranslation(String query, String srcLang, String destLang) {
        Request request = buildBatchRequest(query, srcLang, destLang);
        GoogleTranslateJSONObjectKT jsonObj = null;

        try {
            Response response = FirebasePerfOkHttpClient.execute(HttpClientHolder.INSTANCE.getClient().newCall(request));
            if (response.body() != null) {
                String s = response.body().string();
                jsonObj = parseBatchResponse(s, query);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        // The async endpoint is tried only when the batch call threw, returned no body, or
        // parseBatchResponse gave null because the translation or romanization was missing.
        if(jsonObj == null) {
            try {
                request = buildAsyncRequest(query, srcLang, destLang);
                Response response = FirebasePerfOkHttpClient.execute(HttpClientHolder.INSTANCE.getClient().newCall(request));
                if (response.body() != null) {
                    String s = response.body().string();
                    jsonObj = parseAsyncHtml(s, query);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Null when neither endpoint yielded a parsed object.
        return jsonObj;
    }

    public static String translateWithContext(Context context, String srcLang, String destLang, String query) {
        return translate(srcLang, destLang, query);
    }

    /**
     * Formats translation according to response JSON data.
     */
    public static String formatTranslation(GoogleTranslateJSONObjectKT jsonObj, String query) {
        String result = "";
        // Null input yields "", the same value translate documents for failure, so callers see a
        // single empty result.
        if (jsonObj == null || jsonObj.getSentences() == null) {
            return "";
        } else {
            StringBuilder translation = new StringBuilder();
            StringBuilder pos = new StringBuilder();

            String mainTranslation = "";
            // The first sentence is read before any size check, so a non-null sentences list must
            // hold at least one entry. A null trans keeps the translation empty, and dict terms
            // are then appended after nothing, which gives a leading ", ".
            if(jsonObj.getSentences().get(0).getTrans() != null) {
                mainTranslation = jsonObj.getSentences().get(0).getTrans();
                translation = new StringBuilder(mainTranslation);
            }

            // if have dict
            if (jsonObj.getDict() != null && !jsonObj.getDict().isEmpty()) {
                // add entries from dict
                for (Dict dict : jsonObj.getDict()) {
                    if (dict.getTerms() != null && !dict.getTerms().isEmpty()) {
                        for(String term: dict.getTerms()) {
                            // Terms equal to the main translation, ignoring case and the term's
                            // surrounding spaces, are skipped so that it is not listed twice.
                            // Example: main "house" with terms ["House", "home"] gives "house,
                            // home".
                            if(!mainTranslation.equalsIgnoreCase(term.trim())) {
                                translation.append(", ").append(term);
                            }
                        }
                    }

                    if(dict.getPos() != null && !dict.getPos().isEmpty()) {
                        // pos collects each entry's part of speech as a comma list, for example
                        // "noun, verb"; entries with a null or empty value add nothing.
                        if(pos.toString().isEmpty()) {
                            pos.append(dict.getPos());
                        } else {
                            pos.append(", ").append(dict.getPos());
                        }
                    }
                }
            }
            // The romanizations of all sentences are joined with no separator; buildSentenceObject
            // adds a trailing space to each per-line value so they stay apart.
            if (jsonObj.getSentences().size() > 0) {
                for (int i = 0; i < jsonObj.getSentences().size(); i++) {
                    String romaji = jsonObj.getSentences().get(i).getSrcTranslit();
                    if(romaji != null && !romaji.isEmpty()){
                        result += romaji;
                    }
                }
            }
            // Four underscore-joined fields, any of which may be empty. Example: query "Haus",
            // translation "house, home", no romanization and pos "noun" give "Haus_house,
            // home__noun".
            return query + "_" + translation + "_" + result + "_" + pos;
        }
    }

    /**
     * Extracts translation and romanization spans of async HTML response.
     */
    public static GoogleTranslateJSONObjectKT parseAsyncHtml(String html, String query) {
        String translation = "";
        String romaji = "";

        // (.|\n)*? matches lazily across newlines up to the first closing span. The loop keeps the
        // last match, so only the final target-text span counts.
        Pattern p = Pattern.compile("<span id=\"tw-answ-target-text\">((.|\\n)*?)</span>");
        Matcher m = p.matcher(html);

        while(m.find()) {
            translation = m.group(1);
        }

        p = Pattern.compile("<span id=\"tw-answ-romanization\">((.|\\n)*?)</span>");
        m = p.matcher(html);

        while(m.find()) {
            romaji = m.group(1).trim();
        }

        // The source romanization span is read only when the target one is absent or blank after
        // trimming.
        if(romaji == null || romaji.isEmpty()) {
            p = Pattern.compile("<span id=\"tw-answ-source-romanization\">((.|\\n)*?)</span>");
            m = p.matcher(html);

            while(m.find()) {
                romaji = m.group(1).trim();
            }
        }


        // Both parts are required: a translation with no romanization span returns null, and
        // fetchTranslation then reports no result.
        if(translation != null && !translation.isEmpty() && romaji != null && !romaji.isEmpty()) {
            return buildSentenceObject(query, translation, romaji);
        }

        return null;
    }

    /**
     * Parses response of `batchexecute` to JSON.
     */
    public static GoogleTranslateJSONObjectKT parseBatchResponse(String body, String query) {
        GoogleTranslateJSONObjectKT jsonObj = null;
        String translation = "";
        String romaji = "";

        try {
            Gson gson = new Gson();

            // remove wrapping characters around JSON payload
            Pattern p = Pattern.compile("\\[\"wrb.fr\",\"MkEWBc\"(.|\\n)*?\"generic\"\\]");
            // The loop keeps the last match as the JSON to parse; if nothing matches, the whole
            // body goes to Gson unchanged.
            Matcher m = p.matcher(body);

            while(m.find()) {
                body = m.group(0);
            }

            Type objectType = new TypeToken<List<Object>>(){}.getType();
            // Fewer than three outer elements means no result, and jsonObj stays null. Index 2
            // holds the inner result as a JSON string, which is parsed a second time with the same
            // generic list type.
            List<String> data = gson.fromJson(body, objectType);

            if (data != null && data.size() > 2) {
                // service provides data as stringified JSON, they are converted to list.
                List<Object> stringifiedData = gson.fromJson(data.get(2), objectType);

                // retrieving `translation` and `roman translation`
                // @ trường hợp roman translation trong [0][0]
                if (stringifiedData != null && stringifiedData.size() > 0 && stringifiedData.get(0) != null) {
                    List nestedData = ((List) stringifiedData.get(0));
                    if (nestedData != null && nestedData.size() > 0 && nestedData.get(0) != null) {
                        // A string at [0][0] becomes the romanization; if it trims to empty, the
                        // scan below still runs.
                        romaji = ((String) ((List) stringifiedData.get(0)).get(0)).trim();
                    }
                }
                // @ trường hợp roman translation trong [1]
                if(stringifiedData != null && stringifiedData.size() > 1 && stringifiedData.get(1) != null) {
                    List list1 = (List) stringifiedData.get(1);

                    // trường hợp romaji trong [1][0][0][0..4]
                    if (list1 != null && list1.size() > 0 && list1.get(0) != null) {
                        List nestedData0 = (List) list1.get(0);
                        if (nestedData0 != null && nestedData0.size() > 0 && nestedData0.get(0) != null) {
                            List nestedData01 = (List) nestedData0.get(0);
                            if (nestedData01 != null && nestedData01.size() > 4 && romaji.isEmpty()) {
                                // The first five entries are scanned in order and the first
                                // non-blank string wins. Non-string entries raise
                                // ClassCastException, which is swallowed so the scan continues.
                                for (int i = 0; i < 5; i++) {
                                    if (nestedData01.get(i) != null) {
                                        try {
                                            String trim = ((String) nestedData01.get(i)).trim();
                                            if(!trim.isEmpty()) {
                                                romaji = trim;
                                                break;
                                            }
                                        } catch (ClassCastException castException) {
                                            //ignore
                                        }
                                    }
                                }
                            }

                            //trường hợp trans trong [1][0][0][5]
                            if (nestedData01 != null && nestedData01.size() > 5 && nestedData01.get(5) != null) {
                                List nestedData15 = (List) nestedData01.get(5);
                                if (nestedData15 != null && nestedData15.size() > 0) {
                                    // The first element of each segment is appended with no
                                    // separator, so segments starting with "Good " and "morning"
                                    // yield "Good morning"; null segments are skipped.
                                    for (Object data150 : nestedData15) {
                                        if (data150 != null) {
                                            List data150item = (List) data150;
                                            if(data150item.size() > 0) {
                                                String translation0 = (String) data150item.get(0);
                                                if (translation0 != null) {
                                                    translation += translation0;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // As in parseAsyncHtml, both parts must be non-empty; otherwise the null result sends
            // fetchTranslation on to the async endpoint.
            if(translation != null && !translation.isEmpty() && romaji != null && !romaji.isEmpty()) {
                jsonObj = buildSentenceObject(query, translation, romaji);
            }
        } catch (JsonSyntaxException e) {
            // response is not a JSON.
            e.printStackTrace();
        }

        return jsonObj;
    }

    private static GoogleTranslateJSONObjectKT buildSentenceObject(String query, String translation, String romaji) {
        GoogleTranslateJSONObjectKT jsonObject = new GoogleTranslateJSONObjectKT();
        List<Sentence> sentences = new ArrayList<>();

        String[] queryLines = query.split("\n");
        String[] translationLines = translation.split("\n");
        String[] romajiLines = romaji.split("\n");

        // One Sentence per line is built only when query and translation have the same number of
        // lines and that number is above one. Each orig and trans gets its newline back, so
        // joining the trans values restores the line breaks. Example: query "a\nb" with
        // translation "x\ny" gives trans "x\n" and "y\n". split drops trailing empty strings, so a
        // trailing newline adds no line.
        if(queryLines.length == translationLines.length && queryLines.length > 1) {
            for(int i = 0; i < translationLines.length; i++) {
                Sentence sentence = new Sentence();

                sentence.setOrig(queryLines[i] + "\n");

                if(translationLines[i] != null) {
                    sentence.setTrans(translationLines[i] + "\n");
                }

                // Romanization may have fewer lines. Missing or empty lines leave srcTranslit
                // unset, and present ones get a trailing space so that formatTranslation's
                // concatenation keeps them apart.
                if(romajiLines.length > i && romajiLines[i] != null && !romajiLines[i].isEmpty()) {
                    sentence.setSrcTranslit(romajiLines[i] + " ");
                }
                sentences.add(sentence);
            }
        } else {
            // Text with mismatched line counts, or a single line, becomes one sentence holding the
            // whole query and translation.
            Sentence newSentence = new Sentence();
            newSentence.setOrig(query);

            newSentence.setTrans(translation);
            if(!romaji.isEmpty())
                newSentence.setSrcTranslit(romaji);
            sentences.add(newSentence);
        }

        jsonObject.setSentences(sentences);

        return jsonObject;
    }

    public static String translateOnline(String srcLang, String destLang, String query) {
        // A null or blank query returns "" with no request, while a failed lookup returns null, so
        // callers can tell the two apart.
        if(query == null || query.trim().isEmpty())
            return "";

        String encodedQuery = query;
        try {
            // The Charset overload of URLEncoder.encode exists only from API 33; older versions
            // use the charset-name form, whose checked UnsupportedEncodingException is caught
            // below.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                encodedQuery = URLEncoder.encode(query, StandardCharsets.UTF_8);
            else
                encodedQuery = URLEncoder.encode(query, "UTF-8");
        } catch (Exception e) {
            // fall back to the raw query
            encodedQuery = query;
        }
        
        String url = String.format("https://translate.googleapis.com/translate_a/single?client=gtx&dt=t&dt=bd&dj=1&dt=ex&dt=ld&dt=md&dt=qca&dt=rw&dt=rm&dt=ss&sl=%s&tl=%s&q=%s", srcLang, destLang, encodedQuery);
        Logger2.log("hcl_data_translate", "query: " + query);

        StringBuilder builder = new StringBuilder();
        Response response = null;
        String s = null;
        try {
            Request request = new Request.Builder()
                    .url(url)
                    .addHeader("charset", "UTF-8")
                    .header("User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/105.0.0.0 Safari/537.36 Edg/105.0.1343.42")
                    .build();

            response = FirebasePerfOkHttpClient.execute(HttpClientHolder.INSTANCE.getClient().newCall(request));
            if (response.body() != null) {
                s = response.body().string();
            }
        } catch (IOException | NetworkOnMainThreadException e) {
            e.printStackTrace();
        } finally {
            // Closed in finally so the connection is released whether or not reading the body
            // succeeded.
            if(response != null) {
                response.close();
            }
        }

        GoogleTranslateJSONObjectKT jsonObj = null;
        // An empty body or malformed JSON leaves jsonObj null instead of throwing, which leads to
        // the fallback below.
        if(s != null && !s.isEmpty()) {
            try {
                jsonObj = new Gson().fromJson(s, GoogleTranslateJSONObjectKT.class);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        }

        if(jsonObj != null && jsonObj.getSentences() != null && !jsonObj.getSentences().isEmpty()) {
            // Every non-empty trans is appended in reply order, with no separator.
            for(Sentence sentence: jsonObj.getSentences()) {
                if(sentence.getTrans() != null && !sentence.getTrans().isEmpty()) {
                    builder.append(sentence.getTrans());
                }
            }
        }

        // fetchTranslation runs only when the primary endpoint gave no text. Its per-line
        // sentences carry trailing newlines, which are kept in the result.
        if(builder.length() == 0) {
            jsonObj = fetchTranslation(query, srcLang, destLang);
            if(jsonObj != null && jsonObj.getSentences() != null) {
                for(Sentence sentence: jsonObj.getSentences()) {
                    if(sentence.getTrans() != null && !sentence.getTrans().isEmpty()) {
                        builder.append(sentence.getTrans());
                    }
                }
            }
        }

        // null, unlike the "" returned for blank input, means that every endpoint failed.
        if(builder.length() == 0) {
            return null;
        }

        return builder.toString();
    }

    public static String translateSentences(String srcLang, String dstLang, String query) {
        String s = null;
        String url;
        // Same API 33 split as translateOnline, but without a try block; the one-argument encode
        // uses the platform default charset.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            url = String.format("https://translate.googleapis.com/translate_a/single?client=gtx&dt=t&dt=bd&dj=1&dt=ex&dt=ld&dt=md&dt=qca&dt=rw&dt=rm&dt=ss&sl=%s&tl=%s&q=%s", srcLang, dstLang, URLEncoder.encode(query, StandardCharsets.UTF_8));
        else
            url = String.format("https://translate.googleapis.com/translate_a/single?client=gtx&dt=t&dt=bd&dj=1&dt=ex&dt=ld&dt=md&dt=qca&dt=rw&dt=rm&dt=ss&sl=%s&tl=%s&q=%s", srcLang, dstLang, URLEncoder.encode(query));
        Logger2.log("hcl_data_translate", "query: " + query);

        Request request = new Request.Builder()
                .url(url)
                .addHeader("charset", "UTF-8")
                .header("User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/105.0.0.0 Safari/537.36 Edg/105.0.1343.42")
                .build();

        StringBuilder builder = new StringBuilder();
        try {
            Response response = FirebasePerfOkHttpClient.execute(HttpClientHolder.INSTANCE.getClient().newCall(request));
            if (response.body() != null) {
                s = response.body().string();

                // An empty body makes Gson return null, which the next line handles; malformed
                // JSON throws and is caught below.
                GoogleTranslateJSONObjectKT jsonObj = new Gson().fromJson(s, GoogleTranslateJSONObjectKT.class);
                List<Sentence> sentences = jsonObj != null ? jsonObj.getSentences() : null;
                if(sentences != null && !sentences.isEmpty()) {
                    Logger2.log("hcl_data_sentence", "sentences: " + sentences.size());
                    for (Sentence sentence : sentences) {
                        if (sentence.getTrans() != null) {
                            builder.append(sentence.getTrans());
                        }
                    }
                }
            }
        } catch (IOException | JsonSyntaxException | NetworkOnMainThreadException e) {
            // Any network or parse failure returns null at once and skips fetchTranslation. The
            // fallback runs only when a reply was parsed but held no translated text.
            e.printStackTrace();
            return null;
        }

        if(builder.toString().isEmpty()) {
            GoogleTranslateJSONObjectKT jsonObj = fetchTranslation(query, srcLang, dstLang);
            if(jsonObj != null && jsonObj.getSentences() != null) {
                for(Sentence sentence: jsonObj.getSentences()) {
                    if(sentence.getTrans() != null && !sentence.getTrans().isEmpty()) {
                        builder.append(sentence.getTrans());
                    }
                }
            }
        }

        if(!builder.toString().isEmpty()) {
            return builder.toString();
        }

        return null;
    }

    public static String translateSimple(String srcLang, String destLang, String query) {
        // Builds the same URL and headers as buildSingleRequest.
        String url = String.format("https://translate.googleapis.com/translate_a/single?client=gtx&dt=t&dt=bd&dj=1&dt=ex&dt=ld&dt=md&dt=qca&dt=rw&dt=rm&dt=ss&sl=%s&tl=%s&q=%s", srcLang, destLang, URLEncoder.encode(query));
        Request request = new Request.Builder()
                .url(url)
                .addHeader("charset", "UTF-8")
                .header("User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/105.0.0.0 Safari/537.36 Edg/105.0.1343.42")
                .build();

        String responseBody = "";
        try {
            Response response = FirebasePerfOkHttpClient.execute(HttpClientHolder.INSTANCE.getClient().newCall(request));
            if (response.body() != null) {
                responseBody = response.body().string();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        GoogleTranslateJSONObjectKT jsonObj;
        try {
            Gson gson = new Gson();
            // As in translate, a network error leaves an empty body that Gson turns into null, so
            // fetchTranslation runs only for malformed JSON.
            jsonObj = gson.fromJson(responseBody, GoogleTranslateJSONObjectKT.class);
        } catch (JsonSyntaxException exception) {
            jsonObj = fetchTranslation(query, srcLang, destLang);
        }

        // Only the first sentence's trans is returned, so a multi-sentence reply yields just its
        // first part; "" stands for failure.
        if (jsonObj == null || jsonObj.getSentences() == null || jsonObj.getSentences().get(0).getTrans() == null) {
            return "";
        } else {
            return jsonObj.getSentences().get(0).getTrans();
        }
    }
}
