/*
 * Callback that delivers a RegisterResult through its single execute method.
 */
package mobi.belmevex.easygerman.listener

import mobi.belmevex.easygerman.model.userprofile.RegisterResult

interface RegisterCallback {
    fun execute(location: RegisterResult)
}
