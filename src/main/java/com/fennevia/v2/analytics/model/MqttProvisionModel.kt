/*
 * Stores a certificate provisioning record as a Room table row, whose fields also map to the given
 * Gson keys.
 */
package com.fennevia.v2.analytics.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * The id column is the primary key, and TABLE_NAME is shared with the DAO queries so both refer to
 * the same table.
 */
@Entity(tableName = MqttProvisionModel.TABLE_NAME)
data class MqttProvisionModel(

    @PrimaryKey
    @SerializedName("id")
    val id: Int,

    @SerializedName("certificateId")
    val certificateId: String,

    @SerializedName("certificatePem")
    val certificatePem: String,

    @SerializedName("certificateOwnershipToken")
    val certificateOwnershipToken: String,

    @SerializedName("createdAt")
    var createdAt: Long,

    ) {
    companion object {
        const val TABLE_NAME = "mqtt_provision_model"
    }
}
