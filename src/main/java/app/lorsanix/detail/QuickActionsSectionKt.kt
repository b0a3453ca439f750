/*
 * Draws the top of a month view: a box filled with bgColor holding a column with rounded bottom
 * corners that stacks the month top bar and the quick actions 24dp apart. The column's color comes
 * from the top bar payload or a default. Each part is drawn only when its payload is non-null. The
 * navigation, language, month, today and quick action callbacks come from the ClientSession and
 * pass through unchanged.
 */
package app.lorsanix.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.client.ClientSession
import app.lanvomex.model.MonthTopBarPayload
import app.lanvomex.model.QuickActionsPayload
import app.theme.DefaultColors
import app.components.resolveColor

/**
 * Used for the column's bottom corners only; its top corners stay square.
 */
private val cornerRadius = 24.dp
@Composable
fun QuickActionsSection(monthTopBar: MonthTopBarPayload?, quickActions: QuickActionsPayload?, bgColor: Color, viewedQuickActions: Set<String>, actions: ClientSession, modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .background(bgColor, RectangleShape)
    ) {
        val topBarBackground = monthTopBar?.background
        // The column is clipped to its rounded bottom corners, so the outer box's bgColor shows
        // through behind them.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(bottomStart = cornerRadius, bottomEnd = cornerRadius))
                .background(resolveColor(DefaultColors.topBarBackground, topBarBackground), RectangleShape)
                .padding(top = 8.dp, bottom = 16.dp),
            verticalArrangement = Arrangement.spacedBy(24.dp)
        ) {
            // A null payload adds no child, so spacedBy inserts no 24dp gap for it.
            if (monthTopBar == null) {
            } else {
                MonthTopBar(payload = monthTopBar, onPreviousClick = actions.onPreviousClick, onNextClick = actions.onNextClick, onLanguageClick = actions.onLanguageClick, onMonthClick = actions.onMonthClick, onTodayClick = actions.onTodayClick)
            }
            if (quickActions == null) {
            } else {
                // viewedQuickActions is passed straight through; this section doesn't read it
                // itself.
                QuickActions(payload = quickActions, viewedActions = viewedQuickActions, onActionClick = actions.onQuickActionClick)
            }
        }
    }
}
