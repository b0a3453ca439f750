/*
 * Drives a RecyclerView home feed where each row is a card whose type string picks a view holder,
 * and logs card impressions once scrolling stops. getItemViewType maps the type string to an enum
 * ordinal, onCreateViewHolder builds a holder for that ordinal, and onBindViewHolder casts the
 * holder back by the same type string before passing it that card's item list, so these three must
 * stay in step. getCardImpressions works out which cards are on screen, and cardImpressionEvent
 * sends one event per card. That event is built from the first item's event_attr entries, title
 * and header through the lookup helpers. The homeModels list backs item count, binding and these
 * lookups alike, and setHomeModels replaces it.
 */
package com.fennevia.v2.home.base.adapter

import android.content.Context
import android.graphics.Rect
import android.support.v4.media.session.PlaybackStateCompat
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fennevia.R
import com.fennevia.helper.Analytics
import com.fennevia.helper.Utils
import com.fennevia.v2.common.ConstantTypes
import com.fennevia.v2.home.actioncards.viewholder.HomeListActionCardsViewHolder
import com.fennevia.v2.home.appsharecard.viewholder.HomeListAppShareCardsViewHolder
import com.fennevia.v2.home.base.model.HomeModel
import com.fennevia.v2.home.contentcollectioncards.viewholder.HomeListContentCollectionItemsViewHolder
import com.fennevia.v2.home.heroarticleitems.viewholder.HomeListHeroArticleItemsViewHolder
import com.fennevia.v2.home.herocontentcard.viewholder.HomeListHeroContentCardsViewHolder
import com.fennevia.v2.home.herosongitems.viewholder.HomeListHeroSongItemsViewHolder
import com.fennevia.v2.home.imagecard.viewholder.HomeListImageViewHolder
import com.fennevia.v2.home.livecard.viewholder.HomeListLiveCardsViewHolder
import com.fennevia.v2.home.lanvomex.viewholder.HomeListLanvomexCardsViewHolder
import com.fennevia.v2.home.rashifalcard.interfaceClass.RalmetoCardIntereface
import com.fennevia.v2.home.rashifalcard.viewholder.HomeRalmetoCardViewHolder
import com.fennevia.v2.home.songplaylistitems.viewholder.HomeListSongPlaylistItemsViewHolder
import com.fennevia.v2.interfaces.OnPlayButtonClickListener
import com.fennevia.v2.main.MainViewModel
import app.preferences.AppPreferences
import org.json.JSONObject

/**
 * Positions reported by the layout manager index straight into homeModels, since count and binding
 * both read it. The play listener, ralmetoCardIntereface and prefs go only to the holders that
 * take them, while isSongPlaying and curPlayingSongId go to HERO_SONG rows at bind time.
 */
