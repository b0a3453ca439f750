/*
 * Builds one value chosen by the index fixed at construction. Depending on the index it returns
 * Unit, null, a new helper instance, a version parsed from the Java runtime, or a serializer built
 * with d_2 or g0_2. Each instance therefore stands for one fixed factory; BackDispatcherProvider
 * uses index 2, which yields null. Indices 14, 16, 18, 19, 21, 24 and 27, and any value below 0 or
 * above 28, fall to the else branch.
 */
package app.backpress

import androidx.lifecycle.c1_2
import app.puja.ValueConverter
import app.init.InitializerFunction
import app.navigation2.MediaSerializer
import app.model.RegisteredModel
import app.snapshot.SnapshotHolder
import app.version.Version
import app.widgets.BillLineItemSerializer
import app.widgets.DeityFilterItemSerializer
import app.widgets.DonationAmountOptionSerializer
import app.widgets.FaqItemSerializer
import app.widgets.NudgeItemSerializer
import com.moengage.campaigns.core.internal.utils.a
import com.moengage.core.internal.inbox.ui.InboxUIManager
import com.moengage.core.internal.triggerevaluator.TriggerEvaluatorManager
import app.compose4.i_2
import y90.d_2
import y90.g0_2
import y90.s1_2

class SwitchInitializer(
    val index: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        when (this.index) {
            0 -> return Unit

            1 -> return null

            2 -> return null

            3 -> return a()
            4 -> {
                // The holder is initialized before it is returned, so callers receive it ready.
                val holder = SnapshotHolder(ValueConverter(18))
                holder.initialize()
                return holder
            }

            5 -> return InboxUIManager.b()
            6 -> return InboxUIManager.a()
            7 -> return TriggerEvaluatorManager.c()
            8 -> return TriggerEvaluatorManager.a()
            9 -> return TriggerEvaluatorManager.b()
            10 -> {
                val property: String = System.getProperty("java.version")
                // Splits e.g. "1.8.0_292" into name and build number
                return try {
                    // "11.0.2" gives one part and becomes Version("11.0.2", -1). "1.8.0_292-b10"
                    // gives three parts and becomes Version of the whole string with -1.
                    val parts = property.split('-', '_')
                    if (parts.size == 2) {
                        Version(parts[0], parts[1].toInt())
                    } else {
                        Version(property, -1)
                    }
                } catch (e: Throwable) {
                    // Any failure maps to Version.DEFAULT. For example, "1.8.0-ea" splits into two
                    // parts, and toInt on "ea" throws.
                    Version.DEFAULT
                }
            }

            11 -> return null

            12 -> return c1_2()
            13 -> {
                val builder = i7.e_2(0)
                builder.b(RegisteredModel::class, InitializerFunction(10))
                return builder.c()
            }

            15 -> return d_2(MediaSerializer, 0)

            17 -> return d_2(BillLineItemSerializer, 0)

            20 -> return d_2(DonationAmountOptionSerializer, 0)

            22 -> return i_2.y("")

            23 -> return d_2(FaqItemSerializer, 0)

            25 -> return i_2.y(emptyList<Any?>())

            26 -> return d_2(DeityFilterItemSerializer, 0)

            28 -> return d_2(NudgeItemSerializer, 0)

            else -> {
                // The same s1_2.a value is passed as both of the first two arguments.
                val keySerializer = s1_2.a
                return g0_2(keySerializer, keySerializer, 1)
            }
        }
    }
}
