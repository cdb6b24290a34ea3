package utils

import com.google.gson.Gson

/** Small collection helpers of the onboarding answers. */
object CollectionUtils {
    fun toJson(value: Any): String = Gson().toJson(value)

    fun <T> toList(items: Collection<T>): ArrayList<T> = ArrayList(items)

    fun <T> listOf(item: T): ArrayList<T> = arrayListOf(item)
}
