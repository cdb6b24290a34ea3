/*
 * Sets requestCheckSale to true after a ten-second delay, running on an IO coroutine scope.
 * Calling cancel cancels the scope, which stops any pending delay.
 */
package mobi.belmevex.easygerman.util.app

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PremiumChecker(private val preferenceHelper: PreferenceHelper) {
  private val scope by lazy { CoroutineScope(Dispatchers.IO) }

  private var isCheck = false

  fun cancel() {
    scope.cancel()
  }

  fun check() {
    if (isCheck) return
    scope.launch {
      delay(10000L)
      preferenceHelper.requestCheckSale = true
    }
  }
}
