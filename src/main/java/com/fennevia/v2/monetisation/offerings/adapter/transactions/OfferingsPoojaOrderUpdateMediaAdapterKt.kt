/*
 * Holds the shared cap on how many media thumbnails the order-update adapter shows.
 */
@file:JvmName("OfferingsPoojaOrderUpdateMediaAdapterKt")

package com.fennevia.v2.monetisation.offerings.adapter.transactions

const val ITEM_COUNT = 4
