/*
 * Shows dictionary examples, each with an example sentence, phonetic text and meaning highlighted
 * against searchText, followed by one footer row that can show a loading spinner. replaceData
 * dedupes and swaps in a new list, addData appends, and isShowLoadMore toggles the footer. Each
 * row can file a report, speak its content through a voice popup or a voice-selection sheet, and
 * make its text selectable. The speech helper lives as long as the adapter and is released by
 * shutDownSpeak.
 */
package mobi.belmevex.easygerman.adapter.dictionnary

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import mobi.belmevex.easygerman.R
import mobi.belmevex.easygerman.base.BaseRecyclerViewFunction
import mobi.belmevex.easygerman.databinding.ItemExampleDictionaryBinding
import app.ui.binding.ProgressBarBinding
import app.ui.list.LoadMoreViewHolder
import mobi.belmevex.easygerman.fragment.WordReportDF
import mobi.belmevex.easygerman.listener.StringCallback
import mobi.belmevex.easygerman.model.offline_dictionary.Example
import mobi.belmevex.easygerman.util.SpeakTextHelper
import mobi.belmevex.easygerman.util.app.BottomSheetHelper
import mobi.belmevex.easygerman.util.app.PopupVoiceHelper
import mobi.belmevex.easygerman.util.app.PreferenceHelper
import app.ui.getLayoutInflater
import mobi.belmevex.easygerman.util.language.HskStringHelper

