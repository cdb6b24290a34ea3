/*
 * Translates a query through several Google Translate web endpoints, moving to another one
 * whenever a step fails or returns nothing usable. A call enters at translate and goes to
 * translateWithSpellCheck: a query with a space goes to the async HTML endpoint, and any other
 * query goes to a raw request built by WordTranslator. A failure there passes to
 * translateWithBatch (the batchexecute call), and that passes to translateWithSingleApi. The
 * correctedText field is instance state that some of these methods reset or set. The companion
 * creates each Retrofit interface on its first use and shares it with every instance; cancellation
 * is rethrown at every catch so it is never swallowed.
 */
package app.goethe

import app.ui.awaitCall
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import mobi.belmevex.easygerman.model.offline_dictionary.Word
import mobi.belmevex.easygerman.model.word.GoogleTranslateJSONObjectKT
import mobi.belmevex.easygerman.util.word.WordTranslator
import network.HttpClientHolder
import okhttp3.Request
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.awaitResponse
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query
import java.io.IOException
import java.net.URLEncoder
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext

class GoogleTranslator {

    /**
     * Holds the spelling-corrected query found by the last call that set it; translateWithBatch
     * and the multi-word branch of translateWithSpellCheck clear it to "" first.
     */
    private var correctedText = ""


    /**
     * Returns the string built by WordTranslator.formatTranslation; translateWithSpellCheck splits
     * it on "_" and reads fields 1 and 2.
     */
    private suspend fun translateSingleRequest(transFrom: String, transTo: String, query: String): String {
        val req = WordTranslator.buildSingleRequest(transFrom, transTo, query)
        val body = executeRequest(req)

        // Only a JSON syntax error leads to the batch/async fallback; any other exception reaches
        // the caller, which then falls back to translateWithBatch.
        val gj = try {
            Gson().fromJson(body, GoogleTranslateJSONObjectKT::class.java)
        } catch (e: JsonSyntaxException) {
            translateWithFallback(query, transFrom, transTo)
        }

        return WordTranslator.formatTranslation(gj, query)
    }

