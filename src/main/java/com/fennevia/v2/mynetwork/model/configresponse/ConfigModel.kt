/*
 * Landing config that Gson parses from JSON and Room stores in the LandingConfig table. Every
 * field except primaryId is nullable, so a key missing from the JSON leaves its field null. The
 * tutorial field has no SerializedName, so its JSON key is simply "tutorial".
 */
package com.fennevia.v2.mynetwork.model.configresponse

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * primaryId is the only key, so a REPLACE insert with an existing primaryId overwrites that row
 * instead of adding a second one.
 */
@Entity( tableName = "LandingConfig" )
data class ConfigModel (
    @PrimaryKey
    val primaryId: Int,

    @SerializedName("header_text")
    val headerText: String? = null,

    @SerializedName("allow_contacts_permission_bottom_sheet")
    val allowContactsPermissionBottomSheet: AllowContactsPermissionBottomSheet? = null,

    @SerializedName("referral_bonus")
    val referralBonus: ReferralBonus? = null,

    @SerializedName("copied_to_clipboard_toast")
    val copiedToClipboardToast: CopiedToClipboardToast? = null,

    @SerializedName("user_properties")
    val userProperties: List<UserPropertiesItem>? = null,

    @SerializedName("my_network")
    val myNetwork: MyNetwork? = null,

    @SerializedName("share_cta")
    val shareCta: ShareCta? = null,

    val tutorial: Tutorial? = null,

    @SerializedName("invite_card")
    val inviteCard: InviteCard? = null
) : Serializable
