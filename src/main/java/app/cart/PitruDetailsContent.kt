package app.cart

import com.a4b.cam.constants.ScreenName
import teltaza.data.TeltazaPitruFormResponse
import teltaza.data.CheckoutCta
import app.checkout.ProductOptionsViewModel
import app.theme.PitruFormTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

/**
 * Used as the composable content lambda for a loaded form response, carrying all screen state it
 * needs.
 */
internal class PitruDetailsContent(
    private val onBackClick: () -> Unit,
    private val viewModel: ProductOptionsViewModel,
    private val sourceId: String,
    private val listState: State<TeltazaPitruFormResponse?>,
    private val headerState: State<PujaHeaderData?>,
    private val theme: PitruFormTheme,
    private val pageTitle: String,
    private val screenName: ScreenName,
    private val analyticsTag: String,
    private val pujaState: State<PujaHeaderData?>,
    private val priceState: State<PriceFooterData?>,
    private val ctaState: State<CheckoutCta?>
) : @Composable ((TeltazaPitruFormResponse) -> Unit) {

    @Composable
    override fun invoke(schema: TeltazaPitruFormResponse) {
        // The middle column takes weight(1f), so the header and continue bar keep their natural
        // height and the sections fill and scroll within whatever space is left.
        Column(modifier = Modifier.fillMaxSize()) {
            PitruDetailsHeader(schema.title, onBackClick)
            val sections = schema.sections
            // Scrollable list of form sections, each wrapped in its own card
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .verticalScroll(rememberScrollState())
                    .padding(16.dp)
                    .testTag("teltaza_pitru_details_content"),
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                // Each section gets its index and whether it is last; with an empty sections list
                // no cards are drawn, and lastIndex is -1, so no index matches it.
                sections.forEachIndexed { index, section ->
                    val isLast = index == sections.lastIndex
                    PitruSectionCard {
                        PitruSectionContent(
                            section = section,
                            isLast = isLast,
                            sourceId = sourceId,
                            listState = listState,
                            headerState = headerState,
                            theme = theme,
                            pageTitle = pageTitle,
                            screenName = screenName,
                            analyticsTag = analyticsTag,
                            index = index,
                            viewModel = viewModel,
                            pujaState = pujaState,
                            priceState = priceState
                        )
                    }
                }
            }

            // The bound reference is remembered per viewModel, so recomposition reuses the same
            // lambda and the bar need not recompose just because a new reference was created; a
            // different viewModel yields a fresh one.
            val onContinue = remember(viewModel) { viewModel::onProceedClick }
            // The bar sits outside the scrolling column, so it stays pinned below the sections; it
            // is enabled only once ctaState holds a config, and the loading flag is always off
            // here.
            CartContinueFixedBar(
                ctaConfig = ctaState.value,
                onContinue = onContinue,
                modifier = Modifier.testTag("teltaza_pitru_details_cta_proceed"),
                enabled = ctaState.value != null,
                isLoading = false
            )
        }
    }
}
