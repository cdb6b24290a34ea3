/*
 * Invoking it increments the shared IntRef's element by one.
 */
package mobi.belmevex.easygerman.adapter.dictionnary

import kotlin.jvm.internal.Ref

private class CountIncrement(val count: Ref.IntRef) : () -> Unit {
    override fun invoke() {
        count.element++
    }

}
