/*
 * Groups one component's content string with its MediaSource node, Config typography and
 * ExtraData.
 */
package app.composable

import app.markdown.Config
import extras.ExtraData
import media.MediaSource

data class MarkdownComponentModel(
    val content: String,
    val node: MediaSource,
    val typography: Config,
    val extra: ExtraData,
)
