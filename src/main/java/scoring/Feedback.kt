package scoring

/** A short verdict on a pronunciation score and a line of advice. */
data class Feedback(val title: String, val description: String)
