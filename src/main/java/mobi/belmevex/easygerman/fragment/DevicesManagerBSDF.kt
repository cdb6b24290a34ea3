/*
 * Bottom sheet that lists rows through a WordListAdapter built from userSession and reports the
 * outcome through a single callback. A caller opens it with showWithCallback, which stores the
 * callback before showing the sheet. A row tap passes that row's deviceId, the close button passes
 * null, and both then dismiss the sheet. The binding is inflated lazily from layoutInflater and
 * used as the content view.
 */
package mobi.belmevex.easygerman.fragment

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui2.WordListAdapter
import mobi.belmevex.easygerman.util.app.ViewAnimator
import databinding.DevicesManagerBinding

class DevicesManagerBSDF : BaseBottomSheetDF() {

    private var adapter: WordListAdapter? = null
    private var onSignOutClicked: ((deviceId: String?) -> Unit)? = null
    private val binding: DevicesManagerBinding by lazy { DevicesManagerBinding.inflate(layoutInflater) }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // The Material bottom sheet container is looked up once the dialog is shown, and its
            // background is cleared so only the layout's own background is visible.
            setOnShowListener { dialogInterface: DialogInterface ->
                val bottomSheet = findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) as FrameLayout
                bottomSheet.setBackgroundResource(android.R.color.transparent)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    override fun setupViews() {
        adapter = WordListAdapter(userSession) { deviceId -> onSignOutClicked?.invoke(deviceId); dismiss() }
        // The close action runs through ViewAnimator.animatePress, and the callback gets null
        // instead of a deviceId.
        binding.closeButton.setOnClickListener { view -> ViewAnimator.animatePress(view, { onSignOutClicked?.invoke(null); dismiss() }, 0.95f) }
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
    }

    fun showWithCallback(fm: FragmentManager, onSignOutClicked: ((deviceId: String?) -> Unit)) {
        // If this was never set, for example on a sheet recreated by the system, the safe call
        // skips the callback and taps only dismiss the sheet.
        this.onSignOutClicked = onSignOutClicked
        show(fm, tag)
    }
}
