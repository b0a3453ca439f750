/*
 * Supplies many small functions through one Function1 class, with the branch fixed by the index
 * passed at construction. Indexes 0 to 20 and 22 to 28 cast the argument to Typography and return
 * one of its text style properties. Index 21 casts the argument to WindowInfo and returns it
 * unchanged. Any other index casts the argument to a Koin Module, registers DorreTroController in
 * it with singleOf and returns Unit. The argument must match the type its index expects, otherwise
 * the cast throws ClassCastException.
 */
package app.navigation2

import app.dorretro.DorreTroController
import androidx.compose.ui.platform.WindowInfo
import kotlin.jvm.functions.Function1
import org.koin.core.module.Module
import org.koin.core.module.dsl.singleOf
import ui.typography.Typography

/**
 * index is read on every invoke and never changes, so each instance always takes the same single
 * branch.
 */
class MultiFunction(
    val index: Int
) : Function1<Any?, Any?> {

    override fun invoke(v: Any?): Any? {
        // Several indexes return the same property. 11, 16 and 22 give size16Weight2; 15, 27 and
        // 28 give size14Weight1; 5 and 26 give size16Weight1; and 18 and 24 give size12Weight2.
        return when (index) {
            0 -> {
                val value = v as Typography
                // Every typography variant resolves to the same style.
                when (value.size) {
                    0 -> value.style24Emphasized
                    1 -> value.style24Emphasized
                    2 -> value.style24Emphasized
                    else -> value.style24Emphasized
                }
            }
            1 -> {
                val value = v as Typography
                // Each Typography branch reads a single property and does no other work, so the
                // result depends only on the index and the argument.
                value.size16Weight3
            }
            2 -> {
                val value = v as Typography
                value.size32Weight1
            }
            3 -> {
                val value = v as Typography
                value.size32Weight2
            }
            4 -> {
                val value = v as Typography
                value.size32Weight3
            }
            5 -> {
                val value = v as Typography
                value.size16Weight1
            }
            6 -> {
                val value = v as Typography
                value.size32Weight4
            }
            7 -> {
                val value = v as Typography
                value.size36Weight1
            }
            8 -> {
                val value = v as Typography
                value.size36Weight2
            }
            9 -> {
                val value = v as Typography
                value.size40Weight1
            }
            10 -> {
                val value = v as Typography
                value.size10Weight4
            }
            11 -> {
                val value = v as Typography
                value.size16Weight2
            }
            12 -> {
                val value = v as Typography
                value.size16Weight4
            }
            13 -> {
                val value = v as Typography
                value.size14Weight3
            }
            14 -> {
                val value = v as Typography
                value.size16Weight2Emphasized
            }
            15 -> {
                val value = v as Typography
                value.size14Weight1
            }
            16 -> {
                val value = v as Typography
                value.size16Weight2
            }
            17 -> {
                val value = v as Typography
                value.size12Weight3
            }
            18 -> {
                val value = v as Typography
                value.size12Weight2
            }
            19 -> {
                val value = v as Typography
                value.size10Weight1
            }
            20 -> {
                val value = v as Typography
                value.size10Weight2
            }
            21 -> {
                // The cast only checks the type; the same WindowInfo object passed in is returned,
                // not a derived value.
                val value = v as WindowInfo
                value
            }
            22 -> {
                val value = v as Typography
                value.size16Weight2
            }
            23 -> {
                val value = v as Typography
                value.size12Weight4
            }
            24 -> {
                val value = v as Typography
                value.size12Weight2
            }
            25 -> {
                val value = v as Typography
                value.size18Weight1
            }
            26 -> {
                val value = v as Typography
                value.size16Weight1
            }
            27 -> {
                val value = v as Typography
                value.size14Weight1
            }
            28 -> {
                val value = v as Typography
                value.size14Weight1
            }
            else -> {
                // This branch is reached for every index outside 0..28, including negative ones.
                // An unexpected index therefore ends here, and the cast fails for any argument
                // that is not a Module.
                val module = v as Module
                // Registers DorreTroController as a single in the given module. The result is
                // Unit rather than a value.
                module.singleOf(::DorreTroController)
                Unit
            }
        }
    }
}
