/*
 * Resource tagged ImageSupport.Web, with the base plain file copy and a fixed version.
 */
package app.notification

import app.options2.ImageSupport

internal class WebResource(id: String, repositoryPath: String) : Resource(id, repositoryPath, ImageSupport.Web) {
    val version: String = "all"
}
