/*
 * Room entity for the app config row in table app_config, also parsed from JSON by Gson. It holds
 * one generic section plus per-language sections keyed by locale codes such as hi-rj and en-US.
 */
package com.fennevia.v2.abtest

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Entity(tableName = AppConfig.TABLE_NAME)
data class AppConfig (
        @PrimaryKey
        val primaryId : Int,
        @SerializedName("generic")
        val generic: GenericAppConfig?,
        @SerializedName("hi")
        val hi : LanguageFeatureConfig?,
        @SerializedName("gu")
        val gu : LanguageFeatureConfig?,
        @SerializedName("mr")
        val mr : LanguageFeatureConfig?,
        @SerializedName("hi-rj")
        val hi_rj : LanguageFeatureConfig?,
        @SerializedName("en")
        val en: LanguageFeatureConfig?,
        @SerializedName("en-US")
        var enUS: LanguageFeatureConfig?
        )
{
    companion object {
        const val TABLE_NAME = "app_config"
    }
}
