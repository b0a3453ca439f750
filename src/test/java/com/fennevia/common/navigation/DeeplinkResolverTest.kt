package com.fennevia.common.navigation

import org.junit.Assert.assertEquals
import org.junit.Test

class DeeplinkResolverTest {
    private val host = "https://fennevia.app"

    /** A shared link's screen= param becomes the path, and calendar is then routed to lanvomex. */
    @Test
    fun sharedScreenLinkResolvesToItsScreen() {
        assertEquals(
            "$host/lanvomex?date=2024-01-26",
            DeeplinkResolver.resolveDeeplink("$host/app-share?screen=calendar&date=2024-01-26"),
        )
    }

    /** A shared video link's title "a b" keeps its space as %20 (navigation would show a '+' as is). */
    @Test
    fun sharedVideoTitleKeepsItsSpace() {
        assertEquals(
            "$host/video?url=v1&title=a%20b",
            DeeplinkResolver.resolveDeeplink("$host/app-share?screen=video&url=v1&title=a%20b"),
        )
    }

    /** A puja link with a page slug opens the campaign page for that slug. */
    @Test
    fun pujaPageOpensCampaign() {
        assertEquals(
            "$host/puja/campaign?page=diwali&utm_source=wa",
            DeeplinkResolver.resolveDeeplink("$host/puja?page=diwali&action=open&utm_source=wa"),
        )
    }

    /** Teltaza booking history goes to the bookings screen of the teltaza store. */
    @Test
    fun teltazaBookingHistoryOpensBookings() {
        assertEquals(
            "$host/bookings?store_type=teltaza&action_id=42&action=booking_history",
            DeeplinkResolver.resolveDeeplink("$host/teltaza?action=booking_history&action_id=42"),
        )
    }

    /** A song link without song_id takes the id from action. */
    @Test
    fun musicListOpensPlayerWithSongFromAction() {
        assertEquals(
            "$host/music/player?song_id=s7",
            DeeplinkResolver.resolveDeeplink("$host/music_list?action=s7"),
        )
    }

    /** A mandir story link with an avatar matches no rule and stays as it came. */
    @Test
    fun mandirStoryWithAvatarStaysUnchanged() {
        val url = "$host/mandir?action=story&avatar_id=9"
        assertEquals(url, DeeplinkResolver.resolveDeeplink(url))
    }

    /** A blank screen= param leaves phase 1 alone and no rule matches an unknown screen. */
    @Test
    fun blankScreenAndUnknownPathStayUnchanged() {
        val url = "$host/something?screen=%20"
        assertEquals(url, DeeplinkResolver.resolveDeeplink(url))
    }
}
