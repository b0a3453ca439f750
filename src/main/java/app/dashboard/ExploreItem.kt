/*
 * Holds one explore entry's display text, optional image URL and optional deeplink.
 */
package app.dashboard

data class ExploreItem(val title: String, val subtitle: String, val imageUrl: String?, val deeplink: String?)
