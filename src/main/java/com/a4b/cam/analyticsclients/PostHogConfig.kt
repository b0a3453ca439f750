/*
 * PostHog settings: a required API key and a host with a default.
 */
package com.a4b.cam.analyticsclients

data class PostHogConfig(
    val apiKey: String,
    val host: String = "https://app.posthog.com"
)
