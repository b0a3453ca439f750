/*
 * Lazily resolves the OwnGodEditVM instance from Koin for OwnGodEditFragment.
 */
package com.fennevia.v2.mandirHome.ownGod

import com.fennevia.v2.mandirHome.viewmodels.OwnGodEditVM
import org.koin.android.ext.android.inject

internal fun OwnGodEditFragment.injectOwnGodEditVm(): Lazy<OwnGodEditVM> = inject()
