package mobi.belmevex.easygerman.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import databinding.FragmentBinding
import mobi.belmevex.easygerman.base.FragmentCallbacks

/**
 * The binding is created on first access, which is normally onCreateView.
 */
abstract class BaseFragmentKT<VB : ViewBinding> : BaseFragment(), FragmentCallbacks {

    // Lazy binding initialization
    private val bindingLazy: Lazy<FragmentBinding?> = lazy { createBinding() }
    protected val binding: FragmentBinding?
        get() = bindingLazy.value

    protected abstract fun createBinding(): FragmentBinding?

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A null binding makes this return null, so the fragment has no view.
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }
}
