/*
 * Nullable card fields; Java serialization writes every property, so Media and the aliased Cta
 * type must be Serializable too.
 */
package com.fennevia.v2.monetisation.offerings.model.servicesModel

import com.fennevia.v2.home.base.model.Cta as CtaXXX
import java.io.Serializable

data class TodayImportance(
    val cta: CtaXXX?,
    val deeplink: String?,
    val header: String?,
    val media: Media?,
    val redirection_card_id: Int?,
    val sub_title: String?,
    val title: String?
) : Serializable
