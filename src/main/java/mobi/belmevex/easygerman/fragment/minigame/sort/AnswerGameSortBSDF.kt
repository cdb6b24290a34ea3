/*
 * Shows the result of one sort round in a bottom sheet with a see-through container: the word in
 * red followed by its phonetic in sky blue, an optional translation, a right or wrong image and
 * title, and a button whose label depends on selectedIndex. Values go from the setters into
 * private fields, and updateViews copies them into the binding. The button sets answered, reports
 * selectedIndex and dismisses. Because answered is already true when the view is then destroyed,
 * onDestroyView does not report the round a second time.
 */
package mobi.belmevex.easygerman.fragment.minigame.sort

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import mobi.belmevex.easygerman.util.app.ViewAnimator
import app.ui.binding.SortGameBsdfBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import mobi.belmevex.easygerman.R

/**
 * Result sheet for one sort round. Call the setters before the view is created, because
 * updateViews reads them only once, in onViewCreated. actionCallback gets selectedIndex once per
 * view: from the button, or from onDestroyView if the sheet is closed some other way, but not
 * while the activity is only being recreated. A sheet the system recreates has neither the round
 * nor the callback, so it closes at once.
 */
class AnswerGameSortBSDF(
    private val actionCallback: (Int) -> Unit = {},
) : BottomSheetDialogFragment() {

    // Holds the views only from onCreateView to onDestroyView, and binding throws if it is read
    // outside that window.
    private var _binding: SortGameBsdfBinding? = null
    private val binding get() = _binding!!

    private var correct = false
    private var selectedIndex = 0
    private var translation: String? = null
    private var phonetic: String? = null
    private var word: String? = null
    // Set only by the button, before the callback runs, so that the onDestroyView caused by that
    // button's dismiss skips its own report.
    private var answered = false

    fun setCorrect(correct: Boolean) {
        this.correct = correct
    }

    fun setSelectedIndex(index: Int) {
        this.selectedIndex = index
    }

    fun setTranslation(translation: String?) {
        this.translation = translation
    }

    fun setPhonetic(phonetic: String?) {
        this.phonetic = phonetic
    }

    fun setWord(word: String?) {
        this.word = word
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The bottom sheet container is looked up inside the show listener, when the dialog has
        // its content.
        dialog.setOnShowListener { di ->
            makeDialogTransparent(dialog, di)
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = SortGameBsdfBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Dismissed without pressing the button: still report the result
        if (!answered && activity?.isChangingConfigurations != true) {
            // A config change destroys the view while the round is still open, so the check keeps
            // a rotation from counting as an answer.
            actionCallback.invoke(selectedIndex)
        }

        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Fields set through the setters are not saved in the Bundle, so a restored sheet would
        // show defaults; dismiss() returns Unit, so updateViews and the listener are skipped.
        if (savedInstanceState != null) return dismiss()
        updateViews()
        setupClickListener()
    }

    private fun setupClickListener() {
        binding.btnAction.setOnClickListener { v ->
            ViewAnimator.animatePress(v, {
                // Must come before invoke and dismiss so that onDestroyView sees the round as
                // answered.
                answered = true
                actionCallback.invoke(selectedIndex)
                dismiss()
            }, 0.96f)
        }
    }

    private fun formatWordSpan(context: Context, word: String?, phonetic: String?): CharSequence {
        // A null or empty word gives empty text, and any phonetic is dropped with it.
        if (word.isNullOrEmpty()) return ""

        val colorRed = ContextCompat.getColor(context, R.color.color_red)
        val colorSky = ContextCompat.getColor(context, R.color.color_sky)

        val spannable = SpannableStringBuilder()

        val wordSpan = SpannableString(word).apply {
            // EXCLUSIVE_EXCLUSIVE keeps the red from spreading onto text appended after the word;
            // for "Haus" the span covers 0 to 4.
            setSpan(
                ForegroundColorSpan(colorRed),
                0,
                word.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
        }
        spannable.append(wordSpan)

        if (!phonetic.isNullOrEmpty()) {
            // The plain space separates the two colours, so for "Haus" the phonetic span starts at
            // index 5 and the space itself keeps the default colour.
            spannable.append(" ")

            val phoneticSpan = SpannableString(phonetic).apply {
                setSpan(
                    ForegroundColorSpan(colorSky),
                    0,
                    phonetic.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                )
            }

            spannable.append(phoneticSpan)
        }

        return spannable
    }

    private fun updateViews() {
        binding.tvWord.text = formatWordSpan(requireContext(), word, phonetic)

        // A null or empty translation uses GONE rather than INVISIBLE, so the row takes no space.
        if (!translation.isNullOrEmpty()) {
            binding.tvTranslation.text = translation
            binding.tvTranslation.visibility = View.VISIBLE
        } else {
            binding.tvTranslation.visibility = View.GONE
        }

        if (correct) {
            binding.ivResult.setImageResource(R.drawable.img_right_dialog)
            binding.tvTitle.text = getString(R.string.txt_all_right)
        } else {
            binding.ivResult.setImageResource(R.drawable.img_wrong_dialog)
            binding.tvTitle.text = getString(R.string.txt_i_am_sorry)
        }

        // Index 0 labels the button with txt_continue, and any other index labels it with txt_ok.
        if (selectedIndex == 0) {
            binding.btnAction.text = getString(R.string.txt_continue)
        } else {
            binding.btnAction.text = getString(R.string.txt_ok)
        }
    }

    private fun makeDialogTransparent(dialog: Dialog, di: DialogInterface) {
        val bottomSheetDialog = dialog
        // The as cast fails if design_bottom_sheet is not found in the dialog.
        val bottomSheet = bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
        bottomSheet.setBackgroundResource(android.R.color.transparent)
    }
}
