/*
 * Wraps a blocking lambda in an RxJava Observable or Single that runs it on subscription and
 * reports any thrown error downstream, plus a Gson-based toJson extension for implementers.
 */
package mobi.belmevex.easygerman.base

import com.google.gson.Gson
import io.reactivex.Observable
import io.reactivex.Single
import java.io.InterruptedIOException

interface BaseReactiveFunction {

    /**
     * Emits the single result and then completes; nothing runs until something subscribes.
     */
    fun <T : Any> createObservable(task: () -> T): Observable<T> {
        return Observable.create<T> { emitter ->
            try {
                emitter.onNext(task())
                emitter.onComplete()
            } catch (e: Throwable) {
                emitter.onError(e)
            }
        }
    }

    fun <T : Any> createSingle(task: () -> T): Single<T> {

        return Single.create { emitter ->
            try {
                // An InterruptedIOException takes the same error path as any other throwable.
                emitter.onSuccess(task())
            } catch (e: InterruptedIOException) {
                emitter.onError(e)
            } catch (e: Throwable) {
                emitter.onError(e)
            }
        }
    }

    fun Any.toJson(): String = Gson().toJson(this)
}
