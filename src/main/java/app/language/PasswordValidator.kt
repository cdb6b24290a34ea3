/*
 * Accepts any password of six or more characters, whatever they are.
 */
package app.language

object PasswordValidator {
    fun isValid(password: String): Boolean = password.length >= 6
}
