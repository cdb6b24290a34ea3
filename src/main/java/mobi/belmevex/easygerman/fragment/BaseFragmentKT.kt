/*
 * Base for fragments backed by a ViewBinding: a subclass supplies createBinding, the binding is
 * built on first access, and its root becomes the fragment's view in onCreateView.
 */
package mobi.belmevex.easygerman.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import mobi.belmevex.easygerman.base.FragmentCallbacks

abstract class BaseFragmentKT<VB : ViewBinding> : BaseFragment(), FragmentCallbacks {

    // Lazy binding initialization
    private val bindingLazy: Lazy<VB> = lazy { createBinding() }
    /**
     * The lazy value is created once, so every access and every onCreateView call return the same
     * binding and root view.
     */
    protected val binding: VB
        get() = bindingLazy.value

    protected abstract fun createBinding(): VB

    protected var adsInterval: mobi.belmevex.easygerman.google.admob.AdsInterval? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }
}
