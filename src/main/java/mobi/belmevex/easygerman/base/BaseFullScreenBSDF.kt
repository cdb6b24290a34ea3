/*
 * Works on the Material bottom-sheet frame once the dialog starts: if the dialog is a
 * BottomSheetDialog holding that frame, the frame gets full parent height and opens expanded.
 */
package mobi.belmevex.easygerman.base

import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import mobi.belmevex.easygerman.fragment.BaseBottomSheetDF

/**
 * A bottom sheet that opens expanded over the whole screen.
 */
abstract class BaseFullScreenBSDF : BaseBottomSheetDF() {
    override fun onStart() {
        super.onStart()
        val sheet = (dialog as? BottomSheetDialog)
            ?.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet) ?: return
        sheet.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        BottomSheetBehavior.from(sheet).apply {
            // Skipping the collapsed state means a drag down from expanded hides the sheet instead
            // of stopping half-way.
            skipCollapsed = true
            state = BottomSheetBehavior.STATE_EXPANDED
        }
    }
}
