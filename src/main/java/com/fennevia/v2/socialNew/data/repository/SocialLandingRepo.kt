/*
 * Two reads, each returned as LiveData of a Resource: community details, which take first-session
 * and subscription flags, and the category list.
 */
package com.fennevia.v2.socialNew.data.repository

import androidx.lifecycle.LiveData
import com.fennevia.v2.socialNew.data.model.SocialCategoriesResponse
import com.fennevia.v2.socialNew.data.model.SocialDetailResponse
import network.Resource

interface SocialLandingRepo {
    fun getCommunitiesDetail(firstSession: Boolean, userSubscription: Boolean): LiveData<Resource<SocialDetailResponse>>
    fun getCategories(): LiveData<Resource<SocialCategoriesResponse>>
}
