package com.fennevia.v2.abtest

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName as JsonField

/**
 * A single cached config row. Hyphenated JSON keys such as "hi-rj" map to legal Kotlin names. Any
 * language block may be null.
 */
@Entity(tableName = AppConfig.TABLE_NAME)
data class AppConfig (
        @PrimaryKey
        val primaryId : Int,
        @JsonField("generic")
        val generic: GenericAppConfig?,
        @JsonField("hi")
        val hi : LanguageFeatureConfig?,
        @JsonField("gu")
        val gu : LanguageFeatureConfig?,
        @JsonField("mr")
        val mr : LanguageFeatureConfig?,
        @JsonField("hi-rj")
        val hi_rj : LanguageFeatureConfig?,
        @JsonField("en")
        val en: LanguageFeatureConfig?,
        @JsonField("en-US")
        var enUS: LanguageFeatureConfig?
        )
{
    companion object {
        const val TABLE_NAME = "app_config"
    }
}
