package mobi.belmevex.easygerman.model.premium

/** One user review on the premium sheet: avatar drawable, name and text. */
data class UserFeedback(val img: Int, val name: String, val feedback: String)
