package network

import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import server.StubServer

class HttpClientHolderTest {
    @After
    fun tearDown() = StubServer.stop()

    @Test
    fun exampleHostGoesToTheStubServerWhileTheSettingIsOn() {
        StubServer.route("api.example", "GET", "/api/echo/*") { request ->
            StubServer.Response.text("${request.host} ${request.path} ${request.param("q")}")
        }
        StubServer.start()

        val request = Request.Builder().url("https://api.example/api/echo/one?q=two").build()
        val response = HttpClientHolder.getClient().newCall(request).execute()

        assertEquals("api.example /api/echo/one two", response.body!!.string())
    }
}
