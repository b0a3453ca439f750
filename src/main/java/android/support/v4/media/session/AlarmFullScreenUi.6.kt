/*
 * Provides a base encoder for kotlinx.serialization in which every primitive write goes to
 * encodeValue, which throws unless a subclass overrides it. Each element write first calls
 * beginElement with the descriptor and index, then calls the matching primitive method.
 * Structures, collections and inline values all return this same instance, so nested data goes
 * through one object. The companion adds helpers for a plain-text share chooser built from an
 * asset, for joining author names from a DateCard, and for turning a ColorComponentV0 into color
 * stops, a gradient brush or a solid brush.
 */
package android.support.v4.media.session

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import app.astro.ui.AppHelpers
import androidx.compose.ui.graphics.Brush
import app.graphics2.Color
import app.graphics2.GradientBrush
import app.graphics2.SolidBrush
import app.heartbeat.BrushFactory
import app.lanvomex.model.DateCard
import app.lanvomex.model.DateSection
import app.lanvomex.model.LorsanixDetailPage
import app.support.AssetOpener
import credits.Author
import kotlinx.serialization.descriptors.SerialDescriptor
import descriptors.StructuredDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import encoding.Encoder
import icons.IconPainter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okio.buffer
import paywall.model.ColorComponentV0
import serialization.SerializationException
import kotlinx.serialization.SerializationStrategy
import java.lang.reflect.Field
import java.lang.reflect.Method

/**
 * A subclass must override encodeValue to accept any value, and may override beginElement to learn
 * which field comes next; with neither overridden, every write throws SerializationException.
 */
abstract class AlarmFullScreenUi : Encoder, CompositeEncoder {

    override fun encodeInt(value: Int) { encodeValue(value) }

    /**
     * Every element method keeps this order: beginElement runs before the value, so a subclass
     * sees the field position before the value it belongs to.
     */
    override fun encodeIntElement(index: Int, value: Int, descriptor: SerialDescriptor) { beginElement(descriptor, index); encodeInt(value) }

    override fun encodeLong(value: Long) { encodeValue(value) }

    override fun encodeByteElement(descriptor: StructuredDescriptor , index: Int , value: Byte) { beginElement(descriptor, index); encodeByte(value) }

    override fun <T> encodeSerializableElement(descriptor: SerialDescriptor, index: Int, serializer: SerializationStrategy<T>, value: T) { beginElement(descriptor, index); encodeSerializableValue(serializer, value) }

    override fun encodeString(value: String) { encodeValue(value) }

    /**
     * Returning this means nested objects write into the same encoder, and endStructure does
     * nothing, so no boundary between levels is marked by default.
     */
    override fun beginStructure(descriptor: SerialDescriptor): CompositeEncoder = this

    override fun endStructure(descriptor: SerialDescriptor) {}

    /**
     * The collection size is ignored; collections are handled exactly like structures.
     */
    override fun beginCollection(descriptor: SerialDescriptor, collectionSize: Int): CompositeEncoder = beginStructure(descriptor)

    /**
     * The default does nothing, so without an override, element values arrive with no field
     * information.
     */
    open fun beginElement(descriptor: SerialDescriptor, index: Int) {}

    /**
     * A null from a nullable element reaches this method through the inherited
     * encodeNullableSerializableValue and so fails unless a subclass overrides it.
     */
    override fun encodeNull() {
        throw SerializationException("'null' is not supported by default")
    }

    /**
     * The message names the runtime class of the value and of the concrete encoder, which shows
     * which subclass lacks support.
     */
    open fun encodeValue(value: Any) {
        throw SerializationException("Non-serializable ${value::class} is not supported by ${this::class} encoder")
    }

    override fun encodeFloatElement(descriptor: SerialDescriptor, index: Int, value: Float) { beginElement(descriptor, index); encodeFloat(value) }

    override fun encodeBooleanElement(descriptor: SerialDescriptor, index: Int, value: Boolean) { beginElement(descriptor, index); encodeBoolean(value) }

    override fun encodeDouble(value: Double) { encodeValue(value) }

    override fun encodeShort(value: Short) { encodeValue(value) }

