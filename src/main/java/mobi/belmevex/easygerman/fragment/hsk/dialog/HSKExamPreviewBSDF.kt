/*
 * A full-screen bottom sheet that previews one exam's questions and lets the user jump to a
 * question or start the exam. showPreview stores the two view models, the current part and the
 * selection callback in fields, then shows the sheet. onViewCreated reads those fields, so
 * showPreview has to run on this instance before the view is created. Each non-null exam emission
 * renders the preview and rebinds the start button. Picking a question calls the callback and
 * dismisses the sheet, start saves through the history view model, and close dismisses after the
 * press animation.
 */
package mobi.belmevex.easygerman.fragment.hsk.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import app.ui.binding.HSKExamPreviewBinding
import mobi.belmevex.easygerman.base.BaseFullScreenBSDF
import mobi.belmevex.easygerman.model.hsk.HSKExam
import mobi.belmevex.easygerman.viewmodel.HskExamViewModel
import mobi.belmevex.easygerman.viewmodel.HskExamViewModel2
import mobi.belmevex.easygerman.util.app.ViewAnimator

class HSKExamPreviewBSDF : BaseFullScreenBSDF() {
    /**
     * Inflated lazily on first access, which is the return in onCreateView, so every later use
     * shares that one binding.
     */
    private val binding: HSKExamPreviewBinding by lazy { inflateBinding() }
    private var hskViewModel: HskExamViewModel2? = null
    private var hskHistoryViewModel: HskExamViewModel? = null
    private var onItemPreviewClicked: ((HSKExam.Questions) -> Unit)? = null
    private var currentPart: HSKExam.Parts? = null

    private fun inflateBinding() = HSKExamPreviewBinding.inflate(layoutInflater)

    /**
     * Use this in place of a bare show call, because the fields it sets are the only source of the
     * exam observer and the click callbacks.
     */
    fun showPreview(hskViewModel: HskExamViewModel2, hskHistoryViewModel: HskExamViewModel, currentPart: HSKExam.Parts?, manager: FragmentManager, onItemPreviewClicked: (HSKExam.Questions) -> Unit) {
        this.hskViewModel = hskViewModel
        this.currentPart = currentPart
        this.onItemPreviewClicked = onItemPreviewClicked
        this.hskHistoryViewModel = hskHistoryViewModel
        show(manager, tag)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpObservers()
    }

    private fun setUpObservers() {
        val b = binding
        // Bound to viewLifecycleOwner, so the observer detaches with the view; if hskViewModel was
        // never set, nothing is rendered.
        hskViewModel?.exam?.observe(viewLifecycleOwner) { exam ->
            renderExam(b, this, exam)
        }
        binding.closeButton.setOnClickListener { onCloseClicked(it) }
    }

    private fun renderExam(b: HSKExamPreviewBinding, bsdf: HSKExamPreviewBSDF, exam: HSKExam?) {
        // A null emission leaves whatever the last non-null exam rendered on screen.
        if (exam == null) return

        b.previewView.showExam(exam, currentPart) { question: HSKExam.Questions ->
            onQuestionSelected(bsdf, question)
        }
        // The listener is replaced on every emission, so start always acts on the latest exam.
        b.startButton.setOnClickListener { view: View ->
            onStartClicked(b, bsdf, exam, view)
        }
    }

    private fun onQuestionSelected(bsdf: HSKExamPreviewBSDF, question: HSKExam.Questions) {
        bsdf.onItemPreviewClicked?.invoke(question)
        // The callback runs before dismiss, while the sheet is still attached.
        dismiss()
    }

    private fun onStartClicked(b: HSKExamPreviewBinding, bsdf: HSKExamPreviewBSDF, exam: HSKExam, view: View?) {
        if (view != null) {
            // Disabled before the press animation and never re-enabled here, so further taps on
            // start are ignored and at most one save is made from this sheet.
            view.isEnabled = false
            view.isClickable = false
        }
        ViewAnimator.animatePress(b.startButton, { startExam(bsdf, exam)}, 0.95f)
    }

    private fun startExam(bsdf: HSKExamPreviewBSDF, exam: HSKExam) {
        bsdf.hskHistoryViewModel?.saveExamAnswer(exam)
    }


    private fun onCloseClicked(view: View) {
        ViewAnimator.animatePress(view, { dismissSelf(this)}, 0.95f)
    }

    private fun dismissSelf(bsdf: HSKExamPreviewBSDF) {
        bsdf.dismiss()
    }
}
