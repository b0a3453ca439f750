/*
 * Provides two pieces for the Teltaza store screens: a checkout bar that lays out a CheckoutCta's
 * total, an optional second line and its button, and a remembered TeltazaApi built on the
 * HttpClient that Koin injects.
 */
package app.teltaza

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.recommendations.TeltazaApi
import app.ui.button.AppButton
import io.ktor.client.HttpClient
import org.koin.compose.koinInject
import status.network.HttpClientHolder
import teltaza.data.CheckoutCta
import text.AppText

/** The bar with the total and the button of [cta]; a disabled CTA shows its reason instead. */
@Composable
internal fun CheckoutBar(cta: CheckoutCta, onClick: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(16.dp).testTag("teltaza_checkout_bar"),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(modifier = Modifier.weight(1f)) {
            AppText(text = cta.totalAmount, style = { it.titleMedium })
            // An enabled CTA shows its sub-label and a disabled one shows its reason; a null or
            // blank choice draws no second line.
            val sub = if (cta.enabled) cta.subLabel else cta.disabledReason
            if (!sub.isNullOrBlank()) AppText(text = sub, style = { it.bodySmall })
        }
        // The button takes the CTA's enabled flag, so onClick is not called while the CTA is
        // disabled.
        AppButton(text = cta.buttonText, onClick = onClick, enabled = cta.enabled, modifier = Modifier.testTag("teltaza_checkout_cta"))
    }
}

/** The Teltaza API on the app's shared client. */
@Composable
internal fun rememberTeltazaApi(): TeltazaApi {
    val client = koinInject<HttpClient>()
    // Keyed on the client: recompositions with the same injected client reuse one API instance,
    // and a different client builds a new one.
    return remember(client) { TeltazaApi(HttpClientHolder(client)) }
}
