/*
 * Holds extra order and subscription details that Gson maps from snake_case JSON keys and that can
 * be passed around as a Serializable. Equality and hashing consider only the seven order fields,
 * so records that differ only in trial, billing or subscription values count as the same.
 */
package com.fennevia.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AdditionalData(
    @SerializedName("free_trial")
    var free_trial:Boolean?=false,
    @SerializedName("billing_cycle")
    var billing_cycle:Int?=0,
    @SerializedName("rz_plan_id")
    var rz_plan_id:String?=null,
    @SerializedName("subscription_end")
    var subscription_end:String?=null,
    @SerializedName("subscription_start")
    var subscription_start: Int?=0,
    @SerializedName("god_avatar_code")
    var avatarCode : String?=null,
    @SerializedName("god_id")
    var godId : String?=null,
    @SerializedName("country_code")
    var countryCode: String?=null,
    @SerializedName("order_type")
    var orderType: String?=null,
    @SerializedName("plan_type")
    var planType: String?=null,
    @SerializedName("transaction_type")
    var transaction_type: String?=null,
    @SerializedName("recharge_package_code")
    var recharge_package_code: String?=null,
) :Serializable {

    // Equality ignores the subscription fields and only looks at the order details
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing runtime classes rather than using an is-check makes the match exact, so the
        // cast on the next line cannot fail.
        if (javaClass != other?.javaClass) return false

        other as AdditionalData

        // Two records whose only difference is billing_cycle, for example 1 against 12, pass every
        // check here and compare equal.
        if (avatarCode != other.avatarCode) return false
        if (godId != other.godId) return false
        if (countryCode != other.countryCode) return false
        if (orderType != other.orderType) return false
        if (planType != other.planType) return false
        if (transaction_type != other.transaction_type) return false
        if (recharge_package_code != other.recharge_package_code) return false

        return true
    }

    override fun hashCode(): Int {
        // A null field adds 0, so two instances with all seven fields null hash alike. Any field
        // added to equals must also be added here, or equal objects could land in different hash
        // buckets.
        var result = avatarCode?.hashCode() ?: 0
        result = 31 * result + (godId?.hashCode() ?: 0)
        result = 31 * result + (countryCode?.hashCode() ?: 0)
        result = 31 * result + (orderType?.hashCode() ?: 0)
        result = 31 * result + (planType?.hashCode() ?: 0)
        result = 31 * result + (transaction_type?.hashCode() ?: 0)
        result = 31 * result + (recharge_package_code?.hashCode() ?: 0)
        return result
    }
}