    override fun encodeShortElement(descriptor: StructuredDescriptor, index: Int, value: Short) { beginElement(descriptor, index); encodeShort(value) }

    override fun encodeByte(value: Byte) { encodeValue(value) }

    override fun encodeBoolean(value: Boolean) { encodeValue(value) }

    /**
     * Enums are written as their ordinal index through encodeValue, not as their names.
     */
    override fun encodeEnum(enumDescriptor: SerialDescriptor, index: Int) { encodeValue(index) }

    override fun encodeLongElement(descriptor: SerialDescriptor, index: Int, value: Long) { beginElement(descriptor, index); encodeLong(value) }

    /**
     * Returning this means the wrapped value of an inline class is encoded as if it stood alone.
     */
    override fun encodeInline(descriptor: SerialDescriptor): Encoder = this

    override fun encodeFloat(value: Float) { encodeValue(value) }

    override fun encodeChar(value: Char) { encodeValue(value) }

    override fun encodeCharElement(descriptor: StructuredDescriptor, index: Int, value: Char) { beginElement(descriptor, index); encodeChar(value) }

    /**
     * The inline encoder receives the element's own descriptor at index, not the descriptor of the
     * parent.
     */
    override fun encodeInlineElement(descriptor: StructuredDescriptor, index: Int): Encoder {
        beginElement(descriptor, index)
        return encodeInline(descriptor.getElementDescriptor(index))
    }

    override fun encodeDoubleElement(descriptor: SerialDescriptor, index: Int, value: Double) { beginElement(descriptor, index); encodeDouble(value) }

    /**
     * The serializer calls back into this encoder's begin and encode methods, so every value still
     * passes through encodeValue.
     */
    override fun <T> encodeSerializableValue(serializer: SerializationStrategy<T>, value: T) {
        serializer.serialize(this, value)
    }

    override fun encodeStringElement(descriptor: SerialDescriptor, index: Int, value: String) { beginElement(descriptor, index); encodeString(value) }

    /**
     * Always true, so properties that hold their default values are still encoded.
     */
    override fun shouldEncodeElementDefault(descriptor: SerialDescriptor): Boolean = true

    override fun <T : Any> encodeNullableSerializableElement(descriptor: SerialDescriptor, index: Int, serializer: SerializationStrategy<T>, value: T?) {
        beginElement(descriptor, index)
        super<Encoder>.encodeNullableSerializableValue(serializer, value)
    }

