/*
 * Applies a floating action button config to the calendar screen by loading its icon and setting
 * its label text.
 */
package com.fennevia.v2.calendar

import com.fennevia.v2.abtest.FloatingActionButtonConfig
import com.fennevia.v2.common.loadImageSvgOrNormal
import databinding.FragmentCalendarV2Binding

fun applyFabConfig(binding: FragmentCalendarV2Binding, fabConfig: FloatingActionButtonConfig) {
    // A null icon URL becomes an empty string, so the load is still called.
    binding.imageButton.loadImageSvgOrNormal(fabConfig.iconUrl ?: "")
    binding.fabLabel.text = fabConfig.fabText
}
