/*
 * Binds one dictionary word row: the headword is either highlighted against the search text or
 * built by HskStringHelper.addPinyin, and the short meaning gets the same highlight colour.
 * Playback goes through PopupVoiceHelper with the supplied SpeakTextHelper. The voice-selection
 * dialog opens either from that popup or on a long press of the speak icon. A row tap plays a
 * scale animation first and only then hands word.word to textSelectCallback. Each bindView call
 * sets every listener again, replacing the handlers left from the row's previous word.
 */
package mobi.belmevex.easygerman.adapter.dictionnary.view_holder.word

import android.view.View
import androidx.core.content.ContextCompat
import mobi.belmevex.easygerman.R
import mobi.belmevex.easygerman.base.BaseViewHolder
import mobi.belmevex.easygerman.databinding.ItemWordSimpleBinding
import mobi.belmevex.easygerman.listener.StringCallback
import mobi.belmevex.easygerman.listener.StringSpeakTextHelperCallback
import mobi.belmevex.easygerman.model.offline_dictionary.Word
import mobi.belmevex.easygerman.util.SpeakTextHelper
import mobi.belmevex.easygerman.util.app.PopupVoiceHelper
import mobi.belmevex.easygerman.util.language.HskStringHelper
import mobi.belmevex.easygerman.util.app.AnimationHelperKT
import mobi.belmevex.easygerman.listener.VoidCallback

class SimpleViewHolder(private val binding: ItemWordSimpleBinding) : BaseViewHolder(binding.root) {
    fun bindView(
        word: Word,
        wordText: String,
        searchText: String,
        showNoteBookCallback: StringCallback?,
        showDialogSelectVoiceCallback: StringSpeakTextHelperCallback?,
        speakTextHelper: SpeakTextHelper?,
        textSelectCallback: StringCallback?,
        onAddNewWordClickCallBack: ((Word) -> Unit)?
    ) {
        // The addPinyin branch needs isEnVi to be exactly true, with null counting as false, and
        // pronounceStr non-empty. Otherwise wordText is highlighted instead of word.word. For
        // example, isEnVi = null with a pronounceStr still takes the highlight branch.
        binding.tvWord.text = if (word.pronounceStr.isNullOrEmpty() || word.isEnVi != true)
            HskStringHelper.highlight(
                wordText,
                searchText,
                ContextCompat.getColor(context, R.color.colorTypeWord)
            )
        else
            HskStringHelper.addPinyin(
                word.word,
                word.pronounceStr ?: "",
                searchText,
                ContextCompat.getColor(context, R.color.colorTypeWord),
                true
            )
        setSelectable(binding.tvWord)

        val shortMean = word.getShortMean()
        binding.tvMean.text =
            HskStringHelper.highlight(shortMean, searchText, ContextCompat.getColor(context, R.color.colorTypeWord))
        // Auto-translated entries show their whole meaning, while other entries stop at 4 lines.
        binding.tvMean.maxLines = if (word.isGGTrans) Int.MAX_VALUE else 4
        binding.ivSpeak.setOnClickListener { v: View ->
            val textSpeaking = word.textSpeaking
            // Without a helper the tap does nothing. The popup's extra action opens the
            // select-voice dialog only when showDialogSelectVoiceCallback is non-null.
            if (speakTextHelper == null) return@setOnClickListener

            PopupVoiceHelper.showVoiceSpeechUSandUK(textSpeaking, v, speakTextHelper) {
                showDialogSelectVoiceCallback?.let {
                    showSelectVoiceDialog(
                        word.textSpeaking,
                        speakTextHelper,
                        it
                    )
                }
            }

        }
        binding.ivSpeak.setOnLongClickListener {
            val textSpeaking = word.textSpeaking
            // Returning false when the helper or the callback is missing leaves the long press
            // unconsumed. True marks it handled.
            if (speakTextHelper == null) return@setOnLongClickListener false
            if (showDialogSelectVoiceCallback == null) return@setOnLongClickListener false
            this.showSelectVoiceDialog(textSpeaking, speakTextHelper, showDialogSelectVoiceCallback)
            return@setOnLongClickListener true
        }
        // textSelectCallback runs inside the VoidCallback, so it fires after the 0.97 scale
        // animation, not at the moment of the tap.
        itemView.setOnClickListener { v: View? ->
            AnimationHelperKT.scaleAnimation(
                v,
                VoidCallback { textSelectCallback?.execute(word.word) },
                0.97f
            )
        }

        binding.tvGgTrans.visibility = if (word.isGGTrans) View.VISIBLE else View.GONE
        // The label text is set even when the view is GONE.
        binding.tvGgTrans.text = context.getString(R.string.auto_trans)

    }
}
