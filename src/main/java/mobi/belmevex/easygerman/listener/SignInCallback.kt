/*
 * Callback that delivers a SignInResult through its single execute method.
 */
package mobi.belmevex.easygerman.listener

import mobi.belmevex.easygerman.model.userprofile.SignInResult

interface SignInCallback {
    fun execute(location: SignInResult)
}
