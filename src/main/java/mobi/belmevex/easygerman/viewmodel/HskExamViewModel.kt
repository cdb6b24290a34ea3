/*
 * Keeps a small on-device HSK exam history in step with a remote service and publishes the outcome
 * through LiveData fields that screens observe. Each public load or save method starts an
 * asynchronous chain with applyScheduler, which takes a failure handler first and a success
 * handler second, and writes the result into one of the fields. Syncing follows a set order:
 * loadAnswerList uploads the pending answers one at a time, then loadQuestions downloads the
 * server history, verifyAnswers stores it, and loadResults publishes resultList and refreshes
 * examsLiveData. Almost every failure along that chain falls through to loadResults, so the chain
 * still ends with the locally stored results.
 */
package mobi.belmevex.easygerman.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import mobi.belmevex.easygerman.base.BaseViewModel
import entity.ExamResult
import io.reactivex.Observable
import mobi.belmevex.easygerman.api.hsk.HSKClient
import mobi.belmevex.easygerman.database.HistoryDatabase
import mobi.belmevex.easygerman.model.hsk.HSKAnswer
import mobi.belmevex.easygerman.model.hsk.HSKExam
import mobi.belmevex.easygerman.model.hsk.HSKPackage

class HskExamViewModel(application: Application): BaseViewModel(application) {
    private val database = HistoryDatabase(application)
    private val answerRepository = database.answerRepository()
    private val examRepository = database.examRepository()

    companion object {
        private var sharedInstance: HskExamViewModel? = null

        // After the first call, the instance is cached in the companion, so later calls return
        // that same instance whatever owner they pass.
        fun getViewModel(owner: ViewModelStoreOwner): HskExamViewModel {
            if (sharedInstance == null) {
                sharedInstance = ViewModelProvider(owner).get(HskExamViewModel::class.java)
            }
            return sharedInstance ?: ViewModelProvider(owner).get(HskExamViewModel::class.java)
        }
    }

  /**
   * Each field below is exposed a second time through a getter that returns the same
   * MutableLiveData object, so a write through either name reaches the same observers.
   */
  val resultList = MutableLiveData<List<HSKAnswer>>()
    val resultListLiveData: MutableLiveData<List<HSKAnswer>>
        get() = resultList

  val answerLiveData = MutableLiveData<HSKAnswer?>()
    val answerLiveData1: MutableLiveData<HSKAnswer?>
        get() = answerLiveData

  val loadingLiveData = MutableLiveData<Boolean?>()
    val loadingLiveData1: MutableLiveData<Boolean?>
        get() = loadingLiveData

  val statusLiveData = MutableLiveData<Boolean?>()
    val statusLiveData1: MutableLiveData<Boolean?>
        get() = statusLiveData

  val examsLiveData = MutableLiveData<List<HSKAnswer>>()
    val examsLiveData1: MutableLiveData<List<HSKAnswer>>
        get() = examsLiveData

  val packagesLiveData = MutableLiveData<List<HSKPackage>>()
    val packagesLiveData1: MutableLiveData<List<HSKPackage>>
        get() = packagesLiveData

  val answeredLiveData = MutableLiveData<Boolean?>()
    val answeredLiveData1: MutableLiveData<Boolean?>
        get() = answeredLiveData

  val busyLiveData = MutableLiveData<Boolean?>()
    val busyLiveData1: MutableLiveData<Boolean?>
        get() = busyLiveData

  val enabledLiveData = MutableLiveData<Boolean>()
    val enabledLiveData1: MutableLiveData<Boolean>
        get() = enabledLiveData

    /** Drops the exam history shown (the user signed out). */
    fun clearData() {
        resultList.value = emptyList()
    }

    fun loadExams(withLoading: Boolean = false) {
        // On success, loadingLiveData is set to true only when withLoading is set. The failure
        // path resets it to false and publishes an empty list, so observers always get a list.
        answerRepository.getHistory().applyScheduler({ onExamsLoadFailed(withLoading, it) }) { exams ->
            if (withLoading) loadingLiveData.value = true
            examsLiveData.value = exams
        }
    }

    private fun onExamsLoadFailed(withLoading: Boolean, error: Throwable) {
        if (withLoading) loadingLiveData.value = false
        examsLiveData.value = arrayListOf()
    }

