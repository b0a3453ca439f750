package app.analytics7

/**
 * Event names known to the analytics layer.
 */
object AnalyticsEvents {
    /** All known analytics event names. */
    val eventNames: Set<String> = setOf(
        // === Infrastructure ===
        "App_Launch_Initiated",
        "App_Foreground",
        "App_Background",
        "App_Foreground_Resume",
        "App_Exit",
        "App_Logout",
        "App_Crash",
        "App_API_Failed",
        "SM_App_Open",
        "App_LaunchProp_Detected",

        // === Login ===
        "App_Login_Impression",
        "App_Login_Click",
        "App_LoginCTA_Click",
        "App_Login_Success",
        "App_Login_Failed",
        "Onboarding_Success",

        // === Mandir ===
        "Mandir_Page_Entry",
        "Mandir_Page_Impression",
        "Mandir_Page_Failed",
        "Mandir_God_Impression",
        "Mandir_Story_Impression",
        "Mandir_Aarti_Click",
        "Mandir_Aarti_Interaction",
        "Mandir_Flower_Click",
        "Mandir_Flower_Interaction",
        "Mandir_Shankh_Click",
        "Mandir_Teltaza_Click",
        "Mandir_PromotionalAvatar_Impression",
        "Mandir_PromotionalAvatar_Click",
        "Mandir_Coins_Click",
        "Mandir_Profile_Click",
        "Mandir_Coins_Interaction",
        "Mandir_GodSelection_Impression",
        "Mandir_GodListing_Impression",
        "Mandir_GodListing_Click",
        "Mandir_Music_Click",

        // === Alarm ===
        "Alarm_Page_Entry",
        "Alarm_Page_Impression",
        "Alarm_Page_Failed",
        "Alarm_Song_Click",
        "Alarm_SetAlarm_Click",
        "Alarm_SetAlarm_Success",
        "Alarm_AddAlarm_Click",
        "Alarm_SetAlarm_Failed",

        // === Permissions ===
        "App_Permission_Impression",
        "App_Permission_Click",
        "App_Permission_Dismiss",
        "App_Permission_Success",
        "App_Permission_Failed",

        // === Puja L1 ===
        "PujaL1_Page_Impression",
        "PujaL1_Bookings_Click",
        "PujaL1_Search_Click",
        "PujaL1_Banner_Impression",
        "PujaL1_Banner_Click",
        "PujaL1_Store_Click",
        "PujaL1_Cart_Impression",
        "PujaL1_Cart_Click",
        "PujaL1_Cart_Dismiss",
        "PujaL1_Widget_Click",

        // === Puja L2 ===
        "PujaL2_Page_Entry",
        "PujaL2_Page_Impression",
        "PujaL2_Page_Exit",
        "PujaL2_Page_Failed",
        "PujaL2_Page_Swipe",
        "PujaL2_Banner_Impression",
        "PujaL2_Nestednav_Impression",
        "PujaL2_Nestednav_Click",
        "PujaL2_Package_Interaction",
        "PujaL2_Package_Click",
        "PujaL2_Package_Impression",

        // === Puja Cart ===
        "PujaCart_Page_Impression",
        "PujaCart_Page_Swipe",
        "PujaCart_Form_Click",
        "PujaCart_CartCTA_Click",
        "PujaCart_Bottomsheet_Impression",
        "PujaCart_PaymentCTA_Click",
        "PujaPayment_Initiated",
        "Transaction_Payment_Success",

        // === Teltaza L2 ===
        "TeltazaL2_Page_Entry",
        "TeltazaL2_Page_Impression",
        "TeltazaL2_Page_Exit",
        "TeltazaL2_Page_Failed",
        "TeltazaL3_Page_Impression",

        "TeltazaL2_Bottomsheet_Impression",
        "TeltazaL2_Recommendation_Impression",
        "TeltazaL2_Recommendation_Click",
        "TeltazaL2_CartCTA_Impression",
        "TeltazaL2_CartCTA_Click",

        // === Teltaza Cart ===
        "TeltazaCart_Bottomsheet_Impression",
        "TeltazaCart_Page_Entry",
        "TeltazaCart_Page_Impression",
        "TeltazaCart_Page_Failed",
        "TeltazaCart_Page_Exit",
        "TeltazaCart_Prasad_Impression",
        "TeltazaCart_Nudge_Impression",
        "TeltazaCart_PaymentCTA_Click",

        // === Booking History L1 ===
        "BHL1_Page_Entry",
        "BHL1_Page_Impression",
        "BHL1_Page_Exit",
        "BHL1_Back_Click",
        "BHL1_ViewTab_Click",
        "BHL1_Card_Impression",
        "BHL1_Card_Click",
        "BHL1_Rebook_Click",
        "BHL1_Bottomsheet_Impression",
        "BHL1_Bottomsheet_Click",
        "BHL1_Bottomsheet_Dismiss",
        "BHL1_Widget_Impression",
        "BHL1_Widget_Click",

        // === Subscription ===
        "Subscription_ListingPage_Impression",
        "Subscription_ListingPage_Click",
        "Subscription_DetailsPage_Impression",

        // === Booking History L2 ===
        "BHL2_Page_Entry",
        "BHL2_Page_Impression",
        "BHL2_Page_Failed",
        "BHL2_Page_Exit",
        "BHL2_Section_Impression",
        "BHL2_Section_Click",
        "BHL2_Video_Impression",
        "BHL2_Video_Click",
        "BHL2_MinimumEngagement_Success",
        "BHL2_Rating_Impression",
        "BHL2_Rating_Click",

        // === Lanvomex ===
        "Lanvomex_Page_Impression",
        "Lanvomex_Card_Impression",
        "Lanvomex_NavigationTab_Click",
        "Lanvomex_Section_Impression",
        "Lanvomex_Section_Click",
        "Lanvomex_Page_Entry",
        "Lanvomex_Bottomsheet_Click",
        "Lanvomex_Setup_Success",
        "Lanvomex_Card_Click",
        "Lanvomex_NestedNav_Click",
        "Lanvomex_AudioGuide_Initiated",
        "Lanvomex_AudioGuide_Click",
        "Lanvomex_AudioGuide_Success",
        "Festival_Page_Entry",

        "Story_Section_Click",

        "Ralmeto_Bottomsheet_Click",

        "WhatToDo_Page_Impression",

        // === Ralmeto ===
        "Ralmeto_ListingPage_Impression",
        "Ralmeto_ListingPage_Click",
        "Ralmeto_DetailsPage_Impression",
        "Ralmeto_Banners_Impression",
        "Ralmeto_Banners_Click",
        "Ralmeto_Widget_Click",
        // === Homepage ===
        "Home_Page_Impression",
        "Home_Banner_Impression",
        "Home_Section_Impression",
        "Home_Section_Click",

        // === Lorsanix ===
        "Lorsanix_Page_Impression",

        // === Books ===
        "Books_Listing_Impression",
        "Books_Page_Impression",

        // === Ringtone ===
        "Ringtone_Page_Impression",
        "Ringtone_Set_Click",

        // === Status ===
        "Status_Page_Impression",

        // === Wallpaper ===
        "WallpaperL1_Page_Impression",
        "WallpaperL1_Card_Impression",
        "WallpaperL2_Page_Impression",
        "WallpaperL2_Apply_Success",
        "WallpaperL2_Toast_Impression",

        // === Search ===
        "Search_Submit_Success",
        "Search_Back_Click",
        "Search_Result_Click",

        // === Music ===
        "MusicL1_Page_Entry",
        "MusicL1_Page_Impression",
        "MusicL1_Page_Exit",
        "MusicL1_Banner_Impression",
        "MusicL1_Banner_Click",
        "MusicL1_Filter_Impression",
        "MusicL1_Filter_Click",
        "MusicL1_Filter_Swipe",
        "MusicL1_Section_Click",
        "MusicL1_Page_Swipe",
        "MusicL1_Bottomsheet_Impression",
        "MusicL1_Bottomsheet_Click",
        "MusicL1_Favourites_Entry",
        "MusicL1_Favourites_Impression",
        "MusicL1_Favourites_Exit",
        "MusicL1_Favourites_Click",
        "MusicL1_Favourites_Swipe",
        "MusicL1_Back_Click",
        "MusicPlayer_Page_Entry",
        "MusicPlayer_Page_Impression",
        "MusicPlayer_Page_Exit",
        "MusicPlayer_Page_Failed",
        "MusicPlayer_MinimumEngagement_Success",
        "MusicPlayer_Playback_Success",
        "MusicPlayer_Track_Click",
        "MusicPlayer_Widget_Click",
        "MusicPlayer_Back_Click",
        "Musicplayer_Section_Impression",
        "MusicL2_Page_Entry",
        "MusicL2_Page_Impression",
        "MusicL2_Page_Exit",
        "MusicL2_Page_Click",
        "Music_Play_Success",
        "Music_Play_Initiated",
        "MusicPlayer_Nudge_Click",

        // === Profile ===
        "Profile_Coins_Click",
        "Profile_MyBooking_Click",
        "Profile_EnglishMode_Click",
        "Profile_MyAlarm_Click",
        "Profile_MyBhajan_Click",
        "Profile_Help_Click",
        "Profile_Referral_Click",
        "Profile_Settings_Click",
        "Profile_AppUpdate_Click",
        "Profile_Rating_Click",
        "Profile_Menu_Dismiss",

        // === TeltazaL1 Store ===
        "TeltazaL1_Page_Entry",
        "TeltazaL1_Page_Impression",
        "TeltazaL1_Filter_Click",
        "TeltazaL1_Banner_Click",
        "TeltazaL1_Store_Impression",
        "TeltazaL1_Store_Click",
        "TeltazaL1_Widget_Click",
        "TeltazaL1_Cart_Impression",
        "TeltazaL1_Cart_Click",
        "TeltazaL1_Bookings_Click",
        "TeltazaL1_Profile_Click",

        // === Paywall ===
        "Paywall_Page_Impression",
        "Paywall_Plan_Click",
        "Paywall_CTA_Click",
        "Paywall_Form_Impression",
        "Paywall_Form_Click",
        "Paywall_Bottomsheet_Impression",
        "Paywall_Bottomsheet_Click",

        // === Nudge ===
        "Mandir_Nudge_Click",
        "App_Nudge_Click",

        // === Task L1 ===
        "TaskL1_Page_Impression",
        "TaskL1_Task_Impression",
        "TaskL1_Task_Click",

        // === Tasks playback ===
        "Tasks_Playback_Success",
        "Tasks_Playback_Initiated",
        "Tasks_Audio_Initiated",
        "Tasks_Audio_Success",

        // === Deeplink / BHL1 / BHL2 ===
        "Deeplink_Landing_Success",
        "BHL1_Schedule_Success",
        "BHL2_Rebook_Click",
        "BHL2_Rating_Submit",
        "BHL2_Recording_Impression",
        "BHL2_Recording_Click",
        "BHL2_Playback_Success",
        "BHL2_Report_Impression",
        "BHL2_Report_Click",
        "BHL2_Card_Impression",
        "BHL2_Card_Click",
        "BHL2_CallCTA_Click",
        "BHL2_Reschedule_Click",
    )

