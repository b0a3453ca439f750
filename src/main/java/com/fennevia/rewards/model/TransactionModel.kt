/*
 * Records one action event with its time and id, plus nullable coins (stored as text) and
 * analytics; it is Serializable.
 */
package com.fennevia.rewards.model

import java.io.Serializable

data class TransactionModel(
    val eventAt: String,
    val actionId: String,
    val coins: String?,
    val analytics: Analytics?
) : Serializable {}
