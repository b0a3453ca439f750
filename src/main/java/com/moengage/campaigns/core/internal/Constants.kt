/*
 * Supplies the shared prefix that this module's log tags are built from.
 */
package com.moengage.campaigns.core.internal

const val MODULE_TAG = "CAMPAIGNS_CORE_1.3.0_"
