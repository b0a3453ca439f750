/*
 * Passes the englishModeEnable flag unchanged to the repository's loadMenu and returns its
 * Resource LiveData, which carries the cache-then-network flow.
 */
package com.fennevia.v2.menuNew.domain.usecase

import androidx.lifecycle.LiveData
import com.fennevia.v2.menuNew.data.model.MenuDataModel
import com.fennevia.v2.menuNew.data.repository.MenuLandingRepo
import network.Resource

class MenuLandingUCImpl(private val menuLandingRepo: MenuLandingRepo) : MenuLandingUseCase {

    override fun loadMenu(englishModeEnable: Boolean): LiveData<Resource<MenuDataModel>> {
        return menuLandingRepo.loadMenu(englishModeEnable)
    }
}
