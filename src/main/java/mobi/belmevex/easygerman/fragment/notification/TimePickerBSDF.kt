/*
 * Lets the user pick a reminder time and switch reminders on or off inside a bottom sheet that
 * opens fully expanded. The picker and switch start from the values stored in userSession. When
 * reminders are on, Confirm needs notifications to be allowed: the runtime permission on API 33+
 * and notifications enabled for the app on every version. If they are not allowed, an explanation
 * dialog appears, and its button leads either to the system permission prompt or to the system
 * notification settings. The view binding exists only between onCreateView and onDestroyView.
 */
package mobi.belmevex.easygerman.fragment.notification

import android.Manifest
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

import app.ui.binding.ReminderSettingsBinding

import mobi.belmevex.easygerman.R
import mobi.belmevex.easygerman.fragment.BaseBottomSheetDF

/**
 * Bottom sheet for the reminder time and on/off switch. onTimeSelected(hour, minute, enabled) is
 * called only when Confirm passes the permission check. A null initialEnabled falls back to the
 * stored setting. A sheet the system recreates has lost onTimeSelected, so it closes at once.
 */
class TimePickerBSDF(
    private val initialEnabled: Boolean? = null,
    private val onTimeSelected: (Int, Int, Boolean) -> Unit = { _, _, _ -> },
) : BaseBottomSheetDF() {

    // Null outside the view lifecycle, so binding throws if it is read after onDestroyView or
    // before onCreateView.
    private var _binding: ReminderSettingsBinding? = null
    private val binding get() = _binding!!

    /**
     * Registered as a field so it exists before the fragment is created, as
     * registerForActivityResult requires. A denial that can no longer be prompted opens settings;
     * otherwise the user taps Confirm again and the check runs anew.
     */
    private val permissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (!granted && isAdded &&
                !shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)
            ) {
                openNotificationSettings()
            }
        }

    // Below API 33 there is no runtime notification permission, so only the app-level enabled flag
    // decides the result there.
    private fun hasNotificationPermission(): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val granted = ContextCompat.checkSelfPermission(
                requireContext(), Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED
            if (!granted) return false
        }
        // Catches a user who turned notifications off in system settings even though the
        // permission is granted.
        return NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()
    }

    // On API 26+ this opens the app's own notification settings page. Older versions fall back to
    // the general app details page.
    private fun openNotificationSettings() {
        val intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Intent(android.provider.Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra(Settings.EXTRA_APP_PACKAGE, requireContext().packageName)
        } else {
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                data = Uri.fromParts("package", requireContext().packageName, null)
            }
        }
        startActivity(intent)
    }

    // There is no prompt below API 33, so that case goes to settings. On 33+, a pending rationale
    // also goes straight to settings instead of prompting. Otherwise the prompt is launched, and
    // permissionLauncher handles a denial that can no longer be prompted.
    private fun requestNotificationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                openNotificationSettings()
            } else {
                permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        } else {
            openNotificationSettings()
        }
    }

    // Once the sheet is shown, its container gets a transparent background so the layout's own
    // background shows. It is forced to expanded, and skipCollapsed makes a downward drag dismiss
    // it rather than stop at the peek height.
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener { di ->
            (di as BottomSheetDialog).findViewById<FrameLayout>(R.id.design_bottom_sheet)?.let { sheet ->
                sheet.setBackgroundResource(android.R.color.transparent)
                BottomSheetBehavior.from(sheet).apply {
                    state = BottomSheetBehavior.STATE_EXPANDED
                    skipCollapsed = true
                }
            }
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the dialog fragment attaches the returned view itself.
        _binding = ReminderSettingsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (savedInstanceState != null) return dismiss()

        // Shows a 12-hour clock, but getHour still returns 0–23, so the callback always receives
        // 24-hour values.
        binding.timePicker.setIs24HourView(false)

        // The picker always starts from the stored time. initialEnabled affects only the switch.
        val savedHour = userSession.getReminderHour()
        val savedMinute = userSession.getReminderMinute()
        binding.timePicker.setHour(savedHour)
        binding.timePicker.setMinute(savedMinute)
        binding.enableSwitch.isChecked = initialEnabled ?: userSession.isReminderEnabled()

        binding.confirmButton.setOnClickListener {
            val hour = binding.timePicker.getHour()
            val minute = binding.timePicker.getMinute()
            val enabled = binding.enableSwitch.isChecked

            // Turning reminders off never needs permission. Example: switch on with notifications
            // blocked shows the dialog, the sheet stays open, and onTimeSelected is not called.
            if (enabled && !hasNotificationPermission()) {
                showPermissionDialog()
                return@setOnClickListener
            }

            // The callback runs before dismiss, while the fragment is still attached.
            onTimeSelected(hour, minute, enabled)
            dismiss()
        }
    }

    private fun showPermissionDialog() {
        // Guards requireContext, which would throw if the click lands after the fragment is
        // detached.
        if (!isAdded) return
        // Cancelable, so back or an outside tap closes it without requesting anything. The button
        // colour is set after show() because the dialog's buttons exist only once it is shown.
        AlertDialog.Builder(requireContext())
            .setTitle(getString(R.string.notification_permission_dialog_title))
            .setMessage(getString(R.string.notification_permission_dialog_message))
            .setPositiveButton(getString(R.string.allow_notification)) { _, _ -> requestNotificationPermission() }
            .setCancelable(true)
            .show()
            .getButton(DialogInterface.BUTTON_POSITIVE)
            .setTextColor(Color.BLACK)
    }

    // Drops the binding before super so the destroyed view is not kept alive by this fragment.
    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }
}