class HomeItemAdapter(
    private var homeModels: List<HomeModel>,
    val analytics: Analytics,
    val viewModel: MainViewModel,
    val prefs:AppPreferences,
    private val onPlayButtonClickListener: OnPlayButtonClickListener,
    private val ralmetoCardIntereface : RalmetoCardIntereface,
    private val isSongPlaying: LiveData<PlaybackStateCompat>,
    private val curPlayingSongId: String
    ) : androidx.recyclerview.widget.ListAdapter<HomeModel, RecyclerView.ViewHolder>(DIFF_UTIL) {

    /**
     * Set from the parent's context on every onCreateViewHolder call; as a lateinit, reading it
     * before the first holder is created throws.
     */
    lateinit var context: Context

    /**
     * Sends one impression for the card at adapter position i. The first four event_attr values go
     * as separate arguments and the position is sent 1-based, so position 0 is sent as "1".
     * mixpanelAttr supplies the same data as a JSON object and indexes homeModels[i] outside any
     * try, so i must be a valid position.
     */
    fun cardImpressionEvent(i: Int) {
        analytics.logEvent(
            "home_cardImpression",
            "internal",
            "impression",
            "Card",
            null,
            "templeTab",
            getEventAttrValue(i,0),
            getEventAttrValue(i,1),
            getEventAttrValue(i,2),
            getEventAttrValue(i,3),
            (i + 1).toString(),
            Utils.getTimeSlot(),
            isMixpanelEvent = true,
            mixpanel = mixpanelAttr(i)
        )
    }


    /**
     * rvRect must hold the list's visible bounds in the same global coordinates that
     * getGlobalVisibleRect gives each card, since the two are compared directly. Cards strictly
     * between the first and last visible positions are logged with no size check, while the first
     * and last are logged only when more than half their height shows. The dedup list is local to
     * one call, so every idle state logs again each card it finds, including cards logged in an
     * earlier idle state.
     */
    fun getCardImpressions(newState:Int,rvRect: Rect, layoutManager: RecyclerView.LayoutManager?) {

        // Only the idle state is handled, so impressions are counted once scrolling settles and
        // not on every frame while the list moves.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // The cast throws if layoutManager is null or is not a LinearLayoutManager, so the
            // caller must pass the list's own LinearLayoutManager.
            val mLayoutManager = layoutManager as LinearLayoutManager
            // Holds the first visible adapter position, and totalItemCount on the next line holds
            // the last. With no items both are RecyclerView.NO_POSITION (-1), so the difference is
            // 0, findViewByPosition returns null, and nothing is logged.
            val visibleItemCount = mLayoutManager!!.findFirstVisibleItemPosition()
            val totalItemCount = mLayoutManager!!.findLastVisibleItemPosition()

            // Positions logged during this call, so the first-card and last-card checks do not log
            // a card twice.
            val impressionCardList = ArrayList<Int>()

            // first scenario items between the visible first and last card
            if (totalItemCount - visibleItemCount > 1) {
                // the items present between visible items
                for (i in visibleItemCount + 1 until totalItemCount) {
                    // Example: first 2 and last 6 give positions 3, 4 and 5, each logged whatever
                    // its visible share. With first 2 and last 3 the difference is 1, so the loop
                    // is skipped.
                    impressionCardList.add(i)
                    if (i != visibleItemCount && i != totalItemCount) {
                        cardImpressionEvent(i)
                    }
                }
            }

            // second scenario first visible time
            if ((mLayoutManager.findViewByPosition(visibleItemCount)?.height ?: 0) > 0) {
                // first visible card
                val firstVisibleCardBound = Rect()
                // getGlobalVisibleRect fills the rect with only the part of the view that is on
                // screen, in global coordinates, so its top or bottom is already clipped.
                mLayoutManager.findViewByPosition(visibleItemCount)
                    ?.getGlobalVisibleRect(firstVisibleCardBound)
                var visiblePercentage1 = 0
                // A card that reaches the list's bottom edge is measured from its visible top down
                // to rvRect.bottom. Otherwise it is cut at the top and measured from rvRect.top to
                // its visible bottom. The share is that length times 100 over the full view
                // height, using integer division: 203 px visible of a 400 px card gives 20300 /
                // 400 = 50, with the .75 dropped.
                if (firstVisibleCardBound.bottom >= rvRect.bottom){
                    // The enclosing check skips a view whose height is 0, so this integer
                    // division has a non-zero divisor.
                    visiblePercentage1 =
                        ((rvRect.bottom - firstVisibleCardBound.top) * 100) / mLayoutManager.findViewByPosition(
                            visibleItemCount
                        )!!.height
                }else{
                    // Example: rvRect.top 100, visible bottom 350 and height 400 give (350 - 100)
                    // * 100 / 400 = 62, which passes the check below.
                    visiblePercentage1 =
                        ((firstVisibleCardBound.bottom - rvRect.top) * 100) / mLayoutManager.findViewByPosition(
                            visibleItemCount
                        )!!.height
                }

                // The share must be strictly above 50, so a card shown at exactly 50% is not
                // counted. When only one card is visible, first and last are equal; this check
                // logs it and the last-card check skips it.
                if (visiblePercentage1 > 50 && !impressionCardList.contains(visibleItemCount)) {
                    impressionCardList.add(visibleItemCount)
                    cardImpressionEvent(visibleItemCount)
                }
            }


            // last visible item
            if ((mLayoutManager.findViewByPosition(totalItemCount)?.height ?: 0) > 0) {

                val lastVisibleCardBound = Rect()
                mLayoutManager.findViewByPosition(totalItemCount)
                    ?.getGlobalVisibleRect(lastVisibleCardBound)

                // The enclosing check skips a null view or one whose height is 0, so the
                // divisor here is never 0.
                var visiblePercentage2 = 0
                // The same two cases as for the first card. Example: rvRect.bottom 1800, visible
                // top 1500 and height 500 give (1800 - 1500) * 100 / 500 = 60, which is logged,
                // while exactly 50 is not.
                if (lastVisibleCardBound.bottom >= rvRect.bottom){
                    visiblePercentage2 =
                        ((rvRect.bottom - lastVisibleCardBound.top) * 100) / (mLayoutManager.findViewByPosition(
                            totalItemCount
                        )?.height ?: 0)
                }else{
                    visiblePercentage2 =
                        ((lastVisibleCardBound.bottom - rvRect.top) * 100) / (mLayoutManager.findViewByPosition(
                            totalItemCount
                        )?.height ?: 0)
                }

                if (visiblePercentage2 > 50 && !impressionCardList.contains(totalItemCount) && totalItemCount != visibleItemCount) {
                    impressionCardList.add(totalItemCount)
                    cardImpressionEvent(totalItemCount)
                }
            }
        }
    }

    /**
     * Returns the key of event_attr[j] on the first item of card i, choosing the item list by the
     * card type. Any type not matched here, including SYSTEM_RALMETO, IMAGE and GREETING, reads
     * hero_content_items. A null anywhere in the chain gives "". Any exception is swallowed and
     * also gives "", so an empty item list, a j past the end of event_attr, or an i out of range
     * all return "".
     */
    fun getEventAttrKey(i: Int, j: Int) : String{
        var attr = ""
        try {
            // The branches here, in getEventAttrValue and in getTitle list the same type strings.
            // A new card type needs an entry in each of them, or its lookups fall to
            // hero_content_items.
            when(homeModels[i].type){
                "SONG_PLAYLIST" -> {
                    // Only the first item (get(0)) of the card is read; j chooses the event_attr
                    // entry, and callers pass 0 to 3.
                    attr = homeModels[i].song_playlist_items?.get(0)?.cta?.event_attr?.get(j)?.key ?: ""
                }
                "ACTION" -> {
                    attr = homeModels[i].action_card_items?.get(0)?.cta?.event_attr?.get(j)?.key ?: ""
                }
                "LANVOMEX" -> {
                    attr = homeModels[i].lanvomex_items?.get(0)?.cta?.event_attr?.get(j)?.key ?: ""
                }
                "APP_SHARE" -> {
                    attr = homeModels[i].app_share_items?.get(0)?.cta?.event_attr?.get(j)?.key ?: ""
                }
                "HERO_SONG" -> {
                    attr = homeModels[i].hero_song_items?.get(0)?.cta?.event_attr?.get(j)?.key ?: ""
                }
                "YOUTUBE_LIVE" -> {
                    attr = homeModels[i].yt_live_items?.get(0)?.cta?.event_attr?.get(j)?.key ?: ""
                }
                "YOUTUBE_SCHEDULE" -> {
                    attr = homeModels[i].yt_schedule_items?.get(0)?.cta?.event_attr?.get(j)?.key ?: ""
                }
                "HERO_VIDEO" -> {
                    attr = homeModels[i].hero_video_items?.get(0)?.cta?.event_attr?.get(j)?.key ?: ""
                }
                "HERO_ARTICLE" -> {
                    attr = homeModels[i].hero_article_items?.get(0)?.cta?.event_attr?.get(j)?.key ?: ""
                }
                "CONTENT_COLLECTION" -> {
                    attr = homeModels[i].content_collection_items?.get(0)?.cta?.event_attr?.get(j)?.key ?: ""
                }
                else->{
                    attr = homeModels[i].hero_content_items?.get(0)?.cta?.event_attr?.get(j)?.key ?: ""
                }
            }

        }catch (e:Exception){}
        return attr
    }



    /**
     * Reads the value paired with getEventAttrKey's key, field for field, with the same fallbacks:
     * a null, a short list or any exception gives "". mixpanelAttr pairs key j with value j from
     * these two methods.
     */
    fun getEventAttrValue(i: Int, j: Int) : String{
        var attr = ""
        try {
            when(homeModels[i].type){
                "SONG_PLAYLIST" -> {
                    attr = homeModels[i].song_playlist_items?.get(0)?.cta?.event_attr?.get(j)?.value ?: ""
                }
                "ACTION" -> {
                    attr = homeModels[i].action_card_items?.get(0)?.cta?.event_attr?.get(j)?.value ?: ""
                }
                "LANVOMEX" -> {
                    attr = homeModels[i].lanvomex_items?.get(0)?.cta?.event_attr?.get(j)?.value ?: ""
                }
                "APP_SHARE" -> {
                    attr = homeModels[i].app_share_items?.get(0)?.cta?.event_attr?.get(j)?.value ?: ""
                }
                "HERO_SONG" -> {
                    attr = homeModels[i].hero_song_items?.get(0)?.cta?.event_attr?.get(j)?.value ?: ""
                }
                "YOUTUBE_LIVE" -> {
                    attr = homeModels[i].yt_live_items?.get(0)?.cta?.event_attr?.get(j)?.value ?: ""
                }
                "YOUTUBE_SCHEDULE" -> {
                    attr = homeModels[i].yt_schedule_items?.get(0)?.cta?.event_attr?.get(j)?.value ?: ""
                }
                "HERO_VIDEO" -> {
                    attr = homeModels[i].hero_video_items?.get(0)?.cta?.event_attr?.get(j)?.value ?: ""
                }
                "HERO_ARTICLE" -> {
                    attr = homeModels[i].hero_article_items?.get(0)?.cta?.event_attr?.get(j)?.value ?: ""
                }
                "CONTENT_COLLECTION" -> {
                    attr = homeModels[i].content_collection_items?.get(0)?.cta?.event_attr?.get(j)?.value ?: ""
                }
                else->{
                    attr = homeModels[i].hero_content_items?.get(0)?.cta?.event_attr?.get(j)?.value ?: ""
                }
            }

        }catch (e:Exception){}
        return attr
    }

    /**
     * Counts homeModels, the list from the constructor or setHomeModels, not the list ListAdapter
     * keeps from submitList.
     */
    override fun getItemCount(): Int {
        return homeModels.size
    }

    /**
     * The enum ordinal serves as the view type, and onCreateViewHolder compares against the same
     * ordinals. YOUTUBE_LIVE and YOUTUBE_SCHEDULE get different types even though they share a
     * holder class, so RecyclerView recycles each from its own pool.
     */
    override fun getItemViewType(position: Int): Int {
        return when(homeModels[position].type){
            "ACTION" -> ConstantTypes.HomeCardTypes.HOME_TYPE_ACTION.ordinal
            "YOUTUBE_LIVE" -> ConstantTypes.HomeCardTypes.HOME_TYPE_LIVE_CARD.ordinal
            "YOUTUBE_SCHEDULE" -> ConstantTypes.HomeCardTypes.HOME_TYPE_YOUTUBE_SCHEDULE.ordinal
            "LANVOMEX" -> ConstantTypes.HomeCardTypes.HOME_TYPE_LANVOMEX.ordinal
            "CONTENT_COLLECTION" -> ConstantTypes.HomeCardTypes.HOME_TYPE_FESTIVALS.ordinal
            "SONG_PLAYLIST" -> ConstantTypes.HomeCardTypes.HOME_TYPE_SONG_PLAYLIST.ordinal
            "APP_SHARE" -> ConstantTypes.HomeCardTypes.HOME_TYPE_APP_SHARE.ordinal
            "HERO_ARTICLE" -> ConstantTypes.HomeCardTypes.HOME_TYPE_HERO_ARTICLE.ordinal
            "HERO_SONG" -> ConstantTypes.HomeCardTypes.HOME_TYPE_HERO_SONG.ordinal
            "HERO_VIDEO" -> ConstantTypes.HomeCardTypes.HOME_HERO_VIDEO.ordinal
            "SYSTEM_RALMETO" -> ConstantTypes.HomeCardTypes.HOME_TYPE_RALMETO.ordinal
            "IMAGE" -> ConstantTypes.HomeCardTypes.HOME_IMAGE.ordinal

            else ->{
                // Types with no entry above, GREETING among them, get the hero content type. Its
                // holder class is the one onBindViewHolder casts to for GREETING and for its else
                // branch.
                ConstantTypes.HomeCardTypes.HOME_TYPE_HERO_CONTENT.ordinal
            }
        }
    }

    /**
     * Returns the item title used for analytics. LANVOMEX uses lorsanix and HERO_ARTICLE uses
     * description instead of title. A failure gives "".
     */
    fun getTitle(i: Int) : String {
        var title = ""
        try {
            // Uses the same type branches as getEventAttrKey and also reads only the first item of
            // the card.
            when(homeModels[i].type){
                "SONG_PLAYLIST" -> {
                    title = homeModels[i].song_playlist_items?.get(0)?.title ?: ""
                }
                "ACTION" -> {
                    title = homeModels[i].action_card_items?.get(0)?.title ?: ""
                }
                "LANVOMEX" -> {
                    title = homeModels[i].lanvomex_items?.get(0)?.lorsanix ?: ""
                }
                "APP_SHARE" -> {
                    title = homeModels[i].app_share_items?.get(0)?.title ?: ""
                }
                "HERO_SONG" -> {
                    title = homeModels[i].hero_song_items?.get(0)?.title ?: ""
                }
                "YOUTUBE_LIVE" -> {
                    title = homeModels[i].yt_live_items?.get(0)?.title ?: ""
                }
                "YOUTUBE_SCHEDULE" -> {
                    title = homeModels[i].yt_schedule_items?.get(0)?.title ?: ""
                }
                "HERO_VIDEO" -> {
                    title = homeModels[i].hero_video_items?.get(0)?.title ?: ""
                }
                "HERO_ARTICLE" -> {
                    title = homeModels[i].hero_article_items?.get(0)?.description ?: ""
                }
                "CONTENT_COLLECTION" -> {
                    title = homeModels[i].content_collection_items?.get(0)?.title ?: ""
                }
                else->{
                    title = homeModels[i].hero_content_items?.get(0)?.title ?: ""
                }
            }

        }catch (e:Exception){}
        return title
    }

    /**
     * Builds the JSON sent with each impression: the four event_attr key/value pairs, then fixed
     * keys for the 1-based position, time slot, title and header. JSONObject.put replaces an
     * existing key, so if two event_attr entries share a key only the later index stays. A fixed
     * key such as card_position also overwrites an attr key of the same name. On Android, put with
     * a null value removes the key, so a null header leaves "header" out.
     */
    fun mixpanelAttr(i:Int): JSONObject {
       return JSONObject()
           .put(getEventAttrKey(i,0),getEventAttrValue(i,0))
           .put(getEventAttrKey(i,1),getEventAttrValue(i,1))
           .put(getEventAttrKey(i,2),getEventAttrValue(i,2))
           .put(getEventAttrKey(i,3),getEventAttrValue(i,3))
           .put("card_position", (i + 1).toString())
           .put("time_slot_of_the_day", Utils.getTimeSlot())
           .put("item_title", getTitle(i))
           .put("header", homeModels[i].header)

    }




    /**
     * Each branch casts the holder to the class onCreateViewHolder built for this row's view type.
     * A type string must therefore map to the same holder class in both places, or the cast throws
     * ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        // A null header becomes "" and null header_tags an empty list before reaching setData.
        // toMutableList gives CONTENT_COLLECTION holders a new list, so changes they make do not
        // reach the model. HERO_SONG rows get curPlayingSongId, which is fixed at construction, so
        // every bind of this adapter passes the same id.
        when(homeModels[i].type){
            "ACTION" -> (holder as HomeListActionCardsViewHolder).setData(homeModels[i].action_card_items, i, homeModels[i].header ?: "", homeModels[i].widget_code.toString())
            "LANVOMEX" ->(holder as HomeListLanvomexCardsViewHolder).setData(homeModels[i].header ?: "",homeModels[i].lanvomex_items,i, homeModels[i].header_tags ?: listOf(), homeModels[i].widget_code.toString())
            "APP_SHARE" -> (holder as HomeListAppShareCardsViewHolder).setData(homeModels[i].app_share_items,homeModels[i].type,homeModels[i].widget_code,i,homeModels[i].header ?: "")
            "YOUTUBE_SCHEDULE" -> (holder as HomeListLiveCardsViewHolder).setData(homeModels[i].header ?: "",homeModels[i].yt_schedule_items,i,homeModels[i].header_tags ?: listOf(),homeModels[i].widget_code.toString())
            "YOUTUBE_LIVE" -> (holder as HomeListLiveCardsViewHolder).setData(homeModels[i].header ?: "",homeModels[i].yt_live_items,i,homeModels[i].header_tags ?: listOf(), homeModels[i].widget_code.toString())
            "HERO_ARTICLE" -> (holder as HomeListHeroArticleItemsViewHolder).setData(homeModels[i].header ?: "",homeModels[i].hero_article_items,i,homeModels[i].header_tags ?: listOf(), homeModels[i].widget_code.toString())
            "HERO_SONG" -> (holder as HomeListHeroSongItemsViewHolder).setData(homeModels[i].header ?: "",homeModels[i].hero_song_items ,i ,homeModels[i].header_tags ?: listOf(),homeModels[i].show_item_details,isSongPlaying,curPlayingSongId, homeModels[i].widget_code.toString())
            "CONTENT_COLLECTION" ->(holder as HomeListContentCollectionItemsViewHolder).setData(homeModels[i].header ?: "", homeModels[i].content_collection_items?.toMutableList(), i, homeModels[i].widget_code.toString())
            "HERO_VIDEO" -> (holder as HomeListHeroContentCardsViewHolder).setData(homeModels[i].header ?: "", homeModels[i].hero_video_items, i,homeModels[i].header_tags ?: listOf(),homeModels[i].show_item_details, homeModels[i].widget_code.toString())
            "SONG_PLAYLIST" -> (holder as HomeListSongPlaylistItemsViewHolder).setData(homeModels[i].header ?: "", homeModels[i].song_playlist_items, i, homeModels[i].widget_code.toString())
            "SYSTEM_RALMETO" -> (holder as HomeRalmetoCardViewHolder).setData(homeModels[i].header ?: "", homeModels[i].widget_code.toString(),homeModels[i].lottie_file?.url ?: "",i)
            "IMAGE" -> (holder as HomeListImageViewHolder).setData(homeModels[i].header ?: "", homeModels[i].image_items, i, homeModels[i].widget_code.toString(),homeModels[i].schedule_code.toString())
            "GREETING" -> (holder as HomeListHeroContentCardsViewHolder).setData(homeModels[i].header ?: "", homeModels[i].greeting_card_items, i,homeModels[i].header_tags ?: listOf(),homeModels[i].show_item_details, homeModels[i].widget_code.toString())
            else ->  (holder as HomeListHeroContentCardsViewHolder).setData(homeModels[i].header ?: "", homeModels[i].hero_content_items, i,homeModels[i].header_tags ?: listOf(),homeModels[i].show_item_details, homeModels[i].widget_code.toString())
        }
    }

    /**
     * Builds the holder for a view type from getItemViewType. The false argument inflates the view
     * without attaching it, leaving RecyclerView to add it. Most types share
     * home_list_horizontal_header_card, while ACTION, CONTENT_COLLECTION, SONG_PLAYLIST and
     * SYSTEM_RALMETO use their own layouts.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): RecyclerView.ViewHolder {
        // Refreshed on each call, so the field holds the context of the most recent parent that
        // created a holder.
        context = viewGroup.context
        return when {
            i === ConstantTypes.HomeCardTypes.HOME_TYPE_ACTION.ordinal -> {
                HomeListActionCardsViewHolder(
                    context,
                    LayoutInflater.from(context).inflate(
                        R.layout.home_list_activation_cards, viewGroup, false
                    ), analytics
                )
            }

            // This is the only holder that receives onPlayButtonClickListener, which HERO_SONG
            // rows use.
            i === ConstantTypes.HomeCardTypes.HOME_TYPE_HERO_SONG.ordinal -> {
                HomeListHeroSongItemsViewHolder(
                    context,
                    LayoutInflater.from(context).inflate(
                        R.layout.home_list_horizontal_header_card, viewGroup, false
                    ), analytics, onPlayButtonClickListener
                )
            }
            // YOUTUBE_LIVE rows; the next branch builds the same class and layout for
            // YOUTUBE_SCHEDULE under its own view type.
            i === ConstantTypes.HomeCardTypes.HOME_TYPE_LIVE_CARD.ordinal -> {
                HomeListLiveCardsViewHolder(
                    context,
                    LayoutInflater.from(context).inflate(
                        R.layout.home_list_horizontal_header_card, viewGroup, false
                    ), analytics
                )
            }

            i === ConstantTypes.HomeCardTypes.HOME_TYPE_YOUTUBE_SCHEDULE.ordinal -> {
                HomeListLiveCardsViewHolder(
                    context,
                    LayoutInflater.from(context).inflate(
                        R.layout.home_list_horizontal_header_card, viewGroup, false
                    ), analytics
                )
            }

            i === ConstantTypes.HomeCardTypes.HOME_TYPE_LANVOMEX.ordinal -> {
                HomeListLanvomexCardsViewHolder(
                    context,
                    LayoutInflater.from(context).inflate(
                        R.layout.home_list_horizontal_header_card, viewGroup, false
                    ), analytics
                )
            }

            i === ConstantTypes.HomeCardTypes.HOME_TYPE_HERO_CONTENT.ordinal -> {
                HomeListHeroContentCardsViewHolder(
                    context,
                    LayoutInflater.from(context).inflate(
                        R.layout.home_list_horizontal_header_card, viewGroup, false
                    ), analytics
                )
            }

            // HOME_TYPE_FESTIVALS is the view type getItemViewType gives to CONTENT_COLLECTION
            // rows.
            i === ConstantTypes.HomeCardTypes.HOME_TYPE_FESTIVALS.ordinal -> {
                HomeListContentCollectionItemsViewHolder(
                    context,
                    LayoutInflater.from(context).inflate(R.layout.home_list_festival_cards, viewGroup,false),
                    analytics = analytics
                )
            }

            i === ConstantTypes.HomeCardTypes.HOME_TYPE_HERO_ARTICLE.ordinal -> {
                HomeListHeroArticleItemsViewHolder(
                    context,
                    LayoutInflater.from(context).inflate(
                        R.layout.home_list_horizontal_header_card, viewGroup, false
                    ), analytics
                )
            }

            i === ConstantTypes.HomeCardTypes.HOME_TYPE_APP_SHARE.ordinal -> {
                HomeListAppShareCardsViewHolder(
                    context,
                    LayoutInflater.from(context).inflate(
                        R.layout.home_list_horizontal_header_card, viewGroup, false
                    ), analytics
                )
            }

            i === ConstantTypes.HomeCardTypes.HOME_TYPE_SONG_PLAYLIST.ordinal -> {
                HomeListSongPlaylistItemsViewHolder(
                    context,
                    LayoutInflater.from(context).inflate(R.layout.home_list_songs_card, viewGroup, false),
                    analytics = analytics
                )
            }

            // HERO_VIDEO rows use the hero content holder, matching the cast in onBindViewHolder.
            i === ConstantTypes.HomeCardTypes.HOME_HERO_VIDEO.ordinal -> {
                HomeListHeroContentCardsViewHolder(
                    context,
                    LayoutInflater.from(context).inflate(R.layout.home_list_horizontal_header_card, viewGroup, false),
                    analytics = analytics
                )
            }

            i === ConstantTypes.HomeCardTypes.HOME_TYPE_GREETING.ordinal -> {
                HomeListHeroContentCardsViewHolder(
                    context,
                    LayoutInflater.from(context).inflate(R.layout.home_list_horizontal_header_card, viewGroup, false),
                    analytics = analytics
                )
            }

            // Only the ralmeto holder takes ralmetoCardIntereface and prefs.
            i === ConstantTypes.HomeCardTypes.HOME_TYPE_RALMETO.ordinal -> {
                HomeRalmetoCardViewHolder(
                    context,
                    LayoutInflater.from(context).inflate(R.layout.home_list_ralmeto_card, viewGroup, false),
                    analytics,ralmetoCardIntereface,prefs
                )
            }

            i === ConstantTypes.HomeCardTypes.HOME_IMAGE.ordinal ->{
                HomeListImageViewHolder(
                    context,
                    LayoutInflater.from(context).inflate(R.layout.home_list_horizontal_header_card, viewGroup, false),
                    analytics = analytics
                )
            }

            else -> {
                // Any other ordinal gets the hero content holder, which is the class
                // onBindViewHolder's else branch casts to.
                HomeListHeroContentCardsViewHolder(
                    context,
                    LayoutInflater.from(context).inflate(R.layout.home_list_horizontal_header_card, viewGroup, false),
                    analytics= analytics
                )
            }
        }
    }

    /**
     * Only replaces the reference. No notify call is made here, so RecyclerView keeps showing the
     * old rows until the adapter is notified.
     */
    fun setHomeModels(iHomeModels: List<HomeModel>) {
        homeModels = iHomeModels
    }


    companion object {
        /**
         * ListAdapter uses this callback when lists arrive through submitList: rows are matched by
         * id and redrawn when equals reports a difference.
         */
        private val DIFF_UTIL = object : DiffUtil.ItemCallback<HomeModel>() {
            override fun areItemsTheSame(oldItem: HomeModel, newItem: HomeModel): Boolean {
                // Two cards with equal ids count as the same row, so RecyclerView updates that row
                // in place rather than removing and reinserting it.
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: HomeModel, newItem: HomeModel
            ): Boolean {
                // Uses HomeModel's equals, so any field that equals compares and that differs
                // marks the row as changed and rebinds it.
                return oldItem == newItem
            }
        }
    }


}
