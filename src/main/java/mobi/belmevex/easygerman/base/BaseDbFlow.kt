/*
 * Wraps a blocking task in an RxJava Single, so its value arrives as success and anything it
 * throws arrives as an error.
 */
package mobi.belmevex.easygerman.base

import android.database.sqlite.SQLiteException
import android.util.MalformedJsonException

import com.google.gson.JsonSyntaxException

import io.reactivex.Single

open class BaseDbFlow {
    companion object {
        /**
         * The task runs again on each subscription. Every catch branch, the final Throwable one
         * included, passes the exception unchanged to onError.
         */
        @JvmStatic
        fun <T : Any> createSingle(task: () -> T) = Single.create<T> { emitter ->
            try {
                emitter.onSuccess(task())
            } catch (exSQLEx: SQLiteException) {
                emitter.onError(exSQLEx)
            } catch (exISEx: IllegalStateException) {
                emitter.onError(exISEx)
            } catch (exJSEx: JsonSyntaxException) {
                emitter.onError(exJSEx)
            } catch (exMJEx: MalformedJsonException) {
                emitter.onError(exMJEx)
            } catch (ex: Throwable) {
                emitter.onError(ex)
            }
        }
    }
}
