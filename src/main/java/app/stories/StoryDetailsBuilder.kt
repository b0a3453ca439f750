package app.stories

import com.a4b.cam.constants.Property

/**
 * The reels feature that is on screen, for the app-background event: while a reels screen is
 * shown it sets [featureProvider] to give its (feature, feature details, clip properties); null
 * when no reels feature is active.
 */
object StoryDetailsBuilder {
    @Volatile
    var featureProvider: (() -> Triple<String, String, Map<Property, Any>>)? = null
}
