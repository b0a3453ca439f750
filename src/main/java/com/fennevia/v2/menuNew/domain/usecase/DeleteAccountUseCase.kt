package com.fennevia.v2.menuNew.domain.usecase

import com.google.gson.JsonElement as k_2
import retrofit2.Response as ApiResult

/**
 * Deletes the account of the user the repository currently resolves.
 */
interface DeleteAccountUseCase {
    suspend fun deleteAccount(): ApiResult<k_2>
}
