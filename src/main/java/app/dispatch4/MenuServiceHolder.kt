package app.dispatch4

import app.api.ReferralClientHolder

/**
 * Holds the referral client under the name menuApiService; adds no behaviour of its own.
 */
class MenuServiceHolder(val menuApiService: ReferralClientHolder)
