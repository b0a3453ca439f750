/*
 * Defines produceState producers that read bundled compose resource files into memory, each
 * setting the state value once. Three of them turn any Exception thrown by the read into a null
 * value, so a missing or unreadable file yields null. The splash producer instead wraps the bytes
 * in SplashAnimationLoaded or sets SplashAnimationFailed, so its callers get a distinct failure
 * value rather than null.
 */
package app.mandir2

import androidx.compose.runtime.ProduceStateScope
import app.cache.TimeoutExpired as SplashAnimationFailed
import app.cache.ByteContent as SplashAnimationLoaded
import org.jetbrains.compose.resources.ExperimentalResourceApi
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.readResourceBytes as readComposeResource

// Opens a bundled compose resource and reads it completely, closing the stream afterwards.
@OptIn(ExperimentalResourceApi::class, InternalResourceApi::class)
private suspend fun readResourceBytes(path: String): ByteArray = readComposeResource(path)

/**
 * Used as a produceState producer; ThaliComponent, for example, starts from null and receives the
 * GIF bytes when the read succeeds.
 */
val loadFlameGif: suspend ProduceStateScope<ByteArray?>.() -> Unit = {
    value = try {
        readResourceBytes("composeResources/com.fennevia.common.generated.resources/files/gif_flame.gif")
    } catch (e: Exception) {
        null
    }
}

val loadMandalaRotation: suspend ProduceStateScope<ByteArray?>.() -> Unit = {
    value = try {
        readResourceBytes("composeResources/com.fennevia.common.generated.resources/files/mandala_rotation.riv")
    } catch (e: Exception) {
        null
    }
}

val loadSplashAnimation: suspend ProduceStateScope<Any?>.() -> Unit = {
    value = try {
        val bytes = readResourceBytes("composeResources/com.fennevia.common.generated.resources/files/sri_mandir_splash.riv")
        SplashAnimationLoaded(bytes)
    } catch (e: Exception) {
        // Only Exception subclasses are caught here, and the failure object takes the place of the
        // bytes in the state.
        SplashAnimationFailed
    }
}

val loadLoaderAnimation: suspend ProduceStateScope<ByteArray?>.() -> Unit = {
    value = try {
        readResourceBytes("composeResources/com.fennevia.common.generated.resources/files/sm_loader.riv")
    } catch (e: Exception) {
        null
    }
}
