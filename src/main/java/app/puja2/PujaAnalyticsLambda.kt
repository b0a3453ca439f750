/*
 * Function object that sends analytics for puja-list filters and the consult CTA, with kind
 * choosing the event; nothing is sent when enabled is false. Kind 0 takes a category slug and logs
 * a filter impression. Kind 1 takes a count and logs a filter dismissal, adding an interaction
 * event when the count is positive. Other kinds take an event-parameter map and log a consult CTA
 * click. Filter text is read from the PujaViewModel's selectedEntriesText and selectedKeys at call
 * time. It returns Unit.
 */
package app.puja2

import analytics4.EventAction
import analytics4.EventParamMapper
import com.a4b.cam.constants.Action
import com.a4b.cam.constants.EventProperty
import com.a4b.cam.constants.ScreenName
import com.a4b.cam.constants.Widget
import app.flow2.PujaViewModel
import analytics.puja.PujaEventTracker

class PujaAnalyticsLambda(
    val kind: Int,
    val session: PujaViewModel,
    val tracker: PujaEventTracker,
    val enabled: Boolean
) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        val d = session
        val c = tracker
        val b = enabled
        val kind = kind
        when (kind) {
            0 -> {
                // In every branch the cast runs before the enabled check, so a wrong argument type
                // throws even when tracking is off.
                val categorySlug = p1 as String
                if (b) {
                    val summary = d.selectedEntriesText()

                    // selectedFilters and filterSelected both receive selectedEntriesText, which
                    // is read twice.
                    c.trackFilterImpression(
                        filterCategory = categorySlug,
                        selectedFilters = summary,
                        filterSelected = d.selectedEntriesText(),
                        filterSource = "filter_bar"
                    )

                }
            }
            1 -> {
                p1 as Int
                if (b) {
                    val summary = d.selectedEntriesText()
                    val headline = d.selectedKeys()
                    c.trackFilterDismiss(filterDetails = summary, filterCategory = headline, total = p1)
                    // For example, a total of 0 logs only the dismissal, while a total of 3 logs
                    // the dismissal and then the interaction.
                    if (p1 > 0) {
                        c.trackFilterInteraction(
                            summaryJson = d.selectedEntriesText()
                        )
                    }
                }
            }
            else -> {
                p1 as Map<String, Any?>
                if (b) {
                    // Map plus keeps the right-hand value, so any keys from
                    // EventParamMapper.toEventProperties(p1) that match the fixed properties
                    // replace them.
                    c.tracker.trackWidget(
                        screen = ScreenName.PUJA_L1,
                        widget = Widget.WIDGET,
                        action = Action.CLICK,
                        properties = mapOf(
                            EventProperty.ACTION_TYPE to EventAction.CLICKED.value,
                            EventProperty.ELEMENT_TYPE to "CTA",
                            EventProperty.ELEMENT_NAME to "Consult_CTA",
                            EventProperty.ELEMENT_POSITION to "NA",
                            EventProperty.SECTION_NAME to "astro_consult",
                            EventProperty.SECTION_POSITION to "NA",
                            EventProperty.CURRENT_SCREEN to "Puja_L1",
                            EventProperty.ENTRY_POINT to "puja_l1_nudge",
                        ) + EventParamMapper.toEventProperties(p1)
                    )
                    // The click is tracked either way; the consult-impression flag is set only
                    // when shouldOpenDialog returns true.
                    if (d.shouldOpenDialog()) {
                        d.hasTrackedConsultImpression = true
                    }
                }
            }
        }
        return Unit
    }
}
