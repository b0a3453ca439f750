/*
 * A nullable media type and URL pair, each marked @Expose for Gson.
 */
package com.fennevia.v2.pip.data.model

import com.google.gson.annotations.Expose

data class Media(
    @Expose
    val media_type: String? = null,
    @Expose
    val media_url: String? = null,
)
