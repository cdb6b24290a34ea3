/*
 * Asks the user to confirm leaving a study group, with the title and message resource IDs taken
 * from the arguments. Confirmation goes to the host through OnLeaveConfirmedListener, which is
 * picked up from the context in onAttach and dropped in onDetach. Pressing leave switches the
 * dialog into a submitting state that locks it. The host ends that state with setSubmitting(false)
 * or by dismissing the dialog.
 */
package mobi.belmevex.easygerman.fragment.dialog.study_group

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsTracker
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import app.ui.binding.LeaveGroupConfirmBinding
import mobi.belmevex.easygerman.R
import mobi.belmevex.easygerman.base.BaseDialogFragment
import mobi.belmevex.easygerman.util.exts.setClickCallback

class LeaveGroupConfirmDF : BaseDialogFragment<LeaveGroupConfirmBinding>() {

    interface OnLeaveConfirmedListener {
        fun onLeaveConfirmed()
    }

    /**
     * Reported through isSubmitting; it is stored even before the view exists, as setSubmitting
     * shows.
     */
    private var submitting = false
    private var listener: OnLeaveConfirmedListener? = null

    override fun isSubmitting() = submitting

    companion object {
        fun newInstance(
            @StringRes titleRes: Int = R.string.dialog_leave_group_title,
            @StringRes messageRes: Int = R.string.dialog_leave_group_message,
        ) =
            LeaveGroupConfirmDF().apply {
                arguments = bundleOf("arg_title" to titleRes, "arg_message" to messageRes)
            }
    }

    override fun LeaveGroupConfirmBinding.initListener() {
        binding.btnStay.setClickCallback {
            AnalyticsTracker.logEvent(AnalyticsEvent.GROUP_LEAVE_CANCEL_CLICK.label, "", "")
            dismissAllowingStateLoss()
        }
        binding.btnLeave.setClickCallback {
            AnalyticsTracker.logEvent(AnalyticsEvent.GROUP_LEAVE_CONFIRM_CLICK.label, "", "")
            // Locks the dialog before the listener runs, so the leave button and back press are
            // disabled while the work goes on. Nothing in this class clears the flag afterwards.
            setSubmitting(true)
            // If the host context does not implement the interface, listener is null and the
            // dialog just stays locked.
            listener?.onLeaveConfirmed()
        }
    }

    override fun LeaveGroupConfirmBinding.initView(savedInstanceState: Bundle?) {
        binding.titleText.setText(
            arguments?.getInt("arg_title", R.string.dialog_leave_group_title) ?: R.string.dialog_leave_group_title
        )
        binding.messageText.setText(
            arguments?.getInt("arg_message", R.string.dialog_leave_group_message) ?: R.string.dialog_leave_group_message
        )
    }

    fun setSubmitting(submitting: Boolean) {
        this.submitting = submitting
        // The flag is kept even when the fragment is not added, but the views are touched only
        // while it is added.
        if (!isAdded) return

        isCancelable = !submitting
        binding.progressBar.visibility = if (submitting) View.VISIBLE else View.GONE
        // INVISIBLE keeps the leave button's space in the layout while the progress bar shows.
        binding.btnLeave.visibility = if (submitting) View.INVISIBLE else View.VISIBLE
        binding.btnLeave.isEnabled = !submitting
        binding.btnStay.isEnabled = !submitting
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // as? yields null for a context that does not implement the interface instead of throwing.
        listener = context as? OnLeaveConfirmedListener
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }
}
