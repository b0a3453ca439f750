/*
 * Subscription status and its display content, kept as one Room row in the table named by the
 * constant below.
 */
package com.fennevia.v2.navagrah.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * primaryId defaults to -1, so every row built without an id shares one primary key.
 */
@Entity(tableName = SubscriptionModel.SUBSCRIPTION_TABLE)
data class SubscriptionModel(
    @PrimaryKey
    val primaryId: Int? = -1,
    val subscribed: Boolean? = false,
    val header: String?=null,
    val image: Image?=null,
    val items: List<SubscriptionItems>?=null,
    val button: NavagrahaButton?=null,
    val free_trial_active: Boolean?=false,
    val rz_subscription_id: String?=null,
    val unsubscribe_popup:NavagrahaCancelPopUp?=null,
    val unsubscribe_state_data:NavagrahaUnsubscribeData?=null) {
    companion object {
        const val SUBSCRIPTION_TABLE = "subscription_model"
    }
}
