/*
 * Defers a single call on displayName until invoked, and profileSource selects which call. Indices
 * 0 and 9 wrap a Boolean check in a new mutableStateOf. Any index outside 0 to 28 wraps
 * displayName itself in one. The remaining indices forward displayName to a helper function and
 * return its result unchanged.
 */
package app.status

import androidx.compose.runtime.mutableStateOf
import com.moengage.core.internal.CoreInternalHelper
import com.moengage.core.internal.integrations.MoEIntegrationHelper
import com.moengage.core.internal.storage.StorageUtilsKt
import com.moengage.core.internal.utils.CoreUtils
import com.moengage.core.internal.utils.TimeUtilsKt
import com.moengage.inapp.internal.engine.ViewEngineUtilsKt
import com.moengage.inapp.internal.testinapp.TestInAppEventHelper
import com.moengage.pushbase.internal.StatsTrackerKt
import com.moengage.pushbase.internal.UtilsKt
import com.moengage.trigger.evaluator.internal.repository.local.MarshallingHelper
import app.ui7.MediaUtils

/**
 * Deferred single-argument calls on [displayName], selected by [profileSource].
 */
class StringArgCall(
    private val displayName: String?,
    private val profileSource: Int
) : () -> Any? {
    override fun invoke(): Any? {
        return when (profileSource) {
            // null or blank text gives false, while "ab" gives true.
            0 -> mutableStateOf(!(displayName == null || displayName.isBlank()))
            1 -> TestInAppEventHelper.m(displayName)
            2 -> MarshallingHelper.a(displayName)
            3 -> ViewEngineUtilsKt.a0(displayName)
            4 -> ViewEngineUtilsKt.k(displayName)
            5 -> StorageUtilsKt.e(displayName)
            // Indices 6, 8, 10, 26 and 27 all make this same formatValue call.
            6 -> MediaUtils.formatValue(displayName)
            // Only this branch asserts non-null, so a null displayName throws NullPointerException
            // here. The other branches pass the value on as it is.
            7 -> ga.v_2(displayName!!)
            8 -> MediaUtils.formatValue(displayName)
            // The match is exact and case-sensitive, and null gives false.
            9 -> mutableStateOf(displayName == "upcoming-events")
            10 -> MediaUtils.formatValue(displayName)
            11 -> StatsTrackerKt.b(displayName)
            12 -> UtilsKt.z(displayName)
            13 -> MoEIntegrationHelper.c(displayName)
            14 -> MoEIntegrationHelper.a(displayName)
            15 -> CoreUtils.g(displayName)
            16 -> CoreUtils.o(displayName)
            17 -> CoreUtils.t(displayName)
            18 -> CoreUtils.D(displayName)
            19 -> CoreUtils.i(displayName)
            20 -> CoreUtils.r(displayName)
            21 -> CoreUtils.L(displayName)
            22 -> CoreUtils.E(displayName)
            23 -> CoreUtils.I(displayName)
            24 -> TimeUtilsKt.a(displayName)
            25 -> TimeUtilsKt.b(displayName)
            26 -> MediaUtils.formatValue(displayName)
            27 -> MediaUtils.formatValue(displayName)
            28 -> CoreInternalHelper.a(displayName)
            else -> mutableStateOf(displayName)
        }
    }
}
