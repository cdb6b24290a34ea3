/*
 * Binds a section label row that can collapse to zero height. It shows the label with an optional
 * "(type)" suffix, a see-more/see-less toggle and a speak button for textRead. SnymLabel holds the
 * mutable expand state shared with the caller. The toggle flips isShow in place and then calls
 * onClickListener, and the text shown here only changes on the next bindView.
 */
package mobi.belmevex.easygerman.adapter.dictionnary.view_holder.word

import android.view.View
import android.view.ViewGroup
import mobi.belmevex.easygerman.R
import mobi.belmevex.easygerman.base.BaseViewHolder
import mobi.belmevex.easygerman.databinding.ItemWordKindBinding
import mobi.belmevex.easygerman.listener.StringCallback
import mobi.belmevex.easygerman.listener.StringSpeakTextHelperCallback
import mobi.belmevex.easygerman.util.SpeakTextHelper
import mobi.belmevex.easygerman.util.app.PopupVoiceHelper
import mobi.belmevex.easygerman.util.app.AnimationHelperKT
import mobi.belmevex.easygerman.listener.VoidCallback

class SnymLabelViewHolder(binding: ItemWordKindBinding) : BaseViewHolder(binding.root) {
    private val binding: ItemWordKindBinding = binding

    fun bindView(
        snymLabel: SnymLabel?,
        label: String,
        textClickCallback: StringCallback?,
        forceHidden: Boolean = false,
        speakTextHelper: SpeakTextHelper?,
        showSelectVoiceCallback: StringSpeakTextHelperCallback?,
        onClickListener: () -> Unit
    ) {
        // Height is reset on every bind, so a recycled row that was collapsed becomes visible
        // again. With forceHidden the row gets height 0 and the early return leaves its old text
        // and listeners untouched.
        val layoutParams = itemView.layoutParams
        layoutParams.height =
            if (forceHidden) 0 else ViewGroup.LayoutParams.WRAP_CONTENT
        itemView.layoutParams = layoutParams

        if (forceHidden) return

        // A null label or a null or empty type gives no suffix. A type "a" turns label "L" into "L
        // (a)".
        val loai = if (snymLabel?.type.isNullOrEmpty()) "" else " (" + snymLabel?.type + ")"

        setSelectable(binding.tvKind, textClickCallback)
        binding.tvKind.text = label + loai

        // A null snymLabel counts as 0, so the see-more control is hidden.
        binding.tvSeeMore.visibility = if ((snymLabel?.count ?: 0) > 0) View.VISIBLE else View.GONE
        // Any state other than isShow == true, including a null snymLabel, shows the collapsed
        // form. With count 3, the see_more_mean format is filled with 3 after "▾ ".
        binding.tvSeeMore.text =
            if (snymLabel?.isShow != true)
                "▾ " + String.format(
                    context.getString(R.string.see_more_mean),
                    snymLabel?.count ?: 0
                )
            else
                "▴ " + context.getString(R.string.see_less)

        binding.tvSeeMore.setOnClickListener { view: View? ->
            AnimationHelperKT.scaleAnimation(
                binding.tvSeeMore,
                VoidCallback {
                    // The toggle runs after the 0.95 scale animation, and onClickListener is
                    // invoked even when snymLabel is null.
                    if (snymLabel != null) {
                        snymLabel.isShow = !snymLabel.isShow
                    }
                    onClickListener.invoke()
                },
                0.95f
            )

        }

        // The icon shows only for non-empty textRead. The tap handler also returns early on a null
        // label, null text or null helper.
        binding.ivSpeak.visibility =
            if (snymLabel?.textRead.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.ivSpeak.setOnClickListener { v: View ->
            if (snymLabel == null) return@setOnClickListener
            val textRead = snymLabel.textRead
            if (textRead == null) return@setOnClickListener
            if (speakTextHelper == null) return@setOnClickListener
            PopupVoiceHelper.showVoiceSpeechUSandUK(textRead, v, speakTextHelper) {
                // textRead is read again when the popup's extra action fires, not captured at tap
                // time.
                showSelectVoiceCallback?.let { callback ->
                    snymLabel.textRead?.let { callback.execute(it, speakTextHelper) }
                }
            }
        }
    }

    class SnymLabel(
        val type: String?,
        var isShow: Boolean,
        val count: Int,
        var textRead: String? = null
    )
}
