/*
 * Turns a news article into fill-in-the-blank quizzes. generateQuiz builds a word-to-level map
 * from the article's level groups, picks paragraphs and hands each to generateQuestion.
 * generateQuestion blanks one word and draws three distractors from that map. Paragraphs that
 * yield no question are dropped, so fewer quizzes than requested can come back.
 */
package mobi.belmevex.easygerman.repository.quiz

import app.quiz.model.Quiz
import mobi.belmevex.easygerman.model.news.DetailNews
import app.language.HtmlText

class NewsQuizRepository_Impl : NewsQuizRepository {

    /**
     * Returns null when the text has under three words, when no answer word can be chosen, or when
     * the map cannot supply three distinct distractors.
     */
    private fun generateQuestion(question: String, wordLevel: Map<String, String>): Quiz? {
        val words = question
            .replace(Regex(""), "")
            .split(" ")

        if (words.size < 3) return null

        // Prefers words longer than five characters. Failing that, the loop takes a word shorter
        // than five, so a word of exactly five characters is never the answer.
        var answerWord = words.filter { it.length > 5 }.randomOrNull() ?: ""
        for (i in 5 downTo 3) {
            if (answerWord.isEmpty()) {
                answerWord = words.filter { it.length < i }.randomOrNull() ?: ""
            } else break
        }

        if (answerWord.isEmpty()) return null

        val answers = arrayListOf(answerWord)

        // find wrong answer that has same level
        val level = wordLevel[answerWord] ?: wordLevel.entries.firstOrNull()?.value

        val sameLevelList = wordLevel.filter { it.value == level }
        val sameLevelSameLengthList = sameLevelList.filter { it.key.length == answerWord.length }


        // Each pass adds one distractor from the first non-empty tier: same level and length, then
        // same length, then longer, then any word. answers.contains keeps the options distinct
        // from each other and from the answer.
        while (answers.size < 4) {
            val filterSameLevelSameLengthList =
                sameLevelSameLengthList.filter { !answers.contains(it.key) }
            val randomSimilar =
                filterSameLevelSameLengthList.toMutableMap().entries.randomOrNull()

            if (randomSimilar != null) {
                answers.add(randomSimilar.key)
                continue
            }

            // random a word has same length
            val sameLengthList =
                wordLevel.filter { it.key.length == answerWord.length && !answers.contains(it.key) }
            val randomSameLength = sameLengthList.toMutableMap().entries.randomOrNull()
            if (randomSameLength != null) {
                answers.add(randomSameLength.key)
                continue
            }

            // random word(answer) is longer
            val longerList =
                wordLevel.filter { it.key.length > answerWord.length && !answers.contains(it.key) }
            val randomLonger = longerList.toMutableMap().entries.randomOrNull()
            if (randomLonger != null) {
                answers.add(randomLonger.key)
                continue
            }

            // random a word(answer) totally different!
            val randomWord =
                wordLevel.filter { !answers.contains(it.key) }.toMutableMap().entries.randomOrNull()
            if (randomWord != null) {
                answers.add(randomWord.key)
            } else {
                return null
            }
        }

        // The correct index is looked up after shuffling, and only the first occurrence of the
        // answer is blanked.
        answers.shuffle()
        return Quiz(
            question.replaceFirst(answerWord, "____"), answers,
            answers.indexOf(answerWord)
        )
    }

    override fun generateQuiz(news: DetailNews, numberOfQuestion: Int): List<Quiz> {
        val levelGoethe = hashMapOf<String, String>()
        // Inverts level-to-words into word-to-level, so a word listed under several levels keeps
        // the level written last.
        news.levelGoethe.forEach { entry ->
            (entry.value as Iterable<String>).forEach {
                levelGoethe[it] = entry.key
            }
        }

        val parsedDocument =
            HtmlText.html2String(news.content.body)?.trim(*charArrayOf())?.replace("", "")
                ?: return arrayListOf()
        val paragraphs = parsedDocument
            .replace(Regex(""), "")
            .trim(*charArrayOf())
            .replace(Regex(""), "")
            .split("\n")
            .filter { it.trim().isNotEmpty() }
        paragraphs.shuffled()
        val questions = paragraphs
            .filter { it.length >= 100 }
            .toMutableList()


        // Tops up with the longest leftover paragraphs. For example, needing 5 with 3 long
        // paragraphs and leftovers of 80, 60 and 40 characters adds the 80 and the 60.
        if (questions.size < numberOfQuestion) {
            val left = paragraphs.filter { !questions.contains(it) }
                .sortedByDescending { it.length }
                .toMutableList()

            while (questions.size < numberOfQuestion && left.isNotEmpty()) {
                questions.add(left.first())
                left.removeFirst()
            }
        }
        questions.shuffle()
        // The prefix is copied before clear because subList is a view backed by questions.
        if (questions.size > numberOfQuestion) {
            val s = arrayListOf<String>()
            s.addAll(questions.subList(0, numberOfQuestion))
            questions.clear()
            questions.addAll(s)
        }

        val quizList = arrayListOf<Quiz>()
        questions.forEach {
            generateQuestion(it, levelGoethe)?.let { quiz -> quizList.add(quiz) }
        }

        return quizList
    }

}