    companion object {
        @JvmField
        var reflectedMethod: Method? = null

        @JvmField
        var reflectionResolved: Boolean = false

        @JvmField
        var reflectedField: Field? = null

        @JvmField
        var iconPainter: IconPainter? = null

        @JvmField
        var secondaryIconPainter: IconPainter? = null

        /**
         * Returns a chooser wrapping an ACTION_SEND plain-text intent whose text is the asset's
         * UTF-8 content; the subject goes in EXTRA_SUBJECT and the chooser title is title.
         */
        @JvmStatic
        suspend fun createShareIntent(assetOpener: AssetOpener, activity: Activity, title: String, subject: String): Intent {
            // The asset is read on Dispatchers.IO so the caller's thread is not blocked by
            // I/O.
            val text = withContext(Dispatchers.IO) {
                readAssetText(assetOpener, activity)
            }
            // The calling package goes under both the androidx and the support key so that
            // receivers reading either key find it.
            val callerActivity = Intent().setAction("android.intent.action.SEND")
                .putExtra(
                    "androidx.core.app.EXTRA_CALLING_PACKAGE",
                    activity.packageName,
                )
                .putExtra(
                    "android.support.v4.app.EXTRA_CALLING_PACKAGE",
                    activity.packageName,
                )
                .addFlags(524288) // Intent.FLAG_ACTIVITY_NEW_DOCUMENT
            (generateSequence<Context>(activity) { (it as? ContextWrapper)?.baseContext }
                .firstNotNullOfOrNull { it as? Activity }
                )?.let {
                // The sequence starts at activity itself, which is already an Activity, so its
                // component name is chosen and stored under both calling-activity keys.
                val callingActivity = it.componentName
                callerActivity.putExtra("androidx.core.app.EXTRA_CALLING_ACTIVITY", callingActivity).putExtra(
                    "android.support.v4.app.EXTRA_CALLING_ACTIVITY", callingActivity
                )
            }
            val intent = callerActivity
            intent.type = "text/plain"
            intent.putExtra("android.intent.extra.SUBJECT", subject).putExtra("android.intent.extra.TEXT", text as CharSequence)
                    .action = "android.intent.action.SEND"
            intent.removeExtra("android.intent.extra.STREAM")
            intent.clipData = null
            // Clearing bit 1 (FLAG_GRANT_READ_URI_PERMISSION), together with dropping EXTRA_STREAM
            // and clipData, matches a share that carries only text and no URI.
            intent.flags = intent.flags and 1.inv()
            // The null IntentSender means the caller is not told which target the user picked.
            return Intent.createChooser(intent, title, null)
        }

        /**
         * Sections are searched in titles order, and only the first LorsanixDetailPage found is
         * used, even if a later one has authors.
         */
        @JvmStatic
        fun DateCard.joinAuthorNames(): String? {
            // Returns null if there is no LorsanixDetailPage, the author list is null, or every name
            // is blank. For example, ["A", " ", null, "B"] gives "A, B".
            val page = titles.asSequence()
                .filterIsInstance<DateSection>()
                .flatMap { it.items }
                .filterIsInstance<LorsanixDetailPage>()
                .firstOrNull()
                ?: return null
            val authors: List<Author> = page.details.authors ?: return null
            return authors
                .mapNotNull { author -> author.name?.takeIf { !it.isBlank() } }
                .joinToString(", ")
                .takeIf { !it.isBlank() }
        }

        /**
         * Needs at least two valid stops; a null receiver or one usable color returns null, and
         * only gradientType "vertical-gradient" selects linearGradient.
         */
        @JvmStatic
        fun ColorComponentV0?.createGradientBrush(): GradientBrush? {
            val colors = parseColorStops()
            if (colors.size < 2) {
                return null
            }
            return if (this?.gradientType == "vertical-gradient") {
                BrushFactory.linearGradient(colors)
            } else {
                BrushFactory.fromColors(colors)
            }
        }

        /**
         * Falls back to Color.Unspecified when no color string parses, including when the receiver
         * is null.
         */
        @JvmStatic
        fun ColorComponentV0?.firstColorOrDefault(): Color = parseColorStops().firstOrNull() ?: Color.Unspecified

        @JvmStatic
        fun ColorComponentV0?.parseColorStops(): ArrayList<Color> {
            // Opacity is clamped, so 1.5 becomes 1 and -0.2 becomes 0; a missing component or
            // opacity means fully opaque.
            val opacity = (this?.opacity ?: 1f).coerceIn(0f, 1f)
            // Strings that parse to Color.Unspecified are dropped; with opacity 0.5, ["#FF0000",
            // "bad"] yields one red stop at alpha 0.5.
            return this?.colors.orEmpty().mapNotNullTo(ArrayList()) { raw ->
                val color = AppHelpers.parseColor(raw)
                when {
                    color == Color.Unspecified -> null
                    // Nine-character values carry their own alpha and keep it.
                    raw.length == 9 -> color
                    else -> color.withAlpha(opacity)
                }
            }
        }

        /**
         * Prefers a gradient; with exactly one valid color it returns a SolidBrush of that color,
         * and with none it returns null.
         */
        @JvmStatic
        fun ColorComponentV0?.createBrush(): Brush? {
            val gradient = createGradientBrush()
            if (gradient == null) {
                return firstColorOrDefault().takeIf { it != Color.Unspecified }?.let { SolidBrush(it) }
            }
            return gradient
        }

        /**
         * Reads the whole stream as UTF-8 and closes it through use; this blocks the calling
         * thread, which is why createShareIntent calls it on Dispatchers.IO.
         */
        @JvmStatic
        fun readAssetText(openAsset: AssetOpener, context: Context): String = openAsset.open(context).buffer().use { it.readUtf8() }
    }
}
