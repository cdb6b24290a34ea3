/*
 * Holds a news article's quiz and steps through its questions one at a time. Questions come from
 * the server through loadNews, or are built locally by generateQuiz when the server fails or
 * returns none, and the list is published through quizzes. The screen then calls onListLoaded to
 * emit the first question. After that, next, previous and selectQuestion move currentQuestion and
 * post the question and an (index, total) pair. Answers live in each Quiz's selectedIndex, which
 * correctCount and saveScore read and rework clears.
 */
package mobi.belmevex.easygerman.fragment.quiz

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.quiz.model.Quiz
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mobi.belmevex.easygerman.api.news.NewsServiceClient
import mobi.belmevex.easygerman.base.BaseViewModel
import mobi.belmevex.easygerman.model.news.DetailNews
import mobi.belmevex.easygerman.repository.quiz.NewsQuizRepository

class NewsQuizViewModel(application: Application) : BaseViewModel(application) {

    private val newsQuizRepository by lazy {
        NewsQuizRepository.newInstance()
    }

    private val newsApi by lazy { NewsServiceClient() }

    private val _quizData by lazy {
        MutableLiveData<List<Quiz>>()
    }

    private val _currentQuiz by lazy {
        MutableLiveData<Quiz>()
    }

    private val _quizPosition by lazy {
        MutableLiveData<Pair<Int, Int>>()
    }

    private val _finished by lazy { MutableLiveData(false) }

    private val _result by lazy { MutableLiveData<Int>() }

    /**
     * -1 means no question is shown yet, so the first next() lands on index 0.
     */
    private var currentQuestion: Int = -1

    /** The way the last move went: 1 forward, -1 back, 0 a jump or the first question. */
    var position: Int = 0
        private set

    val quizzes: LiveData<List<Quiz>> get() = _quizData
    val currentQuiz: LiveData<Quiz> get() = _currentQuiz
    val progress: LiveData<Pair<Int, Int>> get() = _quizPosition
    val finished: LiveData<Boolean> get() = _finished
    /** The score of the finished quiz in percent. */
    val result: LiveData<Int> get() = _result

    /**
     * Posts asynchronously and returns without posting either value when the list is unset or the
     * index is out of range.
     */
    private fun emitCurrentQuiz() {
        _currentQuiz.postValue(
            _quizData.value?.getOrNull(currentQuestion) ?: return
        )
        _quizPosition.postValue(
            currentQuestion to (_quizData.value?.size ?: return)
        )
    }

    /**
     * Runs on the IO dispatcher and asks for 5 questions, so it must post rather than set; any
     * exception is swallowed, leaving quizzes unset.
     */
    fun generateQuiz(news: DetailNews) {
        viewModelScope.launch(Dispatchers.IO) {
            kotlin.runCatching {
                val quizList = newsQuizRepository.generateQuiz(news, 5)
                _quizData.postValue(quizList)
            }
        }
    }

    /**
     * The article's quiz from the server, easy questions first; without the server the quiz is
     * made from the article itself.
     */
    fun loadNews(news: DetailNews) {
        // Keeps an already loaded list, and with it the user's selected answers, from being
        // replaced.
        if (_quizData.value != null) return
        // Both a request error and a response without questions fall back to the local quiz.
        newsApi.getNewsPractice2(news.id ?: "").applyScheduler(onError = { generateQuiz(news) }, onSuccess = { response ->
            val questions = response.questions ?: return@applyScheduler generateQuiz(news)
            val list = listOf("easy" to questions.easy, "medium" to questions.medium, "hard" to questions.hard)
                .flatMap { (level, items) ->
                    items.mapIndexed { index, q ->
                        val keys = q.options?.keys?.toList() ?: emptyList()
                        // Answers follow the order of the option keys, and correct is the
                        // solution's key index. For example, keys [a, b, c] with solution "c" give
                        // correct 2, and an unknown solution gives -1. The index restarts at 0 for
                        // each level.
                        Quiz(q.question ?: "", keys.map { q.options!![it] ?: "" }, keys.indexOf(q.solution), level, index, keys)
                    }
                }
            if (list.isEmpty()) generateQuiz(news) else _quizData.value = list
        })
    }

    /**
     * next() sets position to 1, so it is reset afterwards to mark the first question.
     */
    fun onListLoaded() {
        currentQuestion = -1
        next()
        position = 0
    }

    fun next() {
        currentQuestion += 1
        position = 1
        // Wraps around: with 5 questions, next from index 4 goes to 0.
        if (currentQuestion > (_quizData.value ?: return).lastIndex) {
            currentQuestion = 0
        }
        emitCurrentQuiz()
    }

    fun previous() {
        currentQuestion -= 1
        position = -1
        if (currentQuestion < 0) {
            // Wraps backwards: previous from 0 goes to the last index.
            currentQuestion = (_quizData.value?: return).lastIndex
        }
        emitCurrentQuiz()
    }

    /**
     * The index is not checked, and an out-of-range index emits nothing.
     */
    fun selectQuestion(index: Int) {
        currentQuestion = index
        position = 0
        emitCurrentQuiz()
    }

    fun setFinished(finished: Boolean) {
        _finished.value = finished
    }

    /**
     * Counts questions whose chosen option index equals the correct one.
     */
    fun correctCount(): Int = _quizData.value?.count { it.selectedIndex == it.correct } ?: 0

    fun saveResult(correct: Int, total: Int) {
        // Integer division rounds down: 3 correct of 7 gives 42.
        _result.value = if (total == 0) 0 else correct * 100 / total
    }

    /** Sends the chosen option of every question, by level, to be scored on the server. */
    fun saveScore(newsId: String, token: String) {
        val answers = HashMap<String, Any>()
        // Maps each level to the chosen option keys in quiz order. Questions without a level group
        // under "", and an unanswered question sends "".
        _quizData.value?.groupBy { it.level ?: "" }?.forEach { (level, list) ->
            answers[level] = list.map { it.answerKeys.getOrNull(it.selectedIndex) ?: "" }
        }
        newsApi.sendNewsPracticeAnswers(token, newsId, answers).applyScheduler()
    }

    /** Clears the answers and starts again from the first question. */
    fun restart() {
        rework()
        setFinished(false)
        onListLoaded()
    }

    /**
     * Only clears selections and emits nothing, so the UI refreshes only when a question is
     * emitted again.
     */
    fun rework() {
        _quizData.value?.forEach {
            it.selectedIndex = -1
        }
    }
}