    fun loadPackages() {
        // Packages without a label are named by their position: if the labels at index 0 and 2 are
        // null, they become "Test 1" and "Test 3".
        examRepository.getPackages().applyScheduler({ onPackagesLoadFailed(it) }) { packages ->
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
        // No failure handler is passed here. An empty result list publishes null.
        answerRepository.getAnswer(requestId).applyScheduler { answer ->
            answerLiveData.value = answer.firstOrNull()
        }
    }

    private fun loadResults(examId: Int) {
        answerRepository.getAnswers(examId).applyScheduler({ onResultsLoadFailed(it) }) { results ->
            resultList.value = results
            loadExams()
        }
    }

    private fun onResultsLoadFailed(error: Throwable) {
        resultList.value = arrayListOf()
        loadExams()
    }

    private fun loadQuestions(token: String, examId: Int) {
        // If the download fails, the locally stored results are still published for the exam.
        HSKClient.getHSKHistory(token, examId).applyScheduler({ loadResults(examId) }) { results ->
            verifyAnswers(token, examId, results)
        }
    }

    // Stores the downloaded answers one by one, then reloads the local results.
    private fun verifyAnswers(token: String, examId: Int, pending: List<HSKAnswer>) {
        // The list shrinks by one through drop(1) on each successful save, so three answers take
        // three saves before loadResults runs. A failed save stops the loop and goes straight to
        // loadResults.
        if (pending.isNotEmpty()) {
            answerRepository.saveAnswer(pending[0]).applyScheduler({ loadResults(examId) }) {
                verifyAnswers(token, examId, pending.drop(1))
            }
        } else {
            loadResults(examId)
        }
    }

    // Uploads the pending answers one by one, replacing each local entry with the server's reply.
    private fun uploadAnswers(token: String, examId: Int, pending: MutableList<HSKAnswer>) {
        if (pending.isNotEmpty()) {
            // pending[0] stays the same element until it is removed after the local update
            // succeeds, so the update uses that answer's id. Any failure ends the uploads and
            // publishes the local results, and then no download happens.
            HSKClient.sendHistory(token, pending[0]).applyScheduler({ loadResults(examId) }) { result ->
                answerRepository.updateAnswer(pending[0].id, result).applyScheduler({ loadResults(examId) }) {
                    pending.removeAt(0)
                    uploadAnswers(token, examId, pending)
                }
            }
        } else {
            loadQuestions(token, examId)
        }
    }

    fun saveExam(examObservable: Observable<HSKExam>, examId: Int) {
        // An exam whose stored record already has savedData is not fetched again and reports busy
        // as false. Otherwise the observable is fetched, stored as an ExamResult, and busy is set
        // to true only after the insert succeeds.
        examRepository.getExam(examId).applyScheduler({ onSubmitFailed(it) }) {
            if (it?.savedData != null) {
                busyLiveData.value = false
            } else examObservable.applyScheduler({ onExamFetchFailed(it) }) { exam ->
                examRepository.insertExam(ExamResult.fromExam(exam)).applyScheduler({ onSaveFailed(it) }) {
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
        // The answer is built with false here, while submitExam builds it with true.
        val answer = HSKAnswer.create(exam, false)
        // The earlier answer for this exam id is deleted before the new one is saved. If the
        // delete fails, the answer is still saved and applied through onAnswerSubmitFailed, but
        // the exam list is not reloaded.
        answerRepository.deleteAnswer(exam.id).applyScheduler({ onAnswerSubmitFailed(answer, exam, it) }) {
            answerRepository.saveAnswer(answer).applyScheduler {
                exam.applyHSKAnswer(answer)
                answeredLiveData.value = it
                loadExams()
            }
        }
    }

    private fun onAnswerSubmitFailed(answer: HSKAnswer, exam: HSKExam, error: Throwable) {
        answerRepository.saveAnswer(answer).applyScheduler {
            exam.applyHSKAnswer(answer)
            answeredLiveData.value = it
        }
    }

    fun submitExam(exam: HSKExam) {
        val answer = HSKAnswer.create(exam, true)
        answerRepository.saveAnswer(answer).applyScheduler({ onLoadingStopped(it) }) {
            // Passing withLoading makes the reload raise loadingLiveData on success. If the save
            // fails, onLoadingStopped clears it.
            loadExams(withLoading = true)
        }
    }

    private fun onLoadingStopped(error: Throwable) {
        loadingLiveData.value = false
    }

    fun loadEnabledState() {
        answerRepository.hasAnswers().applyScheduler {
            enabledLiveData.value = it
        }
    }

    fun loadAnswerList(token: String, examId: Int) {
        answerRepository.getPendingAnswers(examId).applyScheduler({ loadResults(examId) }) { results ->
            uploadAnswers(token, examId, results)
        }
    }

    fun loadStatus(id: Int) {
        // The value the delete reports is published as the status, and any failure publishes
        // false.
        answerRepository.deleteAnswer(id).applyScheduler({ onStatusFailed(it) }) {
            statusLiveData.value = it
        }
    }

    private fun onStatusFailed(error: Throwable) {
        statusLiveData.value = false
    }

    fun loadExam(examId: Int, onResult: (HSKExam?) -> Unit) {
        examRepository.getExam(examId).applyScheduler({ onResult.invoke(null) }) { result ->
            if (result?.content.isNullOrEmpty()) {
                onResult.invoke(null)
            } else {
                val content = result?.content ?: return@applyScheduler
                onResult.invoke(HSKExam.create(content))
            }
        }
    }

    fun saveOnlineExam(exam: ExamResult) {
        // The success handler is empty and no failure handler is given, so callers get no signal
        // either way.
        examRepository.updateExam(exam).applyScheduler { }
    }
}
