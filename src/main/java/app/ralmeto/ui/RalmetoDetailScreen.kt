package app.ralmeto.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import analytics4.AnalyticsTracker
import app.analytics4.RalmetoAnalytics
import app.components.ErrorMode
import app.components.ErrorScreen
import app.components.GenericError
import app.components.NoInternetError
import app.coroutines2.ErrorState
import app.coroutines2.RalmetoUiState
import app.coroutines2.RalmetoViewModel
import app.coroutines2.SuccessState
import app.ralmeto.model.CurvedTabBar
import app.ralmeto.model.DetailMedia
import app.ralmeto.model.HomeLanvomex
import app.ralmeto.model.HomeNavBar
import app.ralmeto.model.HoroscopeGridItem
import app.ralmeto.model.HoroscopeInfo
import app.ralmeto.model.HoroscopeNavBar
import app.ralmeto.model.HoroscopeVGrid
import app.ralmeto.model.LuckyCards
import app.ralmeto.model.LuckyInfoCards
import app.ralmeto.model.MantraPromo
import app.ralmeto.model.PoojaPromo
import app.ralmeto.model.TeltazaPromo
import app.ralmeto.model.ZodiacMantra
import app.ralmeto.model.TextBox
import app.theme.AppColors
import app.ui6.ErrorSource
import analytics4.EventAction
import com.a4b.cam.constants.Action
import com.a4b.cam.constants.EventProperty
import com.a4b.cam.constants.ScreenName
import com.a4b.cam.constants.Widget
import kotlinx.datetime.Clock
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import org.koin.core.parameter.parametersOf

/**
 * One sign's horoscope page (the "ralmeto" page of the backend, posted with [payload], e.g.
 * {"sign":"leo"}). [analyticsId] is the previous screen, [entryPoint] the sign's name; the header's
 * back and share buttons call [onHeaderAction] and [onHeaderSecondaryAction]. A null [source],
 * [onNavigate] or [onTabSelected] takes its default ("horoscope_list", no-op handlers).
 */
