package mobi.belmevex.easygerman.listener

import com.yuyakaido.android.cardstackview.SwipeDirection

/** Asks for the top word card to be swiped off towards [direction]. */
fun interface SwipeCallback {
    fun onSwipe(direction: SwipeDirection)
}
