/*
 * Works alongside LoaderImpl with the opposite curve direction and a different set of
 * kind-selected callbacks. transfer decodes what LoaderImpl's kind 7 encodes and uses HLG or PQ
 * curves for the other kinds. apply serialises a session record to UTF-8 bytes, and accept shuts
 * an executor down. create returns a sessions dependency or an executor, and handle updates, adds
 * to or clears an event receiver. The companion wraps Android APIs that exist only from certain
 * API levels.
 */
package app.graphics2

import android.adservices.measurement.MeasurementManager
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.ColorSpace
import android.os.SystemClock
import bounds.RectMatcher
import callbacks.ValueConsumer
import colorspace.ColorSpaceRegistry
import colorspace.TransferFunction
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import com.google.firebase.concurrent.ExecutorsRegistrar
import com.google.firebase.sessions.FirebaseSessionsRegistrar
import components.ComponentCreator
import container.DependencyContainer
import events.EventNotifier
import events.EventPayload
import events.EventReceiver
import executors.MainThreadExecutor
import extractor.ContainerExtractor
import extractor.ExtensionConstructorProvider
import geometry.FloatRect
import java.lang.reflect.Constructor
import java.util.concurrent.ExecutorService
import java.util.concurrent.ScheduledExecutorService
import sessions.SessionEncoding
import sessions.SessionRecord
import app.ui6.RemoteConfigLoader
import transport.PayloadTransformer

class ColorDetectorImpl(
    val kind: Int
) : PayloadTransformer, TransferFunction, ValueConsumer, ComponentCreator, EventNotifier, OnFailureListener,
    RectMatcher, ExtensionConstructorProvider, OnCompleteListener<Any?> {

    /**
     * owner is dropped; only kind is kept.
     */
    constructor(owner: Any?, kind: Int) : this(kind)

    override fun onFailure(p0: Exception) {}
    /**
     * The input must be a SessionRecord; the encoder's string output is returned as UTF-8 bytes.
     */
    override fun apply(p0: Any?): Any? {
        val record = p0 as SessionRecord
        val encoded = SessionEncoding.encoder.encode(record)
        record.eventType.name
        return encoded.toByteArray(Charsets.UTF_8)
    }
    /**
     * shutdown lets already submitted tasks finish but rejects new ones; a non-ExecutorService
     * input throws ClassCastException.
     */
    override fun accept(p0: Any?) {
        p0 as ExecutorService
        p0.shutdown()
    }
    /**
     * Every kind other than 7 and 8 takes the PQ curve, so unlike LoaderImpl nothing passes
     * through unchanged. Kind 7 inverts LoaderImpl's formula: 0.0129 is below 0.04045 and maps
     * back to 0.0129 × 0.07739938 ≈ 0.001.
     */
    override fun transfer(p0: Double): Double {
        return when(kind){
            7->{
                // sRGB-style decoding: linear segment near zero, power curve above it
                val absV = if (p0 < 0.0) -p0 else p0
                Math.copySign(
                    if (absV >= 0.04045) Math.pow(0.9478672985781991 * absV + 0.05213270142180095, 2.4)
                    else absV * 0.07739938080495357,
                    p0
                )
            }
            8->{
                ColorSpaceRegistry.hlgEotf(ColorSpaceRegistry.hlgParams, p0)
            }
            else->{
                ColorSpaceRegistry.pqEotf(ColorSpaceRegistry.pqParams, p0)
            }
        }
    }
    /**
     * There is no availability check: forName throws when the MIDI module is absent, and the
     * no-argument constructor is returned.
     */
    override fun createConstructor(): Constructor<*>? {
        return Class.forName("androidx.media3.decoder.midi.MidiExtractor")
            .asSubclass(ContainerExtractor::class.java)
            .getConstructor()

    }
    /**
     * Matches on any overlap, which is broader than LoaderImpl's center-inside test.
     */
    override fun containsRect(p0: FloatRect, p1: FloatRect) = p0.overlaps(p1)
    /**
     * Any kind other than 12 or 17 yields the shared main-thread executor.
     */
    override fun create(p0: DependencyContainer): Any? = when(kind){
        12-> FirebaseSessionsRegistrar.createSessionsDependency(p0)
        17-> ExecutorsRegistrar.BLOCKING_EXECUTOR.get() as ScheduledExecutorService
        else-> MainThreadExecutor.INSTANCE

    }
    /**
     * Kind 14 updates, kind 15 adds, and every other kind clears; payload is ignored when clearing
     * and flag is never read.
     */
    override fun handle(receiver: EventReceiver, payload: EventPayload, flag: Boolean) {
        when(kind){
            14->receiver.update(payload)
            15->receiver.add(payload)
            else ->receiver.clear()
        }

    }
    override fun onComplete(p0: Task<Any?>) {
        RemoteConfigLoader.loadConfig()

    }

    companion object {
        /**
         * RGBA_F16 is available from API 26.
         */
        fun rgbaF16Config() = Bitmap.Config.RGBA_F16

        @Suppress("NOTHING_TO_INLINE")
        inline fun asColorSpace(value: Any): ColorSpace = value as ColorSpace

        /**
         * Configuration.colorMode is a public field added in API 26.
         */
        fun getColorMode(config: Configuration) = config.colorMode

        fun measurementManagerClass() = MeasurementManager::class.java

        /**
         * Requires API 33; reading the returned clock throws DateTimeException when no network
         * time is known.
         */
        fun networkClock() = SystemClock.currentNetworkTimeClock()
    }
}
