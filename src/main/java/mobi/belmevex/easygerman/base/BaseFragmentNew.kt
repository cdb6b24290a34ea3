package mobi.belmevex.easygerman.base

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import app.dialog.DialogUtils
import mobi.belmevex.easygerman.listener.LoadingListener
import mobi.belmevex.easygerman.fragment.BaseFragment

/**
 * A fragment with a binding (made by [createBinding] for each view) and a view model of the class
 * [getViewModelClass] names. The set-up hooks [initView], [initObservers] and [initListener] run
 * in that order from onViewCreated.
 */
abstract class BaseFragmentNew<VB : ViewBinding, VM : ViewModel> : BaseFragment() {
    private var _binding: VB? = null
    /** The current view's binding; only valid between onCreateView and onDestroyView. */
    val binding: VB get() = _binding!!

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): VB
    abstract fun getViewModelClass(): Class<*>

    @Suppress("UNCHECKED_CAST")
    val viewModel: VM by lazy {
        ViewModelProvider(this)[getViewModelClass() as Class<VM>]
    }

    private var loading: Dialog? = null
    /** Made on first use from the host activity; null while the fragment has no activity. */
    val loadingDialog: Dialog?
        get() {
            if (loading == null) loading = activity?.let { DialogUtils.createLoadingDialog(it) }
            return loading
        }

    private var data: Any? = null
    /** What the host handed this page ([setData]) before showing it, or null. */
    fun getData(): Any? = data
    fun setData(data: Any?) {
        this.data = data
    }

    /** The host's loading state, told while the page waits on work; null when the host shows none. */
    var loadingListener: LoadingListener? = null

    open fun initView() {}
    open fun initObservers() {}
    open fun initListener() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = createBinding(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initObservers()
        initListener()
    }

    override fun onDestroyView() {
        loading?.dismiss()
        super.onDestroyView()
        _binding = null
    }

    /** Runs [block] on the binding only while the fragment has a view. */
    fun getBindingSafety(block: VB.(VB) -> Unit) {
        _binding?.let { it.block(it) }
    }

    /** Runs [block] on the view model only while the fragment is attached. */
    fun getViewModelSafety(block: VM.(VM) -> Unit) {
        if (isAdded) viewModel.block(viewModel)
    }

    fun getNavigator(): Navigator? = activity?.let { Navigator(it) }

    fun getHostFragmentManager(): FragmentManager = parentFragmentManager
}
