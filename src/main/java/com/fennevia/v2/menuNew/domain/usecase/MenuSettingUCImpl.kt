/*
 * Returns the repository's settings menu LiveData. With MenuLandingRepoImpl this only reads the
 * Room cache and starts no network fetch.
 */
package com.fennevia.v2.menuNew.domain.usecase

import androidx.lifecycle.LiveData
import com.fennevia.v2.menuNew.data.model.MenuDataModel
import com.fennevia.v2.menuNew.data.repository.MenuLandingRepo

class MenuSettingUCImpl(private val menuLandingRepo: MenuLandingRepo) : MenuSettingUseCase {

    override fun loadSettingMenu(): LiveData<MenuDataModel> {
        return menuLandingRepo.loadSettingMenu()
    }
}
