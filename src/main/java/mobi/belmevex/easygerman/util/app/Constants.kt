package mobi.belmevex.easygerman.util.app

object Constants {
    /** The labels of picture answers; answers named this way are laid out in one row. */
    val answersName = listOf("A", "B", "C", "D")
}
