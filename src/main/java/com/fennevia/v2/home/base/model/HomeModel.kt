/*
 * Describes one home feed card as a Serializable data class. A card carries identifying codes, an
 * optional header, tags, a call-to-action and lottie images, plus one nullable list for each kind
 * of item it can hold. type is the only mutable field; every other value is fixed when the card is
 * constructed. HomeFragment receives a list of these cards and hands it to HomeItemAdapter.
 */
package com.fennevia.v2.home.base.model

import com.fennevia.v2.home.actioncards.model.HomeActionCardModel
import com.fennevia.v2.home.appsharecard.model.HomeAppShareCardModel
import com.fennevia.v2.home.contentcollectioncards.model.HomeContentCollectionItemModel
import com.fennevia.v2.home.heroarticleitems.model.HomeHeroArticleItemModel
import com.fennevia.v2.home.herocontentcard.model.HomeHeroContentCardModel
import com.fennevia.v2.home.herosongitems.model.HomeHeroSongItemModel
import com.fennevia.v2.home.imagecard.model.HomeImageCardModel
import com.fennevia.v2.home.livecard.model.HomeLiveCardModel
import com.fennevia.v2.home.lanvomex.model.HomeLanvomexCardModel
import com.fennevia.v2.home.songplaylistitems.model.HomeSongPlaylistItemModel
import java.io.Serializable

/**
 * As a data class, equality, hashing and copy cover every field, including the nested lists and
 * the mutable type.
 */
data class HomeModel(
    val id:String?,
    val header: String?,
    var type:String?,
    val widget_code:String?,
    val schedule_code:String?,
    val header_tags:List<Tag>?,
    val cta:Cta?,
    val curtain_lottie_url:Image?,
    val action_card_items: List<HomeActionCardModel>?,
    val hero_song_items: List<HomeHeroSongItemModel>?,
    val yt_live_items:List<HomeLiveCardModel>?,
    val yt_schedule_items:List<HomeLiveCardModel>?,
    val lanvomex_items: List<HomeLanvomexCardModel>?,
    val hero_content_items: List<HomeHeroContentCardModel>?,
    val hero_video_items: List<HomeHeroContentCardModel>?,
    val image_items:List<HomeImageCardModel>?,
    val greeting_card_items:List<HomeHeroContentCardModel>?,
    val content_collection_items:List<HomeContentCollectionItemModel>?,
    val hero_article_items:List<HomeHeroArticleItemModel>?,
    val app_share_items:List<HomeAppShareCardModel>?,
    val song_playlist_items:List<HomeSongPlaylistItemModel>?,
    val position:Int?,
    val show_item_details: Boolean,
    val lottie_file: Image?
):Serializable
