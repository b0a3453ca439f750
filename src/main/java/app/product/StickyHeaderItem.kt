/*
 * Renders a curved tab bar as a four-argument composable callback, with the Composer and its flags
 * in the third and fourth arguments. Before drawing the bar, it launches headerAction from a
 * LaunchedEffect that lives as long as this content stays in composition. The tab bar receives the
 * configured payload, the current position and the item click handler.
 */
package app.product

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import app.ralmeto.ui.SuspendAction
import functions.AnimatedPaymentContent
import kotlinx.coroutines.CoroutineScope
import app.payload2.L2CurvedTabBar
import app.puja.ui.PujaComposables

class StickyHeaderItem(
    @JvmField val headerAction: () -> Unit,
    @JvmField val config: L2CurvedTabBar,
    @JvmField val position: Int,
    @JvmField val onItemClick: (Any?) -> Unit,
) : AnimatedPaymentContent {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val composer = p3 as Composer
        val flags = p4 as Int
        // With mask 0x81, flags 128 permit skipping, while 129 or 0 force the body to run.
        if (composer.shouldExecute((flags and 0x81) != 128, flags and 1)) {
            val headerAction = this.headerAction
            val actionChanged = composer.changed(headerAction)
            var effect = composer.rememberedValue()
            if (actionChanged || effect === Composer.Empty) {
                // The suspend wrapper around headerAction is rebuilt only when headerAction
                // changes by equality.
                effect = SuspendAction(16, null, headerAction)
                composer.updateRememberedValue(effect)
            }
            // Because the key is Unit, the effect starts once on entry. A rebuilt block does not
            // restart it, since LaunchedEffect restarts only when its keys change.
            LaunchedEffect(Unit, effect as suspend CoroutineScope.() -> Unit, composer)
            PujaComposables.CurvedTabBar(
                config.payload,
                position,
                onItemClick,
                Modifier.fillMaxWidth(),
                composer,
                3072,
            )
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
