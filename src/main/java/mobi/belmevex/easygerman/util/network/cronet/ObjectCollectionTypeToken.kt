/*
 * Gson type token for Any that only code in this module can construct.
 */
package mobi.belmevex.easygerman.util.network.cronet

import com.google.gson.reflect.TypeToken

class ObjectCollectionTypeToken internal constructor() : TypeToken<Any>()
