/*
 * Shows the signed-in user's profile and routes its actions: avatar badges, name, email and
 * picture come from the stored user, and taps on the cards open name or password editing, a device
 * list, or sign-out confirmations. A picked image is decoded, shrunk, PNG-encoded and sent as a
 * one-line Base64 string to AccountViewModel.uploadAvatar while a non-cancelable progress dialog
 * is shown. The loginUser LiveData observer dismisses that dialog and reloads the avatar with
 * Glide. Logout requests leave this fragment as EventBus messages, and sign-out of all devices
 * goes through the view model before the stored user is cleared.
 */
package mobi.belmevex.easygerman.fragment.profile

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Observer
import mobi.belmevex.easygerman.util.app.ViewAnimator
import app.dialog.DialogUtils
import app.ui.binding.UserProfileBinding
import org.greenrobot.eventbus.EventBus
import com.bumptech.glide.Glide
import event.EventMessage
import event.EventType
import java.io.ByteArrayOutputStream
import java.io.FileNotFoundException
import mobi.belmevex.easygerman.R
import mobi.belmevex.easygerman.base.BaseFragmentNew
import mobi.belmevex.easygerman.fragment.DevicesManagerBSDF
import mobi.belmevex.easygerman.fragment.dialog.LogoutConfirmDF
import mobi.belmevex.easygerman.model.user.User
import mobi.belmevex.easygerman.view.progressdialog.MyProgressDialog
import mobi.belmevex.easygerman.viewmodel.AccountViewModel

class UserProfileFragment : BaseFragmentNew<UserProfileBinding, AccountViewModel>() {
    /**
     * Assigned in registerAvatarLauncher. If openImagePicker ran before that, reading this
     * lateinit property would throw UninitializedPropertyAccessException.
     */
    private lateinit var avatarLauncher: ActivityResultLauncher<Intent>
    /**
     * Null until the first avatar upload. showProgressDialog creates a new instance on each call,
     * and showUser dismisses it.
     */
    private var progressDialog: MyProgressDialog? = null

    override fun getViewModelClass(): Class<AccountViewModel> = AccountViewModel::class.java

    /**
     * The launcher is registered before the click listeners are attached, so no tap can reach
     * openImagePicker before avatarLauncher exists.
     */
    override fun initView() {
        registerAvatarLauncher()
        observeViewModel()
        bindInitialState()
        setupClickListeners()
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): UserProfileBinding {
        return UserProfileBinding.inflate(inflater, container, false)
    }

    private fun bindInitialState() {
        getBindingSafety { b ->
            // Set avatar badges based on plan/role
            when {
                // The AI badge is checked first because `when` stops at the first match.
                preferenceHelper.getUser()?.isUserPremiumAi == true -> b.avatar.updatePremiumAi(true)
                preferenceHelper.getUser()?.isUserPremium == true -> b.avatar.updatePremiumStandard(true)
            }

            val currentUser = preferenceHelper?.user
            currentUser?.let { user ->
                b.textThird.text = user.name
                b.textSecond.text = user.email

                // Name ActionCard shows current name
                b.boxThird.setTextContent(user.name)

                // Glide shows the img_avatar placeholder until the user's image loads, then crops
                // it to a circle inside the avatar view.
                Glide.with(requireContext())
                    .load(user.image)
                    .placeholder(R.drawable.img_avatar)
                    .circleCrop()
                    .into(b.avatar.imageViewAvatar)
            } ?: run {
                // Default avatar when no user is signed in
                b.avatar.setAvatar(R.drawable.img_avatar)
            }

        }
    }

