/*
 * Shows dictionary example sentences in a RecyclerView with one extra trailing row for a loading
 * spinner. Each example row shows its sentence, phonetic and meaning with the current highlight
 * query marked, and sends taps, reports and speak requests to the caller's callbacks. The adapter
 * adds to and clears the examples list it was given, rather than a copy. The showLoading and
 * highlightQuery values are read only when rows are bound. Because of this, setHighlight takes
 * effect on the next bind, while setShowLoading refreshes the footer row itself.
 */
package app.ui.list

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultRegistry
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import mobi.belmevex.easygerman.util.app.ViewAnimator
import app.goethe.Speaker
import app.language.HtmlText
import mobi.belmevex.easygerman.listener.TextSelectCallback
import app.ui.binding.ExampleItemBinding
import app.ui.binding.ProgressBarBinding
import app.ui.getLayoutInflater
import app.widget.TextSelectionBinder
import mobi.belmevex.easygerman.R
import mobi.belmevex.easygerman.fragment.WordReportDF
import mobi.belmevex.easygerman.model.offline_dictionary.Example
import mobi.belmevex.easygerman.model.word.WordReviewItem

class ExampleAdapter(
    private val context: Context,
    private val examples: MutableList<Example>,
    private val textSelectListener: TextSelectCallback?,
    private val onItemClick: (WordReviewItem) -> Unit,
    private val onReportClick: ((WordReportDF.WordReport) -> Unit)?,
    private val onSpeakClick: (String, Boolean) -> Unit,
    activityResultRegistry: ActivityResultRegistry,
    lifecycleOwner: LifecycleOwner
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), TextSelectionBinder {

    /**
     * Only stopSpeech and releaseSpeech use this speaker. The speak button goes through
     * onSpeakClick instead.
     */
    private val speaker = Speaker(
        context = context,
        initialSpeechRate = { },
        activityResultRegistry = activityResultRegistry,
        lifecycleOwner = lifecycleOwner
    )
    private var showLoading = false
    private var highlightQuery: String = ""

    /**
     * The extra row is the loading footer. For example, 3 examples give 4 rows: positions 0 to 2
     * are examples and position 3 is the footer. An empty list still has the footer row.
     */
    override fun getItemCount(): Int {
        return examples.size + 1
    }

    /**
     * Type 1 marks the footer and type 0 an example. These values must match the check in
     * onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == examples.size) 1 else 0
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // The safe cast means a holder of an unexpected type is skipped instead of causing a
        // crash.
        if (position == examples.size) {
            (holder as? LoadMoreViewHolder)?.setProgressVisible(showLoading)
            return
        }

        if (position <= examples.size) {
            val example = examples[position]
            val exampleHolder = holder as? ExampleViewHolder ?: return
            val binding = exampleHolder.binding

            // A null sentence becomes an empty string. That hides the sentence view, and the speak
            // button then passes an empty string.
            val strExample = example.e ?: ""
            binding.tvExample.apply {
                if (strExample.isNotEmpty()) {
                    // The current highlightQuery and the primary color are passed with the raw
                    // sentence.
                    text = HtmlText.highlight(
                        strExample, highlightQuery,
                        ContextCompat.getColor(this@ExampleAdapter.context, R.color.color_primary)
                    )
                    // Visibility is set in both branches because holders are recycled. Otherwise a
                    // reused row would keep the previous example's visibility.
                    visibility = View.VISIBLE
                } else visibility = View.GONE
            }

            binding.tvExPhonetic.apply {
                val phonetic = example.p
                if (!phonetic.isNullOrEmpty()) {
                    // The phonetic text is formatted first, so the Spanned variant of the
                    // highlighter is used on that result.
                    text = HtmlText.highlightSpanned(
                        HtmlText.formatPhonetic(phonetic), highlightQuery,
                        ContextCompat.getColor(this@ExampleAdapter.context, R.color.color_primary)
                    )
                    visibility = View.VISIBLE
                } else visibility = View.GONE
            }

            binding.tvExMean.apply {
                if (!example.m.isNullOrEmpty()) {
                    text = example.m?.let {
                        HtmlText.highlight(
                            it, highlightQuery,
                            ContextCompat.getColor(this@ExampleAdapter.context, R.color.color_primary)
                        )
                    }
                    visibility = View.VISIBLE
                } else visibility = View.GONE
            }

            // onItemClick runs from animatePress's callback, not directly in the click
            // handler.
            binding.itemLayout.setOnClickListener { view ->
                ViewAnimator.animatePress(view, {
                    onItemClick.invoke(
                        WordReviewItem(
                            example.id.toString(), example.e, example.m, 2
                        )
                    )
                }, 0.96f)
            }
            // If onReportClick is null, tapping the report button does nothing.
            binding.reportButton.setOnClickListener {
                onReportClick?.invoke(
                    WordReportDF.WordReport(example.content, example.id, "example")
                )
            }
            // A short click passes false and a long click passes true, so the caller can tell the
            // two gestures apart.
            binding.speakButton.setOnClickListener {
                onSpeakClick.invoke(strExample, false)
            }
            binding.speakButton.setOnLongClickListener {
                onSpeakClick.invoke(strExample, true)
                // Returning true consumes the long press, so it is not followed by a normal click.
                true
            }

            // All three text views get the same selection listener, which may be null.
            bindTextSelection(binding.tvExample, textSelectListener)
            bindTextSelection(binding.tvExMean, textSelectListener)
            bindTextSelection(binding.tvExPhonetic, textSelectListener)

        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return if (viewType == 1) {
            val binding = ProgressBarBinding.inflate(context.getLayoutInflater(), parent, false)
            LoadMoreViewHolder(binding)
        } else {
            val binding = ExampleItemBinding.inflate(context.getLayoutInflater(), parent, false)
            ExampleViewHolder(binding)
        }
    }

    /**
     * A full refresh is needed because the footer row moves to the new end of the list.
     */
    fun appendExamples(listExample: List<Example>) {
        examples.addAll(listExample)
        notifyDataSetChanged()
    }

    fun setShowLoading(show: Boolean) {
        // Skipping an unchanged value avoids rebinding the footer for no reason.
        if (showLoading == show) return
        showLoading = show
        // The footer always sits at index examples.size.
        notifyItemChanged(examples.size)
    }

    fun replaceExamples(listExample: MutableList<Example>) {
        examples.clear()
        // removeDuplicates changes the caller's list in place before it is added.
        appendExamples(listExample.removeDuplicates())
    }

    fun setHighlight(query: String) {
        highlightQuery = query
    }

    fun stopSpeech() {
        speaker.stop()
    }

    fun releaseSpeech() {
        // Any exception thrown while releasing the speaker is swallowed.
        try {
            speaker.release()
        } catch (e: Exception) {
        }
    }


    // Drops later examples whose sentence is already contained in an earlier example's meaning.
    private fun MutableList<Example>.removeDuplicates(): MutableList<Example> {
        try {
            var i = 0
            // Each example is compared only with the examples after it.
            while (i < this.size) {
                var j = i + 1
                while (j < this.size) {
                    val a = this[i].m?.trim()
                    val b = this[j].e?.trim()
                    // For example, with [A(m="Hello world"), B(e="world"), C(e="tea")], B is
                    // removed and C stays. A blank sentence trims to an empty string, which
                    // contains() finds in any meaning, so such later entries are dropped too. If
                    // either value is null, the pair is kept.
                    if (a != null && b != null && a.contains(b)) {
                        // j is not advanced after a removal, because the next element shifts into
                        // index j.
                        this.removeAt(j)
                    } else {
                        j++
                    }
                }
                i++
            }
        } catch (e: IndexOutOfBoundsException) {
        }
        return this
    }

    inner class ExampleViewHolder(val binding: ExampleItemBinding) :
        RecyclerView.ViewHolder(binding.root)

}
