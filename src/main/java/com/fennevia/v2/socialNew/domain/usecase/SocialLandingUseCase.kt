package com.fennevia.v2.socialNew.domain.usecase

import androidx.lifecycle.LiveData
import com.fennevia.v2.socialNew.data.model.SocialCategoriesResponse
import com.fennevia.v2.socialNew.data.model.SocialDetailResponse
import network.Resource

/**
 * Contract for the social landing page: the category list and the community details
 * (SocialLandingRepo's getCategories and getCommunitiesDetail).
 */
interface SocialLandingUseCase {
    fun getCategories(): LiveData<Resource<SocialCategoriesResponse>>
    fun getCommunities(firstSession: Boolean, userSubscription: Boolean): LiveData<Resource<SocialDetailResponse>>
}
