/*
 * Room type converters that turn dates, model objects and lists into column values and back. Dates
 * become epoch milliseconds, Tool, Property and Attachment objects and Tool lists become Gson JSON
 * text, and int lists become comma-joined text. Each pair of converters is the inverse of the
 * other, and a null value passes through as null in both directions.
 */
package com.fennevia.v2.templetools.data.model.database.dataconverter

import androidx.room.TypeConverter
import com.google.common.reflect.TypeToken
import com.google.gson.Gson
import com.fennevia.v2.templetools.data.model.Attachment
import com.fennevia.v2.templetools.data.model.Property
import com.fennevia.v2.templetools.data.model.Tool

import java.sql.Date

class MandirOfferingsConverters {

    @TypeConverter
    fun fromDate(date: Date?): Long? {
        return date?.time
    }

    @TypeConverter
    fun toDate(dateLong: Long?): Date? {
        return if (dateLong == null) null else Date(dateLong)
    }

    @TypeConverter
    fun fromTool(tools: Tool?): String? {
        if (tools == null) {
            return null
        }
        val gson = Gson()
        val type = object : TypeToken<Tool?>() {}.type
        return gson.toJson(tools, type)
    }

    @TypeConverter
    fun toTool(tools: String?): Tool? {
        if (tools == null) {
            return null
        }
        val gson = Gson()
        val type = object : TypeToken<Tool?>() {}.type
        return gson.fromJson(tools, type)
    }

    @TypeConverter
    fun fromTools(tools: ArrayList<Tool>?): String? {
        if (tools == null) {
            return null
        }
        val gson = Gson()
        // The TypeToken keeps the ArrayList<Tool> element type at runtime, so Gson builds Tool
        // objects instead of generic maps.
        val type = object : TypeToken<ArrayList<Tool>?>() {}.type
        return gson.toJson(tools, type)
    }

    @TypeConverter
    fun toTools(tools: String?): ArrayList<Tool>? {
        if (tools == null) {
            return null
        }
        val gson = Gson()
        val type = object : TypeToken<ArrayList<Tool>?>() {}.type
        return gson.fromJson(tools, type)
    }

    /**
     * Splits a comma-joined string back into ints; any piece that does not parse becomes null
     * instead of failing, e.g. "1,x,3" gives [1, null, 3]. An empty string is an empty list.
     */
    @TypeConverter
    fun stringToIntList(data: String?): List<Int?>? {
        // The empty check has to come first, because splitting "" gives one empty piece, which
        // would parse to [null] instead of an empty list.
        return if (data == "") emptyList() else data?.split(",")?.map {
            try {
                it.toInt()
            } catch (ex: NumberFormatException) {
                null
            }
        }?.toList()
    }

    /**
     * Null elements are written as the text null, which stringToIntList cannot parse and so reads
     * back as null: [1, null, 3] becomes "1,null,3" and returns as [1, null, 3], and an empty list
     * becomes "", which reads back as an empty list.
     */
    @TypeConverter
    fun intListToString(ints: List<Int?>?): String? {
        return ints?.joinToString(",")
    }


    @TypeConverter
    fun toProperty(valueString: String?): Property? {
        if (valueString == null) {
            return null
        }
        val gson = Gson()
        val type = object : TypeToken<Property?>() {}.type
        return gson.fromJson(valueString, type)
    }


    @TypeConverter
    fun fromProperty(value: Property?): String? {
        if (value == null) {
            return null
        }
        val gson = Gson()
        val type = object : TypeToken<Property?>() {}.type
        return gson.toJson(value, type)
    }


    @TypeConverter
    fun toAttachment(valueString: String?): Attachment? {
        if (valueString == null) {
            return null
        }
        val gson = Gson()
        val type = object : TypeToken<Attachment?>() {}.type
        return gson.fromJson(valueString, type)
    }


    @TypeConverter
    fun fromAttachment(value: Attachment?): String? {
        if (value == null) {
            return null
        }
        val gson = Gson()
        val type = object : TypeToken<Attachment?>() {}.type
        return gson.toJson(value, type)
    }
}
