/*
 * Hosts the camera flow: it starts on CameraFragment and replaces it with DetectFragment when an
 * image is captured or cropped. It gates scans behind a free-use count, premium status and a lock
 * dialog offering an upgrade or a rewarded ad. The fragmentShown flag links showFragment to back
 * handling: while it is set, back returns to a fresh CameraFragment instead of leaving the
 * activity. Close and crop-cancel go through the same back dispatcher, so they follow that rule
 * too.
 */
package mobi.belmevex.easygerman.camera

import org.greenrobot.eventbus.EventBus
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsParam
import app.analytics.AnalyticsTracker
import app.analytics.PremiumFeature
import android.os.Bundle
import android.view.WindowManager
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import mobi.belmevex.easygerman.base.BaseActivity
import app.dialog.DialogUtils
import event.EventMessage
import event.EventType
import app.ui.insets.WindowInsetsHelper
import mobi.belmevex.easygerman.listener.CameraActionListener
import app.goethe.Logger2
import mobi.belmevex.easygerman.R
import mobi.belmevex.easygerman.fragment.PremiumBSDF
import mobi.belmevex.easygerman.google.admob.AdsReward
import mobi.belmevex.easygerman.model.news.RemoteConfigFeatureManager

class CaptureActivity : BaseActivity(), CameraActionListener, CropImageFragment.CropImageListener {

    /**
     * Reassigned in onCreate; both values come from supportFragmentManager.
     */
    private var fragmentManager: FragmentManager = supportFragmentManager
    private var fragmentShown = false
    private var adManager: AdsReward? = null

    private fun showFragment(fragment: Fragment) {
        // Skips the swap while finishing; commitAllowingStateLoss lets it run after state is
        // saved, so this transaction may be lost on recreation.
        if (isFinishing || isFinishing) return
        fragmentShown = true
        fragmentManager.beginTransaction().replace(
            R.id.fragment_container, fragment
        ).commitAllowingStateLoss()
    }

    private fun showFragmentAnimated(fragment: Fragment) {
        // Unlike showFragment, this leaves fragmentShown unchanged; handleBackPressed clears it
        // after the swap.
        if (isFinishing || isFinishing) return
        fragmentManager.beginTransaction()
            .setCustomAnimations(
                android.R.anim.slide_in_left,
                android.R.anim.slide_out_right,
                android.R.anim.slide_in_left,
                android.R.anim.slide_out_right
            )
            .replace(R.id.fragment_container, fragment)
            .commitAllowingStateLoss()
    }

    override fun onCropCancelled() {
        onBackPressedDispatcher.onBackPressed()
    }

    override fun onCloseClicked() {
        onBackPressedDispatcher.onBackPressed()
    }

    override fun onImageCropped() {
        // Passes an empty path; the cropped image stays in CropImageFragment.croppedBitmap.
        showFragment(DetectFragment.newInstance(""))
    }

    override fun onImageCaptured(path: String) {
        showFragment(DetectFragment.newInstance(path))
    }

    /**
     * Returns true when the free scan limit is reached and the unlock dialog is shown instead of scanning.
     */
    fun requestScanAccess(scanCallback: () -> Unit): Boolean {
        // With the limit switch off, every scan is allowed.
        if (preferenceHelper.isCameraScanLimited()) {
            if (preferenceHelper.getUser().isUserPremium || preferenceHelper.getUser().isUserPremiumAi) {
                return false
            }

            // Free users get two scans: counts 0 and 1 pass, and from 2 on the dialog appears.
            if (preferenceHelper.getCameraScanCount() < 2) {
                return false
            }
            AnalyticsTracker.logEvent(
                AnalyticsEvent.UNLOCK_SCR_VIEW.label,
                AnalyticsParam.SOURCE.label,
                PremiumFeature.CAMERA_TRIAL.label
            )
            // The first button posts the upgrade event, the second has no action, and the third
            // shows a rewarded ad and hands scanCallback to it.
            DialogUtils.showThreeButtonDialog(
                this,
                getString(R.string.vnd_lock_feature_title),
                getString(R.string.vnd_lock_feature_content),
                { sendUpgradeEvent() },
                null,
                { showAdThenRun(this, scanCallback) }
            )
            return true
        }
        return false
    }

    private fun showAdThenRun(activity: CaptureActivity, callback: () -> Unit) {
        // The rewarded ad is created once on first use and then reused.
        if (activity.adManager == null) {
            activity.adManager = AdsReward(activity)
        }
        // scanCallback is run through runCallback from the lambda given to showRewardAds.
        activity.adManager?.showRewardAds { runCallback(callback) }
    }

    fun incrementUsageCount() {
        // Reads and then writes the stored count; CameraFragment calls this only when
        // requestScanAccess let the capture through.
        preferenceHelper.setCameraScanCount(preferenceHelper.getCameraScanCount() + 1)
    }

    private fun runCallback(callback: () -> Unit) {
        callback.invoke()
    }

    companion object {
        /**
         * Posts an UPGRADE_PREMIUM event tagged CAMERA_TRIAL, which BaseActivity.onSettingsEvent handles.
         */
        private fun sendUpgradeEvent() {
            AnalyticsTracker.logEvent(
                AnalyticsEvent.UNLOCK_UPGRADE_CLICK.label,
                AnalyticsParam.SOURCE.label,
                PremiumFeature.CAMERA_TRIAL.label
            )
            EventBus.getDefault().post(EventMessage(EventType.UPGRADE_PREMIUM, PremiumFeature.CAMERA_TRIAL))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )

        setContentView(R.layout.activity_camera_capture)

        // Padding for system insets goes on the fragment container.
        with(WindowInsetsHelper) { applyAllInsetPadding(findViewById(R.id.fragment_container)) }

        fragmentManager = supportFragmentManager

        // On recreation the FragmentManager restores its fragments, so the camera is added only on
        // first creation.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, CameraFragment())
                .commit()
        }

        // The callback is tied to this activity's lifecycle.
        onBackPressedDispatcher.addCallback(this) {
            handleBackPressed(this@CaptureActivity, this)
        }
    }

    override fun onCaptureStarted() {
    }

    private fun handleBackPressed(activity: CaptureActivity, callback: OnBackPressedCallback) {
        if (activity.fragmentShown) {
            activity.showFragmentAnimated(CameraFragment())
            activity.fragmentShown = false
        } else {
            // Disabling this callback first lets the re-dispatched back reach the default handling
            // instead of coming back here.
            callback.isEnabled = false
            activity.onBackPressedDispatcher.onBackPressed()
        }
    }


}
