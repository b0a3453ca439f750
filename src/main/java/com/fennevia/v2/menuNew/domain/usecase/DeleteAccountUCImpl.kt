/*
 * Passes account deletion straight to MenuLandingRepo, so callers get the raw Retrofit response
 * and handle its status themselves.
 */
package com.fennevia.v2.menuNew.domain.usecase

import com.google.gson.JsonElement
import com.fennevia.v2.menuNew.data.repository.MenuLandingRepo
import retrofit2.Response

class DeleteAccountUCImpl(private val menuLandingRepo: MenuLandingRepo) : DeleteAccountUseCase {

    override suspend fun deleteAccount(): Response<JsonElement> {
        return menuLandingRepo.deleteAccount()
    }

}
