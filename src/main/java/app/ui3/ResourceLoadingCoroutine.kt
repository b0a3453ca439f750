/*
 * Picks one short suspend job by caseId and runs it against one or two Compose state holders. Most
 * branches read the first state and then write a flag into the second, sometimes after a delay;
 * for example, one branch shows an offline flag for three seconds and then hides it. Other
 * branches load bytes on the IO dispatcher or through a resource path, then store them in the
 * second state. Only the primary constructor sets the first state, so the secondary constructor
 * fits only the branches that never read it: 3, 7, 9 and the else branch.
 */
package app.ui3

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlin.time.Duration.Companion.milliseconds

import app.network.ConnectionState2
import app.dispatch2.ImageDecodeLambda
import app.status.IdleScreenStatus

/**
 * Both states are star-projected and cast inside each branch, so a type mismatch fails only when
 * the chosen branch runs.
 */
class ResourceLoadingCoroutine(
    val delayCallback: MutableState<*>?,
    val shouldAnimate: MutableState<*>,
    val caseId: Int
) : suspend (CoroutineScope) -> Unit {

    /**
     * This leaves delayCallback null, so any branch that reads it would throw on the cast.
     */
    constructor(shouldAnimate: MutableState<*>, caseId: Int) : this(null, shouldAnimate, caseId)

    override suspend fun invoke(p1: CoroutineScope) {
        when (caseId) {
            0 -> {
                // This runs only while the first flag is set: it stops the animation at once, then
                // clears that flag itself after three seconds.
                if ((delayCallback as State<Boolean>).value) {
                    (shouldAnimate as MutableState<Boolean>).value = false
                    delay(3000.milliseconds)
                    (delayCallback as MutableState<Boolean>).value = false
                }
            }
            // The timing matches case 0, but the second state holds an Int that is set to 1.
            1 -> {
                if ((delayCallback as State<Boolean>).value) {
                    (shouldAnimate as MutableState<Int>).value = 1
                    delay(3000.milliseconds)
                    (delayCallback as MutableState<Boolean>).value = false
                }
            }
            2 -> {
                // When offline, the flag is shown for three seconds and then hidden; any other
                // connection state hides it at once. If the coroutine is cancelled during the
                // delay, delay throws and the reset after it never runs.
                val isOffline = (delayCallback as State<ConnectionState2>).value == ConnectionState2.OFFLINE
                if (isOffline) {
                    (shouldAnimate as MutableState<Boolean>).value = true
                    delay(3000L)
                    (shouldAnimate as MutableState<Boolean>).value = false
                } else {
                    (shouldAnimate as MutableState<Boolean>).value = false
                }
            }
            3 -> {
                // The lambda runs on the IO dispatcher, and its result is cast to ByteArray, so
                // any other result type fails here.
                val imageData = withContext(Dispatchers.IO, ImageDecodeLambda(2, 3, null)) as ByteArray
                (shouldAnimate as MutableState<ByteArray>).value = imageData
            }
            4 -> {
                // Only the exact string "onboarding" triggers this: the flag is dropped and raised
                // again one second later, while null or any other value leaves it untouched.
                val isOnboarding = (delayCallback as State<String?>).value == "onboarding"
                if (isOnboarding) {
                    (shouldAnimate as MutableState<Boolean>).value = false
                    delay(1000L)
                    (shouldAnimate as MutableState<Boolean>).value = true
                }
            }
            5 -> {
                // Both conditions must hold, a status other than IdleScreenStatus and a second
                // flag that is currently true, before the flag is cleared after one second.
                if ((delayCallback as State<*>).value != IdleScreenStatus && (shouldAnimate as State<Boolean>).value) {
                    delay(1000L)
                    (shouldAnimate as MutableState<Boolean>).value = false
                }
            }
            // This behaves exactly like case 2.
            6 -> {
                val isOffline = (delayCallback as State<ConnectionState2>).value == ConnectionState2.OFFLINE
                if (isOffline) {
                    (shouldAnimate as MutableState<Boolean>).value = true
                    delay(3000L)
                    (shouldAnimate as MutableState<Boolean>).value = false
                } else {
                    (shouldAnimate as MutableState<Boolean>).value = false
                }
            }
            7 -> {
                val decodedBytes = withContext(Dispatchers.IO, ImageDecodeLambda(2, 4, null)) as ByteArray
                (shouldAnimate as MutableState<ByteArray>).value = decodedBytes
            }
            8 -> {
                val isOnboarding = (delayCallback as State<String?>).value == "onboarding"
                if (isOnboarding) {
                    (shouldAnimate as MutableState<Boolean>).value = false
                    delay(1000L)
                    (shouldAnimate as MutableState<Boolean>).value = true
                }
            }
            9 -> {
                // use closes whatever the call returns once the block finishes, even if it throws,
                // and the block's result must be a ByteArray.
                val rivBytes = ec0.c_2.a("composeResources/com.fennevia.common.generated.resources/files/payment_success.riv").use {
                    com.bumptech.glide.e_2.M(it)
                }
                (shouldAnimate as MutableState<ByteArray>).value = rivBytes as ByteArray
            }
            10 -> {
                val isVisible = (delayCallback as State<Boolean>).value

                // Both flags must be true, and after two seconds it is the first flag that gets
                // cleared, not the second.
                if (isVisible && (shouldAnimate as State<Boolean>).value) {
                    delay(2000L)
                    (delayCallback as MutableState<Boolean>).value = false
                }
            }
            11 -> {
                val isVisible = (delayCallback as State<Boolean>).value
                // Showing waits one hundred milliseconds, while hiding happens at once.
                if (isVisible) {
                    delay(100L)
                    (shouldAnimate as MutableState<Boolean>).value = true
                } else {
                    (shouldAnimate as MutableState<Boolean>).value = false
                }
            }
            12 -> {
                val isVisible = (delayCallback as State<Boolean>).value

                if (isVisible && (shouldAnimate as State<Boolean>).value) {
                    delay(2000L)
                    (delayCallback as MutableState<Boolean>).value = false
                }
            }
            else -> {
                // This does the same work as case 9 and is reached for any caseId outside 0 to 12.
                val rivBytes = ec0.c_2.a("composeResources/com.fennevia.common.generated.resources/files/payment_success.riv").use { inputStream ->
                    com.bumptech.glide.e_2.M(inputStream)
                }
                (shouldAnimate as MutableState<ByteArray>).value = rivBytes as ByteArray
            }
        }
    }
}
