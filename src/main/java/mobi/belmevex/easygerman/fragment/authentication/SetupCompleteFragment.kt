/*
 * Shows the last onboarding screen. When the view is set up, it logs a finish event, marks
 * onboarding as seen and, if the stored user has a remember token and a device id exists, asks the
 * view model to update that user. Tapping continue plays a press animation. Its callback then
 * shows the loading dialog, may enqueue a note sync, starts MainActivity and finishes the host
 * activity. All of these steps read the preference helper and loading dialog supplied by the base
 * fragment.
 */
package mobi.belmevex.easygerman.fragment.authentication

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.work.WorkManager
import app.ui.binding.SetupCompleteBinding
import mobi.belmevex.easygerman.activity.MainActivity
import mobi.belmevex.easygerman.base.BaseFragmentNew
import mobi.belmevex.easygerman.util.network.NetworkHelper
import mobi.belmevex.easygerman.util.sync.SyncNoteWorker
import mobi.belmevex.easygerman.viewmodel.RewardViewModel
import mobi.belmevex.easygerman.util.app.ViewAnimator

class SetupCompleteFragment : BaseFragmentNew<SetupCompleteBinding, RewardViewModel>() {

    override fun getViewModelClass() = RewardViewModel::class.java

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): SetupCompleteBinding {
        return SetupCompleteBinding.inflate(inflater, container, false)
    }

    companion object {
        private val TAG: String = SetupCompleteFragment::class.java.name

        fun getTag(): String {
            return TAG
        }
    }

    override fun initView() {
        super.initView()
        markOnboardingFinished()
        bindClickListener()
    }

    private fun bindClickListener() {
        getBindingSafety { setupClickListener() }
    }

    private fun SetupCompleteBinding.setupClickListener() {
        continueButton.setOnClickListener { onContinueClicked(it) }
    }

    private fun onContinueClicked(view: View) {
        // The finish step is passed as a callback, so it runs when ViewAnimator invokes it rather
        // than directly on the tap.
        ViewAnimator.animatePress(view, { runFinishSetup() }, 0.96f)
    }

    private fun runFinishSetup() {
        finishSetup()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dismissing here keeps the dialog shown in finishSetup from outliving the view once the
        // activity finishes.
        loadingDialog?.dismiss()
    }

    private fun markOnboardingFinished() {
        logEvent("onboarding_finish", "", "")
        preferenceHelper?.setSeenOnboarding(true)
        getViewModelSafety {
            val user = preferenceHelper?.user
            val token = user?.rememberToken
            if (token != null) {
                // With no device id, the update is skipped even though a token exists.
                val sessionToken = preferenceHelper?.getDeviceId() ?: return@getViewModelSafety
                // Runs with the view model as receiver, so updateUser is the view model's method.
                updateUser(token, sessionToken)
            }
        }
    }

    private fun finishSetup() {
        // The callback can fire after the fragment is detached, and requireContext would then
        // throw.
        if (!isAdded) return
        loadingDialog?.show()
        scheduleNoteSync()
        startActivity(Intent(requireContext(), MainActivity::class.java))
        activity?.finish()
    }

    // Only premium, online users with a stored account id and sync enabled get a scheduled note sync.
    private fun scheduleNoteSync() {
        if (preferenceHelper == null || !isAdded) return
        val user = preferenceHelper?.user
        // A null id becomes the empty string, which fails the isNotEmpty check below, so no sync
        // is scheduled.
        val accountId = preferenceHelper?.getSyncUserId(0) ?: ""
        if (user?.rememberToken != null && user.isUserPremium && NetworkHelper.isNetWork(context) &&
            accountId.isNotEmpty()
        ) {
            // Even when every account check passes, nothing is enqueued unless this preference is
            // true.
            if (preferenceHelper?.isSyncEnabled() == true) {
                val workManager = WorkManager.getInstance(requireContext())
                // WorkManager keeps enqueued work after this activity finishes, so the sync is not
                // tied to this screen.
                workManager.enqueue(
                    SyncNoteWorker.startScheduleSync(
                        requireContext(),
                        accountId,
                        null,
                        false
                    )
                )
            }
        }
    }
}
