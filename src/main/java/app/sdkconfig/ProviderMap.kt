/*
 * Implements many unrelated callback interfaces in one object with no fields, so a single shared
 * instance can be passed wherever any of them is needed. Most DRM calls throw, and so does opening
 * a session. The caption factory accepts no format. The fling members return zero and the scroll
 * callbacks do nothing. A few members do real work: packing characters into 6-bit barcode
 * codewords through the companion's chunk packer, reading crash-reporting settings from JSON,
 * trimming long stack traces, reading the clock, and reporting unhandled errors and failed
 * attribution launches. syncConfig is a suspending refresh that fetches the remote SDK config only
 * after a deadline kept in shared preferences has passed, then writes each value it finds back to
 * those preferences.
 */
package app.sdkconfig

import android.media.MediaDrmException
import animation.DecayCurve
import api.ApiHost
import bytes.DataBuffer
import captions.CaptionParser
import captions.CaptionParserFactory
import clock.Timestamp
import clock.Timestamps
import clock.WallClock
import com.appsflyer.attribution.AppsFlyerRequestListener
import com.google.firebase.crashlytics.FirebaseCrashlytics as CrashLogger
import crypto.CryptoSettings
import drm.DrmBridge
import drm.DrmKeyRequest
import drm.DrmProvisionRequest
import encoders.EncodingModes
import encoding.CounterLambda
import app.security.ssl.PhonePeEnvironment
import events.EventSink
import exceptions.MissingErrorHandlerException
import handlers.ValueHandler
import app.astro.ui.AppHelpers
import app.logging2.Logger2
import media.CampaignState
import app.lifecycle3.MenuItemSpec
import app.model.BaseModel
import app.model.ExtendedModel
import app.model.SdkInitStrategy
import network.ErrorType
import org.json.JSONException
import org.json.JSONObject
import playback.PlaybackSession
import plugins.CtaUtils
import pooling.PoolSizing
import progress.ProgressCallback
import reactive.ValueConsumer
import app.common.ColorInterpolator
import scrolling.ScrollObserver
import app.sdk.EventTracker
import app.sdk.InitRequest
import app.sdk.PhonePeHelper
import settings.CrashSettings
import settings.FeatureSettings
import settings.SessionSettings
import settings.SettingsParser
import stacktrace.StackTraceTrimmer
import symbology.SymbolEncoder
import symbology.SymbolSize
import app.billing.details.ThemeQueryFunction
import timing.TimeProvider
import velocity.FlingModel
import java.util.Date

/**
 * Shared implementation of several callback interfaces. Most members do nothing,
 * return a neutral value or reject the call.
 */
