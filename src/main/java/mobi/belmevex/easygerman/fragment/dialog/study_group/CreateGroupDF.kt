/*
 * Collects a group name and an optional description, then sends them to the activity-scoped
 * MissionViewModel and reacts to the result it publishes. Text edits keep the Create button
 * enabled only while the name is not blank. A confirm click goes through the submitting flag and
 * the name check into submitCreate, which locks the button and calls createGroup. handleResult
 * then either opens StudyGroupActivity and closes the dialog, or unlocks the button and shows an
 * error toast. The submitting flag is shared by these steps and is cleared only by a result that
 * is not a success.
 */
package mobi.belmevex.easygerman.fragment.dialog.study_group

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsTracker
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import databinding.DialogCreateGroupBinding
import mobi.belmevex.easygerman.R
import mobi.belmevex.easygerman.activity.study_group.StudyGroupActivity
import mobi.belmevex.easygerman.base.BaseDialogFragment
import mobi.belmevex.easygerman.model.activate.ResultWrapper
import mobi.belmevex.easygerman.model.study_group.CreateGroupResponse
import mobi.belmevex.easygerman.util.app.AppPreferences
import mobi.belmevex.easygerman.util.exts.setThrottledClickListener
import mobi.belmevex.easygerman.viewmodel.MissionViewModel
import app.ui.resolveErrorMessage

/** Popup tạo nhóm. Submit tạo ngay [MissionViewModel.createGroup]. */
class CreateGroupDF : BaseDialogFragment<DialogCreateGroupBinding>() {

    /**
     * Scoped to the host activity through activityViewModels, so the result observed here comes
     * from the same instance that createGroup is called on.
     */
    private val viewModel: MissionViewModel by activityViewModels()
    private val appLinks by lazy { AppPreferences(requireContext(), "eup.mobi.germannews") }
    private val isTablet by lazy { resources.getBoolean(R.bool.is_tablet) }

    /**
     * Blocks a second createGroup call while one is pending. setSubmitting(true) sets it, and only
     * a result that is not a success resets it, because a success dismisses the dialog.
     */
    private var submitting = false

    override val isDismissable: Boolean = false

    override fun DialogCreateGroupBinding.initView(savedInstanceState: Bundle?) {
        updateCreateButton()
        observeResult()
    }

    override fun DialogCreateGroupBinding.initListener() {
        binding.etName.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) = updateCreateButton()
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        binding.btnCancel.setThrottledClickListener { onCancelClick() }
        binding.btnCreate.setThrottledClickListener { onConfirmClick(binding) }
    }

    private fun onCancelClick() {
        AnalyticsTracker.logEvent(AnalyticsEvent.CREATE_POPUP_CANCEL_CLICK.label, "", "")
        dismissAllowingStateLoss()
    }

    private fun onConfirmClick(binding: DialogCreateGroupBinding) {
        AnalyticsTracker.logEvent(AnalyticsEvent.CREATE_POPUP_CONFIRM_CLICK.label, "", "")
        // The click is logged even when it is then ignored because a request is already pending.
        if (submitting) return
        // The name is trimmed, so a name made only of spaces counts as empty and is not submitted.
        val name = binding.etName.text?.toString()?.trim().orEmpty()
        if (name.isEmpty()) return
        submitCreate(name)
    }

    private fun observeResult() {
        viewModel.result.observe(viewLifecycleOwner) { handleResult(it) }
    }

    private fun handleResult(result: ResultWrapper<*>?) {
        when (result) {
            is ResultWrapper.Success<*> -> {
                // Assumes that a success always carries a CreateGroupResponse; any other value
                // type throws ClassCastException here.
                val response = result.value as CreateGroupResponse
                // The name and description are read again from the fields when the result arrives,
                // not kept from submitCreate.
                val name = binding.etName.text?.toString()?.trim().orEmpty()
                val description = binding.etDescription.text?.toString()?.trim()
                    ?.takeIf { it.isNotEmpty() }
                openStudyGroup(response.groupId, response.inviteCode, name, description)
                dismissAllowingStateLoss()
            }
            is ResultWrapper.Failure -> {
                // Unlocks the button so the user can retry, then shows the server message resolved
                // from the error code, or the generic string.
                setSubmitting(false)
                Toast.makeText(
                    requireContext(),
                    requireContext().resolveErrorMessage(result.errorCode, result.message, R.string.mission_error_generic),
                    Toast.LENGTH_SHORT,
                ).show()
            }
            else -> {
                // Covers a null result and any other ResultWrapper subtype; both are treated as a
                // generic error.
                setSubmitting(false)
                Toast.makeText(requireContext(), R.string.mission_error_generic, Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun openStudyGroup(groupId: Long, inviteCode: String, name: String, description: String?) {
        val intent = Intent(requireContext(), StudyGroupActivity::class.java)
        intent.putExtra("extra_group_id", groupId)
        intent.putExtra("extra_invite_code", inviteCode)
        intent.putExtra("extra_group_name", name)
        intent.putExtra("extra_group_description", description)
        // Asks StudyGroupActivity to show its created popup. The description extra is null when
        // the field was left blank.
        intent.putExtra("extra_show_created_popup", true)
        startActivity(intent)
    }

    /**
     * Dims the button to 0.4 alpha only on tablets; on phones only the enabled state changes.
     */
    private fun setSubmitting(submitting: Boolean) {
        this.submitting = submitting
        binding.btnCreate.isEnabled = !submitting
        binding.btnCreate.alpha = if (submitting && isTablet) 0.4f else 1f
    }

    private fun submitCreate(name: String) {
        val token = appLinks.getUser()?.rememberToken
        // With no stored user or an empty token, nothing is sent and the submitting flag stays
        // false, so the user can try again.
        if (token.isNullOrEmpty()) {
            Toast.makeText(requireContext(), R.string.mission_error_generic, Toast.LENGTH_SHORT).show()
            return
        }
        // A blank description becomes null; for example "  " trims to "" and is sent as null.
        val description = binding.etDescription.text?.toString()?.trim()?.takeIf { it.isNotEmpty() }
        setSubmitting(true)
        viewModel.createGroup(token, name, description)
    }

    private fun updateCreateButton() {
        // Example: "  Berlin " trims to "Berlin" and enables the button; "   " trims to "" and
        // disables it, dimmed on tablets.
        val empty = binding.etName.text?.toString()?.trim().isNullOrEmpty()
        binding.btnCreate.isEnabled = !empty
        binding.btnCreate.alpha = if (empty && isTablet) 0.4f else 1f
    }
}
