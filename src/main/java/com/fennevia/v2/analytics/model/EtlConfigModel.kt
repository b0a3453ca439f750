/*
 * Optional MQTT, REST and rollout settings under an id; id has no SerializedName, so Gson maps it
 * by its field name.
 */
package com.fennevia.v2.analytics.model

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class EtlConfigModel(
    var id : Int,
    @SerializedName("mqtt") var mqtt: Mqtt?,
    @SerializedName("rest") var rest: Rest?,
    @SerializedName("rollout_config") var rolloutConfig: RolloutConfig?,
) : Serializable {
    companion object {
        const val ETL_CONFIG_TABLE_NAME = "etl_config_model"
    }
}
