package app.dispatch4

import app.api.ReferralClientProvider

/**
 * Holds the referral client under the name settingsApiService; adds no behaviour of its own.
 */
class SettingsServiceHolder(val settingsApiService: ReferralClientProvider)
