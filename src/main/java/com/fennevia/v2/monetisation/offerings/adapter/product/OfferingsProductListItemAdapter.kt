/*
 * Holds analytics, preferences, title, source, store and card position given at construction, with
 * no behaviour of its own.
 */
package com.fennevia.v2.monetisation.offerings.adapter.product

import com.fennevia.helper.Analytics
import com.fennevia.v2.monetisation.offerings.model.storeList.Store

import app.preferences.AppPreferences

class OfferingsProductListItemAdapter(
    val analytics: Analytics,
    val prefs: AppPreferences,
    val title : String,
    val source : String,
    val store : Store?,
    val cardPosition : String,


) {

}
