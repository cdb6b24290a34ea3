/*
 * Shows an invite for a created group: a title, a description, the group name, a QR code of the
 * invite link, and buttons to copy the link or save the QR image. Every input comes from the
 * arguments bundle that newInstance writes. Each one is read lazily and has a fallback when its
 * key is absent. initView builds the QR bitmap once and keeps it in qrBitmap, so saveQrCode reuses
 * the same image. The title resource also decides which close event is logged, and the checkbox
 * writes its state straight to AppPreferences.
 */
package mobi.belmevex.easygerman.fragment.dialog.study_group

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsTracker
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.widget.Toast
import databinding.DialogGroupCreatedBinding
import mobi.belmevex.easygerman.R
import mobi.belmevex.easygerman.base.BaseDialogFragment
import mobi.belmevex.easygerman.util.app.AppPreferences
import mobi.belmevex.easygerman.util.exts.setThrottledClickListener
import share.AppLinkBuilder
import share.AppQrUtils

/** Popup nhóm đã tạo — invite code, QR, copy/save, skip. */
class GroupCreatedDF : BaseDialogFragment<DialogGroupCreatedBinding>() {

    /**
     * A missing argument falls back to an empty string, and the invite link and QR are then built
     * from an empty code.
     */
    private val inviteCode: String by lazy { arguments?.getString(ARG_INVITE_CODE) ?: "" }
    private val groupName: String by lazy { arguments?.getString(ARG_GROUP_NAME) ?: "" }
    /**
     * getInt already returns the default for a missing key; the elvis covers a null arguments
     * bundle.
     */
    private val titleRes: Int by lazy { arguments?.getInt(ARG_TITLE_RES, R.string.mission_invite_intro) ?: R.string.mission_invite_intro }
    private val descRes: Int by lazy { arguments?.getInt(ARG_DESC_RES, R.string.mission_promo_subtitle) ?: R.string.mission_promo_subtitle }
    private val showDontShowAgain: Boolean by lazy { arguments?.getBoolean(ARG_SHOW_DONT_SHOW_AGAIN, false) ?: false }
    private val inviteLink: String by lazy { AppLinkBuilder.studyGroupInvite(inviteCode) }
    private val appLinks by lazy { AppPreferences(requireContext(), "eup.mobi.germannews") }

    /**
     * Set in initView. If generate gives no bitmap, the image view is left unchanged and saving
     * reports failure.
     */
    private var qrBitmap: Bitmap? = null
    /**
     * Starts at 0, so the first throttled toast is shown, since elapsedRealtime counts from boot.
     */
    private var lastToastTime = 0L

    override val isDismissable: Boolean = false

    override fun DialogGroupCreatedBinding.initView(savedInstanceState: Bundle?) {
        binding.tvTitle.setText(titleRes)
        binding.tvDesc.setText(descRes)
        binding.tvGroupName.text = groupName
        // The checkbox appears only when the caller asked for it through newInstance.
        binding.cbDontShowAgain.visibility = if (showDontShowAgain) View.VISIBLE else View.GONE
        qrBitmap = AppQrUtils.generate(inviteLink)
        qrBitmap?.let { binding.ivQr.setImageBitmap(it) }
    }

    override fun DialogGroupCreatedBinding.initListener() {
        binding.btnClose.setThrottledClickListener { onCloseClick() }
        binding.btnCopyLink.setThrottledClickListener { onCopyClick() }
        binding.btnDownloadQr.setThrottledClickListener { onSaveQrClick() }
        binding.cbDontShowAgain.setOnCheckedChangeListener { _, checked -> onAutoCopyToggled(checked) }
    }

    private fun onCloseClick() {
        // Phân biệt popup chia sẻ với popup tạo nhóm qua tiêu đề.
        val event = if (titleRes == R.string.mission_invite_title) AnalyticsEvent.SHARE_POPUP_CLOSE_CLICK
        else AnalyticsEvent.CREATE_SUCCESS_CLOSE_CLICK
        // Only the mission_invite_title title logs the share-popup event. Any other title,
        // including the default mission_invite_intro, logs the create-success event.
        AnalyticsTracker.logEvent(event.label, "", "")
        dismissAllowingStateLoss()
    }

    private fun onCopyClick() {
        AnalyticsTracker.logEvent(AnalyticsEvent.CREATE_SUCCESS_COPY_CLICK.label, "", "")
        copyInviteLink()
    }

    private fun copyInviteLink() {
        // Returns without doing anything if the fragment is no longer attached to a context.
        val context = context ?: return
        try {
            val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("invite_link", inviteLink)
            clipboard.setPrimaryClip(clip)
            Toast.makeText(context, R.string.mission_toast_copied, Toast.LENGTH_SHORT).show()
        } catch (e: Exception) {
            // Any failure from the clipboard service or its cast shows the generic error toast
            // instead of propagating.
            Toast.makeText(context, R.string.mission_error_generic, Toast.LENGTH_SHORT).show()
        }
    }

    private fun onSaveQrClick() {
        AnalyticsTracker.logEvent(AnalyticsEvent.CREATE_SUCCESS_QR_SAVE_CLICK.label, "", "")
        saveQrCode()
    }

    private fun saveQrCode() {
        val context = context ?: return
        val bitmap = qrBitmap
        if (bitmap == null) {
            showToastThrottled(context, R.string.mission_toast_qr_saved_failed)
            return
        }
        // The file name joins a fixed prefix with the invite code. The boolean result picks the
        // success or the failure toast.
        val saved = AppQrUtils.saveToGallery(context, bitmap, "todaii_group_$inviteCode")
        showToastThrottled(
            context,
            if (saved) R.string.mission_toast_qr_saved else R.string.mission_toast_qr_saved_failed,
        )
    }

    private fun onAutoCopyToggled(checked: Boolean) {
        // Writes the checkbox state through setAutoCopy on every toggle, without waiting for the
        // dialog to close.
        appLinks.setAutoCopy(checked)
    }

    private fun showToastThrottled(context: Context, resId: Int) {
        val now = SystemClock.elapsedRealtime()
        // Example: after a toast at 10000 ms, a click at 11500 gives 1500 < 2000 and is dropped,
        // while a click at 12000 shows. Only the save-QR toasts use this throttle.
        if (now - lastToastTime < 2000) return
        lastToastTime = now
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show()
    }

    companion object {
        /**
         * The only way to fill the private argument keys. Callers pass resource ids for the title
         * and the description.
         */
        fun newInstance(
            inviteCode: String,
            groupName: String,
            titleRes: Int,
            descRes: Int,
            showDontShowAgain: Boolean,
        ): GroupCreatedDF {
            return GroupCreatedDF().apply {
                arguments = Bundle().apply {
                    putString(ARG_INVITE_CODE, inviteCode)
                    putString(ARG_GROUP_NAME, groupName)
                    putInt(ARG_TITLE_RES, titleRes)
                    putInt(ARG_DESC_RES, descRes)
                    putBoolean(ARG_SHOW_DONT_SHOW_AGAIN, showDontShowAgain)
                }
            }
        }

        private const val ARG_INVITE_CODE = "arg_invite_code"
        private const val ARG_GROUP_NAME = "arg_group_name"
        private const val ARG_TITLE_RES = "arg_title_res"
        private const val ARG_DESC_RES = "arg_desc_res"
        private const val ARG_SHOW_DONT_SHOW_AGAIN = "arg_show_dont_show_again"
    }
}
