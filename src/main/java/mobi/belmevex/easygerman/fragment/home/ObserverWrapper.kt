/*
 * Adapts a function to a LiveData Observer and bases equality and hashing on the wrapped function.
 * As a result, two wrappers around the same function count as the same observer, for example when
 * removing it.
 */
package mobi.belmevex.easygerman.fragment.home

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ObserverWrapper(
    private val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {

    override fun onChanged(data: Any?) {
        function(data)
    }

    override fun equals(other: Any?): Boolean {
        // Only observers that also expose a function delegate can be equal to this one.
        return if (other is Observer<*> && other is FunctionAdapter) {
            functionDelegate == other.functionDelegate
        } else {
            false
        }
    }

    override fun hashCode(): Int = functionDelegate.hashCode()

    override fun getFunctionDelegate(): Function<*> = function
}
