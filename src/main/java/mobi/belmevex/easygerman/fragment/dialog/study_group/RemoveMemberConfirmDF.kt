/*
 * Asks the user to confirm removing a member, showing a message string passed in by the caller.
 * Confirmation goes to the host context through OnRemoveConfirmedListener, which is held only
 * between onAttach and onDetach. Tapping remove locks the dialog through setSubmitting until the
 * host clears that state or dismisses the dialog.
 */
package mobi.belmevex.easygerman.fragment.dialog.study_group

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsTracker
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import app.ui.binding.RemoveMemberConfirmBinding
import mobi.belmevex.easygerman.base.BaseDialogFragment
import mobi.belmevex.easygerman.util.exts.setClickCallback

class RemoveMemberConfirmDF : BaseDialogFragment<RemoveMemberConfirmBinding>() {

    interface OnRemoveConfirmedListener {
        fun onRemoveConfirmed()
    }

    private var submitting = false
    private var listener: OnRemoveConfirmedListener? = null

    override fun isSubmitting() = submitting

    companion object {
        fun newInstance(message: String) =
            RemoveMemberConfirmDF().apply {
                arguments = bundleOf("arg_message" to message)
            }
    }

    override fun RemoveMemberConfirmBinding.initListener() {
        binding.btnBack.setClickCallback {
            AnalyticsTracker.logEvent(AnalyticsEvent.MEMBER_REMOVE_BACK_CLICK.label, "", "")
            dismissAllowingStateLoss()
        }
        binding.btnRemove.setClickCallback {
            AnalyticsTracker.logEvent(AnalyticsEvent.MEMBER_REMOVE_CONFIRM_CLICK.label, "", "")
            // Set before notifying the listener, so the buttons are disabled and cancelation is
            // off while the removal runs.
            setSubmitting(true)
            listener?.onRemoveConfirmed()
        }
    }

    override fun RemoveMemberConfirmBinding.initView(savedInstanceState: Bundle?) {
        // A missing message or missing arguments show empty text.
        binding.messageText.text = arguments?.getString("arg_message") ?: ""
    }

    fun setSubmitting(submitting: Boolean) {
        // Returns before storing the flag, so while the fragment is not added the call changes
        // neither isSubmitting nor the views. LeaveGroupConfirmDF stores the flag first.
        if (!isAdded) return

        this.submitting = submitting
        isCancelable = !submitting
        binding.progressBar.visibility = if (submitting) View.VISIBLE else View.GONE
        binding.btnRemove.visibility = if (submitting) View.INVISIBLE else View.VISIBLE
        binding.btnRemove.isEnabled = !submitting
        binding.btnBack.isEnabled = !submitting
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // as? leaves listener null when the host does not implement the interface, and then a
        // confirm tap only locks the dialog.
        listener = context as? OnRemoveConfirmedListener
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }
}
