/*
 * Describes one menu section: a required type string, an optional title, and nullable lists or
 * single objects for each kind of section content.
 */
package com.fennevia.v2.menuNew.data.model

data class MenuItem(
    val type: String,
    val title: String? = null,
    var action_list_items: List<ActionListItem>? = null,
    var share_and_app_version_items: ShareAndAppVersionItem? = null,
    var action_banner_items: List<BannerItem>? = null,
    var action_shortcuts_items: List<ActionShortCutsItem>? = null,
    var action_special_shortcuts_items: List<ActionShortCutsItem>? = null,
    var action_referral_items: ReferralItem? = null,
)
