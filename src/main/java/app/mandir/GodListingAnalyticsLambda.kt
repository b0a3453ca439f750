/*
 * Sends one analytics event about the god listing screen, using the current god list from a
 * Compose State. When resumeLabel is 0 it logs a listing entry, and for any other value it logs an
 * impression, but only if the list is non-empty. Both events carry the selected gods' names and
 * ids, joined with commas, and "NA" when no god is selected. The lambda is meant to be launched as
 * a coroutine body; it reads godListState.value at the moment it runs rather than subscribing to
 * changes.
 */
package app.mandir

import analytics.mandir.GodListingAnalytics
import androidx.compose.runtime.State
import com.a4b.cam.constants.Action
import com.a4b.cam.constants.EventProperty
import com.a4b.cam.constants.ScreenName
import com.a4b.cam.constants.ScreenProperty
import com.a4b.cam.constants.Widget
import kotlinx.coroutines.CoroutineScope
import mandir.network.response.God

/**
 * resumeLabel picks the event: 0 means entry and anything else means impression; repository
 * supplies the tracker that every event goes through.
 */
class GodListingAnalyticsLambda(
    val repository: GodListingAnalytics,
    val godListState: State<List<God>>,
    val resumeLabel: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        when (resumeLabel) {
            0 -> {
                // Only gods with userSelected set are kept, in list order; for example,
                // A(selected, id 1), B(unselected), C(selected, id 3) give "A,C" here and "1,3" on
                // the next line.
                var selectedGodsJson = godListState.value.filter { it.userSelected }.joinToString(",") { it.name }
                var selectedGodIds = godListState.value.filter { it.userSelected }.joinToString(",") { it.id }
                // With no selected gods, joinToString returns "" and the event gets "NA" instead;
                // the ids are handled the same way below.
                if (selectedGodsJson.isBlank()) {
                    selectedGodsJson = "NA"
                }
                if (selectedGodIds.isBlank()) {
                    selectedGodIds = "NA"
                }
                val message = "\ud83d\udd25 Mandir_GodListing_Loaded: selected=$selectedGodsJson"
                // The entry event has fixed element and section values; only the two selection
                // properties depend on the list.
                repository.tracker.trackEvent(
                    ScreenName.MANDIR,
                    Widget.GOD_LISTING,
                    Action.ENTRY,
                    buildMap {
                        put(EventProperty.ELEMENT_TYPE, "Mandir_Section")
                        put(EventProperty.ELEMENT_POSITION, "Add_diety")
                        put(EventProperty.ELEMENT_NAME, "Diety")
                        put(EventProperty.SECTION_NAME, "Mandir_GodSelection")
                        put(EventProperty.SECTION_POSITION, "0")
                        put(EventProperty.CURRENT_SCREEN, "God_list")
                        put(ScreenProperty.PREVIOUS_SCREEN, "Mandir")
                        put(EventProperty.OTHER_FEATURES_ON, "NA")
                        put(EventProperty.SELECTED_GOD_ELEMENT_NAME, selectedGodsJson)
                        put(EventProperty.SELECTED_GOD_ID, selectedGodIds)
                    },
                )
            }
            else -> {
                // On an empty list no impression is sent at all, unlike the entry branch, which
                // always sends its event.
                if (godListState.value.isNotEmpty()) {
                    var selectedGodsJson = godListState.value.filter { it.userSelected }.joinToString(",") { it.name }
                    var selectedGodIds = godListState.value.filter { it.userSelected }.joinToString(",") { it.id }
                    if (selectedGodsJson.isBlank()) {
                        selectedGodsJson = "NA"
                    }
                    if (selectedGodIds.isBlank()) {
                        selectedGodIds = "NA"
                    }
                    val godName = ""
                    val position = 0
                    val message = "\ud83d\udd25 Mandir_GodListing_Impression: god=$godName pos=$position"
                    // The impression uses position "0" and an empty ELEMENT_DETAILS, and it
                    // carries the same selection properties as the entry event.
                    repository.tracker.trackEvent(
                        ScreenName.MANDIR,
                        Widget.GOD_LISTING,
                        Action.IMPRESSION,
                        buildMap {
                            put(EventProperty.ELEMENT_TYPE, "Widget")
                            put(EventProperty.ELEMENT_POSITION, position.toString())
                            if (godName.isNotEmpty()) {
                                put(EventProperty.ELEMENT_NAME, godName)
                            }
                            put(EventProperty.ELEMENT_DETAILS, "")
                            put(EventProperty.SECTION_NAME, "mandir_god_listing")
                            put(EventProperty.SECTION_POSITION, "0")
                            put(EventProperty.CURRENT_SCREEN, "God_list")
                            put(ScreenProperty.PREVIOUS_SCREEN, "Mandir")
                            put(EventProperty.OTHER_FEATURES_ON, "NA")
                            put(EventProperty.SELECTED_GOD_ELEMENT_NAME, selectedGodsJson)
                            put(EventProperty.SELECTED_GOD_ID, selectedGodIds)
                        },
                    )
                }
            }
        }
    }
}
