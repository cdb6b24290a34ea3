/*
 * Maps a badge level to crown and star visibility and a matching round border drawable.
 */
package app.ui

import android.view.View

import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import mobi.belmevex.easygerman.R

/**
 * Types 1 to 3 use borders 1 to 3. Type 1 shows only the crown, type 2 only the star with the
 * crown invisible but still taking space, and type 3 shows both.
 */
fun applyBadgeStyle(badgeType: Int, crown: View, star: View, border: View) {
    when (badgeType) {
        1 -> {
            crown.isVisible = true
            star.isVisible = false
            border.setBackgroundResource(R.drawable.rond_border_1)
        }
        2 -> {
            crown.isInvisible = true
            star.isVisible = true
            border.setBackgroundResource(R.drawable.rond_border_2)
        }
        3 -> {
            crown.isVisible = true
            star.isVisible = true
            border.setBackgroundResource(R.drawable.rond_border_3)
        }
        else -> {
            // Default
            crown.isInvisible = true
            // Any other value, including 0, hides both views. The star is gone and frees its
            // space, while the crown stays invisible and keeps its space.
            star.isGone = true
            border.setBackgroundResource(R.drawable.rond_border_0)
        }
    }
}
