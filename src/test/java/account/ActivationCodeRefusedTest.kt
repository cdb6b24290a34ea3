package account

import account.AccountTestSupport.settle
import app.user.AuthService
import mobi.belmevex.easygerman.model.activate.ResultWrapper
import mobi.belmevex.easygerman.model.virtual_bill.ActiveAutoRequest
import mobi.belmevex.easygerman.viewmodel.ActiveAccViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.StubServer

/**
 * Activation codes and bank-transfer bills (the activation sheet's view model) are refused by the
 * servers. The gift code is refused in PremiumSheetTest.
 */
@RunWith(RobolectricTestRunner::class)
class ActivationCodeRefusedTest {
    private lateinit var token: String

    @Before
    fun setUp() {
        AccountTestSupport.app // sets java.vm.name before Retrofit is first used
        StubServer.start()
        token = AuthService().registerWithEmail("gift@example.org", "en", "secret1").blockingGet().rememberToken!!
    }

    @After
    fun tearDown() = StubServer.stop()

    private fun <T> failure(result: ResultWrapper<T>?): ResultWrapper.Failure {
        assertTrue("refused, got $result", result is ResultWrapper.Failure)
        return result as ResultWrapper.Failure
    }

    @Test
    fun anActivationCodeAndABankBillAreRefused() {
        val vm = ActiveAccViewModel()
        vm.activateByCode(token, "CODE-1234")
        settle { vm.getActivateCodeResult().value != null }
        assertEquals(400, failure(vm.getActivateCodeResult().value).code)

        vm.requestActiveAuto(token, ActiveAutoRequest(499, "preforevermonths", null))
        settle { vm.responseVirtualBill.value != null }
        assertEquals(503, failure(vm.responseVirtualBill.value).code)

        // A guest's (or an expired) token is asked to sign in again.
        val guest = ActiveAccViewModel()
        guest.activateByCode("", "CODE-1234")
        settle { guest.getActivateCodeResult().value != null }
        assertEquals(401, failure(guest.getActivateCodeResult().value).code)
    }
}
