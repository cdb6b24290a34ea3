/*
 * Gson TypeToken subclass that captures Any as the target type.
 */
package app.ui

import com.google.gson.reflect.TypeToken

class ObjectTypeToken : TypeToken<Any>()
