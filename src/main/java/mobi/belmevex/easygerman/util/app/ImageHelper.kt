package mobi.belmevex.easygerman.util.app

import android.widget.ImageView
import com.amulyakhare.textdrawable.TextDrawable
import com.amulyakhare.textdrawable.util.ColorGenerator

object ImageHelper {

    /** A word without a picture shows its first letter on a coloured square instead. */
    fun showWordPlaceholder(view: ImageView, word: String?) {
        view.setImageDrawable(TextDrawable.builder().build(word?.take(1)?.uppercase() ?: "", ColorGenerator.DEFAULT.getRandomColor()))
    }
}
