package com.fennevia.rewards.model

/**
 * One kind's entry in the profile's [Transaction] summary (teltaza, puja). The app stores it with
 * the profile (Gson, DataConverters.fromCount) and reads none of its fields.
 */
class Count
