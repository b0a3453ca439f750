// Stand-in for the Microsoft Clarity SDK (not served by the registry): only the members this app calls, doing nothing harmful.
package com.microsoft.clarity

import com.microsoft.clarity.models.LogLevel

public data class ClarityConfig(
    val projectId: String,
    val logLevel: LogLevel = LogLevel.None
)
