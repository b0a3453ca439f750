/*
 * Holds one hero card's content; it is Serializable so the full-screen fragment can receive it as
 * a navigation argument.
 */
package com.fennevia.v2.home.herocontentcard.model

import com.fennevia.v2.home.base.model.Cta
import com.fennevia.v2.home.base.model.Image
import com.fennevia.v2.home.base.model.Tag
import com.fennevia.v2.home.livecard.model.RedirectionCards
import java.io.Serializable

data class HomeHeroContentCardModel(
    val id:String?,
    val title: String?,
    val subtitle: String?,
    val image: Image?,
    val is_expandable: Boolean?,
    val cta: Cta?,
    val redirection_cards:List<RedirectionCards>? = null,
    val offering_cards_store_id: String? = null,
    var tags:List<Tag>? = null
) : Serializable
