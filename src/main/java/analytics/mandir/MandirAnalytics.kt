/*
 * Turns user activity on the Mandir screen into analytics events. Each method builds a fresh
 * property map and passes it to the injected AnalyticsTracker through one trackWidget call,
 * together with ScreenName.MANDIR, one Widget and one Action. The class keeps no state between
 * calls, so its methods can be called in any order and any number of times. Every map carries a
 * section name, a current screen and a previous screen of Splash_screen, plus the caller's values
 * turned into strings. Optional values are usually left out of the map when blank, and the set of
 * active interactions is sent as one comma-joined string.
 */
package analytics.mandir

import analytics4.AnalyticsTracker
import analytics4.EventAction
import analytics4.EventParamMapper
import com.a4b.cam.constants.Action
import com.a4b.cam.constants.EventProperty
import com.a4b.cam.constants.ScreenName
import com.a4b.cam.constants.ScreenProperty
import com.a4b.cam.constants.Widget

/**
 * Sends the analytics events of the Mandir screen.
 */
class MandirAnalytics(
    private val tracker: AnalyticsTracker
) {

    /**
     * Reports the page as shown, with how long it took to load. loadTimeMs is sent as its decimal
     * text, so 1530 becomes "1530", and a negative value passes through unchanged, such as "-5".
     * The element position and name keys are present, but as empty strings rather than being left
     * out.
     */
    fun trackPageImpression(loadTimeMs: Long) {
        tracker.trackWidget(
            ScreenName.MANDIR,
            Widget.PAGE,
            Action.IMPRESSION,
            buildMap {
                put(EventProperty.ELEMENT_TYPE, "Page_Load")
                put(EventProperty.ELEMENT_POSITION, "")
                put(EventProperty.ELEMENT_NAME, "")
                put(EventProperty.SECTION_NAME, "Page")
                put(EventProperty.SECTION_POSITION, "NA")
                put(EventProperty.CURRENT_SCREEN, "Mandir")
                put(ScreenProperty.PREVIOUS_SCREEN, "Splash_screen")
                put(EventProperty.PAGE_LOAD_TIME_MS, loadTimeMs.toString())
            }
        )
    }

    /**
     * Sends the same page context as trackPageImpression, but under Action.ENTRY and with no
     * timing input. The load-time key is always the text "0", so entry events never carry a
     * measured duration.
     */
    fun trackPageEntry() {
        tracker.trackWidget(
            ScreenName.MANDIR,
            Widget.PAGE,
            Action.ENTRY,
            buildMap {
                put(EventProperty.ELEMENT_TYPE, "Page_Load")
                put(EventProperty.ELEMENT_POSITION, "")
                put(EventProperty.ELEMENT_NAME, "")
                put(EventProperty.SECTION_NAME, "Page")
                put(EventProperty.SECTION_POSITION, "NA")
                put(EventProperty.CURRENT_SCREEN, "Mandir")
                put(ScreenProperty.PREVIOUS_SCREEN, "Splash_screen")
                put(EventProperty.PAGE_LOAD_TIME_MS, 0L.toString())
            }
        )
    }

    /**
     * Reports leaving the page. exitType is put as given even when blank, unlike the optional
     * values in most other methods. The time spent is sent as its decimal text, so 42000 ms is
     * sent as "42000".
     */
    fun trackPageExit(timeSpentOnPageMs: Long, exitType: String) {
        tracker.trackWidget(
            ScreenName.MANDIR,
            Widget.PAGE,
            Action.EXIT,
            buildMap {
                put(EventProperty.ELEMENT_TYPE, "Page_Load")
                put(EventProperty.ELEMENT_POSITION, "")
                put(EventProperty.ELEMENT_NAME, "")
                put(EventProperty.SECTION_NAME, "Page")
                put(EventProperty.SECTION_POSITION, "NA")
                put(EventProperty.CURRENT_SCREEN, "Mandir")
                put(ScreenProperty.PREVIOUS_SCREEN, "Splash_screen")
                put(EventProperty.EXIT_TYPE, exitType)
                put(EventProperty.PAGE_LOAD_TIME_MS, timeSpentOnPageMs.toString())
                put(EventProperty.TIME_SPENT_ON_PAGE, timeSpentOnPageMs.toString())
            }
        )
    }

    /**
     * Unlike the other page events, this map has no element position or element name keys at all.
     */
    fun trackPageFailed(loadTimeMs: Long, failureReason: String) {
        tracker.trackWidget(
            ScreenName.MANDIR,
            Widget.PAGE,
            Action.FAILED,
            buildMap {
                put(EventProperty.ELEMENT_TYPE, "Page_Load")
                put(EventProperty.SECTION_NAME, "Page")
                put(EventProperty.SECTION_POSITION, "NA")
                put(EventProperty.CURRENT_SCREEN, "Mandir")
                put(ScreenProperty.PREVIOUS_SCREEN, "Splash_screen")
                put(EventProperty.PAGE_LOAD_TIME_MS, loadTimeMs.toString())
                // The reason is attached only when it contains a non-whitespace character. For ""
                // or "  ", the event is sent without a FAILURE_REASON key rather than with an
                // empty value.
                if (failureReason.isNotBlank()) put(EventProperty.FAILURE_REASON, failureReason)
            }
        )
    }

    /**
     * Reports a swipe between gods on the main page. position and swipeCount are always sent as
     * decimal text, so position 3 and count 2 give "3" and "2". The selected god name and id are
     * sent even when they are empty strings.
     */
    fun trackPageSwipe(
        godName: String,
        godId: String,
        position: Int,
        swipeDirection: String,
        swipeCount: Int,
        swipePercentage: String,
        selectedGodName: String,
        selectedGodId: String,
        activeInteractions: Set<String>
    ) {
        tracker.trackWidget(
            ScreenName.MANDIR,
            Widget.PAGE,
            Action.SWIPE,
            buildMap {
                put(EventProperty.ELEMENT_POSITION, position.toString())
                // A blank god name leaves ELEMENT_NAME out of the map, and the same test below
                // applies to the swipe direction and percentage.
                if (godName.isNotBlank()) put(EventProperty.ELEMENT_NAME, godName)
                put(EventProperty.ELEMENT_DETAILS, "")
                put(EventProperty.SECTION_NAME, "Mandir_Section")
                put(EventProperty.SECTION_POSITION, "0")
                put(EventProperty.CURRENT_SCREEN, "Mandir")
                put(ScreenProperty.PREVIOUS_SCREEN, "Splash_screen")
                // The interactions are joined with commas in the set's iteration order, so
                // {"Music", "Aarti"} gives "Music,Aarti" and a single element gives no comma. An
                // empty set joins to "", which ifEmpty replaces with "NA" so this key is never
                // sent empty.
                put(EventProperty.OTHER_FEATURES_ON, activeInteractions.joinToString(",").ifEmpty { "NA" })
                if (swipeDirection.isNotBlank()) put(EventProperty.SWIPE_DIRECTION, swipeDirection)
                put(EventProperty.SWIPE_COUNT, swipeCount.toString())
                // swipePercentage arrives already formatted as text and is neither parsed nor
                // range-checked here.
                if (swipePercentage.isNotBlank()) put(EventProperty.SWIPE_PERCENTAGE, swipePercentage)
                put(EventProperty.SELECTED_GOD_ELEMENT_NAME, selectedGodName)
                put(EventProperty.SELECTED_GOD_ID, selectedGodId)
            }
        )
    }

    /**
     * Reports that the god-selection control was shown. It takes only the active interactions, and
     * its element and selected-god fields hold fixed placeholder text instead of caller values.
     */
    fun trackGodSelectionImpression(
        activeInteractions: Set<String>
    ) {
        tracker.trackWidget(
            ScreenName.MANDIR,
            Widget.GOD_SELECTION,
            Action.IMPRESSION,
            buildMap {
                put(EventProperty.ELEMENT_POSITION, "")
                if ("NA".isNotBlank()) put(EventProperty.ELEMENT_NAME, "NA")
                if ("NA".isNotBlank()) put(EventProperty.ELEMENT_ID, "NA")
                put(EventProperty.ELEMENT_DETAILS, "")
                put(EventProperty.SECTION_NAME, "Mandir_Section")
                put(EventProperty.SECTION_POSITION, "0")
                put(EventProperty.CURRENT_SCREEN, "Mandir")
                put(ScreenProperty.PREVIOUS_SCREEN, "Splash_screen")
                put(EventProperty.OTHER_FEATURES_ON, activeInteractions.joinToString(",").ifEmpty { "NA" })
                put(EventProperty.SELECTED_GOD_FLAG, "NA")
                put(EventProperty.SELECTED_GOD_ID, "NA")
            }
        )
    }

    /**
     * Click counterpart of trackGodSelectionImpression. It adds the clicked action type and sends
     * the same fixed placeholders, but its map has no SELECTED_GOD_ID key.
     */
    fun trackGodSelectionClick(
        activeInteractions: Set<String>
    ) {
        tracker.trackWidget(
            ScreenName.MANDIR,
            Widget.GOD_SELECTION,
            Action.CLICK,
            buildMap {
                put(EventProperty.ACTION_TYPE, EventAction.CLICKED.value)
                put(EventProperty.ELEMENT_POSITION, "")
                if ("NA".isNotBlank()) put(EventProperty.ELEMENT_NAME, "NA")
                if ("NA".isNotBlank()) put(EventProperty.ELEMENT_ID, "NA")
                put(EventProperty.ELEMENT_DETAILS, "")
                put(EventProperty.SECTION_NAME, "Mandir_Section")
                put(EventProperty.SECTION_POSITION, "0")
                put(EventProperty.CURRENT_SCREEN, "Mandir")
                put(ScreenProperty.PREVIOUS_SCREEN, "Splash_screen")
                put(EventProperty.OTHER_FEATURES_ON, activeInteractions.joinToString(",").ifEmpty { "NA" })
                put(EventProperty.SELECTED_GOD_FLAG, "NA")
            }
        )
    }

    /**
     * Reports a god image being shown in the god section. The selected god name and id are sent as
     * given, even when empty, while a blank godName or elementDetails leaves its key out.
     */
    fun trackGodImpression(
        godName: String,
        godId: String,
        position: Int,
        subPosition: Int,
        elementDetails: String,
        selectedGodName: String,
        selectedGodId: String
    ) {
        tracker.trackWidget(
            ScreenName.MANDIR,
            Widget.GOD,
            Action.IMPRESSION,
            buildMap {
                put(EventProperty.ELEMENT_TYPE, "Image")
                // Position and sub-position are joined into one comma-separated value, so position
                // 2 with subPosition 0 gives "2,0". The SUB_POSITION key below is the fixed text
                // "1", whatever subPosition is.
                put(EventProperty.ELEMENT_POSITION, "$position,$subPosition")
                if (godName.isNotBlank()) put(EventProperty.ELEMENT_NAME, godName)
                if (elementDetails.isNotBlank()) put(EventProperty.ELEMENT_DETAILS, elementDetails)
                put(EventProperty.SECTION_NAME, "Mandir_God_Section")
                put(EventProperty.SECTION_POSITION, "1")
                put(EventProperty.SUB_POSITION, "1")
                put(EventProperty.CURRENT_SCREEN, "Mandir")
                put(ScreenProperty.PREVIOUS_SCREEN, "Splash_screen")
                put(EventProperty.SELECTED_GOD_ELEMENT_NAME, selectedGodName)
                put(EventProperty.SELECTED_GOD_ID, selectedGodId)
            }
        )
    }

    /**
     * Reports scrolling the god-selection strip, tagged with the scrolled action type. Only the
     * name and direction are optional. Position and swipe count are always sent as text, so a
     * count of 0 still appears as "0".
     */
    fun trackFilterSwipe(
        godName: String,
        position: Int,
        swipeCount: Int,
        swipeDirection: String
    ) {
        tracker.trackWidget(
            ScreenName.MANDIR,
            Widget.FILTER,
            Action.SWIPE,
            buildMap {
                put(EventProperty.ACTION_TYPE, EventAction.SCROLLED.value)
                put(EventProperty.ELEMENT_TYPE, "Strip")
                put(EventProperty.ELEMENT_POSITION, position.toString())
                if (godName.isNotBlank()) put(EventProperty.ELEMENT_NAME, godName)
                put(EventProperty.SECTION_NAME, "Mandir_god_selection_strip")
                put(EventProperty.SECTION_POSITION, "1")
                put(EventProperty.CURRENT_SCREEN, "Mandir")
                put(ScreenProperty.PREVIOUS_SCREEN, "Splash_screen")
                if (swipeDirection.isNotBlank()) put(EventProperty.SWIPE_DIRECTION, swipeDirection)
                put(EventProperty.SWIPE_COUNT, swipeCount.toString())
            }
        )
    }

    /**
     * Reports tapping a god in the selection strip. Unlike trackFilterSwipe, it sends the god id
     * as the element id and a fixed sub-position. Each of name, id and details is left out when
     * blank, while the selected god name and id are always put.
     */
    fun trackFilterClick(
        godName: String,
        godId: String,
        position: Int,
        elementDetails: String,
        selectedGodName: String,
        selectedGodId: String
    ) {
        tracker.trackWidget(
            ScreenName.MANDIR,
            Widget.FILTER,
            Action.CLICK,
            buildMap {
                put(EventProperty.ACTION_TYPE, EventAction.CLICKED.value)
                put(EventProperty.ELEMENT_TYPE, "Strip")
                put(EventProperty.ELEMENT_POSITION, position.toString())
                if (godName.isNotBlank()) put(EventProperty.ELEMENT_NAME, godName)
                if (godId.isNotBlank()) put(EventProperty.ELEMENT_ID, godId)
                if (elementDetails.isNotBlank()) put(EventProperty.ELEMENT_DETAILS, elementDetails)
                put(EventProperty.SECTION_NAME, "Mandir_god_selection_strip")
                put(EventProperty.SECTION_POSITION, "1")
                put(EventProperty.SUB_POSITION, "1")
                put(EventProperty.CURRENT_SCREEN, "Mandir")
                put(ScreenProperty.PREVIOUS_SCREEN, "Splash_screen")
                put(EventProperty.SELECTED_GOD_ELEMENT_NAME, selectedGodName)
                put(EventProperty.SELECTED_GOD_ID, selectedGodId)
            }
        )
    }

    /**
     * Reports a tap on the music widget. elementStatus and the song name and id are sent as given,
     * even when empty.
     */
    fun trackMusicClick(
        songPlayName: String,
        songPlayId: String,
        songDetails: String,
        elementStatus: String,
        activeInteractions: Set<String>
    ) {
        tracker.trackWidget(
            ScreenName.MANDIR,
            Widget.MUSIC,
            Action.CLICK,
            buildMap {
                put(EventProperty.ACTION_TYPE, EventAction.CLICKED.value)
                put(EventProperty.ELEMENT_TYPE, "Widget")
                put(EventProperty.ELEMENT_POSITION, "")
                put(EventProperty.ELEMENT_NAME, "Music")
                put(EventProperty.SECTION_NAME, "Mandir_God_Section")
                put(EventProperty.SECTION_POSITION, "0")
                put(EventProperty.CURRENT_SCREEN, "Mandir")
                put(ScreenProperty.PREVIOUS_SCREEN, "Splash_screen")
                put(EventProperty.OTHER_FEATURES_ON, activeInteractions.joinToString(",").ifEmpty { "NA" })
                put(EventProperty.ELEMENT_STATUS, elementStatus)
                put(EventProperty.SONG_PLAY_NAME, songPlayName)
                put(EventProperty.SONG_PLAY_ID, songPlayId)
                // Blank song details become "NA", so "  " is sent as "NA", while any other text,
                // including text with surrounding spaces, is sent unchanged.
                put(EventProperty.SONG_DETAILS, songDetails.ifBlank { "NA" })
            }
        )
    }

    /**
     * Reports a tap on the conch widget in the god section at section position "3". Its element
     * details key is always an empty string.
     */
    fun trackShankhClick(
        interactionType: String?,
        elementStatus: String,
        activeInteractions: Set<String>
    ) {
        tracker.trackWidget(
            ScreenName.MANDIR,
            Widget.SHANKH,
            Action.CLICK,
            buildMap {
                put(EventProperty.ACTION_TYPE, EventAction.CLICKED.value)
                put(EventProperty.ELEMENT_TYPE, "Widget")
                put(EventProperty.ELEMENT_POSITION, "")
                put(EventProperty.ELEMENT_NAME, "Shankh")
                put(EventProperty.ELEMENT_DETAILS, "")
                // interactionType is checked only for null. null leaves the key out, but an empty
                // string is still put as an empty value.
                if (interactionType != null) put(EventProperty.INTERACTION_TYPE, interactionType)
                put(EventProperty.SECTION_NAME, "Mandir_God_Section")
                put(EventProperty.SECTION_POSITION, "3")
                put(EventProperty.CURRENT_SCREEN, "Mandir")
                put(ScreenProperty.PREVIOUS_SCREEN, "Splash_screen")
                put(EventProperty.ELEMENT_STATUS, elementStatus)
                // Here an empty set of interactions is sent as an empty string. This method, like
                // the Aarti and Flower methods below, does not replace it with "NA".
                put(EventProperty.OTHER_FEATURES_ON, activeInteractions.joinToString(","))
            }
        )
    }

    /**
     * Reports a tap on the Aarti widget, including the state of the diya, which is sent as
     * lower-case "on" or "off".
     */
    fun trackAartiClick(
        isOff: Boolean,
        isDiyaOn: Boolean,
        activeInteractions: Set<String>
    ) {
        // isOff is inverted into the status text: true gives "Off" and false gives "On". The diya
        // status below uses lower-case words, so the two keys differ in letter case for the same
        // on or off state.
        val elementStatus = if (isOff) "Off" else "On"
        tracker.trackWidget(
            ScreenName.MANDIR,
            Widget.AARTI,
            Action.CLICK,
            buildMap {
                put(EventProperty.ACTION_TYPE, EventAction.CLICKED.value)
                put(EventProperty.ELEMENT_TYPE, "Widget")
                put(EventProperty.ELEMENT_POSITION, "")
                put(EventProperty.ELEMENT_NAME, "Aarti")
                put(EventProperty.SECTION_NAME, "Mandir_God_Section")
                put(EventProperty.SECTION_POSITION, "1")
                put(EventProperty.SUB_POSITION, "1")
                put(EventProperty.CURRENT_SCREEN, "Mandir")
                put(ScreenProperty.PREVIOUS_SCREEN, "Splash_screen")
                put(EventProperty.ELEMENT_STATUS, elementStatus)
                put(EventProperty.OTHER_FEATURES_ON, activeInteractions.joinToString(","))
                put(EventProperty.DIYA_STATUS, if (isDiyaOn) "on" else "off")
            }
        )
    }

    /**
     * Same widget as trackAartiClick, but reports a state change under Action.INTERACTION. The
     * element type is a floating button and the source is fixed to "manual", with no action type
     * key. The flag here is isOn, so true gives "On", the opposite sense of trackAartiClick's
     * isOff.
     */
    fun trackAartiInteraction(
        isOn: Boolean,
        isDiyaOn: Boolean,
        activeInteractions: Set<String>
    ) {
        tracker.trackWidget(
            ScreenName.MANDIR,
            Widget.AARTI,
            Action.INTERACTION,
            buildMap {
                put(EventProperty.ELEMENT_TYPE, "Floating_button")
                put(EventProperty.ELEMENT_POSITION, "")
                put(EventProperty.ELEMENT_NAME, "Aarti")
                put(EventProperty.SECTION_NAME, "Mandir_God_Section")
                put(EventProperty.SECTION_POSITION, "1")
                put(EventProperty.CURRENT_SCREEN, "Mandir")
                put(ScreenProperty.PREVIOUS_SCREEN, "Splash_screen")
                put(EventProperty.ELEMENT_STATUS, if (isOn) "On" else "Off")
                put(EventProperty.OTHER_FEATURES_ON, activeInteractions.joinToString(","))
                put(EventProperty.ELEMENT_SOURCE, "manual")
                put(EventProperty.DIYA_STATUS, if (isDiyaOn) "on" else "off")
            }
        )
    }

    /**
     * Reports the flower shower itself, with a fixed interaction type. trackFlowerClick sends the
     * same fields minus that type, but with the clicked action type added. Blank flower details
     * leave the details key out in both methods.
     */
    fun trackFlowerShower(
        flowerDetails: String,
        activeInteractions: Set<String>
    ) {
        tracker.trackWidget(
            ScreenName.MANDIR,
            Widget.FLOWER,
            Action.INTERACTION,
            buildMap {
                put(EventProperty.ELEMENT_TYPE, "Widget")
                put(EventProperty.ELEMENT_POSITION, "")
                put(EventProperty.ELEMENT_NAME, "Flower")
                if (flowerDetails.isNotBlank()) put(EventProperty.ELEMENT_DETAILS, flowerDetails)
                put(EventProperty.INTERACTION_TYPE, "Flower_Shower")
                put(EventProperty.SECTION_NAME, "Mandir_God_Section")
                put(EventProperty.SECTION_POSITION, "2")
                put(EventProperty.CURRENT_SCREEN, "Mandir")
                put(ScreenProperty.PREVIOUS_SCREEN, "Splash_screen")
                put(EventProperty.OTHER_FEATURES_ON, activeInteractions.joinToString(","))
            }
        )
    }

    /**
     * Click counterpart of trackFlowerShower. An empty interaction set is sent as "", not "NA".
     */
    fun trackFlowerClick(
        flowerDetails: String,
        activeInteractions: Set<String>
    ) {
        tracker.trackWidget(
            ScreenName.MANDIR,
            Widget.FLOWER,
            Action.CLICK,
            buildMap {
                put(EventProperty.ACTION_TYPE, EventAction.CLICKED.value)
                put(EventProperty.ELEMENT_TYPE, "Widget")
                put(EventProperty.ELEMENT_POSITION, "")
                put(EventProperty.ELEMENT_NAME, "Flower")
                if (flowerDetails.isNotBlank()) put(EventProperty.ELEMENT_DETAILS, flowerDetails)
                put(EventProperty.SECTION_NAME, "Mandir_God_Section")
                put(EventProperty.SECTION_POSITION, "2")
                put(EventProperty.CURRENT_SCREEN, "Mandir")
                put(ScreenProperty.PREVIOUS_SCREEN, "Splash_screen")
                put(EventProperty.OTHER_FEATURES_ON, activeInteractions.joinToString(","))
            }
        )
    }

    /**
     * Reports a tap on the coin icon in the header. It takes only the active interactions, and an
     * empty set is sent as "NA".
     */
    fun trackCoinsClick(
        activeInteractions: Set<String>
    ) {
        tracker.trackWidget(
            ScreenName.MANDIR,
            Widget.COINS,
            Action.CLICK,
            buildMap {
                put(EventProperty.ACTION_TYPE, EventAction.CLICKED.value)
                put(EventProperty.ELEMENT_TYPE, "Icon")
                put(EventProperty.ELEMENT_POSITION, "")
                put(EventProperty.ELEMENT_NAME, "PunyaMudra")
                put(EventProperty.SECTION_NAME, "Header")
                put(EventProperty.SECTION_POSITION, "0")
                put(EventProperty.CURRENT_SCREEN, "Mandir")
                put(ScreenProperty.PREVIOUS_SCREEN, "Splash_screen")
                put(EventProperty.OTHER_FEATURES_ON, activeInteractions.joinToString(",").ifEmpty { "NA" })
            }
        )
    }

    /**
     * Reports an action in the coin popup. interactionType is always put, even when blank, while
     * either balance is left out when blank, so an event can carry the available balance without
     * the updated one. Balances are passed as text and are neither parsed nor compared here.
     */
    fun trackCoinsInteraction(
        interactionType: String,
        coinBalance: String,
        updatedCoinBalance: String,
        activeInteractions: Set<String>
    ) {
        tracker.trackWidget(
            ScreenName.MANDIR,
            Widget.COINS,
            Action.INTERACTION,
            buildMap {
                put(EventProperty.ELEMENT_TYPE, "PopUp")
                put(EventProperty.ELEMENT_POSITION, "")
                put(EventProperty.ELEMENT_NAME, "PunyaMudra")
                put(EventProperty.INTERACTION_TYPE, interactionType)
                put(EventProperty.SECTION_NAME, "Header")
                put(EventProperty.SECTION_POSITION, "0")
                put(EventProperty.CURRENT_SCREEN, "Mandir")
                put(ScreenProperty.PREVIOUS_SCREEN, "Splash_screen")
                put(EventProperty.OTHER_FEATURES_ON, activeInteractions.joinToString(",").ifEmpty { "NA" })
                if (coinBalance.isNotBlank()) put(EventProperty.PM_AVAILABLE_BALANCE, coinBalance)
                if (updatedCoinBalance.isNotBlank()) put(EventProperty.UPDATED_COIN_BALANCE, updatedCoinBalance)
            }
        )
    }

    /**
     * Reports a tap in the drawer bottom sheet. Parameters with defaults sit between required
     * ones, so a caller that omits any default must pass the later arguments, such as
     * selectedOffering, by name. Only clickType is always put from the caller's values, even if
     * empty, next to the fixed context keys.
     */
    fun trackNestedNavClick(
        itemName: String,
        elementPosition: String,
        elementDetails: String = "",
        elementId: String = "",
        imageUrl: String = "",
        validityTime: String = "",
        previousOffering: String = "",
        selectedOffering: String,
        offeringCategory: String,
        activeInteractions: Set<String>,
        clickType: String,
        coinsUsed: String = ""
    ) {
        tracker.trackWidget(
            ScreenName.MANDIR,
            Widget.NESTED_NAV,
            Action.CLICK,
            buildMap {
                put(EventProperty.ACTION_TYPE, EventAction.CLICKED.value)
                put(EventProperty.ELEMENT_TYPE, "Widget")
                // Each value from here on is dropped when blank, including required parameters
                // such as elementPosition, itemName, selectedOffering and offeringCategory.
                // Passing "" therefore removes the key rather than sending an empty value.
                if (elementPosition.isNotBlank()) put(EventProperty.ELEMENT_POSITION, elementPosition)
                if (itemName.isNotBlank()) put(EventProperty.ELEMENT_NAME, itemName)
                if (elementId.isNotBlank()) put(EventProperty.ELEMENT_ID, elementId)
                if (elementDetails.isNotBlank()) put(EventProperty.ELEMENT_DETAILS, elementDetails)
                if (imageUrl.isNotBlank()) put(EventProperty.IMAGE_URL, imageUrl)
                if (validityTime.isNotBlank()) put(EventProperty.VALIDITY_TIME, validityTime)
                put(EventProperty.SECTION_NAME, "Drawer_bottomsheet")
                put(EventProperty.SECTION_POSITION, "0")
                put(EventProperty.CURRENT_SCREEN, "Mandir")
                put(ScreenProperty.PREVIOUS_SCREEN, "Splash_screen")
                put(EventProperty.OTHER_FEATURES_ON, activeInteractions.joinToString(",").ifEmpty { "NA" })
                if (previousOffering.isNotBlank()) put(EventProperty.PREVIOUS_OFFERING, previousOffering)
                if (selectedOffering.isNotBlank()) put(EventProperty.SELECTED_OFFERING, selectedOffering)
                if (offeringCategory.isNotBlank()) put(EventProperty.OFFERING_CATEGORY, offeringCategory)
                put(EventProperty.CLICK_TYPE, clickType)
                if (coinsUsed.isNotBlank()) put(EventProperty.COINS_USED, coinsUsed)
            }
        )
    }

    /**
     * Reports a tap on the stories entry in the god strip. The selected god name and id are always
     * put, even when empty.
     */
    fun trackStoryClick(
        selectedGodName: String,
        selectedGodId: String,
        isReels: Boolean,
        activeInteractions: Set<String>,
        godAvatarName: String
    ) {
        tracker.trackWidget(
            ScreenName.MANDIR,
            Widget.STORY,
            Action.CLICK,
            buildMap {
                // isReels picks the element. true gives a chip named Bhakti_Reels at position "1";
                // false gives an icon named Stories with no position key at all.
                if (isReels) {
                    put(EventProperty.ELEMENT_TYPE, "Chip")
                    put(EventProperty.ELEMENT_NAME, "Bhakti_Reels")
                    put(EventProperty.ELEMENT_POSITION, "1")
                } else {
                    put(EventProperty.ELEMENT_TYPE, "Icon")
                    put(EventProperty.ELEMENT_NAME, "Stories")
                }
                put(EventProperty.SECTION_NAME, "God_Strip")
                put(EventProperty.SECTION_POSITION, "1")
                put(EventProperty.SUB_POSITION, "1")
                // The current screen here is "Mandir Screen", not the "Mandir" that the other
                // methods send, so a filter on one of the two texts will not match both sets of
                // events.
                put(EventProperty.CURRENT_SCREEN, "Mandir Screen")
                put(ScreenProperty.PREVIOUS_SCREEN, "Splash_screen")
                put(EventProperty.SELECTED_GOD_ELEMENT_NAME, selectedGodName)
                put(EventProperty.SELECTED_GOD_ID, selectedGodId)
                put(EventProperty.OTHER_FEATURES_ON, activeInteractions.joinToString(",").ifEmpty { "NA" })
                // A blank avatar name is sent as "NA", so this key is present on every story
                // event.
                put(EventProperty.GOD_NAME, godAvatarName.ifBlank { "NA" })
            }
        )
    }

    /**
     * Impression counterpart of trackStoryClick. It builds its map with identical logic, so only
     * the Action differs between the two events.
     */
    fun trackStoryImpression(
        selectedGodName: String,
        selectedGodId: String,
        isReels: Boolean,
        activeInteractions: Set<String>,
        godAvatarName: String
    ) {
        tracker.trackWidget(
            ScreenName.MANDIR,
            Widget.STORY,
            Action.IMPRESSION,
            buildMap {
                if (isReels) {
                    put(EventProperty.ELEMENT_TYPE, "Chip")
                    put(EventProperty.ELEMENT_NAME, "Bhakti_Reels")
                    put(EventProperty.ELEMENT_POSITION, "1")
                } else {
                    put(EventProperty.ELEMENT_TYPE, "Icon")
                    put(EventProperty.ELEMENT_NAME, "Stories")
                }
                put(EventProperty.SECTION_NAME, "God_Strip")
                put(EventProperty.SECTION_POSITION, "1")
                put(EventProperty.SUB_POSITION, "1")
                put(EventProperty.CURRENT_SCREEN, "Mandir Screen")
                put(ScreenProperty.PREVIOUS_SCREEN, "Splash_screen")
                put(EventProperty.SELECTED_GOD_ELEMENT_NAME, selectedGodName)
                put(EventProperty.SELECTED_GOD_ID, selectedGodId)
                put(EventProperty.OTHER_FEATURES_ON, activeInteractions.joinToString(",").ifEmpty { "NA" })
                put(EventProperty.GOD_NAME, godAvatarName.ifBlank { "NA" })
            }
        )
    }

    /**
     * Reports a tap on the profile icon in the header. It is the only header event in this class
     * that carries a SUB_POSITION key.
     */
    fun trackProfileClick(
        activeInteractions: Set<String>
    ) {
        tracker.trackWidget(
            ScreenName.MANDIR,
            Widget.PROFILE,
            Action.CLICK,
            buildMap {
                put(EventProperty.ACTION_TYPE, EventAction.CLICKED.value)
                put(EventProperty.ELEMENT_TYPE, "Icon")
                put(EventProperty.ELEMENT_POSITION, "")
                put(EventProperty.ELEMENT_NAME, "Profile")
                put(EventProperty.SECTION_NAME, "Header")
                put(EventProperty.SECTION_POSITION, "0")
                put(EventProperty.SUB_POSITION, "0")
                put(EventProperty.CURRENT_SCREEN, "Mandir")
                put(ScreenProperty.PREVIOUS_SCREEN, "Splash_screen")
                put(EventProperty.OTHER_FEATURES_ON, activeInteractions.joinToString(",").ifEmpty { "NA" })
            }
        )
    }

    /**
     * Reports a tap on an item in the god section. The map has no element name, id or details of
     * its own; those come only from the mapped eventParams.
     */
    fun trackItemClick(
        activeInteractions: Set<String>,
        eventParams: Map<String, String>
    ) {
        tracker.trackWidget(
            ScreenName.MANDIR,
            Widget.ITEM,
            Action.CLICK,
            buildMap {
                put(EventProperty.ACTION_TYPE, EventAction.CLICKED.value)
                put(EventProperty.ELEMENT_TYPE, "Widget")
                put(EventProperty.ELEMENT_POSITION, "")
                put(EventProperty.SECTION_NAME, "Mandir_God_Section")
                put(EventProperty.SECTION_POSITION, "1")
                put(EventProperty.CURRENT_SCREEN, "Mandir")
                put(ScreenProperty.PREVIOUS_SCREEN, "Splash_screen")
                put(EventProperty.OTHER_FEATURES_ON, activeInteractions.joinToString(",").ifEmpty { "NA" })
                // The fixed keys are put first, and putAll then adds every entry that
                // EventParamMapper.toEventProperties returns for eventParams. A mapped entry whose
                // key matches a fixed one, such as ELEMENT_TYPE, replaces the fixed value, and an
                // empty map adds nothing.
                putAll(EventParamMapper.toEventProperties(eventParams))
            }
        )
    }

    /**
     * Reports a tap on a promotional avatar in the god section. elementPosition and clickType are
     * put as given, even when blank, while a blank godName or elementDetails is left out. The
     * promotional flag is always "1".
     */
    fun trackPromotionalAvatarClick(
        godName: String,
        elementDetails: String,
        elementPosition: String,
        clickType: String,
        activeInteractions: Set<String>
    ) {
        tracker.trackWidget(
            ScreenName.MANDIR,
            Widget.PROMOTIONAL_AVATAR,
            Action.CLICK,
            buildMap {
                put(EventProperty.ACTION_TYPE, EventAction.CLICKED.value)
                put(EventProperty.ELEMENT_TYPE, "CTA")
                put(EventProperty.ELEMENT_POSITION, elementPosition)
                if (godName.isNotBlank()) put(EventProperty.ELEMENT_NAME, godName)
                if (elementDetails.isNotBlank()) put(EventProperty.ELEMENT_DETAILS, elementDetails)
                put(EventProperty.SECTION_NAME, "Mandir_God_Section")
                if ("".isNotBlank()) put(EventProperty.SECTION_POSITION, "")
                put(EventProperty.CURRENT_SCREEN, "Mandir")
                put(ScreenProperty.PREVIOUS_SCREEN, "Splash_screen")
                put(EventProperty.OTHER_FEATURES_ON, activeInteractions.joinToString(",").ifEmpty { "NA" })
                put(EventProperty.PROMOTIONAL_AVATAR_FLAG, "1")
                put(EventProperty.CLICK_TYPE, clickType)
            }
        )
    }

    /**
     * Impression of the promotional avatar, sent as a section element. Its map matches the click
     * map minus the action type and click type, with the same blank handling for name and details.
     */
    fun trackPromotionalAvatarImpression(
        godName: String,
        godId: String,
        elementDetails: String,
        elementPosition: String,
        activeInteractions: Set<String>
    ) {
        tracker.trackWidget(
            ScreenName.MANDIR,
            Widget.PROMOTIONAL_AVATAR,
            Action.IMPRESSION,
            buildMap {
                put(EventProperty.ELEMENT_TYPE, "Section")
                put(EventProperty.ELEMENT_POSITION, elementPosition)
                if (godName.isNotBlank()) put(EventProperty.ELEMENT_NAME, godName)
                if (elementDetails.isNotBlank()) put(EventProperty.ELEMENT_DETAILS, elementDetails)
                put(EventProperty.SECTION_NAME, "Mandir_God_Section")
                if ("".isNotBlank()) put(EventProperty.SECTION_POSITION, "")
                put(EventProperty.CURRENT_SCREEN, "Mandir")
                put(ScreenProperty.PREVIOUS_SCREEN, "Splash_screen")
                put(EventProperty.OTHER_FEATURES_ON, activeInteractions.joinToString(",").ifEmpty { "NA" })
                put(EventProperty.PROMOTIONAL_AVATAR_FLAG, "1")
            }
        )
    }
}
