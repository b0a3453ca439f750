/*
 * Adapts values from an upstream flow before passing them to a downstream collector, with the
 * integer selector fixed at construction choosing one mapping for every emitted value. Most
 * branches read a single key from a Preferences snapshot and apply a default, while others unwrap
 * a DataStore state, build or flatten a SavedDistrict, decode JSON, or turn a signal into Unit.
 * Each branch casts its result to T without a check, so the selector must agree with the upstream
 * element type and with what the downstream expects.
 */
package app.flow9

import androidx.datastore.preferences.core.Preferences
import app.music.player.MusicPlaybackState
import app.preferences.AppPreferences
import app.preferences.SavedDistrict
import clock.AppClock
import keys.newNamedKey
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import app.flow9.d_2
import app.flow9.g1_2
import app.flow9.h1_2
import app.flow9.k0_2
import app.flow9.w0
import app.flow9.x0_2

/**
 * Selector values from 0 to 25 have their own branch; any other value falls through to the branch
 * that expects a String.
 */
class MappingFlowCollector<T>(
    val downstream: FlowCollector<T>,
    val selector: Int
) : FlowCollector<Any?> {
    /**
     * A wrong upstream type fails with ClassCastException at the cast in the chosen branch, before
     * anything reaches downstream.
     */
    override suspend fun emit(value: Any?) {
        when (selector) {
            0 -> {
                val state = value as g1_2<Preferences>
                // An x0_2 state rethrows its b, so the error ends collection instead of being
                // emitted.
                if (state is x0_2) {
                    throw state.b
                } else {
                    if (state !is d_2) {
                        // These three state types reaching this point count as an internal
                        // DataStore error; any other unmatched type gets
                        // NoWhenBranchMatchedException.
                        if (state is k0_2 || state is h1_2 || state is w0) {
                            throw IllegalStateException(
                                "This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542"
                            )
                        } else {
                            throw NoWhenBranchMatchedException()
                        }
                    } else {
                        return downstream.emit(state.b as T)
                    }
                }
            }

            1 -> {
                return downstream.emit((value as MusicPlaybackState).isPlaying as T)
            }

            2 -> {
                return downstream.emit(
                    ((value as Preferences).get<Boolean>(AppPreferences.MANDIR_TASK_STREAK_SHEET_SHOWN_TODAY_KEY) ?: false) as T
                )
            }

            3 -> {
                return downstream.emit(
                    ((value as Preferences).get<Boolean>(AppPreferences.MANDIR_TASKS_COMPLETED_SHEET_SHOWN_TODAY_KEY) ?: false) as T
                )
            }

            4 -> {
                // Unlike the Boolean and Set branches, this one has no default, so a missing key
                // emits null.
                return downstream.emit((value as Preferences).get<String>(AppPreferences.LAST_SET_RINGTONE_SONG_JSON_KEY) as T)
            }

            5 -> {
                return downstream.emit(((value as Preferences).get<Set<String>>(AppPreferences.RINGTONE_SAVED_IDS_KEY) ?: emptySet()) as T)
            }

            6 -> {
                return downstream.emit(
                    ((value as Preferences).get<Boolean>(newNamedKey("open_lanvomex_on_launch")) ?: false) as T
                )
            }

            7 -> {
                return downstream.emit(
                    ((value as Preferences).get<Boolean>(AppPreferences.REELS_COLLECTION_HINT_SHOWN_KEY) ?: false) as T
                )
            }

            8 -> {
                // A missing timestamp becomes 0L, so the difference equals the current epoch
                // millis and the result is false.
                val lastDismissedAt = (value as Preferences).get<Long>(AppPreferences.CART_NUDGE_DISMISSED_AT_KEY) ?: 0L
                // The nudge counts as dismissed for 30 minutes after the last dismissal.
                return downstream.emit((AppClock.instance.now().millis - lastDismissedAt < 30 * 60 * 1000L) as T)
            }

            9 -> {
                return downstream.emit((value as Preferences).get<String>(AppPreferences.SELECTED_DISTRICT_NAME_KEY) as T)
            }

            10 -> {
                return downstream.emit((value as Preferences).get<String>(AppPreferences.SELECTED_DISTRICT_SLUG_KEY) as T)
            }

            11 -> {
                val preference = value as Preferences
                val lat = preference.get<Double>(AppPreferences.SELECTED_DISTRICT_LAT_KEY)
                val lng = preference.get<Double>(AppPreferences.SELECTED_DISTRICT_LNG_KEY)
                return downstream.emit(
                    SavedDistrict(
                        preference.get<String>(AppPreferences.SELECTED_DISTRICT_SLUG_KEY),
                        preference.get<String>(AppPreferences.SELECTED_DISTRICT_NAME_KEY),
                        if ((lat != null && lng != null)) Pair(lat, lng) else null,
                        preference.get<String>(AppPreferences.SELECTED_DISTRICT_SLUG_FALLBACK_KEY)
                    ) as T
                )
            }

            12 -> {
                val district = value as SavedDistrict
                return downstream.emit(
                    (if (district.slugFallbackReason != null) "${district.slug}|${district.name}" else district.slug) as T
                )
            }

            13 -> {
                return downstream.emit((value as Preferences).get<String>(AppPreferences.SELECTED_STATE_NAME_KEY) as T)
            }

            14 -> {
                return downstream.emit((value as Preferences).get<String>(AppPreferences.SELECTED_RASHI_KEY) as T)
            }

            15 -> {
                val preferences = value as Preferences
                // Viewed stories only count when they were stored today.
                return downstream.emit(
                    (if (preferences.get<String>(AppPreferences.LANVOMEX_VIEWED_STORIES_DATE_KEY) == AppPreferences.todayDateString()) (preferences.get<Set<String>>(
                        AppPreferences.LANVOMEX_VIEWED_STORIES_KEY
                    ) ?: emptySet()) else emptySet()) as T
                )
            }

            16 -> {
                val json = (value as Preferences).get<String>(AppPreferences.PAYWALL_DEEPLINK_PARAMS_KEY)
                var params: Map<String, String>? = null
                if (json != null) {
                    try {
                        // The JSON must be an object whose values are all strings; anything else
                        // throws and leaves params null.
                        params = Json.decodeFromString(MapSerializer(String.serializer(), String.serializer()), json)
                    } catch (e: Exception) {
                        // Malformed JSON falls back to an empty map.
                    }
                }
                // A missing key and an undecodable value both produce an empty map, so downstream
                // never receives null here.
                return downstream.emit((params ?: emptyMap()) as T)
            }

            17 -> {
                return downstream.emit((value as Preferences).get<String>(AppPreferences.LANVOMEX_CALENDAR_KEY) as T)
            }

            18 -> {
                return downstream.emit(
                    ((value as Preferences).get<Boolean>(AppPreferences.LANVOMEX_LANGUAGE_CHOSEN_KEY) ?: false) as T
                )
            }

            19 -> {
                return downstream.emit(
                    ((value as Preferences).get<Boolean>(AppPreferences.TELTAZA_FILTER_FTUX_SEEN_KEY) ?: false) as T
                )
            }

            20 -> {
                return downstream.emit(
                    ((value as Preferences).get<Boolean>(AppPreferences.MUSIC_SAVED_TOOLTIP_SHOWN_KEY) ?: false) as T
                )
            }

            21 -> {
                return downstream.emit(
                    ((value as Preferences).get<Boolean>(AppPreferences.MUSIC_FIRST_SAVE_TOOLTIP_SHOWN_KEY) ?: false) as T
                )
            }

            22 -> {
                return downstream.emit(
                    ((value as Preferences).get<Boolean>(AppPreferences.MUSIC_PLAYER_PEEK_SHOWN_KEY) ?: false) as T
                )
            }

            23 -> {
                return downstream.emit(
                    ((value as Preferences).get<Boolean>(AppPreferences.REELS_SWIPE_HINT_SHOWN_KEY) ?: false) as T
                )
            }

            24 -> {
                (value as Preferences).get<String>(AppPreferences.SELECTED_RALMETO_KEY)?.let {
                    downstream.emit(it as T)
                }
            }

            25 -> {
                // The cast only checks the type; the Boolean itself is discarded and every
                // emission becomes Unit.
                value as Boolean
                return downstream.emit(Unit as T)
            }

            else -> {
                // Used for every selector outside 0 to 25; a non-String value throws
                // ClassCastException before Unit is emitted.
                value as String
                return downstream.emit(Unit as T)
            }
        }
    }

    /**
     * The preferences argument is ignored; this constructor always selects branch 15, the filter
     * on viewed stories stored today.
     */
    constructor(downstream: FlowCollector<T>, preferences: AppPreferences) : this(downstream, 15)
}
