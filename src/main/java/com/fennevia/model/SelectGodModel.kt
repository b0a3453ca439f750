/*
 * Models one selectable god entry that Gson fills from JSON, plus fields set outside that mapping,
 * and it is Serializable. Because equals and hashCode are written in the class body, Kotlin does
 * not generate its own versions for this data class. Both use the same eighteen content fields, so
 * two entries that differ only in their keys are equal and hash alike.
 */
package com.fennevia.model

import java.io.Serializable

import com.google.gson.annotations.SerializedName

/**
 * Fields tagged with SerializedName map to the named JSON keys; untagged fields such as primaryKeyId,
 * localSmallImage, avatars, code and intId are filled outside that mapping.
 */
data class SelectGodModel(
    var primaryKeyId: Int,
    @field:SerializedName("id")
    var id: String = "",
    @field:SerializedName("name")
    var godName: String = "",
    @field:SerializedName("thumb_media")
    val thumbMedia: GodMedia? = GodMedia(),
    @field:SerializedName("nav_media")
    val navMedia: GodMedia? = GodMedia(),
    @field:SerializedName("user_selected")
    var userSelected: Boolean = false,
    var localSmallImage: Int? = null,
    var localLargeImage: Int? = null,
    var avatars: ArrayList<GodAvatars>? = null,
    @field:SerializedName("share")
    var share: GodShare? = null,
    @field:SerializedName("is_user_uploaded")
    var isUserUploaded: Boolean = false,
    @field:SerializedName("user_upload_cfg")
    var userUploadCfg: UserUploadCfg? = UserUploadCfg(),
    var code: String? = "",
    var shouldOpenTools: Boolean? = false,
    var category: String? = "",
    @field:SerializedName("cta_icon_pill")
    var ctaIconPill: CtaIconPill? = null,
    @field:SerializedName("middle_states")
    var middleStates: MiddleStates? = null,
    @field:SerializedName("prayer_bs")
    var prayerBsInfo: PrayerBSInfo? = null,
    @field:SerializedName("puja_completion_max_items")
    var prayerCompletionSteps: Int? = null,
    @field:SerializedName("leader_board_entry")
    var leaderBoardEntry: LeaderBoardEntry? = null,
    var intId: Int = 0
) : Serializable {
    // Equality ignores primaryKeyId, id and intId.
    override fun equals(other: Any?): Boolean {
        // Identity shortcut: an object always equals itself, so the field checks are skipped.
        if (this === other) return true
        // Rejects null and any other type. A data class is final, so only exact SelectGodModel
        // instances get past this check.
        if (javaClass != other?.javaClass) return false

        // Smart cast; the class check above guarantees that this succeeds.
        other as SelectGodModel

        // The first mismatch returns false. Kotlin == is null-safe, so two null fields count as
        // equal. For example, two entries with ids "1" and "2" but matching content fields pass
        // all eighteen checks.
        if (godName != other.godName) return false
        // Nested objects compare through their own equals.
        if (thumbMedia != other.thumbMedia) return false
        if (navMedia != other.navMedia) return false
        if (userSelected != other.userSelected) return false
        if (localSmallImage != other.localSmallImage) return false
        if (localLargeImage != other.localLargeImage) return false
        // ArrayList equality compares elements pairwise, in order.
        if (avatars != other.avatars) return false
        if (share != other.share) return false
        if (isUserUploaded != other.isUserUploaded) return false
        if (userUploadCfg != other.userUploadCfg) return false
        if (code != other.code) return false
        if (shouldOpenTools != other.shouldOpenTools) return false
        if (category != other.category) return false
        if (ctaIconPill != other.ctaIconPill) return false
        if (middleStates != other.middleStates) return false
        if (prayerBsInfo != other.prayerBsInfo) return false
        if (prayerCompletionSteps != other.prayerCompletionSteps) return false
        if (leaderBoardEntry != other.leaderBoardEntry) return false

        // Reached only when all eighteen compared fields match.
        return true
    }

    /**
     * Returns a hash code built from the same fields that [equals] compares.
     */
    override fun hashCode(): Int {
        // Objects equal by the fields above hash the same, whatever their intId.
        return java.util.Objects.hash(
            godName, thumbMedia, navMedia, userSelected, localSmallImage, localLargeImage,
            avatars, share, isUserUploaded, userUploadCfg, code, shouldOpenTools, category,
            ctaIconPill, middleStates, prayerBsInfo, prayerCompletionSteps, leaderBoardEntry
        )
    }

    companion object {
        /**
         * Compile-time string constant, reachable without an instance as
         * SelectGodModel.SELECT_GOD_SELECTED_MODEL.
         */
        const val SELECT_GOD_SELECTED_MODEL = "select_god_selected_model"
    }
}
