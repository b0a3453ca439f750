/*
 * Renders one lazy-list item of the daily screen from a LanvomexUiState and picks one of two
 * layouts by caseIndex. Case 0 stacks an auspicious-timings card, a two-column grid of timing
 * tiles and a shadowed footer box, while any other index shows only the upcoming lorsanix card.
 * Clicks go to small action objects: TrackAndShowAction records an impression and shows message
 * through the view model, and OpenInfoAction receives the info together with viewModeState. Each
 * action is wrapped in remember, so recomposition reuses the same instance until one of its keys
 * changes.
 */
package app.lanvomex

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.calendar.DailyLanvomexCard
import app.actions.LanvomexFooter
import app.calendar.LanvomexUiState
import app.calendar.RecurrenceType
import app.calendar2.CalendarViewModel
import app.lanvomex.analytics.LanvomexAnalytics
import app.puja.common.PujaText
import app.strings.Res
import app.strings.auspicious_timings
import app.strings.upcoming_lorsanix
import app.theme.LocalThemeHolder
import app.theme.ScreenBackground
import org.jetbrains.compose.resources.stringResource

/** List item content of the daily lanvomex screen; [caseIndex] selects the section. */
class LanvomexContentLambda(
    val state: LanvomexUiState,
    val analytics: LanvomexAnalytics,
    val viewModel: CalendarViewModel,
    val message: String,
    val viewModeState: MutableState<RecurrenceType>,
    val caseIndex: Int
) {

    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        // Case 0 is the timings block with the footer; every other index renders only the upcoming
        // lorsanix card.
        when (caseIndex) {
            0 -> {
                Column(
                    modifier = Modifier.fillMaxWidth().background(ScreenBackground).padding(vertical = 16.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    // onMoreClick is null when auspiciousTimingsInfo is null. Otherwise
                    // remember(info) keeps one OpenInfoAction, built with index 1, for as long as
                    // the same info is passed.
                    DailyLanvomexCard(
                        label = stringResource(Res.string.auspicious_timings),
                        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                        onMoreClick = state.auspiciousTimingsInfo?.let { info ->
                            remember(info) { OpenInfoAction(info, viewModeState, 1) }
                        },
                        onCardClick = remember(analytics, state, viewModel, message) {
                            // Index 0 makes the action record the "Auspicious_timings" impression
                            // before showing message. The remember keys rebuild it whenever
                            // analytics, state, viewModel or message changes.
                            TrackAndShowAction(analytics, state, viewModel, message, 0)
                        }
                    )
                    Column(
                        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                        verticalArrangement = Arrangement.spacedBy(8.dp),
                        horizontalAlignment = Alignment.Start
                    ) {
                        // Each timing is paired with a flag that later selects its colours, so
                        // both lists can share one grid.
                        val auspicious = state.auspiciousTimings.map { it to true }
                        val inauspicious = state.inauspiciousTimings.map { it to false }
                        // Inauspicious tiles come first. For example, 3 inauspicious and 2
                        // auspicious timings give five tiles, which chunked(2) splits into rows
                        // [i, i], [i, a] and [a].
                        val timings = inauspicious + auspicious
                        // Two timing tiles per row
                        timings.chunked(2).forEach { rowItems ->
                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.spacedBy(8.dp),
                                verticalAlignment = Alignment.Top
                            ) {
                                // Destructures each pair into the timing and its auspicious flag.
                                rowItems.forEach { (timing, isAuspicious) ->
                                    val backgroundColor = if (isAuspicious) {
                                        // Background and name colours come from the
                                        // LocalThemeHolder composition local, so they follow the
                                        // current theme.
                                        LocalThemeHolder.current.colors.auspiciousBackground
                                    } else {
                                        LocalThemeHolder.current.colors.inauspiciousBackground
                                    }
                                    val nameColor = if (isAuspicious) {
                                        LocalThemeHolder.current.colors.auspiciousText
                                    } else {
                                        LocalThemeHolder.current.colors.inauspiciousText
                                    }
                                    // weight(1f) splits the row evenly between the tiles. The
                                    // fixed 64dp height keeps tiles level even when their text
                                    // differs in length.
                                    Column(
                                        modifier = Modifier
                                            .weight(1f)
                                            .height(64.dp)
                                            .clip(RoundedCornerShape(8.dp))
                                            .background(backgroundColor)
                                            .padding(horizontal = 12.dp, vertical = 8.dp),
                                        verticalArrangement = Arrangement.Center,
                                        horizontalAlignment = Alignment.Start
                                    ) {
                                        // Every tile reuses the same two test tags, so tests match
                                        // them as groups rather than as single nodes.
                                        PujaText(
                                            text = timing.name,
                                            onTextLayout = {},
                                            modifier = Modifier.testTag("lanvomex_daily_calendar_screen_name"),
                                            color = nameColor
                                        )
                                        Spacer(Modifier.height(8.dp))
                                        PujaText(
                                            text = timing.timeRange,
                                            onTextLayout = {},
                                            modifier = Modifier.testTag("lanvomex_daily_calendar_screen_time_range"),
                                            color = LocalThemeHolder.current.colors.secondaryText
                                        )
                                    }
                                }
                                // Keep a lone tile at half width
                                if (rowItems.size == 1) {
                                    // With five tiles, the last row holds one tile, and this
                                    // weighted spacer fills the empty half.
                                    Spacer(Modifier.weight(1f))
                                }
                            }
                        }
                    }
                    // The footer shadow uses this 12dp shape; the border and clip build equal 12dp
                    // shapes inline.
                    val shape = RoundedCornerShape(12.dp)
                    // Modifiers apply in order. Padding comes first, so the shadow, border and
                    // background all sit inside the 16dp side inset, and the clip comes before the
                    // background, so the fill takes the rounded corners.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp)
                            .shadow(
                                elevation = 3.dp,
                                shape = shape,
                                ambientColor = Color.Black.copy(alpha = 0.25f),
                                spotColor = Color.Black.copy(alpha = 0.25f)
                            )
                            .border(1.dp, Color(0xFFF3F4F6), RoundedCornerShape(12.dp))
                            .clip(RoundedCornerShape(12.dp))
                            .background(ScreenBackground),
                        contentAlignment = Alignment.Center
                    ) {
                        // The footer content comes only from state.footer.
                        LanvomexFooter(state.footer)
                    }
                }
            }
            else -> {
                // The white background is applied before the padding, so it also covers the padded
                // area around the card.
                DailyLanvomexCard(
                    label = stringResource(Res.string.upcoming_lorsanix),
                    modifier = Modifier.fillMaxWidth().background(Color.White).padding(horizontal = 16.dp, vertical = 12.dp),
                    onMoreClick = state.upcomingLorsanixInfo?.let { info ->
                        remember(info) { OpenInfoAction(info, viewModeState, 2) }
                    },
                    onCardClick = remember(analytics, state, viewModel, message) {
                        // Passes 1 so the click is tracked as the upcoming lorsanix bottom sheet.
                        TrackAndShowAction(analytics, state, viewModel, message, 1)
                    }
                )
            }
        }
    }
}
