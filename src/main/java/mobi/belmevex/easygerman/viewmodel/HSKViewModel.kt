/*
 * Loads HSK packages, exams and user answers through HSKClient and publishes them to LiveData
 * fields. It can also fetch an exam and save every image and audio file it references under the
 * app's files directory. Each request subscription goes into one CompositeDisposable, runs on the
 * IO scheduler and reports back on the main thread. requestAllHSKPackage clears that container
 * first, so it cancels any earlier request still pending. The download path instead returns a cold
 * Observable that emits the exam only after all its files are written, and a companion object
 * keeps one shared instance.
 */
package mobi.belmevex.easygerman.viewmodel

import android.app.Application
import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.TimeUnit
import mobi.belmevex.easygerman.api.hsk.HSKClient
import mobi.belmevex.easygerman.base.BaseViewModel
import mobi.belmevex.easygerman.model.hsk.HSKExam
import mobi.belmevex.easygerman.model.hsk.HSKPackage
import mobi.belmevex.easygerman.model.hsk.HSKUserAnswer
import mobi.belmevex.easygerman.util.language.HskStringHelper
import network.HttpClientHolder
import okhttp3.Request

class HSKViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Holds every request subscription so that one clear can cancel them together.
     */
    private val compositeDisposable = CompositeDisposable()
    val hskPackageData = MutableLiveData<List<HSKPackage>>()
    val hskExamData = MutableLiveData<HSKExam>()
    val errorHSKExam = MutableLiveData<Boolean>()
    val hskUserAnswerLiveData = MutableLiveData<List<HSKUserAnswer>>()
    /**
     * Fetches the exam and calls initData on it. It then walks skills, parts and questions,
     * downloading the question images, the question audio and each child's image in that order.
     * These are blocking calls, so they run on whatever scheduler the caller subscribes on, and
     * nothing is emitted until the walk finishes.
     */
    fun downLoadHSKAttachmentFile(context: Context, token: String, lang: String, id: Int): Observable<HSKExam> {
        return HSKClient.getHSKExam(id, lang, token).flatMap { exam ->
            Observable.create<HSKExam> { emitter ->
                exam.initData()
                for (skill in exam.skills) {
                    for (part in skill.parts) {
                        for (question in part.questions) {
                            // image results are not checked
                            (question.images ?: mutableListOf()).forEach {
                                downloadFile(emitter, context, it)
                            }
                            // A null result means the error already reached the emitter, so
                            // returning stops the walk and the exam is never emitted. A false
                            // result means there was no link, and the walk just moves on.
                            if (downloadFile(emitter, context, question.audio) == null) {
                                return@create
                            }
                            question.children?.run {
                                forEach {
                                    if (downloadFile(emitter, context, it.image) == null) {
                                        return@create
                                    }
                                }
                            }
                        }
                    }
                }
                emitter.onNext(exam)
                emitter.onComplete()
            }
        }
    }

    /**
     * Downloads the file at [urlPath] into the HSK data folder.
     * Returns false for an empty or "0" link, true after the request and null after an error,
     * which has already been passed to [emitter].
     */
    private fun downloadFile(emitter: ObservableEmitter<HSKExam>, context: Context, urlPath: String?): Boolean? {
        // A null, empty or "0" link skips all work and returns false.
        if (!urlPath.isNullOrEmpty() && urlPath != "0") {
            val filenameIOS = HskStringHelper.convertOfflinePathByUrl(urlPath)
            try {
                val request = Request.Builder()
                        .url(urlPath)
                        .addHeader("Connection", "close")
                        .build()
                // A fresh client is derived from the shared one for each file, with retry on
                // connection failure and 20-second connect, read and write timeouts.
                val httpClient = HttpClientHolder.getClient().newBuilder()
                        .retryOnConnectionFailure(true)
                        .connectTimeout(20, TimeUnit.SECONDS)
                        .readTimeout(20, TimeUnit.SECONDS)
                        .writeTimeout(20, TimeUnit.SECONDS)
                        .build()
                // use closes the response even when writing throws. An unsuccessful status writes
                // nothing, yet still reaches return true below.
                httpClient.newCall(request).execute().use { response ->

                    //write data
                    if (response.isSuccessful) {
                        val inputStream = response.body?.byteStream()

                        //create folder and file
                        val dirPath = "${context.filesDir.absolutePath}/$DATA_DIR"
                        val dir = File(dirPath)
                        if (dir.exists().not()) {
                            // mkdir creates only this one folder level under filesDir.
                            dir.mkdir()
                        }
                        val fileImg = File("$dirPath/$filenameIOS")
                        // An existing file with the same name is truncated and overwritten.
                        // A copy that fails midway is deleted once its stream is closed.
                        try {
                            FileOutputStream(fileImg).use { fileOutputStream ->
                                //write data to file
                                val data = ByteArray(1024)
                                // Copies in 1024-byte chunks until read returns -1; for example, a
                                // 2500-byte body is read as 1024, 1024 and 452 bytes. A null body
                                // leaves count null, so an empty file is created.
                                var count = inputStream?.read(data)
                                while (count != null && count != -1) {
                                    fileOutputStream.write(data, 0, count)
                                    count = inputStream?.read(data)
                                }
                                fileOutputStream.flush()
                            }
                        } catch (e: Throwable) {
                            fileImg.delete()
                            throw e
                        }

                        //close resources
                        inputStream?.close()
                    }
                }

                return true
            } catch (t: Throwable) {
                // tryOnError delivers nothing if the subscriber has already disposed. The caller
                // gets null either way.
                emitter.tryOnError(t)
            }
            return null
        }
        return false
    }

    /**
     * Failures are posted as an empty list, so observers cannot tell an error from an exam with no
     * answers.
     */
    fun fetchAllHSKUserAnswer(examId: Int, questionId: Int) {
        compositeDisposable.add(HSKClient.getHSKUserAnswer(examId, questionId).applyScheduler().subscribe(
                {
                    hskUserAnswerLiveData.postValue(it)
                },
                {
                    hskUserAnswerLiveData.postValue(mutableListOf())
                }
        ))
    }

    fun requestAllHSKPackage() {
        // Disposes every subscription held so far, including exam and answer requests still
        // running.
        compositeDisposable.clear()
        compositeDisposable.add(HSKClient.getAllHskPackage().applyScheduler().subscribe({
            for (n in it.withIndex()) {
                // Packages without a label get a 1-based name; for example, the third item becomes
                // "Test 3".
                n.value.label = n.value.label ?: "Test ${n.index + 1}"
            }
            hskPackageData.postValue(it)
        }, {
            // A null post tells observers that the request failed.
            hskPackageData.postValue(null)
        }))
    }

    fun requestHSKExam(id: Int, lang: String, authorization: String?) {
        clearDisposable()
        compositeDisposable.add(HSKClient.getHSKExam(id, lang, authorization
                ?: "YOUR_HSK_API_TOKEN").applyScheduler().subscribe(
                {
                    it.initData()
                    // Only the first exam received is published, and later successful calls leave
                    // the current value in place.
                    if (hskExamData.value == null)
                        hskExamData.postValue(it)
                },
                {
                    // This class only ever posts true to this flag.
                    errorHSKExam.postValue(true)
                }
        ))
    }

    private fun <T> Observable<T>.applyScheduler(): Observable<T> {
        return this.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    companion object {
        /**
         * Folder name under filesDir where downloadFile stores attachments.
         */
        val DATA_DIR = "hsk_exam"

        private lateinit var instance: HSKViewModel

        /**
         * The first owner passed decides the instance, which is kept in a static field. Later
         * calls return that same instance whatever owner they pass.
         */
        fun getInstance(owner: ViewModelStoreOwner): HSKViewModel {
            if (!::instance.isInitialized) {
                instance = ViewModelProvider(owner).get(HSKViewModel::class.java)
            }
            return instance
        }
    }
}
