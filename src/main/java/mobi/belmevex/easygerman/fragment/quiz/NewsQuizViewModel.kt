package mobi.belmevex.easygerman.fragment.quiz

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mobi.belmevex.easygerman.base.BaseViewModel
import mobi.belmevex.easygerman.data.quiz.Quiz
import mobi.belmevex.easygerman.model.news.DetailNews
import mobi.belmevex.easygerman.repository.quiz.NewsQuizRepository

class NewsQuizViewModel(application: Application) : BaseViewModel(application) {

    private val newsQuizRepository by lazy {
        NewsQuizRepository.newInstance()
    }

    private val _quizData by lazy {
        MutableLiveData<List<Quiz>>()
    }

    private val _currentQuiz by lazy {
        MutableLiveData<Quiz>()
    }

    private val _quizPosition by lazy {
        MutableLiveData<Pair<Int, Int>>()
    }

    /**
     * -1 means nothing is shown yet, so the first next() lands on index 0.
     */
    private var currentQuestion: Int = -1

    /**
     * The return inside the elvis exits the whole method, so nothing is posted while the list is
     * unset or the index is out of range.
     */
    private fun emitCurrentQuiz() {
        _currentQuiz.postValue(
            _quizData.value?.getOrNull(currentQuestion) ?: return
        )
        // The pair is (zero-based index, size), for example 2 to 5 for the third of five.
        _quizPosition.postValue(
            currentQuestion to (_quizData.value?.size ?: return)
        )
    }

    fun generateQuiz(news: DetailNews) {
        viewModelScope.launch(Dispatchers.IO) {
            kotlin.runCatching {
                val quizList = newsQuizRepository.generateQuiz(news, 5)
                _quizData.postValue(quizList)
            }
        }
    }

    fun getCurrentQuiz(): LiveData<Quiz> = _currentQuiz

    fun getQuizList(): LiveData<List<Quiz>> = _quizData

    fun getQuizPosition(): LiveData<Pair<Int, Int>> = _quizPosition

    fun next() {
        currentQuestion += 1
        // Wraps both ways: with five quizzes, next() from 4 gives 0 and previous() from 0 gives 4.
        if (currentQuestion > (_quizData.value ?: return).lastIndex) {
            currentQuestion = 0
        }
        emitCurrentQuiz()
    }

    fun previous() {
        currentQuestion -= 1
        if (currentQuestion < 0) {
            currentQuestion = (_quizData.value?: return).lastIndex
        }
        emitCurrentQuiz()
    }

    /**
     * -1 is the adapter's "no answer selected" value.
     */
    fun rework() {
        _quizData.value?.forEach {
            it.selectedAnswer = -1
        }
    }
}
