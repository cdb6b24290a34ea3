/*
 * Declares quiz generation from a news article, with a factory that returns the default
 * implementation.
 */
package mobi.belmevex.easygerman.repository.quiz

import app.quiz.model.Quiz
import mobi.belmevex.easygerman.model.news.DetailNews

interface NewsQuizRepository {
    companion object {
        fun newInstance(): NewsQuizRepository {
            return NewsQuizRepository_Impl()
        }
    }

    fun generateQuiz(news: DetailNews, numberOfQuestion: Int): List<Quiz>
}
