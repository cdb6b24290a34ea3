/*
 * Binds the header row of a dictionary word entry. It shows the word and its pronunciation, a
 * favourite button that opens the notebook screen, and a voice image that speaks the word or opens
 * voice selection. It also shows a report button, a Goethe level tag and a bar of filter tags. The
 * filter-tag states live in the word's tagDictState list, one entry per tag view in TAG_* order. A
 * click rewrites that list and calls onTagDictClickListener, but colours and typefaces are applied
 * only inside bindView, so they show a click only after the next bind.
 */
package mobi.belmevex.easygerman.adapter.dictionnary.view_holder.word

import android.content.Intent
import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.google.gson.Gson
import mobi.belmevex.easygerman.R
import mobi.belmevex.easygerman.activity.DetailActivity
import mobi.belmevex.easygerman.activity.MainActivity
import mobi.belmevex.easygerman.activity.notebook.NotebookActivity
import mobi.belmevex.easygerman.adapter.SelectVoiceAdapterKT
import mobi.belmevex.easygerman.base.BaseViewHolder
import mobi.belmevex.easygerman.databinding.ItemWordLabelBinding
import mobi.belmevex.easygerman.fragment.WordReportDF
import mobi.belmevex.easygerman.listener.StringCallback
import mobi.belmevex.easygerman.listener.StringSpeakTextHelperCallback
import mobi.belmevex.easygerman.listener.VoidCallback
import mobi.belmevex.easygerman.model.offline_dictionary.Word
import mobi.belmevex.easygerman.model.word.WordReviewItem
import mobi.belmevex.easygerman.util.SpeakTextHelper
import mobi.belmevex.easygerman.util.app.PopupVoiceHelper
import mobi.belmevex.easygerman.util.app.AnimationHelperKT

