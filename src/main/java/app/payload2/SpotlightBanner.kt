/*
 * Carries a CustomWidgetHolder, not a payload, as a PayloadBase item.
 */
package app.payload2

import app.ui.customwidget.CustomWidgetHolder

data class SpotlightBanner(
    val widget: CustomWidgetHolder
) : PayloadBase()
