/*
 * Lazily resolves the ApiClient instance from Koin for OwnGodEditFragment.
 */
package com.fennevia.v2.mandirHome.ownGod

import network.ApiClient
import org.koin.android.ext.android.inject

internal fun OwnGodEditFragment.injectOwnGodEditApiClient(): Lazy<ApiClient> = inject()
