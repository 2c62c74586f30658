package unnamed

/**
 * A Bible quiz question (BibleQuiz.QUESTIONS): the question, its right answer, the three wrong
 * answers offered beside it and the passage the answer is found in.
 */
data class Question(
    @JvmField val question: String,
    @JvmField val answer: String,
    @JvmField val distractors: List<String>,
    @JvmField val reference: String,
)

/** Builds the quiz's questions as BibleQuiz lists them: question, right answer, three wrong ones, passage. */
object QuestionFactory {
    @JvmStatic
    fun create(question: String, answer: String, wrong1: String, wrong2: String, wrong3: String, reference: String): Question =
        Question(question, answer, listOf(wrong1, wrong2, wrong3), reference)
}
