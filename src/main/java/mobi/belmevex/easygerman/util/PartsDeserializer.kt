/*
 * Gson deserializer that flattens a JSON object into a string map. Arrays become their elements
 * joined by commas, e.g. {"a":["x","y"]} gives "x,y"; primitives give their string value; nested
 * objects and JSON null keep their JSON text.
 */
package mobi.belmevex.easygerman.util

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class PartsDeserializer :  JsonDeserializer<HashMap<String, String>> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): HashMap<String, String> {
        val map = hashMapOf<String, String>()

        // A null element yields an empty map; a non-object element makes asJsonObject throw.
        val jsonObject = json?.asJsonObject
        jsonObject?.entrySet()?.forEach { (key, value) ->
            val displayText = when {
                value.isJsonArray -> value.asJsonArray.joinToString(",") { it.asString }
                value.isJsonPrimitive -> value.asString
                else -> value.toString()
            }
            map[key] = displayText
        }

        return map
    }
}
