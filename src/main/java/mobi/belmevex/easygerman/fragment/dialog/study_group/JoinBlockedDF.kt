/*
 * Shows a dialog saying that joining a study group is blocked, with texts picked by an integer
 * type code passed in the arguments. newInstance packs the type, the group name and an optional
 * description resource into the arguments, and initView reads them lazily to fill the title,
 * description and action label. The host sets the leave and dismiss callbacks through setters
 * after creating the dialog. It can call setLoading to lock the dialog while its leave work runs.
 */
package mobi.belmevex.easygerman.fragment.dialog.study_group

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsParam
import app.analytics.AnalyticsScreen
import app.analytics.AnalyticsTracker
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import app.ui.binding.JoinBlockedBinding
import mobi.belmevex.easygerman.R
import mobi.belmevex.easygerman.base.BaseDialogFragment
import mobi.belmevex.easygerman.util.exts.setClickCallback

class JoinBlockedDF : BaseDialogFragment<JoinBlockedBinding>() {

    private var leaveCallback: (() -> Unit)? = null
    private var dismissCallback: (() -> Unit)? = null
    /**
     * getInt yields 0 for a missing key, so the fallback 2 applies only when arguments is null.
     * Any value other than 1 picks the deleted texts.
     */
    private val argType by lazy { arguments?.getInt("arg_type") ?: 2 }
    private val groupName by lazy { arguments?.getString("arg_group_name") ?: "" }
    /**
     * Lets a caller close the dialog without firing dismissCallback, since onDismiss checks this
     * flag on every dismissal path.
     */
    private var dismissCallbackEnabled = true

    companion object {
        fun newInstance(type: Int, groupName: String?, descRes: Int = 0) =
            JoinBlockedDF().apply {
                arguments = bundleOf("arg_type" to type, "arg_group_name" to groupName, "arg_desc_res" to descRes)
            }
    }

    override fun JoinBlockedBinding.initListener() {
        binding.btnBack.setClickCallback {
            AnalyticsTracker.logEvent(
                AnalyticsEvent.BLOCK_POPUP_BACK_CLICK.label,
                AnalyticsParam.ACTION_INTENT.label,
                AnalyticsScreen.JOIN.label
            )
            dismissAllowingStateLoss()
        }

        binding.btnAction.setClickCallback {
            AnalyticsTracker.logEvent(
                AnalyticsEvent.BLOCK_POPUP_LEAVE_CLICK.label,
                AnalyticsParam.ACTION_INTENT.label,
                AnalyticsScreen.JOIN.label
            )
            // The dialog stays open after this call; closing it is left to the owner of the
            // callback.
            leaveCallback?.invoke()
        }
    }

    override fun JoinBlockedBinding.initView(savedInstanceState: Bundle?) {
        // Only type 1 formats the group name into the title. For example, newInstance(1, "Berlin")
        // shows the name there, while type 0 or 2 ignores it.
        if (argType == 1) {
            binding.titleText.text = getString(R.string.join_blocked_title_left, groupName)
            binding.descriptionText.text = getString(R.string.join_blocked_desc_left)
            binding.btnAction.text = getString(R.string.join_blocked_action_left)
        } else {
            binding.titleText.text = getString(R.string.join_blocked_title_deleted)
            binding.descriptionText.text = getString(R.string.join_blocked_desc_deleted)
            binding.btnAction.text = getString(R.string.join_blocked_action_deleted)
        }

        // Runs after the branch, so a non-zero resource replaces whichever description was just
        // set, and the default 0 keeps that description.
        val descRes = arguments?.getInt("arg_desc_res") ?: 0
        if (descRes != 0) {
            binding.descriptionText.setText(descRes)
        }
    }

    fun setDismissCallbackEnabled(enabled: Boolean) {
        dismissCallbackEnabled = enabled
    }

    fun setLeaveCallback(callback: (() -> Unit)?) {
        leaveCallback = callback
    }

    fun setDismissCallback(callback: (() -> Unit)?) {
        dismissCallback = callback
    }

    fun setLoading(loading: Boolean) {
        // Turns off back-press and outside-touch dismissal while loading. The dimmed, disabled
        // action button blocks a second leave tap.
        isCancelable = !loading
        binding.progressBar.visibility = if (loading) View.VISIBLE else View.GONE
        binding.btnAction.isEnabled = !loading
        binding.btnAction.alpha = if (loading) 0.4f else 1.0f
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (dismissCallbackEnabled) dismissCallback?.invoke()
    }
}
