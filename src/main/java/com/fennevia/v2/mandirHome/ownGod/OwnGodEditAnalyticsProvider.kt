/*
 * Lazily resolves the Analytics instance from Koin for OwnGodEditFragment.
 */
package com.fennevia.v2.mandirHome.ownGod

import com.fennevia.helper.Analytics
import org.koin.android.ext.android.inject

internal fun OwnGodEditFragment.injectOwnGodEditAnalytics(): Lazy<Analytics> = inject()
