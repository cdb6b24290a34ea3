/*
 * Translates a word or phrase between two language codes by trying several Google Translate web
 * endpoints in turn and returning the first result it can parse. translate normalises the query
 * and hands it to translateTryAgain, which uses WordTranslator for single words or scrapes HTML
 * spans from the async endpoint. On failure it falls back to translateNewVer2, which parses a
 * batchexecute reply, and that falls back to manualTranslate, which uses the JSON GET endpoint.
 * Each step may set the per-instance didYouMean field to a spelling suggestion, while the Retrofit
 * services live in the companion and are shared. Every request uses execute(), which blocks the
 * calling thread.
 */
package mobi.belmevex.easygerman.util

import com.google.gson.Gson

import java.net.URLEncoder
import java.util.Locale
import java.util.regex.Pattern

import mobi.belmevex.easygerman.model.offline_dictionary.Word
import mobi.belmevex.easygerman.model.word.GoogleTranslateJSONObjectKT
import mobi.belmevex.easygerman.util.word.WordTranslator
import network.HttpClientHolder

import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Only didYouMean is instance state, so a suggestion read from one instance reflects that
 * instance's most recent translate call.
 */
class TranslateDirectlyHelper {

    /**
     * The HTML path and translateNewVer2 reset this before parsing. The single-word WordTranslator
     * path neither sets nor clears it, so after such a call it still holds whatever an earlier
     * call left.
     */
    var didYouMean: String = ""

    /**
     * word keeps the query as passed in, even when a corrected spelling was what actually got
     * translated.
     */
    inner class TranslationResult(val word: String, val mean : String, val pronounce: String){

        /**
         * The meaning goes through Word.createContent into contentStr rather than through the
         * constructor.
         */
        fun getAsWord() : Word {
            val word = Word(-1, this.word, pronounce, null)
            word.contentStr = Word.createContent(mean)

            return word
        }
    }

    interface TranslateApi {
        /**
         * Because the URL here is absolute, Retrofit ignores the instance's base URL, so this call
         * goes to translate.google.com rather than translate.googleapis.com.
         */
        @GET("https://translate.google.com/translate_a/single?client=gtx&dt=at&dt=bd&dt=ex&dt=ld&dt=md&dt=qca&dt=rw&dt=rm&dt=sos&dt=ss&dt=t&otf=1&ssel=3&tsel=0&dj=1")
        @Headers(
            "User-Agent: Mozilla/5.0 (Macintosh; Intel Mac OS X 10_10_1) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/42.0.2311.135 Safari/537.36",
            "charset: UTF-8",
            "Content-Type:application/x-www-form-urlencoded"
        )
        /**
         * sl, tl and q are appended as query parameters, and Retrofit URL-encodes their values.
         */
        fun request(
            @Query("sl") transFrom: String,
            @Query("tl") transTo: String,
            @Query("q") query: String
        ): Call<GoogleTranslateJSONObjectKT>
    }

    interface GoogleApi {
        @POST("async/translate?vet=12ahUKEwiAhIWthc7eAhVNat4KHegJCiwQqDgwAHoECAIQFQ..i&ei=zwTpW8DgBs3U-Qbok6jgAg&yv=3")
        @Headers(
            "Cookie: NID=YOUR_NID_COOKIE; 1P_JAR=2018-11-12-04; OGP=-5061451:; DV=YOUR_DV_COOKIE",
            "content-type: application/x-www-form-urlencoded;charset=utf-8",
            "user-agent: Mozilla/5.0 (Windows NT 10.0; Win64; x64; rv:56.0; Waterfox) Gecko/20100101 Firefox/56.2.5"
        )
        /**
         * The Scalars converter sends the body string as-is and returns the reply as raw HTML
         * text.
         */
        fun translate(@Body body: String): Call<String>
    }

