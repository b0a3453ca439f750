/*
 * On each page change of the tools pager, stores the selected category's code and position in the
 * shared view model. It then sets the title to that category's header and fires a tab impression
 * event.
 */
package com.fennevia.v2.templetools.ui

import androidx.viewpager2.widget.ViewPager2
import com.fennevia.v2.templetools.data.model.Category

class ToolsPageChangeCallback(
    private val tabs: List<Category>?,
    private val sheet: TempleToolsBottomSheet
) : ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        // A null tab list counts as size 0, so no position passes. Any exception inside is caught
        // by runCatching.
        if (position in 0 until (tabs?.size ?: 0)) {
            runCatching {
                // A missing code is stored as an empty string.
                sheet.getSharedViewModel().lastSelectedToolCat = tabs?.get(position)?.code ?: ""
                sheet.getSharedViewModel().lastSelectedToolCatPosition = position

                sheet.binding.tvToolsTitle.text = tabs?.get(position)?.header ?: ""
                sheet.triggerToolsTabSelectedImpressionEvent(tabs?.get(position))
            }
        }
    }
}
