/*
 * Gson TypeToken subclass that captures Any as the target type for parsing.
 */
package app.ui

import com.google.gson.reflect.TypeToken

class AnyTypeToken : TypeToken<Any>()
