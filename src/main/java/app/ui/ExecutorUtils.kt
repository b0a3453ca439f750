/*
 * Decides during composition whether to start background paragraph measurement, and if so hands a
 * remembered DeferredTask to an Executor taken from a composition local. canUseParallelism gates
 * on API level, text length and core count. executeOnBackground uses the caller's changed bitmask
 * and composer comparisons to decide when to rebuild the task. Each path opens and closes its own
 * replace group, so the group structure stays balanced either way.
 */
package app.ui

import android.os.Build
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import app.compose4.CompositionLocalKey
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import app.font.FontFamilyResolver
import app.platform.CompositionLocals
import text.StyledText
import androidx.compose.ui.text.TextStyle
import java.util.concurrent.Executor
import java.util.concurrent.RejectedExecutionException

object ExecutorUtils {
    /**
     * Holds the Executor used for background measurement. When consume yields null, the fallback
     * path runs and nothing is scheduled.
     */
    @JvmField
    val backgroundExecutorLocal = CompositionLocalKey(LocalDefaultLambda(1))

    /**
     * Stays null until the first call that passes the API-level and length checks, and is reused
     * after that.
     */
    @JvmField
    var cachedParallelSupport: Boolean? = null

    /**
     * Returns true only on API 28 or later, for lengths 8 to 999, on a device with at least 4
     * processors. For example, length 7 or 1000 gives false, while length 500 on an 8-core API 28
     * device gives true.
     */
    @JvmStatic
    fun canUseParallelism(textLength: Int): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) return false
        if (textLength < 8 || textLength >= 1000) return false
        if (cachedParallelSupport == null) {
            cachedParallelSupport = Runtime.getRuntime().availableProcessors() >= 4
        }
        return cachedParallelSupport!!
    }

    @JvmStatic
    fun executeOnBackground(
        text: StyledText,
        style: TextStyle,
        fontFamilyResolver: FontFamilyResolver,
        placeholders: List<*>?,
        composer: Composer?,
        changed: Int
    ) {
        val composerImpl = composer as ComposerImpl
        val executor = composerImpl.consume(backgroundExecutorLocal) as Executor?
        if (executor != null && canUseParallelism(text.text.length)) {
            composerImpl.startReplaceGroup(-518761746)
            val layoutDirection = composerImpl.consume(CompositionLocals.localLayoutDirection) as LayoutDirection
            val density = composerImpl.consume(CompositionLocals.localDensity) as Density
            // This reads the style's bits from changed. For 0x20, the (changed and 0x30) == 32
            // test marks it changed without comparing. For 0x30, the xor gives 0 and the value is
            // taken as unchanged. For 0x00, the xor gives 48, which is above 32, so
            // composer.changed(style) does the comparison.
            val styleBits = (changed and 0x70) xor 0x30
            try {
                // every input is checked, so no check is skipped by short-circuiting
                val invalid = ((styleBits > 32 && composerImpl.changed(style)) || (changed and 0x30) == 32) or
                    composerImpl.changedInt(layoutDirection.ordinal) or
                    composerImpl.changedInstance(placeholders) or
                    ((((changed and 0xe) xor 6) > 4 && composerImpl.changed(text)) || (changed and 6) == 4) or
                    composerImpl.changed(density) or
                    composerImpl.changedInstance(fontFamilyResolver)
                // On first composition rememberedValue returns Composer.Empty, so the task is
                // always built then. After that it is rebuilt only when some input differs.
                var task = composerImpl.rememberedValue()
                if (invalid || task === Composer.Empty) {
                    task = DeferredTask(style, layoutDirection, placeholders, text, density, fontFamilyResolver, 0)
                    composerImpl.updateRememberedValue(task)
                }
                // The task is executed on every composition that reaches this branch, whether it
                // was rebuilt or reused.
                executor.execute(task as Runnable)
            } catch (e: RejectedExecutionException) {
                // a rejected background measurement is ignored
            }
            // This closes the replace group opened above, including after a rejected execution.
            composerImpl.endGroup(false)
            return
        }
        // Opens and immediately closes an empty group under a different key, keeping the group
        // structure balanced when nothing is scheduled.
        composerImpl.startReplaceGroup(-523310345)
        composerImpl.endGroup(false)
    }
}
