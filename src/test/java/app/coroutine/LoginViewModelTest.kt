package app.coroutine

import analytics4.CamAnalyticsTracker
import android.app.Application
import app.auth.AuthRepository
import app.auth.analytics.OtpStep
import app.preferences.AppPreferences
import app.preferences.TokenManager
import app.talbevik.model.ClientHolder
import backendstub.BackendStub
import com.a4b.cam.AnalyticsEvent
import com.a4b.cam.CAM
import com.a4b.cam.CAMClientConfig
import com.a4b.cam.CAMConfig
import com.a4b.cam.ClientStatus
import com.a4b.cam.analyticsclients.AnalyticsClient
import io.ktor.client.HttpClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testing.Backend

/**
 * The sign-in screens' view model as they drive it (phone number, OTP, typing again, leaving the
 * step), against the stand-in backend (stubs/) on the port of R.string.api_base_url.
 */
@RunWith(RobolectricTestRunner::class)
class LoginViewModelTest {
    @get:Rule val dir = TemporaryFolder()
    private val app: Application = RuntimeEnvironment.getApplication()
    private lateinit var stub: BackendStub
    private lateinit var client: HttpClient
    private lateinit var tokens: TokenManager
    private lateinit var viewModel: LoginViewModel

    /** CAM needs a client; the events themselves are not this test's subject. */
    private object QuietClient : AnalyticsClient {
        override val clientName = "Quiet"
        override val clientStatus = MutableStateFlow(ClientStatus.INITIALISED)
        override suspend fun init() = true
        override fun recordEvent(event: AnalyticsEvent) {}
        override fun setUserProperties(properties: Map<String, Any?>) {}
        override fun reset() {}
        override fun identify(userId: String) {}
        override fun setSuperProperties(properties: Map<String, Any?>) {}
    }

    @Before
    fun setUp() {
        stub = Backend.start()
        client = Backend.client()
        val tracker = CamAnalyticsTracker(CAM.initialize(CAMConfig.Builder().addClient(CAMClientConfig(QuietClient)).ioDispatcher(Dispatchers.Unconfined).build()), app)
        tokens = TokenManager(Backend.store(dir, "auth"), tracker) { null }
        viewModel = LoginViewModel(AuthRepository(ClientHolder(client)), tokens, AppPreferences(app), tracker)
        // The view model starts with a guest session, as the app has one before the user signs in.
        Backend.awaitMain({ "without a guest session" }) { runBlocking { tokens.loadSession() } != null }
    }

    @After
    fun tearDown() {
        client.close()
        stub.stop()
    }

    /** Runs the main looper (where viewModelScope works) until the state is the one wanted. */
    private fun awaitState(check: (OtpFlowBase) -> Boolean): OtpFlowBase {
        Backend.awaitMain({ viewModel.uiState.value }) { check(viewModel.uiState.value) }
        return viewModel.uiState.value
    }

    @Test
    fun phoneOtpWrongCodeThenRightCode() {
        viewModel.requestPhoneOtp("9876543220")
        assertEquals(PhoneOtpSent("9876543220"), awaitState { it is PhoneOtpSent })
        val otp = BackendStub.lastOtp("91", "9876543220")!!

        // A wrong code shows the backend's error for the verify step; typing again clears it.
        viewModel.verifyPhoneOtp("9876543220", if (otp.startsWith("0")) "1" + otp.drop(1) else "0" + otp.drop(1))
        assertEquals(OtpStep.PHONE_OTP_VERIFY, (awaitState { it is Error } as Error).operation)
        viewModel.onOtpChanged("")
        assertTrue(viewModel.uiState.value is Error)
        viewModel.onOtpChanged("1")
        assertEquals(OtpFlowNoData, viewModel.uiState.value)

        // The right code signs in and stores the phone session.
        viewModel.verifyPhoneOtp("9876543220", otp)
        val success = awaitState { it is LoginSuccess } as LoginSuccess
        val session = runBlocking { tokens.loadSession() }!!
        assertEquals(session.accessToken, success.accessToken)
        assertEquals("9876543220", session.phoneNumber)

        viewModel.resetState()
        assertEquals(OtpFlowNoData, viewModel.uiState.value)
    }

    /** The email sign-in as EmailLogin and EmailOtpVerification drive it; Resend on the phone OTP waits 30 s. */
    @Test
    fun emailOtpSignInAndPhoneResend() {
        viewModel.sendEmailOtp("devotee@mail.example")
        assertEquals(EmailOtpSent("devotee@mail.example"), awaitState { it is EmailOtpSent })
        viewModel.verifyEmailOtp("devotee@mail.example", BackendStub.lastOtp("email", "devotee@mail.example")!!)
        awaitState { it is LoginSuccess }
        assertEquals("email", runBlocking { tokens.loadSession() }!!.lastLoginMode)

        viewModel.resetState()
        assertEquals(30, viewModel.resendOtp("9876543221"))
        assertEquals(PhoneOtpSent("9876543221"), awaitState { it is PhoneOtpSent })
    }

    /** A 422 on the phone OTP sends the fallback code to the signed-in user's own e-mail. */
    @Test
    fun phoneOtp422FallsBackToTheUsersEmail() {
        runBlocking { tokens.saveSession(tokens.loadSession()!!.copy(email = "devotee@mail.example")) }
        // Backend.client(), with the phone OTP request answered 422.
        val refusing = Backend.client { chain ->
            if (!chain.request().url.encodedPath.endsWith("auth/otp/generate")) chain.proceed(chain.request())
            else Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(422).message("Unprocessable Entity")
                .body("{}".toResponseBody("application/json".toMediaType())).build()
        }
        viewModel = LoginViewModel(AuthRepository(ClientHolder(refusing)), tokens, AppPreferences(app), Backend.quietTracker())
        viewModel.requestPhoneOtp("9876543222")
        assertEquals(EmailOtpSent("devotee@mail.example"), awaitState { it is EmailOtpSent })
        refusing.close()
    }

    /** A number the backend refuses ends as an error of the send step, with no OTP sent. */
    @Test
    fun refusedNumberIsAnErrorOfTheSendStep() {
        viewModel.requestPhoneOtp("98765")
        assertEquals(OtpStep.PHONE_OTP_SEND, (awaitState { it is Error } as Error).operation)
    }
}