class ProviderMap :
    DrmBridge,
    ValueHandler,
    SettingsParser,
    StackTraceTrimmer,
    SymbolEncoder,
    WallClock,
    DecayCurve,
    ValueConsumer,
    ScrollObserver,
    kotlin.coroutines.f_2,
    EventSink,
    FlingModel,
    ProgressCallback,
    AppsFlyerRequestListener,
    CaptionParserFactory {

    /**
     * Provisioning, key requests, key status, key restore, key and provision responses,
     * secure-decoder queries and crypto config all throw IllegalStateException, so a caller
     * reaching any of them through this object fails at once instead of getting a placeholder
     * value.
     */
    override fun getProvisionRequest(): DrmProvisionRequest {
        throw IllegalStateException()
    }

    override fun getKeyRequest(
        sessionId: ByteArray?,
        items: List<*>?,
        type: Int,
        parameters: HashMap<*, *>?,
    ): DrmKeyRequest {
        throw IllegalStateException()
    }

    // Data Matrix style packing: each character becomes a 6-bit value, four values per chunk.
    override fun encode(context: CounterLambda) {
        // message is the whole input, and pos is the index of the next character to encode,
        // advanced by one for each character taken.
        val message = context.message
        // Codewords are appended straight to the context's builder, one char per output byte; a
        // context holding anything else fails this cast with ClassCastException.
        val codewords = context.codewords as StringBuilder
        // Holds the 6-bit values waiting to be packed; it is emptied after every full chunk, so it
        // holds 0 to 3 values when the loop ends.
        val builder = StringBuilder()
        while (context.hasMoreCharacters()) {
            val ch = context.currentChar()
            // Characters 32 to 63 are already valid 6-bit values and are kept as they are, e.g.
            // '0' (48) stays 48.
            if (ch.code >= 32 && ch.code <= 63) {
                builder.append(ch)
            } else {
                // Characters outside 32..94 are passed to EncodingModes.illegalCharacter;
                // characters 64 to 94 are shifted down by 64, so 'A' (65) becomes 1 and '^' (94)
                // becomes 30.
                if (ch.code < 64 || ch.code > 94) {
                    EncodingModes.illegalCharacter(ch)
                }
                builder.append((ch.code - 64).toChar())
            }
            // pos advances only after the value is buffered, so it always counts the characters
            // consumed, which the rewind in the tail relies on.
            context.pos++
            if (builder.length < 4) {
                continue
            }
            // Four values make one full chunk of three codewords: "ABCD" gives values 1, 2, 3, 4
            // and codewords 0x04, 0x20, 0xC4.
            codewords.append(decodeBase64Chunk(builder))
            builder.delete(0, 4)
            // After each full chunk the look-ahead decides whether to stay; any result other than
            // 4 sets newEncoding to 0 and stops with an empty builder, so only the unlatch remains
            // to be handled.
            if (EncodingModes.lookAheadTest(message, context.pos, 4) != 4) {
                context.newEncoding = 0
                break
            }
        }
        // Unlatch
        builder.append('\u001f')
        // The 31 appended above is the unlatch value, so the builder now holds 1 to 4 entries: the
        // leftover data values plus the unlatch; count below is the data part only.
        try {
            val length = builder.length
            if (length == 0) {
                return
            }
            // With only the unlatch pending, the symbol is sized for the codewords so far and
            // grown by one if the rest of the message does not fit; if the rest then fits and at
            // most two codewords of capacity are free, the unlatch is not written at all.
            if (length == 1) {
                context.updateSymbolInfo(codewords.length)
                var available = (context.symbolInfo as SymbolSize).dataCapacity - codewords.length
                val remaining = message.length - context.skipAtEnd - context.pos
                if (remaining > available) {
                    context.updateSymbolInfo(codewords.length + 1)
                    available = (context.symbolInfo as SymbolSize).dataCapacity - codewords.length
                }
                if (remaining <= available && available <= 2) {
                    return
                }
            }
            // At most three leftover values plus the unlatch can reach here, so more than four
            // entries is treated as a broken state.
            if (length > 4) {
                throw IllegalStateException("Count must not exceed 4")
            }
            val count = length - 1
            val encoded = decodeBase64Chunk(builder)
            // restore chooses between writing the partial chunk and undoing it: it starts true and
            // is cleared when more input follows or three data values are pending.
            var restore = true
            if (context.hasMoreCharacters() || count > 2) {
                restore = false
            }
            // For one or two pending values, the chunk is kept only if the symbol sized for them
            // still has at least three free codewords; the symbol is then resized to hold the
            // whole partial chunk.
            if (count <= 2) {
                context.updateSymbolInfo(codewords.length + count)
                if ((context.symbolInfo as SymbolSize).dataCapacity - codewords.length >= 3) {
                    context.updateSymbolInfo(codewords.length + encoded.length)
                    restore = false
                }
            }
            // Undoing clears the chosen symbol and moves pos back by the pending count, leaving
            // those characters unconsumed; one leftover 'A' at the end of the input moves pos back
            // by one.
            if (restore) {
                context.symbolInfo = null
                context.pos -= count
            } else {
                codewords.append(encoded)
            }
        } finally {
            // Runs on every exit, the early returns included, so the context always leaves with
            // newEncoding set to 0.
            context.newEncoding = 0
        }
    }

    /**
     * Cue replacement behavior is fixed at 1; the factory reports no supported format and throws
     * on create, so callers must check supportsFormat first.
     */
    override fun getCueReplacementBehavior(format: CampaignState?): Int = 1

    override fun create(format: CampaignState?): CaptionParser {
        throw IllegalStateException(
            "This SubtitleParser.Factory doesn't support any formats."
        )
    }

    override fun supportsFormat(format: CampaignState?): Boolean = false

    // Parses settings JSON; missing values take defaults.
    @Throws(JSONException::class)
    override fun parseSettings(
        timeProvider: TimeProvider,
        json: JSONObject,
    ): CrashSettings {
        json.optInt("settings_version", 0)
        // The defaults are a 3600-second cache, 10 uploads per minute, a backoff base of 1.2 and
        // 60-second steps, used whenever a key is absent or cannot be read as a number.
        val cacheDuration = json.optInt("cache_duration", 3600)
        val uploadRate = json.optDouble("on_demand_upload_rate_per_minute", 10.0)
        val backoffBase = json.optDouble("on_demand_backoff_base", 1.2)
        val backoffStepDuration = json.optInt("on_demand_backoff_step_duration_seconds", 60)

        val session: SessionSettings
        // Without a session object an empty one is read instead, so both branches give the same
        // default of 8 custom exception events; the second SessionSettings argument is always 0.
        if (json.has("session")) {
            val sessionObj = json.getJSONObject("session")
            val maxCustomExceptionEvents = sessionObj.optInt(
                "max_custom_exception_events",
                8,
            )
            session = SessionSettings(maxCustomExceptionEvents, 0)
        } else {
            val defaultSession = JSONObject()
            val maxCustomExceptionEvents = defaultSession.optInt(
                "max_custom_exception_events",
                8,
            )
            session = SessionSettings(maxCustomExceptionEvents, 0)
        }

        // Unlike the other sections, features is required: getJSONObject throws JSONException when
        // it is missing, which the method declares.
        val features = json.getJSONObject("features")
        val collectReports = features.optBoolean("collect_reports", true)
        val collectAnrs = features.optBoolean("collect_anrs", false)
        val collect_build_ids = features.optBoolean("collect_build_ids", false)
        val featureSettings = FeatureSettings(collectReports, collectAnrs, collect_build_ids)

        // An explicit expires_at wins; otherwise the expiry is now plus the cache duration, so the
        // default 3600 s adds 3,600,000 ms, computed in Long so large durations cannot overflow
        // Int.
        val expiresAt: Long
        if (json.has("expires_at")) {
            expiresAt = json.optLong("expires_at")
        } else {
            expiresAt = System.currentTimeMillis() + (cacheDuration * 1000L)
        }
        return CrashSettings(
            expiresAt,
            session,
            featureSettings,
            uploadRate,
            backoffBase,
            backoffStepDuration,
        )
    }

    /**
     * Player session, close, release and event-listener calls are accepted and ignored; nothing is
     * held, so nothing needs cleaning up.
     */
    override fun setPlayerSession(session: PlaybackSession?) {
    }

    override fun queryKeyStatus(sessionId: ByteArray?): Map<*, *> {
        throw IllegalStateException()
    }

    override fun restoreKeys(
        sessionId: ByteArray?,
        keySetId: ByteArray?,
    ) {
        throw IllegalStateException()
    }

    override fun closeSession(sessionId: ByteArray?) {
    }

    /**
     * durationNanos, valueAt, threshold, targetValue and velocityAt all return zero, so a fling
     * driven by this model has zero duration, zero velocity and a target of 0.
     */
    override fun durationNanos(velocity: Float): Long = 0L

    override fun release() {
    }

    /**
     * Opening a session throws the platform MediaDrmException rather than the
     * IllegalStateException used by the other unsupported DRM calls.
     */
    override fun openSession(): ByteArray {
        throw MediaDrmException(
            "Attempting to open a session using a dummy ExoMediaDrm."
        )
    }

    override fun valueAt(
        timeNanos: Long,
        start: Float,
    ): Float = 0f

    override fun provideProvisionResponse(response: ByteArray?) {
        throw IllegalStateException()
    }

    override fun requiresSecureDecoder(
        mimeType: String?,
        sessionId: ByteArray?,
    ): Boolean {
        throw IllegalStateException()
    }

    override fun provideKeyResponse(
        scope: ByteArray?,
        response: ByteArray?,
    ): ByteArray {
        throw IllegalStateException()
    }

    override fun createCryptoConfig(sessionId: ByteArray?): CryptoSettings {
        throw IllegalStateException()
    }

    override fun threshold(): Float = 0f

    // Keeps the first and last 512 frames of traces longer than 1024 frames.
    override fun trimStackTrace(elements: Array<StackTraceElement?>): Array<StackTraceElement?> {
        var array: Array<StackTraceElement?> = elements
        // Arrays of 1024 frames or fewer come back as the same array, not a copy; a 3000-frame
        // trace becomes a new array holding indices 0–511 and 2488–2999.
        if (elements.size > 1024) {
            array = arrayOfNulls(1024)
            System.arraycopy(elements, 0, array, 0, 512)
            System.arraycopy(elements, elements.size - 512, array, 512, 512)
        }
        return array
    }

    override fun setEventListener(listener: Any?) {
    }

    /**
     * The crypto type is fixed at 1.
     */
    override fun getCryptoType(): Int = 1

    override fun targetValue(
        start: Float,
        velocity: Float,
    ): Float = 0f

    override fun velocityAt(
        start: Float,
        velocity: Float,
        timeNanos: Long,
    ): Float = 0f

    /**
     * Scroll progress and scroll limit callbacks are ignored.
     */
    override fun onScrollProgress(
        first: Int,
        second: Int,
        third: Int,
        fourth: Int,
    ) {
    }

    override fun onScrollLimit(
        first: Int,
        second: Int,
        third: Int,
        atLimit: Boolean,
    ) {
    }

    // Current wall-clock time, clamped to the supported range.
    override fun now(): Timestamp {
        val currentTimeMillis = System.currentTimeMillis()
        // floorDiv and mod round toward negative infinity, so nanos stay between 0 and 999,999,999
        // even before the epoch: -1500 ms gives -2 seconds plus 500,000,000 ns.
        val seconds = currentTimeMillis.floorDiv(1000L)
        val nanos = (currentTimeMillis.mod(1000L) * 1000000).toInt()
        // Seconds outside the two bounds map to Timestamp.MIN or Timestamp.MAX instead of being
        // passed on.
        if (seconds < -31557014167219200L) {
            return Timestamp.MIN
        }
        if (seconds > 31556889864403199L) {
            return Timestamp.MAX
        }
        // The arguments go nanos first, then seconds.
        return Timestamps.ofEpochSeconds(nanos, seconds)
    }

    override fun accept(value: Any?) {
        // The value must be a Throwable or null; any other type fails the cast with
        // ClassCastException.
        val error = value as Throwable?
        val prefixedMsg =
            "The exception was not handled due to missing onError handler in the subscribe() method call. Further reading: https://github.com/ReactiveX/RxJava/wiki/Error-Handling | ${error}"
        // A null error is replaced by a new NullPointerException so the wrapper always has a
        // cause, while the message text still ends in "null".
        val throwable = error ?: NullPointerException()
        // The error is handed to CtaUtils.reportError wrapped in a MissingErrorHandlerException
        // and is not rethrown.
        CtaUtils.reportError(MissingErrorHandlerException(prefixedMsg, throwable))
    }

    /**
     * A successful attribution launch needs no action.
     */
    override fun onSuccess() {
    }

    override fun onError(
        code: Int,
        errorDesc: String,
    ) {
        val s = "APPSFLYER_INIT | launch request FAILED | code=${code} | desc=${errorDesc}"
        // Each failed launch request is recorded as a non-fatal exception in Crashlytics, carrying
        // the code and description.
        CrashLogger.getInstance().recordException(
            Exception("AppsFlyer launch request failed: code=$code desc=$errorDesc")
        )
    }

    companion object {

        /**
         * Two separate instances; since the class has no fields, they behave the same.
         */
        @JvmField val INSTANCE: ProviderMap = ProviderMap()

        @JvmField val ALT_INSTANCE: ProviderMap = ProviderMap()

        // Smallest power of two not below the value, at least 4.
        @JvmStatic
        fun nextPowerOfTwo(value: Int): Int {
            val i = PoolSizing.defaultSize
            // Subtracting one first keeps exact powers of two unchanged, and the shifts copy the
            // top set bit into every lower bit: 5 becomes 4, smeared to 7, returned as 8; 8
            // becomes 7, also returned as 8.
            var bits = value - 1
            bits = bits or (bits ushr 1)
            bits = bits or (bits ushr 2)
            bits = bits or (bits ushr 4)
            bits = bits or (bits ushr 8)
            val x = bits or (bits ushr 16)
            // Inputs up to 4 land here and give 4, including 0 and negative values, which smear to
            // -1.
            if (x < 4) {
                return 4
            }
            return x + 1
        }

        // Names of the given protocols, HTTP/1.0 left out.
        @JvmStatic
        fun protocolNames(protocols: List<ErrorType>): ArrayList<String> {
            val filtered = ArrayList<ErrorType>()
            for (item in protocols) {
                // Entries equal to HTTP_1_0 are dropped; the rest keep their order and any
                // duplicates.
                if (item != ErrorType.HTTP_1_0) {
                    filtered.add(item)
                }
            }
            val result = ArrayList<String>(filtered.size)
            for (e in filtered) {
                // Each name is the value's toString, so the output text depends on how ErrorType
                // renders itself.
                result.add(e.toString())
            }
            return result
        }

        @JvmStatic
        fun createDarkModeConfig(first: Int, second: Int): MenuItemSpec {
            // Passes the two ints through, with a fixed 0 and a ThemeQueryFunction built from 28.
            return MenuItemSpec(first, second, 0, ThemeQueryFunction(28))
        }

        // Each protocol name, prefixed by its length.
        @JvmStatic
        fun encodeProtocols(protocols: List<ErrorType>): ByteArray {
            val buffer = DataBuffer()
            val names = protocolNames(protocols)
            for (name in names) {
                // The prefix is one byte holding name.length, a character count, followed by the
                // UTF-8 text, so a three-character name takes four bytes.
                buffer.writeByte(name.length)
                buffer.writeUtf8(name)
            }
            // Reads back every byte written, so the result is all the prefixed names joined in
            // order.
            return buffer.readByteArray(buffer.size)
        }

        // Packs up to four 6-bit values into up to three bytes, one char per byte.
        @JvmStatic
        fun decodeBase64Chunk(sb: StringBuilder): String {
            val length: Int = sb.length
            // An empty builder has no value to pack and is rejected.
            if (length == 0) {
                throw IllegalStateException("StringBuilder must not be empty")
            } else {
                // Values sit at bit offsets 18, 12, 6 and 0 of one 24-bit number, with absent
                // entries counting as zero; entries past the fourth are ignored.
                val intValue: Int =
                    (sb[0].code shl 18) +
                            ((if (length >= 2) sb[1].code else 0) shl 12) +
                            ((if (length >= 3) sb[2].code else 0) shl 6) +
                            (if (length >= 4) sb[3].code else 0)
                // The 24 bits are split into three bytes, high byte first.
                val charValue: Char = ((intValue shr 16) and 0xFF).toChar()
                val charValue2: Char = ((intValue shr 8) and 0xFF).toChar()
                val charValue3: Char = (intValue and 0xFF).toChar()
                val sb2 = StringBuilder(3).append(charValue)
                // Output length follows input: one value gives one char, two give two, and three
                // or four give three; values 1 and 31 give 0x05 then 0xF0.
                if (length >= 2) {
                    sb2.append(charValue2)
                }
                if (length >= 3) {
                    sb2.append(charValue3)
                }
                return sb2.toString()
            }
        }
    }

    // Fetches and stores the intent SDK config once the stored one has expired.
    suspend fun syncConfig(objectFactory: InitRequest) {
        val successEvent = "SDK_SYNC_CONFIG_SUCCESS"
        val failedEvent = "SDK_SYNC_CONFIG_FAILED"
        // The strategy comes from the request's lookup and supplies paymentConfig, whose
        // preferences hold every value this method reads or writes.
        val config = objectFactory.get(SdkInitStrategy::class.java) as SdkInitStrategy
        // A stored deadline still in the future skips the request; with no deadline stored, the
        // default of 0 forces a sync.
        if (System.currentTimeMillis() <= config.paymentConfig.prefs()
                .getLong("sdk_config_valid_till_ms", 0L)
        ) {
            Logger2.log("ConfigApi", "Config refresh not required", null)
            return
        }
        Logger2.log("ConfigApi", "sdk config sync is required", null)
        val client = AppHelpers.createApiClient(objectFactory)
        val merchantId = InitRequest.lookup("com.valdano.android.sdk.MerchantId") as String
        // SANDBOX, STAGE and STAGE_SIMULATOR each get their own host; every other environment goes
        // to production.
        val host = when (PhonePeHelper.getMerchantEnv(objectFactory)) {
            PhonePeEnvironment.SANDBOX -> ApiHost.SIMULATOR_UAT
            PhonePeEnvironment.STAGE -> ApiHost.API_STAGE
            PhonePeEnvironment.STAGE_SIMULATOR -> ApiHost.SIMULATOR_STAGE
            else -> ApiHost.API_PRODUCTION
        }
        // Only the merchant placeholder in the path is replaced; the path follows the host's base
        // URL and a fixed prefix.
        val url = "${host.baseUrl}/apis/pg-meta" +
                "/apis/sdk/v3/merchants/{merchantId}/config".replace("{merchantId}", merchantId)
        val response = ColorInterpolator.getRequest(14, client, url, null)
        // message carries the response body, used below both for parsing and for failure
        // reporting.
        val body = response.message
        if (response.success) {
            Logger2.log("ConfigApi", "get sdk config success", null)
            try {
                // The success event goes out as soon as the request succeeds, before parsing, so
                // it is sent even when the body proves unusable; a failure to send is only logged.
                val tracker = PhonePeHelper.getSdk()
                    .get(EventTracker::class.java) as EventTracker
                tracker.send(tracker.createEvent(successEvent))
            } catch (e3: Exception) {
                Logger2.warn(
                    "EventDebug",
                    "error in send event"
                )
            }
            // If the body does not parse, nothing is stored and the expired deadline stays, so the
            // next call syncs again.
            val extendedModel = BaseModel.fromJson(body, objectFactory, ExtendedModel::class.java)
            if (extendedModel != null) {
                // Only a code of SUCCESS with a data object leads to storing; otherwise
                // preferences are left untouched and the next call retries.
                if (extendedModel.getField("code") as String? == "SUCCESS") {
                    Logger2.log("ConfigApi", "updating config", null)
                    val jSONObject = extendedModel.getField("data") as JSONObject?
                    if (jSONObject != null) {
                        try {
                            // Each key is written only when present, so absent keys keep the
                            // values stored earlier.
                            if (jSONObject.has("sdkStartupConfig")) {
                                val jSONObject2 = jSONObject.getJSONObject("sdkStartupConfig")
                                if (jSONObject2.has("eventBatching")) {
                                    val jSONObject3 = jSONObject2.getJSONObject("eventBatching")
                                    if (jSONObject3.has("enabled")) {
                                        val z: Boolean = jSONObject3.getBoolean("enabled")
                                        config.paymentConfig.putBooleanPref("event_batching_enabled", z)
                                    }
                                    if (jSONObject3.has("eventIngestionEnabled")) {
                                        config.paymentConfig.putBooleanPref(
                                            "event_batching_event_ingestion_enabled",
                                            jSONObject3.getBoolean(
                                                "eventIngestionEnabled"
                                            )
                                        )
                                    }
                                    if (jSONObject3.has("timeoutMs")) {
                                        // putLongPref takes the value first and the key second,
                                        // while putBooleanPref takes the key first.
                                        config.paymentConfig.putLongPref(
                                            jSONObject3.getLong("timeoutMs"),
                                            "event_batching_timeout_ms"
                                        )
                                    }
                                    if (jSONObject3.has("delayMs")) {
                                        config.paymentConfig.putLongPref(
                                            jSONObject3.getLong("delayMs"),
                                            "event_batching_delay_ms"
                                        )
                                    }
                                    if (jSONObject3.has("batchSize")) {
                                        // The batch size goes straight through the preference
                                        // editor as an int, and apply() writes it asynchronously.
                                        config.paymentConfig.prefs().edit().putInt(
                                            "event_batching_batch_size_int",
                                            jSONObject3.getInt("batchSize")
                                        ).apply()
                                    }
                                    if (jSONObject3.has("localEventSizeLimit")) {
                                        config.paymentConfig.putLongPref(
                                            jSONObject3.getLong("localEventSizeLimit"),
                                            "event_local_event_size_limit"
                                        )
                                    }
                                }
                                // validForMs is stored both as a length and as an absolute
                                // deadline: 600,000 with now at 1,000,000 gives a deadline of
                                // 1,600,000, which the check at the top compares against.
                                if (jSONObject2.has("validForMs")) {
                                    config.paymentConfig.putLongPref(
                                        jSONObject2.getLong("validForMs"),
                                        "sdk_config_valid_for_ms"
                                    )
                                    config.paymentConfig.putLongPref(
                                        jSONObject2.getLong(
                                            "validForMs"
                                        ) + System.currentTimeMillis(), "sdk_config_valid_till_ms"
                                    )
                                }
                                if (jSONObject2.has("sdk_config_is_should_show_enabled")) {
                                    config.paymentConfig.putBooleanPref(
                                        "sdk_config_is_should_show_enabled",
                                        jSONObject2.getBoolean(
                                            "sdk_config_is_should_show_enabled"
                                        )
                                    )
                                }
                                if (jSONObject2.has("paymentOptions")) {
                                    val jSONObject4 = jSONObject2.getJSONObject("paymentOptions")
                                    if (jSONObject4.has("enabled")) {
                                        config.paymentConfig.putBooleanPref(
                                            "payment_options_is_enabled",
                                            jSONObject4.getBoolean("enabled")
                                        )
                                    }
                                    if (jSONObject4.has("timeoutMs")) {
                                        config.paymentConfig.putLongPref(
                                            jSONObject4.getLong("timeoutMs"),
                                            "payment_options_api_timeout"
                                        )
                                    }
                                }
                            }
                        } catch (e: Exception) {
                            // Any JSON error, such as a value of the wrong type, lands here.
                            // Values written before the failing key stay written, and the deadline
                            // moves only if validForMs was stored before the failure.
                            val map = HashMap<String, Any?>()
                            map["error"] = e.localizedMessage
                            try {
                                val tracker = PhonePeHelper.getSdk()
                                    .get(EventTracker::class.java) as EventTracker
                                // The store failure is reported as its own event, with the
                                // exception's message under "error"; send failures are only
                                // logged.
                                val event = tracker.createEvent("SDK_SYNC_CONFIG_STORE_FAILED")
                                for ((key, value) in map.entries) {
                                    event.addEventData(value, key)
                                }
                                tracker.send(event)
                            } catch (e5: Exception) {
                                Logger2.warn(
                                    "EventDebug",
                                    "error in send event"
                                )
                            }
                            Logger2.warn("IntentSDKConfig", "error while reading intent sdk config${e.message}")
                        }
                    }
                }
            } else {
                Logger2.log(
                    "ConfigApi",
                    "not able to parse sdkConfigResponse",
                    null
                )
            }
        } else {
            Logger2.log("ConfigApi", "get sdk config failed", null)
            // On a failed request the deadline becomes now plus the last stored validity, so
            // retries wait that long; with none stored (0), the deadline is now and any later call
            // retries.
            val validFor = config.paymentConfig.prefs().getLong("sdk_config_valid_for_ms", 0L)
            config.paymentConfig.putLongPref(
                System.currentTimeMillis() + validFor,
                "sdk_config_valid_till_ms"
            )
            val message: String
            // A null body is reported as an empty string.
            if (body != null) {
                message = body
            } else {
                message = ""
            }
            // The event carries the response code, the body, the current time and the new deadline
            // as Date values, plus that deadline minus the stored validity.
            val map2 = hashMapOf<String, Any?>(
                Pair("responseCode", response.code),
                Pair("error", message),
                Pair("currentTimeStr", Date(System.currentTimeMillis())),
                Pair(
                    "expiresAtStr",
                    Date(config.paymentConfig.prefs().getLong("sdk_config_valid_till_ms", 0L))
                ),
                Pair(
                    "lastUpdateTimeStr",
                    Date(
                        config.paymentConfig.prefs().getLong("sdk_config_valid_till_ms", 0L) -
                                config.paymentConfig.prefs().getLong("sdk_config_valid_for_ms", 0L)
                    )
                ),
            )
            // Tracker lookup, event creation and sending share one try, so an exception from any
            // of them is logged and never escapes syncConfig.
            try {
                val tracker =
                    PhonePeHelper.getSdk().get(EventTracker::class.java) as EventTracker
                val event = tracker.createEvent(failedEvent)
                for ((key, value) in map2.entries) {
                    event.addEventData(value, key)
                }
                tracker.send(event)
            } catch (e6: Exception) {
                Logger2.warn(
                    "EventDebug",
                    "error in send event"
                )
            }
        }
    }
}
