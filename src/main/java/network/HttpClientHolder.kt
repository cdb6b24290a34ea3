package network

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.function.BooleanSupplier
import java.util.function.IntConsumer
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * The one OkHttp client of the app; Retrofit builders and direct calls take it from here. It
 * reads the one setting that points the app's own servers (every `*.example` host) at a server on
 * this machine: the system property [SERVER_SETTING], e.g. `http://127.0.0.1:8080`. With it set,
 * `https://api.example/api/login?x=1` goes to `http://127.0.0.1:8080/api.example/api/login?x=1`.
 */
object HttpClientHolder {
    const val SERVER_SETTING = "easygerman.server"

    private val okHttpClient: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .addInterceptor { chain -> chain.proceed(toServerSetting(chain.request())) }
            .build()
    }

    @JvmStatic
    fun getClient(): OkHttpClient = okHttpClient

    /** GETs [url] and reads its JSON body as [type]; null when the request fails or the body is no such JSON. */
    @JvmStatic
    fun <T> getJson(url: String, type: Class<T>): T? = try {
        okHttpClient.newCall(Request.Builder().url(url).build()).execute().use { response ->
            if (response.isSuccessful) Gson().fromJson(response.body?.string(), type) else null
        }
    } catch (e: IOException) {
        null
    } catch (e: JsonSyntaxException) {
        null
    }

    /**
     * GETs [url] into [file], telling [progress] the percent read before each block; it stops once
     * [cancelled] says so. False when the server refuses or the call is cancelled before the body.
     */
    @JvmStatic
    @JvmOverloads
    fun download(url: String, file: File, progress: IntConsumer, cancelled: BooleanSupplier = BooleanSupplier { false }): Boolean {
        okHttpClient.newCall(Request.Builder().url(url).build()).execute().use { response ->
            if (!response.isSuccessful || cancelled.asBoolean) return false
            val body = response.body!!
            val total = body.contentLength()
            var read = 0L
            body.byteStream().use { input ->
                FileOutputStream(file).use { output ->
                    val buffer = ByteArray(8192)
                    var n = input.read(buffer)
                    while (n > 0 && !cancelled.asBoolean) {
                        output.write(buffer, 0, n)
                        if (total > 0) progress.accept((read * 100 / total).toInt())
                        read += n
                        n = input.read(buffer)
                    }
                }
            }
            return true
        }
    }

    private fun toServerSetting(request: Request): Request {
        val server = System.getProperty(SERVER_SETTING)?.toHttpUrlOrNull() ?: return request
        val url = request.url
        if (!url.host.endsWith(".example")) return request
        val query = url.encodedQuery?.let { "?$it" } ?: ""
        val target = "${server.toString().trimEnd('/')}/${url.host}${url.encodedPath}$query".toHttpUrl()
        return request.newBuilder().url(target).build()
    }
}
