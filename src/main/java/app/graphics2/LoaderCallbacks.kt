/*
 * Gathers several unrelated callback interfaces in one class, where kind selects the behavior of
 * the methods that branch on it. transfer applies an encoding curve for kinds 7–9 and passes
 * values through otherwise. create builds components or fetches executors from a dependency
 * container, and handle either forwards a payload or resets the receiver. The remaining callbacks
 * do nothing, reload remote config, test rectangle containment, or look up an optional extractor
 * by reflection. The companion holds small platform accessors.
 */
package app.graphics2

import android.content.res.Configuration
import android.graphics.Bitmap
import android.window.OnBackInvokedDispatcher
import app.compose4.CancelHandle
import bounds.RectMatcher
import colorspace.ColorSpaceRegistry
import colorspace.TransferFunction
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.concurrent.ExecutorsRegistrar
import com.google.firebase.installations.FirebaseInstallationsRegistrar
import com.google.firebase.sessions.FirebaseSessionsRegistrar
import components.ComponentCreator
import container.DependencyContainer
import events.EventNotifier
import events.EventPayload
import events.EventReceiver
import extractor.ContainerExtractor
import extractor.ExtensionConstructorProvider
import geometry.FloatRect
import inject.DeferredCallback
import inject.ValueProvider
import java.lang.reflect.Constructor
import java.util.concurrent.ScheduledExecutorService
import app.ui6.RemoteConfigLoader

class LoaderImpl(
   val kind: Int
) : TransferFunction, DeferredCallback, ComponentCreator, EventNotifier, CancelHandle, RectMatcher,
    ExtensionConstructorProvider, OnCompleteListener<Any?> {
    /**
     * The curve is odd in sign: the magnitude is encoded and copySign restores the sign. For
     * example, -0.001 is below the threshold, so it becomes 0.001 / 0.07739938 ≈ 0.0129 and then
     * -0.0129.
     */
    override fun transfer(p0: Double): Double {
        when(kind){
            7->{
                // sRGB-style encoding: linear segment near zero, power curve above it
                var magnitude = if (p0 < 0.0) -p0 else p0
                val divisor: Double
                if (magnitude >= 0.0031308049535603718) {
                    magnitude = Math.pow(magnitude, 0.4166666666666667) - 0.05213270142180095
                    divisor = 0.9478672985781991
                } else {
                    divisor = 0.07739938080495357
                }
                return Math.copySign(magnitude / divisor, p0)
            }
            8->{
                return ColorSpaceRegistry.hlgOetf(ColorSpaceRegistry.hlgParams, p0)
            }
            9->{
                return ColorSpaceRegistry.pqOetf(ColorSpaceRegistry.pqParams, p0)
            }
        }
        return p0
    }
    override fun cancel() {}
    override fun bind(p0: ValueProvider) {}
    override fun onComplete(p0: Task<Any?>) { RemoteConfigLoader.loadConfig() }
    /**
     * True when p0's center lies inside p1, so a rectangle that only partly overlaps p1 can still
     * match.
     */
    override fun containsRect(p0: FloatRect, p1: FloatRect) = p1.contains(p0.center())
    /**
     * Kind 13 and kinds 17 and 18 are handled explicitly; every other kind creates an
     * installations instance from p0.
     */
    override fun create(p0: DependencyContainer): Any? {
        return when (kind) {
            13 -> FirebaseSessionsRegistrar.createFirebaseSessions(p0)
            17 -> ExecutorsRegistrar.BG_EXECUTOR.get() as ScheduledExecutorService
            18 -> ExecutorsRegistrar.LITE_EXECUTOR.get() as ScheduledExecutorService
            else -> FirebaseInstallationsRegistrar.createInstallations(p0)
        }
    }
    /**
     * Returns the FLAC extractor's int constructor only when the native library reports itself
     * available. Class.forName throws ClassNotFoundException when the decoder module is not on the
     * classpath, so callers must catch it.
     */
    override  fun createConstructor(): Constructor<*>?{
        val exoFlacLibClass = Class.forName("androidx.media3.decoder.flac.FlacLibrary")
        val flacLibIsAvailableMethod = exoFlacLibClass.getMethod("isAvailable")
        // A static method is invoked with a null receiver, and as? Boolean == true treats a null
        // or non-Boolean result as unavailable.
        val isFlacLibAvailable = flacLibIsAvailableMethod.invoke(null) as? Boolean == true
        return if (isFlacLibAvailable) {
            Class.forName("androidx.media3.decoder.flac.FlacExtractor")
                .asSubclass(ContainerExtractor::class.java)
                .getConstructor(Integer.TYPE)
        } else null
    }
    /**
     * Only kind 15 delivers the payload; every other kind resets the receiver, and flag is never
     * read.
     */
    override fun handle(receiver: EventReceiver, payload: EventPayload, flag: Boolean) { when(kind) {
        15 -> receiver.deliver(payload)
        else -> receiver.reset()
    } }
    companion object {
        /**
         * Bitmap.Config.HARDWARE exists from API 26, so this must only be reached on such devices.
         */
        fun hardwareConfig() = Bitmap.Config.HARDWARE
        @Suppress("NOTHING_TO_INLINE")
        inline fun asBackInvokedDispatcher(any: Any): OnBackInvokedDispatcher = any as OnBackInvokedDispatcher
        fun setColorMode( obj: Configuration, value: Int) { obj.colorMode = value }
    }
}
