/*
 * Streams an HTTP response body into a file on the IO dispatcher through the shared OkHttp client,
 * reporting progress in whole percent. download keeps its Call in a volatile field so that cancel
 * can abort it from another thread. The IOException that the abort raises is turned into deleting
 * the file and calling onCancel.
 */
package download

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.HttpClientHolder
import okhttp3.Call
import okhttp3.Request
import java.io.File
import java.io.IOException

/**
 * Downloads a link into a file, reporting the percent done; cancel() stops it and reports the
 * cancel instead.
 */
class FileDownloader {
    @Volatile
    private var call: Call? = null

    suspend fun download(link: String, file: File, onProgress: (Int) -> Unit, onCancel: () -> Unit) = withContext(Dispatchers.IO) {
        val request = Request.Builder().url(link).build()
        val current = HttpClientHolder.getClient().newCall(request).also { call = it }
        try {
            current.execute().use { response ->
                val body = response.body
                if (!response.isSuccessful || body == null) throw IOException("HTTP ${response.code}")
                val total = body.contentLength()
                var done = 0L
                file.parentFile?.mkdirs()
                body.byteStream().use { input ->
                    file.outputStream().use { output ->
                        val buffer = ByteArray(8192)
                        while (true) {
                            val read = input.read(buffer)
                            if (read < 0) break
                            output.write(buffer, 0, read)
                            done += read
                            // Capped at 99, so 100 is reported only after the whole stream is
                            // written; 4096 of 8192 bytes gives 50. An unknown length of -1
                            // reports nothing until the end.
                            if (total > 0) onProgress((done * 100 / total).toInt().coerceAtMost(99))
                        }
                    }
                }
                onProgress(100)
            }
        } catch (e: IOException) {
            // Only an aborted call is swallowed. Any other IO failure reaches the caller, and the
            // partial file is left in place.
            if (!current.isCanceled()) throw e
            file.delete()
            onCancel()
        }
    }

    fun cancel() {
        call?.cancel()
    }
}
