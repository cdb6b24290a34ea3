package mobi.belmevex.easygerman.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import mobi.belmevex.easygerman.base.BaseViewModel
import entity.ExamResult
import io.reactivex.Observable
import mobi.belmevex.easygerman.api.hsk.HskApi
import mobi.belmevex.easygerman.database.DatabaseHelper
import mobi.belmevex.easygerman.model.hsk.HSKAnswer
import mobi.belmevex.easygerman.model.hsk.HSKExam
import mobi.belmevex.easygerman.model.hsk.HSKPackage

class HskExamViewModel(application: Application): BaseViewModel(application) {
    private val database = DatabaseHelper(application)
    private val answerRepository = database.answerRepository()
    private val examRepository = database.examRepository()

    companion object {
        private var sharedInstance: HskExamViewModel? = null

        fun getViewModel(owner: ViewModelStoreOwner): HskExamViewModel {
            // The first instance is kept in the companion object, so every later caller gets that
            // same instance whatever owner it passes.
            if (sharedInstance == null) {
                sharedInstance = ViewModelProvider(owner).get(HskExamViewModel::class.java)
            }
            return sharedInstance ?: ViewModelProvider(owner).get(HskExamViewModel::class.java)
        }
    }

  private val resultList = MutableLiveData<List<HSKAnswer>>()
    val resultListLiveData: MutableLiveData<List<HSKAnswer>>
        get() = resultList

  private val answerLiveData = MutableLiveData<HSKAnswer?>()
    val answerLiveData1: MutableLiveData<HSKAnswer?>
        get() = answerLiveData

  private val loadingLiveData = MutableLiveData<Boolean>()
    val loadingLiveData1: MutableLiveData<Boolean>
        get() = loadingLiveData

  private val statusLiveData = MutableLiveData<Boolean>()
    val statusLiveData1: MutableLiveData<Boolean>
        get() = statusLiveData

  private val examsLiveData = MutableLiveData<List<HSKExam>>()
    val examsLiveData1: MutableLiveData<List<HSKExam>>
        get() = examsLiveData

  private val packagesLiveData = MutableLiveData<List<HSKPackage>>()
    val packagesLiveData1: MutableLiveData<List<HSKPackage>>
        get() = packagesLiveData

  private val answeredLiveData = MutableLiveData<Boolean>()
    val answeredLiveData1: MutableLiveData<Boolean>
        get() = answeredLiveData

  private val busyLiveData = MutableLiveData<Boolean>()
    val busyLiveData1: MutableLiveData<Boolean>
        get() = busyLiveData

  private val enabledLiveData = MutableLiveData<Boolean>()
    val enabledLiveData1: MutableLiveData<Boolean>
        get() = enabledLiveData

    fun loadExams(withLoading: Boolean = false) {
        // With withLoading, the loading flag is set true after a successful load and false after a
        // failure; a failure also publishes an empty list.
        subscribe(answerRepository.getHistory(), { onExamsLoadFailed(withLoading, it) }) { exams ->
            if (withLoading) loadingLiveData.value = true
            examsLiveData.value = exams
        }
    }

    private fun onExamsLoadFailed(withLoading: Boolean, error: Throwable) {
        if (withLoading) loadingLiveData.value = false
        examsLiveData.value = arrayListOf()
    }

    fun loadPackages() {
        // Packages without a label are named by their 1-based position, so an unlabeled third
        // package becomes "Test 3".
        subscribe(examRepository.getPackages(), { onPackagesLoadFailed(it) }) { packages ->
            packages.forEachIndexed { index, pkg ->
                pkg.label = pkg.label ?: "Test ${index + 1}"
            }
            packagesLiveData.value = packages
        }
    }

    private fun onPackagesLoadFailed(error: Throwable) {
        packagesLiveData.value = arrayListOf()
    }

    fun loadAnswer(requestId: Int) {
        subscribeResult(answerRepository.getAnswer(requestId)) { answer ->
            answerLiveData.value = answer
        }
    }

    private fun loadResults(examId: Int) {
        subscribe(answerRepository.getAnswers(examId), { onResultsLoadFailed(it) }) { results ->
            resultList.value = results
            loadExams()
        }
    }

    private fun onResultsLoadFailed(error: Throwable) {
        resultList.value = arrayListOf()
        loadExams()
    }

    private fun loadQuestions(token: String, examId: Int) {
        // If the fetch fails, the local results are published as they stand.
        subscribe(HskApi.fetchAnswers(token, examId), { loadResults(examId) }) { results ->
            verifyAnswers(token, examId, results)
        }
    }

