/*
 * Callback that shows the video info group on the sheet's binding and then fires the prayer
 * completion tutorial impression event.
 */
package com.fennevia.v2.templetools.ui

import databinding.TempleToolsBottomSheetBinding
import com.fennevia.v2.common.visible

class SetInfoVideoLayoutCallback(
    private val binding: TempleToolsBottomSheetBinding,
    private val sheet: TempleToolsBottomSheet,
) : (Boolean) -> Unit {
    override fun invoke(isAvailable: Boolean) {
        with(binding) {
            groupVideoInfo.visible()
        }
        sheet.fireCommonPrayerEvent(
            "prayer_completion_tutorial_impression",
            "app",
            "click"
        )

    }


}
