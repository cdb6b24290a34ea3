/*
 * Adapts a plain Kotlin function to an Observer, passing each changed value to that function.
 * Equality and hashing both use the wrapped function.
 */
package mobi.belmevex.easygerman.fragment.dictionary

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?>,
    FunctionAdapter {

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    /**
     * Equal only to another Observer that is also a FunctionAdapter whose wrapped function equals
     * this one, so two wrappers around one function match.
     */
    override fun equals(other: Any?): Boolean {
        return if (other !is Observer<*> || other !is FunctionAdapter) {
            false
        } else functionDelegate == other.functionDelegate
    }

    override fun getFunctionDelegate(): Function<*>
        = function

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
