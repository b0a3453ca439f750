package app.auth

import app.auth.response.VerifyOtpResponse
import app.talbevik.model.ClientHolder
import app.ui6.ApiState
import app.ui6.ApiStateSuccess
import app.ui6.BackendError
import app.ui6.LoadingState
import backendstub.BackendStub
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.Backend

/**
 * Phone number + OTP sign-in through the app's AuthRepository against the stand-in backend
 * (stubs/, started in-process on the port of the app's R.string.api_base_url).
 */
@RunWith(RobolectricTestRunner::class)
class AuthRepositoryTest {
    private val stub = Backend.start()
    private val client = Backend.client()
    private val repository = AuthRepository(ClientHolder(client))

    @After
    fun tearDown() {
        client.close()
        stub.stop()
    }

    /** Requesting an OTP, then verifying the one the backend sent, gives a signed-in session. */
    @Test
    fun phoneNumberAndOtpSignIn() = runBlocking {
        val sent = repository.generateOtpFlow("91", "9876543210").toList()
        assertEquals(LoadingState, sent.first())
        assertTrue(sent.last() is ApiStateSuccess<*>)

        val otp = BackendStub.lastOtp("91", "9876543210")
        assertNotNull(otp)
        val verified = repository.verifyOtpFlow("91", "9876543210", otp!!).toList()
        val success = verified.last() as ApiStateSuccess<*>
        val session = (success.data as VerifyOtpResponse).authTokenData
        assertTrue(session.accessToken.isNotEmpty())
        assertTrue(session.userId.isNotEmpty())
        assertEquals("9876543210", session.phoneNumber)
        assertFalse(session.isGuest)
    }

    /** A wrong OTP is refused with the backend's message, and no session is given. */
    @Test
    fun wrongOtpIsRefused() = runBlocking {
        repository.generateOtpFlow("91", "9876543211").toList()
        val otp = BackendStub.lastOtp("91", "9876543211")!!
        val wrong = if (otp.startsWith("0")) "1" + otp.drop(1) else "0" + otp.drop(1)
        val result: ApiState<VerifyOtpResponse> = repository.verifyOtpFlow("91", "9876543211", wrong).toList().last()
        assertTrue(result is BackendError)
        assertEquals(400, (result as BackendError).code)
        assertEquals("INVALID_OTP", result.backendCode)
    }

    /** A number too short gets no OTP: the request fails with the backend's check. */
    @Test
    fun tooShortNumberGetsNoOtp() = runBlocking {
        val result = repository.generateOtpFlow("91", "98765").toList().last()
        assertTrue(result is BackendError)
        assertEquals(400, (result as BackendError).code)
        assertEquals("INVALID_PHONE_NUMBER", result.backendCode)
        assertEquals(null, BackendStub.lastOtp("91", "98765"))
    }
}
