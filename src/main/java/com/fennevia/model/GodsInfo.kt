package com.fennevia.model

import com.fennevia.v2.mandirHome.models.OptsBottomSheet
import java.io.Serializable
import com.google.gson.annotations.SerializedName as b_2

/**
 * Only optsBottomSheet and godSelection default to objects, and each construction gets fresh
 * instances. Every other field defaults to null. Java serialization throws
 * NotSerializableException if any non-null nested value's type is not Serializable.
 */
data class GodsInfo(
    @b_2("prayer_bs") var prayerInfo: PrayerInfo? = null,
    @b_2("opts_bottom_sheet")
    var optsBottomSheet: OptsBottomSheet? = OptsBottomSheet(),
    @b_2("god_selection")
    var godSelection: GodSelection? = GodSelection(),
    @b_2("cohort_id") var cohortId: Int? = null,
    @b_2("aarti_details") var aartiDetails: AartiDetails? = null,
    @b_2("force_mandir_variant") val forcedMandirVariant: String? = null,
    @b_2("vertical_swipe_nudge") val verticalSwipeNudge: VerticalSwipeNudge? = null,
    @b_2("scroll_to_first_locked_item") val scrollToFirstLockedItem: Boolean? = null,
    @b_2("attendance_milestone_experiment") var attendanceMilestoneExperiment: String? = null,
    @b_2("action_cards") var actionCards: ActionCards? = null,
    @b_2("action_cards_experiment") var actionCardsExperiment: String? = null,
    @b_2("show_attendance_milestone_v2") var showAttendanceMilestoneV2: Boolean? = null,
    @b_2("diya_info") var diyaInfo: DiyaInfo? = null,
    @b_2("content_bottomsheet_l3_details") var contentBottomsheetL3Details: ContentBottomsheetL3Details? = null,
) : Serializable
