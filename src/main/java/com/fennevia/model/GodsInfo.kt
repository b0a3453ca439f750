/*
 * Gson maps JSON keys onto these nullable, Serializable settings through the snake_case names in
 * @SerializedName, so renaming a Kotlin property leaves the parsed data unchanged. Most fields
 * default to null, so callers must handle a missing key as absent.
 */
package com.fennevia.model

import com.fennevia.v2.mandirHome.models.OptsBottomSheet
import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * Only optsBottomSheet and godSelection default to fresh instances rather than null, though a key
 * present in the JSON replaces either default. Java serialization of an instance throws if any
 * non-null nested value is not itself Serializable.
 */
data class GodsInfo(
    @SerializedName("prayer_bs") var prayerInfo: PrayerInfo? = null,
    @SerializedName("opts_bottom_sheet")
    var optsBottomSheet: OptsBottomSheet? = OptsBottomSheet(),
    @SerializedName("god_selection")
    var godSelection: GodSelection? = GodSelection(),
    @SerializedName("cohort_id") var cohortId: Int? = null,
    @SerializedName("aarti_details") var aartiDetails: AartiDetails? = null,
    @SerializedName("force_mandir_variant") val forcedMandirVariant: String? = null,
    @SerializedName("vertical_swipe_nudge") val verticalSwipeNudge: VerticalSwipeNudge? = null,
    @SerializedName("scroll_to_first_locked_item") val scrollToFirstLockedItem: Boolean? = null,
    @SerializedName("attendance_milestone_experiment") var attendanceMilestoneExperiment: String? = null,
    @SerializedName("action_cards") var actionCards: ActionCards? = null,
    @SerializedName("action_cards_experiment") var actionCardsExperiment: String? = null,
    @SerializedName("show_attendance_milestone_v2") var showAttendanceMilestoneV2: Boolean? = null,
    @SerializedName("diya_info") var diyaInfo: DiyaInfo? = null,
    @SerializedName("content_bottomsheet_l3_details") var contentBottomsheetL3Details: ContentBottomsheetL3Details? = null,
) : Serializable