    interface TranslateVer2 {
        @FormUrlEncoded
        @POST("_/TranslateWebserverUi/data/batchexecute?rpcids=MkEWBc&f.sid=4956791077102126126&bl=boq_translate-webserver_20210317.10_p0&hl=vi&soc-app=1&soc-platform=1&soc-device=1&_reqid=279051&rt=c" )
        @Headers(
            "user-agent:Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/89.0.4389.90 Safari/537.36",
            "x-goog-batchexecute-bgr:[\"!CwilCETNAAUnQOwtJ0IDdi97o145EjsAKQAjCPxGypMLCgQORDSz5PmVTb28iBCGl2WL1AuSGWoMSSDLiV7bgxohAgAAALpSAAAAFmgBBwoALGutGezC1PuYYzB28csost7TqzPy9xBBauBTZQNzlPrVM68DWCBWUmXJGcpWmQHaN2Hchl3OktA7WiILJuriikjL8__hdXQnIH1B51-t0QZ93Pfo690_Kg_MPLWcO3CDEGetfG5Up8Wdikd0v6h6sm3lW1pyNMEIk_ezJyCjpP9SvyjV0ukvbFb1xzPbRU0Q3oiKLjnjg-MT4hDTx6Tg1QPWr5qwshjLLv8_1acCFo4cU4AI4xi-76gpfAU-sZ9duCB6TJVcjardfV6LP3zNTV4vH7vGRbCqq3rJoPHMZylq3JlgLWPMeDOQ07VOGUSfDbf7u20v-dO-Vpbm0Nx1dNn1KR2pR48JJ86GBuYCJ7GKrAOMKvA5lOzBJap0c23NIW0Wnf10A1u9UPYH_K1ZxY7jmxYN0HS78cfakuf3PLkf2b8Ge1l1ML_pxjdT3Lc8MRn8pRzKxi0BE2ouPJtDF7ZpNIOwKFSLR9ONUqH4vi1jnVIwM2ygj8EjPvDqCiHyZVCQr7J89iiqWBXTsJX_9qTRnpgYXjJ0FVXtjqHcTDINGLXvNSReVQlW8H9SgiHtdKJSMVL8VxjvSI6r6HsRaOKLyYawnd6DwmIsC08POW_UE4uwNIfdGE9up9LXI0lSgx2DSBKLRjLVdUcC07f3k8941sTLQZFy1ANe8BvjFzB4EjqfgtRZ3opB\",null,null,358,9,null,null,0]",
            "content-type:application/x-www-form-urlencoded;charset=UTF-8"
        )
        /**
         * f.req must be the doubly nested JSON built in translateNewVer2. Callers pass only the
         * query because at has a default value.
         */
        fun translate(@Field("f.req") query: String ,
                      @Field("at") at: String = "YOUR_AT_TOKEN"
        ): Call<String>
    }



    /**
     * This is the last fallback: a non-success status, an empty body, no sentences or any thrown
     * error all yield null, so a null from translate means every endpoint failed.
     */
    private fun manualTranslate(sl: String, tl: String, query: String): TranslationResult? {
        try {
            // For the translate path the query is already lowercased, and lowercasing it again
            // changes nothing.
            val response = getTranslateApi().request(sl, tl,
                if (sl.contains("zh")) query.lowercase(Locale.getDefault()) else query).execute()
            if (response.isSuccessful) {
                // The return inside these lets exits manualTranslate. The else null only becomes
                // the value of the let, which is discarded, so execution reaches return null
                // below.
                response.body()?.let {
                    it.sentences?.let { sentences ->
                        if (sentences.size > 0) {
                            // For example, a query "helo" with spell_res "hello" sets didYouMean
                            // to "hello". Without spell, the first sentence's orig is used
                            // instead. Both sides are trimmed, so "dog " against "dog" is not
                            // treated as a suggestion.
                            val spellRes = it.spell?.spell_res ?: sentences[0].orig ?: ""
                            if (spellRes.trim() != query.trim()) {
                                didYouMean = spellRes
                            }

                            // When getAllMeaning returns null, the caller receives the text
                            // "error" as the meaning rather than a null result.
                            var means = it.getAllMeaning(false) ?: "error"

                            var phonetics = ""

                            // Transliteration is read only from the last sentence and only when
                            // there are at least two. With one sentence, phonetics stays empty.
                            if (sentences.size >= 2 && sentences.last().srcTranslit != null) {
                                phonetics = sentences.last().srcTranslit ?: ""
                            }

                            // A non-empty translit replaces the srcTranslit value taken above.
                            if (sentences.size >= 2 && sentences.last().translit != null) {
                                val temp = sentences.last().translit ?: ""
                                if (temp.isNotEmpty()) {
                                    phonetics = temp
                                }
                            }

                            return TranslationResult(query, means, phonetics)
                        } else null
                    }
                }
            }
            return null
        } catch (throwable: Throwable) {
            return null
        }
    }

