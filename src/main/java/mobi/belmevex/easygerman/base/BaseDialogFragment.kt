package mobi.belmevex.easygerman.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/**
 * A dialog whose content is the binding named by the type argument, inflated through that
 * binding's static inflate(LayoutInflater, ViewGroup, boolean). The set-up hooks run from
 * onViewCreated: BaseComponent's on the binding, then the plain [initView], [initListener].
 */
abstract class BaseDialogFragment<VB : ViewBinding> : DialogFragment(), BaseComponent<VB> {
    private var _binding: VB? = null
    val binding: VB get() = _binding!!

    /** False keeps the dialog open on back and outside taps. */
    open val isDismissable: Boolean = true

    /** True while a request the dialog started is running; it is not cancelable then. */
    open fun isSubmitting(): Boolean = false

    open fun initView() {}
    open fun initObservers() {}
    open fun initListener() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = isDismissable && !isSubmitting()
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        var type = javaClass.genericSuperclass
        while (type !is ParameterizedType || type.rawType != BaseDialogFragment::class.java) {
            type = ((if (type is ParameterizedType) type.rawType else type) as Class<*>).genericSuperclass
        }
        val bindingClass = type.actualTypeArguments[0] as Class<VB>
        _binding = bindingClass
            .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            .invoke(null, inflater, container, false) as VB
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.init(savedInstanceState)
        initView()
        initObservers()
        initListener()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
