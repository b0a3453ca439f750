/*
 * Carries one Ktor HttpClient, exposed as a read-only property.
 */
package app.api

import io.ktor.client.HttpClient

class ReferralClientProvider(val client:HttpClient)
