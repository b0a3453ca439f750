/*
 * Serializable holder for a project ID; defaultConfig() returns an instance whose ID is an empty
 * string.
 */
package com.moengage.core.config

import kotlinx.serialization.Serializable

@Serializable
public data class ProjectConfig(
    val projectId: String,
) {
    companion object {
        fun defaultConfig() = ProjectConfig("")
    }
}
