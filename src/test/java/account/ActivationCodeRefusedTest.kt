package account

import account.AccountTestSupport.settle
import app.user.AuthService
import mobi.belmevex.easygerman.model.activate.ResultWrapper
import mobi.belmevex.easygerman.model.virtual_bill.ActiveAutoRequest
import mobi.belmevex.easygerman.viewmodel.ActiveAccViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.StubServer

/**
 * Gift codes, activation codes and bank-transfer bills (the premium sheet's and the activation
 * sheet's view model) are refused by the servers, and the account stays free.
 */
@RunWith(RobolectricTestRunner::class)
class GiftCodeRefusedTest {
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
    fun aGiftCodeIsRefusedAndGrantsNothing() {
        val vm = ActiveAccViewModel()
        vm.activateGiftCode("FREEPREMIUM", "1", "gift@example.org")
        settle { vm.getActivateResult().value != null }
        val refused = failure(vm.getActivateResult().value)
        assertEquals(404, refused.code)
        assertNotNull(refused.message)
        // Logging a code's use is accepted and changes nothing.
        vm.sendGiftCode("FREEPREMIUM", "preforevermonths", "1", "gift@example.org")
        val user = AuthService().loginWithEmail("gift@example.org", "secret1", "device-2").blockingGet()
        assertFalse(user.isUserPremium)
        assertFalse(user.isUserPremiumAi)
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