    // Stores the downloaded answers one by one, then reloads the local results.
    private fun verifyAnswers(token: String, examId: Int, pending: MutableList<HSKAnswer>) {
        if (pending.isNotEmpty()) {
            // A failed save stops the loop, so the remaining downloaded answers are not stored.
            subscribe(answerRepository.saveAnswer(pending[0]), { loadResults(examId) }) {
                pending.removeAt(0)
                verifyAnswers(token, examId, pending)
            }
        } else {
            loadResults(examId)
        }
    }

    // Uploads the pending answers one by one, replacing each local entry with the server's reply.
    private fun uploadAnswers(token: String, examId: Int, pending: MutableList<HSKAnswer>) {
        if (pending.isNotEmpty()) {
            // A failure in either the upload or the local update ends the chain, and the answers
            // not yet sent stay pending.
            subscribe(HskApi.uploadAnswer(token, pending[0]), { loadResults(examId) }) { result ->
                subscribe(answerRepository.updateAnswer(pending[0].id, result), { loadResults(examId) }) {
                    // The head is removed only after both steps succeed. The caller's list is
                    // mutated in place.
                    pending.removeAt(0)
                    uploadAnswers(token, examId, pending)
                }
            }
        } else {
            // Fetching the server's answers starts only after every pending answer has been
            // uploaded.
            loadQuestions(token, examId)
        }
    }

    fun saveExam(examObservable: Observable<HSKExam>, examId: Int) {
        subscribe(examRepository.getExam(examId), { onSubmitFailed(it) }) {
            // An exam that already has saved data is not fetched again. The busy flag turns true
            // only after a fresh insert succeeds.
            if (it?.savedData != null) {
                busyLiveData.value = false
            } else subscribe(examObservable, { onExamFetchFailed(it) }) { exam ->
                subscribe(examRepository.insertExam(ExamResult.fromExam(exam)), { onSaveFailed(it) }) {
                    busyLiveData.value = true
                }
            }
        }
    }

    private fun onSubmitFailed(error: Throwable) {
        busyLiveData.value = false
    }

    private fun onExamFetchFailed(error: Throwable) {
        busyLiveData.value = false
    }

    private fun onSaveFailed(error: Throwable) {
        busyLiveData.value = false
    }

    fun saveExamAnswer(exam: HSKExam) {
        val answer = HSKAnswer.create(exam, false)
        // Any previous answer for this exam is deleted first, so only the new one stays stored.
        subscribe(answerRepository.deleteAnswer(exam.id), { onAnswerSubmitFailed(answer, exam, it) }) {
            subscribeResult(answerRepository.saveAnswer(answer)) {
                exam.applyHSKAnswer(answer)
                answeredLiveData.value = it
                loadExams()
            }
        }
    }

    /**
     * When the delete fails the answer is still saved, but the exam list is not reloaded here.
     */
    private fun onAnswerSubmitFailed(answer: HSKAnswer, exam: HSKExam, error: Throwable) {
        subscribeResult(answerRepository.saveAnswer(answer)) {
            exam.applyHSKAnswer(answer)
            answeredLiveData.value = it
        }
    }

    fun submitExam(exam: HSKExam) {
        val answer = HSKAnswer.create(exam, true)
        subscribe(answerRepository.saveAnswer(answer), { onLoadingStopped(it) }) {
            loadExams(withLoading = true)
        }
    }

    private fun onLoadingStopped(error: Throwable) {
        loadingLiveData.value = false
    }

    fun loadEnabledState() {
        subscribeResult(answerRepository.hasAnswers()) {
            enabledLiveData.value = it
        }
    }

    fun loadAnswerList(token: String, examId: Int) {
        // Entry point of the sync chain: upload pending answers, fetch the server's answers, store
        // them, then publish local results. If reading the pending answers fails, both network
        // steps are skipped.
        subscribe(answerRepository.getPendingAnswers(examId), { loadResults(examId) }) { results ->
            uploadAnswers(token, examId, results)
        }
    }

    fun loadStatus(id: Int) {
        // The status reflects the delete result, and a failure reports false.
        subscribe(answerRepository.deleteAnswer(id), { onStatusFailed(it) }) {
            statusLiveData.value = it
        }
    }

    private fun onStatusFailed(error: Throwable) {
        statusLiveData.value = false
    }

    fun loadExam(examId: Int, onResult: (HSKExam?) -> Unit) {
        subscribe(examRepository.getExam(examId), { onResult.invoke(null) }) { result ->
            if (result?.content.isNullOrEmpty()) {
                onResult.invoke(null)
            } else {
                val content = result?.content ?: return@subscribe
                onResult.invoke(HSKExam.create(content))
            }
        }
    }

    fun saveOnlineExam(exam: ExamResult) {
        subscribeResult(examRepository.updateExam(exam)) { }
    }
}
