/*
 * An outcome is a value, a coded failure, or no response; Nothing-typed cases fit every
 * ResultWrapper type.
 */
package mobi.belmevex.easygerman.model.activate

sealed class ResultWrapper<out T> {
    data class Success<T>(val value: T) : ResultWrapper<T>()
    data class Failure(val code: Int, val message: String?, val errorCode: String? = null) :
        ResultWrapper<Nothing>()

    object NullResponse : ResultWrapper<Nothing>()
}
