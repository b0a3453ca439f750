package paywall.catalog

import app.navigation2.Section
import paywall.model.PaywallData

/** Every element of the paywall page, body then footer, with the items of a section in its place. */
fun flattenItems(page: PaywallData): List<Any?> =
    (page.widgets + page.footer).flatMap { element ->
        if (element is Section) element.items.orEmpty() else listOf(element)
    }