    private fun registerAvatarLauncher() {
        avatarLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result -> handleAvatarResult("ACTION_CHANGE_AVATAR", result) }
    }

    /**
     * The action string is fixed by registerAvatarLauncher. A cancelled picker (RESULT_CANCELED)
     * or a null result does nothing.
     */
    private fun handleAvatarResult(action: String, result: ActivityResult?) {
        if (result != null && result.resultCode == Activity.RESULT_OK && action == "ACTION_CHANGE_AVATAR") {
            uploadAvatar(result)
        }
    }

    private fun uploadAvatar(result: ActivityResult) {
        if (isAdded && context != null) {
            val data = result.data?.data
            try {
                // A null stream or an undecodable image leaves bitmap null, which the check below
                // turns into an error toast. The use block closes the stream after decoding.
                val bitmap = requireContext().contentResolver.openInputStream(data!!)?.use { BitmapFactory.decodeStream(it) }
                if (bitmap == null) {
                    Toast.makeText(requireContext(), getString(R.string.error_something_went_wrong), Toast.LENGTH_SHORT).show()
                    return
                }
                // The image is forced to exactly 100x100 whatever its aspect ratio, with filtering
                // off. For example, a 400x200 photo shrinks by 0.25 horizontally but by 0.5
                // vertically.
                val bitmapScaled = Bitmap.createScaledBitmap(bitmap, 100, 100, false)
                val stream = ByteArrayOutputStream()
                bitmapScaled.compress(Bitmap.CompressFormat.PNG, 20, stream)
                val imageByteArray = stream.toByteArray()
                // Base64.DEFAULT inserts a line break every 76 characters. The replace below
                // strips them, so the view model receives one continuous string.
                var imgString = Base64.encodeToString(imageByteArray, Base64.DEFAULT)
                imgString = imgString.replace("\n".toRegex(), "")

                // The dialog is not cancelable. It goes away only when loginUser emits and
                // showUser runs.
                showProgressDialog()
                getViewModelSafety { vm -> saveAvatarData(imgString, vm) }
            } catch (e: FileNotFoundException) {
                Toast.makeText(requireContext(), getString(R.string.error_something_went_wrong), Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun observeViewModel() {
        getViewModelSafety { vm -> observeUser(vm) }
    }

    private fun showUser(user: User?) {
        if (isAdded && context != null) {
            // The dialog is dismissed for any emission while the fragment is added, including a
            // null user, so a failed update still removes the spinner.
            if (progressDialog != null && progressDialog!!.isShowing()) {
                progressDialog!!.dismiss()
            }
            // A null user and a user without an image give the same error toast. Only a user with
            // an image reloads the avatar.
            if (user == null) {
                Toast.makeText(requireContext(), R.string.error_something_went_wrong, Toast.LENGTH_SHORT).show()
            } else if (user.image == null) {
                Toast.makeText(requireContext(), R.string.error_something_went_wrong, Toast.LENGTH_SHORT).show()
            } else {
                getBindingSafety { b -> loadAvatar(user, b) }
            }
        }
    }

    private fun setupClickListeners() {
        getBindingSafety { b -> attachListeners(b) }
    }

    private fun openDevicesManager() {
        val sheet = DevicesManagerBSDF()
        sheet.showWithCallback(childFragmentManager) { deviceId ->
            val current = preferenceHelper?.deviceId
            // If the picked id matches this device's stored id, the local logout dialog is shown.
            // Otherwise a null id becomes "", and logoutDevice then posts it and leaves the
            // screen.
            if (current == deviceId) {
                showLogoutDialog()
            } else {
                confirmDeviceLogout(deviceId ?: "")
            }
        }
    }

    private fun openImagePicker() {
        val intent = Intent()
        intent.type = "image/*"
        intent.action = Intent.ACTION_GET_CONTENT
        avatarLauncher.launch(intent)
    }

    private fun confirmDeviceLogout(deviceId: String) {
        if (isAdded && context != null) {
            DialogUtils.showChoiceAlert(
                context, R.drawable.ic_logout, getString(R.string.logout),
                getString(R.string.logout_device),
                { logoutDevice(deviceId) }, null
            )
        }
    }

    private fun confirmSignOut() {
        if (isAdded && context != null) {
            val pref = preferenceHelper
            if (pref == null || context == null) return

            val user = pref.user
            if (user != null) {
                // A missing remember token becomes an empty string, and the confirmation dialog is
                // still shown.
                val mToken = user.rememberToken ?: ""
                DialogUtils.showChoiceAlert(
                    context, R.drawable.ic_logout, getString(R.string.sign_out_all_devices),
                    getString(R.string.sign_out_message),
                    { signOutWithToken(mToken) }, null
                )
            }
        }
    }

    private fun showProgressDialog() {
        if (context != null) {
            // A new dialog is built on each call, and the reference to any previous one is
            // replaced.
            progressDialog = MyProgressDialog(requireContext(), R.style.CircularLoadingDialog)
            progressDialog?.setCancelable(false)
            progressDialog?.show()
            progressDialog?.showLoading()
        }
    }

    private fun openChangeName() {
        getNavigator()?.let {
            // Both editor screens are placed into R.id.container with the same navigateTo
            // arguments.
            it.navigateTo(ChangeUserNameFragment(), null, true, R.id.container)
        }
    }

    private fun openChangePassword() {
        getNavigator()?.let {
            it.navigateTo(ChangePasswordFragment(), null, true, R.id.container)
        }
    }

    private fun pickAvatar() {
        openImagePicker()
    }

    private fun showDevices() {
        openDevicesManager()
    }

    private fun showLogoutConfirm() {
        confirmSignOut()
    }

    private fun goBack() {
        getNavigator()?.navigateBack()
    }

    // Asks for confirmation, then requests logout of this device and leaves the screen
    private fun showLogoutDialog() {
        val dialog = LogoutConfirmDF()
        dialog.setOnLogoutListener {
            EventBus.getDefault().post(EventMessage(EventType.REQUEST_LOGOUT))
            getNavigator()?.navigateBack()
        }
        dialog.show(childFragmentManager, "LogoutConfirmDF")
    }

    private fun attachListeners(b: UserProfileBinding) {
        // Each view press plays a 0.96-scale press animation, then runs the action. The cards also
        // get setClickListener, a separate hook that calls the same action without the animation.
        b.imageIcon.setOnClickListener { view ->
            ViewAnimator.animatePress(view, { goBack() }, 0.96f)
        }
        b.boxThird.setOnClickListener { view ->
            ViewAnimator.animatePress(view, { openChangeName() }, 0.96f)
        }
        b.boxThird.setClickListener {
            openChangeName()
        }

        b.boxFourth.setOnClickListener { view ->
            ViewAnimator.animatePress(view, { openChangePassword() }, 0.96f)
        }
        b.boxFourth.setClickListener {
            openChangePassword()
        }

        b.avatar.setOnClickListener { view ->
            ViewAnimator.animatePress(view, { pickAvatar() }, 0.96f)
        }
        b.boxSecond.setOnClickListener { view ->
            ViewAnimator.animatePress(view, { showDevices() }, 0.96f)
        }
        b.boxSecond.setClickListener {
            showDevices()
        }

        // boxFirst signs every device out on the server with the remember token, while textFirst
        // below only posts REQUEST_LOGOUT for this device.
        b.boxFirst.setOnClickListener { view ->
            ViewAnimator.animatePress(view, { showLogoutConfirm() }, 0.96f)
        }
        b.boxFirst.setClickListener {
            showLogoutConfirm()
        }
        b.textFirst.setOnClickListener { view ->
            ViewAnimator.animatePress(view, { showLogoutDialog() }, 0.96f)
        }
    }

    private fun observeUser(vm: AccountViewModel) {
        // Bound to viewLifecycleOwner, so the observer stops when the view is destroyed and does
        // not pile up when the view is recreated.
        vm.loginUser.observe(
            viewLifecycleOwner,
            Observer { user -> updateUser(user) })
    }

    private fun updateUser(user: User?) {
        showUser(user)
    }

    private fun loadAvatar(user: User, b: UserProfileBinding) {
        Glide.with(requireContext())
            .load(user.image)
            .placeholder(R.drawable.img_avatar)
            .circleCrop()
            .into(b.avatar.imageViewAvatar)
    }

    private fun signOutWithToken(mToken: String) {
        getViewModelSafety { vm -> onSignOutResult(mToken, vm) }
    }

    private fun onSignOutResult(mToken: String, vm: AccountViewModel) {
        // The stored user is cleared only when the request signing out every device (type=all)
        // could be sent; otherwise the screen and user stay unchanged.
        if (runCatching { vm.fetchLearningProgress(mToken, "") }.isSuccess) {
            // The screen is left before the stored user is cleared. USER_PROFILE and
            // ACCOUNT_SIGNED_OUT are then posted for any EventBus subscribers to refresh.
            getNavigator()?.navigateBack()
            preferenceHelper.saveUser(null)
            EventBus.getDefault().post(EventMessage(EventType.USER_PROFILE))
            EventBus.getDefault().post(EventMessage(EventType.ACCOUNT_SIGNED_OUT))
            Toast.makeText(requireContext(), vm.getString(R.string.sign_out_successfully), Toast.LENGTH_SHORT).show()
        } else {
            // Failure leaves the navigation, the stored user and the events untouched, and only
            // shows an error toast.
            Toast.makeText(requireContext(), vm.getString(R.string.error_sign_out), Toast.LENGTH_SHORT).show()
        }
    }

    private fun logoutDevice(deviceId: String) {
        // The device id travels in the event. An empty id, which comes from a null selection in
        // openDevicesManager, also makes this fragment navigate back.
        EventBus.getDefault().post(EventMessage(EventType.REQUEST_LOGOUT_ALL, deviceId))
        if (deviceId.isEmpty()) getNavigator()?.navigateBack()
    }

    companion object {
        /**
         * The fully qualified class name, exposed through getTag for callers that need a fragment
         * tag.
         */
        private val TAG = UserProfileFragment::class.java.name

        fun getTag(): String {
            return TAG
        }

        /**
         * Private to the companion object and reached only from uploadAvatar through
         * getViewModelSafety, after the progress dialog is already showing.
         */
        private fun saveAvatarData(imgString: String, vm: AccountViewModel) {
            vm.uploadAvatar(imgString)
        }
    }
}
