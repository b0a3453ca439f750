/*
 * Holds one store's display text, identifiers, location, process date, cover media, metadata,
 * metrics, tag and a Cta, which is imported here as CtaXX. Unlike the other models here, every
 * field is non-null, so each one must be supplied when the object is built.
 */
package com.fennevia.v2.monetisation.offerings.model.servicesModel

import com.fennevia.v2.home.base.model.Cta as CtaXX
import com.fennevia.v2.monetisation.offerings.model.storeList.Tag
import java.io.Serializable

data class StoreInfo(
    val cover_media: CoverMedia,
    val cta: CtaXX,
    val description: String,
    val id: String,
    val inventory_id: String,
    val location: String,
    val meta_data: MetaData,
    val metrics: Metrics,
    val process_date: String,
    val slug: String,
    val store_id: String,
    val sub_title: String,
    val tag: Tag,
    val title: String
) : Serializable
