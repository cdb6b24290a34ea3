/*
 * Declares the exam-package endpoints as RxJava Observables. They fetch the package list, one exam
 * in a chosen language, the user's saved answers for an exam and stored answers for one question,
 * and save a new answer record.
 */
package mobi.belmevex.easygerman.api.hsk

import io.reactivex.Observable
import mobi.belmevex.easygerman.model.hsk.HSKAnswer
import mobi.belmevex.easygerman.model.hsk.HSKExam
import mobi.belmevex.easygerman.model.hsk.HSKPackage
import mobi.belmevex.easygerman.model.hsk.HSKUserAnswer
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/** The exam-package server (relative to https://api.news-learning.example/api/). */
interface HSKAPI {
    @GET("hsk/packages")
    fun getAllHSKPackage(): Observable<List<HSKPackage>>

    @GET("hsk/exams/{id}")
    fun getAnExamHSK(@Path("id") id: Int, @Query("lang") lang: String, @Header("Authorization") authorization: String): Observable<HSKExam>

    @GET("hsk/history")
    fun getHSKExamHistory(@Header("Authorization") token: String, @Query("exam_id") examId: Int): Observable<List<HSKAnswer>>

    @GET("hsk/user-answers")
    fun getUserAnswer(@Query("exam_id") examId: Int, @Query("question_id") questionId: Int): Observable<List<HSKUserAnswer>>

    /**
     * The server's reply is read back as an HSKAnswer. Like the other calls, nothing is sent until
     * the Observable is subscribed.
     */
    @POST("hsk/history")
    fun sendHistory(@Header("Authorization") token: String, @Body hskAnswer: HSKAnswer): Observable<HSKAnswer>
}
