package com.fennevia.v2.socialNew.domain.usecase

import androidx.lifecycle.LiveData
import com.fennevia.v2.socialNew.data.model.SocialCategoriesResponse
import com.fennevia.v2.socialNew.data.model.SocialDetailResponse
import com.fennevia.v2.socialNew.data.repository.SocialLandingRepo
import network.Resource

/**
 * Pure pass-through to the repository.
 */
class SocialLandingUCImpl(private val socialLandingRepo: SocialLandingRepo) : SocialLandingUseCase {
    override fun getCategories(): LiveData<Resource<SocialCategoriesResponse>> {
        return socialLandingRepo.getCategories()
    }

    override fun getCommunities(firstSession: Boolean, userSubscription: Boolean): LiveData<Resource<SocialDetailResponse>> {
        return socialLandingRepo.getCommunitiesDetail(firstSession, userSubscription)
    }
}