    /** Event names that are excluded. */
    val excludedEvents: Set<String> = setOf(
        "PujaL1_Page_Impression",
        "TeltazaL1_Cart_Click",
        "TeltazaL1_Cart_Dismiss",
        "TeltazaL2_CartCTA_Click",
        "TeltazaCart_PaymentCTA_Click",
        "TeltazaL2_Page_Impression",
        "TeltazaL1_Page_Impression",
        "Home_Page_Impression",
        "MusicL2_Page_Impression",
        "PujaL2_Page_Impression",
        "TeltazaCart_Page_Impression",
        "MusicPlayer_MinimumEngagement_Success",
        "PujaCart_CartCTA_Click",
        "TeltazaCart_Form_Click",
        "PujaCart_Form_Impression",
        "MusicL1_Page_Impression",
        "PujaL1_Cart_Click",
        "PujaL1_Cart_Dismiss",
        "PujaCart_Item_Click",
        "PujaCart_Discount_Click",
        "PujaCart_Ashirwadbox_Click",
        "PujaCart_Bottomsheet_Click",
        "SM_App_Open",
        "App_Login_Success",
        "App_Login_Impression",
        "App_API_Failed",
        "Paywall_Page_Impression",
        "Paywall_Plan_Click",
        "Paywall_CTA_Click",
        "Paywall_Form_Impression",
        "Paywall_Form_Click",
        "Paywall_Bottomsheet_Impression",
        "Paywall_Bottomsheet_Click",
    )
}
