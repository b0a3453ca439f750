/*
 * Runs when a back, system back or skip control is clicked. Every branch first reports the click
 * through trackProfileClick with the stored profile fields, then calls navigateBack on the
 * navigator. The two back branches also send a Widget.BACK CLICK event whose payload is a
 * BackClickTracker carrying the target's clickType. The skip branch sends no such event.
 */
package app.status

import analytics2.ClickTarget
import analytics2.ScreenTracker
import com.a4b.cam.constants.Action
import com.a4b.cam.constants.Widget
import com.fennevia.common.navigation.navigateBack

/**
 * Click handler for the system back, back and skip actions: tracks the click
 * and navigates back.
 */
class NavigationClickAction(
    private val navigator: ga.p_2,
    private val tracker: ScreenTracker,
    private val category: String,
    private val profileSource: String,
    private val isExternalProfile: Boolean,
    private val hasStoryRing: Boolean,
    private val displayName: String,
    private val clickKind: Int
) : () -> Unit {

    /**
     * Takes displayName before the two flags, reorders them for the primary constructor and fixes
     * clickKind at 2. Objects built this way therefore always take the skip branch.
     */
    constructor(
        navigator: ga.p_2,
        tracker: ScreenTracker,
        category: String,
        profileSource: String,
        displayName: String,
        isExternalProfile: Boolean,
        hasStoryRing: Boolean
    ) : this(navigator, tracker, category, profileSource, isExternalProfile, hasStoryRing, displayName, 2)

    override fun invoke() {
        // clickKind 0 maps to SYSTEM_BACK and 1 maps to BACK. Any other value, including the 2 set
        // by the secondary constructor, maps to SKIP.
        when (clickKind) {
            0 -> {
                val clickTarget = ClickTarget.SYSTEM_BACK
                trackProfileClick(
                    tracker,
                    clickTarget,
                    category,
                    displayName,
                    profileSource,
                    isExternalProfile,
                    hasStoryRing
                )
                // The BackClickTracker receives the same category, source, flags and tracker as
                // trackProfileClick above, so both events describe the same click.
                tracker.track(Widget.BACK, Action.CLICK, BackClickTracker(0, category, profileSource, clickTarget.clickType, tracker, isExternalProfile, hasStoryRing))
                navigateBack(navigator)
            }

            1 -> {
                val clickTarget = ClickTarget.BACK
                trackProfileClick(
                    tracker,
                    clickTarget,
                    category,
                    displayName,
                    profileSource,
                    isExternalProfile,
                    hasStoryRing
                )
                tracker.track(Widget.BACK, Action.CLICK, BackClickTracker(0, category, profileSource, clickTarget.clickType, tracker, isExternalProfile, hasStoryRing))
                navigateBack(navigator)
            }

            else -> {
                trackProfileClick(
                    tracker,
                    ClickTarget.SKIP,
                    category,
                    displayName,
                    profileSource,
                    isExternalProfile,
                    hasStoryRing
                )
                navigateBack(navigator)
            }
        }
    }
}
