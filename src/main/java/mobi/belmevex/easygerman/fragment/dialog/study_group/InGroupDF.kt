/*
 * Tells the user they already belong to another group, either active or pending, and lets them go
 * back or leave it. initView reads the group name, member count and pending flag from the
 * arguments that newInstance writes. It fills in the title, the subtitle and the member seats. The
 * leave button locks the dialog through setSubmitting(true) and then notifies the host activity
 * through Listener. The host can later call setSubmitting(false) to unlock it. The listener is
 * taken from the attached context and dropped on detach.
 */
package mobi.belmevex.easygerman.fragment.dialog.study_group

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsParam
import app.analytics.AnalyticsScreen
import app.analytics.AnalyticsTracker
import android.content.Context
import android.os.Bundle
import android.view.View
import databinding.DialogInGroupBinding
import mobi.belmevex.easygerman.R
import mobi.belmevex.easygerman.base.BaseDialogFragment
import mobi.belmevex.easygerman.util.exts.setThrottledClickListener

/**
 * Popup báo user đang ở trong một nhóm khác (đang hoạt động hoặc chờ duyệt).
 * Nút "Rời & tạo" gọi [Listener.onLeaveConfirmed2].
 */
class InGroupDF : BaseDialogFragment<DialogInGroupBinding>() {

    interface Listener {
        /** Gọi khi bấm "Rời & tạo". */
        fun onLeaveConfirmed2()
    }

    /**
     * Null when the host context does not implement Listener; a leave click then only locks the
     * dialog.
     */
    private var listener: Listener? = null

    override fun DialogInGroupBinding.initView(savedInstanceState: Bundle?) {
        val groupName = arguments?.getString(ARG_GROUP_NAME).orEmpty()
        // A missing count reads as 0, which hides all seats.
        val memberCount = arguments?.getInt(ARG_MEMBER_COUNT) ?: 0
        val isPending = arguments?.getBoolean(ARG_IS_PENDING) ?: false

        // The pending flag only changes the title string; the subtitle is the same in both cases.
        val titleRes = if (isPending) R.string.i_group_in_leave_title_pending else R.string.i_group_in_leave_title
        binding.tvTitle.text = getString(titleRes, groupName)
        binding.tvSubtitle.text = getString(R.string.i_group_in_leave_desc, groupName)

        // Hiện tối đa 3 ghế; số thành viên còn lại hiển thị riêng.
        binding.ivMember1.visibility = if (memberCount >= 1) View.VISIBLE else View.GONE
        binding.ivMember2.visibility = if (memberCount >= 2) View.VISIBLE else View.GONE
        binding.ivMember3.visibility = if (memberCount >= 3) View.VISIBLE else View.GONE
        // Example: 5 members show three seats and 2 in tvMoreCount. With 2 members, two seats show
        // and more is 0, so the count is hidden, though its text is still set.
        val more = (memberCount - 3).coerceAtLeast(0)
        binding.tvMoreCount.visibility = if (more > 0) View.VISIBLE else View.GONE
        binding.tvMoreCount.text = getString(R.string.mission_members_more, more)
    }

    override fun DialogInGroupBinding.initListener() {
        binding.btnBack.setThrottledClickListener {
            AnalyticsTracker.logEvent(
                AnalyticsEvent.BLOCK_POPUP_BACK_CLICK.label,
                AnalyticsParam.ACTION_INTENT.label,
                AnalyticsScreen.CREATE.label,
            )
            dismissAllowingStateLoss()
        }
        binding.btnLeave.setThrottledClickListener {
            AnalyticsTracker.logEvent(
                AnalyticsEvent.BLOCK_POPUP_LEAVE_CLICK.label,
                AnalyticsParam.ACTION_INTENT.label,
                AnalyticsScreen.CREATE.label,
            )
            // The dialog is locked before the listener is notified, so a second tap cannot call
            // the listener again while leaving is in progress.
            setSubmitting(true)
            listener?.onLeaveConfirmed2()
        }
    }

    /** Khóa popup và hiện [progress] khi đang rời nhóm. */
    fun setSubmitting(submitting: Boolean) {
        // Does nothing when the fragment is not added, so a host calling it after the dialog is
        // gone does not touch the binding.
        if (!isAdded) return
        isCancelable = !submitting  // chặn back-key/outside-tap khi đang rời
        binding.progress.visibility = if (submitting) View.VISIBLE else View.GONE
        // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift while
        // the progress indicator shows.
        binding.btnLeave.visibility = if (submitting) View.INVISIBLE else View.VISIBLE
        binding.btnLeave.isEnabled = !submitting
        binding.btnBack.isEnabled = !submitting
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity is used as the listener only if it implements Listener; otherwise the
        // cast yields null.
        listener = context as? Listener
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so the dialog holds no reference to the detached activity.
        listener = null
    }

    companion object {
        private const val ARG_GROUP_NAME = "arg_group_name"
        private const val ARG_MEMBER_COUNT = "arg_member_count"
        private const val ARG_IS_PENDING = "arg_is_pending"

        fun newInstance(
            groupName: String,
            memberCount: Int,
            isPending: Boolean = false,
        ): InGroupDF = InGroupDF().apply {
            arguments = Bundle().apply {
                putString(ARG_GROUP_NAME, groupName)
                putInt(ARG_MEMBER_COUNT, memberCount)
                putBoolean(ARG_IS_PENDING, isPending)
            }
        }
    }

    override val isDismissable: Boolean = false
}
