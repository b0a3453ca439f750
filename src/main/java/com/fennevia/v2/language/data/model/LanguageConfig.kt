/*
 * Room entity, also read by Gson, holding the language-mode settings and two nullable lists of
 * accepted languages, one of them en_US, keyed by primaryId.
 */
package com.fennevia.v2.language.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Entity(tableName = LanguageConfig.TABLE_NAME)
data class LanguageConfig(
    @PrimaryKey
    val primaryId: Int,
    @SerializedName("language_mode") var language_mode: LanguageMode,
    @SerializedName("accepted_languages") var accepted_languages: List<LanguageModel>?,
    @SerializedName("accepted_languages_en_US") var accepted_languages_en_US: List<LanguageModel>?
) {
    companion object {
        const val TABLE_NAME = "language_config"
    }
}
