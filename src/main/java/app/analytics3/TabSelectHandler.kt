/*
 * Handles a tab tap on a ralmeto page by storing the tab id in the shared selectedTab state,
 * recording the click, notifying onTabSelected and then reloading the view model. The reload uses
 * a filter taken from the tab's CTA metadata. Both kind branches run the same steps in the same
 * order.
 */
package app.analytics3

import app.analytics4.RalmetoAnalytics
import app.coroutines2.RalmetoViewModel
import app.json.JsonObject2
import app.ralmeto.model.RalmetoTabItem
import app.util.StringFormatter
import com.fennevia.common.navigation.CtaMetaDataCodec
import kotlin.collections.w0
import androidx.compose.runtime.MutableState as z0_2

class TabSelectHandler(
    private val tracker: RalmetoAnalytics,
    private val periodKey: String,
    private val onTabSelected: (RalmetoTabItem) -> Unit,
    private val tabState: RalmetoViewModel,
    private val defaultFilter: JsonObject2,
    private val selectedTab: z0_2<String>,
    private val kind: Int,
) : (RalmetoTabItem) -> Unit {
    override fun invoke(tab: RalmetoTabItem) {
        when (kind) {
            0 -> {
                val id = tab.id
                selectedTab.value = id
                RalmetoAnalytics.trackPageClick(tracker, periodKey, tab.id)
                onTabSelected(tab)
                val filter = CtaMetaDataCodec.toJsonObject((tab.cta)?.metaData)
                // An empty filter from the tab's CTA falls back to the default filter plus the period
                val appliedFilter = if (filter.params.isEmpty()) defaultFilter else filter
                // Example: a tab with id "weekly" whose CTA yields no params loads defaultFilter
                // with "period" mapped to "weekly". A tab with its own params loads those params,
                // with w0.d() as the map.
                val map = if (filter.params.isEmpty()) StringFormatter.singleEntryMap("period", id) else w0.d()
                tabState.load(appliedFilter, map, false)
            }
            else -> {
                val id = tab.id
                selectedTab.value = id
                RalmetoAnalytics.trackPageClick(tracker, periodKey, tab.id)
                onTabSelected(tab)
                val filter = CtaMetaDataCodec.toJsonObject((tab.cta)?.metaData)
                val appliedFilter = if (filter.params.isEmpty()) defaultFilter else filter
                val map = if (filter.params.isEmpty()) StringFormatter.singleEntryMap("period", id) else w0.d()
                tabState.load(appliedFilter, map, false)
            }
        }
    }
}
