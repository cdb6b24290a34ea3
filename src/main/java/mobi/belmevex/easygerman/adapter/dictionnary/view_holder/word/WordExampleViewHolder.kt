/*
 * Binds one example row with up to three spanned lines: example, phonetic and meaning. Each line
 * is shown only when it is non-empty and gets LinkMovementMethod so spans inside it respond to
 * taps. Two gates control height. forceHidden collapses the row and returns at once, and isShow
 * false collapses it without binding any content. Voice selection opens a bottom sheet through
 * BottomSheetHelper, using the holder's context and preferenceHelper.
 */
package mobi.belmevex.easygerman.adapter.dictionnary.view_holder.word

import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import mobi.belmevex.easygerman.base.BaseViewHolder
import mobi.belmevex.easygerman.databinding.ItemWordExampleBinding
import mobi.belmevex.easygerman.listener.StringCallback
import mobi.belmevex.easygerman.model.offline_dictionary.Example
import mobi.belmevex.easygerman.util.SpeakTextHelper
import mobi.belmevex.easygerman.util.app.BottomSheetHelper
import mobi.belmevex.easygerman.util.app.PopupVoiceHelper

class WordExampleViewHolder(private val binding: ItemWordExampleBinding) :
    BaseViewHolder(binding.root) {
    private fun showSelectVoiceDialog(content: String, speakTextHelper: SpeakTextHelper) {
        BottomSheetHelper.showSelectVoice(context, content, preferenceHelper, speakTextHelper)
    }

    fun bindView(
        example: Example,
        speakTextHelper: SpeakTextHelper?,
        isShow: Boolean,
        textClickCallback: StringCallback?,
        forceHidden: Boolean = false
    ) {
        // Height is restored to WRAP_CONTENT first, so a row collapsed by an earlier bind can
        // reappear.
        val layoutParams = itemView.layoutParams
        layoutParams.height =
            if (forceHidden) 0 else ViewGroup.LayoutParams.WRAP_CONTENT
        itemView.layoutParams = layoutParams
        if (forceHidden) return

        // layoutParams1 is the params object already attached to itemView, so later height writes
        // change it directly without assigning it back.
        val layoutParams1 = itemView.layoutParams
        // When isShow is false, none of the texts or listeners below are set. A recycled row keeps
        // the previous example's content while at height 0.
        if (isShow) {
            layoutParams1.height =
                ViewGroup.LayoutParams.WRAP_CONTENT

            // A null or empty spanned value hides its view, and the same rule holds for the
            // phonetic and meaning lines.
            if (!example.eSpanned.isNullOrEmpty()) {
                binding.tvExample.text = example.eSpanned
                binding.tvExample.movementMethod =
                    LinkMovementMethod.getInstance() // Cho phép nhấn vào liên kết
                binding.tvExample.visibility = View.VISIBLE
            } else binding.tvExample.visibility =
                View.GONE

            if (!example.pSpanned.isNullOrEmpty()) {
                binding.tvExPhonetic.text = example.pSpanned
                binding.tvExPhonetic.movementMethod =
                    LinkMovementMethod.getInstance() // Cho phép nhấn vào liên kết
                binding.tvExPhonetic.visibility = View.VISIBLE
            } else binding.tvExPhonetic.visibility = View.GONE


            if (!example.mSpanned.isNullOrEmpty()) {
                binding.tvExMean.text = example.mSpanned
                binding.tvExMean.movementMethod =
                    LinkMovementMethod.getInstance() // Cho phép nhấn vào liên kết
                binding.tvExMean.visibility = View.VISIBLE
            } else binding.tvExMean.visibility = View.GONE

            // Speech uses example.getContent(), not the spanned text, and a tap without a speak helper
            // does nothing.
            binding.ivSpeak.setOnClickListener { view: View? ->
                val content = example.getContent()
                if (speakTextHelper == null) return@setOnClickListener

                PopupVoiceHelper.showVoiceSpeechUSandUK(content, binding.ivSpeak, speakTextHelper) {
                    // The popup's extra action reads getContent() again when it fires rather than
                    // reusing the value taken at tap time.
                    this.showSelectVoiceDialog(example.getContent(), speakTextHelper)
                }
            }
            binding.ivSpeak.setOnLongClickListener {
                val content = example.getContent()
                // Returning false leaves the long press unconsumed when there is no helper, and
                // true marks it handled after the dialog is opened.
                if (speakTextHelper == null) return@setOnLongClickListener false
                this.showSelectVoiceDialog(content, speakTextHelper)
                true
            }

            setSelectable(binding.tvExMean, textClickCallback)
            setSelectable(binding.tvExPhonetic, textClickCallback)
            setSelectable(binding.tvExample, textClickCallback)
        } else {
            // Collapsing writes height 0 into the attached params object only.
            layoutParams1.height = 0
        }
    }
}
