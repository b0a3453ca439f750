package com.fennevia.model

import java.io.Serializable

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Only customerPwaHash is nullable; every other field must be present. mobile has no JsonField
 * annotation, unlike the rest. merchantTransactionId and billAmount are Long, not String.
 */
data class PlanDetailsModel(
    @JsonField("pwa_url")
    val pwaUrl: String,
    @JsonField("brand_key")
    val brandKey: String,
    @JsonField("customer_pwa_hash")
    val customerPwaHash: String?,
    @JsonField("pg_source")
    val pgSource: String,
    val mobile: String,
    @JsonField("hash_webhook_url")
    val hashWebhookUrl: String,
    @JsonField("merchant_transaction_id")
    val merchantTransactionId: Long,
    @JsonField("bill_amount")
    val billAmount: Long,
    @JsonField("callback_url")
    val callbackUrl: String,
    @JsonField("transaction_webhook_url")
    val transactionWebhookUrl: String
) :Serializable