class ExampleAdapter(
    private val context: Context,
    private val listExample: MutableList<Example>,
    private var textClickCallback: StringCallback? = null,
    private var onReportRequest: ((WordReportDF.WordReport) -> Unit)?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), BaseRecyclerViewFunction {
    /**
     * Footer spinner state; it only changes through isShowLoadMore.
     */
    private var canLoadMore = false

    private val speakTextHelper = SpeakTextHelper(context)
    private val preferenceHelper = PreferenceHelper(context, "eup.mobi.germannews")

    /**
     * Read at bind time only, so changing it affects rows bound afterwards unless the owner
     * refreshes the list.
     */
    var searchText = ""
    private val colorText = ContextCompat.getColor(context, R.color.colorTextDark)
    private val colorLink = ContextCompat.getColor(context, R.color.color_10)
    private val colorBackground = ContextCompat.getColor(context, R.color.colorTextLight)
    private val colorTextGray = ContextCompat.getColor(context, R.color.colorTextDefault)

    // Drops later entries whose example text equals the meaning of an earlier entry
    private fun removeSameData(listExample: MutableList<Example>): MutableList<Example> {
        // Example: with [A(m="x"), B(e="x"), C(e="y")], B is removed and C moves to index 1, where
        // it is then compared against A.
        try {
            var i = 0
            while (i < listExample.size) {
                var j = i + 1
                while (j < listExample.size) {
                    // After a removal, j is not advanced because the next entry has shifted into
                    // slot j.
                    if (listExample[i].m?.trim() == listExample[j].e?.trim()) listExample.removeAt(j)
                    else j++
                }
                i++
            }
            return listExample
        } catch (e: IndexOutOfBoundsException) {
            return listExample
        }
    }

    private fun showSelectVoiceDialog(example: Example) {
        BottomSheetHelper.showSelectVoice(
            context,
            example.getContent(),
            preferenceHelper,
            speakTextHelper
        )
    }

    /**
     * Appends without deduplication; only replaceData runs removeSameData.
     */
    fun addData(listExample: List<Example>) {
        this.listExample.addAll(listExample)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // The extra item is the footer, which is always present, so an empty list still yields one
        // item.
        return listExample.size + 1
    }

    /**
     * With three examples, positions 0 to 2 are type 0 and position 3 is the type-1 footer.
     */
    override fun getItemViewType(position: Int): Int {
        if (position == listExample.size)
            return 1

        return 0
    }

    fun isShowLoadMore(value: Boolean) {
        // Skips the rebind when the state is unchanged.
        if (canLoadMore == value)
            return
        canLoadMore = value
        notifyItemChanged(listExample.size)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The footer sits at index size, and onCreateViewHolder built a LoadMoreViewHolder for it,
        // so the cast holds.
        if (position == listExample.size) {
            (holder as LoadMoreViewHolder).setProgressVisible(canLoadMore)
            return
        }

        if (position > listExample.size)
            return

        val example = listExample[position]
        val viewHolder = holder as ViewHolder
        val binding = viewHolder.binding

        // A null example counts as empty. Each field sets its visibility in both branches, so a
        // recycled row never keeps stale text from an earlier item.
        val e = example.e ?: ""
        if (e.isNotEmpty()) {
            binding.tvExample.text =
                HskStringHelper.hightLightClickable(
                    e,
                    searchText,
                    ContextCompat.getColor(context, R.color.colorTypeWord)
                )

            binding.tvExample.visibility = View.VISIBLE
        } else {
            binding.tvExample.visibility = View.GONE
        }

        val p = example.p
        if (!p.isNullOrEmpty()) {
            // Phonetic text first goes through replaceLtGt and uses the plain highlight, while the
            // example and meaning use the clickable variant.
            binding.tvExPhonetic.text =
                HskStringHelper.highlight(
                    HskStringHelper.replaceLtGt(p),
                    searchText,
                    ContextCompat.getColor(context, R.color.colorTypeWord)
                )

            binding.tvExPhonetic.visibility = View.VISIBLE
        } else {
            binding.tvExPhonetic.visibility = View.GONE
        }

        if (example.m?.isNotEmpty() == true) {
            binding.tvExMean.text =
                example.m?.let {
                    HskStringHelper.hightLightClickable(
                        it,
                        searchText,
                        ContextCompat.getColor(context, R.color.colorTypeWord)
                    )
                }

            binding.tvExMean.visibility = View.VISIBLE
        } else {
            binding.tvExMean.visibility = View.GONE
        }

        binding.ivReport.setOnClickListener {
            // The report carries the spoken content, the example id and the fixed type tag
            // "example".
            onReportRequest?.invoke(WordReportDF.WordReport(example.getContent(), example.id, "example"))
        }

        binding.ivSpeak.setOnClickListener {
            // The popup's extra action opens the same voice-selection sheet as a long press.
            PopupVoiceHelper.showVoiceSpeechUSandUK(
                example.getContent(),
                it,
                speakTextHelper
            ) {
                showSelectVoiceDialog(example)
            }
        }

        binding.ivSpeak.setOnLongClickListener {
            showSelectVoiceDialog(example)

            // Returning true consumes the long press, so no ordinary click follows it.
            return@setOnLongClickListener true
        }

        // Applied on every bind to all three text views, passing textClickCallback, which may be
        // null.
        setSelectable(binding.tvExample, textClickCallback)
        setSelectable(binding.tvExMean, textClickCallback)
        setSelectable(binding.tvExPhonetic, textClickCallback)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        // Type 1 comes from getItemViewType for the footer position.
        return if (viewType == 1) {
            val loadMoreBinding = ProgressBarBinding.inflate(context.getLayoutInflater(), parent, false)
            LoadMoreViewHolder(loadMoreBinding)
        } else {
            val itemBinding =
                ItemExampleDictionaryBinding.inflate(context.getLayoutInflater(), parent, false)

            ViewHolder(itemBinding)
        }
    }

    /**
     * toMutableList copies the input, so the caller's list is left unchanged, and the clear and
     * refill end in a single notifyDataSetChanged inside addData.
     */
    fun replaceData(listExample: List<Example>) {
        this.listExample.clear()
        this.addData(removeSameData(listExample.toMutableList()))
    }

    /**
     * Colors are applied once when the holder is created, not on each bind.
     */
    inner class ViewHolder(val binding: ItemExampleDictionaryBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            binding.tvExample.setTextColor(colorText)
            binding.tvExample.setLinkTextColor(colorLink)

            binding.tvExMean.setTextColor(colorText)
            binding.tvExMean.setLinkTextColor(colorLink)

            binding.ivSpeak.setColorFilter(colorTextGray)

            binding.cardExample.setCardBackgroundColor(colorBackground)
        }
    }

    /**
     * Releases the speech helper; turnOffSpeakText only stops playback.
     */
    fun shutDownSpeak() {
        speakTextHelper.shutdown()
    }

    fun turnOffSpeakText() {
        // Any exception from stop is swallowed, so stopping speech never propagates an error to
        // the caller.
        try {
            speakTextHelper.stop()
        } catch (e: Exception) {
        }
    }
}