    /**
     * Last step of the fallback chain: it returns null on any non-cancellation error, a failed
     * response, a null body or no sentences, so the caller sees null and no exception.
     */
    private suspend fun translateWithSingleApi(
        transFrom: String,
        transTo: String,
        query: String
    ): GoogleTranslator.Result? {

        try {
            // Chinese source codes (any code containing "zh") are lowercased, the same rule
            // translate applies.
            val queryText = if (transFrom.contains("zh")) {
                query.lowercase(Locale.getDefault())
            } else {
                query
            }
            val response = provideSingleApi().requestSingleTranslation(transFrom, transTo, queryText).awaitResponse()
            if (response.isSuccessful) {
                val gj = response.body() ?: return null
                val sentences = gj.sentences ?: return null

                if (sentences.size <= 0)
                    return null

                val spellResult = gj.spell
                // Prefers the spell-checker result and otherwise uses the first sentence's
                // original text; for example, query "helo" with spell_res "hello" differs after
                // trimming, so correctedText becomes "hello".
                val correctedText = spellResult?.spell_res ?: (sentences[0].orig ?: "")
                val isCorrected = correctedText.trim() != query.trim()
                if (isCorrected) this.correctedText = correctedText

                val mean = gj.getAllMeaning(false) ?: "error"
                // With two or more sentences, the last one carries the transliteration
                val ipa = if (sentences.size >= 2){
                    sentences.last().srcTranslit?: ""
                }else ""

                // A non-empty translit wins over srcTranslit below; with one sentence both are
                // empty, so pronounce is "".
                val translit =  if (sentences.size >= 2){
                    sentences.last().translit
                }else null


                return Result(
                    true, query, mean,
                    if (translit.isNullOrEmpty()) ipa else translit
                )
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            return null
        }

        return null
    }

    /**
     * Tries the batch request and then the async HTML request, returning the first parsed result;
     * errors in either step are swallowed, and null means both failed.
     */
    private suspend fun translateWithFallback(query: String, transFrom: String, transTo: String): GoogleTranslateJSONObjectKT? {
        try {
            val req = WordTranslator.buildBatchRequest(query, transFrom, transTo)
            val body = executeRequest(req)
            WordTranslator.parseBatchResponse(body, query)?.let { return it }
        } catch (e: CancellationException) {
            throw e
        } catch (_: Exception) { }

        try {
            val req = WordTranslator.buildAsyncRequest(query, transFrom, transTo)
            val body = executeRequest(req)
            return WordTranslator.parseAsyncHtml(body, query)
        } catch (e: CancellationException) {
            throw e
        } catch (_: Exception) { }

        return null
    }

    /**
     * Sends a batchexecute RPC whose f.req payload is a JSON array that holds a second JSON array
     * as a string, so the query is escaped for two levels of decoding.
     */
    private suspend fun translateWithBatch(
        enVi: Boolean,
        transFrom: String,
        transTo: String,
        query: String
    ): GoogleTranslator.Result? {
        correctedText = ""

        // For example, the query say "hi" is embedded as say \\\"hi\\\": the outer decode gives
        // \"hi\", and the inner decode gives "hi". Backslashes become four and newlines become \\n
        // for the same reason. Trimming happens after escaping.
        val data = "[[[\"MkEWBc\",\"[[" +
                "\\\"" + query.replace("\\", "\\\\\\\\").replace("\n", "\\\\n").replace("\"", "\\\\\\\"").trim() + "\\\"," +
                "\\\"" + transFrom + "\\\"," +
                "\\\"" + transTo + "\\\"," +
                "true],[null]]\",null,\"generic\"]]]"

        try {
            val response = provideBatchApi().translate(data).awaitResponse()
            if (response.isSuccessful) {
                val body = response.body()!!

                // The payload of the MkEWBc call is a JSON string nested inside the response array
                val regex = Regex("\\[\"wrb.fr\",\"MkEWBc\".*?\"generic\"\\]")
                val match = regex.find(body)
                // With no match, "[]" is parsed and list[2] throws; the catch below then moves on
                // to the single API.
                val strResponse = match?.value ?: "[]"

                val list = Gson().fromJson(strResponse, Array<Any>::class.java)
                val rs = list[2]

                // Index 2 of the matched entry holds the inner payload as a JSON string, which
                // needs a second parse; if it is not a string, the code falls through to the
                // single API.
                if (rs is String) {
                    val gson = Gson()
                    val rs2 = gson.fromJson(rs, Array<Any>::class.java)

                    // The first value of rs2[0] is only used as the pronunciation when
                    // translations[1] is null or empty.
                    val correctedText = (rs2[0] as ArrayList<*>)[0]?.toString()

                    val translations = (((rs2[1] as ArrayList<*>)[0] as ArrayList<*>)[0] as ArrayList<*>)

                    val pron = translations[1]?.toString()

                    var meaning = ""
                    (translations[5] as ArrayList<*>).forEach {
                        if (it != null) {
                            meaning += (it as ArrayList<*>)[0]
                        }
                    }

                    return Result(
                        enVi, query, meaning,
                        if (pron.isNullOrEmpty()) (correctedText ?: "") else pron
                    )

                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (_: Exception) { }

        // Reached after any batch failure or unexpected shape; the enVi flag is not passed on, and
        // translateWithSingleApi always builds its Result with true.
        return translateWithSingleApi(transFrom, transTo, query)
    }

    /**
     * Runs a prebuilt OkHttp request on the shared client; use closes the response once the body
     * has been read.
     */
    private suspend fun executeRequest(req: Request): String {
        try {
            val call = HttpClientHolder.getClient().newCall(req)
            return call.awaitCall().use { it.body?.string() ?: "" }
        } catch (e: CancellationException) {
            throw e
        } catch (e: IOException) {
            // Network errors become an empty body, so callers deal with parse or empty-result
            // handling and not with IOException.
            return ""
        }
    }

    private suspend fun translateWithSpellCheck(
        transFrom: String,
        transTo: String,
        query: String
    ): GoogleTranslator.Result? {
        // Queries containing a space use the async HTML endpoint, with a spelling check; single
        // tokens take the JSON request path.
        if (query.contains(" ")) {
            correctedText = ""

            val html = try {
                provideAsyncApi().postTranslate("async=translate,sl:${transFrom},tl:${transTo},st:${URLEncoder.encode(query)},id:1541997843172,qc:true,ac:true,_id:tw-async-translate,_pms:s,_fmt:pc").awaitResponse().let {
                    // A failed response or a null body gives up on this path and returns the batch
                    // result, built with enVi false.
                    if (it.isSuccessful) it.body() ?: return translateWithBatch(false, transFrom, transTo, query)
                    else return translateWithBatch(false, transFrom, transTo, query)
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                return translateWithBatch(false, transFrom, transTo, query)
            }

            // A spelling suggestion is translated again in place of the original query
            var spellText = "<span[^<>]*?id=\"tw-answ-spelling\">((.|\\r|\\n)*?)</span>".toRegex().find(html)?.groupValues?.get(1) ?: ""
            var hasSpellText = spellText.trim().isNotEmpty()
            // If the page offers a spelling that differs from the query, that spelling is stored
            // in correctedText and translated with a second request, and the second page is parsed
            // instead of the first.
            val strHtml = if (hasSpellText && spellText != query) {
                correctedText = spellText
                val html2 = try {
                    provideAsyncApi().postTranslate("async=translate,sl:${transFrom},tl:${transTo},st:${URLEncoder.encode(spellText)},id:1541997843172,qc:true,ac:true,_id:tw-async-translate,_pms:s,_fmt:pc").awaitResponse().let {
                        if (it.isSuccessful) it.body() ?: return translateWithBatch(false, transFrom, transTo, query)
                        else return translateWithBatch(false, transFrom, transTo, query)
                    }
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    return translateWithBatch(false, transFrom, transTo, query)
                }
                html2
            } else {
                html
            }

            // Each lazy pattern captures the text up to the first closing span after the element's
            // id, across line breaks; a missing element gives "".
            val mean = "<span[^<>]*?id=\"tw-answ-target-text\">((.|\\r|\\n)*?)</span>".toRegex().find(strHtml)?.groupValues?.get(1) ?: ""
            val sourceRomanization = "<span[^<>]*?id=\"tw-answ-source-romanization\">((.|\\r|\\n)*?)</span>".toRegex().find(strHtml)?.groupValues?.get(1) ?: ""
            var romanization = "<span[^<>]*?id=\"tw-answ-romanization\">((.|\\r|\\n)*?)</span>".toRegex().find(strHtml)?.groupValues?.get(1) ?: ""
            // Falls back to the source romanization when the target romanization is empty.
            if (romanization.isEmpty())
                romanization = sourceRomanization

            return Result(false, query,  mean,  romanization)

        }
        else {
            return try {
                val r = translateSingleRequest(transFrom, transTo, query)
                // Needs at least three underscore-separated fields; fewer throw an index error,
                // which is caught below and sent to translateWithBatch.
                val result = r.split("_")
                Result(
                    true, query, result[1],
                    result[2]
                )
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                translateWithBatch(false, transFrom, transTo, query)
            }

        }
    }

    /**
     * Entry point for a single translation; Chinese source text is lowercased before any request
     * is made.
     */
    suspend fun translate(transFrom: String, transTo: String, query: String): GoogleTranslator.Result? {
        return if (transFrom.contains("zh")) {
            translateWithSpellCheck(transFrom, transTo, query.lowercase(Locale.getDefault()))
        } else {
            translateWithSpellCheck(transFrom, transTo, query)
        }
    }

    /**
     * Retrofit interface for the async translate form POST on the www base URL; the response body
     * is returned as a raw HTML string.
     */
    interface AsyncTranslateApi {
        @Headers(
            "Cookie: NID=YOUR_NID_COOKIE; 1P_JAR=2018-11-12-04; OGP=-5061451:; DV=YOUR_DV_COOKIE",
            "content-type: application/x-www-form-urlencoded;charset=utf-8",
            "user-agent: Mozilla/5.0 (Windows NT 10.0; Win64; x64; rv:56.0; Waterfox) Gecko/20100101 Firefox/56.2.5"
        )
        @POST("async/translate?vet=12ahUKEwiAhIWthc7eAhVNat4KHegJCiwQqDgwAHoECAIQFQ..i&ei=zwTpW8DgBs3U-Qbok6jgAg&yv=3")
        fun postTranslate(@Body body: String): Call<String>
    }

    /**
     * The absolute URL overrides the Retrofit base URL; sl, tl and q are added as query
     * parameters, and Gson maps the reply to GoogleTranslateJSONObjectKT.
     */
    interface SingleTranslateApi {
        @GET("https://translate.google.com/translate_a/single?client=gtx&dt=at&dt=bd&dt=ex&dt=ld&dt=md&dt=qca&dt=rw&dt=rm&dt=sos&dt=ss&dt=t&otf=1&ssel=3&tsel=0&dj=1")
        @Headers(
            "User-Agent: Mozilla/5.0 (Macintosh; Intel Mac OS X 10_10_1) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/42.0.2311.135 Safari/537.36",
            "charset: UTF-8",
            "Content-Type:application/x-www-form-urlencoded"
        )
        fun requestSingleTranslation(@Query("sl") transFrom: String, @Query("tl") transTo: String, @Query("q") query: String): Call<GoogleTranslateJSONObjectKT>
    }

    interface BatchExecuteApi {
        @FormUrlEncoded
        @Headers(
            "user-agent:Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/89.0.4389.90 Safari/537.36",
            "x-goog-batchexecute-bgr:[\"YOUR_BGR_TOKEN\",null,null,358,9,null,null,0]",
            "content-type:application/x-www-form-urlencoded;charset=UTF-8"
        )
        @POST("_/TranslateWebserverUi/data/batchexecute?rpcids=MkEWBc&f.sid=YOUR_SESSION_ID&bl=boq_translate-webserver_20210317.10_p0&hl=vi&soc-app=1&soc-platform=1&soc-device=1&_reqid=279051&rt=c")
        fun translate(@Field("f.req") query: String, @Field("at") at: String = "YOUR_AT_TOKEN"): Call<String>
    }

    /**
     * An inner class, so each Result keeps a reference to the GoogleTranslator that made it.
     * pronounce is the romanization or corrected text chosen by the method that built it.
     */
    inner class Result(private val EN_VI: Boolean, private val word: String, private val mean: String, private val pronounce: String) {

        /**
         * Builds a Word with -1 as its first argument, sets its content from mean through
         * Word.createContent, and carries over the flag given at construction.
         */
        fun toWord(): Word {
            return Word(-1, word, pronounce, null).apply {
                this.contentStr = Word.createContent(mean)
                this.isEnVi = EN_VI
            }
        }

        fun getMean(): String {
            return mean
        }
    }

    companion object {
        private var singleApi: GoogleTranslator.SingleTranslateApi? = null
        private var asyncApi: GoogleTranslator.AsyncTranslateApi? = null
        private var batchApi: GoogleTranslator.BatchExecuteApi? = null

        private var googleApisUrl = "https://translate.googleapis.com/"
        private var googleWwwUrl = "https://www.google.com/"
        private var googleTranslateUrl = "https://translate.google.com/"

        /**
         * The async and batch builders register the scalars converter before Gson, so their String
         * bodies and responses are read as plain text.
         */
        fun provideAsyncApi(): GoogleTranslator.AsyncTranslateApi {
            if (asyncApi == null) {
                asyncApi = Retrofit.Builder()
                    .baseUrl(googleWwwUrl)
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .callFactory(HttpClientHolder.getClient())
                    .build()
                    .create(GoogleTranslator.AsyncTranslateApi::class.java)
            }
            return asyncApi!!
        }

        fun provideBatchApi(): GoogleTranslator.BatchExecuteApi {
            if (batchApi == null) {
                batchApi = Retrofit.Builder()
                    .baseUrl(googleTranslateUrl)
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .callFactory(HttpClientHolder.getClient())
                    .build()
                    .create(GoogleTranslator.BatchExecuteApi::class.java)
            }
            return batchApi!!
        }

        fun provideSingleApi(): GoogleTranslator.SingleTranslateApi {
            if (singleApi == null) {
                // This builder has no scalars converter because its only call returns a
                // Gson-parsed object.
                singleApi = Retrofit.Builder()
                    .baseUrl(googleApisUrl)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .callFactory(HttpClientHolder.getClient())
                    .build()
                    .create(GoogleTranslator.SingleTranslateApi::class.java)
            }
            return singleApi!!
        }

        /**
         * Returns a Deferred that resolves to null on any non-cancellation error; a new
         * GoogleTranslator per call keeps correctedText from being shared between calls.
         */
        suspend fun translateAsync(transFrom: String, transTo: String, query: String): Deferred<GoogleTranslator.Result?> {

            // Adding the caller's context makes the async job a child of the caller's Job, so
            // cancelling the caller also cancels the request, while the work runs on the IO
            // dispatcher.
            val scope = CoroutineScope(coroutineContext + Dispatchers.IO)
            return scope.async {
                try {
                    GoogleTranslator().translate(transFrom, transTo, query)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    null
                }
            }
        }
    }
}
