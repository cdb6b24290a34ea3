/*
 * Shows dictionary examples in a RecyclerView, one row per example, with the sentence above its
 * meaning and the search text highlighted in the sentence. Each holder binds both texts and wires
 * the row icon to the speak callback: a tap asks for normal speed and a long press for slow speed.
 */
package app.examples.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.language.HtmlText
import app.ui.binding.LinearTextBinding
import mobi.belmevex.easygerman.model.offline_dictionary.Example
import mobi.belmevex.easygerman.util.exts.setThrottledClickListener

class ExampleAdapter(
    listExample: List<Example>,
    strSearch: String,
    clickSpeakTextCallback: (String, Boolean) -> Unit,
) : RecyclerView.Adapter<ExampleAdapter.ExampleViewHolder>() {

    /**
     * Set once from the constructor; the item count and every bound row come from this list.
     */
    private var examples: List<Example> = listExample
    private val speakCallback = clickSpeakTextCallback
    private val searchText = strSearch

    override fun getItemCount(): Int = examples.size
    
    override fun onBindViewHolder(holder: ExampleViewHolder, position: Int) =
        holder.bind(examples[position])

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExampleViewHolder {
        val binding = LinearTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ExampleViewHolder(binding)
    }

    inner class ExampleViewHolder(private var binding: LinearTextBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(itemExample: Example) {
            bindSentence(itemExample)
            bindMeaning(itemExample)
            bindSoundButtons(itemExample)
        }

        /**
         * Visibility is set in both branches because holders are recycled. A row without a
         * sentence must not keep a previous row's text visible, and GONE also removes the view's
         * space.
         */
        private fun bindSentence(example: Example) = binding.apply {
            val sentence = example.e
            if (sentence != null) {
                // highlight the searched text inside the sentence
                titleText.text = HtmlText.highlight(
                    sentence,
                    searchText,
                    ContextCompat.getColor(
                        root.context,
                        2131100162
                    )
                )
                titleText.visibility = View.VISIBLE
            } else titleText.visibility = View.GONE
        }

        private fun bindMeaning(example: Example) = binding.apply {
            val meaning = example.m
            if (meaning != null) {
                subtitleText.text = meaning
                subtitleText.visibility = View.VISIBLE
            } else subtitleText.visibility = View.GONE
        }


        private fun bindSoundButtons(example: Example) = binding.apply {
            // The helper throttles taps, which speak at normal speed. The long press returns true,
            // so it is consumed and no click follows it.
            iconImage.setThrottledClickListener { speakNormal(example) }
            iconImage.setOnLongClickListener { speakSlow(example); true }
        }

        private fun speakNormal(example: Example) {
            // A null sentence is passed as an empty string. The Boolean is false here for normal
            // speed and true in speakSlow.
            speakCallback.invoke(example.e.orEmpty(), false)
        }

        private fun speakSlow(example: Example) {
            speakCallback.invoke(example.e.orEmpty(), true)
        }
    }
}
