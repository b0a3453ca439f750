/*
 * Converts three nested model types (Cta, MetaData and AdditionalData) to and from JSON text so
 * Room can keep them in TEXT columns of product_model. Each type has one method that writes JSON
 * and one that parses it, and null input gives null output, so a null field is stored as SQL NULL.
 * Cta and MetaData use a new Gson per call, while AdditionalData uses GsonUtils.getGson(), so any
 * settings on that instance affect only AdditionalData.
 */
package com.fennevia.v2.monetisation.offerings.db

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.fennevia.model.AdditionalData
import com.fennevia.v2.common.util.GsonUtils
import com.fennevia.v2.monetisation.offerings.model.postOrder.MetaData
import com.fennevia.v2.monetisation.offerings.model.productList.Cta

class OfferingsDataConverters {

    @TypeConverter
    fun fromCta(value: Cta?): String? {
        return value?.let { Gson().toJson(it, object : TypeToken<Cta>() {}.type) }
    }

    @TypeConverter
    fun toCta(value: String?): Cta? {
        return value?.let { Gson().fromJson(it, object : TypeToken<Cta>() {}.type) }
    }

    /**
     * Parses stored JSON text into MetaData; toMetaData below writes it.
     */
    @TypeConverter
    fun fromMetaData(value: String?): MetaData? {
        if (value == null) {
            return null
        }
        // The token class comes from Guava's reflect package; Gson only reads its
        // java.lang.reflect.Type.
        return Gson().fromJson(value, object : com.google.common.reflect.TypeToken<MetaData>() {}.type) as MetaData?
    }

    @TypeConverter
    fun toMetaData(value: MetaData?): String? {
        if (value == null) {
            return null
        }
        return Gson().toJson(value, object : com.google.common.reflect.TypeToken<MetaData>() {}.type)
    }

    @TypeConverter
    fun fromAdditionalData(value: AdditionalData?): String? {
        if (value == null) {
            return null
        }
        return GsonUtils.getGson().toJson(value, object : com.google.common.reflect.TypeToken<AdditionalData>() {}.type)
    }

    @TypeConverter
    fun toAdditionalData(valueString: String?): AdditionalData? {
        if (valueString == null) {
            return null
        }
        return GsonUtils.getGson()
            .fromJson(valueString, object : com.google.common.reflect.TypeToken<AdditionalData>() {}.type) as AdditionalData?
    }
}
