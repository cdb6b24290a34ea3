/*
 * Exposes the HSK exam endpoints as RxJava Observables through one shared Retrofit API instance.
 * The instance is built lazily on the first call to any function, and later calls reuse the same
 * client and converters. Each public function only forwards its arguments to the matching HSKAPI
 * method, passing token and authorization strings through unchanged.
 */
package mobi.belmevex.easygerman.api.hsk

import io.reactivex.Observable

import mobi.belmevex.easygerman.model.hsk.HSKAnswer
import mobi.belmevex.easygerman.model.hsk.HSKExam
import mobi.belmevex.easygerman.model.hsk.HSKPackage
import mobi.belmevex.easygerman.model.hsk.HSKUserAnswer

import network.HttpClientHolder

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class HSKClient {
    companion object {
        /**
         * A by lazy block is synchronized by default, so concurrent first calls still create only
         * one HSKAPI.
         */
        private val api by lazy {
            create()
        }

        private fun create(): HSKAPI {
            // newBuilder copies the shared client's settings into a new builder, so enabling
            // retries here does not change the client that HttpClientHolder returns.
            val client = HttpClientHolder.getClient().newBuilder().apply {
                retryOnConnectionFailure(true)
            }

            val retrofit = Retrofit.Builder()
                .baseUrl("https://api.news-learning.example/api/")
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(client.build())
                .build()

            return retrofit.create(HSKAPI::class.java)
        }

        fun getAllHskPackage(): Observable<List<HSKPackage>> {
            return api.getAllHSKPackage()
        }

        fun getHSKExam(
            id: Int,
            lang: String,
            authorization: String
        ): Observable<HSKExam> {
            return api.getAnExamHSK(id, lang, authorization)
        }

        fun getHSKHistory(token: String, examId: Int): Observable<List<HSKAnswer>> {
            return api.getHSKExamHistory(token, examId)
        }

        fun getHSKUserAnswer(
            examId: Int,
            questionId: Int
        ): Observable<List<HSKUserAnswer>> {
            return api.getUserAnswer(examId, questionId)
        }

        fun sendHistory(token: String, hskAnswer: HSKAnswer): Observable<HSKAnswer> {
            return api.sendHistory(token, hskAnswer)
        }
    }
}
