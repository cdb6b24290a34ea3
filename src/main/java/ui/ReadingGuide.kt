package ui

import android.app.Activity
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView
import app.ui.binding.QuizScreenBinding
import mobi.belmevex.easygerman.R

/**
 * A short tour of the word list: a note points at the feature buttons, the games and auto play in
 * turn; a tap on it goes on to the next.
 */
class ReadingGuide {

    fun show(activity: Activity, binding: QuizScreenBinding) {
        val steps = listOf(
            binding.btnFeature to R.string.vocabulary_guide_feature,
            binding.layoutGames to R.string.vocabulary_guide_games,
            binding.btnAutoPlay to R.string.vocabulary_guide_auto_play
        ).filter { it.first.visibility == View.VISIBLE }
        showStep(activity, steps, 0)
    }

    fun showStep(activity: Activity, steps: List<Pair<View, Int>>, index: Int) {
        if (index >= steps.size || activity.isFinishing) return
        val text = TextView(activity).apply {
            setText(steps[index].second)
            setBackgroundResource(R.color.colorAccent)
            setTextColor(activity.getColor(R.color.white))
            setPadding(32, 24, 32, 24)
        }
        val popup = PopupWindow(text, android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT, true)
        text.setOnClickListener {
            popup.dismiss()
            showStep(activity, steps, index + 1)
        }
        popup.showAsDropDown(steps[index].first)
    }
}
