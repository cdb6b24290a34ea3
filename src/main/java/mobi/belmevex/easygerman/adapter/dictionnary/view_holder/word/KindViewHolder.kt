/*
 * Binds one word-meaning heading, the content's kind text, in the dictionary list. It highlights
 * the search term in that text, shows a label icon for "major" and "phrases" fields, a see-more
 * toggle for "major", and a speak button for "phrases". Expansion state lives on the Word.Content
 * object, which the toggle flips before invoking the caller's callback. With forceHidden the row
 * collapses to zero height and nothing else is bound; a null or empty kind hides the text view.
 */
package mobi.belmevex.easygerman.adapter.dictionnary.view_holder.word

import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import mobi.belmevex.easygerman.R
import mobi.belmevex.easygerman.base.BaseViewHolder
import mobi.belmevex.easygerman.databinding.ItemWordKindBinding
import mobi.belmevex.easygerman.listener.StringCallback
import mobi.belmevex.easygerman.model.offline_dictionary.Word
import mobi.belmevex.easygerman.util.SpeakTextHelper
import mobi.belmevex.easygerman.util.app.BottomSheetHelper
import mobi.belmevex.easygerman.util.app.PopupVoiceHelper
import mobi.belmevex.easygerman.util.language.HskStringHelper
import mobi.belmevex.easygerman.util.app.AnimationHelperKT

class KindViewHolder(private val binding: ItemWordKindBinding) : BaseViewHolder(binding.root) {

    fun bindView(
        speakTextHelper: SpeakTextHelper,
        content: Word.Content,
        searchText: String,
        textSelectCallback: StringCallback?,
        count: Int,
        forceHidden: Boolean = false,
        onClickListener: () -> Unit,
    ) {

        binding.root.layoutParams.apply {
            height = if (forceHidden) 0 else ViewGroup.LayoutParams.WRAP_CONTENT
            // Reassigning the params requests a relayout so a recycled row takes the new height.
            binding.root.layoutParams = this
        }

        // A hidden row skips all binding, including the setSelectable call at the end.
        if (forceHidden) return

        content.kind?.apply {
            if (isNotEmpty()) {
                val padding = context.resources.getDimension(R.dimen.dp48).toInt()
                binding.tvKind.apply {
                    // maxHeight is the stored screen width minus the dp48 dimension, e.g. 1080
                    // minus 144 gives 936; screenWidth must be non-null or the !! throws.
                    maxHeight = preferenceHelper.screenWidth!!.toInt() - padding
                    visibility = View.VISIBLE
                }

                // The label tint is colorTextRed for "major" and color_3 otherwise, which is only
                // "phrases" whenever the label is visible.
                binding.imgLabel.visibility =
                    if (arrayOf("major", "phrases").contains(content.field)) View.VISIBLE else View.GONE
                binding.imgLabel.setColorFilter(
                    ContextCompat.getColor(
                        context, if (content.field == "major") {
                            R.color.colorTextRed
                        } else R.color.color_3
                    )
                )

                // Shown only for a "major" field with a positive count; count 2 while collapsed
                // displays see_more_mean formatted with 2.
                binding.tvSeeMore.visibility = if (count > 0 && content.field == "major") View.VISIBLE else View.GONE

                binding.tvSeeMore.text =
                    if (!content.isShow) "\u25be " + java.lang.String.format(context.getString(R.string.see_more_mean), count)  else "\u25b4 " + context.getString(R.string.see_less)

                // Inside this apply block `this` is the kind string, so the kind itself is
                // highlighted wherever searchText occurs, using colorTypeWord.
                binding.tvKind.text =
                    HskStringHelper.hightLightClickable(
                        this,
                        searchText,
                        ContextCompat.getColor(context, R.color.colorTypeWord)
                    )

                // A non-empty field gives color 0, which is fully transparent; entries without a
                // field get the bgHandWritingDialog background.
                binding.tvKind.setBackgroundColor(if (!content.field.isNullOrEmpty()) 0 else ContextCompat.getColor(context, R.color.bgHandWritingDialog))

                binding.tvSeeMore.setOnClickListener { view ->
                    AnimationHelperKT.scaleAnimation(view, {
                        // Flipping isShow on the shared Content object keeps the new state across
                        // rebinds; the callback runs after the flip.
                        content.isShow = !content.isShow
                        onClickListener.invoke()
                    }, 0.95f)
                }

                // Only phrases get the speak button; every other field hides it so a recycled
                // holder does not keep a stale one.
                if (content.field == "phrases") {
                    binding.ivSpeak.visibility = View.VISIBLE
                    binding.ivSpeak.setOnClickListener { view ->
                        AnimationHelperKT.scaleAnimation(view, {
                            // `this` is again the kind string, so the phrase text is what the
                            // voice popup and the voice-selection sheet receive.
                            PopupVoiceHelper.showVoiceSpeechUSandUK(
                                this, binding.ivSpeak, speakTextHelper,
                                onSelectVoice = {
                                    BottomSheetHelper.showSelectVoice(
                                        context,
                                        this,
                                        preferenceHelper,
                                        speakTextHelper
                                    )
                                })
                        }, 0.95f)
                    }
                    // Returning true consumes the long press, so no click follows it.
                    binding.ivSpeak.setOnLongClickListener {
                        BottomSheetHelper.showSelectVoice(
                            context,
                            this,
                            preferenceHelper,
                            speakTextHelper
                        )
                        // Opening voice selection directly skips the popup that a normal tap
                        // shows.
                        true
                    }
                } else {
                    binding.ivSpeak.visibility = View.GONE
                }
            } else {
                // An empty kind hides only tvKind; the label, see-more and speak views keep the
                // state a previous bind left.
                binding.tvKind.visibility = View.GONE
            }
        } ?: run { binding.tvKind.visibility = View.GONE }

        // Runs on every bind that is not hidden, even when tvKind has been set to GONE.
        setSelectable(binding.tvKind, textSelectCallback)
    }
}
