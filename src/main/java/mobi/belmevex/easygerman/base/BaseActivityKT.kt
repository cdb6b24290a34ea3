package mobi.belmevex.easygerman.base

import android.os.Bundle

import androidx.viewbinding.ViewBinding

/**
 * An activity shown through a binding: [createBinding] makes it, then the set-up hooks run on it
 * (BaseComponent's, or the plain [initView], [initObservers], [initListener]) before it becomes
 * the content view.
 */
abstract class BaseActivityKT<VB: ViewBinding>: BaseActivity(), BaseComponent<VB> {
    val binding: VB by lazy {
        createBinding()
    }
    protected abstract fun createBinding(): VB

    /** Overridden by screens that name a view model class; see [BaseViewModelActivity]. */
    open fun getViewModelClass(): Class<*>? = null

    open fun initView() {}
    open fun initObservers() {}
    open fun initListener() {}

    /** Runs [block] on the binding unless the activity is already destroyed. */
    fun getBindingSafety(block: VB.(VB) -> Unit) {
        if (!isDestroyed) binding.block(binding)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The first access to binding inflates it here, after super.onCreate. Init hooks run on
        // the binding before it is attached as the content view.
        binding.init(savedInstanceState)
        initView()
        initObservers()
        initListener()
        setContentView(binding.root)
    }
}
