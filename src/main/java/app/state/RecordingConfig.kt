/*
 * Holds read-only settings for a recording run: the ingest URL, app id, sampling and auto-start
 * flags, the masking mode with mask and unmask selector sets for web and native views, and nested
 * network, low-end device, capture and image compression objects.
 */
package app.state

import app.media.WebPHeaderParser
import app.music.util.ReflectLogger
import app.options2.StrictnessMode
import app.util.ErrorType
import app.util.NetworkConfig
import capture.StaticFlags

class RecordingConfig(
    val ingestUrl: String,
    val appId: String?,
    val sampled: Boolean,
    val autoStart: Boolean,
    val maskingMode: StrictnessMode,
    val webMaskSelectors: Set<String>,
    val webUnmaskSelectors: Set<String>,
    val nativeMaskSelectors: Set<String>,
    val nativeUnmaskSelectors: Set<String>,
    val network: NetworkConfig,
    val lowEndDevices: WebPHeaderParser,
    val webViewCapture: StaticFlags,
    val screenCapture: ReflectLogger,
    val imageCompressionConfigs: ErrorType,
    val lowPowerMode: Boolean,
    val debugEnabled: Boolean
)
