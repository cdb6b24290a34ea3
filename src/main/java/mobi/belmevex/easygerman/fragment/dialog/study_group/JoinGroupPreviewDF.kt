/*
 * Previews a study group before joining. newInstance stores the name, description and member count
 * in the arguments, and initView reads them lazily to fill the title, an optional description and
 * a formatted member count. The join button only forwards to a callback set by the host, and the
 * host drives setLoading while the join request runs. Back closes the dialog, and setting
 * dismissCallbackEnabled to false lets the host close it without the dismiss callback firing.
 */
package mobi.belmevex.easygerman.fragment.dialog.study_group

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import app.ui.binding.JoinGroupPreviewBinding
import mobi.belmevex.easygerman.R
import mobi.belmevex.easygerman.base.BaseDialogFragment
import mobi.belmevex.easygerman.util.exts.setClickCallback

class JoinGroupPreviewDF : BaseDialogFragment<JoinGroupPreviewBinding>() {

    private val name by lazy { arguments?.getString("arg_name") ?: "" }
    private val description by lazy { arguments?.getString("arg_description") ?: "" }
    /**
     * getInt returns 0 for a missing key, so a preview built without a count shows 0 members.
     */
    private val memberCount by lazy { arguments?.getInt("arg_member_count") ?: 0 }

    private var joinCallback: (() -> Unit)? = null
    private var dismissCallback: (() -> Unit)? = null
    private var dismissCallbackEnabled = true

    companion object {
        fun newInstance(name: String?, description: String?, memberCount: Int) =
            JoinGroupPreviewDF().apply {
                arguments = bundleOf(
                    "arg_name" to name,
                    "arg_description" to description,
                    "arg_member_count" to memberCount
                )
            }
    }

    override fun JoinGroupPreviewBinding.initListener() {
        binding.btnBack.setClickCallback { dismissAllowingStateLoss() }
        // Only forwards to joinCallback; it neither dismisses nor shows loading, so the host calls
        // setLoading itself.
        binding.btnJoin.setClickCallback { joinCallback?.invoke() }
    }

    override fun JoinGroupPreviewBinding.initView(savedInstanceState: Bundle?) {
        binding.titleText.text = name

        // A null description already became "" above, and isBlank also covers whitespace-only
        // text, so each of these hides the view with GONE.
        if (description.isBlank()) {
            binding.descriptionText.visibility = View.GONE
        } else {
            binding.descriptionText.visibility = View.VISIBLE
            binding.descriptionText.text = description
        }

        binding.memberCountText.text = getString(
            R.string.join_group_preview_member_count,
            memberCount
        )
    }

    fun setDismissCallbackEnabled(enabled: Boolean) {
        dismissCallbackEnabled = enabled
    }

    fun setDismissCallback(callback: (() -> Unit)?) {
        dismissCallback = callback
    }

    fun setJoinCallback(callback: (() -> Unit)?) {
        joinCallback = callback
    }

    fun setLoading(loading: Boolean) {
        binding.progressBar.visibility = if (loading) View.VISIBLE else View.GONE
        // The label is emptied while loading. It is then reloaded from R.string.btn_join_group, so
        // any other text set on the button is not kept.
        binding.btnJoin.text = if (loading) "" else getString(R.string.btn_join_group)
        setJoinButtonEnabled(!loading)
    }

    private fun setJoinButtonEnabled(enabled: Boolean) {
        binding.btnJoin.isEnabled = enabled
        // An alpha of 0.4 dims the disabled button, and enabling restores full opacity.
        binding.btnJoin.alpha = if (enabled) 1.0f else 0.4f
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (dismissCallbackEnabled) dismissCallback?.invoke()
    }
}
