/*
 * Loads the list of exam packages and single exams from HSKClient and publishes them through
 * LiveData fields for screens to observe. Requests run on the io scheduler and report on the main
 * thread. All subscriptions share one CompositeDisposable, so starting a package load or an exam
 * load cancels anything else pending. fetchExam is a separate path that also downloads each
 * question's images and audio into the app's files directory before emitting the exam. getOrCreate
 * keeps the first view model it obtains for the rest of the process.
 */
package mobi.belmevex.easygerman.viewmodel

import android.app.Application
import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.language.HtmlText
import okhttp3.Request
import mobi.belmevex.easygerman.base.BaseViewModel
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.FileOutputStream
import network.HttpClientHolder
import mobi.belmevex.easygerman.api.hsk.HSKClient
import mobi.belmevex.easygerman.model.hsk.HSKExam
import mobi.belmevex.easygerman.model.hsk.HSKPackage

class HskExamViewModel2(application: Application) : BaseViewModel(application) {

    private val disposables = CompositeDisposable()
    val packages = MutableLiveData<List<HSKPackage>>()
    val exam = MutableLiveData<HSKExam>()
    val loadError = MutableLiveData<Boolean>()
    private val loading = MutableLiveData<Any>()

    private fun <T> applySchedulers(
        observable: Observable<T>,
    ): Observable<T> {
        return observable
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    }

    /**
     * Emits the exam once and completes, but only after every question's audio and children's
     * images have been handled.
     */
    private fun downloadExamMedia(exam: HSKExam, context: Context, emitter: ObservableEmitter<HSKExam>) {
        exam.initData()
        for (skill in exam.skills) {
            for (part in skill.parts) {
                for (question in part.questions) {
                    // A question without images is treated as having an empty list.
                    val images = question.images ?: arrayListOf()
                    for (imageUrl in images) {
                        if (downloadFile(emitter, context, imageUrl) == null) return
                    }

                    // null means the error has already been passed to the emitter
                    if (downloadFile(emitter, context, question.audio) == null) return
                    if (question.children.isNullOrEmpty().not()) {
                        for (child in question.children) {
                            if (downloadFile(emitter, context, child.image) == null) return
                        }
                    }
                }
            }
        }
        // Reached only when no download failed; a failure has already ended the stream with
        // onError.
        emitter.onNext(exam)
        emitter.onComplete()

    }

    private fun downloadFile(
        emitter: ObservableEmitter<HSKExam>,
        context: Context,
        url: String?
    ): Boolean? {
        // Null, empty or "0" URLs are skipped with false, which lets the loop carry on.
        if (url.isNullOrEmpty() || url == "0") return false
        val fileName = HtmlText.fileNameFromUrl(url)

        try {
            val request = Request.Builder().url(url)
                .addHeader("Connection", "close")
                .build()
            FirebasePerfOkHttpClient.execute(HttpClientHolder.getClient().newCall(request)).use { response ->
                if (response.isSuccessful) {
                    val inputStream = response.body?.byteStream()

                    // Files go to filesDir/hsk_exam/ under the name taken from the URL, so a later
                    // file with the same name overwrites the earlier one.
                    val path = context.filesDir.absolutePath + "/" + DIRECTORY_NAME
                    val directory = File("$path")
                    if (!directory.exists()) {
                        directory.mkdir()
                    }
                    val file = File("$path/$fileName")
                    FileOutputStream(file).use { fileOutputStream ->

                        val buffer = ByteArray(1024)
                        var bufferLength: Int? = inputStream?.read(buffer)
                        // Copies 1024 bytes at a time until read returns -1; a missing body skips
                        // the loop and leaves an empty file.
                        while (bufferLength != null && bufferLength != -1) {
                            fileOutputStream.write(buffer, 0, bufferLength)
                            bufferLength = inputStream?.read(buffer)
                        }
                        fileOutputStream.flush()
                    }
                    inputStream?.close()
                }
            }
            return true
        } catch (e: Throwable) {
            // The error goes to the emitter here, and the null returned below tells
            // downloadExamMedia to stop.
            emitter.onError(e)
        }
        return null
    }

    private fun onPackagesLoaded(list: List<HSKPackage>) {
        for ((i, hskPackage) in list.withIndex()) {
            // Packages without a label are named by position, so an unlabeled first package
            // becomes "Test 1".
            hskPackage.label = hskPackage.label ?: "Test " + (i + 1)
        }
        packages.value = list
    }

    private fun onPackagesError(e: Throwable) {
        packages.value = null
    }

    private fun onExamLoaded(hskExam: HSKExam) {
        hskExam.initData()
        // Only the first exam after resetState is kept; later results are ignored while exam holds
        // a value.
        if (exam.value == null) {
            exam.value = hskExam
        }
    }

    private fun onExamError(e: Throwable) {
        loadError.value = true
    }

    fun fetchExam(context: Context, token: String, lang: String, id: Int): Observable<HSKExam> {
        // The exam is passed on only after its media has been downloaded; no schedulers are
        // applied, so the caller picks the threads.
        return HSKClient.getHSKExam(id, lang, token).flatMap {
            createDownloadObservable(context, it)
        }
    }

    private fun createDownloadObservable(context: Context, hskExam: HSKExam): ObservableSource<HSKExam> {
        return Observable.create<HSKExam> {
            downloadExamMedia(hskExam, context, it)
        }
    }

    fun loadPackages() {
        // Clearing here also disposes an exam request still running, since both loads share this
        // container.
        disposables.clear()
        disposables.add(applySchedulers(HSKClient.getAllHskPackage()).subscribe(::onPackagesLoaded, ::onPackagesError))
    }

    /** Drops pending requests and the exam held, so the next result is shown. */
    private fun resetState() {
        disposables.clear()
        exam.value = null
        loadError.value = null
    }

    fun loadExam(id: Int, lang: String, token: String?) {
        resetState()
        disposables.add(applySchedulers(HSKClient.getHSKExam(id, lang, token ?: "YOUR_HSK_API_TOKEN")).subscribe(::onExamLoaded, ::onExamError))
    }

    companion object {
        val directory: String
            get() = DIRECTORY_NAME

        private const val DIRECTORY_NAME = "hsk_exam"

        private lateinit var instance: HskExamViewModel2

        fun getOrCreate(owner: ViewModelStoreOwner): HskExamViewModel2 {
            // ViewModelProvider is asked only once; later owners get the first instance.
            if (!::instance.isInitialized) {
                instance = ViewModelProvider(owner).get(HskExamViewModel2::class.java)
            }
            return instance
        }
    }
}
