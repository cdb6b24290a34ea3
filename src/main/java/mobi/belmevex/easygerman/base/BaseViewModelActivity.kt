package mobi.belmevex.easygerman.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding

/**
 * An activity with a binding and a view model of the class [getViewModelClass] names, kept by
 * this activity's ViewModelStore.
 */
abstract class BaseViewModelActivity<VB : ViewBinding, VM : ViewModel> : BaseActivityKT<VB>() {
    abstract override fun getViewModelClass(): Class<*>

    @Suppress("UNCHECKED_CAST")
    val viewModel: VM by lazy {
        ViewModelProvider(this)[getViewModelClass() as Class<VM>]
    }

    /** Runs [block] on the view model unless the activity is already destroyed. */
    fun getViewModelSafety(block: VM.(VM) -> Unit) {
        if (!isDestroyed) viewModel.block(viewModel)
    }
}
