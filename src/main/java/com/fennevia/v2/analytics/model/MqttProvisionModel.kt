package com.fennevia.v2.analytics.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName as JsonField

/**
 * Room table keyed by id; insert with the same id replaces the stored row.
 */
@Entity(tableName = MqttProvisionModel.TABLE_NAME)
data class MqttProvisionModel(

    @PrimaryKey
    @JsonField("id")
    val id: Int,

    @JsonField("certificateId")
    val certificateId: String,

    @JsonField("certificatePem")
    val certificatePem: String,

    @JsonField("certificateOwnershipToken")
    val certificateOwnershipToken: String,

    @JsonField("createdAt")
    var createdAt: Long,

    ) {
    /**
     * TABLE_NAME is shared with the DAO queries, so renaming it updates both.
     */
    companion object {
        const val TABLE_NAME = "mqtt_provision_model"
    }
}
