package app.auth.otp

import android.app.Application
import android.content.ContentProvider
import android.os.Looper
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.toRoute
import app.auth.AuthRepository
import app.coroutine.LoginViewModel
import app.preferences.AppPreferences
import app.preferences.TokenManager
import app.talbevik.model.ClientHolder
import app.theme.DefaultAppTheme
import backendstub.BackendStub
import com.fennevia.common.navigation.Screen
import java.time.Duration
import net.norvilor.ProvideTheme
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.Backend

/**
 * The phone sign-in screen (Screen.Login) as the nav graph shows it: the number typed, Get OTP,
 * then on to OTP verification for that number once the backend has sent the code.
 */
@RunWith(RobolectricTestRunner::class)
class PhoneLoginScreenTest {
    @get:Rule val dir = TemporaryFolder()
    private val app: Application = RuntimeEnvironment.getApplication()
    private val stub = Backend.start()
    private val client = Backend.client()

    @After
    fun tearDown() {
        client.close()
        stub.stop()
    }

    /** Only ten digits enable Get OTP (other characters are dropped); the OTP sent opens its verification. */
    @Test
    fun tenDigitsGetAnOtpAndOpenItsVerification() {
        // the Compose resources library's provider, which the merged manifest declares
        Robolectric.setupContentProvider(Class.forName("org.jetbrains.compose.resources.AndroidContextProvider").asSubclass(ContentProvider::class.java), "com.fennevia.resources.AndroidContextProvider")
        val tracker = Backend.quietTracker()
        val viewModel = LoginViewModel(AuthRepository(ClientHolder(client)), TokenManager(Backend.store(dir, "auth"), tracker) { null }, AppPreferences(app), tracker)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        lateinit var nav: NavHostController
        // in the theme MainScreen puts around the nav graph
        activity.setContent {
            nav = rememberNavController()
            ProvideTheme(DefaultAppTheme) {
                NavHost(nav, startDestination = Screen.Login) {
                    composable<Screen.Login> { PhoneLoginScreen(nav, viewModel, tracker) }
                    composable<Screen.OtpVerification> {}
                }
            }
        }
        val root = (activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup).getChildAt(0) as RootForTest
        fun nodes() = root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
        fun getOtp(): SemanticsNode = nodes().first { it.config.getOrNull(SemanticsProperties.TestTag) == "auth_login_cta_get_otp" }
        fun type(text: String) {
            nodes().first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!(AnnotatedString(text))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) // the next frames recompose
        }

        type("98765-4325")
        assertTrue(SemanticsProperties.Disabled in getOtp().config)
        type("98765-43250")
        getOtp().config[SemanticsActions.OnClick].action!!()
        Backend.awaitMain({ "${nav.currentBackStackEntry?.destination?.route} ${viewModel.uiState.value}" }) { nav.currentBackStackEntry?.destination?.route?.contains("OtpVerification") == true }
        assertEquals("9876543250", nav.currentBackStackEntry!!.toRoute<Screen.OtpVerification>().mobileNumber)
        assertNotNull(BackendStub.lastOtp("91", "9876543250"))
    }
}
