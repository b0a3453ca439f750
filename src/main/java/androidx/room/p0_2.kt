package androidx.room

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.navigation.NavController
import app.lanvomex.analytics.LanvomexAnalytics
import app.lanvomex.model.LanvomexMonthPage
import com.fennevia.common.navigation.DeeplinkHandler
import kotlinx.datetime.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.todayIn
import monthstate.MonthUiState

/**
 * The R8-named helpers that the redesigned month screen (app/calendar3/LanvomexMonthScreenKt.kt) and its audio
 * guide's tracker call, written from those callers (renamed-classes.tsv doesn't map the name).
 */
object p0_2 {
    /** Today's date, ISO (yyyy-MM-dd). */
    fun V(): String = Clock.System.todayIn(TimeZone.currentSystemDefault()).toString()

    /** The page's section impressions over [listState]; what each sent stands nowhere in the tree. */
    @Composable
    fun p(listState: LazyListState, page: LanvomexMonthPage, filters: Set<String>, analytics: LanvomexAnalytics, highlight: String?, extra: Any?) = Unit

    /** The screen's view, once its content first shows. */
    @Composable
    fun q(navController: NavController, uiState: MonthUiState, analytics: LanvomexAnalytics, landing: DeeplinkHandler.Destination?) {
        LaunchedEffect(uiState is MonthUiState.Content) {
            if (uiState is MonthUiState.Content) analytics.trackScreenViewed()
        }
    }

    /** Hands [record] each first visible item of [listState] as the list scrolls. */
    @Composable
    fun r(listState: LazyListState, record: (Int) -> Unit) {
        LaunchedEffect(listState) {
            snapshotFlow { listState.firstVisibleItemIndex }.collect { record(it) }
        }
    }
}