    //gọi tới 1 API ảo của Google trên trình duyệt (ver web google dịch)
    private fun translateNewVer2(sl: String, tl: String, query: String): TranslationResult? {

        // Cleared before any request. This path never sets the field afterwards, though its
        // manualTranslate fallback may.
        didYouMean = ""

        // The query sits in a JSON string that is itself inside a JSON string, so each special
        // character is escaped twice. A quote becomes three backslashes and a quote, which the two
        // decoding passes turn back into a quote. A backslash becomes four backslashes, and a
        // newline becomes backslash, backslash, n. Trimming happens after escaping.
        val param = "[[[\"MkEWBc\",\"[[\\\"${query.replace("\\", "\\\\\\\\").replace("\n", "\\\\n")
            .replace("\"", "\\\\\\\"").trim()}\\\",\\\"$sl\\\",\\\"$tl\\\",true],[null]]\",null,\"generic\"]]]"

        try {

            val callGETPageTranslation = getNewTranslateAPI().translate(param)
            val pageResponse = callGETPageTranslation.execute()

            // If the regex finds no frame, "[]" is parsed and indexing element 2 throws, which
            // sends control to manualTranslate through the catch.
            var frameJson = "[]"
            if (!pageResponse.isSuccessful){
                return manualTranslate(sl, tl, query)
            }
            else{
                val html = pageResponse.body()!!
                // The lazy match takes the first MkEWBc frame and ends at the first "generic"]
                // after it.
                val pattern = Pattern.compile("""\["wrb.fr","MkEWBc".*?"generic"\]""")
                val match = pattern.matcher(html)

                if (match.find()) {
                    frameJson = match.group()
                }

                // Element 2 of the frame holds the payload as a JSON-encoded string, which is why
                // it is parsed a second time below.
                val jsonText = Gson().fromJson(frameJson, Array<Any>::class.java)[2]

                if (jsonText is String){
                    val innerArray = Gson().fromJson(jsonText, Array<Any>::class.java)
                    // The positions used are innerArray[0][0] for spellRes, [1][0][0][1] for the
                    // phonetic and [1][0][0][5] for the list of meaning entries. If any level is
                    // missing or has another type, the index or cast throws and the catch falls
                    // back to manualTranslate.
                    val spellRes = (innerArray[0] as ArrayList<*>)[0]?.toString()
                    val phonetic = ((innerArray[1] as ArrayList<*>)[0] as ArrayList<*>)[0].let {
                        ((it as ArrayList<*>)[1])?.toString()
                    }

                    val means = ((innerArray[1] as ArrayList<*>)[0] as ArrayList<*>)[0].let {
                        val listMeans = (it as ArrayList<*>)[5] as ArrayList<*>
                        var meanArray = ""
                        for (reMean in listMeans){
                            if (reMean != null) {
                                // Each entry's first element is appended with no separator, so
                                // entries ["a",…] and ["b",…] give "ab". Null entries are skipped.
                                meanArray += (reMean as ArrayList<*>)[0]
                            }
                        }

                        meanArray
                    }

                    val spellResString = (if (spellRes.isNullOrEmpty()) "" else spellRes)
                    // The phonetic falls back to the spellRes text, and to "" when both are empty.
                    val phoneticString = if (phonetic.isNullOrEmpty()) spellResString else phonetic

                    // spellRes is never copied into didYouMean, so a result from this path leaves
                    // didYouMean empty.
                    return TranslationResult(query, means, phoneticString)
                }
                else{
                    return manualTranslate(sl, tl, query)
                }


            }


        } catch (e: Throwable) {
            return manualTranslate(sl, tl, query)
        }
    }

    //gọi tới 1 API ảo của Google trên trình duyệt (ver web app google dịch)
    private fun translateTryAgain(sl: String, tl: String, query: String): TranslationResult? {
        try {
            // WordTranslator's result is split on underscores, with the meaning at index 1 and the
            // pronunciation at index 2; "x_Haus_haʊs" gives "Haus" and "haʊs". Fewer than three
            // parts throws, and the catch moves on to translateNewVer2.
            if (!query.contains(" ")) {
                val translation = WordTranslator.translate(sl, tl, query)
                val parts = translation.split("_")
                return TranslationResult(query, parts[1], parts[2])
            }
            // URLEncoder turns spaces into + and percent-encodes reserved characters before the
            // query is placed in the comma-separated async descriptor.
            val body = "async=translate,sl:" + sl +
                    ",tl:" + tl + ",st:" + URLEncoder.encode(query) +
                    ",id:1541997843172,qc:true,ac:true,_id:tw-async-translate,_pms:s,_fmt:pc"
            val response = getGoogleApi().translate(body).execute()
            if (response.isSuccessful) {
                // An empty body is treated like a failed request.
                val html = response.body() ?: return translateNewVer2(sl, tl, query)
                didYouMean = ""

                // The lazy group captures span text across line breaks, up to the first closing
                // </span> after the opening tag.
                val regSpellCheck =
                    Pattern.compile("<span[^<>]*?id=\"tw-answ-spelling\">((.|\\r|\\n)*?)</span>")

                val matchSpellCheck = regSpellCheck.matcher(html)

                var spellCheckStr = ""


                if (matchSpellCheck.find())
                    spellCheckStr = matchSpellCheck.group(1) ?: ""

                //chưa đủ độ hoàn hảo, cần kiểm tra chính tả từ đầu vào
                if ("" != spellCheckStr.trim() && spellCheckStr != query) {
                    // When a spelling suggestion differs from the query, the suggested text is
                    // translated instead with a second request.
                    val body2 = "async=translate,sl:" + sl +
                            ",tl:" + tl + ",st:" + URLEncoder.encode(spellCheckStr) +
                            ",id:1541997843172,qc:true,ac:true,_id:tw-async-translate,_pms:s,_fmt:pc"
                    // Set before the second request. If that request fails, the fallback to
                    // translateNewVer2 clears it again, so it survives only on success.
                    didYouMean = spellCheckStr
                    val response2 = getGoogleApi().translate(body2).execute()
                    if (response2.isSuccessful) {
                        val html2 = response2.body() ?: return translateNewVer2(sl, tl, query)
                        var meaning = ""
                        var phonetic = ""

                        val regMeaning =
                            Pattern.compile("<span[^<>]*?id=\"tw-answ-target-text\">((.|\\r|\\n)*?)</span>")
                        val matchMeaning = regMeaning.matcher(html2)
                        // With no target-text span the reply carries no usable translation, so the
                        // next endpoint is tried instead of returning an empty meaning.
                        if (matchMeaning.find())
                            meaning = matchMeaning.group(1) ?: ""
                        else return translateNewVer2(sl, tl, query)

                        val regPhonetic =
                            Pattern.compile("<span[^<>]*?id=\"tw-answ-source-romanization\">((.|\\r|\\n)*?)</span>")
                        val matchPhonetic = regPhonetic.matcher(html2)
                        if (matchPhonetic.find())
                            phonetic = matchPhonetic.group(1) ?: ""

                        // a non-empty target romanization takes precedence over the source one
                        val regPhonetic2 =
                            Pattern.compile("<span[^<>]*?id=\"tw-answ-romanization\">((.|\\r|\\n)*?)</span>")
                        val matchPhonetic2 = regPhonetic2.matcher(html2)
                        if (matchPhonetic2.find()) {
                            val temp = matchPhonetic2.group(1) ?: ""
                            if (temp.isNotEmpty()) phonetic = temp
                        }

                        // The original query is kept as the word, paired with the meaning of the
                        // corrected spelling.
                        return TranslationResult(query, meaning, phonetic)
                    } else return translateNewVer2(sl, tl, query)
                } else {
                    // This applies the same span parsing as the corrected branch, but to the first
                    // response, so edits to one branch need matching edits in the other.
                    var meaning = ""
                    var phonetic = ""

                    val regMeaning =
                        Pattern.compile("<span[^<>]*?id=\"tw-answ-target-text\">((.|\\r|\\n)*?)</span>")
                    val matchMeaning = regMeaning.matcher(html)
                    if (matchMeaning.find())
                        meaning = matchMeaning.group(1) ?: ""
                    else return translateNewVer2(sl, tl, query)

                    val regPhonetic =
                        Pattern.compile("<span[^<>]*?id=\"tw-answ-source-romanization\">((.|\\r|\\n)*?)</span>")
                    val matchPhonetic = regPhonetic.matcher(html)
                    if (matchPhonetic.find())
                        phonetic = matchPhonetic.group(1) ?: ""

                    // a non-empty target romanization takes precedence over the source one
                    val regPhonetic2 =
                        Pattern.compile("<span[^<>]*?id=\"tw-answ-romanization\">((.|\\r|\\n)*?)</span>")
                    val matchPhonetic2 = regPhonetic2.matcher(html)
                    if (matchPhonetic2.find()) {
                        val temp = matchPhonetic2.group(1) ?: ""
                        if (temp.isNotEmpty()) phonetic = temp
                    }

                    return TranslationResult(query, meaning, phonetic)
                }
            } else return translateNewVer2(sl, tl, query)
        } catch (throwable: Throwable) {
            // Any throw, including from the WordTranslator split or the regexes, moves to
            // translateNewVer2. translateNewVer2 and manualTranslate also catch Throwable, so
            // network and parsing errors never escape translate.
            return translateNewVer2(sl, tl, query)
        }
    }

    //gọi trực tiếp tới API của Google dịch
    fun translate(sl: String, tl: String, query: String): TranslationResult? {

        // This local shadows the parameter. Any source code containing "zh", such as "zh-CN", is
        // lowercased with the default locale before any endpoint sees it, so the result's word is
        // the lowercased form.
        val query = (if (sl.contains("zh")) query.lowercase(Locale.getDefault()) else query)
        return translateTryAgain(sl, tl, query)

    }

    /**
     * Each getter builds its Retrofit service on the first call with HttpClientHolder's client,
     * then returns the same instance to every helper.
     */
    companion object {

        private var BASE_UR_TRANSLATE_API = "https://translate.googleapis.com/"
        private var BASE_URL_GG_API = "https://www.google.com/"

        private var BASE_URL_TRANSLATE_VER_2 = "https://translate.google.com/"


        private var googleApi: GoogleApi? = null
        fun getGoogleApi(): GoogleApi {
            if (googleApi == null) {
                // Scalars is registered before Gson, so String request and response bodies are
                // handled as raw text and never parsed as JSON.
                val retrofit = Retrofit.Builder()
                    .baseUrl(BASE_URL_GG_API)
                    .client(HttpClientHolder.getClient())
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addCallAdapterFactory(
                        RxJava2CallAdapterFactory.create()
                    ).addConverterFactory(
                        GsonConverterFactory.create()
                    )
                    .build()
                googleApi = retrofit.create(GoogleApi::class.java)
            }

            return googleApi!!
        }

        private var newTranslateVer2: TranslateVer2? = null
        fun getNewTranslateAPI(): TranslateVer2 {
            if (newTranslateVer2 == null) {
                val retrofit = Retrofit.Builder()
                    .baseUrl(BASE_URL_TRANSLATE_VER_2)
                    .client(HttpClientHolder.getClient())
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addCallAdapterFactory(
                        RxJava2CallAdapterFactory.create()
                    ).addConverterFactory(
                        GsonConverterFactory.create()
                    )
                    .build()
                newTranslateVer2 = retrofit.create(TranslateVer2::class.java)
            }

            return newTranslateVer2!!
        }

        private var translateApi: TranslateApi? = null
        fun getTranslateApi(): TranslateApi {
            if (translateApi == null) {
                // No Scalars converter is registered here, so Gson maps the JSON reply onto
                // GoogleTranslateJSONObjectKT.
                val retrofit = Retrofit.Builder()
                    .baseUrl(BASE_UR_TRANSLATE_API)
                    .client(HttpClientHolder.getClient())
                    .addCallAdapterFactory(
                        RxJava2CallAdapterFactory.create()
                    )
                    .addConverterFactory(
                        GsonConverterFactory.create()
                    )
                    .build()
                translateApi = retrofit.create(TranslateApi::class.java)
            }

            return translateApi!!
        }
    }

}
