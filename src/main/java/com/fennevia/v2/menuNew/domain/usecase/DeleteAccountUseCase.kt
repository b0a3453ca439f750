/*
 * Defines account deletion as a suspend call that returns the raw Retrofit response.
 */
package com.fennevia.v2.menuNew.domain.usecase

import com.google.gson.JsonElement
import retrofit2.Response

interface DeleteAccountUseCase {
    suspend fun deleteAccount(): Response<JsonElement>
}
