package deeplink

import android.net.Uri

/**
 * A deeplink the splash screen hands on: the link itself and, when Branch resolved it, Branch's
 * referring params as JSON text.
 */
data class DeeplinkData(
    val uri: Uri? = null,
    val branchData: String? = null,
)
