/*
 * Holds the meanings given to setData and the positions whose examples are opened; setData clears
 * both, so a new list starts with every row collapsed. Each bind gives its row a new
 * ExampleAdapter with either all examples or only the first. Tapping more records the position,
 * calls onMoreExample and rebinds that row.
 */
package adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.examples.ui.ExampleAdapter
import databinding.ItemMeanBinding
import mobi.belmevex.easygerman.R
import mobi.belmevex.easygerman.listener.TextSelectCallback
import mobi.belmevex.easygerman.model.offline_dictionary.Word
import mobi.belmevex.easygerman.util.app.AppPreferences
import mobi.belmevex.easygerman.util.exts.setClickableWords

/**
 * The meanings of a word entry: each meaning's words look the word up when tapped, its explanation
 * and its examples (ExampleAdapter: the search text highlighted, spoken from the speaker button)
 * follow; only the first example shows until "more" opens the rest.
 */
class ExamplesAdapter(
    prefs: AppPreferences?,
    private val searchText: String,
    private val onMoreExample: () -> Unit,
    private val onSpeak: (String, Boolean) -> Unit,
    private val textSelectCallback: TextSelectCallback?
) : RecyclerView.Adapter<ExamplesAdapter.MeanHolder>() {
    private val means = mutableListOf<Word.Mean>()
    private val expanded = mutableSetOf<Int>()

    @SuppressLint("NotifyDataSetChanged")
    fun setData(list: List<Word.Mean>) {
        means.clear()
        means.addAll(list)
        expanded.clear()
        notifyDataSetChanged()
    }

    override fun getItemCount() = means.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        MeanHolder(ItemMeanBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: MeanHolder, position: Int) = holder.bind(means[position], position)

    inner class MeanHolder(private val binding: ItemMeanBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(mean: Word.Mean, position: Int) = with(binding) {
            // The meaning is split on commas into tappable words, e.g. "a, b ," gives a and b;
            // each tapped word goes to textSelectCallback.
            tvMean.setClickableWords(mean.mean.orEmpty().split(",").map { it.trim() }.filter { it.isNotEmpty() }) {
                textSelectCallback?.onTextSelected(it)
            }
            tvExplain.text = mean.explain
            tvExplain.isVisible = !mean.explain.isNullOrEmpty()
            val examples = mean.examples.orEmpty()
            val open = position in expanded
            // A new layout manager and adapter are set on every bind, so a recycled row never
            // keeps the previous meaning's examples.
            rvExamples.layoutManager = LinearLayoutManager(root.context)
            rvExamples.adapter = ExampleAdapter(if (open) examples else examples.take(1), searchText, onSpeak)
            // more shows only while collapsed and with two or more examples; its label counts the
            // hidden ones, e.g. 4 examples give 3.
            tvMore.isVisible = !open && examples.size > 1
            tvMore.text = root.context.getString(R.string.see_more_example, (examples.size - 1).toString())
            tvMore.setOnClickListener {
                // The position is the one captured at bind time.
                expanded.add(position)
                onMoreExample()
                notifyItemChanged(position)
            }
        }
    }
}
