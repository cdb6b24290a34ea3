package mobi.belmevex.easygerman.repository.quiz

import mobi.belmevex.easygerman.data.quiz.Quiz
import mobi.belmevex.easygerman.model.news.DetailNews

interface NewsQuizRepository {
    companion object {
        fun newInstance(): NewsQuizRepository {
            return NewsQuizRepository_Impl()
        }
    }

    fun generateQuiz(news: DetailNews, numberOfQuestion: Int): List<Quiz>
}
