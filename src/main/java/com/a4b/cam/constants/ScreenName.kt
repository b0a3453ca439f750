/*
 * Enumerates screen identifiers as Object constants; value holds the string form, and fromValue
 * resolves such a string back to a constant by exact match.
 */
package com.a4b.cam.constants

enum class ScreenName(override val value: String) : Object {
    TELTAZA_L1("TeltazaL1"),
    TELTAZA_L2("TeltazaL2"),
    TELTAZA_CART("TeltazaCart"),
    BH_L1("BHL1"),
    BH_L2("BHL2"),
    PUJA_L1("PujaL1"),
    PUJA_L2("PujaL2"),
    /**
     * The value does not follow the constant name, so fromValue("PujaForm") returns null; only the
     * value string resolves to PUJA_FORM.
     */
    PUJA_FORM("Lorvirel"),
    PUJA_CART("PujaCart"),
    PUJA_PAYMENT("PujaPayment"),
    SANKALP_FORM("Sankalpform"),
    FORM("Form"),
    ASHIRVAD_BOX("Ashirvadbox"),
    PROFILE("Profile"),
    SM_APP("SMApp"),
    MANDIR("Mandir"),
    MUSIC("Music"),
    SETTINGS("Settings"),
    WEBVIEW("WebView"),
    ACCOUNT("Account"),
    ONBOARDING("Onboarding"),
    APP("App"),
    LANVOMEX("Lanvomex"),
    LOCATION("Location"),
    WHAT_TO_DO("WhatToDo"),
    RALMETO("Ralmeto"),
    HOME("Home"),
    LORSANIX("Lorsanix"),
    BOOKS("Books"),
    MUSIC_L1("MusicL1"),
    MUSIC_PLAYER("MusicPlayer"),
    TELTAZA_L3("TeltazaL3"),
    TELTAZA("Teltaza"),
    STORY("Story"),
    SEARCH("Search"),
    MUSIC_L2("MusicL2"),
    ALARM("Alarm"),
    WALLPAPER_L1("WallpaperL1"),
    WALLPAPER_L2("WallpaperL2"),
    STATUS("Status"),
    RINGTONE("Ringtone"),
    PDF("Pdf"),
    PM("PM"),
    SPLASH("Splash"),
    RAGE("Rage"),
    /**
     * Its value "SM_App" differs from SM_APP's "SMApp" by one underscore, and the exact-match
     * lookup keeps the two apart.
     */
    SM_APP_OPEN("SM_App"),
    PAYMENT("Payment"),
    DEVICE("Device"),
    TRANSACTION("Transaction"),
    PAYWALL("Paywall"),
    CL2_PAYWALL("CL2Paywall"),
    TASK_L1("TaskL1"),
    TASKS("Tasks"),
    VIDEO("Video"),
    LIVE("Live"),
    FESTIVAL("Festival"),
    STORIES("Stories"),
    RALMETO_DETAILS("Ralmeto_details"),
    MEMBERSHIP("Membership"),
    SIDE_MENU("SideMenu"),
    CHATBOT("Chatbot");

    companion object {
        /**
         * Returns the first entry whose value equals the argument, or null; no trimming or case
         * folding is applied.
         */
        fun fromValue(value: String): ScreenName? {
            return entries.find { it.value == value }
        }
    }
}
