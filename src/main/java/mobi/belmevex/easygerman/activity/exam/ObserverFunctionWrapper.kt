/*
 * Adapts a Kotlin function into a lifecycle Observer. Its equality and hash come from the wrapped
 * function, so two wrappers around the same function compare equal.
 */
package mobi.belmevex.easygerman.activity.exam

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ObserverFunctionWrapper<T>(
    private val function: (T?) -> Unit
) : Observer<T>, FunctionAdapter {
    
    override fun onChanged(value: T) {
        function(value)
    }
    
    override fun getFunctionDelegate(): Function<*> = function
    
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate
    }
    
    override fun hashCode(): Int = functionDelegate.hashCode()
}
