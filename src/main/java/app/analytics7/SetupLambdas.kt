/*
 * Packs many small callbacks into one function type, with caseIndex choosing the behaviour: a
 * request timeout, a serializer lookup, JSON settings, pass-through casts or a Typography text
 * style. The caller must pass the argument type the chosen case casts to, or a ClassCastException
 * is thrown.
 */
package app.analytics7

import io.ktor.client.plugins.HttpTimeoutConfig
import app.ui.customwidget.CustomWidgetHolder
import app.navigation2.SERIALIZERS_MODULE
import dralarix.model.CartFavoriteItem
import ui.typography.Typography
import kotlinx.serialization.json.JsonBuilder
import kotlin.Unit

class SetupLambdas(private val caseIndex: Int) : (Any?) -> Any? {

    override fun invoke(param: Any?): Any? {
        return when (caseIndex) {
            // 30000 ms limits the whole request to 30 seconds.
            0 -> {
                (param as HttpTimeoutConfig).requestTimeoutMillis = 30000L
                Unit
            }
            // Both indices ignore param and return the same serializer.
            1, 2 -> {
                CustomWidgetHolder.serializer()
            }
            3 -> {
                // With classDiscriminator "type", polymorphic values carry their subclass name
                // under a "type" key; explicitNulls false leaves null properties out when
                // encoding.
                val config = param as JsonBuilder
                config.classDiscriminator = "type"
                config.ignoreUnknownKeys = true
                config.encodeDefaults = true
                config.explicitNulls = false
                config.isLenient = true
                // The screen-element and widget registrations (SerializersModules.phases, out of the
                // build, repeats them in decompiled form).
                config.serializersModule = SERIALIZERS_MODULE
                Unit
            }
            // Returns the argument unchanged; the cast only checks that it is a String.
            4 -> {
                param as String
            }
            // Only the cast happens; the item is discarded and Unit is returned.
            5 -> {
                param as CartFavoriteItem
                Unit
            }
            // Text style selectors
            else -> {
                val typography = param as Typography
                // Negative indices also arrive here, and any index not listed, such as -1 or 29,
                // gets size16Weight1; several indices share a style, for example 9, 10 and 12 all
                // give size16Weight4.
                when (caseIndex) {
                    6 -> typography.size12Weight3
                    7 -> typography.size16Weight1
                    8 -> typography.size14Weight1
                    9 -> typography.size16Weight4
                    10 -> typography.size16Weight4
                    11 -> typography.size12Weight2
                    12 -> typography.size16Weight4
                    13 -> typography.size18Weight1
                    14 -> typography.size18Weight1
                    15 -> typography.size10Weight2
                    16 -> typography.size14Weight2
                    17 -> typography.size12Weight3
                    18 -> typography.size12Weight3
                    19 -> typography.size12Weight3
                    20 -> typography.size12Weight3
                    21 -> typography.size14Weight2
                    22 -> typography.size14Weight1
                    23 -> typography.size12Weight4
                    24 -> typography.size12Weight2
                    25 -> typography.size20Weight2
                    26 -> typography.size12Weight3
                    27 -> typography.size12Weight3
                    28 -> typography.size12Weight2
                    else -> typography.size16Weight1
                }
            }
        }
    }
}
