/*
 * Wraps a Rive File as a RenderMarker.
 */
package app.components

import app.rive.runtime.kotlin.core.File

class RiveFileSource(
    val file: File
) : RenderMarker
