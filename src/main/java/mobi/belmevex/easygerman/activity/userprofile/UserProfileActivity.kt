package mobi.belmevex.easygerman.activity.userprofile

import android.os.Bundle
import android.widget.FrameLayout
import android.widget.Toast
import event.EventMessage
import event.EventType
import mobi.belmevex.easygerman.R
import mobi.belmevex.easygerman.base.BaseActivity
import mobi.belmevex.easygerman.base.Navigator
import mobi.belmevex.easygerman.fragment.profile.UserProfileFragment
import mobi.belmevex.easygerman.viewmodel.AccountViewModel
import org.greenrobot.eventbus.EventBus

/**
 * The account screen (also opened as the account page of rewards): the profile and the pages it
 * opens, in one container. A guest is sent to sign in; a session the server no longer knows is
 * signed out here. Signing this device (or every device) out, which the profile asks for with
 * REQUEST_LOGOUT / REQUEST_LOGOUT_ALL, ends the session here at once and on the server.
 */
class UserProfileActivity : BaseActivity() {
    private val viewModel by lazy { AccountViewModel.create(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply { id = R.id.container })
        if (getUserToken() == null) return openSignIn()
        viewModel.forbiddenError.observe(this) { if (it) onSessionExpired() }
        viewModel.fetchCurrentUser()
        if (savedInstanceState == null) Navigator(this).navigateTo(UserProfileFragment(), null, false, R.id.container)
    }

    override fun onSettingsEvent(event: EventMessage) {
        val token = getUserToken() ?: return
        val deviceId = if (event.type == EventType.REQUEST_LOGOUT) preferenceHelper.getDeviceId() else event.data as? String
        if (event.type != EventType.REQUEST_LOGOUT && event.type != EventType.REQUEST_LOGOUT_ALL) return
        viewModel.fetchLearningProgress(token, deviceId)
        if (deviceId.isNullOrEmpty() || deviceId == preferenceHelper.getDeviceId()) signOutHere()
    }

    private fun onSessionExpired() {
        signOutHere()
        Toast.makeText(this, R.string.sign_in_required, Toast.LENGTH_SHORT).show()
        openSignIn()
    }

    private fun signOutHere() {
        preferenceHelper.saveUser(null)
        EventBus.getDefault().post(EventMessage(EventType.USER_PROFILE))
    }

    private fun openSignIn() {
        SignInActivity.start(this)
        finish()
    }

    companion object {
        const val TYPE_HISTORY = "TYPE_HISTORY"
        const val TYPE_FAVORITE = "TYPE_FAVORITE"
    }
}
