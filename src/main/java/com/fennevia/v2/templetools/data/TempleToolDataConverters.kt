/*
 * Room column converters that store structured tool data as JSON text and read it back with Gson.
 * Each pair maps one type both ways, and Room picks a converter by its parameter and return types,
 * not by its method name. Every converter turns null into null, so a missing value stays a SQL
 * NULL rather than the text null. The TypeToken is Guava's, and its anonymous subclass keeps the
 * generic type that the list converters rely on.
 */
package com.fennevia.v2.templetools.data

import androidx.room.TypeConverter
import com.google.common.reflect.TypeToken
import com.google.gson.Gson
import com.fennevia.v2.templetools.data.model.Attachment
import com.fennevia.v2.templetools.data.model.Category
import com.fennevia.v2.templetools.data.model.Property
import com.fennevia.v2.templetools.data.model.StateDescription
import com.fennevia.v2.templetools.data.model.Tool
import com.fennevia.v2.templetools.data.model.ToolCategoryInfo
import com.fennevia.v2.templetools.data.model.ToolState

class TempleToolDataConverters {


    @TypeConverter
    fun fromToolCategoryInfo(value: ToolCategoryInfo?): String? {
        if (value == null) {
            return null
        }
        val gson = Gson()
        val type = object : TypeToken<ToolCategoryInfo>() {}.type
        return gson.toJson(value, type)
    }

    @TypeConverter
    fun toToolCategoryInfo(valueString: String?): ToolCategoryInfo? {
        if (valueString == null) {
            return null
        }
        val gson = Gson()
        val type = object : TypeToken<ToolCategoryInfo>() {}.type
        // Parses with the same token, so text written by fromToolCategoryInfo reads back as a
        // ToolCategoryInfo. Malformed text makes Gson throw rather than return null.
        return gson.fromJson<ToolCategoryInfo>(valueString, type)
    }

    @TypeConverter
    fun fromCoinSpend(value: ToolState?): String? {
        if (value == null) {
            return null
        }
        val gson = Gson()
        val type = object : TypeToken<ToolState>() {}.type
        return gson.toJson(value, type)
    }

    @TypeConverter
    fun toCoinSpend(valueString: String?): ToolState? {
        if (valueString == null) {
            return null
        }
        val gson = Gson()
        val type = object : TypeToken<ToolState>() {}.type
        return gson.fromJson<ToolState>(valueString, type)
    }

    @TypeConverter
    fun fromItemList(value: List<Tool>?): String? {
        if (value == null) {
            return null
        }
        val gson = Gson()
        // The List<Tool> token lets Gson write each element as a Tool. For example, a list of two
        // tools becomes a two-element JSON array, and an empty list becomes [].
        val type = object : TypeToken<List<Tool>>() {}.type
        return gson.toJson(value, type)
    }

    @TypeConverter
    fun toItemList(valueString: String?): List<Tool>? {
        if (valueString == null) {
            return null
        }
        val gson = Gson()
        val type = object : TypeToken<List<Tool>>() {}.type
        // Without the captured List<Tool> type, Gson would build its own map objects for the
        // elements instead of Tool instances, and the first use of an element as a Tool would
        // fail.
        return gson.fromJson(valueString, type)
    }

    @TypeConverter
    fun fromStateDescription(value: StateDescription?): String? {
        if (value == null) {
            return null
        }
        val gson = Gson()
        val type = object : TypeToken<StateDescription>() {}.type
        return gson.toJson(value, type)
    }

    @TypeConverter
    fun toStateDescription(valueString: String?): StateDescription? {
        if (valueString == null) {
            return null
        }
        val gson = Gson()
        val type = object : TypeToken<StateDescription>() {}.type
        return gson.fromJson<StateDescription>(valueString, type)
    }

    @TypeConverter
    fun fromTempleToolCategory(value: List<Category>?): String? {
        if (value == null) {
            return null
        }
        val gson = Gson()
        // Stores a whole List<Category> as one JSON array string in a single column.
        val type = object : TypeToken<List<Category>>() {}.type
        return gson.toJson(value, type)
    }

    @TypeConverter
    fun toTempleToolCategory(valueString: String?): List<Category>? {
        if (valueString == null) {
            return null
        }
        val gson = Gson()
        val type = object : TypeToken<List<Category>>() {}.type
        // Reads the array back as Category elements through the captured generic type, the same
        // way toItemList handles tools.
        return gson.fromJson(valueString, type)
    }

    @TypeConverter
    fun fromAttachment(value: Attachment?): String? {
        if (value == null) {
            return null
        }
        val gson = Gson()
        val type = object : TypeToken<Attachment>() {}.type
        return gson.toJson(value, type)
    }

    @TypeConverter
    fun toAttachment(valueString: String?): Attachment? {
        if (valueString == null) {
            return null
        }
        val gson = Gson()
        val type = object : TypeToken<Attachment>() {}.type
        return gson.fromJson<Attachment>(valueString, type)
    }

    @TypeConverter
    fun fromProperty(value: Property?): String? {
        if (value == null) {
            return null
        }
        val gson = Gson()
        val type = object : TypeToken<Property>() {}.type
        return gson.toJson(value, type)
    }

    @TypeConverter
    fun toProperty(valueString: String?): Property? {
        if (valueString == null) {
            return null
        }
        val gson = Gson()
        val type = object : TypeToken<Property>() {}.type
        return gson.fromJson<Property>(valueString, type)
    }

    @TypeConverter
    fun fromTool(tools: Tool?): String? {
        return if (tools != null) Gson().toJson(
            tools,
            object : TypeToken<Tool>() {

            }.type
        ) else null
    }

    @TypeConverter
    fun toTool(tools: String?): Tool? {
        // Mirrors fromTool: null stays null, and any other string is parsed as one Tool object.
        return if (tools != null) Gson().fromJson(
            tools,
            object : TypeToken<Tool>() {

            }.type
        ) else null
    }
}