@Composable
fun RalmetoDetailScreen(
    analyticsId: String?,
    source: String? = null,
    entryPoint: String,
    payload: JsonObject,
    onHeaderAction: () -> Unit,
    onHeaderSecondaryAction: () -> Unit,
    onNavigate: ((String) -> Unit)? = null,
    onTabSelected: ((String) -> Unit)? = null,
    onFooterAction: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val resolvedSource = source ?: "horoscope_list"
    val navigate = onNavigate ?: {}
    val tabSelected = onTabSelected ?: {}
    val tracker = koinInject<AnalyticsTracker>()
    // A null analyticsId becomes an empty string. The analytics object is rebuilt only when the
    // tracker instance changes.
    val analytics = remember(tracker) { RalmetoAnalytics(tracker, analyticsId ?: "") }
    // The "ralmeto" key selects one view model per store owner, so recomposition and
    // configuration changes reuse the same instance; it loads when the payload effect runs.
    val viewModel = koinViewModel<RalmetoViewModel>(key = "ralmeto", parameters = { parametersOf("ralmeto", false) })
    val uiState = viewModel.uiState.collectAsState()
    // The body of the latest request; tab and sign reloads build on it, and retry repeats it.
    val currentBody = remember(payload) { mutableStateOf(payload) }
    // Keyed on payload, so a new payload relaunches the load while an equal one does not.
    LaunchedEffect("ralmeto", payload) {
        viewModel.load(body = payload)
    }
    // The start time is captured once on first composition; leaving the page logs its exit with
    // the time spent on it (the decompiled ScreenTimeEffect / ScreenExitTracker kind 0).
    val startTime = remember { Clock.System.now().toEpochMilliseconds() }
    // Entering the page sends its view with the sign.
    LaunchedEffect(Unit) {
        tracker.trackWidget(ScreenName.RALMETO, Widget.DETAILS_PAGE, Action.ENTRY, mapOf(
            EventProperty.ACTION_TYPE to EventAction.VIEWED.value,
            EventProperty.ELEMENT_TYPE to "Page",
            EventProperty.ELEMENT_NAME to "Ralmeto_details_page",
            EventProperty.CURRENT_SCREEN to "Ralmeto_details",
            EventProperty.SELECTED_RASHI to entryPoint,
        ))
    }
    DisposableEffect(Unit) {
        onDispose {
            tracker.trackWidget(ScreenName.RALMETO, Widget.DETAILS_PAGE, Action.EXIT, mapOf(
                EventProperty.ACTION_TYPE to Action.EXIT.value,
                EventProperty.ELEMENT_TYPE to "Page",
                EventProperty.ELEMENT_NAME to "Ralmeto_details_page",
                EventProperty.CURRENT_SCREEN to "Ralmeto_details",
                EventProperty.SELECTED_RASHI to entryPoint,
                EventProperty.TIME_SPENT_ON_PAGE to (Clock.System.now().toEpochMilliseconds() - startTime).toString(),
            ))
        }
    }
    // The selected tab survives saved-state restoration. An empty string means no tab chosen yet.
    val selectedTab = rememberSaveable { mutableStateOf("") }

    Box(
        modifier = modifier.testTag("ralmeto_detail_screen").statusBarsPadding().fillMaxSize()
            .background(Color.White),
    ) {
        when (val state = uiState.value) {
            is RalmetoUiState.Loading -> {
                CircularProgressIndicator(
                    modifier = Modifier.align(Alignment.Center).size(40.dp).testTag("ralmeto_detail_loader"),
                    color = AppColors.Primary,
                )
            }
            is ErrorState -> {
                // Only network errors get the network view. Every other error type shows the
                // message through the generic view.
                val errorKind: ErrorMode =
                    if (state.errorType == ErrorSource.NETWORK) NoInternetError else GenericError(state.message)
                ErrorScreen(mode = errorKind, onRetry = remember(viewModel, currentBody) { { viewModel.load(body = currentBody.value) } })
            }
            is SuccessState -> {
                val page = state.page
                // A default tab is chosen only when none is selected yet and the first tab bar has
                // at least one item: the CTA's "tab", else the label in key form ("Daily
                // Horoscope" becomes "daily_horoscope").
                if (selectedTab.value.isEmpty()) {
                    val firstTab = page.cards.filterIsInstance<CurvedTabBar>().firstOrNull()?.payload?.items?.firstOrNull()
                    if (firstTab != null) {
                        selectedTab.value = firstTab.cta?.metaData?.tab ?: firstTab.text.lowercase().replace(" ", "_")
                    }
                }
                // Only the first nav bar and the first tab bar are pulled out of the list. All
                // other blocks keep their order in the list.
                val header = page.cards.firstOrNull { it is HoroscopeNavBar || it is HomeNavBar }
                val tabs = page.cards.filterIsInstance<CurvedTabBar>().firstOrNull()
                val rest = page.cards.filter { it !== header && it !== tabs }
                val listState = rememberLazyListState()
                Column(modifier = Modifier.fillMaxSize()) {
                    val navBar = (header as? HoroscopeNavBar)?.payload ?: (header as? HomeNavBar)?.payload
                    if (navBar != null) {
                        NavBar(navBar, true, onHeaderAction, onHeaderSecondaryAction, false,
                            Modifier.fillMaxWidth().background(Color.White))
                    }
                    if (tabs != null) {
                        TabBar(
                            payload = tabs.payload,
                            selectedTabId = selectedTab.value,
                            onTabSelected = { key ->
                                // A tab reloads the page with the tab in the body, keeping the
                                // page on screen while it loads.
                                selectedTab.value = key
                                analytics.trackPageClick(entryPoint, key)
                                tabSelected(key)
                                val body = JsonObject(currentBody.value + ("tab" to JsonPrimitive(key)))
                                currentBody.value = body
                                viewModel.load(body = body, forceRefresh = false)
                            },
                            modifier = Modifier.fillMaxWidth().background(Color.White),
                        )
                    }
                    LazyColumn(
                        modifier = Modifier.fillMaxSize().testTag("ralmeto_detail_list"),
                        state = listState,
                    ) {
                        items(rest) { card ->
                            when (card) {
                                is HoroscopeVGrid -> ZodiacComposables.showZodiacGrid(
                                    payload = card.payload,
                                    onHoroscopeClick = { item: HoroscopeGridItem, _: Int ->
                                        // Another sign reloads this page with that sign.
                                        val sign = item.cta?.metaData?.sign
                                        if (!sign.isNullOrBlank()) {
                                            analytics.trackPageClick(sign, selectedTab.value)
                                            val body = JsonObject(currentBody.value + ("sign" to JsonPrimitive(sign)))
                                            currentBody.value = body
                                            viewModel.load(body = body)
                                        }
                                    },
                                    onZodiacSelected = { _: HoroscopeGridItem, _: Int -> },
                                )
                                // The sign's cards, drawn by the first commit's renderers (RalmetoComponentsKt).
                                is TextBox -> SummaryCard(card.payload, onClick = navigate)
                                is HoroscopeInfo -> PromoCard(card.payload, onClick = navigate)
                                is LuckyInfoCards -> LuckyInfoSection(card.payload)
                                is LuckyCards -> LuckyCardsSection(card.payload)
                                is DetailMedia -> LuckyMantraImage(card.payload)
                                // The day's lanvomex card: its chips and important-time button open their CTA's url.
                                is HomeLanvomex -> RalmetoLanvomexCard(card.payload, { _, _ -> }, { _, _ -> }, { _, _ -> }, { _, _ -> },
                                    onNavigate = { cta -> cta?.payload?.url?.let(navigate) })
                                // Promo banners open their deeplink; the mantra promo shows its first promotion.
                                is TeltazaPromo -> PromoSection(card.promoCards.promotions?.title ?: "", card.promoCards, SessionKind.TELTAZA,
                                    { navigate(it.deeplink) })
                                is PoojaPromo -> PromoSection(card.promoCards.promotions?.title ?: "", card.promoCards, SessionKind.PUJA,
                                    { navigate(it.deeplink) })
                                is MantraPromo -> {
                                    val first = card.promoCards.promotions?.promotions?.firstOrNull()
                                    if (card.promoCards.visible && first != null) {
                                        ZodiacMantraCard(ZodiacMantra(card.promoCards.promotions?.title ?: "", first.deeplink, first.mediaUrl),
                                            onClick = { navigate(first.deeplink) })
                                    }
                                }
                                else -> Unit
                            }
                        }
                    }
                }
            }
        }
    }
}
