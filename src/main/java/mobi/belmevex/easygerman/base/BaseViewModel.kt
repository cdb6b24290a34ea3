/*
 * Base view model that subscribes RxJava streams on the io scheduler and delivers results on the
 * main thread. It collects the subscriptions in one CompositeDisposable so they can be cancelled
 * together. It also obtains view models through ViewModelProvider and reads string resources.
 */
package mobi.belmevex.easygerman.base

import android.app.Application
import android.content.Context
import androidx.annotation.StringRes
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import mobi.belmevex.easygerman.util.app.AppPreferences

open class BaseViewModel(application: Application) : AndroidViewModel(application),
    BaseReactiveFunction {

    val disposable: CompositeDisposable = CompositeDisposable()
    val context: Context = application.applicationContext
    val preferenceHelper = AppPreferences(context, "eup.mobi.germannews")

    /**
     * Passing onError makes a failed stream call it instead of raising an unhandled error. The
     * empty default drops failures silently.
     */
    fun <T> Observable<T>.applyScheduler(
        onError: (Throwable) -> Unit = {},
        onSuccess: (T) -> Unit = {}
    ) {
        disposable.add(subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                onSuccess.invoke(it)
            }, onError))
    }

    /**
     * Works like the Observable variant, but the caller may add the subscription to a different
     * CompositeDisposable.
     */
    fun <T> Single<T>.applyScheduler(
        onError: (Throwable) -> Unit = {},
        onSuccess: (T) -> Unit = {},
        dispose: CompositeDisposable = disposable
    ) {

        dispose.add(subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(onSuccess, onError))
    }

    fun clearDisposable() {
        // clear disposes the held subscriptions but keeps the container usable for later
        // applyScheduler calls.
        disposable.clear()
    }

    companion object {

        fun <T : BaseViewModel> newInstanceSuper(
            owner: ViewModelStoreOwner,
            viewModelClass: Class<T>,
        ): T {
            // Returns the instance already in the owner's store for this class, or creates it
            // there.
            return ViewModelProvider(owner)[viewModelClass]
        }
    }

    fun getString(@StringRes resStr: Int): String = context.getString(resStr)
}
