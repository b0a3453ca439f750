/*
 * Wraps a MediaComponent as a PayloadBase item; equality follows the component.
 */
package app.payload2

import app.components2.MediaComponent

data class L2Image(val payload: MediaComponent) : PayloadBase()
