/*
 * Confirms a logout. Both buttons close the dialog with dismissAllowingStateLoss, and only the
 * logout button then calls the listener the caller set. If no listener is set, logging out just
 * closes the dialog.
 */
package mobi.belmevex.easygerman.fragment.dialog

import android.os.Bundle
import databinding.LogoutConfirmBinding
import mobi.belmevex.easygerman.base.BaseDialogFragment
import mobi.belmevex.easygerman.util.exts.setThrottledClickListener

/**
 * Dialog xác nhận đăng xuất.
 * Giữ tiếp tục học (dismiss) hoặc đăng xuất (callback).
 */
class LogoutConfirmDF : BaseDialogFragment<LogoutConfirmBinding>() {

    private var onLogoutListener: (() -> Unit)? = null

    companion object
    

    fun setOnLogoutListener(listener: (() -> Unit)?) {
        onLogoutListener = listener
    }

    override fun LogoutConfirmBinding.initListener() {
        btnStay.setThrottledClickListener { onStayClicked() }
        btnLogout.setThrottledClickListener { onLogoutClicked() }
    }

    override fun LogoutConfirmBinding.initView(savedInstanceState: Bundle?) {
    }

    private fun onStayClicked() {
        // Does not throw when the host has already saved its state.
        dismissAllowingStateLoss()
    }

    private fun onLogoutClicked() {
        // The dialog closes first; the callback still runs afterward on the same call.
        dismissAllowingStateLoss()
        onLogoutListener?.invoke()
    }
}
