/*
 * Builds the fields for two events on the wallpaper detail screen and serves as the builder that
 * AnalyticsTracker.trackScreen runs on its map. The private kind field picks the branch in invoke.
 * It is fixed by which public constructor is called, and the two constructors differ only in
 * whether the tracker or the wallpaper comes first. The fourth field holds the click type for kind
 * 0 and the apply target for kind 1.
 */
package app.analytics5

import com.a4b.cam.constants.Action
import com.a4b.cam.constants.EventProperty

import analytics4.EventAction

// Kind 0 builds the back click, kind 1 the "wallpaper set" toast impression.
internal class BackClickEventLambda private constructor(
    private val kind: Int,
    private val tracker: AnalyticsTracker,
    private val wallpaper: WallpaperAnalyticsInfo,
    private val clickType: String,
) : Function1<MutableMap<Any, Any>, Unit> {

    /**
     * Tracker first: kind 0, the back click.
     */
    constructor(tracker: AnalyticsTracker, wallpaper: WallpaperAnalyticsInfo, clickType: String) :
        this(0, tracker, wallpaper, clickType)

    /**
     * Wallpaper first: kind 1; applyTarget is stored in the clickType field.
     */
    constructor(wallpaper: WallpaperAnalyticsInfo, tracker: AnalyticsTracker, applyTarget: String) :
        this(1, tracker, wallpaper, applyTarget)

    override fun invoke(builder: MutableMap<Any, Any>) {
        when (kind) {
            0 -> {
                builder.put(EventProperty.ACTION_TYPE, EventAction.CLICKED.value)
                builder.put(EventProperty.ELEMENT_TYPE, "Icon")
                builder.put(EventProperty.ELEMENT_NAME, "Back")
                builder.put(EventProperty.ELEMENT_POSITION, "NA")
                builder.put(EventProperty.SECTION_NAME, "Header")
                builder.put(EventProperty.SECTION_POSITION, 0)
                // Details, then counts, then CLICK_TYPE; both helpers skip blank fields, so the
                // event may lack any wallpaper key.
                tracker.addWallpaperDetails(builder, wallpaper)
                tracker.addWallpaperCounts(builder, wallpaper)
                builder.put(EventProperty.CLICK_TYPE, clickType)
            }
            else -> {
                // Any kind other than 0 lands here; of the details, only id and deity name are
                // added, not category or tag details.
                builder.put(EventProperty.ACTION_TYPE, Action.IMPRESSION.value)
                builder.put(EventProperty.ELEMENT_TYPE, "Toast")
                builder.put(EventProperty.ELEMENT_NAME, "Wallpaper_set_success")
                builder.put(EventProperty.ELEMENT_POSITION, "NA")
                builder.put(EventProperty.SECTION_NAME, "Toast")
                builder.put(EventProperty.SECTION_POSITION, "NA")
                val wallpaperId = wallpaper.id
                val deityName = wallpaper.deityName
                if (wallpaperId.isNotBlank()) {
                    builder.put(EventProperty.WALLPAPER_ID, wallpaperId)
                }
                if (deityName.isNotBlank()) {
                    builder.put(EventProperty.DEITY_NAME, deityName)
                }
                tracker.addWallpaperCounts(builder, wallpaper)
                builder.put(EventProperty.APPLY_TARGET, clickType)
            }
        }
    }
}
