/*
 * Lets the user set notification, sound and vibration switches and a daily reminder time in a
 * fully expanded bottom sheet, then stores and applies them. The submit button, the save button
 * and back all confirm the sheet. On confirm the settings are saved, and on Android 13 and later
 * POST_NOTIFICATIONS is requested when it is missing and any reminder is on. finishAndApply then
 * reschedules notifications, updates an analytics user property, syncs or resets subscription
 * state, calls the dismiss callback and closes the sheet. The reminder time lives only in
 * summaryText and dailyReminderEnabled until saveSettings parses it.
 */
package mobi.belmevex.easygerman.fragment.notification

import android.Manifest
import android.app.Dialog
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.analytics.FirebaseAnalytics
import app.ui.binding.SettingsBinding
import app.goethe.Logger2
import mobi.belmevex.easygerman.R
import mobi.belmevex.easygerman.fragment.BaseBottomSheetDF
import mobi.belmevex.easygerman.util.notification.NotificationScheduler
import subscription.SubscriptionHelper

class NotificationSettingsBSDF : BaseBottomSheetDF() {

    companion object {
        fun newInstance() = NotificationSettingsBSDF()
    }

    private var _binding: SettingsBinding? = null
    private val binding get() = _binding!!

    /**
     * Holds the daily reminder toggle set from TimePickerBSDF; it has no switch of its own, so
     * isAnyReminderEnabled and saveSettings read it directly.
     */
    private var dailyReminderEnabled = true
    /**
     * Invoked only from finishAndApply, so the early dismiss in confirmSettings closes the sheet
     * without calling it.
     */
    private var onDismissCallback: (() -> Unit)? = null

    /**
     * Registered as a property so it exists before the fragment starts, as the Activity Result API
     * requires. The grant result is ignored, and finishAndApply runs whether the permission was
     * given or refused.
     */
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { _ ->
        finishAndApply()
    }

    fun setOnDismissListener(callback: (() -> Unit)?) {
        onDismissCallback = callback
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Runs once the sheet is shown: the container becomes transparent, the sheet opens fully
        // with no collapsed stop, outside taps no longer close it, and submit_button in the window
        // is wired to confirmSettings.
        dialog.setOnShowListener { di ->
            val bs = (di as BottomSheetDialog).findViewById<FrameLayout>(R.id.design_bottom_sheet)
            bs?.let {
                it.setBackgroundResource(android.R.color.transparent)
                val behavior = BottomSheetBehavior.from(it)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                behavior.skipCollapsed = true
            }
            dialog.setCanceledOnTouchOutside(false)
            dialog.window?.decorView?.findViewById<View>(R.id.submit_button)?.setOnClickListener {
                confirmSettings()
            }
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = SettingsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Marks the sheet as shown on every teardown, including an early dismiss where
        // saveSettings never ran.
        userSession.setNotificationSettingsShown(true)
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        resetDefaults()
        bindListeners()
        // Back while the view exists confirms the settings instead of simply closing; the callback
        // is tied to viewLifecycleOwner, so it is removed with the view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                confirmSettings()
            }
        })
    }

    /**
     * On Android 13 and later, without notification permission and with every option off, there is
     * nothing to schedule, so the sheet closes without saving or applying. Otherwise the settings
     * are saved before any permission prompt.
     */
    private fun confirmSettings() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED &&
            !isAnyReminderEnabled()
        ) {
            dismiss()
            return
        }
        saveSettings()
        requestNotificationPermission()
    }

    private fun isAnyReminderEnabled(): Boolean {
        // With the values from resetDefaults this is true, because notify and sound start on and
        // the daily flag starts true.
        return binding.notifySwitch.isChecked || binding.soundSwitch.isChecked || binding.vibrateSwitch.isChecked || dailyReminderEnabled
    }

    /**
     * Each time the view is created, the switches and time start from these fixed values rather
     * than from stored settings.
     */
    private fun resetDefaults() {
        binding.soundSwitch.isChecked = true
        binding.notifySwitch.isChecked = true
        binding.vibrateSwitch.isChecked = false
        binding.summaryText.text = "21:00"
    }

    private fun bindListeners() {
        val viewBinding = binding
        binding.optionsGroup.setOnClickListener {
            val timePicker = TimePickerBSDF(dailyReminderEnabled) { hour, minute, enabled ->
                dailyReminderEnabled = enabled
                // Formats the picked time as a two-digit hour and minute; for example, 7 and 5
                // become "07:05", which saveSettings later splits back. A disabled reminder shows
                // the off text instead.
                viewBinding.summaryText.text = if (enabled) String.format("%02d:%02d", hour, minute) else getString(R.string.off)
                // The study reminder is scheduled as soon as a time is picked, before saveSettings
                // stores it.
                context?.let { NotificationScheduler.scheduleStudyReminder(it) }
            }
            timePicker.show(childFragmentManager, timePicker.tag)
        }

        binding.saveButton.setOnClickListener {
            saveSettings()
            requestNotificationPermission()
        }
    }

    private fun requestNotificationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED &&
            isAnyReminderEnabled()
        ) {
            permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        } else {
            finishAndApply()
        }
    }

    private fun saveSettings() {
        userSession.setNotificationEnabled(binding.notifySwitch.isChecked)
        userSession.setSoundEnabled(binding.soundSwitch.isChecked)
        userSession.setVibrateEnabled(binding.vibrateSwitch.isChecked)
        userSession.setReminderEnabled(dailyReminderEnabled)
        if (dailyReminderEnabled) {
            try {
                // Reads the time back from summaryText, so "07:05" splits into 7 and 5. Text
                // without exactly one colon stores nothing, and non-numeric parts throw and fall
                // back to 21:00. When the daily reminder is off, the stored time is left as it
                // was.
                val parts = binding.summaryText.text.toString().split(":")
                if (parts.size == 2) {
                    userSession.setReminderHour(parts[0].toInt())
                    userSession.setReminderMinute(parts[1].toInt())
                }
            } catch (e: Exception) {
                userSession.setReminderHour(21)
                userSession.setReminderMinute(0)
            }
        }
        userSession.setNotificationSettingsShown(true)
    }

    private fun finishAndApply() {
        context?.let { NotificationScheduler.rescheduleAll(it) }
        val user = userSession.getUser()
        // The property is set to "false" only when the user is not both premium and premium AI and
        // the purchased-test flag is active; the other paths set it to "true".
        if (user != null && user.isUserPremium && user.isUserPremiumAi && context != null) {
            try { FirebaseAnalytics.getInstance(requireContext()).setUserProperty("android_purchased_user", "true") } catch (e: IllegalStateException) {}
        } else if (userSession.isPurchasedTestActive() && context != null) {
            FirebaseAnalytics.getInstance(requireContext()).setUserProperty("android_purchased_user", "false")
            Logger2.log("hcl_mf", "set active after popup android_purchased_test = false")
        } else {
            FirebaseAnalytics.getInstance(requireContext()).setUserProperty("android_purchased_user", "true")
        }
        // Subscription state is synced or reset depending on the stored flag, and the vocabulary
        // reminder is scheduled if enabled, all before the dismiss callback runs and the sheet
        // closes.
        if (userSession.isSubscriptionSyncEnabled()) SubscriptionHelper.sync(userSession) else SubscriptionHelper.reset(userSession)
        if (userSession.isVocabularyReminderEnabled()) {
            context?.let { NotificationScheduler.scheduleVocabulary(it) }
        }
        onDismissCallback?.invoke()
        dismiss()
    }
}
