// Stand-in for Chucker (com.github.chuckerteam.chucker, not served by the registry): like Chucker's
// own "library-no-op" artifact, it records nothing; only the members this app calls.
package com.chuckerteam.chucker.api

import android.content.Context

public class ChuckerCollector(
    context: Context,
    public val showNotification: Boolean = true,
    retentionPeriod: RetentionManager.Period = RetentionManager.Period.ONE_WEEK,
)
