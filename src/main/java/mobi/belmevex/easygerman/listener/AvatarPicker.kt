package mobi.belmevex.easygerman.listener

/** Opens the picker for a new profile picture. */
fun interface AvatarPicker {
    fun pickAvatar()
}