class WordLabelViewHolder(
    private val binding: ItemWordLabelBinding,
    private var showReportCallback: ((WordReportDF.WordReport) -> Unit)?,
) : BaseViewHolder(binding.root) {

    // Tag states: -1 hidden, 0 inactive, 1 active
    private fun setClickListenerForTag(
        index: Int,
        tagDictState: MutableList<Int>,
        tags: List<TextView>,
        onTagDictClickListener: (() -> Unit)?,
    ) {
        // State entries without a matching tag view get no listener.
        if (index in tags.indices) {
            var iClick = index
            tags[iClick].setOnClickListener {
                // Every state that is not hidden is reset to 0 and every view is deactivated, then
                // the clicked one becomes 1. For example, [1,0,-1,0] with index 3 clicked becomes
                // [0,0,-1,1]. The list is the word's own, so the choice survives rebinding.
                tagDictState.forEachIndexed { iState, oldState ->
                    tagDictState[iState] = if (oldState == -1) -1 else 0
                    tags[iState].isActivated = false
                }
                tagDictState[iClick] = 1
                tags[iClick].isActivated = true

                onTagDictClickListener?.invoke()
            }
        }
    }

    private fun setupTagDictionary(tvTag: TextView, stateDisplay: Int, tags: List<Int>) {
        // tags holds the states, not views. If every entry after TAG_ALL is -1, for example
        // [1,-1,-1,-1,-1,-1], then every tag, including "all", is gone.
        val showView: Boolean = tags.drop(1).any { it != -1 }
        tvTag.isActivated = stateDisplay == 1
        tvTag.visibility = if (stateDisplay == -1 || !showView) View.GONE else View.VISIBLE
        tvTag.setTextColor(
            ContextCompat.getColor(
                context,
                if (stateDisplay == 1) R.color.colorTextLight else R.color.colorTextGray
            )
        )
        tvTag.typeface = if (stateDisplay == 1) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
    }

    companion object {
        /**
         * These indices match the order of tvTags in bindView. TAG_ENVI is the tvTagDeVi view.
         */
        const val TAG_ALL = 0
        const val TAG_ENVI = 1
        const val TAG_SENTENCE = 2
        const val TAG_MAJOR = 3
        const val TAG_SYNOMYOUS = 4
        const val TAG_GRAMMAR = 5
    }

    private fun showAlertFavoriteOrNotebook(word: Word) {
        val item = WordReviewItem(
            word
        )
        // The receiving activity must read the extra under the same "wordReviewItem" key and
        // decode the WordReviewItem JSON.
        val serializedWord = Gson().toJson(item)
        val intent = Intent(context, NotebookActivity::class.java)
        intent.putExtra("wordReviewItem", serializedWord)
        context.startActivity(intent)
    }

    fun bindView(
        word: Word,
        isEnvi: Boolean = false,
        speakTextHelper: SpeakTextHelper?,
        showSelectVoidCallback: StringSpeakTextHelperCallback?,
        textSelectCallback: StringCallback?,
        onTagDictClickListener: (() -> Unit)? = null,
    ) {
        // Only an explicit true shows the filled icon, so a null isFavorite counts as not
        // favourite.
        binding.ivAddToNotebookDt.setImageResource(if (word.isFavorite == true) R.drawable.ic_favorite_filled else R.drawable.ic_favorite)
        binding.ivAddToNotebookDt.setOnClickListener {
            showAlertFavoriteOrNotebook(word)
        }
        binding.ivReport.visibility = if (!word.isGGTrans) View.VISIBLE else View.GONE
        binding.tvTagDeVi.text = context.getString(if (isEnvi) R.string.de_vi else R.string.de_de)

        // The order must match the TAG_* constants and the entries of tagDictState.
        val tvTags = mutableListOf(
            binding.tvTagAll,
            binding.tvTagDeVi,
            binding.tvTagSentences,
            binding.tvTagMajor,
            binding.tvTagSynonymous,
            binding.tvTagGrammar
        )

        // The tag bar is shown only inside MainActivity or DetailActivity, and only when
        // canShowTag is exactly true.
        if ((context is MainActivity || context is DetailActivity)
            && word.canShowTag == true
        ) {
            binding.horizontalScrollTag.visibility = View.VISIBLE
            word.tagDictState.forEachIndexed { i, state ->
                setClickListenerForTag(
                    i,
                    word.tagDictState,
                    tvTags,
                    onTagDictClickListener
                )

                if (i in tvTags.indices) {
                    setupTagDictionary(
                        tvTag = tvTags[i],
                        stateDisplay = state,
                        tags = word.tagDictState
                    )
                }
            }
        } else {
            tvTags.forEach {
                it.visibility = View.GONE
            }
        }

        binding.tvWordDt.text = word.wordSetter ?: ""
        // Only the second pronunciation element is shown.
        word.getPronounceElements { _, de ->
            binding.tvDE.text = de
        }

        // The first voice whose talkId matches the stored German voice preference supplies the
        // image. If none matches, imgDE keeps whatever image it had.
        for (i in SelectVoiceAdapterKT.VOICE_LIST_DE.indices) {
            if (SelectVoiceAdapterKT.VOICE_LIST_DE[i].talkId == preferenceHelper.talkIdDe) {
                Glide.with(context).load(SelectVoiceAdapterKT.VOICE_LIST_DE[i].srcImg).into(binding.imgDE)
                break
            }
        }

        binding.imgDE.setOnClickListener {
            AnimationHelperKT.scaleAnimation(it, object : VoidCallback {
                override fun execute() {
                    val text = word.textSpeaking
                    // Without a speak helper the click ends after the animation. The selection
                    // dialog in the lambda opens only when showSelectVoidCallback is non-null.
                    PopupVoiceHelper.showExactlyVoiceType(text, it, speakTextHelper ?: return) {
                        showSelectVoiceDialog(text, speakTextHelper, showSelectVoidCallback ?: return@showExactlyVoiceType)
                    }
                }
            }, 0.95f)
        }

        binding.imgDE.setOnLongClickListener {
            val text = word.textSpeaking
            // Returning false leaves the long press unconsumed when there is no speak helper. A
            // missing callback still consumes it, but nothing opens.
            speakTextHelper ?: return@setOnLongClickListener false
            showSelectVoidCallback ?: return@setOnLongClickListener true
            speakTextHelper.let { helper -> showSelectVoiceDialog(text, helper, showSelectVoidCallback) }
            true
        }

        binding.ivReport.setOnClickListener {
            showReportCallback?.invoke(
                WordReportDF.WordReport(word.word, word.id, if (word.isEnVi != false) "devi" else "vide")
            )
        }

        if (!word.goetheTag.isNullOrEmpty()) {
            binding.tvGoetheTag.visibility = View.VISIBLE
            binding.tvGoetheTag.text = word.goetheTag
        } else {
            binding.tvGoetheTag.visibility = View.GONE
        }

        setSelectable(binding.tvWordDt, textSelectCallback)
        setSelectable(binding.tvDE, textSelectCallback)
    }
}
