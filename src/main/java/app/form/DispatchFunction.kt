/*
 * Maps the kind chosen at construction to one small function. Most kinds read one Typography
 * style. Others set ignoreUnknownKeys on a JSON builder, mark a semantics receiver, build a
 * ScrollPosition from a list, return a fixed empty list or -1, or look up a serializer for a
 * KClass. Any kind not listed, such as 29 or a negative number, reads labelMedium. The caller must
 * pass the type that the kind casts to.
 */
package app.form

import shared.StoryDetailsBuilder
import com.bumptech.glide.b_2
import json.JsonConfigBuilder
import kotlin.reflect.KClass
import platform.SerializationErrors
import scrolling.ScrollPosition
import semantics.SemanticsKeys
import semantics.SemanticsReceiver
import serializers.InterfaceSerializer
import androidx.compose.material3.Typography

// Several small lambdas share this class; the kind selects which one runs.
class DispatchFunction(private val kind: Int) : Function1<Any?, Any?> {
    /**
     * A value of the wrong type fails its cast with a ClassCastException; kinds 15, 17, 18 and 19
     * ignore the value.
     */
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> (value as Typography).displayLarge
            1 -> (value as Typography).displayMedium
            2 -> (value as Typography).displaySmall
            3 -> (value as Typography).displaySmall
            4 -> (value as Typography).headlineLarge
            5 -> (value as Typography).headlineMedium
            6 -> (value as Typography).headlineMedium
            7 -> (value as Typography).headlineSmall
            8 -> (value as Typography).headlineMedium
            9 -> {
                val builder = value as JsonConfigBuilder
                builder.ignoreUnknownKeys = true
                Unit
            }
            10 -> (value as Typography).titleLarge
            11 -> (value as Typography).titleLarge
            12 -> (value as Typography).titleMedium
            13 -> (value as Typography).titleSmall
            14 -> (value as Typography).titleSmall
            15 -> Unit
            16 -> {
                val list = value as List<*>
                // Both entries must be Numbers and are narrowed with toInt: [3, 120L] gives
                // ScrollPosition(3, 120). A list with fewer than two entries throws
                // IndexOutOfBoundsException.
                ScrollPosition((list[0] as Number).toInt(), (list[1] as Number).toInt())
            }
            17 -> emptyList<Any?>()
            18 -> -1
            19 -> emptyList<Any?>()
            20 -> {
                val kClass = value as KClass<*>
                // When this lookup yields null, an interface gets an InterfaceSerializer and any
                // other class gets null.
                b_2.X(kClass)
                    ?: if (SerializationErrors.isInterface(kClass)) InterfaceSerializer(kClass) else null
            }
            21 -> {
                val kClass = value as KClass<*>
                val serializer = b_2.X(kClass)
                    ?: if (SerializationErrors.isInterface(kClass)) InterfaceSerializer(kClass) else null
                // Same lookup as kind 20, but a found serializer is wrapped by
                // StoryDetailsBuilder.nullable; null passes through unwrapped.
                serializer?.let { StoryDetailsBuilder.nullable(it) }
            }
            22 -> {
                val receiver = value as SemanticsReceiver
                // Unit serves as a presence marker under flagProperty; no other value is stored.
                receiver.set(SemanticsKeys.flagProperty, Unit)
                Unit
            }
            23 -> (value as Typography).bodyLarge
            24 -> (value as Typography).bodyMedium
            25 -> {
                val typography = value as Typography
                // every variant keeps this style in the same field
                when (typography.variant) {
                    0 -> typography.bodySmall
                    1 -> typography.bodySmall
                    2 -> typography.bodySmall
                    else -> typography.bodySmall
                }
            }
            26 -> (value as Typography).labelLarge
            27 -> (value as Typography).titleMedium
            28 -> (value as Typography).displaySmall
            else -> (value as Typography).labelMedium
        }
    }
}
