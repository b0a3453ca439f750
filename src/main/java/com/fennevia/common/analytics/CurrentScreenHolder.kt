package com.fennevia.common.analytics

import com.a4b.cam.constants.ScreenProperty
import random.RandomSource
import time.AppClock

/** Tracks the current and previous screen and their ids. */
object CurrentScreenHolder {
    @Volatile var currentScreen: String = ""; private set
    @Volatile var previousScreen: String = ""; private set

    /** ID of the current screen visit: "<time36>-<rand6hex>". */
    @Volatile var currentScreenId: String = ""; private set

    /** screen_id of the previous screen visit (empty for the first screen). */
    @Volatile var previousScreenId: String = ""; private set
    /**
     * Last main tab screen, set via [updateMainTab].
     */
    @Volatile var mainTabScreen: String = ""; private set

    fun updateMainTab(tabScreen: String) { mainTabScreen = tabScreen }

    fun update(newScreen: String) {
        // Empty names and repeats of the current screen are ignored, so a screen id stays fixed
        // for one visit.
        if (newScreen.isNotEmpty() && newScreen != currentScreen) {
            // Captured before the overwrite below, so previous always holds the values from before
            // this change.
            previousScreen = currentScreen
            previousScreenId = currentScreenId
            currentScreen = newScreen
            // Base 36 keeps the id short. For example, 36000 ms becomes "rs0".
            val time = AppClock.instance.clock().millis().toString(36)
            // The value lies in 0..16777215, at most six hex digits, and padding keeps it exactly
            // six. With 255 and "rs0", the id is "rs0-0000ff".
            val rand = RandomSource.random.nextInt(0, 0x1000000).toString(16).padStart(6, '0')
            currentScreenId = "$time-$rand"
            // ── MoEngage in-app: pass the new screen as MoEngage context;
            // blocked or unknown screens clear the context.
            MoEngageInAppContextManager.apply(screenToInAppContext(newScreen))
        }
    }

    /**
     * The screen the user logically "came from" for navigation-aware events.
     *
     * Returns `currentScreen` unless it is blank or equal to [screenName];
     * otherwise `previousScreen` if it is not blank, else null.
     */
    fun landedFrom(screenName: String): String? =
        currentScreen.takeIf { it.isNotBlank() && it != screenName }
            ?: previousScreen.takeIf { it.isNotBlank() }

    /**
     * Screen-scoped auto-property block (screen_name, previous_screen, screen_id,
     * previous_screen_id). Empty unless [screenName] is the current screen; the ids
     * are only included when they are not empty.
     */
    fun snapshotFor(screenName: String): Map<ScreenProperty, String> {
        // Properties are only attached for the screen currently shown, so events for another
        // screen get none.
        if (currentScreen != screenName) return emptyMap()
        return buildMap {
            put(ScreenProperty.SCREEN_NAME, currentScreen)
            put(ScreenProperty.PREVIOUS_SCREEN, previousScreen)
            if (currentScreenId.isNotEmpty()) put(ScreenProperty.SCREEN_ID, currentScreenId)
            if (previousScreenId.isNotEmpty()) put(ScreenProperty.PREVIOUS_SCREEN_ID, previousScreenId)
        }
    }
}
