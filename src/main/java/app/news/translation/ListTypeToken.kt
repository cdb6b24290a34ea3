/*
 * Gson type token that keeps the generic type List<Any> available at runtime despite erasure.
 */
package app.news.translation

import com.google.gson.reflect.TypeToken

class ListTypeToken : TypeToken<List<Any>>()
