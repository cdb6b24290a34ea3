/*
 * Confirms that a join request was sent. One button simply closes the dialog, and the other hands
 * the withdrawal of the request to a callback set by the host. It takes no arguments. setLoading
 * locks both buttons and turns off cancelation while the withdrawal runs, and onDismiss reports
 * every close to the dismiss callback unless the host has turned that off.
 */
package mobi.belmevex.easygerman.fragment.dialog.study_group

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsTracker
import android.content.DialogInterface
import android.view.View
import app.ui.binding.ProgressItemBinding
import mobi.belmevex.easygerman.base.BaseDialogFragment
import mobi.belmevex.easygerman.util.exts.setClickCallback

class JoinRequestSentDF : BaseDialogFragment<ProgressItemBinding>() {

    private var cancelCallback: (() -> Unit)? = null
    private var dismissCallback: (() -> Unit)? = null
    private var dismissCallbackEnabled = true

    companion object {
        fun newInstance() = JoinRequestSentDF()
    }

    override fun ProgressItemBinding.initListener() {
        binding.btnUnderstood.setClickCallback {
            // Both events pass empty strings in the parameter and screen slots.
            AnalyticsTracker.logEvent(AnalyticsEvent.JOIN_REQUEST_OK_CLICK.label, "", "")
            dismissAllowingStateLoss()
        }

        binding.btnWithdraw.setClickCallback {
            AnalyticsTracker.logEvent(AnalyticsEvent.JOIN_REQUEST_CANCEL_CLICK.label, "", "")
            // The dialog stays open; calling setLoading and closing it is left to the host.
            cancelCallback?.invoke()
        }
    }

    fun setDismissCallbackEnabled(enabled: Boolean) {
        dismissCallbackEnabled = enabled
    }

    fun setDismissCallback(callback: (() -> Unit)?) {
        dismissCallback = callback
    }

    fun setCancelCallback(callback: (() -> Unit)?) {
        cancelCallback = callback
    }

    fun setLoading(loading: Boolean) {
        isCancelable = !loading
        binding.progressBar.visibility = if (loading) View.VISIBLE else View.GONE
        binding.btnWithdraw.isEnabled = !loading
        binding.btnWithdraw.alpha = if (loading) 0.4f else 1.0f
        // Only the withdraw button is dimmed; the understood button is disabled but keeps full
        // opacity.
        binding.btnUnderstood.isEnabled = !loading
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (dismissCallbackEnabled) dismissCallback?.invoke()
    }
}
