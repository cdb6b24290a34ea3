/*
 * Immutable value holding four title labels paired with four texts about a sentence error; being a
 * data class gives it value equality and copy.
 */
package mobi.belmevex.easygerman.model.exams.writing

data class DetailErrorSentenceObject(val errorSentenceTitle: String, val explanationTitle: String,
                                    val wrongSentenceTitle: String, val correctSentenceTitle: String,
                                    val errorSentence: String, val explanation: String,
                                    val wrongSentence: String, val correctSentence: String)
