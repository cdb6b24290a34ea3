/*
 * Fetches dictionary data from a remote service described by DictionaryService and turns the
 * responses into app models. Image search is reactive and scrapes image addresses out of returned
 * page text with a regex. The word, example, grammar, conjugation and report calls use Retrofit's
 * synchronous execute(), so they block the calling thread. They return an empty list or null on
 * failure instead of throwing. searchWord also calls searchConjugation for each result whose word
 * matches the query.
 */
package mobi.belmevex.easygerman.api.dictionary.online

import io.reactivex.Single

import java.io.IOException
import java.util.regex.Matcher
import java.util.regex.Pattern

import mobi.belmevex.easygerman.base.BaseRepository
import mobi.belmevex.easygerman.fragment.WordReportDF
import mobi.belmevex.easygerman.model.offline_dictionary.Example
import mobi.belmevex.easygerman.model.offline_dictionary.Grammar
import mobi.belmevex.easygerman.model.offline_dictionary.Word
import mobi.belmevex.easygerman.model.online_dictionary.ConjugationData
import mobi.belmevex.easygerman.model.online_dictionary.WordOnlineData
import mobi.belmevex.easygerman.util.language.HskStringHelper

import org.json.JSONArray
import org.json.JSONObject

class DictionaryRepository : BaseRepository<DictionaryService>(DictionaryService::class.java) {

    /**
     * Emits up to 24 image URLs taken from the page text returned by service.searchImage, in the
     * order they appear in that text.
     */
    fun searchBingImage(query: String): Single<List<String>> {
        return service.searchImage(query).flatMap {
            return@flatMap createSingle {
                val primaryImageOfPage = mutableListOf<String>()
                // Group 4 is the src value of an img tag whose class attribute starts with mimg;
                // the lazy groups take the shortest span that still reaches a src attribute.
                val pat: Pattern =
                    Pattern.compile("<img(.*?)class=\"mimg(.*?)\"(.*?)src=\"(.+?)\"(.*?)>")
                val m: Matcher = pat.matcher(it)

                while (m.find()) {
                    // The cap is checked before adding, so the list stops at 24 URLs even when the
                    // page has more matches.
                    if (primaryImageOfPage.size >= 24) break
                    val data: String? = m.group(4)
                    // Sources that do not contain http are dropped, and a null group is skipped
                    // because the safe call yields null, not true.
                    if (data?.contains("http") == true) {
                        primaryImageOfPage += data
                    }
                }
                primaryImageOfPage
            }
        }
    }

    fun searchWord(type: String, keyword: String, language: String, page: Int, limit: Int): List<Word> {
        return try {
            val response =
                service.searchWord(
                    language,
                    keyword,
                    type,
                    page,
                    limit
                )
                    .execute()
            if (response.isSuccessful) {
                val body = response.body()
                if (body == null) {
                    return emptyList()
                } else {
                    // The body is read twice: once into the typed WordOnlineData, and once as a
                    // raw JSONObject so that nested fields can be stored as JSON strings on each
                    // Word.
                    val res = WordOnlineData.create(body.toJson())
                    val json: JSONObject = JSONObject(body.toString())
                    val arr: JSONArray = json.getJSONArray("result")

                    // Words are paired with raw items by index, so this relies on res.result and
                    // the raw result array having the same order; if the raw array is shorter,
                    // getJSONObject throws and the whole search returns an empty list.
                    res.result?.forEachIndexed { index, word ->
                        word.tagDictState = mutableListOf()
                        val item: JSONObject = arr.getJSONObject(index)
                        // Any type other than vide marks the word as isEnVi.
                        word.isEnVi = type != "vide"

                        // Each optional field is copied only when present and not JSON null,
                        // because getJSONObject and getJSONArray would throw on a missing or null
                        // value.
                        if (item.has("pronounce") && !item.isNull("pronounce"))
                            word.pronounceInput = item.getJSONObject("pronounce").toString()
                        if (item.has("content") && !item.isNull("content"))
                            word.contentStr = item.getJSONArray("content").toString()

                        // Conjugations are fetched only for words that HskStringHelper.isMatch
                        // pairs with the query, and each fetch is another blocking request; a
                        // failed lookup leaves null.
                        word.conjugationData = if (HskStringHelper.isMatch(word.word, keyword))
                            searchConjugation(word.word)
                        else
                            null

                        if (item.has("word_family") && !item.isNull("word_family")) {
                            word.wordFamilyStr = item.getJSONArray("word_family").toString()
                        }

                        if (item.has("snym") && !item.isNull("snym")) {
                            word.snymStr = item.getJSONArray("snym").toString()
                        }
                    }
                    res.result ?: emptyList()
                }
            } else {
                emptyList()
            }
        } catch (e: IOException) {
            emptyList()
        } catch (e: Exception) {
            emptyList()
        }
    }

    fun searchExample(keyword: String, language: String, type: String, page: Int, limit: Int): List<Example> {
        return try {
            // Arguments are passed in the order the service method takes them (language, type,
            // keyword), which differs from this method's parameter order.
            val response = service.searchExample(language, type, keyword, page, limit).execute()
            if (response.isSuccessful) {
                response.body()?.result ?: emptyList()
            } else {
                emptyList()
            }
        } catch (e: IOException) {
            emptyList()
        } catch (e: Exception) {
            emptyList()
        }
    }

    fun searchGrammar(keyword: String, language: String, page: Int, limit: Int): List<Grammar> {
        return try {
            val response = service.searchGrammar(keyword, language, page, limit).execute()
            if (response.isSuccessful) {
                response.body()?.result ?: emptyList()
            } else {
                emptyList()
            }
        } catch (e: IOException) {
            emptyList()
        } catch (e: Exception) {
            emptyList()
        }
    }

    /**
     * Returns the conjugation list from the body, or null on a non-success status or any
     * exception.
     */
    private fun searchConjugation(keyword: String): MutableList<ConjugationData>? {
        try {
            val response = service.searchConjugation(keyword).execute()
            return if (response.isSuccessful) {
                response.body()
            } else {
                null
            }
        } catch (e: Exception) {
            return null
        }
    }

    /**
     * Sends the report and returns the response body string, or null when the call throws or the
     * status is not successful.
     */
    fun reportErrorWord(wordReport: WordReportDF.WordReport): String? {
        return try {
            val response = service.reportWordError(wordReport).execute()
            if (response.isSuccessful) {
                response.body()
            } else {
                null
            }
        } catch (e: Exception) {
            return null
        }
    }
}
