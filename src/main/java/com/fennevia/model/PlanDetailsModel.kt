package com.fennevia.model

import java.io.Serializable

import com.google.gson.annotations.SerializedName

/**
 * Only customerPwaHash is nullable; every other field must be present. mobile has no SerializedName
 * annotation, unlike the rest. merchantTransactionId and billAmount are Long, not String.
 */
data class PlanDetailsModel(
    @SerializedName("pwa_url")
    val pwaUrl: String,
    @SerializedName("brand_key")
    val brandKey: String,
    @SerializedName("customer_pwa_hash")
    val customerPwaHash: String?,
    @SerializedName("pg_source")
    val pgSource: String,
    val mobile: String,
    @SerializedName("hash_webhook_url")
    val hashWebhookUrl: String,
    @SerializedName("merchant_transaction_id")
    val merchantTransactionId: Long,
    @SerializedName("bill_amount")
    val billAmount: Long,
    @SerializedName("callback_url")
    val callbackUrl: String,
    @SerializedName("transaction_webhook_url")
    val transactionWebhookUrl: String
) :Serializable
