/*
 * Provides an application-wide coroutine scope, helpers that launch work on the main or IO
 * dispatcher, and a suspending bridge for OkHttp calls. The scope's SupervisorJob keeps one
 * failing child from cancelling its siblings, and uncaught failures reach AppExceptionHandler,
 * which only logs them. awaitCall enqueues the call through the Firebase performance wrapper and
 * resumes the coroutine from OkHttp's callback.
 */
package app.ui

import app.goethe.Logger2

import com.google.firebase.perf.network.FirebasePerfOkHttpClient

import java.io.IOException

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

val appScope = CoroutineScope(
    SupervisorJob() + Dispatchers.Default + AppExceptionHandler(CoroutineExceptionHandler)
)

fun CoroutineScope.launchOnMain(block : suspend CoroutineScope.() -> Unit) : Job =
    launch(Dispatchers.Main, block = block)

fun CoroutineScope.launchOnIo(block : suspend CoroutineScope.() -> Unit) : Job =
    launch(Dispatchers.IO, block = block)

suspend fun Call.awaitCall() = suspendCancellableCoroutine<Response> { continuation ->
    FirebasePerfOkHttpClient.enqueue(this, object : Callback {
        override fun onFailure(call : Call, e : IOException) {
            // The cancel in invokeOnCancellation can make OkHttp report a failure after the
            // coroutine is already cancelled, so that late failure is dropped instead of resuming.
            if (!continuation.isCancelled) continuation.resumeWithException(e)
        }
        override fun onResponse(call : Call, response : Response) = continuation.resume(response)
    })
    // Cancelling the coroutine cancels the HTTP call, and any exception thrown by cancel is
    // swallowed.
    continuation.invokeOnCancellation { try { cancel() } catch (e : Throwable) {} }
}

/**
 * Takes CoroutineExceptionHandler's key, so a context lookup for the exception handler finds this
 * element.
 */
private class AppExceptionHandler(key : CoroutineContext.Key<*>) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context : CoroutineContext, exception : Throwable) {
        Logger2.log("appScope", "uncaught: $exception")
    }
}
