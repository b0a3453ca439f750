/*
 * Turns the notification model's nested objects into JSON text columns and back with Gson, and
 * stores an integer list as comma-separated text. Every converter passes null straight through in
 * both directions. A fresh Gson instance is built on each call.
 */
package com.fennevia.notifa.database

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.fennevia.notifa.model.Attachment
import com.fennevia.notifa.model.Cta
import com.fennevia.notifa.model.CustomData
import com.fennevia.notifa.model.StreakItem
import com.fennevia.notifa.model.ViewInfo

// ─── TYPE CONVERTERS ───────────────────────────────────────────────

class MqttNotificationDataConverters {
    /**
     * The TypeToken gives Gson the full declared type. For the list converters this keeps the
     * element type StreakItem, which would otherwise be lost to erasure.
     */
    @TypeConverter
    fun fromAttachment(value: Attachment?): String? =
        value?.let { Gson().toJson(it, object : TypeToken<Attachment>() {}.type) }

    @TypeConverter
    fun toAttachment(value: String?): Attachment? =
        value?.let { Gson().fromJson(it, object : TypeToken<Attachment>() {}.type) }

    /**
     * Stores the CustomData object; it is read back by toCoinsData.
     */
    @TypeConverter
    fun fromCoinsData(value: CustomData?): String? =
        value?.let { Gson().toJson(it, object : TypeToken<CustomData>() {}.type) }

    @TypeConverter
    fun toCoinsData(value: String?): CustomData? =
        value?.let { Gson().fromJson(it, object : TypeToken<CustomData>() {}.type) }

    @TypeConverter
    fun fromCta(value: Cta?): String? =
        value?.let { Gson().toJson(it, object : TypeToken<Cta>() {}.type) }

    @TypeConverter
    fun toCta(value: String?): Cta? =
        value?.let { Gson().fromJson(it, object : TypeToken<Cta>() {}.type) }

    @TypeConverter
    fun fromStreakItems(value: List<StreakItem>?): String? =
        value?.let { Gson().toJson(it, object : TypeToken<List<StreakItem>>() {}.type) }

    @TypeConverter
    fun toStreakItems(value: String?): List<StreakItem>? =
        value?.let { Gson().fromJson(it, object : TypeToken<List<StreakItem>>() {}.type) }

    @TypeConverter
    fun fromViewInfo(value: ViewInfo?): String? =
        value?.let { Gson().toJson(it, object : TypeToken<ViewInfo>() {}.type) }

    @TypeConverter
    fun toViewInfo(value: String?): ViewInfo? =
        value?.let { Gson().fromJson(it, object : TypeToken<ViewInfo>() {}.type) }

    /**
     * Round trip: [1, 2, 3] becomes "1,2,3". An empty list becomes an empty string, which splits
     * into one blank entry that is dropped, so it reads back as an empty list. "1, 2" reads back
     * as [1], because " 2" with its space is not parsed.
     */
    @TypeConverter
    fun intListToString(ints: List<Int>?): String? = ints?.joinToString(",")

    // Entries that are not valid integers are dropped
    @TypeConverter
    fun stringToIntList(data: String?): List<Int>? =
        data?.split(",")?.map { it.toIntOrNull() }?.filterNotNull()
}
