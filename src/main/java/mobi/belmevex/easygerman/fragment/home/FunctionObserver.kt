/*
 * Adapts a one-argument lambda into an androidx Observer and passes each onChanged value to it.
 */
package mobi.belmevex.easygerman.fragment.home

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver(
    private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
        override fun onChanged(value: Any?) { function.invoke(value) }
        override fun getFunctionDelegate(): Function<*> = function
        /**
         * Equal only to another FunctionAdapter observer with an equal function delegate, so two
         * wrappers of one lambda match; hashCode uses the same delegate.
         */
        override fun equals(other: Any?): Boolean {
            (other as? Observer<*>)?.let { o ->
                (o as? FunctionAdapter)?.let {
                    return this.functionDelegate == it.functionDelegate
                }
            }
            return false
        }

    override fun hashCode(): Int = functionDelegate.hashCode()
}
