/*
 * Shows a study group introduction as a bottom sheet that opens fully expanded and closes with its
 * close button. The dialog runs the expansion from its show listener. The class inflates its own
 * view binding and releases it when the view is destroyed.
 */
package mobi.belmevex.easygerman.fragment.dialog.study_group

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.ui.binding.StudyGroupIntroBinding
import mobi.belmevex.easygerman.R
import mobi.belmevex.easygerman.fragment.BaseBottomSheetDF

class StudyGroupIntroBSDF : BaseBottomSheetDF() {

    companion object

    private var _binding: StudyGroupIntroBinding? = null
    /**
     * Throws if used before onCreateView or after onDestroyView, since _binding is null then.
     */
    private val binding get() = _binding!!

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast requires the base class to create a BottomSheetDialog; any other dialog type
        // throws ClassCastException here.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener { di -> expandBottomSheet(di) }
        return dialog
    }

    private fun expandBottomSheet(di: DialogInterface) {
        val bottomSheet: FrameLayout? =
            (di as BottomSheetDialog).findViewById(R.id.design_bottom_sheet)
        // If the Material sheet container is not found, nothing changes and the sheet keeps its
        // default behavior.
        bottomSheet?.let {
            // Clearing the container's background leaves only the inflated layout's own background
            // visible.
            it.setBackgroundResource(android.R.color.transparent)
            BottomSheetBehavior.from(it).apply {
                state = BottomSheetBehavior.STATE_EXPANDED
                // With skipCollapsed, dragging down from the expanded state hides the sheet
                // instead of stopping at the collapsed peek height.
                skipCollapsed = true
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = StudyGroupIntroBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Cleared before super so the binding does not outlive the view.
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnClose.setOnClickListener {
            dismiss()
        }
    }
}
