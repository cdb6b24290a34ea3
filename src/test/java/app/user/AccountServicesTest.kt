package app.user

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException
import server.StubServer

/** The account services against the stub server: the rules sign-in and the session rest on. */
@RunWith(RobolectricTestRunner::class)
class AccountServicesTest {
    private val auth = AuthService()
    private val profile = UserProfileService()

    @Before
    fun setUp() {
        StubServer.start()
    }

    @After
    fun tearDown() = StubServer.stop()

    private fun status(block: () -> Unit): Int = try {
        block(); 200
    } catch (e: HttpException) {
        e.code()
    }

    @Test
    fun aWrongPasswordOrATakenEmailIsRefused() {
        auth.registerWithEmail("anna@example.org", "en", "secret1").blockingGet()
        assertEquals(400, status { auth.registerWithEmail("anna@example.org", "en", "other12").blockingGet() })
        assertEquals(401, status { auth.loginWithEmail("anna@example.org", "wrong!!", "device-1").blockingGet() })
        assertNotNull(auth.loginWithEmail("anna@example.org", "secret1", "device-1").blockingGet().rememberToken)
    }

    @Test
    fun aSessionSignedOutOrOfAnotherPasswordEnds() {
        val token = auth.registerWithEmail("ben@example.org", "en", "secret1").blockingGet().rememberToken
        profile.changePassword2(token, "better1").blockingGet()
        assertEquals(401, status { auth.loginWithEmail("ben@example.org", "secret1", "d").blockingGet() })
        val second = auth.loginWithEmail("ben@example.org", "better1", "device-2").blockingGet().rememberToken

        profile.logout2(second, "device-2").blockingGet()
        assertEquals(403, status { profile.initLogin2(second, "device-2").blockingGet() })
        assertEquals("ben", profile.initLogin2(token, "device-1").blockingGet().name)
    }
}
