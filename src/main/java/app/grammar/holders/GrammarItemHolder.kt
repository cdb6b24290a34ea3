/*
 * Binds one grammar entry in a list where one row at a time is expanded. bind fills the title, tag
 * and level, then shows the examples only if this row is the expanded position. It also colours
 * the card by level and attaches a new examples adapter and a click handler. The expanded position
 * is kept by the caller, and a click runs updatePrePosition so the caller can change it.
 */
package app.grammar.holders

import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import mobi.belmevex.easygerman.listener.TextSelectCallback
import mobi.belmevex.easygerman.util.app.ViewAnimator
import mobi.belmevex.easygerman.base.BaseViewHolder
import app.ui.binding.GrammarItemBinding
import app.ui.list.GrammarExamplesAdapter
import mobi.belmevex.easygerman.R
import mobi.belmevex.easygerman.model.offline_dictionary.Grammar

class GrammarItemHolder(private val binding: GrammarItemBinding) : BaseViewHolder(binding.root) {
    /**
     * The press animation runs at scale 0.95 and then the action. A locked row shows the upgrade
     * toast instead of calling updatePrePosition.
     */
    private fun bindClick(locked: Boolean, updatePrePosition: () -> Unit) = itemView.apply {
        setOnClickListener { view ->
            ViewAnimator.animatePress(view, {
                if (!locked) updatePrePosition.invoke()
                else Toast.makeText(this@GrammarItemHolder.context, R.string.upgrade_to_premium, Toast.LENGTH_SHORT).show()
            }, 0.95f)
        }
    }

    /**
     * The tag regex removes a leading [", a trailing "] or an empty [], so ["Perfekt"] becomes
     * Perfekt. A null tag or [] shows the title instead.
     */
    private fun bindTitleAndLevel(grammar: Grammar) = binding.apply {
        tvTitle.text = grammar.title
        extraText.visibility = View.GONE
        // Strips the JSON array brackets and quotes around the tag; falls back to the title.
        tagText.text = grammar.tag?.replace("(\\[\")|(\"\\]|\\[\\])".toRegex(), "")
            .let { if (it.isNullOrEmpty()) grammar.title else it }
        levelText.text = grammar.level?.trim()
    }

    private fun bindLevelColors(grammar: Grammar) = binding.apply {
        // Takes the first key, in map insertion order, that occurs anywhere in the level, so
        // "A1-A2" gets the A1 colours. A null or unmatched level changes no colours.
        grammar.level?.let { level ->
            levelColors.entries.find { (key) ->
                level.contains(key)
            }?.value?.let { (textColor, strokeColor, backgroundColor) ->
                tagText.setTextColor(ContextCompat.getColor(context, textColor))
                cardView.setCardBackgroundColor(ContextCompat.getColor(context, backgroundColor))
                cardView.setStrokeColor(ContextCompat.getColor(context, strokeColor))
                levelText.setTextColor(ContextCompat.getColor(context, strokeColor))
            }
        }
    }

    private fun bindExamples(grammar: Grammar, callback: TextSelectCallback?) = binding.apply {
        // A new adapter is built on every bind, so the examples always come from the grammar
        // passed in.
        GrammarExamplesAdapter(grammar, callback).also {
            examplesList.adapter = it
        }

        examplesList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
    }

    /**
     * Only the row whose position equals prePosition shows its examples and label.
     */
    private fun updateVisibility(prePosition: Int, position: Int) = binding.apply {
        if (prePosition != position) {
            examplesList.visibility = View.GONE
            examplesLabel.visibility = View.GONE
        } else {
            examplesList.visibility = View.VISIBLE
            examplesLabel.visibility = View.VISIBLE
        }
    }

    fun bind(grammar: Grammar, updatePrePosition: () -> Unit, position: Int, prePosition: Int, callback: TextSelectCallback?) {
        // Colour lookups and the layout manager use context, so binding stops when it is null.
        if (context == null) return

        bindTitleAndLevel(grammar)
        updateVisibility(prePosition, position)
        bindLevelColors(grammar)
        enableTextSelect(binding.tvTitle)
        bindExamples(grammar, callback)
        bindClick(false, updatePrePosition)
    }

    /**
     * The Triple order must match the destructuring in bindLevelColors.
     */
    companion object {
        // Text, stroke and background colour per level.
        private val levelColors = mapOf(
            "A1" to Triple(R.color.a1_text, R.color.a1_stroke, R.color.a1_background),
            "A2" to Triple(R.color.a2_text, R.color.a2_stroke, R.color.a2_background),
            "B1" to Triple(R.color.b1_text, R.color.b1_stroke, R.color.b1_background),
            "B2" to Triple(R.color.b2_text, R.color.b2_stroke, R.color.b2_background),
            "C1" to Triple(R.color.c1_text, R.color.c1_stroke, R.color.c1_background),
            "C2" to Triple(R.color.c2_text, R.color.c2_stroke, R.color.c2_background)
        )
    }
}
